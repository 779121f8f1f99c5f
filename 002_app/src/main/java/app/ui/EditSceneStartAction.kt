/*
 * Starts the edit root scene as a no-argument callback. If the scene has no activity it logs an
 * error and stops. Otherwise it posts editor-state work, tidies the navigation stack, then starts
 * the player, filters, auto-cut, audio, captions and toasts. Most component steps take one of two
 * paths. When lazy component mode is off and ModelChecks.shouldDeferComponents is false, the
 * component is looked up in the logic or activity container and used at once; otherwise an onReady
 * callback is registered on that container's EventBus2. Event streams are observed with the scene
 * passed as owner, and the method ends by marking the frame available and recording the first
 * frame time.
 */
package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObserverS184S0200000_23_I1
import Y.AObserverS202S0100000_14_I1
import Y.AObserverS208S0100000_20_I1
import Y.AObserverS211S0100000_23_I1
import Y.ARunnableS119S0100000_23_I1
import Y.ARunnableS74S0200000_23_I1

import com.bytedance.als.FeatureAlsLogicContainer
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.services.editeffect.EffectAnchorServiceImpl
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.EditModelExt

import kotlin.jvm.internal.AwS190S0000000_23_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

/**
 * Holds the root scene to start. invoke reads and writes that scene's cache fields
 * (cachedStartValue, cachedContextViewModel), and the requireNotNull and !! calls on editModel
 * throw if the model is not set.
 */
