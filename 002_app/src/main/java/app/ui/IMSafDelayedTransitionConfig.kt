/*
 * Reports whether the delayed transition is on, from a fixed default param.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.IMSafDelayedTransitionParam

object IMSafDelayedTransitionConfig {

    /**
     * The lazy block reads defaultParam declared below; it runs on first access, after the
     * object's initializers have set that field.
     */
    private val defaultParamLazy: Lazy<IMSafDelayedTransitionParam> = lazy {
        defaultParam
    }
    private val defaultParam: IMSafDelayedTransitionParam = IMSafDelayedTransitionParam(0, 500, false, false)

    /**
     * True only when the timeout is positive and triggerAfterListSkeleton is set.
     */
    val isSafDelayedTransitionEnabled: Boolean
        get() = defaultParamLazy.value.transitionTimeoutMs > 0 && defaultParamLazy.value.triggerAfterListSkeleton
}
