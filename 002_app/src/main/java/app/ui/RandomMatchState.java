/*
 * Mutable snapshot of one random match, holding its status, timestamps, matched author and room,
 * whether it was an apply, its tab type and its linker session id. Every field starts at an idle
 * default.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

public final class RandomMatchState {
    /**
     * Both JoinExpireRunnable and RandomMatchStateObserver compare this field against SUCCESS or
     * FAIL.
     */
    public MatchState2 status = MatchState2.IDLE;
    public long createdTime = 0;
    public long updatedTime = 0;
    public long expireTime = 0;
    public User authorUser = null;
    public long roomId = 0;
    public boolean isApply = false;
    public ChatTab matchType = ChatTab.RANDOM_CHAT;
    public String linkerSessionId = "";

    public RandomMatchState() {
        this(0);
    }

    public RandomMatchState(int i) {
    }
}
