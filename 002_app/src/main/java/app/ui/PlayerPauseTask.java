/*
 * When run, sets the preview player view model's play state to false through updatePlayState.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;

public final class PlayerPauseTask implements ActionTask {
    public final LivePreviewPlayerVM viewModel;

    public PlayerPauseTask(LivePreviewPlayerVM vm) {
        this.viewModel = vm;
    }

    @Override
    public final void run() {
        this.viewModel.updatePlayState(false);
    }
}
