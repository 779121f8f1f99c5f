/*
 * Deferred task that reconciles a batch of users with a follower cache. In mode 0 with
 * checkBlocked set, it posts a UserBlockEvent mapping uid to block flag, for users whose flag
 * disagrees with the cache's blocked uid list. In every mode it then finds each user's chat list
 * entry for the session and stores the follower count in CacheStore2 once per unseen conversation
 * id. Finally it hands the found entries to every cache listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowerCountUpdateTask extends Lambda implements Function0<Object> {
    /**
     * Only 0 enables the block-state check.
     */
    public final int $mode;
    public final boolean $checkBlocked;
    /**
     * Users to process; entries are collected in this order and reach listeners in it.
     */
    public final List<IMUser> $users;
    public final FollowerCache $holder;
    public final ChatSession $key;
    /**
     * Conversation ids in this set are skipped, so no new count is stored for them.
     */
    public final ConcurrentHashSet<String> $seenIds;

    public FollowerCountUpdateTask(int i, boolean z, List<? extends IMUser> list, FollowerCache followerCache, ChatSession chatSession, ConcurrentHashSet<String> concurrentHashSet) {
        super(0);
        this.$mode = i;
        this.$checkBlocked = z;
        this.$users = (List<IMUser>) list;
        this.$holder = followerCache;
        this.$key = chatSession;
        this.$seenIds = concurrentHashSet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IMEventBus eventBus;
        if (this.$mode == 0 && this.$checkBlocked) {
            FollowerCache followerCache = this.$holder;
            List<IMUser> mutableListOf = new ArrayList<>();
            // Example: a user who is blocked but absent from blockedUids is kept, and so is one
            // who is unblocked but listed; a user who is blocked and listed, or unblocked and
            // unlisted, is dropped.
            for (IMUser iMUser : this.$users) {
                // keep users whose block state differs from the known blocked uids
                if (!iMUser.isBlock() || ListUtils2.contains(iMUser.getUid(), followerCache.blockedUids) ? !iMUser.isBlock() && ListUtils2.contains(iMUser.getUid(), followerCache.blockedUids) : true) {
                    mutableListOf.add(iMUser);
                }
            }
            List<Pair<String, Boolean>> pairs = new ArrayList<>();
            for (IMUser iMUser : mutableListOf) {
                String uid = iMUser.getUid();
                // Users with a null uid cannot key the map and are left out of the event.
                if (uid != null) {
                    pairs.add(new Pair<>(uid, iMUser.isBlock()));
                }
            }
            Map<String, Boolean> map = MapUtils2.toMap(pairs);
            // No event is posted when nothing disagrees, or when no event bus is registered for
            // that business type.
            if (!map.isEmpty() && (eventBus = ImChannelRegistry.get(ImBusinessType.TIKTOK_SOCIAL_IM)) != null) {
                eventBus.post(new UserBlockEvent(map));
            }
        }
        // This part runs in every mode, whether or not the block check ran.
        FollowerCache followerCache2 = this.$holder;
        ChatSession key = this.$key;
        ConcurrentHashSet<String> seenIds = this.$seenIds;
        List<ChatListKey> mutableListOf2 = new ArrayList<>();
        for (IMUser iMUser : this.$users) {
            // A session with no map, or a uid missing from it, yields no entry, and that user is
            // skipped.
            Map<String, ChatListKey> map2 = followerCache2.entriesBySession.get(key);
            ChatListKey entry = map2 != null ? map2.get(iMUser.getUid()) : null;
            if (entry != null) {
                if (entry instanceof ConversationKey) {
                    ConversationKey conversationKey = entry instanceof ConversationKey ? (ConversationKey) entry : null;
                    if (conversationKey != null) {
                        String conversationId = conversationKey.getConversationId();
                        // The id is marked seen before the count is stored, so a second user with
                        // the same conversation in this batch does not overwrite it.
                        if (conversationId != null && !seenIds.contains(conversationId)) {
                            seenIds.add(conversationId);
                            int followerCount = iMUser.getFollowerCount();
                            // The count is stored as text under the FOLLOWER_NUM key, for example
                            // 1500 as "1500".
                            CacheStore2.put(conversationId, MessageRequestScoreKey.FOLLOWER_NUM.getKey(), String.valueOf(followerCount));
                        }
                    }
                }
                // Every found entry is passed on, conversation or not, even if its count was
                // already recorded.
                mutableListOf2.add(entry);
            }
        }
        // Listeners hear nothing when no user matched an entry.
        if (!mutableListOf2.isEmpty()) {
            for (Listener listener : this.$holder.getListeners()) {
                listener.onEntriesChanged(this.$key, mutableListOf2, this.$holder.getMode(), this.$holder.config);
            }
        }
        return Unit.INSTANCE;
    }
}
