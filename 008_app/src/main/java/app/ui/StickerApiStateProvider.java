/*
 * Builds a fresh StickerApiState around the sticker API of the captured
 * AimeStickerApiComponentViewModelV2 each time invoke runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimestickerpanel.AimeStickerApiComponentViewModelV2;

import kotlin.jvm.functions.Function0;

/**
 * 贴纸生成状态 Provider
 */
public final class StickerApiStateProvider extends Lambda implements Function0<StickerApiState> {

    // $FF: synthetic field
    public final AimeStickerApiComponentViewModelV2 $viewModel;

    public StickerApiStateProvider(AimeStickerApiComponentViewModelV2 viewModel) {
        super(0);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // getStickerApi is read at call time, not at construction, so a later change in the view
        // model is picked up.
        return new StickerApiState(this.$viewModel.getStickerApi());
    }
}
