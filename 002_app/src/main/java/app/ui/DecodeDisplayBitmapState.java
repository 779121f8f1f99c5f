/*
 * Holds the saved state of SceneryPictureViewModel.decodeDisplayBitmap while that call is
 * suspended. The fields keep the media model, the last resumed result and the label that selects
 * where execution continues. On resumption, invokeSuspend stores the incoming result, flags label
 * and calls decodeDisplayBitmap again with this object as its continuation.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureViewModel;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureViewModel", f = "SceneryPictureViewModel.kt", l = 353, m = "decodeDisplayBitmap")
public final class DecodeDisplayBitmapState extends ContinuationStateBase {
    /**
     * Kept here so the media model is still available after the suspension point.
     */
    public LiveSubMediaModel mediaModel;
    public Object result;
    public int label;
    public final SceneryPictureViewModel viewModel;

    public DecodeDisplayBitmapState(SceneryPictureViewModel viewModel, CoroutineContinuation<? super DecodeDisplayBitmapState> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SceneryPictureViewModel@9b90.decodeDisplayBitmap$1");
        this.result = obj;
        // marks the call as a resumption of the suspended function
        this.label |= 0x80000000;
        // The null arguments are passed because this object is the continuation; the view model is
        // expected to read what it needs from these fields.
        Object decodeDisplayBitmap = viewModel.decodeDisplayBitmap(null, null, this);
        TraceLogger.end("SceneryPictureViewModel@9b90.decodeDisplayBitmap$1");
        return decodeDisplayBitmap;
    }
}
