/*
 * Deferred post-bind step for a self-sent chat model: flags it as post-bound, strips its content
 * span from spannable content and then binds or refreshes its avatar, with the work bracketed by
 * trace markers.
 */
package app.ui;

import android.text.Spannable;

import com.bytedance.android.live.publicscreen.impl.setting.LivePublicScreenSelfCommentUpdateOptSetting;

public final class MockSelfChatPostBindTask implements Runnable {

    public final MockSelfChatMessageModel item;

    public MockSelfChatPostBindTask(MockSelfChatMessageModel item) {
        this.item = item;
    }

    @Override
    public final void run() {
        MockSelfChatMessageModel model = item;
        TraceLogger.begin("MockSelfChatMessageModel@6d10.onPostBind$1L");
        // Set before any other step, so the model counts as post-bound even if a later step fails.
        model.postBound = true;
        // Non-spannable content is left as is, since only a Spannable supports removing spans.
        if (model.getContent() instanceof Spannable) {
            ((Spannable)model.getContent()).removeSpan(model.contentSpan);
        }
        // With the avatar optimisation on, a full bind with a fresh callback runs; otherwise only
        // a refresh of the existing avatar is requested.
        if (LivePublicScreenSelfCommentUpdateOptSetting.INSTANCE.isAvatarOptEnabled()) {
            model.avatarBinder.bindAvatar(model, new AvatarBindCallback());
        } else {
            model.avatarBinder.refreshAvatar(model);
        }
        TraceLogger.end("MockSelfChatMessageModel@6d10.onPostBind$1L");
    }
}
