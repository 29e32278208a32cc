package com.norraria.base.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.*;

import lombok.Setter;

/** A confirm popup. Both buttons close the dialog that DialogUtils keeps as its tag. */
public class CustomPopup extends LinearLayout {

    @Setter
    private OnConfirmClickListener onConfirmClickListener;

    public CustomPopup(Context context, String title, String content) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(48, 48, 48, 48);
        if (!TextUtils.isEmpty(title)) {
            add(new TextView(context), title);
        }
        add(new TextView(context), content);
        add(new Button(context), context.getString(android.R.string.cancel)).setOnClickListener(v -> ((Dialog) getTag()).dismiss());
        add(new Button(context), context.getString(android.R.string.ok)).setOnClickListener(v -> {
            ((Dialog) getTag()).dismiss();
            onConfirmClickListener.onConfirmClick();
        });
    }

    private TextView add(TextView view, String text) {
        view.setText(text);
        addView(view);
        return view;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
