/*
 * Gathers many small callbacks that share one holder object. Each static function in the companion
 * takes an AwS379S0200000_14_I1 instance plus one argument, casts the instance's two Any? slots to
 * the types it needs, and acts on them. Several functions are component factories: they take a
 * DiContainer, record SystemClock.uptimeMillis(), build a UI component around a scene or host held
 * in l1, and pass the start time to afterInit. The others respond to state or UI input by updating
 * a button, rescaling progress, refreshing live-recording and media lists, rebuilding a
 * ChooseMediaState, storing chosen music, or binding scene-backed providers into an
 * ActivityRequester. Every function assumes l0 and l1 already hold objects of the cast types,
 * because a mismatch throws ClassCastException.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.creative.scene.SceneDispatchLambda
import app.creative.scene.SceneLambdaAdapter
import app.creative.scene.ShortVideoProviderFactory
import app.creative.scene.StickerSearchFactory
import app.ui.ActivityEventType
import app.ui.ActivityHost
import app.ui.ActivityRequester
import app.ui.AlbumBottomBarComponent
import app.ui.AlbumMediaGridPresenter
import app.ui.AlbumNextStepFragment
import app.ui.AlbumPreviewContainer
import app.ui.AlbumToolbarComponent
import app.ui.AutoCutAnchorApi
import app.ui.AutoCutAnchorComponent
import app.ui.AutoCutApi
import app.ui.AutoCutComponent2
import app.ui.AutoPickPreviewFragment
import app.ui.AutoPickSelectComponent
import app.ui.BaseComponent
import app.ui.BaseMediaScene
import app.ui.BooleanRef
import app.ui.ChooseFragmentBase
import app.ui.ChooseMediaRouteTargetB
import app.ui.ChooseMediaRouteTargetC
import app.ui.ChooseMediaRouteTargetD
import app.ui.ChooseMediaRouteTargetE
import app.ui.ChooseMediaRouteTargetG
import app.ui.ComponentRegistry2
import app.ui.CoverEditContext
import app.ui.DefaultLiveRecordingsState
import app.ui.DefaultStateHolder
import app.ui.DiContainer
import app.ui.EffectEventListener
import app.ui.EffectService2
import app.ui.ExportSessionTarget
import app.ui.GridPresenterHost
import app.ui.HostActivity
import app.ui.LambdaBase
import app.ui.LivePhotoPreviewView
import app.ui.LiveRecordingsListFragment
import app.ui.MaterialSelectHost
import app.ui.MediaRangeUpdate
import app.ui.MediaStore2
import app.ui.MusicMapper
import app.ui.MusicResult
import app.ui.MusicServiceProvider
import app.ui.MvChooseMediaPresenter
import app.ui.PreviewToolbar
import app.ui.ProgressListener
import app.ui.ProgressScaler
import app.ui.RecordFeatureGate
import app.ui.RevealBlurControl
import app.ui.RevealBlurControlComponent
import app.ui.SceneHost
import app.ui.ServiceLocator5
import app.ui.SlotUiApi
import app.ui.ViewModelRouteTarget
import app.ui.ViewUtils
import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.OptionalComponents
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.LiveRecordingsSelectionHolder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MediaSelectionContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.jvm.functions.Function1

/**
 * Holder whose two untyped slots are read by the static functions below. Nothing in this class
 * assigns l0 or l1, so they must be filled before any function runs. It implements Function1<Any?,
 * Any?>, so an instance can be passed wherever a one-argument callback is expected.
 */
open class AwS379S0200000_14_I1 : LambdaBase(), Function1<Any?, Any?> {

    @JvmField
    var l0: Any? = null