class EditSceneStartAction(val scene: EditRootScene) : Function0<Unit> {
	override fun invoke() {
		// Without an activity nothing can be set up, so the error records the scene state and
		// lifecycle state, and the whole start is skipped.
		if (scene.mActivity == null) {
			ErrorLogger.report(StateDispatchError("LiveData lifecycle dispatch error, currentSceneState = ${scene.mState.getName()}, currentSceneLifecycleState=${scene.lifecycle.currentState}"))
			return
		}
		// Editor-state work runs only when a current editor state exists. The return@let
		// statements below leave this block only, not invoke.
		val editorState = scene.currentEditorState
		editorState?.let { state ->
			val rootScene = scene
			val editModel = rootScene.editModel
			requireNotNull(editModel)
			// An album edit return skips the posted editor-state task entirely.
			if (editModel.creativeModel.initialModel.dmCameraModel.albumEditReturn) return@let
			// DM entries in the DM flow whose creative model is not supported post the task with
			// argument 40 instead of the 41 used on the normal path. Both paths hand the work to
			// MainThreadPoster3 rather than running it inline.
			if (editModel.creativeModel.initialModel.dmCameraModel.enterFromDM && IS_DM_FLOW && !DmFlowUtils.isSupported(editModel.creativeModel)) {
				MainThreadPoster3.post(AwS419S0200000_23_I1(rootScene, state, 40))
				return@let
			}
			MainThreadPoster3.post(AwS419S0200000_23_I1(rootScene, state, 41))
		}
		if (ExperimentFlags.isEnabled()) {
			ExperimentAction.preload(ExperimentAction.instance, null, null, true, 3)
		}
		// The preview controller is set to the mode the edit state model holds now, before any
		// component is started.
		scene.previewController().setEditMode(scene.editStateModel().currentMode())
		val mArguments = scene.hostScene().mArguments
		// A missing bundle or key yields 0, which means no switch cost is logged. For example, a
		// stored value of 1000 is passed to logSwitchCost together with false.
		val switchStartTime = mArguments?.getLong("video_image_switch_start_time") ?: 0L
		if (switchStartTime != 0L) {
			EditLogger.logSwitchCost(switchStartTime, false)
		}
		// Overwritten with the current wall-clock time on every start.
		StartTimeHolder.startTime = System.currentTimeMillis()
		val editModel2 = scene.editModel
		requireNotNull(editModel2)
		// Example: for the list [A, B, parent, this], lastIndexOf(parent) is 2, so B at index 1 is
		// removed. If the parent is first or absent, the index is negative, getOrNull gives null
		// and nothing is removed.
		if (editModel2.creativeModel.aiSelfScanFaceModel.aiSelfScanFaceEntry || editModel2.creativeModel.aiSelfScanFaceModel.hideCameraUIOnStartRecord) {
			val navScene = FragmentRouter2.findNavigationScene(scene)
			navScene?.let {
				// Drop the scene stacked right below the parent scene
				it.remove(it.getSceneList().getOrNull(it.getSceneList().lastIndexOf(scene.mParentScene) - 1) ?: return@let)
			}
		}
		val navigationScene = FragmentRouter2.findNavigationScene(scene)
		if (navigationScene != null) {
			// If LLLLLL returns true for the host scene, LLLJIL is called with FROM_TRANSLUCENT
			// and the scene host is told through onTranslucentChanged. In both branches an
			// ImageEditRootScene second from the top is removed.
			if (navigationScene.LLLLLL(scene.hostScene())) {
				Logger6.info("EditRootScene -> changeTranslucentIfNeeded")
				navigationScene.LLLJIL(scene.hostScene(), TransitionMode.FROM_TRANSLUCENT)
				ActivityChecker.getSceneHost(scene)?.onTranslucentChanged(scene.hostScene())
				// With a list of size 3, index 1 is checked. With fewer than two scenes the index
				// is negative, getOrNull returns null, the is check fails and the !! is never
				// reached.
				if (navigationScene.getSceneList().getOrNull(navigationScene.getSceneList().size - 2) is ImageEditRootScene) {
					navigationScene.remove(navigationScene.getSceneList().getOrNull(navigationScene.getSceneList().size - 2)!!)
				}
			} else if (navigationScene.getSceneList().getOrNull(navigationScene.getSceneList().size - 2) is ImageEditRootScene) {
				navigationScene.remove(navigationScene.getSceneList().getOrNull(navigationScene.getSceneList().size - 2)!!)
			}
		}
		// Repeats the activity check after the navigation changes above. If the activity is null
		// now, the rest of the setup is skipped, but the earlier steps stay done.
		if (scene.mActivity == null) {
			ErrorLogger.report(StateDispatchError("LiveData lifecycle dispatch error, currentSceneState = ${scene.mState.getName()}, currentSceneLifecycleState=${scene.lifecycle.currentState}"))
			return
		}
		val editScene = scene
		// Special edit flows and entries from effect_qr_scan skip this whole block: player and
		// data source start, auto-cut or filter start, bottom scene, retake handling and the
		// effect anchor.
		if (!EditModelUtils.isSpecialEditFlow(editScene.editModel) && editScene.editModel!!.getEnterFrom() != "effect_qr_scan") {
			if (PreloadSwitch.isEnabled()) {
				editScene.sceneComponents?.getComponent(EditSceneFlag::class.java, null)?.onEditStart()
			}
			val components = (ActivityHelper.getLogicContainer(editScene) as FeatureAlsLogicContainer).alsComponents
			if (components != null) {
				// Components are used right away unless their creation is deferred; then a callback waits for them
				if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
					val editPlayerController = components.findComponent(null, EditPlayerController::class.java) as EditPlayerController?
					editPlayerController?.preparePlayer()
				} else {
					components.getComponent(EventBus2::class.java, null)
						.onReady(EditPlayerController::class.java, AwS190S0000000_23_I1(11))
				}
				if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
					val dataSource3 = components.findComponent(null, DataSource3::class.java) as EditLiveDataHolder?
					dataSource3?.show()
				} else {
					components.getComponent(EventBus2::class.java, null)
						.onReady(DataSource3::class.java, AwS190S0000000_23_I1(12))
				}
			}
			// True exactly when components are deferred, the opposite of the guard used above.
			// When it is true and the container is null, neither the immediate nor the onReady
			// path runs for auto-cut or filters.
			val hasPopWindow = editScene.isLazyComponentMode() || ModelChecks.shouldDeferComponents(editScene.editModel)
			if (ModelSaver.useAutoCutHost(editScene.editModel)) {
				if (!hasPopWindow) {
					editScene.autoCutHost()?.prepare()
					// When componentLoadMode is below 0 the lazy value is used. Otherwise the
					// component is looked up once and stored in cachedStartValue for later starts.
					// A null lookup stores null, so the lookup is tried again next time.
					val startValue = if (editScene.componentLoadMode < 0) {
						editScene.startValueLazy.value
					} else {
						editScene.cachedStartValue
							?: (editScene.sceneComponents?.getComponent(EditSceneStartValue::class.java, null)).also { editScene.cachedStartValue = it }
					}
					startValue?.start()
				} else if (components != null) {
					components.getComponent(EventBus2::class.java, null)
						.onReady(AutoCutHost::class.java, AwS190S0000000_23_I1(13))
					components.getComponent(EventBus2::class.java, null)
						.onReady(EditSceneStartValue::class.java, AwS190S0000000_23_I1(14))
				}
			} else if (!hasPopWindow) {
				val filterController = editScene.filterController()
				filterController?.prepare()
				// Uses the same rule as the start value: the lazy value when componentLoadMode is
				// below 0, else cachedContextViewModel, which is filled on the first lookup.
				val contextViewModel = if (editScene.componentLoadMode < 0) {
					editScene.contextViewModelLazy.value
				} else {
					editScene.cachedContextViewModel
						?: (editScene.sceneComponents?.getComponent(ContextViewModel::class.java, null)).also { editScene.cachedContextViewModel = it }
				}
				contextViewModel?.start()
				// filterController() is read again after prepare and start, and only a non-null
				// result is attached to the scene.
				val value = editScene.filterController()
				value?.let { editScene.attachFilterController(it) }
			} else if (components != null) {
				components.getComponent(EventBus2::class.java, null)
					.onReady(FilterController::class.java, AwS557S0100000_23_I1(editScene, 369))
				components.getComponent(EventBus2::class.java, null)
					.onReady(ContextViewModel::class.java, AwS190S0000000_23_I1(15))
			}
			// The bottom scene is shown here only when captions are off and components are not
			// deferred. No onReady path shows it in this method.
			if (!CaptionModelUtil.isEnabled() && !editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
				editScene.show(editScene.bottomSceneLazy.value)
			}
			// Retake handling applies only to multi-video edits marked as retakes. In retake mode
			// an unsaved retake reloads the video; otherwise a retake tip may be shown.
			if (editScene.editModel!!.isMultiVideoEdit() && editScene.editModel!!.isRetakeVideo()) {
				if (EditModelExt.isRetakeMode(editScene.editModel)) {
					if (!ModelSaver.isRetakeSaved(editScene.editModel)) EditRootScene.reloadRetakeVideo(editScene, false, false, null, null, null, 63)
				} else if (ContentSourceUtils.needsRetakeTip(editScene.editModel)) {
					editScene.retakeController?.showRetakeTip()
				}
			}
			// The anchor is read only when the host arguments carry extra_edit_effect_uid. Missing
			// data and edit props are ignored. If a server-rendered effect is not yet complete,
			// the scene is passed to EventBus.getDefault().LJIJJ; otherwise the anchor is applied
			// now.
			if (EditSceneFlags.effectAnchorEnabled) {
				val argumentsSafely = editScene.hostScene().argumentsSafely
				if (argumentsSafely != null) {
					val string = argumentsSafely.getString("extra_edit_effect_uid")
					if (string != null) {
						val data = EffectAnchorServiceImpl.createIEffectAnchorServicebyMonsterPlugin(false).getData(string)
						if (data?.isEditProp == false) {
							if (data.hasServerRenderingEffect() && !data.getServerRenderingCompleted()) {
								EventBus.getDefault().LJIJJ(editScene)
							} else {
								editScene.applyEffectAnchor()
							}
						}
					}
				}
			}
		}
		// Runs for every flow, including the special flows that skipped the block above.
		editScene.editStateModel().onSceneStarted()
		// Audio is prepared once, either when an audio effect is needed or in retake mode.
		if (ModelSaver.needsAudioEffect(editScene.editModel)) {
			AudioEffectModelHandler.prepareAudio()
		} else if (EditModelExt.isRetakeMode(editScene.editModel)) {
			AudioEffectModelHandler.prepareAudio()
		}
		NameChecker.check(editScene.editModel, true, null)
		val activityComponents = ActivityHelper.getComponents(scene)
		if (activityComponents != null) {
			// Enhance runs only when the edit model enables auto enhance. When components are
			// deferred, the work moves into the onReady callback.
			if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
				activityComponents.getComponent(AutoEnhanceController::class.java, null).also {
					if (editScene.editModel!!.isAutoEnhanceEnable) {
						it.enhance()
					}
				}
			} else {
				activityComponents.getComponent(EventBus2::class.java, null)
					.onReady(AutoEnhanceController::class.java, AwS557S0100000_23_I1(editScene, 314))
			}
			if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
				activityComponents.findComponent(null, DismissListener3::class.java)?.let {
					it as DismissListener3
					it.onDismiss()
				}
			} else {
				activityComponents.getComponent(EventBus2::class.java, null)
					.onReady(DismissListener3::class.java, AwS557S0100000_23_I1(editScene, 319))
			}
		}
		// The auto-cut entry is shown and reported only when the policy allows it and the model is
		// not in image mode, not auto-cut disabled and not excluded. An origin of 0 reports as
		// upload; any other value reports as shoot.
		if (EditAutoCutPolicy.shouldShowAutoCut(editScene.diComponents, editScene.editModel) && !ModelChecks.isImageMode(editScene.editModel) && !EditModelExt.isAutoCutDisabled(editScene.editModel) && !EditModelUtils.isAutoCutExcluded(editScene.editModel)) {
			editScene.toolbarApi()?.setItemState(21, true)
			val origin = if (editScene.editModel!!.getOrigin() == 0) "upload" else "shoot"
			val sessionId = SessionIdProvider2.buildSessionId(editScene.editModel, editScene.diComponents, editScene.toolbarApi()?.getCurrentItemName(), "show_autocut")
			val mShootWay = editScene.editModel!!.mShootWay
			val creationId = editScene.editModel!!.getCreationId()
			AutoCutEventReporter.reportShow(origin, "video_edit_page", mShootWay, creationId, null,
				editScene.editModel!!.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoContent,
				editScene.editModel!!.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage,
				ContentSourceUtils.isFromNewCamera(editScene.editModel), null, sessionId, 272)
			// The setting defaults to true, and the pre-extraction task is launched on the
			// background dispatcher in sceneScope.
			if (SettingsManager2.getInstance().getBoolean(31744, "enable_edit_page_pre_extract_feature_for_autocut", true, false)) {
				CoroutineLauncher.launch(editScene.sceneScope, CoroutineDispatchers.background, null, PreExtractFeatureTask(editScene, null), 2)
			}
		}
		// Preview, panel, toolbar and video change events are observed with the scene as owner,
		// whatever the component mode.
		editScene.editViewModel().previewReadyEvent().observe(editScene, AObserverS202S0100000_14_I1(editScene, 18))
		editScene.editViewModel().panelEvent().observe(editScene, AObserverS211S0100000_23_I1(editScene, 123))
		// A null alsComponents here skips every logicComponents step below, while the observers
		// above stay registered.
		val logicComponents = (ActivityHelper.getLogicContainer(editScene) as FeatureAlsLogicContainer).alsComponents
		editScene.editViewModel().toolbarEvent().observe(editScene, AObserverS184S0200000_23_I1(editScene, logicComponents, 14))
		editScene.editViewModel().videoChangeEvent().observe(editScene, AObserverS208S0100000_20_I1(editScene, 52))
		if (logicComponents != null) {
			if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
				(logicComponents.findComponent(null, PreviewEventApi::class.java) as PreviewEventApi?)?.previewEvent()?.observe(editScene, AObjectS235S0100000_23_I1(editScene, 145))
			} else {
				logicComponents.getComponent(EventBus2::class.java, null)
					.onReady(PreviewEventApi::class.java, AwS557S0100000_23_I1(editScene, 448))
			}
		}
		// The effect view model is obtained from the host scene, so it is observed only while that
		// host still has an activity.
		if (editScene.hostScene().mActivity != null) {
			ViewModelProvider2.of(editScene.hostScene(), null, null, 6).get(EditEffectVideoModel::class.java).effectChangeEvent()
				.observe(editScene, AObserverS211S0100000_23_I1(editScene, 143))
		}
		// When deferComponents is set in the scene config, the popup controller and the data
		// source always wait for onReady, even with lazy mode off.
		val deferAll = editScene.sceneConfig().deferComponents
		if (logicComponents != null) {
			if (deferAll) {
				logicComponents.getComponent(EventBus2::class.java, null)
					.onReady(PopupController2::class.java, AwS557S0100000_23_I1(editScene, 612))
			} else if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
				(logicComponents.findComponent(null, PopupController2::class.java) as PopupController2?)?.visibility()?.observe(editScene, AObserverS211S0100000_23_I1(editScene, 150))
			} else {
				logicComponents.getComponent(EventBus2::class.java, null)
					.onReady(PopupController2::class.java, AwS557S0100000_23_I1(editScene, 516))
			}
			if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
				(logicComponents.findComponent(null, CaptionApiComponent::class.java) as CaptionApiComponent?)?.captionVisibility()?.observe(editScene, AObserverS211S0100000_23_I1(editScene, 151))
			} else {
				logicComponents.getComponent(EventBus2::class.java, null)
					.onReady(CaptionApiComponent::class.java, AwS557S0100000_23_I1(editScene, 587))
			}
		}
		// The toolbar API is always awaited through onReady here, whatever the lazy mode.
		val toolbarComponents = (ActivityHelper.getLogicContainer(editScene) as FeatureAlsLogicContainer).alsComponents
		if (toolbarComponents != null) {
			toolbarComponents.getComponent(EventBus2::class.java, null)
				.onReady(EditToolbarApi::class.java, AwS388S0200000_23_I1(editScene, toolbarComponents, 154))
		}
		NleTemplateOfflineServiceProxy.watchOutputFile(editScene.editModel!!.getOutputFile(), editScene, ARunnableS119S0100000_23_I1(editScene, 97))
		editScene.stickerApi()?.stickerChangeEvent()?.observe(editScene, AObjectS235S0100000_23_I1(editScene, 220))
		editScene.editStateModel().stickerEvent().observeEvent(editScene, AObjectS235S0100000_23_I1(editScene, 81))
		if (!editScene.sceneConfig().deferComponents) {
			if (logicComponents != null) {
				if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
					editScene.bindDataSource(logicComponents.getComponent(DataSource3::class.java, null))
				} else {
					logicComponents.getComponent(EventBus2::class.java, null)
						.onReady(DataSource3::class.java, AwS557S0100000_23_I1(editScene, 413))
				}
			}
		} else if (logicComponents != null) {
			logicComponents.getComponent(EventBus2::class.java, null)
				.onReady(DataSource3::class.java, AwS557S0100000_23_I1(editScene, 616))
		}
		// The scene's publishCallback is registered with the publish service from the container.
		DiContainerOwner.get().getPublishService().addPublishCallback(editScene.publishCallback)
		if (logicComponents != null) {
			if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
				val filterController = logicComponents.findComponent(null, FilterController::class.java) as FilterController?
				val filterViewModel = editScene.filterViewModelLazy.value
				val filterModel = filterViewModel.getEditModel()
				// The onReady hook is set only when the filter view model has an edit model that
				// supports the filter-ready state and a filter controller was found.
				if (filterModel != null && EditModelExt.supportsFilterReady(filterModel) && filterController != null) {
					filterController.setOnReady(AwS557S0100000_23_I1(filterViewModel, 54))
				}
			} else {
				logicComponents.getComponent(EventBus2::class.java, null)
					.onReady(FilterController::class.java, AwS557S0100000_23_I1(editScene, 590))
			}
			if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
				(logicComponents.findComponent(null, EditAutoCutView::class.java) as EditAutoCutView?)?.showEvent()?.observe(editScene, AObjectS235S0100000_23_I1(editScene, 91))
			} else {
				logicComponents.getComponent(EventBus2::class.java, null)
					.onReady(EditAutoCutView::class.java, AwS557S0100000_23_I1(editScene, 607))
			}
		}
		if (activityComponents != null) {
			if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
				(activityComponents.findComponent(null, CaptionApiComponent::class.java) as CaptionApiComponent?)?.let {
					it.bind(editScene.editModel, editScene.editViewModel())
					// In this branch shouldDeferComponents was just false, so the argument is true
					// unless that check changes between the two calls.
					it.setEnabled(!ModelChecks.shouldDeferComponents(editScene.editModel))
				}
			} else {
				activityComponents.getComponent(EventBus2::class.java, null)
					.onReady(CaptionApiComponent::class.java, AwS557S0100000_23_I1(editScene, 322))
			}
		}
		editScene.requireActivity()
		// The toast lasts 4000 ms. The dismiss callback is added to the scene listeners and also
		// posted after the same 4000 ms. An ObjectRef holds the toast so DismissCallback can reach
		// it.
		if (StoryPublishGuard.shouldShowNotice(editScene.editModel)) {
			val creativeToast = Ref.ObjectRef<CreativeToast2>()
			val activity = editScene.requireActivity()
			val builder = CreativeToastBuilder()
			builder.messageRes(LazyIntHolder2.get())
			builder.duration(4000L)
			creativeToast.element = CreativeToastFactory.createToast(activity, 2032, builder)
			creativeToast.element.show()
			ComplianceServiceProvider.get().onNoticeShown()
			val dismissCallback = DismissCallback(creativeToast, editScene)
			editScene.sceneCallbacks?.listeners?.add(dismissCallback)
			PostUtils.postDelayed(editScene, ARunnableS74S0200000_23_I1(editScene, dismissCallback, 18), 4000L)
		}
		// frameAvailable is set before EDIT_VIDEO_FRAME_AVAILABLE is posted further down.
		editScene.frameState.frameAvailable.update(true)
		if (ContentSourceUtils.hasCreativeSession(editScene.editModel)) {
			// Session info is set as the extra of toolbar item 22 only when a creative session
			// exists, session info is enabled and ShareFlags is off.
			if (SessionInfoProvider2.isEnabled() && !ShareFlags.isEnabled()) {
				val sessionKey = ContentSourceUtils.getCreativeSessionKey(editScene.editModel)
				val sessionInfo = SessionInfoProvider2.create(editScene.editModel!!.getCreativeInfo(), sessionKey)
				val creativeComponents = (ActivityHelper.getLogicContainer(editScene) as FeatureAlsLogicContainer).alsComponents
				if (creativeComponents != null) {
					if (!editScene.isLazyComponentMode() && !ModelChecks.shouldDeferComponents(editScene.editModel)) {
						(creativeComponents.findComponent(null, EditToolbarApi::class.java) as EditToolbarApi?)?.setItemExtra(22, SessionInfoProvider2.toExtra(sessionInfo))
					} else {
						creativeComponents.getComponent(EventBus2::class.java, null)
							.onReady(EditToolbarApi::class.java, AwS557S0100000_23_I1(sessionInfo, 309))
					}
				}
			}
		}
		EditSceneSetup.setup(editScene.editModel, AwS557S0100000_23_I1(editScene, 293))
		editScene.editEventBus.post(EditEventType.EDIT_VIDEO_FRAME_AVAILABLE)
		// When isEnterFromEPDirectly is set, the publish page opens right away, after all the
		// setup above.
		if (editScene.editModel!!.creativeModel.postPageModel.isEnterFromEPDirectly) {
			EditRootScene.openPublishPage(editScene, false, false, false, false, false, false, true, null, 382)
		}
		val currentTimeMillis = System.currentTimeMillis()
		if (currentTimeMillis != 0L) {
			// Record the first frame time only once
			val reference = EditReporterHolder.timing
			val timing = reference.get()
			// The timing object is replaced by a copy that holds the time, so later starts find a
			// non-null frameAvailableTime and leave it. For example, timing with a null time
			// becomes a copy with frameAvailableTime set to the current millis.
			if (timing != null && timing.frameAvailableTime == null) {
				reference.set(timing.copy(frameAvailableTime = currentTimeMillis))
			}
		}
	}
}
