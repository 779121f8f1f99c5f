/*
 * Lays out the audience's landscape toolbar as one container of right-side buttons in a fixed
 * left-to-right direction. onInit pads the container, bindToolbarButtons attaches the RIGHT set,
 * and onLoad, when the game landscape settings allow, subscribes to mute status and registers
 * hierarchy and global-layout listeners on the container. landscapeFlag holds the last value
 * passed to applyVisibility, which hides or restores the container's children through
 * applyChildVisibility. onUnload removes the listeners, clears the flag and releases the RIGHT
 * buttons for the data channel.
 */
package com.bytedance.android.livesdk.toolbarv2.view

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.EventBus7
import app.ui.FragmentSpec
import app.ui.GlobalLayoutListener
import app.ui.HierarchyListener
import app.ui.IoScheduler
import app.ui.LandscapeKey
import app.ui.LifecycleBinder5
import app.ui.ListenerRegistry
import app.ui.MuteStatusResponse
import app.ui.Orientation
import app.ui.ResourceUtils
import app.ui.RtlUtils
import app.ui.ToolbarButtonLayout
import app.ui.ViewUtils
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.game.GameLiveLandscapeToolButtonOptSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS28S0010000_30_I1
import Y.AccountStepConsumer
import lambdas.ViewPostRunnable
import online.lihon.tiktok.R

/**
 * Toolbar for audience landscape mode
 */
class AudienceLandscapeToolbarWidget : AbsToolbarWidget() {
    /**
     * Installed on the container only when the adaptive surface setting is on; onUnload clears the
     * container's hierarchy listener either way.
     */
    @JvmField
    val hierarchyChangeListener = HierarchyListener(this)

    @JvmField
    val globalLayoutListener = GlobalLayoutListener(this)

    @JvmField
    var landscapeFlag: Boolean = false

    override fun getLayoutId(): Int = R.layout.i75

    override fun onInit(vararg objects: Any) {
        super.onInit(*objects)
        container?.let {
            RtlUtils.updatePadding(
                it,
                ResourceUtils.dp2Px(
                    ToolbarButtonLayout.getButtonOffset(Orientation.LANDSCAPE, FragmentSpec.RIGHT, true, false)
                ).toInt(),
                0,
                ResourceUtils.dp2Px(
                    ToolbarButtonLayout.getButtonOffset(Orientation.LANDSCAPE, FragmentSpec.RIGHT, false, false)
                ).toInt()
            )
        }
    }

    override fun onLoad(vararg objects: Any) {
        super.onLoad(*objects)
        // Forces left-to-right so the children keep their order even under a right-to-left locale.
        view?.layoutDirection = View.LAYOUT_DIRECTION_LTR

        if (GameLiveLandscapeToolButtonOptSetting.isEnable()
            || GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive()
        ) {
            // Mute status events are observed on the IO scheduler and the subscription ends with
            // this widget's lifecycle; it exists only when either setting is enabled.
            EventBus7.getInstance().ofType(MuteStatusResponse::class.java)
                .observeOn(IoScheduler.io())
                .bindLifecycle(LifecycleBinder5.of(this))
                .subscribe(AccountStepConsumer(this, 4))
        }

        if (GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive()) {
            // Falls back to true when the data channel or its LandscapeKey value is missing.
            landscapeFlag = dataChannel?.get(LandscapeKey::class.java) ?: true
            container?.setOnHierarchyChangeListener(hierarchyChangeListener)
            container?.viewTreeObserver?.let {
                it.addOnGlobalLayoutListener(globalLayoutListener)
                ListenerRegistry.register(
                    it, globalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
            // Applies the stored flag to the children at once instead of waiting for a listener
            // callback.
            applyVisibility(landscapeFlag)
            container?.let { HandlerHook.viewPost(it, ViewPostRunnable(this, 16)) }
        }
    }

    override fun onUnload() {
        container?.let {
            // The global-layout removal runs only while the observer is still alive; the hierarchy
            // listener is cleared in both cases.
            if (it.viewTreeObserver.isAlive) {
                ViewUtils.removeGlobalLayoutListener(it.viewTreeObserver, globalLayoutListener)
            }
            it.setOnHierarchyChangeListener(null)
        }
        landscapeFlag = false
        FragmentSpec.RIGHT.release(dataChannel)
    }

    override fun bindToolbarButtons() {
        container?.let { attachButtons(it, FragmentSpec.RIGHT) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Stores the flag, then lets a predicate built from it decide each child's state; a further
     * runnable is posted to the container only when the flag is true.
     */
    fun applyVisibility(flag: Boolean) {
        landscapeFlag = flag
        applyChildVisibility(AwS28S0010000_30_I1(flag, 0))
        if (flag) {
            container?.let { HandlerHook.viewPost(it, ViewPostRunnable(this, 15)) }
        }
    }

    /**
     * Only VISIBLE children become INVISIBLE, so they keep their layout space; GONE and already
     * INVISIBLE children are left unchanged.
     */
    fun hideVisibleChildren() {
        container?.let { ViewGroup ->
            for (i in 0 until ViewGroup.childCount) {
                val child = ViewGroup.getChildAt(i)
                if (child.visibility != View.GONE && child.visibility == View.VISIBLE) {
                    ViewUtils.setVisibility(View.INVISIBLE, child)
                }
            }
        }
    }

    /**
     * Per child: GONE stays GONE and the predicate is not called for it; a true predicate makes
     * the child INVISIBLE; otherwise INVISIBLE turns VISIBLE and VISIBLE stays. For example, an
     * INVISIBLE child with a false predicate becomes VISIBLE, so a later call can undo an earlier
     * hide.
     */
    fun applyChildVisibility(lambda: Function1<View?, Boolean>) {
        container?.let { ViewGroup ->
            for (i in 0 until ViewGroup.childCount) {
                val child = ViewGroup.getChildAt(i)
                val state = if (child.visibility == View.GONE) {
                    View.GONE
                } else if (lambda(child)) {
                    View.INVISIBLE
                } else if (child.visibility == View.INVISIBLE) {
                    View.VISIBLE
                } else {
                    child.visibility
                }
                ViewUtils.setVisibility(state, child)
            }
        }
    }
}
