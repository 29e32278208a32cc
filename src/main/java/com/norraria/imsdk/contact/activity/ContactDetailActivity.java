/*
 * Contact page that shows only its userId extra, as the title.
 */
package com.norraria.imsdk.contact.activity;

import android.app.Activity;
import android.os.Bundle;

public class ContactDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("userId"));
    }
}
