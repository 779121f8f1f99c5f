/*
 * Routes values from observed sources into UI and recording objects, with one static handler per
 * kind of event. Each handler takes the observer and the new value, casts the observer's `target`
 * to the single type it expects, and calls that object. The types include the panel presenter, the
 * speed task, the capture task, the split-shoot scene and the AIGC controller. `target` is the
 * only state the handlers share, and it must be set to the matching type before a handler runs, or
 * the unchecked `as` casts throw ClassCastException. Most handlers also cast `value` without
 * checking it, so a null or mismatched value throws too.
 */
package lambdas

import android.text.TextUtils
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.scene.Scene
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.gamora.recorder.speed.SpeedSetupTask
import com.ss.android.ugc.gamora.recorder.splitshoot.SplitShootScene
import kdl.TabItemView
import kotlin.jvm.internal.AwS523S0100000_20_I1
import online.lihon.tiktok.R
import org.json.JSONObject
import app.ui.ActionEvent8
import app.ui.ActivityResolver
import app.ui.AigcEventDispatcher
import app.ui.AigcRecordingController
import app.ui.CaptureTask
import app.ui.ClipListState
import app.ui.DebugFlags22
import app.ui.DensityUtils6
import shared.DimenUtils
import app.ui.DpConverter
import app.ui.EditorTabType
import app.ui.EffectChangeEvent
import app.ui.EffectExtraParser
import app.ui.EffectFilter
import app.ui.EffectMessageException
import app.ui.EventLiveData2
import app.ui.ExperimentUtils
import app.ui.ExposureCounter
import app.ui.FeatureFlags61
import app.ui.FeatureState
import app.ui.ListUtils3
import app.ui.LoadState15
import app.ui.LogTags
import app.ui.Logger11
import shared.LoginPromptPresenter
import app.ui.ModeChangeEvent
import shared.PanelLauncher
import app.ui.PanelPresenter2
import app.ui.PermissionUtils3
import app.ui.RecordModeState
import app.ui.RecordModeUtils
import shared.RecordSources
import shared.RecordingStatus
import app.ui.ReportUtils
import app.ui.Resource3
import app.ui.SaveModelImpl
import app.ui.SceneContextHelper
import app.ui.ServiceLocator5
import app.ui.ShootModeHelper
import app.ui.StringUtils4
import app.ui.TabStateModel
import app.ui.ValueObserver
import shared.ViewUtils
import shared.ViewUtils2
import app.ui.ViewVisibility

/**
 * Holds one untyped receiver in `target` and is passed as the first argument to each companion
 * handler, so one instance serves whichever handler it was built for.
 */
class AdapterObserver : ValueObserver {

    /**
     * Receiver for every handler; one instance should be paired only with handlers that cast it to
     * the same type.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Works in two phases. The first runs whatever the status is: a non-empty categoryKey in
         * the data clears the presenter's category state. The second depends on status. On SUCCESS
         * it detaches this observer, opens the panel unless the experiment is on, and logs the
         * result. On ERROR it logs a failure. A null resource or any other status logs nothing.
         */
        @JvmStatic
        fun checkPanelModel(observer: AdapterObserver, value: Any?) {
            // A nullable cast, so a null value is allowed here and makes both phases skip.
            val resource = value as Resource3?
            var isEmpty = false
            if (resource != null) {
                val model = resource.data as PanelInfoModel?
                if (model != null) {
                    val presenter = observer.target as PanelPresenter2
                    val categoryEffectModel = model.categoryEffectModel
                    if (categoryEffectModel != null) {
                        val categoryKey = categoryEffectModel.categoryKey
                        // A null or zero-length key leaves the category state alone.
                        if (categoryKey != null && categoryKey.length != 0) {
                            presenter.clearCategoryState()
                        }
                    }
                }
            }
            if (resource != null && resource.status == LoadState15.SUCCESS) {
                val dataProvider = (observer.target as PanelPresenter2).getDataProvider()
                if (dataProvider != null) {
                    // Removes this observer from the object that getPanelInfo returns for these
                    // arguments; the `?.` tolerates a null return.
                    val data = dataProvider.getPanelInfo(null, false, true, false)
                    data?.removeObserver(observer)
                }
                if (!ExperimentUtils.INSTANCE.isEnabled()) {
                    val effectApi = (observer.target as PanelPresenter2).getEffectApi()
                    val event = effectApi?.getEventLiveData()
                    // Only an explicit true opens the panel now; a false or null value goes to the
                    // deferred callback instead.
                    if (event != null && event.value == true) {
                        PanelLauncher.open((observer.target as PanelPresenter2).panelContext, true)
                    } else {
                        // Open the panel later, once the presenter runs the callback
                        val presenter = observer.target as PanelPresenter2
                        presenter.callback = AwS523S0100000_20_I1(presenter, 58)
                    }
                }
                val model = resource.data as PanelInfoModel?
                if (model != null) {
                    val categoryList = model.categoryList
                    // Only a non-null, empty list counts as empty. A null list still logs success.
                    // For example, categoryList = [] logs false and null logs true.
                    if (categoryList != null && categoryList.isEmpty()) {
                        isEmpty = true
                    }
                }
                ReportUtils.INSTANCE.logLoadResult("prop_category", "", "", !isEmpty)
            } else if (resource?.status == LoadState15.ERROR) {
                // Errors always report failure, even if data was loaded earlier.
                ReportUtils.INSTANCE.logLoadResult("prop_category", "", "", false)
            }
        }

