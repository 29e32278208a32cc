package com.norraria.imsdk.contact.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ContactDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("userId"));
        setContentView(textView);
    }
}
