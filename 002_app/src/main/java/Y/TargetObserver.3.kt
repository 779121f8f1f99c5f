/*
 * Static handlers that each take a TargetObserver and a newly observed value, cast the observer's
 * target to one expected type, and push the value into it. Each handler serves one target type:
 * the upload and dock bar layout task, the record control and dock bar fragments, the exit
 * coordinator and dialog holder, the record UI, the green screen scene and logic component, and
 * the music cut presenter. The target field is the only state they share, so it must hold an
 * instance of the type a handler expects before that handler runs. Values are cast with unchecked
 * `as`, so a null or wrongly typed value throws wherever the cast is non-nullable.
 */
package Y

import app.ui.AddYoursUtils
import app.ui.AnimationEvent2
import kotlin.jvm.internal.BoundLambda22
import kotlin.jvm.internal.CapturedLambda5
import app.ui.ClipListState
import app.ui.CompletedState
import app.ui.ComponentBinder
import app.ui.ControlProgressChecker
import app.ui.DimenUtils
import app.ui.DmConfig
import app.ui.DockBarController
import app.ui.DockBarFragment
import app.ui.DockBarTouchListener
import app.ui.DpConverter
import app.ui.EditFeature
import kotlin.jvm.internal.EffectEditActions
import app.ui.EventFactory6
import app.ui.EventTriple
import app.ui.EventType14
import app.ui.ExposureCounter
import app.ui.FeatureFlags61
import app.ui.FeatureFlags91
import app.ui.GreenScreenLogicComponent
import app.ui.GuideEvent
import app.ui.LayoutTask
import app.ui.LoadingDialogLambda
import app.ui.PostUtils
import app.ui.PropModelHelper
import app.ui.RecordTimer
import app.ui.RecordUiComponent
import app.ui.RecordUiEvent
import app.ui.RemoveActivityConfigHolder
import app.ui.ServiceLocator5
import app.ui.ValueObserver
import app.ui.ViewAnimator
import app.ui.ViewGuards
import app.ui.ViewModelDelegates
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.bindItemVisibility
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.shortvideo.ShortVideoUtils
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.control.RecordControlFragment
import com.ss.android.ugc.gamora.recorder.exit.ExitCoordinator
import com.ss.android.ugc.gamora.recorder.exit.ExitDialogHolder
import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenScene
import com.ss.android.ugc.gamora.recorder.musiccut.MusicCutPresenter
import panel.core.StickerApiComponent

// Handlers that react to observed values by acting on the target held in this observer.
open class TargetObserver : ValueObserver<Any?> {

    /**
     * Read by every handler and cast to a different type per handler; a null or mismatched target
     * makes the cast throw, so the observer must be bound to the object its handler expects.
     */
    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun onRecordPermissionChanged(observer: TargetObserver, value: Any?) {
            // A null value throws here; false does nothing.
            if (value as Boolean) {
                val layout = observer.target as LayoutTask
                // Upload is hidden with 8, equal to View.GONE, only when the permission holder's
                // value is exactly true; a missing component, holder or value leaves visibility
                // unchanged.
                if (layout.getRecordPermissionApiComponent()?.getPermissionHolder()?.value == true) {
                    layout.setUploadVisibility(8)
                }
            }
        }