    /**
     * Second slot. It is read as a Drawable, SceneHost, CoverEditContext, ProgressListener,
     * ExteriorVideoRecordScene, a list fragment, ChooseMediaViewModel, a nullable Function1
     * callback, AutoPickPreviewFragment, MvChoosePhotoScene or VideoPublishEditModel, depending on
     * the function.
     */
    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        public fun `invoke$25`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            // A null or non-Boolean input throws here. True enables the button at full opacity,
            // and false disables it and dims it to 0.4 alpha.
            val isSelected = input as Boolean
            val button = (owner.l0 as GridPresenterHost).nextButton
            // When the host has no next button nothing happens, and that includes the view-model
            // update below.
            if (button != null) {
                // The background is reset to the drawable in l1 on every call, whether the button
                // is being enabled or disabled.
                button.setBackground(owner.l1 as Drawable)
                button.setEnabled(isSelected)
                ViewUtils.setAlphaCompat(button, if (isSelected) 1.0f else 0.4f)
                val viewModel = (owner.l0 as GridPresenterHost).viewModel
                // getText() can be null, in which case null rather than a string is passed. The
                // selected flag is passed as well, so the view model receives both the label and
                // its on or off state.
                val text = button.getText()
                viewModel.updatePhotoSearchType(text?.toString(), isSelected)
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$26`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val container = input as DiContainer
            // The timestamp is taken before the constructor runs, so the span from it to the
            // afterInit call covers construction.
            val startTime = SystemClock.uptimeMillis()
            val presenter = AlbumMediaGridPresenter(owner.l1 as SceneHost, container) as BaseComponent<LivePhotoPreviewView>
            owner.l0 as ComponentRegistry2
            // afterInit runs before the return, so the caller receives a component that has
            // already been initialised.
            presenter.afterInit(startTime)
            return presenter
        }

        @JvmStatic
        public fun `invoke$27`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val container = input as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // Same as invoke$29 except for the third constructor argument, which is false here and
            // true there.
            val fragment = AlbumNextStepFragment(owner.l1 as SceneHost, container, false) as BaseComponent<PreviewToolbar>
            owner.l0 as ComponentRegistry2
            fragment.afterInit(startTime)
            return fragment
        }

        @JvmStatic
        public fun `invoke$28`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val container = input as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // Follows the same factory steps as invoke$26, but builds the toolbar component.
            val component = AlbumToolbarComponent(owner.l1 as SceneHost, container) as BaseComponent<PreviewToolbar>
            owner.l0 as ComponentRegistry2
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        public fun `invoke$29`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val container = input as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val fragment = AlbumNextStepFragment(owner.l1 as SceneHost, container, true) as BaseComponent<PreviewToolbar>
            owner.l0 as ComponentRegistry2
            fragment.afterInit(startTime)
            return fragment
        }

        @JvmStatic
        public fun `invoke$3`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val container = input as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // Unlike the neighbouring factories, this one reads l1 as a CoverEditContext instead
            // of a SceneHost.
            val control = RevealBlurControlComponent(owner.l1 as CoverEditContext, container) as BaseComponent<RevealBlurControl>
            owner.l0 as ComponentRegistry2
            control.afterInit(startTime)
            return control
        }

        @JvmStatic
        public fun `invoke$30`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            // Any Number is accepted and narrowed to Float, so an Int 1 becomes 1.0f.
            val progress = (input as Number).toFloat()
            val scaler = owner.l0 as ProgressScaler
            // In half-scale mode the progress is mapped into the upper half of the range
            val finalProgress = if (scaler.useHalfScale) {
                // For example, 0.4 becomes 0.5 + 0.2 = 0.7, 0 becomes 0.5, and 1 stays 1.
                0.5f + (progress * 0.5f)
            } else {
                progress
            }
            (owner.l1 as ProgressListener).onProgress(finalProgress)
            return Unit
        }

        @JvmStatic
        public fun `invoke$31`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            // Every provider registered here reads from the scene in l1. The second argument to
            // bind is a name, and null is used for the default entry.
            val requester = input as ActivityRequester
            val scene = owner.l1 as ExteriorVideoRecordScene
            
            requester.bind(ActivityHost::class.java, null, SceneLambdaAdapter(scene, 22))
            requester.bind(HostActivity::class.java, null, SceneLambdaAdapter(scene, 23))
            requester.bind(Activity::class.java, null, SceneLambdaAdapter(scene, 24))
            requester.bind(Context::class.java, null, SceneLambdaAdapter(scene, 25))
            // Context is bound twice, once with null and once with the string applicationContext,
            // so the two entries differ only by that name.
            requester.bind(Context::class.java, "applicationContext", SceneLambdaAdapter(scene, 31))
            requester.bind(ShortVideoContext::class.java, null, SceneLambdaAdapter(scene, 26))
            requester.bind(BaseActivity::class.java, null, SceneLambdaAdapter(scene, 27))
            
            // This is the one bind result that is kept. The descriptor it returns gets four more
            // types through addDependency.
            val descriptor = requester.bind(ExteriorVideoRecordScene::class.java, null, SceneLambdaAdapter(scene, 28))
            descriptor.addDependency(LifecycleOwner::class.java)
            descriptor.addDependency(BaseMediaScene::class.java)
            descriptor.addDependency(TikTokCameraBaseGroupScene::class.java)
            descriptor.addDependency(MaterialSelectHost::class.java)
            
            requester.bind(ViewModelProvider::class.java, null, SceneLambdaAdapter(scene, 29))
            requester.bind(ViewModelRouteTarget::class.java, null, SceneLambdaAdapter(scene, 30))
            
            // These six bindings exist only when the effectPanelEntrance flag read from l0 is
            // true. When it is false, nothing is bound for ExportSessionTarget,
            // EffectEventListener, EffectService2 or route targets B, C and D. ExportSessionTarget
            // is the only one that uses SceneDispatchLambda.
            if ((owner.l0 as OptionalComponents).effectPanelEntrance) {
                requester.bind(ExportSessionTarget::class.java, null, SceneDispatchLambda(scene, 5))
                requester.bind(EffectEventListener::class.java, null, SceneLambdaAdapter(scene, 32))
                requester.bind(ChooseMediaRouteTargetB::class.java, null, StickerSearchFactory(6))
                requester.bind(ChooseMediaRouteTargetD::class.java, null, ShortVideoProviderFactory(6))
                requester.bind(ChooseMediaRouteTargetC::class.java, null, ShortVideoProviderFactory(7))
                requester.bind(EffectService2::class.java, null, SceneLambdaAdapter(scene, 21))
            }
            
            // Route targets G and E are bound whatever the flags say.
            requester.bind(ChooseMediaRouteTargetG::class.java, null, ShortVideoProviderFactory(8))
            requester.bind(ChooseMediaRouteTargetE::class.java, null, ShortVideoProviderFactory(9))
            
            // The ActivityEventType binding depends on a global gate checked at bind time, not on
            // l0.
            if (RecordFeatureGate.isEnabled()) {
                requester.bind(ActivityEventType::class.java, null, ShortVideoProviderFactory(10))
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$32`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            // The input is compared by reference with the shared empty instance. The placeholder
            // itself is ignored, but a different object with equal content still passes.
            val state = input as DefaultLiveRecordingsState
            // The holder is only null-checked; its contents are never read.
            val holder = owner.l0 as LiveRecordingsSelectionHolder?
            
            if (state !== DefaultStateHolder.empty && holder != null) {
                val fragment = owner.l1 as LiveRecordingsListFragment
                fragment.updateLiveRecordings(state.liveRecordings, state.liveRecordingsExtra)
                // The page state is set from the list size only until the fragment reports
                // hasLoaded, and later states only refresh the list. For example, 3 recordings
                // give updatePageState(3, 0, 0).
                if (!fragment.hasLoaded) {
                    fragment.updatePageState(state.liveRecordings.size, 0, 0)
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$33`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val state = input as DefaultLiveRecordingsState
            // Uses the same empty-instance and null filter as invoke$32, but has no page-state
            // step.
            val holder = owner.l0 as MediaSelectionContext?
            if (state !== DefaultStateHolder.empty && holder != null) {
                (owner.l1 as ChooseFragmentBase).updateMediaList(state.liveRecordings, state.liveRecordingsExtra)
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$34`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val update = input as MediaRangeUpdate
            // The holder is only null-checked before the fragment is updated.
            val holder = owner.l0 as MediaSelectionContext?
            
            val oldIndex = update.selectedIndex
            val newIndex = update.targetIndex
            
            // A -1 in either index means there is no position, and then no clip range is updated.
            if (oldIndex != -1 && newIndex != -1) {
                if (holder != null) {
                    (owner.l1 as ChooseFragmentBase).updateClipRange(newIndex, oldIndex, update.extra)
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$35`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val state = input as ChooseMediaState
            // The list is copied, so removing an item does not shorten l0. The elements are the
            // same objects, though, so the mediaIndex writes below are also visible through l0.
            val list = ArrayList(owner.l0 as List<TikTokMediaModel>)
            val viewModel = owner.l1 as ChooseMediaViewModel
            var pendingMedia = viewModel.pendingInsertMedia
            
            // remove takes out only the first element equal to the pending media. If that media is
            // absent, the list stays as it is.
            if (pendingMedia != null && !list.isEmpty()) {
                list.remove(pendingMedia)
            }
            
            val mediaList = state.mediaListState.mediaList
            // The list object inside the incoming state is cleared and refilled in place, so the
            // incoming and returned states share one list instance.
            mediaList.clear()
            
            // Indices are rewritten to match positions after the removal. For [A, B, C] with B
            // pending, A gets 0 and C gets 1.
            var index = 0
            for (media in list) {
                (media as TikTokMediaModel).mediaIndex = index
                index++
            }
            mediaList.addAll(list)
            
            // value is increased by one, so 4 becomes 5 in the rebuilt media-list state, while
            // photoSearchType is carried over unchanged.
            val value = state.mediaListState.value
            val mediaListState = state.mediaListState
            val newState = mediaListState.copy(
                mediaList,
                1L + value,
                mediaListState.photoSearchType
            )
            
            // Only mediaListState is replaced, and every other field is passed through unchanged.
            // The arguments are positional, so their order must match the copy parameter order
            // exactly.
            return state.copy(
                newState,
                state.selectMediaState,
                state.unSelectMediaState,
                state.updateSelectedMediaClipRange,
                state.previewMediaState,
                state.preMusicState,
                state.preChangeMusicState,
                state.lastPreMusicState,
                state.openingChooseMediaPageState,
                state.closingChooseMediaPageState,
                state.hideShowChooseMediaPageState,
                state.albumAssetCount,
                state.allMediaList,
                state.photoMediaList,
                state.videoMediaList,
                state.glanceMediaList,
                state.livePhotoMediaList,
                state.aiContentMediaList,
                state.liveRecordingsMediaList,
                state.isChangeMusicDownloadSuccess,
                state.previewDockerState,
                state.previewDockerInitMediaList,
                state.previewSwapState,
                state.previewDockerDelMediaState,
                state.previewDockerAddMediaState,
                state.previewNextBtnMediaState,
                state.nextBtnWithDirectUseState,
                state.previewNextBtnClickState,
                state.previewNextBtnState,
                state.previewAutoCutBtnClickState,
                state.isClickUseEffectBtn,
                state.dockerHasShown,
                state.albumViewFullShow,
                state.recordPresetResourceState,
                state.albumToEditPageState,
                state.notifyRefreshCoverWhenExitPreviewPage,
                state.autoPickSelectedMedias,
                state.notifyRefreshLivePhotoState,
                state.goNextMediaState,
                state.recordPageExitState,
                state.previewAutoCutBtnState,
                state.previewEditProBtnState,
                state.tabCurrentItemType,
                state.showAiContentGuideView,
                state.showLiveRecordingsFloatingGuide,
                state.liveRecordingsCardShownInFirstScreen,
                state.onLoadAiContentMediaList,
                state.defaultSelectMediaList,
                state.onLoadLiveRecordingsMediaList,
                state.mobUnselectMediaFromCheckBox,
                state.notifyMobUnselectMediaFromX,
                state.mobReEnterUploadPage
            )
        }

        @JvmStatic
        public fun `invoke$36`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            // The incoming music object is modified and then stored on the scene, not copied.
            val music = input as AVMusic
            val scene = owner.l0 as MvChoosePhotoScene
            val context = scene.shortVideoContext
            // Without a short video context the music keeps its own begin and end times. Otherwise
            // both are overwritten from the camera component model.
            if (context != null) {
                music.setMusicBeginTime(context.cameraComponentModel.mMusicStart)
                music.setMusicEndTime(context.cameraComponentModel.musicEndTime)
            }
            scene.avMusic = music
            // The conversion runs after the times are set, so musicModel is built from the updated
            // range.
            scene.musicModel = MusicMapper.convert(music)
            
            // l1 may be null. When it is present, it is called with true after the scene has been
            // updated.
            val callback = owner.l1 as Function1<Any?, Any?>?
            callback?.invoke(true)
            return Unit
        }

        @JvmStatic
        public fun `invoke$37`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            // Opens the album editor for the tapped item, with the preview fragment from l1 passed
            // along as the second argument.
            val model = input as TikTokMediaModel
            (owner.l0 as MvChoosePhotoScene).openDMAlbumEditForResult(model, owner.l1 as AutoPickPreviewFragment)
            return Unit
        }

        @JvmStatic
        public fun `invoke$38`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val keys = input as List<*>
            // An empty key list leaves the selection untouched.
            if (!keys.isEmpty()) {
                val availableMedias = owner.l0 as List<*>
                val selectedMedias = ArrayList<Any?>()
                // The order follows l0, not keys. An item is picked if its mediaKey equals any
                // key, so repeated keys do not pick it twice, but each duplicate item in l0 is
                // picked.
                for (media in availableMedias) {
                    if (keys.contains((media as MediaModel).mediaKey)) {
                        selectedMedias.add(media)
                    }
                }
                // Every picked item must be a TikTokMediaModel, or the loop throws
                // ClassCastException. Each one goes to the scene from l1 with the flags false and
                // true.
                for (media in selectedMedias as ArrayList<TikTokMediaModel>) {
                    (owner.l1 as MvChoosePhotoScene).handleSelectFromPreView(media, false, true)
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$39`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            // Performs the same action as invoke$37, with the same slot types.
            val model = input as TikTokMediaModel
            (owner.l0 as MvChoosePhotoScene).openDMAlbumEditForResult(model, owner.l1 as AutoPickPreviewFragment)
            return Unit
        }

        @JvmStatic
        public fun `invoke$4`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val flag = owner.l0 as BooleanRef
            // The cancel event is tracked only while the flag is false. Once element is true,
            // calls record nothing.
            if (!flag.element) {
                ServiceLocator5.get().publishEditTracker().track(owner.l1 as VideoPublishEditModel, "cancel")
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$40`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val path = input as String
            val scene = owner.l0 as MvChoosePhotoScene
            
            // In UGC template mode only the first path is stored. Later calls leave a non-empty
            // ugcTemplateMusicPath alone.
            if (scene.isUgcTemplateMode() && TextUtils.isEmpty(scene.ugcTemplateMusicPath)) {
                scene.ugcTemplateMusicPath = path
            }
            
            val musicId = scene.pugcMusicId
            // Both the music id and the music service must be present; if either is missing, the
            // update is skipped without error. The result carries the scene's current avMusic and
            // the new path.
            if (musicId != null) {
                val service = MusicServiceProvider.get()
                if (service != null) {
                    service.updateMusic(musicId, MusicResult(0, null, scene.avMusic, path))
                }
            }
            
            // As in invoke$36, the optional callback from l1 is invoked with true at the end.
            val callback = owner.l1 as Function1<Any?, Any?>?
            callback?.invoke(true)
            return Unit
        }

        @JvmStatic
        public fun `invoke$41`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val container = input as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val scene = owner.l1 as MvChoosePhotoScene
            
            // The scene is passed in four ways: its short video context, two callbacks built from
            // it, and a WeakReference, which on its own does not keep the scene reachable.
            val component = AutoPickSelectComponent(
                container as DiContainer,
                scene.shortVideoContext,
                AwS517S0100000_14_I1(scene, 225),
                AwS517S0100000_14_I1(scene, 226),
                WeakReference(scene)
            ) as BaseComponent<MediaStore2>
            
            val registry = owner.l0 as ComponentRegistry2
            registry::class
            // Unlike the factories above it, this one calls ComponentRegistry2.register before
            // afterInit.
            ComponentRegistry2.register(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        public fun `invoke$42`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val container = input as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // Uses the same register-then-afterInit order as invoke$41.
            val component = AutoCutComponent2(container, owner.l1 as MvChoosePhotoScene) as BaseComponent<AutoCutApi>
            
            val registry = owner.l0 as ComponentRegistry2
            registry::class
            ComponentRegistry2.register(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        public fun `invoke$43`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            // The input is never read here; the component is built only from the scene and its
            // chooseScene.
            val startTime = SystemClock.uptimeMillis()
            val scene = owner.l1 as MvChoosePhotoScene
            val component = AutoCutAnchorComponent(scene, scene.chooseScene) as BaseComponent<AutoCutAnchorApi>
            
            val registry = owner.l0 as ComponentRegistry2
            registry::class
            ComponentRegistry2.register(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        public fun `invoke$44`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val container = input as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // This component goes straight to afterInit without a register call, the same as in
            // invoke$45.
            val component = MvChooseMediaPresenter(container, owner.l1 as MvChoosePhotoScene) as BaseComponent<SlotUiApi>
            
            val registry = owner.l0 as ComponentRegistry2
            registry::class
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        public fun `invoke$45`(owner: AwS379S0200000_14_I1, input: Any?): Any? {
            val container = input as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // The scene comes first and the container second, the reverse of the argument order in
            // invoke$44.
            val component = AlbumBottomBarComponent(owner.l1 as MvChoosePhotoScene, container) as BaseComponent<AlbumPreviewContainer>
            
            val registry = owner.l0 as ComponentRegistry2
            registry::class
            component.afterInit(startTime)
            return component
        }
    }
}
