/*
 * List adapter for group requests that also tracks which rows are ticked. convert draws each row
 * from its status and from the ticked set. The check methods change that set through changeChecks,
 * which redraws every row and tells the listener whether all rows are now ticked. RecordsBean
 * defines no equals, so ticks match by object: rows reloaded as new objects start unticked.
 */
package com.norraria.im.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norraria.im.chat.R;
import com.norraria.im.chat.api.GroupApplyListApi.Result.RecordsBean;

import java.util.*;

import lombok.Setter;

public class GroupApplyAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {

    private final int applyType;
    private final Set<RecordsBean> checked = new HashSet<>();
    @Setter
    private OnCheckAllListener onCheckAllListener;

    public GroupApplyAdapter(int layoutResId, int applyType, boolean hasGroupId) {
        super(layoutResId);
        this.applyType = applyType;
        addChildClickViewIds(R.id.checkBox, R.id.item_group_apply_root, R.id.agree_btn, R.id.refuse_btn, R.id.avatar);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordsBean item) {
        // Status 0 shows Agree and Refuse. Any other status hides them and shows the state text:
        // Agreed for 1, Refused for anything else, such as 2.
        int status = item.getBeStatus();
        holder.setText(R.id.user_tv, item.getBeInviteUserId()).setText(R.id.group_tv, item.getGroupName())
                .setGone(R.id.checkBox, applyType == 1)
                .setBackgroundResource(R.id.checkBox, checked.contains(item) ? R.drawable.ic_checkbox_checked : R.drawable.ic_check_box_uncheck)
                .setGone(R.id.agree_btn, status != 0).setGone(R.id.refuse_btn, status != 0)
                .setGone(R.id.state_tv, status == 0).setText(R.id.state_tv, status == 1 ? R.string.agreed : R.string.refused);
    }

    public void toggleCheck(int position) {
        RecordsBean item = getItem(position);
        changeChecks(() -> {
            if (!checked.remove(item)) {
                checked.add(item);
            }
        });
    }

    public void checkAll() { changeChecks(() -> checked.addAll(getData())); }

    public void clearCheck() { changeChecks(checked::clear); }

    public List<RecordsBean> getCheckedList() {
        List<RecordsBean> list = new ArrayList<>(getData());
        // Keeps the list's order and drops ticked items that are no longer in the list. For
        // example, ticking row 3 and then row 1 gives [row 1, row 3].
        list.retainAll(checked);
        return list;
    }

    private void changeChecks(Runnable change) {
        change.run();
        notifyDataSetChanged();
        // Without the isEmpty guard an empty list would report all ticked, because containsAll of
        // nothing is true. The listener must be set before the first change.
        onCheckAllListener.onCheckAllChanged(!getData().isEmpty() && checked.containsAll(getData()));
    }

    public interface OnCheckAllListener {
        void onCheckAllChanged(boolean isChecked);
    }
}
