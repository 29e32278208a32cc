/*
 * Shows a paged list of group join applications for the current user, optionally narrowed to one
 * group, and lets the user agree to or refuse them one at a time or in bulk. initView reads the
 * arguments, builds the adapter, and marks the last message of the first conversation with dialog
 * type 5 as read. It then loads page 1; pull-to-refresh resets to page 1, and load-more requests
 * whatever page is current. handleListResult replaces or appends rows and advances pageNumber only
 * while records remain. A verify goes through a confirm popup, a request, a custom Gson parse of
 * the per-application results, and an in-place status update of the matching rows.
 */
package com.norraria.im.chat.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norraria.base.fragment.BaseFragment;
import com.norraria.base.http.HttpData;
import com.norraria.base.http.HttpExceptionHandler;
import com.norraria.base.view.custom.CustomPopup;
import com.norraria.base.view.custom.RecycleViewDivider;
import com.norraria.im.chat.R;
import com.norraria.im.chat.adapter.GroupApplyAdapter;
import com.norraria.im.chat.api.GroupApplyListApi;
import com.norraria.im.chat.api.GroupApplyListByUserIdApi;
import com.norraria.im.chat.api.GroupApplyVerifyApi;
import com.norraria.im.chat.databinding.FragmentGroupAidAllBinding;
import com.norraria.imsdk.contact.db.ContactDaoManager;
import com.norraria.imsdk.contact.model.GroupEntity;
import com.norraria.imsdk.db.greendao.ConversationEntity;
import com.norraria.imsdk.netty.model.MsgBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityRouter;
import unnamed.ChatCallback;
import unnamed.ChatManager;
import unnamed.ConversationManager;
import unnamed.DialogUtils;
import unnamed.HttpCallback;
import unnamed.HttpLifecycle;
import unnamed.HttpRequest;
import unnamed.MessageManager;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class GroupApplyListFragment extends BaseFragment<FragmentGroupAidAllBinding> {

    public String groupId;
    /**
     * 请求类型 1已完成
     */
    public int applyType;

    public GroupApplyAdapter applyAdapter;
    /**
     * Mirrors the select-all checkbox; toggleCheckAll flips it, and the adapter's
     * onCheckAllChanged overwrites it when row toggles change the all-checked state.
     */
    public boolean allChecked = false;

    public int pageSize = 15;
    /**
     * One-based number of the next page to request, raised only in handleListResult. With pageSize
     * 15 and total 40, the pages go 1, 2, 3, and after page 3 (45 >= 40) load-more stops.
     */
    public int pageNumber = 1;

    /**
     * Captured from the session when the fragment instance is created; it can be null, hence the
     * "" fallbacks used for local lookups.
     */
    public String userUid = UserSession.getInstance().getUser().getUserUid();
    /**
     * The first conversation whose dialog type is 5, found in initView; stays null when none
     * exists, and then no read receipt is sent.
     */
    public ConversationEntity conversation = null;

    /**
     * Stores the arguments under the "type" and "groupId" keys that initView reads back; a missing
     * type later defaults to 1.
     */
    public static GroupApplyListFragment newInstance(String groupId, int type) {
        Bundle bundle = new Bundle();
        GroupApplyListFragment groupApplyAllFragment = new GroupApplyListFragment();
        bundle.putInt("type", type);
        bundle.putString("groupId", groupId);
        groupApplyAllFragment.setArguments(bundle);
        return groupApplyAllFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_aid_all;
    }

    @Override
    public void initView() {

        // Expects the arguments set by newInstance.
        groupId = getArguments().getString("groupId");
        applyType = getArguments().getInt("type", 1);
        // The adapter's last flag is true only when a non-empty groupId was given.
        applyAdapter = new GroupApplyAdapter(R.layout.item_group_aid, applyType, !TextUtils.isEmpty(groupId));
        binding.rv.addItemDecoration(new RecycleViewDivider(getContext(), RecycleViewDivider.VERTICAL, R.drawable.divider_chat, true));
        binding.rv.setAdapter(applyAdapter);
        // Inflated without a parent and with its no-data label hidden, so an empty list shows the
        // layout without that text.
        @SuppressLint("InflateParams") View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_chat_hist_no_data, null);
        TextView textView = emptyView.findViewById(R.id.no_data_tv);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        applyAdapter.setEmptyView(emptyView);
        // Type 1 hides the bulk agree/refuse bar from the start; handleListResult shows it again
        // only for other types.
        if (applyType == 1) {
            binding.bottomLl.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }

        List<ConversationEntity> mGroupConversations = ConversationManager.getInstance().getConversations(userUid == null ? "" : userUid);
        for (ConversationEntity groupConversation : mGroupConversations) {
            if (groupConversation.getDialogType() == 5) {
                conversation = groupConversation;
                break;
            }
        }
        MsgBean lastMessage = null;
        if (conversation != null) {
            // Makes that conversation's peer current, and its latest message becomes the one
            // acknowledged by markMsgRead.
            ChatManager.getInstance().setCurrentPeer(conversation.getPeerUid());
            lastMessage = MessageManager.getInstance().getLastMessage(conversation.getPeerUid());
        }
        if (lastMessage != null) {
            markMsgRead(lastMessage.getsMsgId());
        }
        // First request uses pageNumber 1, so its result replaces the adapter data.
        loadList();
    }

    @Override
    public void initListeners() {
        setOnClick(binding.checkboxLl, this::onCheckboxClick);
        setOnClick(binding.refuseBtn, this::onRefuseClick);
        setOnClick(binding.agreeBtn, this::onAgreeClick);
        // Checkbox or row taps toggle one row. Single agree/refuse wraps that row in a one-element
        // list so it takes the same confirm path as bulk actions, and the avatar opens the contact
        // detail screen by the invited user's id.
        applyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.checkBox || id == R.id.item_group_apply_root) {
                    applyAdapter.toggleCheck(position);
                } else if (id == R.id.agree_btn) {
                    List<GroupApplyListApi.Result.RecordsBean> records = new ArrayList<>();
                    records.add(applyAdapter.getItem(position));
                    showConfirmPopup(true, records);
                } else if (id == R.id.refuse_btn) {
                    List<GroupApplyListApi.Result.RecordsBean> records = new ArrayList<>();
                    records.add(applyAdapter.getItem(position));
                    showConfirmPopup(false, records);
                } else if (id == R.id.avatar) {
                    Intent intent = ActivityRouter.getIntent("com.norraria.imsdk.contact.activity.ContactDetailActivity");
                    intent.putExtra("userId", applyAdapter.getItem(position).getBeInviteUserId());
                    startActivity(intent);
                }
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNumber was already advanced by the previous result, so this asks for the
                // next page.
                loadList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleListResult replace the list instead of appending.
                pageNumber = 1;
                loadList();
            }
        });

        // Keeps allChecked and the header icon in step when the adapter reports a change, without
        // calling checkAll or clearCheck again.
        applyAdapter.setOnCheckAllListener(new GroupApplyAdapter.OnCheckAllListener() {
            @Override
            public void onCheckAllChanged(boolean isChecked) {
                allChecked = isChecked;
                if (isChecked) {
                    binding.checkBox.setBackgroundResource(R.drawable.ic_checkbox_checked);
                } else {
                    binding.checkBox.setBackgroundResource(R.drawable.ic_check_box_uncheck);
                }
            }
        });
    }

    private void onCheckboxClick(View view) {
        toggleCheckAll();
    }

    /**
     * Flips the flag and pushes it to the adapter: checking selects every row, unchecking clears
     * all selections.
     */
    public final void toggleCheckAll() {
        allChecked = !allChecked;
        if (allChecked) {
            binding.checkBox.setBackgroundResource(R.drawable.ic_checkbox_checked);
            applyAdapter.checkAll();
        } else {
            binding.checkBox.setBackgroundResource(R.drawable.ic_check_box_uncheck);
            applyAdapter.clearCheck();
        }
    }

    private void onRefuseClick(View view) {
        verifySelected(false);
    }

    private void onAgreeClick(View view) {
        verifySelected(true);
    }

    /**
     * A null or empty selection shows a toast instead of opening the confirm popup.
     */
    public final void verifySelected(boolean agree) {
        List<GroupApplyListApi.Result.RecordsBean> selectedList = applyAdapter.getCheckedList();
        if (selectedList != null && !selectedList.isEmpty()) {
            showConfirmPopup(agree, selectedList);
        } else {
            ToastUtils.show(R.string.multi_mode_no_data_select);
        }
    }

    public final void loadList() {
        // beStatus is true only for type 1; page number and size come from the current fields.
        GroupApplyListByUserIdApi groupApplyListByUserId = new GroupApplyListByUserIdApi().setUserUid(userUid).setBeStatus(applyType == 1).setGroupId(groupId).setPageNumber(pageNumber).setPageSize(pageSize);
        HttpRequest.request(this, groupApplyListByUserId, new HttpCallback<HttpData<GroupApplyListApi.Result>>(new HttpLifecycle<>()) {
            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
                finishRefresh();
            }

            @Override
            public void onSucceed(HttpData<GroupApplyListApi.Result> data) {
                // Null data ends both spinners and leaves the list and pageNumber unchanged, so a
                // retry requests the same page.
                if (data.getData() == null) {
                    finishRefresh();
                    return;
                }
                handleListResult(data, true);
            }
        });
    }

    /**
     * On page 1 the records replace the list, and an empty or null page hides the bottom bar.
     * Later pages append only when records are present. isRefresh is passed through to
     * fillGroupNames, and loadList always passes true.
     */
    public final void handleListResult(HttpData<GroupApplyListApi.Result> data, boolean isRefresh) {
        if (pageNumber == 1) { // 第一页加载
            if (data.getData() != null) {
                fillGroupNames(data, isRefresh);
                applyAdapter.setList(data.getData().getRecords());
                if (data.getData().getRecords() == null || data.getData().getRecords().isEmpty()) {
                    binding.bottomLl.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.GONE);
                } else if (applyType != 1) {
                    binding.bottomLl.setVisibility(View.VISIBLE);
                    binding.divider.setVisibility(View.VISIBLE);
                }
            }
        } else {// 后面加载
            if (data.getData() != null && data.getData().getRecords() != null) {
                fillGroupNames(data, isRefresh);
                applyAdapter.addData(data.getData().getRecords());
            }
        }
        // Both spinners end here; the branch below then sets the load-more state again, either as
        // "no more data" or as ready for another page.
        finishRefresh();
        // Relies on getData() being non-null, which loadList ensures by returning early. Example:
        // pageNumber 2, pageSize 15, total 30 gives 30 >= 30, so no more data; with total 31 it
        // moves on to page 3.
        if (pageNumber * pageSize >= data.getData().getTotal()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            pageNumber++;
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Changes each record in place before the adapter receives it. The group name stored locally
     * for that group id replaces the server's name, and the server's name stays when no local
     * group is found or isRefresh is false.
     */
    public final void fillGroupNames(HttpData<GroupApplyListApi.Result> data, boolean isRefresh) {
        if (isRefresh && data.getData().getRecords() != null) {
            for (GroupApplyListApi.Result.RecordsBean applyBean : data.getData().getRecords()) {
                GroupEntity groupEntity = ContactDaoManager.getInstance().getGroup(userUid != null ? userUid : "", applyBean.getGroupId());
                applyBean.setGroupName(groupEntity == null ? applyBean.getGroupName() : groupEntity.getGroupName());
            }
        }
    }

    /**
     * Called on every outcome of a list request so that whichever gesture started it, refresh or
     * load-more, stops its animation.
     */
    public final void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Reads conversation's peer, so it is only called after conversation has been set; both
     * outcomes of the receipt are ignored.
     */
    public final void markMsgRead(String msgId) {
        ChatManager.getInstance().sendReadReceipt(msgId, conversation.getPeerUid(),
                new ChatCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * The prompt text depends on isAgree, and the dialog cannot be dismissed by cancelling.
     * Nothing is sent until confirm is tapped; then each selected record becomes a request entry
     * of its group id and application uuid.
     */
    public final void showConfirmPopup(boolean isAgree, List<GroupApplyListApi.Result.RecordsBean> selectedList) {
        String contentTip = getResources().getString(isAgree ? R.string.group_apply_agree_pop_content : R.string.group_apply_refuse_pop_content);
        CustomPopup customPopup = new CustomPopup(getActivity(), "", contentTip);
        new DialogUtils.Builder(getActivity()).setCancelable(false)
                .setContentView(customPopup).show();
        customPopup.setOnConfirmClickListener(new CustomPopup.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                List<GroupApplyVerifyApi.MemReq> memReqList = new ArrayList<>();
                for (GroupApplyListApi.Result.RecordsBean recordsBean : selectedList) {
                    memReqList.add(new GroupApplyVerifyApi.MemReq(recordsBean.getGroupId(), recordsBean.getMemreqUuid()));
                }
                verifyApply(isAgree, memReqList);
            }
        });
    }

    /**
     * Null data shows a failure toast and leaves the rows as they are. Otherwise the payload is
     * parsed as an array of per-application results, using ApplyVerifyDeserializer for each
     * element.
     */
    public final void verifyApply(boolean isAgree, List<GroupApplyVerifyApi.MemReq> memReqList) {
        GroupApplyVerifyApi api = new GroupApplyVerifyApi().setVerfiyStatus(isAgree).setVerfiyUserId(userUid).setMemreqParams(memReqList);
        HttpRequest.request(this, api, new HttpCallback<HttpData<JsonElement>>(new HttpLifecycle<>()) {
            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }

            @Override
            public void onSucceed(HttpData<JsonElement> data) {
                if (data.getData() == null) {
                    ToastUtils.showFail(getResString(R.string.common_operate_fail));
                    return;
                }
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(GroupApplyVerifyApi.Result.class, new ApplyVerifyDeserializer());
                Type type = new TypeToken<ArrayList<GroupApplyVerifyApi.Result>>() {
                }.getType();
                List<GroupApplyVerifyApi.Result> result = gsonBuilder.create().fromJson(data.getData(), type);
                updateApplyStatus(result);
            }
        });
    }

    /**
     * 结果对象中除 beStatus 外的键为申请 uuid，值为是否处理成功
     */
    public class ApplyVerifyDeserializer implements JsonDeserializer<GroupApplyVerifyApi.Result> {

        /**
         * Takes "beStatus" as a string and treats every other key as an application uuid whose
         * value is a boolean outcome. If an object has several such keys, the last one iterated
         * overwrites the earlier ones. Example: {"beStatus":"2","abc":true} yields beStatus "2",
         * uuid "abc" and result true.
         */
        @Override
        public GroupApplyVerifyApi.Result deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject jsonObj = json.getAsJsonObject();
            GroupApplyVerifyApi.Result verifyResult = new GroupApplyVerifyApi.Result();
            if (jsonObj.get("beStatus") != null) {
                verifyResult.setBeStatus(jsonObj.get("beStatus").getAsString());
            }
            for (Map.Entry<String, JsonElement> jsonElementEntry : jsonObj.entrySet()) {
                if (!jsonElementEntry.getKey().equals("beStatus")) {
                    verifyResult.setMemreqUuid(jsonElementEntry.getKey());
                    verifyResult.setResult(jsonElementEntry.getValue().getAsBoolean());
                }
            }
            return verifyResult;
        }
    }

    /**
     * Indexes the current adapter rows by application uuid, with a later row replacing an earlier
     * one that has the same uuid. Only successful results that match a shown row update that row's
     * status and refresh it. Failed results and unknown uuids change nothing, and every selection
     * is cleared afterwards.
     */
    public final void updateApplyStatus(List<GroupApplyVerifyApi.Result> result) {
        // 请求通过的：直接设置状态即可
        List<GroupApplyListApi.Result.RecordsBean> recordsBeans = applyAdapter.getData();
        Map<String, GroupApplyListApi.Result.RecordsBean> recordsMap = new HashMap<>();
        for (GroupApplyListApi.Result.RecordsBean recordsBean : recordsBeans) {
            recordsMap.put(recordsBean.getMemreqUuid(), recordsBean);
        }
        for (GroupApplyVerifyApi.Result item : result) {
            GroupApplyListApi.Result.RecordsBean record = recordsMap.get(item.getMemreqUuid());
            if (item.isResult() && record != null) {
                int position = applyAdapter.getItemPosition(record);
                // beStatus must be an integer string at this point, because Integer.parseInt
                // throws on anything else.
                record.setBeStatus(Integer.parseInt(item.getBeStatus()));
                applyAdapter.notifyItemChanged(position);
            }
        }
        applyAdapter.clearCheck();
    }
}