        @JvmStatic
        fun onClipListChanged(observer: TargetObserver, value: Any?) {
            // The new clip state may be null; it is read only when the hide condition below is
            // false.
            val state = value as ClipListState?
            val layout = observer.target as LayoutTask
            // This check wins over the clip state: when it is true, upload and effect are hidden
            // whatever the clips are.
            if (layout.needHideUploadAndEffect()) {
                layout.hideUploadAndEffect()
            } else if (state != null) {
                // Only a fully empty recording (no clips and zero total duration) can show upload;
                // any clip or any duration goes to the else branch.
                if (state.clips.isEmpty() && state.totalDuration == 0L) {
                    // Inner && binds tighter than ||, so this reads as empty video OR (not retake
                    // AND not editor pro AND not add-yours), and the remaining conditions must all
                    // hold too; a null record-enabled value throws on the Boolean cast.
                    if ((ShortVideoUtils.isEmptyVideo(layout.getShortVideoContext())
                                || !layout.getShortVideoContext().cameraComponentModel.isRetakeMode
                                && !layout.getShortVideoContext().cameraComponentModel.isEditorProRecordMode
                                && !AddYoursUtils.isAddYoursMode(layout.getShortVideoContext()))
                        && state.hasSegments
                        && !layout.getShortVideoContext().isPhotoMode
                        && !layout.getShortVideoContext().isPromotionMode
                        && layout.getRecordControlApi().observeRecordEnabled().value as Boolean
                        && !layout.getShortVideoContext().isDuetMode
                    ) {
                        // 0 equals View.VISIBLE. Example: no clips, duration 0, hasSegments true,
                        // normal camera, record enabled, not duet, photo or promotion mode, so
                        // upload is shown.
                        layout.setUploadVisibility(0)
                        return
                    }
                } else {
                    // Example: one clip with 500 ms makes this branch set 4, equal to
                    // View.INVISIBLE.
                    val visibility = layout.uploadVisibility.value
                    // A null visibility counts as different from 4, so the first update always
                    // writes and later repeats are skipped.
                    if (visibility == null || visibility != 4) {
                        layout.setUploadVisibility(4)
                        return
                    }
                }
            }
        }

        /**
         * The nullable Boolean is forwarded unchanged.
         */
        @JvmStatic
        fun onDockBarVisibilityChanged(observer: TargetObserver, value: Any?) {
            (observer.target as LayoutTask).showDockBar(value as Boolean?)
        }

        @JvmStatic
        fun onDockBarAlphaChanged(observer: TargetObserver, value: Any?) {
            // Alpha may be null and is passed on as is.
            val alpha = value as Float?
            val layout = observer.target as LayoutTask
            // `as` binds tighter than `==`, so a null volume state compares unequal to 1.0f.
            // Example: flag on and volume 0.5 means the alpha is ignored; flag off applies it
            // whatever the volume.
            if (!FeatureFlags91.isEnabled(layout.getDiContainer()) || layout.getPlanCUIApiComponent().getVolumeState().value as Float? == 1.0f) {
                ViewUtils.setViewAlpha(layout.getRecordDockBarScene().mView, alpha)
            }
        }

        /**
         * The observed value is ignored; the duration is read from the short video context
         * instead.
         */
        @JvmStatic
        fun onRecordDurationChanged(observer: TargetObserver, value: Any?) {
            val layout = observer.target as LayoutTask
            when {
                // The hide check comes first; upload is set to 8 only for a positive duration, and
                // a zero duration changes nothing.
                layout.needHideUploadAndEffect() -> layout.hideUploadAndEffect()
                layout.getShortVideoContext().getDurationMs() > 0L -> layout.setUploadVisibility(8)
            }
        }

        /**
         * The value is ignored; any emission runs the same branches as the flag handler below.
         */
        @JvmStatic
        fun onHideUploadRequested(observer: TargetObserver, value: Any?) {
            val layout = observer.target as LayoutTask
            when {
                // An empty video keeps its current upload visibility.
                ShortVideoUtils.isEmptyVideo(layout.getShortVideoContext()) -> return
                !layout.needHideUploadAndEffect() -> layout.setUploadVisibility(4)
                else -> layout.hideUploadAndEffect()
            }
        }

        /**
         * Same branches as the handler above, but only when the value is true; null throws.
         */
        @JvmStatic
        fun onHideUploadFlagChanged(observer: TargetObserver, value: Any?) {
            if (value as Boolean) {
                val layout = observer.target as LayoutTask
                when {
                    ShortVideoUtils.isEmptyVideo(layout.getShortVideoContext()) -> return
                    !layout.needHideUploadAndEffect() -> layout.setUploadVisibility(4)
                    else -> layout.hideUploadAndEffect()
                }
            }
        }

        @JvmStatic
        fun onRecordModeGuideChanged(observer: TargetObserver, value: Any?) {
            // The value must be a non-null GuideEvent.
            val guideEvent = value as GuideEvent
            val fragment = observer.target as RecordControlFragment
            // Entering or leaving duet mode rebinds the duet auto-apply listener.
            if (guideEvent.fromMode == "record_mode_duet" || guideEvent.toMode == "record_mode_duet") {
                fragment.bindDuetAutoApplyListener()
            }
            // The background is animated only when all four conditions hold: a nonzero action
            // code, not cancelled, album entrance allowed and duet record visible.
            if (guideEvent.actionCode != 0 && !guideEvent.isCancelled && fragment.canShowAlbumEntrance() && fragment.isDuetRecordVisible) {
                val view = fragment.getBackgroundView()
                ViewAnimator.animate(fragment.getCarrouselWidth(), 0L, 0L, view)
            }
        }

