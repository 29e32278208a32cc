// Stand-in for the chat SDK's store of each user's conversations, in memory.
package unnamed;

import com.norraria.imsdk.db.greendao.ConversationEntity;

import java.util.*;

public final class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();
    public final Map<String, List<ConversationEntity>> conversations = new HashMap<>();

    public static ConversationManager getInstance() { return INSTANCE; }

    public List<ConversationEntity> getConversations(String userUid) {
        return conversations.getOrDefault(userUid, new ArrayList<>());
    }
}
