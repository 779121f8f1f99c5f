/*
 * Wraps a CoverEditContext as a no-argument callable. Each invoke reads the context's preview API
 * and edit model and passes both to EditRootSceneHelper.applyBitmapCheckpoint.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function reference to CoverEditContext.applyVideoPreviewSurfaceBitmapCheckpoint().
 */
public final class ApplyPreviewBitmapCheckpoint extends FunctionReferenceBase implements Function0<Unit> {

    public ApplyPreviewBitmapCheckpoint(CoverEditContext coverEditContext) {
        super(0, coverEditContext, CoverEditContext.class,
                "applyVideoPreviewSurfaceBitmapCheckpoint", "applyVideoPreviewSurfaceBitmapCheckpoint()V", 0);
    }

    public Unit invoke() {
        CoverEditContext coverEditContext = (CoverEditContext) this.receiver;
        EditPreviewApi previewApi = coverEditContext.getEditPreviewApi();
        VideoPublishEditModel editModel = coverEditContext.getEditModel();
        // The edit model goes first and the preview API second, the reverse of the order they are
        // read in.
        EditRootSceneHelper.applyBitmapCheckpoint(editModel, previewApi);
        // The callable's result type is Unit, so callers get no value back.
        return Unit.INSTANCE;
    }
}
