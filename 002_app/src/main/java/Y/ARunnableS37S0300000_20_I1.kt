/*
 * Packs nine small UI and tracking tasks into one Runnable that carries three untyped payload
 * slots and an integer kind. run() picks a static runner by kind. Each runner opens a trace
 * section, casts the slots to the types its task needs, does the work directly or through an
 * instance method, and passes any throwable to ExceptionFilter. The tasks reset bottom tabs to
 * their default, hide a sticker notice and forward an effect, download an effect, send a mall
 * tracking event, show a one-time tooltip, lay out a loading area, and fade an effect panel into
 * the bottom-tab root. The caller must fill the slots with objects whose types match the chosen
 * kind.
 */
package Y

import androidx.lifecycle.Lifecycle
import X.AbTestHelper2
import X.ActivityProvider6
import X.BottomTabHost
import X.DimenUtils
import X.DownloadCallback2
import X.DownloadStickerHelper
import X.DpConverter
import X.EditorTabModule
import X.EffectHolder3
import X.EffectPanelHost
import X.ExceptionFilter
import X.FeatureFlags14
import X.InterpolatorFactory
import X.LandingCreateDismissListener
import X.LighteningTabHelper
import X.LoadingView
import X.Logger5
import X.LocationUtils
import X.MallTrackSender
import X.OptionalString2
import X.PopupBuilder3
import X.PopupConfig
import X.PopupDialog
import X.PopupPosition
import X.RecordComponent
import X.Result2
import X.ResultFailure
import X.SceneHost
import X.SharedPrefs4
import X.StickerNoticeCallback
import X.StickerNoticeHandler
import X.StringHolder
import X.TabConfig
import X.TabFeature
import X.TabStage
import X.TabVisibilityGate
import X.TraceLogger
import X.ViewUtils
import X.ThemedContext
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.bottom.LighteningBottomTabComponent
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import java.util.concurrent.CancellationException

/**
 * The slots are public mutable fields. Their runtime types must match the casts made for the
 * chosen kind; a mismatch raises ClassCastException inside the runner's try block, so
 * ExceptionFilter decides whether it propagates.
 */
