/*
 * Callback that forwards a result to the unified sticker detail fragment: it casts its argument to
 * FeedbackResult and passes the fragment and that result to
 * StickerDetailFragmentHelper.handleResult.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnifiedDetailFragmentCallback extends Lambda implements Function1<BaseEvent, Unit> {
    public final UnifiedStickerDetailFragment fragment;

    public UnifiedDetailFragmentCallback(UnifiedStickerDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // An argument that is not a FeedbackResult throws ClassCastException before the helper
        // runs.
        FeedbackResult p0 = (FeedbackResult) o;
        String pageId = TuxSheet._pnsPageId;
        StickerDetailFragmentHelper.handleResult(this.fragment, p0);
        return Unit.INSTANCE;
    }
}
