/*
 * Reducer returning PlayerState17.copy with two false flags, 0.0f, the view's formatDuration of 0
 * and the view model's progress, with final argument 7.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetPlayerStateReducer extends _02pH implements Function1<PlayerState17, PlayerState17> {
    public final AIEffectVideoPreviewComponent view;

    public SetPlayerStateReducer(AIEffectVideoPreviewComponent view) {
        super(1);
        this.view = view;
    }

    @Override
    public final PlayerState17 invoke(PlayerState17 state) {
        return PlayerState17.copy(state, false, false, 0.0f, view.formatDuration(0L), view.getViewModel().progress, 7);
    }
}
