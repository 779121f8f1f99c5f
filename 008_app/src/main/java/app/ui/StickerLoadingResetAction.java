/*
 * Sets the captured sticker view model's loadingState to false whenever invoked and returns Unit;
 * repeated calls just write false again.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimestickerpanel.AimeStickerApiComponentViewModelV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 贴纸加载重置动作
 */
public final class StickerLoadingResetAction extends Lambda implements Function0<Unit> {

    // $FF: synthetic field
    public final AimeStickerApiComponentViewModelV2 $viewModel;

    public StickerLoadingResetAction(AimeStickerApiComponentViewModelV2 viewModel) {
        super(0);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.loadingState.update(Boolean.FALSE);

        return Unit.INSTANCE;
    }
}
