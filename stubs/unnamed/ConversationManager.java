// Stand-in for the chat SDK's store of each user's conversations, in memory.
package unnamed;

import com.norraria.imsdk.db.greendao.ConversationEntity;

import java.util.*;

import lombok.Getter;

public final class ConversationManager {

    @Getter
    private static final ConversationManager instance = new ConversationManager();
    public final Map<String, List<ConversationEntity>> conversations = new HashMap<>();

    public List<ConversationEntity> getConversations(String userUid) {
        return conversations.getOrDefault(userUid, List.of());
    }
}
