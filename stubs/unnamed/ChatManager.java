// Stand-in for the chat SDK and its server, which keeps the receipts it got and refuses one without id.
package unnamed;

import java.util.*;

public final class ChatManager {

    private static final ChatManager INSTANCE = new ChatManager();
    public final List<String> receipts = new ArrayList<>();
    public String currentPeer;

    public static ChatManager getInstance() { return INSTANCE; }

    public void setCurrentPeer(String peerUid) { currentPeer = peerUid; }

    public void sendReadReceipt(String msgId, String peerUid, ChatCallback callback) {
        if (msgId == null) {
            callback.onFail(400, "no message id");
        } else {
            receipts.add(peerUid + "/" + msgId);
            callback.onSuccess();
        }
    }
}
