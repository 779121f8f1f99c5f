/*
 * Holds a follow card and its timestamp. pending is always false, because the only constructor
 * sets it and the field is final.
 */
package app.ui;

import com.bytedance.android.live.programmedlive.model.FollowCard;

public final class FollowCardState {
    public final FollowCard card;
    public final boolean pending;
    public final long timestamp;

    public FollowCardState(FollowCard card, long timestamp) {
        this.card = card;
        this.pending = false;
        this.timestamp = timestamp;
    }
}
