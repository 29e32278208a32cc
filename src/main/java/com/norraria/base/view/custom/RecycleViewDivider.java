/*
 * RecyclerView divider that replaces DividerItemDecoration's default drawable with one loaded from
 * a resource id when it is constructed.
 */
package com.norraria.base.view.custom;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** Draws the drawable under every row, the last one too (drawLast). */
public class RecycleViewDivider extends DividerItemDecoration {

    public RecycleViewDivider(Context context, int orientation, int drawableId, boolean drawLast) {
        super(context, orientation);
        setDrawable(context.getDrawable(drawableId));
    }
}
