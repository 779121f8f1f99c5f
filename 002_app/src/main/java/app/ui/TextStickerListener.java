/*
 * Relays text-sticker touch state to its sticker manager and keeps an editing flag across calls.
 * An ended state restores the navigator, unless the sticker stays hidden, and clears the flag. The
 * first non-ended state hides the navigator, prepares the toolbar, starts text editing, shows the
 * sticker panel and pauses playback when a player exists. The other touch callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewModel;

public final class TextStickerListener implements TextStickerTouchEvent {

    public final StickerModuleManager owner;

    public TextStickerListener(StickerModuleManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchDown() {
    }

    @Override
    public final void onTouchMove() {
    }

    @Override
    public final void onTouchUp() {
    }

    @Override
    public final void onTouchStateChanged(StickerTouchInfo stickerTouchInfo) {
        if (stickerTouchInfo.ended) {
            if (!stickerTouchInfo.stayHidden) {
                EditNavigator.updateVisibility(owner.getNavigatorHost(), true, true, false, false, 12);
            }
            owner.textEditing = false;
            return;
        }
        // Later non-ended states during the same edit only reassert the flag, so the start-up
        // steps run once per edit.
        if (!owner.textEditing) {
            EditNavigator.updateVisibility(owner.getNavigatorHost(), false, true, false, false, 12);
            owner.getStickerToolbarViewModel().prepare();
            FTCEditTextStickerViewModel viewModel;
            // A negative lazyFlag reads the view model from the lazy holder. Otherwise it is
            // created once through the provider and cached in textStickerViewModel.
            if (owner.lazyFlag < 0) {
                viewModel = (FTCEditTextStickerViewModel) owner.lazyEditorState.getValue();
            } else {
                viewModel = owner.textStickerViewModel;
                if (viewModel == null) {
                    viewModel = ViewModelProviders3.of(owner).get(FTCEditTextStickerViewModel.class);
                    owner.textStickerViewModel = viewModel;
                }
            }
            viewModel.onTextEditStart();
            owner.showStickerPanelOnce();
            // Playback is paused only when the toolbar component already has a player.
            PlaybackController2 stickerController = owner.getStickerToolbarViewModel();
            if (stickerController.getPlayer() != null) {
                stickerController.pausePlay();
            }
        }
        owner.textEditing = true;
    }

    @Override
    public final void onStickerClicked(StickerItem6 stickerItem) {
    }
}
