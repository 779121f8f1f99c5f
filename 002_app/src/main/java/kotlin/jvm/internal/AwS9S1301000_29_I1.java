/*
 * Two one-argument callbacks, chosen by $t, that feed chat mention data. Kind 0 passes the
 * ResultCallback it receives to the fetch strategy that
 * DefaultConversationMemberManager.strategyMap returns for key s0, along with the item list, the
 * request id and the map. Kind 1 receives one ChatItem for key s0 during a MentionDataSource
 * reload, updates the most-recent-item map and notifies listeners. The counter object in l3 is
 * shared by the callbacks of one reload and decides which of them clears the cache.
 */
package kotlin.jvm.internal;

import X._02y1;

import app.ui.ChatItem;
import app.ui.DefaultConversationMemberManager;
import app.ui.LambdaBase;
import app.ui.MentionDataSource;
import app.ui.ResultCallback;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS9S1301000_29_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public int i4;
    public Object l1;
    public String s0;
    public Object l2;
    public Object l3;

    /**
     * Kind 1 constructor: requestId is compared with the source's autoReloadToken, and
     * pendingCount is decremented once per matching callback, so it should start at the number of
     * callbacks sharing it.
     */
    public AwS9S1301000_29_I1(int requestId, MentionDataSource dataSource, String key, List items, _02y1 pendingCount,
            int kind) {
        super(1);
        $t = kind;
        i4 = requestId;
        l1 = dataSource;
        s0 = key;
        l2 = items;
        l3 = pendingCount;
    }

    public AwS9S1301000_29_I1(DefaultConversationMemberManager manager, String key, List items, int requestId, Map map,
            int kind) {
        super(1);
        $t = kind;
        l1 = manager;
        s0 = key;
        l2 = items;
        i4 = requestId;
        l3 = map;
    }

    public static final Object invoke$0(AwS9S1301000_29_I1 self, Object arg) {
        ResultCallback callback = (ResultCallback) arg;
        ((DefaultConversationMemberManager) self.l1).strategyMap.invoke(self.s0)
                .fetchChatItems((List) self.l2, self.i4, (Map) self.l3, callback);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS9S1301000_29_I1 self, Object arg) {
        ChatItem item = (ChatItem) arg;
        // results of an outdated reload are ignored
        if (self.i4 == ((MentionDataSource) self.l1).autoReloadToken.get()) {
            // A null or invalid item removes the entry for s0 rather than leaving an older item in
            // place.
            if (item != null && ((MentionDataSource) self.l1).isValidItem(item)) {
                ((MentionDataSource) self.l1).mostRecentValidChatItemMap.put(self.s0, item);
            } else {
                ((MentionDataSource) self.l1).mostRecentValidChatItemMap.remove(self.s0);
            }
            ((MentionDataSource) self.l1).notifyListeners((List) self.l2);
            // The callback that brings the shared count to zero clears the cache for i4. Example:
            // with three callbacks sharing a count of 3, the third matching result triggers it.
            if (--((_02y1) self.l3).element == 0) {
                ((MentionDataSource) self.l1).clearCache(self.i4);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        switch ($t) {
            case 0:
                return invoke$0((AwS9S1301000_29_I1) this, arg);
            case 1:
                return invoke$1((AwS9S1301000_29_I1) this, arg);
            default:
                return null;
        }
    }
}
