/*
 * Dispatches Animator callbacks by variant to companion helpers that act on three captured
 * objects. Variants 0 and 2 follow one pattern for two assem types. Start sets isAnimating. End
 * clears it, starts the follow-up AnimatorSet in captured1, runs the lambda in captured2, then
 * fires and clears the assem's stored callback. Cancel fires and clears that same callback.
 * Variant 1 has only an end step, which runs a lambda and resizes a view. Other variants use the
 * empty AnimatorListenerAdapter handlers.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import app.ui.SizeSpec
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseActivityAssem
import com.ss.android.ugc.aweme.search.detail.bottombar.ui.SearchDetailPoiBottomAssem

open class ALAdapterS6S0300000_25_I1 : AnimatorListenerAdapter {
    // Selects which of the merged listener behaviours this instance runs.
    @JvmField
    val variant: Int
    /**
     * The constructor rotates its arguments: arg2 becomes captured0, arg becomes captured1 and
     * arg1 becomes captured2. The assem or lambda that the helpers read first is therefore the
     * last argument.
     */
    @JvmField
    var captured0: Any?
    @JvmField
    var captured1: Any?
    @JvmField
    var captured2: Any?

    constructor(arg: Any?, arg1: Any?, arg2: Any?, variant: Int) : super() {
        this.variant = variant
        this.captured0 = arg2
        this.captured1 = arg
        this.captured2 = arg1
    }

    companion object {
        @JvmStatic
        fun onAnimationCancel0(arg: ALAdapterS6S0300000_25_I1, animator: Animator) {
            arg.superOnAnimationCancel(animator)
            // A cancelled Animator also calls onAnimationEnd. Because the callback is nulled here,
            // the end helper finds null, so the callback runs once. The end helper still starts
            // the follow-up set and runs the lambda.
            val callback = (arg.captured0 as PoiCollectStatusBaseActivityAssem).pendingCallback
            if (callback != null) {
                callback.invoke()
            }
            (arg.captured0 as PoiCollectStatusBaseActivityAssem).pendingCallback = null
        }

        @JvmStatic
        fun onAnimationCancel1(arg: ALAdapterS6S0300000_25_I1, animator: Animator) {
            arg.superOnAnimationCancel(animator)
            val callback = (arg.captured0 as SearchDetailPoiBottomAssem).cancelCallback
            if (callback != null) {
                callback.invoke()
            }
            (arg.captured0 as SearchDetailPoiBottomAssem).cancelCallback = null
        }

        @JvmStatic
        fun onAnimationEnd0(arg: ALAdapterS6S0300000_25_I1, animator: Animator) {
            (arg.captured0 as PoiCollectStatusBaseActivityAssem).isAnimating = false
            (arg.captured1 as AnimatorSet).start()
            (arg.captured2 as Function0<*>).invoke()
            // isAnimating is already false and the follow-up set already started when this
            // callback runs.
            val callback = (arg.captured0 as PoiCollectStatusBaseActivityAssem).pendingCallback
            if (callback != null) {
                callback.invoke()
            }
            (arg.captured0 as PoiCollectStatusBaseActivityAssem).pendingCallback = null
        }

        @JvmStatic
        fun onAnimationEnd1(arg: ALAdapterS6S0300000_25_I1, animator: Animator) {
            // The lambda in captured0 runs before the resize, so it sees the old layout params.
            arg.superOnAnimationEnd(animator)
            (arg.captured0 as Function0<*>).invoke()
            val layoutParams = (arg.captured1 as View).layoutParams
            // Only MarginLayoutParams are resized; with any other params the view is left as it
            // was.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val params = layoutParams as ViewGroup.MarginLayoutParams?
                if (params != null) {
                    val size = arg.captured2 as SizeSpec
                    val view = arg.captured1 as View
                    params.width = size.width
                    params.height = size.height
                    // params.height is read after being overwritten, so topMargin is the new
                    // height minus the view's current height. For example, a SizeSpec height of
                    // 300 on a view 200 tall gives 100.
                    params.topMargin = params.height - view.height
                }
            }
        }

        @JvmStatic
        fun onAnimationEnd2(arg: ALAdapterS6S0300000_25_I1, animator: Animator) {
            (arg.captured0 as SearchDetailPoiBottomAssem).isAnimating = false
            (arg.captured1 as AnimatorSet).start()
            (arg.captured2 as Function0<*>).invoke()
            // Same order of steps as onAnimationEnd0, applied to cancelCallback of
            // SearchDetailPoiBottomAssem.
            val callback = (arg.captured0 as SearchDetailPoiBottomAssem).cancelCallback
            if (callback != null) {
                callback.invoke()
            }
            (arg.captured0 as SearchDetailPoiBottomAssem).cancelCallback = null
        }

        @JvmStatic
        fun onAnimationStart0(arg: ALAdapterS6S0300000_25_I1, animator: Animator) {
            (arg.captured0 as PoiCollectStatusBaseActivityAssem).isAnimating = true
        }

        @JvmStatic
        fun onAnimationStart1(arg: ALAdapterS6S0300000_25_I1, animator: Animator) {
            (arg.captured0 as SearchDetailPoiBottomAssem).isAnimating = true
        }
    }

    /**
     * Only variants 0 and 2 handle cancel, each through its own helper.
     */
    final override fun onAnimationCancel(animator: Animator) {
        when (this.variant) {
            0 -> onAnimationCancel0(this, animator)
            2 -> onAnimationCancel1(this, animator)
            else -> super.onAnimationCancel(animator)
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (this.variant) {
            0 -> onAnimationEnd0(this, animator)
            1 -> onAnimationEnd1(this, animator)
            2 -> onAnimationEnd2(this, animator)
            else -> super.onAnimationEnd(animator)
        }
    }

    /**
     * Variant 1 has no start step, so isAnimating is tracked only for variants 0 and 2.
     */
    final override fun onAnimationStart(animator: Animator) {
        when (this.variant) {
            0 -> onAnimationStart0(this, animator)
            2 -> onAnimationStart1(this, animator)
            else -> super.onAnimationStart(animator)
        }
    }

    private fun superOnAnimationCancel(animator: Animator) {
        super.onAnimationCancel(animator)
    }

    private fun superOnAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
    }
}
