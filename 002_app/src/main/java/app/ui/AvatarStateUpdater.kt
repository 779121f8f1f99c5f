/*
 * Callback that sets the avatar view model to targetState only when an event reports a different
 * state, skipping equal ones.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultVM
import kotlin.jvm.internal.AwS50S1000000_26_I1

class AvatarStateUpdater(
    val targetState: String,
    val viewModel: FeedAvatarDefaultVM
) : (AvatarStateEvent) -> Unit {

    override fun invoke(event: AvatarStateEvent) {
        if (targetState != event.state) {
            viewModel.setState(AwS50S1000000_26_I1(targetState, 11))
        }
    }
}
