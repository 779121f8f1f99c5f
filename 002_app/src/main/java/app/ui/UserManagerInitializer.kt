/*
 * Builds the state lists for a LinkStateManager and returns the combined list at once.
 * Initialization runs inline on the main looper; otherwise it is queued on MainThreadExecutor, so
 * callers elsewhere may receive the list before initialization.
 */
package app.ui

import android.os.Looper

class UserManagerInitializer(
    val owner: LinkStateManager
) : () -> Any {
    override fun invoke(): Any {
        val isAudienceSide = owner.isAudienceSide
        val firstList = LinkStateListA(owner)
        val secondList = LinkStateListB(owner)
        val stateList = LinkStateListC(firstList, secondList, isAudienceSide)
        val initTask = LinkStateListD(stateList)
        val main = MainThreadExecutor
        val current = Looper.myLooper()
        if (main.looper == current) {
            initTask.invoke()
            return stateList
        }
        main.execute(
            LinkStateListE(initTask)
        )
        return stateList
    }
}
