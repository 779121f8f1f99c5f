/*
 * Handles the exit click of a sticker panel: it marks exit as requested on the controller's view
 * model, reports a click_exit event and resets the page state through StickerResetStateUpdater.
 */
package app.ui;

import com.bytedance.jedi.arch.JediViewModel;
import com.ss.android.ugc.aweme.aime.aimestickerpanel.AimeStickerApiComponentViewModelV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 贴纸退出点击动作
 */
public final class StickerExitClickAction extends Lambda implements Function0<Unit> {

    // $FF: synthetic field
    public final StickerPanelController4 this$0;

    public StickerExitClickAction(StickerPanelController4 controller) {
        super(0);
        this.this$0 = controller;
    }

    @Override
    public final Object invoke() {
        AimeStickerApiComponentViewModelV2 viewModel = this.this$0.getViewModel();
        // Nothing in this action clears exitRequested again.
        viewModel.exitRequested = true;
        AimeEventReporter.report("click_exit", "2", EventSource5.AISELF_GENERATED);
        ((JediViewModel) viewModel).setState(new StickerResetStateUpdater());

        return Unit.INSTANCE;
    }
}
