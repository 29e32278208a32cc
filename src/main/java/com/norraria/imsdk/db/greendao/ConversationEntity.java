package com.norraria.imsdk.db.greendao;

import lombok.*;

@Getter
@AllArgsConstructor
public class ConversationEntity {

    private final String peerUid;
    private final int dialogType;
}
