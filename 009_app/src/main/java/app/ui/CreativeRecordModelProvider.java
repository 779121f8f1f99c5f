/*
 * Picks the camera mode provider for recording based on the record model held in the
 * ExportController's diContainer.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreativeRecordModelProvider extends Lambda implements Function0<CameraModeProvider> {
    public final ExportController holder;

    public CreativeRecordModelProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CameraModeProvider invoke() {
        IMCreativeRecordModel iMCreativeRecordModel = this.holder.diContainer.recordModel;
        // When gameModel is non-null, the result is a GameCameraModeProvider built from the whole
        // record model. When gameModel is null, the result is a DefaultCameraModeProvider, which
        // takes no model.
        return iMCreativeRecordModel.gameModel != null ? new GameCameraModeProvider(iMCreativeRecordModel) : new DefaultCameraModeProvider();
    }
}
