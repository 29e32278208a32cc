/*
 * Message that carries only its server id, fixed at construction.
 */
package com.norraria.imsdk.netty.model;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class MsgBean {

    private final String sMsgId;

    public String getsMsgId() { return sMsgId; }
}
