/*
 * Queued notification task that shows one room notify message. It is valid only when the message
 * and its schema are non-null and the schema is non-empty. It reports fixed priority 5, the
 * PRIVILEGE category, and biz and scene 0. On execute it passes the message to its callback.
 * Creation and state changes are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.RoomNotifyMessage;

import kotlin.jvm.functions.Function1;

public final class RoomNotifyTask extends BaseNotifyTask {
    public final RoomNotifyMessage message;
    public final Long timestamp;
    public final Function1<RoomNotifyMessage, Void> callback;

    public RoomNotifyTask(RoomNotifyMessage roomNotifyMessage, Long l, RoomNotifyCallback roomNotifyCallback) {
        this.message = roomNotifyMessage;
        this.timestamp = l;
        this.callback = roomNotifyCallback;
    }

    @Override
    public final boolean isValid() {
        String str;
        RoomNotifyMessage roomNotifyMessage = this.message;
        if (roomNotifyMessage == null || (str = roomNotifyMessage.schema) == null) {
            return false;
        }
        return !str.isEmpty();
    }

    @Override
    public final int getPriority() {
        return 5;
    }

    @Override
    public final CardType2 getCategory() {
        return CardType2.PRIVILEGE;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final long getTimestamp() {
        // Auto-unboxing means a null timestamp throws NullPointerException here.
        return this.timestamp;
    }

    @Override
    public final void execute() {
        // execute does not check isValid itself, so a null message reaches the callback unless the
        // caller checked first.
        this.callback.invoke(this.message);
    }

    @Override
    public final int getBiz() {
        return 0;
    }

    @Override
    public final int getScene() {
        return 0;
    }
}
