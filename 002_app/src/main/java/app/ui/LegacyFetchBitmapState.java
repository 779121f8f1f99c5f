/*
 * Holds the saved state of SceneryPictureViewModel.legacyFetchBitmap across its suspensions. It
 * keeps the media model, the subscription params, a timestamp, the last resumed result and the
 * label. invokeSuspend records the incoming result, flags label and calls legacyFetchBitmap again
 * with this object as the continuation, so the call resumes at the saved step.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureViewModel;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureViewModel", f = "SceneryPictureViewModel.kt", l = {308,
        318}, m = "legacyFetchBitmap")
public final class LegacyFetchBitmapState extends ContinuationStateBase {
    // The media model and params are saved here because the later step needs them after resuming.
    public LiveSubMediaModel mediaModel;
    public IHostSubscription.Params params;
    // Kept so a value taken before a suspension can still be read after it.
    public long timestamp;
    public Object result;
    public int label;
    public final SceneryPictureViewModel viewModel;

    public LegacyFetchBitmapState(SceneryPictureViewModel viewModel, CoroutineContinuation<? super LegacyFetchBitmapState> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SceneryPictureViewModel@9b90.legacyFetchBitmap$1");
        this.result = obj;
        // marks the call as a resumption of the suspended function
        this.label |= 0x80000000;
        Object legacyFetchBitmap = viewModel.legacyFetchBitmap(null, null, this);
        TraceLogger.end("SceneryPictureViewModel@9b90.legacyFetchBitmap$1");
        return legacyFetchBitmap;
    }
}