        /**
         * The panel index may be null.
         */
        @JvmStatic
        fun onControlPanelIndexChanged(observer: TargetObserver, value: Any?) {
            val panelIndex = value as Int?
            val fragment = observer.target as RecordControlFragment
            // Nothing happens only when the record is a photo record and the index is exactly 0.
            if (!ShortVideoUtils.isPhotoRecord(fragment.getShortVideoContext()) || panelIndex == null || panelIndex != 0) {
                // From album, the tab container is hidden and a null index stops here; a non-null
                // index continues to the effect binding below.
                if (fragment.getShortVideoContext().isFromAlbum) {
                    ViewUtils.setVisibility(View.INVISIBLE, fragment.getBottomTabContainer())
                    if (panelIndex == null) {
                        return
                    }
                } else {
                    // The panel index is passed directly as the visibility value, so an index of 0
                    // gives the same value as View.VISIBLE.
                    ViewUtils.setVisibility(panelIndex, fragment.getBottomTabContainer())
                }
                // Example: a video record with index 0 shows the tabs and then binds the effect
                // currently selected in the sticker panel.
                if (panelIndex == 0) {
                    // Any null in this chain leaves the effect null, and null is what gets bound.
                    val effectLiveData = (fragment.diContainer.resolve(null, StickerApiComponent::class.java) as StickerApiComponent?)?.getStickerPanel()?.getClickTracker()?.getEffectLiveData()
                    PropModelHelper.bindEffect(fragment.getShortVideoContext(), effectLiveData?.value as Effect?)
                }
            }
        }

