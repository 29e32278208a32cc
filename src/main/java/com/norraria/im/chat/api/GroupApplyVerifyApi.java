/*
 * Decides a batch of group requests in one call. verfiyStatus carries the decision, memreqParams
 * names each request by group id and uuid, and Result reports one request's outcome.
 */
package com.norraria.im.chat.api;

import java.util.List;

import lombok.*;
import unnamed.HttpRequest;

@Setter
public final class GroupApplyVerifyApi implements HttpRequest.Api {

    private boolean verfiyStatus;
    private String verfiyUserId;
    private List<MemReq> memreqParams;

    @Override
    public String getApi() { return "group/apply/verify"; }

    @Value
    public static class MemReq {

        String groupId;
        String memreqUuid;
    }

    @Getter
    @Setter
    public static final class Result {

        private String beStatus;
        private String memreqUuid;
        private boolean result;
    }
}
