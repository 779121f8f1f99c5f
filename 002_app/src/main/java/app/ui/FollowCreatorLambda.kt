/*
 * Composes the follow card for the creator at one list index. It skips when its inputs are
 * unchanged and caches a click handler that follows the creator through the view model, then
 * notifies callbacks.
 */
package app.ui

import androidx.compose.runtime.Composer
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel
import kotlin.jvm.internal.Lambda

class FollowCreatorLambda(
    val creators: List<*>,
    val viewModel: FollowCreatorsViewModel,
    val callbacks: RecViewState,
) : Lambda<Unit>(4), (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        var i: Int
        // If the caller leaves the scope bits (6) unset, scope is compared here and adds 4 if it
        // changed or 2 if not; index fills bits 48 the same way with 32 or 16. Example: changed 0,
        // new scope, same index gives i = 20.
        if (changed and 6 == 0) {
            i = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            i = changed
        }
        if (changed and 48 == 0) {
            i = i or if (composer.changed(index)) 32 else 16
        }
        // Skips only if i and 147 equals 146; for i = 20 that gives 16, so the body runs.
        if (composer.shouldExecute(i and 147 != 146, i and 1)) {
            val creator = ListProtector.get(creators, index) as Creator
            composer.startReplaceGroup(-1034876547)
            composer.startReplaceGroup(-1746271574)
            // The non-short-circuit or makes all three checks run on every pass.
            val invalid = composer.changedInstance(viewModel) or
                composer.changedInstance(creator) or
                composer.changedInstance(callbacks)
            var onFollow = composer.rememberedValue()
            if (invalid || onFollow === Composer.Empty) {
                onFollow = {
                    viewModel.followCreator(creator)
                    callbacks.onClickFollow(creator)
                }
                composer.updateRememberedValue(onFollow)
            }
            @Suppress("UNCHECKED_CAST")
            val onFollowClick = onFollow as () -> Unit
            composer.endReplaceGroup()
            FollowCreatorCard(
                creator,
                onFollowClick,
                composer,
                i and 14 shr 3 and 14
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
