/*
 * An app bar layout that suppresses fling animation steps once its offset reaches a configured
 * limit. It registers itself as an offset listener on construction and detaches and cancels the
 * behavior's fling on window detach. postOnAnimation remembers the last posted runnable while
 * fling catching is on, and onOffsetChanged removes that runnable once a negative limit is passed.
 * The AdvancedStopAtOffsetAppBarBehavior comes from the layout params, lazily through a factory
 * when offsetFlag is negative and otherwise cached on the first successful lookup.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ui.view.AdvancedStopAtOffsetAppBarBehavior

class StopAtOffsetLayout(context: Context, attrs: AttributeSet) : AppBarLayoutHost(context, attrs, 0), ItemActionListener {
    val offsetFlag = FeatureFlags52.offsetFlag
    /**
     * MAX_VALUE keeps the limit checks from ever matching until a real offset is assigned.
     */
    var offset = Integer.MAX_VALUE
    var currentOffset = 0
    var enableCatchFling = false
    var pendingFling: Runnable? = null
    val behaviorLazy: LazyValue<AdvancedStopAtOffsetAppBarBehavior?>? =
        if (offsetFlag < 0) LazyFactory.create {
            (layoutParams as? BehaviorLayoutParams)?.behavior as? AdvancedStopAtOffsetAppBarBehavior
        } else null
    var behavior: AdvancedStopAtOffsetAppBarBehavior? = null

    init {
        attach(this)
    }

    private fun getAppBarBehavior(): AdvancedStopAtOffsetAppBarBehavior? {
        if (offsetFlag < 0) {
            return behaviorLazy?.value
        }
        // Only a non-null result is cached, so a failed lookup is retried on the next call.
        if (behavior == null) {
            val lp = layoutParams as? BehaviorLayoutParams
            behavior = lp?.behavior as? AdvancedStopAtOffsetAppBarBehavior
        }
        return behavior
    }

    override fun onOffsetChanged(host: AppBarLayoutHost, offset: Int) {
        // Repeated identical offsets are ignored, so the removal below runs once per actual
        // change.
        if (currentOffset == offset) return
        currentOffset = offset
        val touchControl = this.touchControl
        // Drop the pending fling once the negative offset limit is reached.
        if (touchControl != null && !touchControl.isNestedFlinging && currentOffset >= this.offset && this.offset < 0) {
            pendingFling?.let {
                HandlerHook.viewRemoveCallbacks(this, it)
            }
            pendingFling = null
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detach(this)
        getAppBarBehavior()?.flingRunnable?.let {
            HandlerHook.viewRemoveCallbacks(this, it)
        }
    }

    override fun postOnAnimation(action: Runnable?) {
        // With catching on and the limit reached, animation posts are dropped entirely rather than
        // queued.
        if (enableCatchFling && currentOffset >= offset) {
            return
        }
        super.postOnAnimation(action)
        if (enableCatchFling) {
            pendingFling = action
        }
    }

    var touchControl: TouchScrollState? = null
        set(value) {
            field = value
            getAppBarBehavior()?.touchControl = value
        }
}
