package com.norraria.im.chat.api;

import lombok.Setter;
import lombok.experimental.Accessors;
import unnamed.IRequestApi;

@Setter
@Accessors(chain = true)
public final class GroupApplyListByUserIdApi implements IRequestApi {

    private String userUid;
    private boolean beStatus;
    private String groupId;
    private int pageNumber;
    private int pageSize;

    @Override
    public String getApi() { return "group/apply/listByUserId"; }
}
