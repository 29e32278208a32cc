/*
 * Parameters for one page of a user's group requests, optionally narrowed by groupId. They are
 * write-only through the generated setters.
 */
package com.norraria.im.chat.api;

import lombok.Setter;
import unnamed.HttpRequest;

@Setter
public final class GroupApplyListByUserIdApi implements HttpRequest.Api {

    private String userUid;
    private boolean beStatus;
    private String groupId;
    private int pageNumber;
    private int pageSize;

    @Override
    public String getApi() { return "group/apply/listByUserId"; }
}
