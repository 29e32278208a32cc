/*
 * Shape of one page of group requests: that page's records plus the overall total. A record's
 * beStatus is 0 while pending, 1 once agreed, and any other value is drawn as refused.
 */
package com.norraria.im.chat.api;

import java.util.List;

import lombok.*;

public final class GroupApplyListApi {

    @Getter
    public static final class Result {

        private List<RecordsBean> records;
        private int total;

        @Getter
        @Setter
        @ToString
        public static final class RecordsBean {

            private String memreqUuid;
            private String groupId;
            private String groupName;
            private String beInviteUserId;
            private int beStatus;
        }
    }
}