        /**
         * Ignores `value`; any emission hides the panel.
         */
        @JvmStatic
        fun hideSpeedPanel(observer: AdapterObserver, value: Any?) {
            (observer.target as SpeedSetupTask).setSpeedPanelVisible(false)
        }

        /**
         * `value` must be a non-null Boolean. For true, a missing or collapsed spec state gives an
         * offset of -28dp and an expanded one gives -54dp. For false, only an expanded state moves
         * the panel, to -20dp; otherwise the offset stays as it was.
         */
        @JvmStatic
        fun adjustSpeedPanelOffset(observer: AdapterObserver, value: Any?) {
            if (value as Boolean) {
                val specState = (observer.target as SpeedSetupTask).getSpecState()
                if (specState == null || !specState.isExpanded()) {
                    (observer.target as SpeedSetupTask).setOffsetY(-DensityUtils6.dpToPx(28.0))
                    return
                }
                (observer.target as SpeedSetupTask).setOffsetY(-DensityUtils6.dpToPx(54.0))
            } else {
                val specState = (observer.target as SpeedSetupTask).getSpecState()
                if (specState != null && specState.isExpanded()) {
                    (observer.target as SpeedSetupTask).setOffsetY(-DensityUtils6.dpToPx(20.0))
                }
            }
        }

        /**
         * Runs the same steps and offsets as adjustSpeedPanelOffset, so a change to one should be
         * mirrored in the other.
         */
        @JvmStatic
        fun adjustSpeedPanelOffsetOnToggle(observer: AdapterObserver, value: Any?) {
            if (value as Boolean) {
                val specState = (observer.target as SpeedSetupTask).getSpecState()
                if (specState == null || !specState.isExpanded()) {
                    (observer.target as SpeedSetupTask).setOffsetY(-DensityUtils6.dpToPx(28.0))
                    return
                }
                (observer.target as SpeedSetupTask).setOffsetY(-DensityUtils6.dpToPx(54.0))
            } else {
                val specState = (observer.target as SpeedSetupTask).getSpecState()
                if (specState != null && specState.isExpanded()) {
                    (observer.target as SpeedSetupTask).setOffsetY(-DensityUtils6.dpToPx(20.0))
                }
            }
        }

        /**
         * Any non-null value shows the panel when speed is enabled; this handler never hides it.
         */
        @JvmStatic
        fun showSpeedPanelIfEnabled(observer: AdapterObserver, value: Any?) {
            if (value != null && (observer.target as SpeedSetupTask).isSpeedEnabled()) {
                (observer.target as SpeedSetupTask).setSpeedPanelVisible(true)
            }
        }

        @JvmStatic
        fun dismissSpeedPanel(observer: AdapterObserver, value: Any?) {
            (observer.target as SpeedSetupTask).setSpeedPanelVisible(false)
        }

