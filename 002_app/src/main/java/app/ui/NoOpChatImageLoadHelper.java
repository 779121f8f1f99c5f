/*
 * Supplies a chat-bubble image loader that does no work. Every query reports that nothing is
 * loaded or cached, and every load, preload and cache call returns at once. Callers therefore
 * always fall back to their own default image handling. The class keeps no state, so its methods
 * can be called in any order.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.models.MessageBubbleStyle;
import com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper;

import java.util.Set;

import kotlin.Unit;

public final class NoOpChatImageLoadHelper implements IChatCustomizeImageLoadHelper {
    @Override // com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper
    public boolean canSkipDefaultLoad(MessageBubbleStyle style) {
        // Returning false means a caller never skips its default load for any bubble style.
        return false;
    }

    @Override // com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper
    public void clearCache() {
    }

    @Override // com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper
    public Object getImageDrawable(MessageBubbleStyle messageBubbleStyle, Context context, boolean z, Continuation<? super Drawable> continuation) {
        // The drawable is returned directly as null, so the call finishes at once and never
        // suspends or resumes the continuation.
        return null;
    }

    @Override // com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper
    public Drawable getLoadedDrawable(MessageBubbleStyle style, boolean z) {
        return null;
    }

    @Override // com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper
    public Object loadPreviewImage(SmartImageView smartImageView, MessageBubbleStyle messageBubbleStyle, Continuation<? super Unit> continuation) {
        // Unit is returned directly, so this suspend-style call completes immediately without
        // touching the view.
        return Unit.INSTANCE;
    }

    @Override // com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper
    public Object preloadAllImagesFromWeb(Context context, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override // com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper
    public void preloadImage(Set<String> urlSet) {
    }

    @Override // com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper
    public Object preloadSettableImagesFromWeb(Context context, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override // com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper
    public void prepareCache() {
    }
}