open class ARunnableS37S0300000_20_I1(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?,
    @JvmField val kind: Int
) : Runnable {

    companion object {
        @JvmStatic
        fun runAddBottomTab(task: ARunnableS37S0300000_20_I1) {
            // endSection comes after the try/catch, so it runs only when the task finishes or its
            // throwable is suppressed; a rethrown throwable leaves before it.
            TraceLogger.beginSection("FTCRecordBottomTabComponent@8364.addBottomTab\$1\$3\$1\$2")
            try {
                // Passes true as the last flag, while the two live-tab runners below pass false to
                // their variants.
                BottomTabHost.changeToDefaultTab(
                    task.primary as BottomTabHost?,
                    task.secondary as SceneHost?,
                    task.tertiary as TabConfig?,
                    true
                )
            } catch (thrown: Throwable) {
                // A throwable the filter does not suppress goes on to whoever runs this Runnable;
                // a suppressed one is dropped and tracing closes normally.
                if (!ExceptionFilter.shouldSuppress(thrown)) {
                    throw thrown
                }
            }
            TraceLogger.endSection("FTCRecordBottomTabComponent@8364.addBottomTab\$1\$3\$1\$2")
        }

        @JvmStatic
        fun runOldWarning(task: ARunnableS37S0300000_20_I1) {
            TraceLogger.beginSection("StickerNoticeHandler@eb24.oldWarning\$1\$1")
            // The notice is hidden before the callback runs, so the callback sees it already gone.
            // Primary and secondary must be non-null; the effect may be null.
            try {
                (task.primary as StickerNoticeHandler).diContainer.hideNotice()
                (task.secondary as StickerNoticeCallback).onNotice(task.tertiary as EffectHolder3?)
            } catch (thrown: Throwable) {
                if (!ExceptionFilter.shouldSuppress(thrown)) {
                    throw thrown
                }
            }
            TraceLogger.endSection("StickerNoticeHandler@eb24.oldWarning\$1\$1")
        }

        @JvmStatic
        fun runInternalAddLiveBottomTab(task: ARunnableS37S0300000_20_I1) {
            TraceLogger.beginSection("LighteningBottomTabComponent@a454.internalAddLiveBottomTab\$1\$3\$2\$1")
            try {
                // Same tab reset as kind 0, but for the lightening component, with false and the
                // trailing 2 and null passed through unchanged.
                LighteningTabHelper.changeToDefaultTabDefault(
                    task.primary as LighteningBottomTabComponent?,
                    task.secondary as SceneHost?,
                    task.tertiary as TabConfig?,
                    false,
                    2,
                    null
                )
            } catch (thrown: Throwable) {
                if (!ExceptionFilter.shouldSuppress(thrown)) {
                    throw thrown
                }
            }
            TraceLogger.endSection("LighteningBottomTabComponent@a454.internalAddLiveBottomTab\$1\$3\$2\$1")
        }

        @JvmStatic
        fun runAddLiveBottomTab(task: ARunnableS37S0300000_20_I1) {
            TraceLogger.beginSection("RecordBottomTabComponent@ae2c.addLiveBottomTab\$1\$3\$1\$2")
            try {
                // Same call shape as kind 2, sent to RecordComponent's defaulted variant.
                RecordComponent.`changeToDefaultTab$default`(
                    task.primary as RecordComponent?,
                    task.secondary as SceneHost?,
                    task.tertiary as TabConfig?,
                    false,
                    2,
                    null
                )
            } catch (thrown: Throwable) {
                if (!ExceptionFilter.shouldSuppress(thrown)) {
                    throw thrown
                }
            }
            TraceLogger.endSection("RecordBottomTabComponent@ae2c.addLiveBottomTab\$1\$3\$1\$2")
        }

        @JvmStatic
        fun runDownload(task: ARunnableS37S0300000_20_I1) {
            TraceLogger.beginSection("DownloadStickerAndHintIconCombiner@4b5.download\$runnable\$1")
            // The helper in primary must be non-null; the effect and the callback are passed on
            // even when null.
            try {
                (task.primary as DownloadStickerHelper).downloadEffect(
                    task.secondary as Effect?,
                    task.tertiary as DownloadCallback2?
                )
            } catch (thrown: Throwable) {
                if (!ExceptionFilter.shouldSuppress(thrown)) {
                    throw thrown
                }
            }
            TraceLogger.endSection("DownloadStickerAndHintIconCombiner@4b5.download\$runnable\$1")
        }

        @JvmStatic
        fun runSendRdMallNative(task: ARunnableS37S0300000_20_I1) {
            TraceLogger.beginSection("MallNativeCommonTrackKt@2c9.sendRdTiktokecMallNative\$1")
            try {
                task.reportEvent()
            } catch (thrown: Throwable) {
                if (!ExceptionFilter.shouldSuppress(thrown)) {
                    throw thrown
                }
            }
            TraceLogger.endSection("MallNativeCommonTrackKt@2c9.sendRdTiktokecMallNative\$1")
        }

        @JvmStatic
        fun runTryShowLandingCreateTooltip(task: ARunnableS37S0300000_20_I1) {
            TraceLogger.beginSection("EditorTabModule@a6e1.tryShowLandingCreateTooltip\$1")
            try {
                task.tryShowLandingCreateTooltip()
            } catch (thrown: Throwable) {
                if (!ExceptionFilter.shouldSuppress(thrown)) {
                    throw thrown
                }
            }
            TraceLogger.endSection("EditorTabModule@a6e1.tryShowLandingCreateTooltip\$1")
        }

        @JvmStatic
        fun runShowSquareLoadingUI(task: ARunnableS37S0300000_20_I1) {
            TraceLogger.beginSection("MusicDetailAwemeListFragment@91bc.showSquareLoadingUI\$1")
            try {
                task.showSquareLoadingUI()
            } catch (thrown: Throwable) {
                if (!ExceptionFilter.shouldSuppress(thrown)) {
                    throw thrown
                }
            }
            TraceLogger.endSection("MusicDetailAwemeListFragment@91bc.showSquareLoadingUI\$1")
        }

        @JvmStatic
        fun runAddToNewParent(task: ARunnableS37S0300000_20_I1) {
            TraceLogger.beginSection("BottomTabWidgetManager@2038.addToNewParent\$1")
            try {
                task.addToNewParent()
            } catch (thrown: Throwable) {
                if (!ExceptionFilter.shouldSuppress(thrown)) {
                    throw thrown
                }
            }
            TraceLogger.endSection("BottomTabWidgetManager@2038.addToNewParent\$1")
        }
    }

    /**
     * Reads the entry source from primary, which must be non-null, and an optional tab name from
     * secondary; a null secondary gives a null tab name. The extra map in tertiary may also be
     * null.
     */
    fun reportEvent() {
        var enterFrom = (primary as StringHolder).getValue()
        var tabName = (secondary as OptionalString2?)?.getValue()
        var extraInfo = tertiary as Map<String, Any>?
        if (FeatureFlags14.isDebug()) {
            MallTrackSender.sendEvent(enterFrom, tabName, extraInfo)
            Result2.constructor_impl(Unit)
        } else {
            // Without the flag, failures other than cancellation are logged and wrapped as a failed result
            try {
                MallTrackSender.sendEvent(enterFrom, tabName, extraInfo)
                Result2.constructor_impl(Unit)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it is never logged or wrapped as an ordinary
                // failure.
                throw e
            } catch (th: Throwable) {
                Logger5.logException(th)
                Result2.constructor_impl(ResultFailure(th))
            }
        }
    }

    /**
     * Shows the layout in primary, places it 80 dp below the header of the fragment in secondary,
     * makes it 48 dp tall, then starts the LoadingView in tertiary.
     */
    fun showSquareLoadingUI() {
        var squareBottomLayout = primary as RelativeLayout
        // 0 is View.VISIBLE.
        ViewUtils.setVisibility(squareBottomLayout, 0)
        // The header height is read at this moment; before the header has been laid out, Android
        // reports 0.
        var only_head_height = (secondary as MusicDetailAwemeListFragment).headLayout.getHeight()
        var layoutParams = (primary as RelativeLayout).getLayoutParams()
        var squareBottomLayoutParams: FrameLayout.LayoutParams?
        if (layoutParams is FrameLayout.LayoutParams) {
            squareBottomLayoutParams = layoutParams
            // If the header is 300 px tall and the 80 dp conversion gives 160 px, topMargin
            // becomes 460 px.
            squareBottomLayoutParams.topMargin = only_head_height + DimenUtils.toIntPx(DpConverter.dpToPx(80))
            squareBottomLayoutParams.height = DimenUtils.toIntPx(DpConverter.dpToPx(48))
        } else {
            // Layout params of any other type are left unchanged here, and null is handed to
            // setLayoutParams.
            squareBottomLayoutParams = null
        }
        squareBottomLayout = primary as RelativeLayout
        ViewUtils.setLayoutParams(squareBottomLayout, squareBottomLayoutParams)
        (tertiary as LoadingView).startLoading()
    }

    /**
     * Shows the landing-create guide bubble at most once. It returns silently if the anchor has no
     * parent, no activity is found, the CREATE_TAB_SHOOT test is off, the preference flag is
     * already set, the gate refuses the stage, or the lifecycle is not resumed.
     */
    fun tryShowLandingCreateTooltip() {
        var anchorView = primary as View
        var parent = anchorView.getParent()
        if (parent == null) {
            return
        }
        var activity: ThemedContext? = ActivityProvider6.INSTANCE.getActivity((primary as View).getContext())
        if (activity == null) {
            return
        }
        // The gate may be typed as null, but it is dereferenced with !! once the earlier guards
        // pass, so the caller must supply it.
        var indicatorComponent = secondary as TabVisibilityGate?
        var lifecycle: Lifecycle = (tertiary as EditorTabModule).getLifecycleOwner().lifecycle
        if (!AbTestHelper2.isEnabled(TabFeature.CREATE_TAB_SHOOT)) {
            return
        }
        var sp = SharedPrefs4.getInstance()
        if (sp.getBoolean("has_shown_landing_create_guide", false)) {
            return
        }
        var tab = TabStage.LANDING_CREATE
        if (!indicatorComponent!!.canShow(tab)) {
            return
        }
        // Requiring RESUMED keeps the bubble off a screen that is paused or going away.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        var anchorViewLocation = LocationUtils.getLocation(anchorView)
        var bubbleBuilder = PopupBuilder3(activity)
        bubbleBuilder.setText(2131830032)
        // The bubble is anchored at the view's on-screen location as returned by LocationUtils.
        bubbleBuilder.setAnchorLocation(anchorViewLocation.first, anchorViewLocation.second)
        var anchorPopupPosition = PopupPosition.TOP
        var popupConfig: PopupConfig = bubbleBuilder.config
        popupConfig.position = anchorPopupPosition
        // It stays 3000 ms, sits 12 dp from the anchor and dismisses itself.
        popupConfig.duration = 3000L
        var margin = DimenUtils.toIntPx(DpConverter.dpToPx(12))
        popupConfig = bubbleBuilder.config
        popupConfig.margin = margin
        popupConfig.autoDismiss = true
        var bubblePopup = bubbleBuilder.build()
        var shownPopup = indicatorComponent.shownPopup
        // The gate tracks one popup at a time, so any popup it already holds is dismissed before
        // the new one replaces it.
        if (shownPopup != null) {
            var second = shownPopup.second as PopupDialog?
            if (second != null) {
                second.dismiss()
            }
        }
        indicatorComponent.shownPopup = Pair<TabStage, PopupDialog>(tab, bubblePopup)
        // The dismiss listener receives the same gate that now records this popup.
        bubblePopup.setOnDismissListener(LandingCreateDismissListener(indicatorComponent))
        bubblePopup.show()
        sp = SharedPrefs4.getInstance()
        // The flag is written only after show() returns, so an exception earlier in this method
        // leaves the guide eligible to show again.
        sp.storeBoolean("has_shown_landing_create_guide", true)
    }

    /**
     * Moves the effect panel into the bottom-tab root and fades it in, but only when the panel's
     * config is enabled.
     */
    fun addToNewParent() {
        var effectPanelLayout = primary as EffectPanelHost
        if (!effectPanelLayout.panelState.config.enabled) {
            return
        }
        // The panel is detached first, because Android will not add a View that still has a parent
        // to another ViewGroup.
        effectPanelLayout.detachFromParent()
        var bottomTabRoot = secondary as ViewGroup
        effectPanelLayout = primary as EffectPanelHost
        var onAnimationEnd = tertiary as Function0<*>?
        var bottomTabContainer: View? = bottomTabRoot.getChildAt(0)
        // 4 is View.INVISIBLE: the first child keeps its layout space but is not drawn. Other
        // children are left unchanged.
        var bottomTabInvisible: Int = 4
        if (bottomTabContainer != null) {
            ViewUtils.applyVisibility(bottomTabInvisible, bottomTabContainer)
        }
        bottomTabRoot.addView(effectPanelLayout.getPanelView())
        bottomTabRoot.requestLayout()
        // Fades the panel's alpha from 0 to 1 over 150 ms.
        var animator = ObjectAnimator.ofFloat(effectPanelLayout.getPanelView(), "alpha", 0.0f, 1.0f)
        animator.setDuration(150L)
        animator.setInterpolator(InterpolatorFactory.getDefaultInterpolator())
        ViewUtils.startAnimator(animator)
        // The possibly null callback is wrapped in another Runnable with kind 142 and posted to
        // the root's message queue after the animator has started.
        HandlerHook.viewPost(bottomTabRoot, ARunnableS116S0100000_20_I1(onAnimationEnd, 142))
    }

    // Dispatches to the task selected by kind
    final override fun run() {
        // Kinds 0 to 8 select a runner; any other value returns without doing anything.
        var taskKind = kind
        when (taskKind) {
            0 -> runAddBottomTab(this)
            1 -> runOldWarning(this)
            2 -> runInternalAddLiveBottomTab(this)
            3 -> runAddLiveBottomTab(this)
            4 -> runDownload(this)
            5 -> runSendRdMallNative(this)
            6 -> runTryShowLandingCreateTooltip(this)
            7 -> runShowSquareLoadingUI(this)
            8 -> runAddToNewParent(this)
            else -> return
        }
    }

    /**
     * Yields the kind, an underscore and Object's default text, for example
     * "6_Y.ARunnableS37S0300000_20_I1@1b2c3d", so log lines show which task an instance carries.
     */
    override fun toString(): String {
        var sb = StringBuilder()
        sb.append(kind)
        sb.append("_")
        sb.append(super.toString())
        return sb.toString()
    }
}
