/*
 * Confirmation view with a message, Cancel and OK, meant to sit inside a Dialog that is stored as
 * its tag. Both buttons dismiss that dialog, and OK then calls the confirm listener, which must be
 * set by then.
 */
package com.norraria.base.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.widget.*;

import lombok.Setter;

public class CustomPopup extends LinearLayout {

    @Setter
    private OnConfirmClickListener onConfirmClickListener;

    public CustomPopup(Context context, String title, String content) {
        super(context);
        setOrientation(VERTICAL);
        // Child order is fixed: the text is at 0, Cancel at 1 and OK at 2. The test taps child 2.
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
