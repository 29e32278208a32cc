// Stand-in for the chat SDK's store of each peer's last message, in memory.
package unnamed;

import com.norraria.imsdk.netty.model.MsgBean;

import java.util.*;

public final class MessageManager {

    private static final MessageManager INSTANCE = new MessageManager();
    public final Map<String, MsgBean> lastMessages = new HashMap<>();

    public static MessageManager getInstance() { return INSTANCE; }

    public MsgBean getLastMessage(String peerUid) { return lastMessages.get(peerUid); }
}