        /**
         * Events whose isActive is false are ignored. Leaving story mode first resets the offset
         * to 0, and the new tag may then override it. For example, story to video gives offset 0,
         * and the panel is then shown if speed is enabled.
         */
        @JvmStatic
        fun onRecordModeChanged(observer: AdapterObserver, value: Any?) {
            val event = value as ActionEvent8
            if (event.isActive) {
                val previousTag = event.previousTag as CharSequence?
                val tag = event.tag as CharSequence?
                if (RecordModeUtils.isStoryMode(previousTag)) {
                    (observer.target as SpeedSetupTask).setOffsetY(0)
                }
                // Live, story and quick-lightning tags get an offset of minus the h8 dimension and
                // return before any visibility change.
                if (RecordModeUtils.isLiveMode(tag) || RecordModeUtils.isStoryMode(tag)
                    || TextUtils.equals(tag, EditorTabType.RECORD_LIGHTENING_QUICK.tag)
                ) {
                    val task = observer.target as SpeedSetupTask
                    task.setOffsetY(
                        -ActivityResolver.requireContext(task).resources.getDimensionPixelOffset(R.dimen.h8)
                    )
                    return
                }
                // Video shows the panel only when speed is enabled, and PHOTO_SHORT always hides
                // it. Other tags change the visibility in neither direction.
                if (RecordModeUtils.isVideoMode(tag)) {
                    if ((observer.target as SpeedSetupTask).isSpeedEnabled()) {
                        (observer.target as SpeedSetupTask).setSpeedPanelVisible(true)
                    }
                } else if (TextUtils.equals(tag, EditorTabType.PHOTO_SHORT.tag)) {
                    (observer.target as SpeedSetupTask).setSpeedPanelVisible(false)
                }
            }
        }

        /**
         * Only true acts; updateMargin is set before updateLayout is called, and false leaves both
         * untouched.
         */
        @JvmStatic
        fun adjustNavigationBarBg(observer: AdapterObserver, value: Any?) {
            if (value as Boolean) {
                val model = observer.target as SaveModelImpl
                model.updateMargin = true
                model.updateLayout()
            }
        }

        /**
         * Passes the whole event to scrollTab without checking it.
         */
        @JvmStatic
        fun switchTabByViewEvent(observer: AdapterObserver, value: Any?) {
            val event = value as ActionEvent8
            (observer.target as SaveModelImpl).scrollTab(event)
        }

        /**
         * Ignores `value` and passes 8, the same value that onClipListChanged passes when clips
         * exist.
         */
        @JvmStatic
        fun hideSplitShoot(observer: AdapterObserver, value: Any?) {
            (observer.target as CaptureTask).setSplitShootVisibility(8)
        }

        /**
         * While recording, a switch to a photo-mode tab only hides the tip and returns without
         * switching tabs. Otherwise it builds a TabStateModel from the event and switches to it.
         */
        @JvmStatic
        fun handleTabIndexChange(observer: AdapterObserver, value: Any?) {
            val event = value as ActionEvent8
            Logger11.log(LogTags.INFO, "SplitShootComponent", "on received tabIndexChangeEvent: $event")
            // The recording LiveData value is cast to a non-null Boolean, so a null value throws
            // here.
            if ((observer.target as CaptureTask).recordControlApi.isRecording().getValue() as Boolean) {
                if (EditorTabType.isPhotoMode(event.tag)) {
                    (observer.target as CaptureTask).getTipController().setTipVisible(false, 0, true)
                    return
                }
            }
            val task = observer.target as CaptureTask
            val state = TabStateModel(event.tabIndex)
            state.event = event
            state.tabConfig = task.resolveTabConfig(event)
            val tag = event.tag
            // A tag that is not a String becomes a null tagName.
            state.tagName = tag as? String
            task.switchTab(state, false, event.extra)
        }

