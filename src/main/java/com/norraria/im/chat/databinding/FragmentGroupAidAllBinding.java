/*
 * Binding for the request list screen: bind looks up each view of an inflated root once. An id
 * that is absent from the layout leaves its field null.
 */
package com.norraria.im.chat.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norraria.im.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGroupAidAllBinding {

    public final RecyclerView rv;
    public final SmartRefreshLayout refreshLayout;
    public final View bottomLl, divider, checkboxLl, checkBox, refuseBtn, agreeBtn;

    private FragmentGroupAidAllBinding(View root) {
        rv = root.findViewById(R.id.rv);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        bottomLl = root.findViewById(R.id.bottomLl);
        divider = root.findViewById(R.id.divider);
        checkboxLl = root.findViewById(R.id.checkboxLl);
        // Screen-level select-all box with id check_box, separate from each row's checkBox.
        checkBox = root.findViewById(R.id.check_box);
        refuseBtn = root.findViewById(R.id.refuseBtn);
        agreeBtn = root.findViewById(R.id.agreeBtn);
    }

    /**
     * BaseFragment finds this method by reflection, so changing its name or signature fails at
     * runtime, not at compile time.
     */
    public static FragmentGroupAidAllBinding bind(View root) { return new FragmentGroupAidAllBinding(root); }
}
