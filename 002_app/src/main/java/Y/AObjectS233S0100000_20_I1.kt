/*
 * Each static handler receives an observer and a new value, casts the observer's single field l0
 * to the component type that handler expects, and calls into that component when the value meets
 * the handler's condition. l0 is the only state. It must hold an instance of the matching type
 * before a handler runs, or the cast fails. Values also arrive untyped and are cast per handler,
 * to Triple, Boolean, ValuePair, Pair, FilterBean, List, FeatureState or MusicSelectEvent, so a
 * value of another type throws. Handlers only forward to the target component and keep no results
 * of their own.
 */
package Y

import androidx.lifecycle.lifecycleScope
import app.ui.AddYoursUtils
import app.ui.CameraSpecState
import app.ui.CameraSwitchPresenter
import app.ui.ContextUtil
import app.ui.CoroutineLauncher
import app.ui.CutComponent
import app.ui.DisplayController
import app.ui.EffectMapFactory
import app.ui.EffectParams2
import app.ui.EffectSearchPanel
import app.ui.ExperimentUtils
import app.ui.FeatureState
import app.ui.FilterCategoryTask
import app.ui.LifecycleOwnerComponent
import app.ui.MaterialType
import app.ui.MusicBuzHelper
import app.ui.MusicSelectEvent
import app.ui.PanelCoroutineBlock
import app.ui.PhotoSwapEducationScene
import app.ui.ProgressSceneTask
import app.ui.PropState
import app.ui.RecordModeUtils
import app.ui.RecordStickerPanelApi
import app.ui.SearchBarController
import app.ui.StateValue2
import app.ui.StickerPanelView
import app.ui.StickerUtils
import app.ui.Triple
import app.ui.ValueObserver
import app.ui.ValuePair
import app.ui.ViewModelDelegates
import camera.CameraMode
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.component.RecordPageComponent
import com.ss.android.ugc.aweme.sticker.view.internal.search.TTSearchStickerViewModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import kotlin.jvm.internal.AwS554S0100000_20_I1

// Callbacks that react to changes in the record panels, sticker and filter state, music selection,
// camera mode and education scenes.
open class AObjectS233S0100000_20_I1 : ValueObserver<Any> {
	/**
	 * Target component for the handlers; each handler casts it to its own type, so one observer
	 * instance only works with handlers that expect the type it holds.
	 */
	@JvmField
	var l0: Any? = null

	companion object {
		@JvmStatic
		fun `onChanged$161`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Both first and second must be Numbers; the && chain short-circuits, so the short
			// video context is only read when both codes match.
			val result = value as Triple<*, *, *>
			if ((result.first as Number).toInt() == 12346 && (result.second as Number).toInt() == -1 &&
					(observer.l0 as ProgressSceneTask).shortVideoContext.mIsPhotoMvModeMusic) {
				(observer.l0 as ProgressSceneTask).onPhotoMvMusicResult()
			}
		}

