package com.norraria.base.view.custom;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean drawLast;

    public RecycleViewDivider(Context context, int orientation, int drawableId, boolean drawLast) {
        divider = context.getDrawable(drawableId);
        this.drawLast = drawLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = divider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - (drawLast ? 0 : 1); i++) {
            int top = parent.getChildAt(i).getBottom();
            divider.setBounds(0, top, parent.getWidth(), top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
