/*
 * Toggles the like state of a Top1 interaction card: LIKE becomes DEFAULT, and any other state
 * becomes LIKE. It logs click_like or click_like_cancel, updates the state through the assembly
 * and view model, and returns the result of Log.d describing the change.
 */
package app.ui;

import android.util.Log;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.ui.SearchTop1InteractionAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.vm.SearchInteractionViewModel;

import kotlin.jvm.functions.Function1;

public final class LikeClickHandler extends LambdaBase implements Function1<InteractionState, Object> {
    public final SearchTop1InteractionAssem assembly;
    public final SearchInteractionViewModel viewModel;

    public LikeClickHandler(SearchTop1InteractionAssem assembly, SearchInteractionViewModel viewModel) {
        super(1);
        this.assembly = assembly;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(InteractionState state) {
        // Example: a DISLIKE state goes to LIKE with event click_like, so liking replaces a
        // dislike in one tap.
        LikeState current = state.likeState;
        LikeState newState;
        switch (current) {
            case LIKE:
                // 已经是 LIKE，记录取消事件并回到默认
                assembly.getEventTracker();
                SearchEventTracker.logEvent("click_like_cancel", assembly.getLogParams());
                newState = LikeState.DEFAULT;
                break;
            default:
                // 其他情况一律切到 LIKE
                assembly.getEventTracker();
                SearchEventTracker.logEvent("click_like", assembly.getLogParams());
                newState = LikeState.LIKE;
                break;
        }
        assembly.updateLikeState(newState, viewModel);
        // Returns the boxed int from Log.d rather than the new state.
        return Log.d("Top1Interaction",
                StringBuilders.build(StringBuilders.create().append("click like button, original state = ").append(state.likeState)
                .append(", newState = ").append(newState)));
    }
}
