/*
 * Shows a dialog from a FollowRelationTabFragment, passing the data string and the calling scope,
 * and suspends on the result flow between trace enter and exit calls.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.following.ui.FollowRelationTabFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.AwS120S1100000_24_I1

suspend fun CoroutineScope.followRelationAuthCoroutine(
    fragment: FollowRelationTabFragment,
    data: String
) {
    TraceLogger.enter("FollowRelationTabFragment@dc13.newAuthDialogCenter$1")
    val dialogResult = AuthDialogProvider.showFromFragment(fragment, AwS120S1100000_24_I1(data, this, 18))
    // A null result skips the wait.
    if (dialogResult != null) {
        (dialogResult as DialogResultImpl).getFlow()?.awaitFirst()
    }
    TraceLogger.exit("FollowRelationTabFragment@dc13.newAuthDialogCenter$1")
}