		@JvmStatic
		fun `onChanged$162`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val target = observer.l0 as ProgressSceneTask
			val stickerApiComponent = target.stickerApiComponent
			// With no sticker component, null is passed to isExclusiveSticker; the observed value
			// itself is ignored.
			if (StickerUtils.isExclusiveSticker(
					stickerApiComponent?.let { it.getStickerState().getCurrentSticker() })) {
				target.clearSelection(null, null)
			}
		}

		@JvmStatic
		fun `onChanged$163`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// A null event, a non-music material or an already consumed event leaves the music
			// state untouched.
			val event = value as MusicSelectEvent?
			if (event != null &&
					event.materialType == MaterialType.MUSIC &&
					!event.consumed) {
				(observer.l0 as ProgressSceneTask).updateMusicState(1)
			}
		}

		@JvmStatic
		fun `onChanged$164`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Only the nullness of value matters, and nothing happens outside stitch mode.
			if (value != null &&
					(observer.l0 as ProgressSceneTask).shortVideoContext.isStitchMode()) {
				val target = observer.l0 as ProgressSceneTask
				// When the stitch params carry music, that music is written into the music model,
				// the source is marked "stitch" and the music is applied; otherwise the model's
				// music is cleared with null.
				if (AddYoursUtils.hasStitchMusic(target.shortVideoContext.stitchContext.stitchParams)) {
					val stitchParams = target.shortVideoContext.stitchContext.stitchParams
					MusicBuzHelper.updateMusic(
							stitchParams?.music,
							false,
							target.shortVideoContext.creativeModel.musicBuzModel)
					target.shortVideoContext.setMusicSource("stitch")
					// Music and its path are read again from the stitch params, so either may
					// still be null here.
					val effectParams = EffectParams2(
							false, "", target.shortVideoContext.stitchContext.stitchParams?.music,
							target.shortVideoContext.stitchContext.stitchParams?.musicPath, true,
							-1L, 768)
					target.applyMusic(effectParams)
				} else {
					MusicBuzHelper.updateMusic(
							null,
							false,
							target.shortVideoContext.creativeModel.musicBuzModel)
				}
				// Refresh runs in both branches, after the music model has been updated or
				// cleared.
				target.refreshMusic()
			}
		}

		/**
		 * Any change, whatever its value, makes the panel visible with the second flag false.
		 */
		@JvmStatic
		fun `onChanged$165`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			((observer.l0 as RecordStickerPanelApi).getPanelViewModel() as DisplayController).setDisplayState(
					true,
					false)
		}

		@JvmStatic
		fun `onChanged$166`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Only an exact true acts; null and false are ignored.
			if (value == true) {
				((observer.l0 as RecordStickerPanelApi).getPanelViewModel() as RecordStickerPanelViewModel).setDisplayState(true,
						true)
			}
		}

		@JvmStatic
		fun `onChanged$167`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// A null visibility is skipped, and any other value is passed straight to the display
			// state.
			val visible = value as Boolean?
			if (visible != null) {
				val target = observer.l0 as RecordStickerPanelApi
				(target.getPanelViewModel() as DisplayController).setDisplayState(
						visible,
						false)
			}
		}

		@JvmStatic
		fun `onChanged$168`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// The second mode is checked first and the first mode afterwards, so when both match,
			// setModeActive(true) is followed by setModeActive(false) and the panel ends inactive.
			val modes = value as ValuePair
			val firstMode = modes.first as CharSequence?
			val secondMode = modes.second as CharSequence?
			if (RecordModeUtils.matchesPrimaryMode(secondMode) || RecordModeUtils.matchesSecondaryMode(secondMode)) {
				((observer.l0 as RecordStickerPanelApi).getPanelViewModel() as RecordStickerPanelViewModel).setModeActive(
						true)
			}
			if (RecordModeUtils.matchesPrimaryMode(firstMode) || RecordModeUtils.matchesSecondaryMode(firstMode)) {
				((observer.l0 as RecordStickerPanelApi).getPanelViewModel() as RecordStickerPanelViewModel).setModeActive(
						false)
			}
		}

		@JvmStatic
		fun `onChanged$169`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// The value must be a non-null Boolean. True turns the record controller off, resets
			// speed to NORMAL on both the camera and the controller, and sets the prop state flag
			// to false. False only sets that flag back to true.
			if ((value as Boolean)) {
				val target = observer.l0 as RecordStickerPanelApi
				// The controller is fetched again for each call; when it is null those calls are
				// skipped, but the camera speed is still reset.
				target.getRecordController()?.setEnabled(false)
				target.cameraApiComponent.setRecordSpeed(CameraMode.NORMAL)
				target.getRecordController()?.setPropState(
						false, PropState.PROP_ON)
				target.getRecordController()?.onRecordSpeedChanged(CameraMode.NORMAL)
			} else {
				(observer.l0 as RecordStickerPanelApi).getRecordController()
						?.setPropState(
								true, PropState.PROP_ON)
			}
		}

		@JvmStatic
		fun `onChanged$17`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val bean = value as FilterBean
			(observer.l0 as FilterPanelViewModel).setStateImmediate(AwS554S0100000_20_I1(bean, 48))
		}

		@JvmStatic
		fun `onChanged$170`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Only false acts, and it empties the list's recycled view pool, dropping cached item
			// views; a missing panel view is skipped.
			if (value == false) {
				val target = observer.l0 as RecordStickerPanelApi
				val panelView = target.stickerPanelViewDelegate.getValue(
						target, ViewModelDelegates.baseDelegatedProperties[1]) as StickerPanelView?
				panelView?.listController?.recycledViewPool?.clear()
			}
		}

		@JvmStatic
		fun `onChanged$171`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// True resets the search bar with an inactive flag and an empty string; a missing
			// search bar is skipped.
			if ((value as Boolean)) {
				val target = observer.l0 as RecordStickerPanelApi
				val searchBar = target.searchBarDelegate.getValue(
						target, RecordStickerPanelApi.delegatedProperties[5]) as SearchBarController?
				searchBar?.updateSearchState(false,
						"")
			}
		}

		@JvmStatic
		fun `onChanged$172`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Only the Boolean in the pair's second slot is read. On true, switchData takes the
			// current music playing state and toggled is reset.
			if ((value as Pair<*, *>).second as Boolean) {
				(observer.l0 as CameraSwitchPresenter).switchData.value =
						(observer.l0 as CameraSwitchPresenter).cameraApiComponent.isMusicPlaying()
				(observer.l0 as CameraSwitchPresenter).toggled = false
			}
		}

		@JvmStatic
		fun `onChanged$173`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// The stored state only records whether value is non-null, so two different non-null
			// values produce equal states.
			val uiState = (observer.l0 as CutComponent).uiState
			// Retries until the state is replaced without a concurrent change in between
			do {
				val current = uiState.value
			} while (!uiState.compareAndSet(current, StateValue2(value != null)))
		}

		@JvmStatic
		fun `onChanged$174`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			if (value == true) {
				(observer.l0 as TTSearchStickerViewModel).refreshSearch()
			}
		}

		@JvmStatic
		fun `onChanged$175`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			if ((value as Boolean)) {
				(observer.l0 as RecordPageComponent).refreshData()
			}
		}

		@JvmStatic
		fun `onChanged$176`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// STARTED hides the education scene and IDLE shows it unless it was already shown;
			// every other state does nothing.
			when ((value as FeatureState).state) {
				CameraSpecState.STARTED -> {
					val target = observer.l0 as PhotoSwapEducationScene
					target.sceneHost.hide(target.getEducationScene())
					return
				}
				CameraSpecState.IDLE -> if (!(observer.l0 as PhotoSwapEducationScene).isEducationShown()) {
					val target = observer.l0 as PhotoSwapEducationScene
					target.sceneHost.show(target.getEducationScene())
				}
				else -> {
				}
			}
		}

		@JvmStatic
		fun `onChanged$177`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// A true value reloads the content; false does nothing.
			if ((value as Boolean)) {
				(observer.l0 as LifecycleOwnerComponent).reloadContent()
			}
		}

		@JvmStatic
		fun `onChanged$178`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			val modes = value as ValuePair
			// The block runs in the component's lifecycleScope, so it is cancelled when that
			// lifecycle is destroyed.
			CoroutineLauncher.launch(
					(observer.l0 as LifecycleOwnerComponent).lifecycleScope,
					null,
					null,
					PanelCoroutineBlock(observer.l0 as LifecycleOwnerComponent, modes, null),
					3)
		}

		@JvmStatic
		fun `onChanged$179`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Only false exits the search, and the reason string tells this exit apart from the
			// one in onChanged$180.
			if (value == false) {
				(observer.l0 as EffectSearchPanel).exitSearch("host panel dismissed")
			}
		}

		@JvmStatic
		fun `onChanged$18`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Any running filter job is cancelled first, so a new category list never races an
			// older task.
			val list = value as List<*>
			(observer.l0 as FilterPanelViewModel).filterJob?.cancel(null)
			// When isNetworkAvailable returns false, the table is built by a launched
			// FilterCategoryTask whose job is stored for later cancellation; otherwise it is built
			// synchronously below.
			if (!ExperimentUtils.INSTANCE.isNetworkAvailable()) {
				val target = observer.l0 as FilterPanelViewModel
				target.filterJob = CoroutineLauncher.launch(
						target.getCoroutineScope(),
						null,
						null,
						FilterCategoryTask(
								list,
								observer.l0 as FilterPanelViewModel,
								null),
						3)
				return
			}
			// Logs the category names taken from the table keys and the total filter count, summed
			// over the sizes of the value lists.
			ContextUtil.getLogger()
					.d("jamie filter, categoryFilters()?.observe -> " +
							"NetWorkStateManagerProxy.isNetworkAvailable -> " +
							"filterTable=${EffectMapFactory.buildFilterTable(list).keys.map {
								(it as EffectCategoryResponse).name
							}}, filter.size =" +
							EffectMapFactory.buildFilterTable(list).values.sumOf {
								(it as List<*>).size
							}
					)
			(observer.l0 as FilterPanelViewModel).setFilterTable(
					EffectMapFactory.buildFilterTable(list))
		}

		@JvmStatic
		fun `onChanged$180`(observer: AObjectS233S0100000_20_I1, value: Any?) {
			// Same exit as onChanged$179, but with its own reason string.
			if (value == false) {
				(observer.l0 as EffectSearchPanel).exitSearch("host panel content reset")
			}
		}
	}
}
