/*
 * Holds the saved state of SceneryPictureViewModel.fetchMediaModelBitmap across its suspensions.
 * On each resumption, invokeSuspend stores the incoming result, flags label and re-enters
 * fetchMediaModelBitmap with this object as the continuation, so the call carries on from label
 * instead of restarting.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureViewModel;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureViewModel", f = "SceneryPictureViewModel.kt", l = {231,
        233}, m = "fetchMediaModelBitmap")
public final class FetchMediaModelBitmapState extends ContinuationStateBase {
    // This flag and the timestamp below are values that must survive a suspension for the later
    // steps to read.
    public boolean savedFlag;
    public long timestamp;
    public Object result;
    public int label;
    public final SceneryPictureViewModel viewModel;

    public FetchMediaModelBitmapState(SceneryPictureViewModel viewModel, CoroutineContinuation<? super FetchMediaModelBitmapState> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SceneryPictureViewModel@9b90.fetchMediaModelBitmap$1");
        this.result = obj;
        // marks the call as a resumption of the suspended function
        this.label |= 0x80000000;
        Object fetchMediaModelBitmap = viewModel.fetchMediaModelBitmap(null, null, this);
        TraceLogger.end("SceneryPictureViewModel@9b90.fetchMediaModelBitmap$1");
        return fetchMediaModelBitmap;
    }
}
