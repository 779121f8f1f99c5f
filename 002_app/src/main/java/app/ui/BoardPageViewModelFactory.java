/*
 * Supplies a new LiveBoardsPageViewModel on every invoke, built around the preview view model that
 * the captured fragment returns at that moment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.LiveBoardsPageDialogFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm.LiveBoardsPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.managepage.IntelligentBoardTemplatePreviewViewModel;

import kotlin.jvm.functions.Function0;

public final class BoardPageViewModelFactory implements Function0<LiveBoardsPageViewModel> {
    public final LiveBoardsPageDialogFragment fragment;
    
    public BoardPageViewModelFactory(LiveBoardsPageDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final LiveBoardsPageViewModel invoke() {
        // The preview view model is read when invoke runs, not when the factory is constructed.
        // The new view model therefore uses whatever getPreviewViewModel gives at call time.
        IntelligentBoardTemplatePreviewViewModel previewViewModel = fragment.getPreviewViewModel();
        return new LiveBoardsPageViewModel(previewViewModel);
    }
}