        /**
         * Here `target` is a (Boolean) -> Unit. STARTED invokes it with false. IDLE invokes it
         * with true unless the status source is in EXCLUDED_SOURCES. Any other state does nothing.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRecordingStatusChanged(observer: AdapterObserver, value: Any?) {
            val status = value as RecordingStatus
            val state = status.state
            if (state == RecordModeState.STARTED) {
                (observer.target as (Boolean) -> Unit).invoke(false)
            } else if (state == RecordModeState.IDLE) {
                val list = RecordSources.EXCLUDED_SOURCES
                if (!ListUtils3.contains(status.source, list)) {
                    (observer.target as (Boolean) -> Unit).invoke(true)
                }
            }
        }

        /**
         * Writes "invalid_duration" to stopReason whenever the current effect's duration state
         * differs from that string. This includes the case where no presenter or effect exists,
         * because the state is then null. updateDurationLimit(true) runs in every case.
         */
        @JvmStatic
        fun onInvalidDuration(observer: AdapterObserver, value: Any?) {
            val presenter = (observer.target as CaptureTask).stickerPresenter
            val effect = presenter?.getEffectController()?.getCurrentEffect()
            val durationState = if (effect != null) EffectFilter.getDurationState(effect) else null
            if (durationState != "invalid_duration") {
                (observer.target as CaptureTask).stopReason = "invalid_duration"
            }
            (observer.target as CaptureTask).updateDurationLimit(true)
        }

        @JvmStatic
        fun onEffectChanged(observer: AdapterObserver, value: Any?) {
            val event = value as EffectChangeEvent
            val effect = event.current
            // Reacts only to a non-null effect that differs from previous by equals.
            if (effect != null && effect != event.previous) {
                // A suppressed presenter swallows exactly one change: the flag is cleared and this
                // effect is not applied, so the next change is applied.
                if (!(observer.target as CaptureTask).stickerPresenter.isSuppressed()) {
                    (observer.target as CaptureTask).applyEffect(event.current)
                    return
                }
                (observer.target as CaptureTask).stickerPresenter.setSuppressed(false)
            }
        }

        /**
         * A null state or null segments list does nothing. Visibility 0 is considered only when
         * segments are empty and duration is exactly 0L. Any other state passes 8, provided split
         * shoot is enabled. For example, segments [] with duration 500 takes the else branch and
         * passes 8.
         */
        @JvmStatic
        fun onClipListChanged(observer: AdapterObserver, value: Any?) {
            val state = value as ClipListState?
            if (state != null) {
                val segments = state.segments
                if (segments != null) {
                    if (segments.isEmpty() && state.duration == 0L) {
                        // The non-retake check and canShow must both hold before any other check
                        // runs.
                        if (!(observer.target as CaptureTask).shortVideoContext.cameraComponentModel.isRetakeMode
                            && state.canShow
                        ) {
                            val task = observer.target as CaptureTask
                            if (task.splitShootEnabled) {
                                // A null count passes this check, and only a count of exactly 0
                                // blocks it. React and duet modes also block it.
                                val count = task.recordedSegmentCount.getValue() as Int?
                                if ((count == null || count != 0)
                                    && !(observer.target as CaptureTask).shortVideoContext.isReactMode()
                                    && !(observer.target as CaptureTask).shortVideoContext.isDuetMode
                                ) {
                                    (observer.target as CaptureTask).setSplitShootVisibility(0)
                                }
                            }
                        }
                    } else {
                        val task = observer.target as CaptureTask
                        if (task.splitShootEnabled) {
                            task.setSplitShootVisibility(8)
                        }
                    }
                }
            }
        }

        /**
         * `value` must be a non-null Boolean. Start and end both pass the task's current tab key.
         */
        @JvmStatic
        fun isInTouching(observer: AdapterObserver, value: Any?) {
            val touching = value as Boolean
            Logger11.log(LogTags.INFO, "SplitShootComponent", "Sub tab is in touching state: $touching")
            if (touching) {
                (observer.target as CaptureTask).planCUIApiComponent
                    .onSubTabTouchStart((observer.target as CaptureTask).getTabKey())
                return
            }
            (observer.target as CaptureTask).planCUIApiComponent
                .onSubTabTouchEnd((observer.target as CaptureTask).getTabKey())
        }

