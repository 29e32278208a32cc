package com.norraria.im.chat.api;

import java.util.List;

import lombok.*;
import lombok.experimental.Accessors;
import unnamed.IRequestApi;

@Setter
@Accessors(chain = true)
public final class GroupApplyVerifyApi implements IRequestApi {

    private boolean verfiyStatus;
    private String verfiyUserId;
    private List<MemReq> memreqParams;

    @Override
    public String getApi() { return "group/apply/verify"; }

    @AllArgsConstructor
    public static final class MemReq {

        private final String groupId;
        private final String memreqUuid;
    }

    @Getter
    @Setter
    public static final class Result {

        private String beStatus;
        private String memreqUuid;
        private boolean result;
    }
}
