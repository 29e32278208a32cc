// Stand-in for the chat SDK; its server keeps the receipts it got.
package unnamed;

import java.util.*;

import lombok.*;

public final class ChatManager {

    @Getter
    private static final ChatManager instance = new ChatManager();
    public final List<String> receipts = new ArrayList<>();
    @Setter
    public String currentPeer;

    public void sendReadReceipt(String msgId, String peerUid, ChatCallback callback) {
        receipts.add(peerUid + "/" + msgId);
        callback.onSuccess();
    }
}