        /**
         * Forwards `value` unchanged; emptyCallbacks must be an EventLiveData2, or the cast
         * throws.
         */
        @JvmStatic
        fun onNoResourceMsg(observer: AdapterObserver, value: Any?) {
            ((observer.target as CaptureTask).emptyCallbacks as EventLiveData2).emit(value)
        }

        /**
         * A null event is ignored. Any tag not equal to LIGHTNING_TAG posts the scene runnable on
         * the main handler after 300 ms.
         */
        @JvmStatic
        fun showReverseSwitch(observer: AdapterObserver, value: Any?) {
            val event = value as ActionEvent8?
            if (event != null) {
                val tag = event.tag
                if (tag != ShootModeHelper.LIGHTNING_TAG) {
                    val scene = observer.target as SplitShootScene
                    scene.mainHandler.postDelayed(SceneRunnable(scene, 63), 300L)
                }
            }
        }

        /**
         * Applies the Int visibility to tabHost, then highlights the current tab when the value is
         * 0. The runnable is posted to the tab host after every call, whatever the value.
         */
        @JvmStatic
        fun updateTabVisibility(observer: AdapterObserver, value: Any?) {
            val visibility = value as Int?
            val host = (observer.target as SplitShootScene).tabHost
            ViewUtils.setVisibility(host, visibility)
            if (visibility!! == 0) {
                val scene = observer.target as SplitShootScene
                scene.highlightTab(scene.tabHost!!.currentIndex)
            }
            val splitScene = observer.target as SplitShootScene
            HandlerHook.viewPost(splitScene.tabHost, SceneRunnable(splitScene, 64))
        }

        /**
         * Ignores `value`. The offset is ExposureCounter.count() plus baseOffset, with round(3dp)
         * added when the debug margin flag is on. With the feature flag, the margin is dip2Px(100)
         * + offset + round(5dp) - round(10dp); without it, dip2Px(100) + offset + dip2Px(-12.5).
         * If each helper scales by 2 and the offset is 40, that gives 230 with the flag and 215
         * without.
         */
        @JvmStatic
        fun setTabExposureVisibility(observer: AdapterObserver, value: Any?) {
            var offset = ExposureCounter.count() + (observer.target as SplitShootScene).baseOffset
            if (DebugFlags22.extraMarginEnabled.value as Boolean) {
                offset += DimenUtils.roundToInt(DpConverter.dpToPx(3))
            }
            val layoutParams = (observer.target as SplitShootScene).tabHost!!.layoutParams as FrameLayout.LayoutParams
            val scene = observer.target as SplitShootScene
            // Bottom margin of the tab host
            layoutParams.bottomMargin = if (FeatureFlags61.isEnabled()) {
                ViewVisibility.dip2Px(100.0f, scene.mActivity).toInt() + offset +
                    DimenUtils.roundToInt(DpConverter.dpToPx(5)) - DimenUtils.roundToInt(DpConverter.dpToPx(10))
            } else {
                ViewVisibility.dip2Px(100.0f, scene.mActivity).toInt() + offset +
                    ViewVisibility.dip2Px(-12.5f, scene.mActivity).toInt()
            }
            val tabHost = scene.tabHost
            ViewUtils2.ensureNotNull(tabHost)
            // The changed params are assigned back so the view takes the new margin.
            tabHost!!.layoutParams = layoutParams
            val offsetScene = observer.target as SplitShootScene
            // The offset is stored without the 100dp base, and the scene context is refreshed only
            // after the layout update.
            offsetScene.tabBottomOffset = offset
            SceneContextHelper.refresh(offsetScene.requireSceneContext())
            val postScene = observer.target as SplitShootScene
            HandlerHook.viewPost(postScene.tabHost, SceneRunnable(postScene, 65))
        }

        /**
         * Ignores `value`. Walks the container's children by index; at the child whose index
         * equals the host's currentIndex, it posts a TabTextRunnable for that TabItemView's text
         * view. Children that are not TabItemView are skipped, but they still count toward the
         * index.
         */
        @JvmStatic
        fun decorateTabView(observer: AdapterObserver, value: Any?) {
            val container = (observer.target as SplitShootScene).tabContainer
            val childCount = container!!.childCount
            for (index in 0 until childCount) {
                val group = (observer.target as SplitShootScene).tabContainer
                val child = group!!.getChildAt(index)
                if (child is TabItemView) {
                    val textView = child.textView
                    if (textView != null) {
                        val scene = observer.target as SplitShootScene
                        if (scene.tabHost!!.currentIndex == index) {
                            HandlerHook.viewPost(textView, TabTextRunnable(scene, textView, 19))
                        }
                    }
                }
            }
        }

