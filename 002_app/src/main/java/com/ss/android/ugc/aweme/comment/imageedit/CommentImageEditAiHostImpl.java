/*
 * Implements the AI edit hooks by delegating to shared helpers: AwemeMixChecker supplies the count
 * and the mix check, CommentTracker records entry and preview events with freshly created
 * edit-page params, and a lazily created Keva store keeps the guide flag.
 */
package com.ss.android.ugc.aweme.comment.imageedit;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.comment.image.api.ICommentImageEditAiHost;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import app.ui.AwemeMixChecker;
import app.ui.CommentPhotoTracker;
import app.ui.CommentTracker;
import app.ui.FeatureFlagHolder;
import app.ui.KevaHolder;

public final class CommentImageEditAiHostImpl implements ICommentImageEditAiHost {
    @Override
    public final int getAiEditCount() {
        return AwemeMixChecker.getCount();
    }

    @Override
    public final void openAiEditEntry(Aweme aweme, String sessionId, boolean fromSchema) {
        CommentTracker.trackAiEdit(sessionId, aweme, true, false, fromSchema, CommentPhotoTracker.createEditPageParams());
    }

    @Override
    public final boolean canAiEdit(Aweme aweme) {
        // Evaluated left to right: a null or non-mix Aweme returns false before the lazy feature
        // flag is read, so the flag is read only for mix items.
        return aweme != null && AwemeMixChecker.isMix(aweme) && (Boolean) FeatureFlagHolder.featureLazy.getValue();
    }

    @Override
    public final void markAiEditGuideShown(String type) {
        // A null or empty key is ignored; otherwise 1 is stored under the given key, so writing
        // the same key twice still leaves 1.
        if (type == null || type.length() == 0) {
            return;
        }
        ((Keva) KevaHolder.kevaLazy.getValue()).storeInt(type, 1);
    }

    @Override
    public final void openAiEditPreview(Aweme aweme, String sessionId, boolean fromSchema) {
        CommentTracker.trackAiEditPreview(sessionId, aweme, fromSchema, CommentPhotoTracker.createEditPageParams());
    }
}
