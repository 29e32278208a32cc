/*
 * Immutable conversation made of a peer uid and an int dialogType, compared by value.
 */
package com.norraria.imsdk.db.greendao;

import lombok.Value;

@Value
public class ConversationEntity {

    String peerUid;
    int dialogType;
}
