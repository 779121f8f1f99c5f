/*
 * Continuation for ArtisticColorStyleViewModel.fetchColorVariants. On resume it stores the result,
 * sets the top bit of editPreviewApi and calls fetchColorVariants again with itself as the
 * continuation. A suspended marker is passed straight back, and any other outcome is boxed through
 * ResultWrapper.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.arttext.ArtisticColorStyleViewModel;

public final class FetchColorVariantsContinuation extends ContinuationImpl {
    public final ArtisticColorStyleViewModel model;
    public Object diContainer;
    public ArtisticColorStyleViewModel savedViewModel;
    public int editPreviewApi;
    public Object featureEnabledCache;

    public FetchColorVariantsContinuation(ArtisticColorStyleViewModel model, Continuation<? super FetchColorVariantsContinuation> continuation) {
        super((Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ArtisticColorStyleViewModel@7d03.fetchColorVariants$1");
        this.diContainer = result;
        // ORing in Integer.MIN_VALUE sets only bit 31 and leaves the lower bits as they were.
        this.editPreviewApi |= Integer.MIN_VALUE;
        Object r = this.model.fetchColorVariants(null, this);
        // The suspension marker is returned unboxed, and the trace section is closed on this path
        // as well.
        if (r == CoroutineSingletons.getSuspended()) {
            TraceLogger.end("ArtisticColorStyleViewModel@7d03.fetchColorVariants$1");
            return r;
        }
        Object obj = ResultWrapper.box_impl(r);
        TraceLogger.end("ArtisticColorStyleViewModel@7d03.fetchColorVariants$1");
        return obj;
    }
}