        /**
         * `value` must be a non-null Int. It is applied to the scene's root view only if that view
         * exists, but the runnable is posted either way.
         */
        @JvmStatic
        fun setTabContainerHidden(observer: AdapterObserver, value: Any?) {
            val visibility = value as Int
            val scene: Scene = observer.target as SplitShootScene
            val rootView = scene.mView
            if (rootView != null) {
                ViewUtils.applyVisibility(rootView, visibility)
            }
            val splitScene = observer.target as SplitShootScene
            HandlerHook.viewPost(splitScene.tabHost, SceneRunnable(splitScene, 66))
        }

        /**
         * Acts only when no account is logged in; with an account logged in, neither showPrompt
         * nor hidePrompt runs.
         */
        @JvmStatic
        fun onLoginPromptChanged(observer: AdapterObserver, value: Any?) {
            val show = value as Boolean
            if (!ServiceLocator5.get().accountService.isLoggedIn()) {
                if (!show) {
                    (observer.target as LoginPromptPresenter).hidePrompt()
                    return
                }
                (observer.target as LoginPromptPresenter).showPrompt()
            }
        }

        @JvmStatic
        fun onPermissionDialogDismissed(observer: AdapterObserver, value: Any?) {
            // Only a Boolean false proceeds; true and null do nothing, and both CAMERA and
            // RECORD_AUDIO must already be granted.
            if (value == false) {
                if (PermissionUtils3.hasPermissions(
                        arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                    )
                ) {
                    (observer.target as SplitShootScene).onPermissionsGranted()
                }
            }
        }

        @JvmStatic
        fun onCameraDialogDismissed(observer: AdapterObserver, value: Any?) {
            // The same false check as the handler above, but only CAMERA is required.
            if (value == false && PermissionUtils3.hasPermissions(arrayOf("android.permission.CAMERA"))) {
                (observer.target as SplitShootScene).onCameraPermissionGranted()
            }
        }

        /**
         * Acts only when the id passes StringUtils4.isValid. It picks a dispatcher and sends it a
         * mode-change event, marks an image as requested, then passes the effect's image key
         * together with the id to resultHandler.
         */
        @JvmStatic
        fun getResourceType(observer: AdapterObserver, value: Any?) {
            val rid = value as String?
            if (StringUtils4.isValid(rid)) {
                val controller = observer.target as AigcRecordingController
                val dispatcher: AigcEventDispatcher
                // A negative sessionId uses the shared default dispatcher. Otherwise a per-session
                // dispatcher is created once, cached on the controller, and reused by later calls.
                if (controller.sessionId < 0) {
                    dispatcher = controller.defaultDispatcher.value as AigcEventDispatcher
                } else {
                    var current = controller.sessionDispatcher
                    if (current == null) {
                        current = AigcEventDispatcher()
                        controller.sessionDispatcher = current
                    }
                    dispatcher = current
                }
                dispatcher.onEvent(ModeChangeEvent(FeatureState(true)))
                val requestController = observer.target as AigcRecordingController
                requestController.imageRequested = true
                val handler = requestController.resultHandler
                val effect = requestController.currentEffect
                val extra: JSONObject? = EffectExtraParser.parseExtra(effect)
                // Image key from the effect's "pl" payload, empty when missing
                val imageKey: String = if (extra != null) {
                    try {
                        val payload = extra.optJSONObject("pl")
                        // org.json's optString returns "" for a missing key, so either a missing
                        // payload or a missing imgK ends as an empty key.
                        payload?.optString("imgK") ?: ""
                    } catch (e: EffectMessageException) {
                        ""
                    }
                } else {
                    ""
                }
                handler.handle(imageKey, rid)
            }
        }
    }
}
