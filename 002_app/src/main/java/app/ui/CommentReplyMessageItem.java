/*
 * Public-screen item for a comment reply message that tracks whether the current viewer has read
 * it. onAttach adds an unread item to the message manager's attached list. After the item has been
 * shown, onReleased cancels its pending dismiss callback and then either marks it read or asks the
 * manager to schedule the read, before removing it from that list. markAsRead notifies the manager
 * for an unread item only. The sender is a NullAvatarMessageModel held by the item, and the icon
 * is a tinted drawable of 16 dp on each side.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveBeingAtConfigSetting;
import com.bytedance.android.livesdk.model.message.CommentReplyMessage;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class CommentReplyMessageItem extends MessageHolder<CommentReplyMessage> implements ExtendedMessageKey {
    /**
     * Per-item read flag checked by onAttach, onReleased and markAsRead; getReadState hands it to
     * the manager.
     */
    public final ReadState readState = new ReadState();
    /**
     * Captured once, when the item is constructed; while it is null, onAttach, onReleased and
     * markAsRead do nothing.
     */
    public final User currentUser = (User) UserService.getInstance().user().getCurrentUser();
    /**
     * Elapsed-realtime time at which the item was shown; onReleased treats zero as never shown and
     * resets it to zero after handling a release.
     */
    public long lastShownTime;
    /**
     * Bound to this item; onReleased removes it from the main handler so it cannot run after the
     * row is released.
     */
    public final DismissRunnable dismissRunnable = new DismissRunnable(this);
    public final NullAvatarMessageModel stateHolder = new NullAvatarMessageModel();

    public CommentReplyMessageItem(CommentReplyMessage message) {
        super(message);
    }

    @Override
    public final int getIconResId() {
        return R.raw.icon_headphone_sparkle_fill;
    }

    @Override
    public final CharSequence buildUserLabel(User user) {
        return super.buildUserLabel(user);
    }

    @Override
    public final User getSenderUser() {
        return stateHolder;
    }

    /**
     * True only when the common message's display info has durationType 2; a missing common
     * message or display info gives false.
     */
    @Override
    public final boolean isLongDuration() {
        PublicAreaMessageCommon commonMessage = getPublicAreaMessage();
        if (commonMessage == null || commonMessage.displayInfo == null) {
            return false;
        }
        return commonMessage.displayInfo.durationType == 2;
    }

    @Override
    public final ImageModel getHeaderIcon() {
        return getIcon();
    }

    @Override
    public final long getStayDuration() {
        return ((CommentReplyMessage) message).stayDurationMs;
    }

    @Override
    public final ImageModel getIcon() {
        return ((CommentReplyMessage) message).icon;
    }

    @Override
    public final boolean shouldShowAvatar() {
        return false;
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final boolean isReadable() {
        return true;
    }

    @Override
    public final User getCurrentUser() {
        return currentUser;
    }

    @Override
    public final int getMessageType() {
        return 8;
    }

    @Override
    public final PublicAreaMessageCommon getPublicAreaMessage() {
        return ((CommentReplyMessage) message).publicAreaMessageCommon;
    }

    @Override
    public final ReadState getReadState() {
        return readState;
    }

    @Override
    public final long getCreateTime() {
        return 0;
    }

    @Override
    public final User getUser() {
        return null;
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Skips the item when there is no user, it is already read, there is no context or
        // manager, or it is already listed, so the attached list holds each item at most once.
        if (currentUser != null && !readState.read && getScreenContext() != null && getScreenContext().messageManager != null && !getScreenContext().messageManager.getAttachedItems().contains(this)) {
            getScreenContext().messageManager.getAttachedItems().add(this);
        }
    }

    @Override
    public final void onReleased(boolean recycled) {
        super.onReleased(recycled);
        // Only live items that were actually shown are handled; history messages and items with a
        // zero lastShownTime are left alone.
        if (currentUser != null && !message.isHistoryMessage && lastShownTime != 0) {
            MainHandler2.getHandler().removeCallbacks(dismissRunnable);
            // Shown for less than the read threshold and not yet read: hand it back as unread
            if (SystemClock.elapsedRealtime() - lastShownTime >= LiveBeingAtConfigSetting.getValue().flagReadThreshold || readState.read) {
                markAsRead();
            } else if (getScreenContext() != null && getScreenContext().messageManager != null) {
                getScreenContext().messageManager.scheduleRead(this, true);
            }
            if (getScreenContext() != null && getScreenContext().messageManager != null) {
                getScreenContext().messageManager.getAttachedItems().remove(this);
            }
            // Cleared so a second release with no new showing in between is ignored.
            lastShownTime = 0;
        }
    }

    public final void markAsRead() {
        if (currentUser != null && !readState.read && getScreenContext() != null && getScreenContext().messageManager != null) {
            // markRead takes a batch, so the item is wrapped in a one-element list; onItemRead is
            // called before markRead.
            ArrayList<ExtendedMessageKey> list = new ArrayList<>();
            list.add(this);
            getScreenContext().messageManager.onItemRead(this);
            getScreenContext().messageManager.markRead(list);
        }
    }

    @Override
    public final Drawable createIconDrawable() {
        // Returns null without an attached context, so callers must handle a missing icon.
        if (getScreenContext() == null || getScreenContext().context == null) {
            return null;
        }
        Context context = getScreenContext().context;
        LayoutInflaterHelper.prepare(context);
        TuxIconParams iconParams = new TuxIconParams();
        // Width and height are both 16 dp, converted to pixels and rounded to whole values.
        iconParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        iconParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        iconParams.iconRes = R.raw.icon_headphone_sparkle_fill;
        // Tint comes from a theme attribute, so it follows the context's theme.
        iconParams.tintColorAttr = R.attr.f2b;
        return iconParams.build(context);
    }
}