        @JvmStatic
        fun onDockBarLayoutChanged(observer: TargetObserver, value: Any?) {
            // Picks the padding below: 15 dp on the new layout, 10 dp otherwise.
            val isNewLayout = FeatureFlags61.isNewLayout()
            // Only checks the type; a non-Boolean or null value throws before any layout change.
            value as Boolean
            // The bottom margin is the exposure count plus the fragment's own bottom offset.
            val margin = ExposureCounter.getCount() + (observer.target as DockBarFragment).bottomOffset
            val dockBar = observer.target as DockBarFragment
            val shortVideoComponentApi = dockBar.diContainer.resolve(null, ShortVideoComponentApi::class.java) as ShortVideoComponentApi?

            val padding = DimenUtils.toPx(if (isNewLayout) DpConverter.toDp(15) else DpConverter.toDp(10))
            // The cast requires FrameLayout params on the bottom view; the margin is written into
            // them and then assigned back after the guard check.
            val bottomLayoutParams = dockBar.bottomView.layoutParams as FrameLayout.LayoutParams
            bottomLayoutParams.bottomMargin = margin
            val bottomView = dockBar.bottomView
            ViewGuards.check(bottomView)
            bottomView.layoutParams = bottomLayoutParams

            // Without a cached config, only the plain margin-based value below is reported.
            val dmConfig = DmConfig.cachedConfig
            // -1 marks that no bottom padding was computed, so the plain margin is reported
            // instead.
            var bottomPadding = -1
            if (dmConfig != null) {
                val view = dockBar.bottomView
                // Compact configs use 37 dp as the base height; otherwise 0 dp.
                val maxHeight = DimenUtils.toPx(if (dmConfig.isCompact) DpConverter.toDp(37) else DpConverter.toDp(0))
                // The extra bottom margin is computed only on the new layout when no account is
                // logged in.
                if (FeatureFlags61.isNewLayout() && !ServiceLocator5.getInstance().getAccountService().isLoggedIn) {
                    val navBarHeight = DmConfig.getNavBarHeight()
                    // The navigation bar height is subtracted from the computed margin, and the
                    // result becomes the view's bottom margin.
                    bottomPadding = FeatureFlags61.calcMargin(maxHeight, view) - navBarHeight
                    val layoutParams = view.layoutParams
                    // Params without margin support cannot take the value, so the sentinel is
                    // restored and the plain margin is used.
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.topMargin = 0
                        layoutParams.bottomMargin = bottomPadding
                        ViewUtils.updateLayoutParams(view, layoutParams)
                    } else {
                        bottomPadding = -1
                    }
                }

                // The value is reported only when the control progress config passes the check.
                if (ControlProgressChecker.check(dockBar.getControlProgressConfig())) {
                    if (bottomPadding != -1) {
                        // Example: a bottom padding of 120 px and 30 px of padding report 150;
                        // when unset, margin plus padding is reported the same way.
                        shortVideoComponentApi?.setItemChecked(bottomPadding + padding, isNewLayout)
                    } else {
                        shortVideoComponentApi?.setItemChecked(margin + padding, isNewLayout)
                    }
                }
            } else {
                if (ControlProgressChecker.check(dockBar.getControlProgressConfig())) {
                    shortVideoComponentApi?.setItemChecked(margin + padding, isNewLayout)
                }
            }
        }

        @JvmStatic
        fun onPostTaskRequested(observer: TargetObserver, value: Any?) {
            // Only true posts; false does nothing and null throws.
            if (value as Boolean) {
                val delegates = observer.target as ViewModelDelegates
                // The runnable runs on the delegates' handler after 100 ms.
                PostUtils.postDelayed(delegates.handler, RunnableLambda(delegates, 12), 100L)
            }
        }

        @JvmStatic
        fun onDockBarPanelIndexChanged(observer: TargetObserver, value: Any?) {
            val panelIndex = value as Int?
            val fragment = observer.target as DockBarFragment
            // As in the control panel handler, a photo record with index 0 is skipped.
            if (!ShortVideoUtils.isPhotoRecord(fragment.getShortVideoContext()) || panelIndex == null || panelIndex != 0) {
                // Unlike the control panel handler, album mode always stops after hiding the tabs,
                // whatever the index.
                if (fragment.getShortVideoContext().isFromAlbum) {
                    ViewUtils.setVisibility(View.INVISIBLE, fragment.tabContainer)
                    return
                }
                // The effect is bound before the visibility is set, and the index, even null, is
                // passed as the visibility value.
                if (panelIndex != null && panelIndex == 0) {
                    val effectLiveData = (fragment.diContainer.resolve(null, StickerApiComponent::class.java) as StickerApiComponent?)?.getStickerPanel()?.getClickTracker()?.getEffectLiveData()
                    PropModelHelper.bindEffect(fragment.getShortVideoContext(), effectLiveData?.value as Effect?)
                }
                ViewUtils.setVisibility(panelIndex, fragment.tabContainer)
            }
        }

        @JvmStatic
        fun onBottomViewReady(observer: TargetObserver, value: Any?) {
            val fragment = observer.target as DockBarFragment
            // The value is ignored; each call installs a new touch listener bound to the fragment.
            fragment.bottomView.setNoBlockTouchListener(DockBarTouchListener(fragment))
        }

        @JvmStatic
        fun onAlbumResult(observer: TargetObserver, value: Any?) {
            @Suppress("UNCHECKED_CAST")
            val result = value as EventTriple<Int, Any, Any?>
            // Only a first element equal to 3 acts: recording stops, any background video is
            // cleared, and a close-record event is sent.
            if (result.first.toInt() == 3) {
                (observer.target as DockBarFragment).getAlbumViewModelProvider().stopRecording()
                if ((observer.target as DockBarFragment).getShortVideoContext().cameraComponentModel.curBackgroundVideo != null) {
                    (observer.target as DockBarFragment).getRecordControlApi2()?.getBackgroundVideoApi()?.clearBackground()
                }
                (observer.target as DockBarFragment).getAlbumViewModelProvider()
                    .eventSender.send(EventFactory6.factory.create(EventType14.OPEN_CAMERA_BY_ALBUM_CLOSE_RECORD_DOCKER_BAR, null))
            }
        }

        @JvmStatic
        fun onDockBarModeGuideChanged(observer: TargetObserver, value: Any?) {
            val guideEvent = value as GuideEvent
            // Duet transitions in either direction refresh the duet effect listener, as in the
            // record control handler.
            if (guideEvent.fromMode == "record_mode_duet" || guideEvent.toMode == "record_mode_duet") {
                (observer.target as DockBarFragment).updateDuetEffectListener()
            }
        }

        @JvmStatic
        fun onExpandChanged(observer: TargetObserver, value: Any?) {
            (observer.target as DockBarController).setExpanded(value as Boolean?)
        }

        @JvmStatic
        fun onRecordTimestampTrigger(observer: TargetObserver, value: Any?) {
            // Only true records the current wall-clock time; false does nothing.
            if (value as Boolean) {
                (observer.target as RecordTimer).timestamp = System.currentTimeMillis()
            }
        }

        @JvmStatic
        fun onExitAnimationEvent(observer: TargetObserver, value: Any?) {
            val event = value as AnimationEvent2
            // Visible emits the pair (0.0, 1.0); hidden emits the same two numbers swapped.
            if (event.isVisible) {
                (observer.target as ExitCoordinator).animationSubject.emit(Pair(0.0f, 1.0f))
            } else {
                (observer.target as ExitCoordinator).animationSubject.emit(Pair(1.0f, 0.0f))
            }
        }

        @JvmStatic
        fun onExitEnabledChanged(observer: TargetObserver, value: Any?) {
            // Null throws on the cast; otherwise the flag is forwarded.
            if (value as Boolean) {
                (observer.target as ExitCoordinator).setExitEnabled(true)
            } else {
                (observer.target as ExitCoordinator).setExitEnabled(false)
            }
        }

        @JvmStatic
        fun onExitEnabledRequested(observer: TargetObserver, value: Any?) {
            val isEnable = value as Boolean?
            val exit = observer.target as ExitCoordinator
            // An active plan C UI forces exit off, whatever the value; otherwise the value,
            // including null, is forwarded.
            if (exit.getPlanCUIApiComponent().isPlanCuiActive()) {
                exit.setExitEnabled(false)
            } else {
                exit.setExitEnabled(isEnable)
            }
        }

        /**
         * The nullable Long is assigned directly.
         */
        @JvmStatic
        fun onExitTimeChanged(observer: TargetObserver, value: Any?) {
            (observer.target as ExitCoordinator).exitTime = value as Long?
        }

        @JvmStatic
        fun onRecordUiFlagChanged(observer: TargetObserver, value: Any?) {
            // The flag is inverted: true disables the action and false enables it.
            val flag = value as Boolean
            (observer.target as RecordUiComponent).setActionEnabled(!flag)
        }

        @JvmStatic
        fun onCloseIconDrawableChanged(observer: TargetObserver, value: Any?) {
            // A null drawable keeps the current icon image.
            val drawable = value as Drawable?
            if (drawable != null) {
                (observer.target as ExitDialogHolder).closeIcon.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        fun onCloseIconAlphaChanged(observer: TargetObserver, value: Any?) {
            // A null pair does nothing; both entries must be Numbers or the casts throw.
            val pair = value as Pair<*, *>?
            if (pair != null) {
                (observer.target as ExitDialogHolder).closeIcon.apply {
                    // The icon is made visible before the fade, so the animation is seen even if
                    // it was hidden.
                    ViewVisibility.show(this)
                    // Example: (0.0, 1.0) fades the icon in over 150 ms; (1.0, 0.0) fades it out.
                    AlphaAnimation((pair.first as Number).toFloat(), (pair.second as Number).toFloat()).apply {
                        duration = 150
                    }.let {
                        (observer.target as ExitDialogHolder).closeIcon.startAnimation(it)
                    }
                }
            }
        }

        @JvmStatic
        fun onCloseIconBound(observer: TargetObserver, value: Any?) {
            // Only the first element is used; the second is ignored.
            @Suppress("UNCHECKED_CAST")
            val first = (value as Pair<Int, Int>).first
            val holder = observer.target as ExitDialogHolder
            // The binder's bind function receives the close icon and that first value.
            holder.imageBinder.bind.invoke(holder.closeIcon, first)
        }

        @JvmStatic
        fun onGreenScreenEffectSelected(observer: TargetObserver, value: Any?) {
            // The pair must be non-null with a Boolean first and an Effect second.
            @Suppress("UNCHECKED_CAST")
            val pair = value as Pair<Boolean, Effect>
            (observer.target as GreenScreenScene).apply {
                if (pair.first) {
                    // true removes the effect from the selection and false adds it; adding casts
                    // the set to ConcurrentHashSet.
                    selectedEffects.remove(pair.second)
                } else {
                    (selectedEffects as ConcurrentHashSet<Effect>).add(pair.second)
                }
                // The speed controller gets the set's emptiness for the green screen item.
                // Example: adding one effect to an empty set passes false.
                getToolbarApi()?.getSpeedController()?.bindItemVisibility(EditFeature.GREEN_SCREEN, selectedEffects.isEmpty())
            }
        }

        @JvmStatic
        fun onGreenScreenLoadingChanged(observer: TargetObserver, value: Any?) {
            // Only true with no applied camera green screen shows the loading dialog; false, or
            // true with it already applied, dismisses any existing dialog.
            if (value as Boolean) {
                val greenScreenCoreApi = (observer.target as GreenScreenScene).getGreenScreenCoreApi2()
                if (greenScreenCoreApi == null || !greenScreenCoreApi.isCameraGreenScreenApplied()) {
                    // The current time is captured and handed to the dialog's lambda.
                    val time = System.currentTimeMillis()
                    (observer.target as GreenScreenScene).apply {
                        // Each show creates a new dialog and stores it in loadingDialog before
                        // showing it.
                        loadingDialog = createLoadingDialog(LoadingDialogLambda(time, this, 1))
                    }
                    (observer.target as GreenScreenScene).loadingDialog?.show()
                    // Returning skips the dismiss below.
                    return
                }
            }
            (observer.target as GreenScreenScene).loadingDialog?.dismiss()
        }

        /**
         * The binder receives two arrays and two lambdas bound to the scene.
         */
        @JvmStatic
        fun onGreenScreenSceneBinder(observer: TargetObserver, value: Any?) {
            (value as ComponentBinder).bind(
                EffectEditActions.getArr(219),
                EffectEditActions.getArr(220),
                CapturedLambda5(observer.target as GreenScreenScene, 401),
                BoundLambda22(observer.target as GreenScreenScene, 71)
            )
        }

        @JvmStatic
        fun onGreenScreenComponentEnabled(observer: TargetObserver, value: Any?) {
            // Only true enables the component; false leaves it as it is, and null throws.
            if (value as Boolean) {
                (observer.target as GreenScreenLogicComponent).enabled = true
                // The state refresh runs only when lazyLoadComponentV2 is off in the default
                // config.
                if (!RemoveActivityConfigHolder.defaultConfig().lazyLoadComponentV2) {
                    (observer.target as GreenScreenLogicComponent).refreshState()
                }
            }
        }

        @JvmStatic
        fun onGreenScreenReady(observer: TargetObserver, value: Any?) {
            (observer.target as GreenScreenLogicComponent).apply {
                // ready is set first, and then the camera green screen is applied.
                ready = true
                applyCameraGreenScreen()
            }
        }

        /**
         * The value is ignored; each emission applies the camera green screen again.
         */
        @JvmStatic
        fun onGreenScreenApply(observer: TargetObserver, value: Any?) {
            (observer.target as GreenScreenLogicComponent).applyCameraGreenScreen()
        }

        /**
         * The nullable Boolean is forwarded unchanged.
         */
        @JvmStatic
        fun onMediaSwitchChanged(observer: TargetObserver, value: Any?) {
            (observer.target as GreenScreenLogicComponent).sendMediaSwitchMessage(value as Boolean?)
        }

        @JvmStatic
        fun onRecordUiEvent(observer: TargetObserver, value: Any?) {
            // Only a CompletedState triggers a new RecordUiEvent; other values are ignored.
            if (value is CompletedState) {
                (observer.target as RecordUiComponent).handleEvent(RecordUiEvent())
            }
        }

        /**
         * The binder receives four lambdas, all bound to the same logic component.
         */
        @JvmStatic
        fun onGreenScreenLogicBinder(observer: TargetObserver, value: Any?) {
            (value as ComponentBinder).bind(
                CapturedLambda5(observer.target as GreenScreenLogicComponent, 402),
                CapturedLambda5(observer.target as GreenScreenLogicComponent, 403),
                CapturedLambda5(observer.target as GreenScreenLogicComponent, 404),
                BoundLambda22(observer.target as GreenScreenLogicComponent, 72)
            )
        }

        @JvmStatic
        fun onCutVisibleChanged(observer: TargetObserver, value: Any?) {
            // A null value is ignored; any other value is forwarded.
            value as Boolean?
            value?.let { (observer.target as MusicCutPresenter).setCutVisible(it) }
        }
    }
}
