// Stand-in for the chat SDK's store of each peer's last message, in memory.
package unnamed;

import com.norraria.imsdk.netty.model.MsgBean;

import java.util.*;

import lombok.Getter;

public final class MessageManager {

    @Getter
    private static final MessageManager instance = new MessageManager();
    public final Map<String, MsgBean> lastMessages = new HashMap<>();

    public MsgBean getLastMessage(String peerUid) { return lastMessages.get(peerUid); }
}
