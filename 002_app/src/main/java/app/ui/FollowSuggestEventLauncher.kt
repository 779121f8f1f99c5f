package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.AFwS132S0000000_12_I1

object FollowSuggestEventLauncher {
    val scope = LazyFactory.create(AFwS132S0000000_12_I1.`get$arr$`(426))

    fun launchStringCoroutine(groupId: String, buttonType: String, enterFrom: String, enterMethod: String, actionType: String, extra: String) {
        CoroutineLauncher.launch(scope.value as CoroutineScope, null, null, FollowSuggestButtonClickCoroutine(groupId, buttonType, enterFrom, enterMethod, actionType, extra), 3);
    }

    fun launchIntCoroutine(extra: Int, groupId: String, buttonType: String, enterFrom: String, enterMethod: String, followCount: String) {
        CoroutineLauncher.launch(scope.value as CoroutineScope, null, null, FollowSuggestButtonShowCoroutine(extra, groupId, buttonType, enterFrom, enterMethod, followCount), 3);
    }
}
