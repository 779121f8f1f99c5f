/*
 * Adapts single-argument callbacks to receivers that are stored ahead of time. The class is a
 * Function1 that holds one receiver in `target`. Each companion function takes that lambda
 * instance plus the incoming `arg`, casts both to the types it expects, and then does one of three
 * things: it pushes the value into the receiver, registers LiveEvent observers that use the
 * receiver as lifecycle owner, or computes and returns a value such as an index, a flag or a
 * copied state. Nothing is shared between calls except `target`, so it must be set to the right
 * type before any function that reads it runs.
 */
package kotlin.jvm.internal

import helpers.ApiComponent
import helpers.BaseComponent
import app.ui.CancellableContinuation2
import app.ui.CircleHost
import helpers.CoroutineDispatcher
import helpers.CoroutineLauncher
import app.ui.ComponentRegistry2
import app.ui.ConfigState2
import app.ui.ClearStickerAction
import app.ui.ClickEvent6
import app.ui.ActionEvent7
import app.ui.AudioController2
import app.ui.AudioRecordTrack
import app.ui.AudioSession2
import helpers.AttrResolver
import app.ui.BarColor
import app.ui.CameraFilterController
import helpers.DiContainer
import app.ui.DismissEvent6
import app.ui.Dispatchers2
import app.ui.EffectChecker2
import app.ui.EffectClickEvent
import app.ui.EffectList
import app.ui.EffectProfilePager
import app.ui.EffectTypeChecker
import app.ui.ErrorHandler13
import app.ui.EventFactory6
import app.ui.EventLogger22
import app.ui.EventParams3
import app.ui.EventType14
import app.ui.EventLiveData2
import app.ui.FaceEvent
import app.ui.FilterModel2
import app.ui.FilterSelection
import app.ui.FilterStickerAction
import app.ui.IndexEncoder
import app.ui.InitResult
import helpers.IoDispatcher
import helpers.LambdaBase
import app.ui.LifecycleHost
import app.ui.LoadStickerAction
import app.ui.MediaState2
import app.ui.MobileEffectComponent
import app.ui.ModerationFlag
import app.ui.MuteStickerAction
import helpers.Observable2
import app.ui.OnShowAction
import app.ui.OptionCategoryClickCoroutine
import app.ui.PanelRequest
import app.ui.PauseStickerAction
import app.ui.PropTab
import app.ui.RecordControlApi
import helpers.Result2
import app.ui.ScopedLaunch
import app.ui.ScopedOwner
import app.ui.ShortVideoCoroutine
import app.ui.StateHolder10
import app.ui.StickerBarScene
import app.ui.StickerPanelState
import app.ui.ToastMaker
import app.ui.UnknownStateException
import app.ui.ValueHolder2
import helpers.ValueTriple
import adapters.TargetLambda
import adapters.PairedLambda
import Y.TaggedEffectFunction
import android.content.SharedPreferences
import android.os.SystemClock
import android.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bytedance.als.LiveEvent
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.speed.SpeedComponent
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionPanelState
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.viewpager.OptionCategoryFragment
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.viewpager.OptionCategoryViewModel
import com.ss.android.ugc.gamora.recorder.sticker.StickerComponent
import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel
import com.ss.android.ugc.profile.business.effect.EffectProfileState
import com.ss.android.vesdk.VEDisplaySettings

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

import actions.EmptyAction

/**
 * The class itself only stores a receiver. All of the behaviour lives in the companion functions,
 * which are handed this instance explicitly.
 */
class AwS554S0100000_20_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * What this must hold depends on the companion function that reads it: a SpeedComponent,
     * StickerComponent, StickerBarScene, EffectList, a List of drafts, a Boolean or an Int?. A
     * value of the wrong type, or a null where a non-null cast is made, throws at the cast.
     */
    var target: Any? = null

    companion object {
        /**
         * `arg` must be an ApiComponent that is also a LifecycleHost. The speed state is observed
         * with the SpeedComponent as lifecycle owner, so the observer's activity follows that
         * component's lifecycle.
         */
        fun bindSpeedSetup(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val liveData = (arg as ApiComponent) as LifecycleHost
            val setupTask = lambda.target as SpeedComponent
            liveData.getSpeedState().observe(setupTask, TargetLambda(setupTask, 401))
            return Unit
        }

        /**
         * Resumes the continuation held in `target`, handing `arg` to resumeWith unchanged. The
         * function returns Unit whatever the continuation does next.
         */
        fun resumeWithResult(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val continuation = lambda.target as CancellableContinuation2
            Result2.constructor_impl(arg)
            continuation.resumeWith(arg)
            return Unit
        }

        /**
         * Reads no `target` and uses `arg` only as the DiContainer. The uptime is read before the
         * component is built and registered, so afterInit receives a start time that includes
         * construction and registration. Unlike most functions here, it returns the component
         * instead of Unit.
         */
        fun createInitComponent(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<InitResult> = FilterModel2(diContainer)
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        fun bindMediaState(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val mediaState = (arg as ApiComponent?) as MediaState2?
            (lambda.target as StickerBarScene).recordState = mediaState
            // An observer is added only when both the media state and its state event are
            // non-null. Otherwise nothing is observed.
            if (mediaState != null) {
                val liveData = mediaState.getStateEvent()
                if (liveData != null) {
                    val stickerBar = lambda.target as StickerBarScene
                    liveData.observe(stickerBar, TargetLambda(stickerBar, 436))
                }
            }
            return Unit
        }

        /**
         * Registers two observers on the same panel state, both owned by the sticker bar. The
         * panel-event observer also carries the panel itself through PairedLambda.
         */
        fun bindStickerPanelState(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val stickerPanel = arg as StickerPanelState
            val stickerBar = lambda.target as StickerBarScene
            stickerPanel.getPanelEvent().observe(stickerBar, PairedLambda(stickerPanel, stickerBar, 24))
            val stickerBar1 = lambda.target as StickerBarScene
            stickerPanel.getPanelStateEvent().observe(stickerBar1, TargetLambda(stickerBar1, 437))
            return Unit
        }

        fun launchScopedJob(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            // Launches in the owner's lifecycleScope, so the job is cancelled when that owner's
            // lifecycle is destroyed. `arg` is ignored.
            CoroutineLauncher.launch((lambda.target as ScopedOwner).lifecycleScope, null, null, ScopedLaunch(lambda.target as ScopedOwner, null), 3)
            return Unit
        }

        fun updateShortVideoVisibility(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val booleanValue = arg as Boolean
            // While the short-video context has visibility locked, incoming values are dropped and
            // the visibility LiveData keeps its current value.
            if (!(lambda.target as StickerComponent).getShortVideoContext().isVisibilityLocked()) {
                (lambda.target as StickerComponent).visibilityLiveData.setValue(booleanValue)
            }
            return Unit
        }

        fun setStickerRequest(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val request = arg as PanelRequest
            (lambda.target as StateHolder10).update(request)
            return Unit
        }

        /**
         * Finds the position of pair.first in the current filter list, using equals. For example,
         * with filters [a, b, c] and pair.first == b, it returns 1. If no item matches, it returns
         * -1. When the list value is null the loop is skipped and 0 is returned.
         */
        fun indexOfSelectedFilter(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val pair = arg as Pair<*, *>
            val list = (lambda.target as FilterSelection).component.getFilterApi().getFilters().getValue() as List<*>?
            var index = 0
            if (list != null) {
                for (item in list) {
                    if (item == pair.first) {
                        return index
                    }
                    index++
                }
                index = -1
            }
            return index
        }

        fun applyHorizontalEffects(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val booleanValue = arg as Boolean
            (lambda.target as StickerComponent).getHorizontalEffectsList(booleanValue)
            return Unit
        }

        // Whether the given sticker action may run in the current recording state.
        fun isStickerActionAllowed(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val z: Boolean
            // EmptyAction, PauseStickerAction, ClearStickerAction and anything equal to a new
            // ClickEvent6 all take the final else branch. They are allowed only when stickers are
            // neither disabled nor restricted.
            if (arg !is EmptyAction && arg != PauseStickerAction.INSTANCE && arg != ClickEvent6() && arg != ClearStickerAction.INSTANCE) {
                if (arg is MuteStickerAction) {
                    // Mute is refused only when stickers are disabled. Restriction is not checked
                    // for mute.
                    z = if ((lambda.target as StickerComponent).getShortVideoContext().isStickerDisabled()) false else true
                } else if (arg is LoadStickerAction) {
                    z = (lambda.target as StickerComponent).isRetakeAllowed()
                } else if (arg !is FilterStickerAction || (lambda.target as StickerComponent).getShortVideoContext().isStickerDisabled() || (lambda.target as StickerComponent).getShortVideoContext().isEffectFilterDisabled() || (lambda.target as StickerComponent).getShortVideoContext().cameraComponentModel.isRetakeMode || (lambda.target as StickerComponent).getShortVideoContext().cameraComponentModel.isEditorProRecordMode || (lambda.target as StickerComponent).getShortVideoContext().isStickerRestricted() || (lambda.target as StickerComponent).getShortVideoContext().isFilterRestricted()) {
                    z = false
                } else {
                    z = true
                }
            } else if ((lambda.target as StickerComponent).getShortVideoContext().isStickerDisabled() || (lambda.target as StickerComponent).getShortVideoContext().isStickerRestricted()) {
                z = false
            } else {
                z = true
            }
            return z
        }

        fun copyPanelStateWithEffect(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as OptionPanelState
            // Builds a new state with a fresh AudioRecordTrack and the Effect from `target`,
            // carrying over only isBottomSheetVisible from the incoming state.
            return state.copy(AudioRecordTrack(), lambda.target as Effect, state.isBottomSheetVisible)
        }

        fun handleOptionCategoryClick(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val clickEvent = arg as EffectClickEvent
            val viewModel = (lambda.target as OptionCategoryFragment).viewModelLazy.value as OptionCategoryViewModel
            // The logging and toast handling below run only when the click hit the selection
            // limit. The coroutine at the end runs for every click.
            if (clickEvent.limitReached) {
                val effect = viewModel.currentEffect
                // The value is "mix_other_effects" when the current effect is a mix effect, and
                // "prop_click" when there is no current effect or it is not a mix effect.
                val enterFrom = if (effect != null && EffectTypeChecker.isMixEffect(effect)) "mix_other_effects" else "prop_click"
                val effect1 = viewModel.currentEffect
                val effect2: Effect?
                val entryIdentifier: String?
                if (effect1 != null && EffectTypeChecker.isMixEffect(effect1)) {
                    effect2 = viewModel.currentEffect
                    entryIdentifier = if (effect2 == null) null else effect2.getName()
                } else {
                    effect2 = viewModel.parentEffect
                    entryIdentifier = effect2.getName()
                }
                val params = EventParams3()
                params.put("enter_from", enterFrom)
                params.put("enter_method", "click")
                params.put("entry_effect_identifier", entryIdentifier)
                EventLogger22.log("show_toast_choose_one_effect", params.params)
                // The toast is only shown the first time a selection is rejected.
                if (!viewModel.firstTimeSelectShown) {
                    // The in-memory flag is set before the preference write, so a second click in
                    // the same view model skips the toast even before apply() has persisted the
                    // value.
                    viewModel.firstTimeSelectShown = true
                    val wrapper: ContextThemeWrapper = viewModel.context
                    val string = wrapper.getResources().getString(2131837432, clickEvent.effectName)
                    ToastMaker(wrapper, string, 0, 1).show()
                    // SharedPreferences.apply() commits asynchronously, so the persisted flag may
                    // land after this function returns.
                    val editor: SharedPreferences.Editor = viewModel.preferences.edit()
                    editor.putBoolean("firstTimeSelectShown", true)
                    editor.apply()
                }
            }
            // The click is always forwarded to OptionCategoryClickCoroutine in viewModelScope,
            // whether or not the limit was reached, and the job is cancelled when the view model
            // is cleared.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, OptionCategoryClickCoroutine(clickEvent, viewModel, null), 3)
            return Unit
        }

        fun applyDisplaySettings(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val settings = arg as VEDisplaySettings
            (lambda.target as StickerComponent).recordControlApi.getMediaController().setDisplaySettings(settings)
            return Unit
        }

        /**
         * Any Number is accepted and converted to Float, so an Int 2 becomes 2.0f before it
         * reaches the preview scale.
         */
        fun applyFloatValue(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val floatValue = (arg as Number).toFloat()
            (lambda.target as StickerComponent).recordControlApi.getMediaController().setPreviewScale(floatValue)
            return Unit
        }

        /**
         * This follows the same pattern as setStickerRequest, but it updates the
         * StickerComponent's panel state instead of a StateHolder10 stored directly in `target`.
         */
        fun applyStickerPanelRequest(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val request = arg as PanelRequest
            (lambda.target as StickerComponent).getStickerPanelState().update(request)
            return Unit
        }

        fun resolveDiyPropInfo(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val effect = arg as Effect
            return (lambda.target as StickerComponent).resolveDiyPropInfo(effect)
        }

        fun applyPhotoGenerationFlag(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val booleanValue = arg as Boolean
            // While AIGCPhotoGenerationOptimization is off, the flag is ignored and only Unit is
            // returned.
            if (AIGCPhotoGenerationOptimization.isEnabled()) {
                (lambda.target as StickerComponent).onPhotoGenerationChanged(booleanValue)
            }
            return Unit
        }

        fun applyPhotoGenerationRecordFlag(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val booleanValue = arg as Boolean
            // Gated by the same experiment check as applyPhotoGenerationFlag. Here the value is
            // posted to isRecordingFlow instead of calling a method.
            if (AIGCPhotoGenerationOptimization.isEnabled()) {
                (lambda.target as StickerComponent).isRecordingFlow.postEvent(booleanValue)
            }
            return Unit
        }

        /**
         * Unlike indexOfSelectedFilter, this matches on FilterSelection.id against pair.second,
         * not on equality with pair.first. It gives -1 when nothing matches and 0 when the list is
         * null.
         */
        fun indexOfFilterItem(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val pair = arg as Pair<*, *>
            val list = (lambda.target as CameraFilterController).filterSelections.getValue() as List<FilterSelection>?
            var index = 0
            if (list != null) {
                for (filterSelection in list) {
                    if (filterSelection.id == (pair.second as FilterSelection).id) {
                        return index
                    }
                    index++
                }
                index = -1
            }
            return index
        }

        /**
         * Without a sticker config the result is false. Otherwise the effect must pass
         * EffectChecker2 and the config type must pass IndexEncoder; both checks must be true.
         */
        fun isEffectPresetValid(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val effect = arg as Effect
            val config = (lambda.target as StickerComponent).getStickerContext().getStickerConfig()
            if (config != null) {
                val index = config.type
                return EffectChecker2.isSupported(effect) && IndexEncoder.isValid(index)
            }
            return false
        }

        fun postEffectEventA(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            ((lambda.target as StickerComponent).stickerEventHolder as EventLiveData2).postEvent(arg)
            return Unit
        }

        fun setStickerPropTab(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val propTab = arg as PropTab
            (lambda.target as StickerComponent).propTab = propTab
            return Unit
        }

        fun postEventLiveDataB(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            ((lambda.target as StickerComponent).stickerStateEvent as EventLiveData2).setEvent(arg)
            return Unit
        }

        fun postEffectEventB(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            ((lambda.target as StickerComponent).stickerEventHolder as EventLiveData2).postEvent(arg)
            return Unit
        }

        fun isEffectMobileSticker(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val effect = arg as Effect
            return (lambda.target as StickerComponent).isMobileSticker(effect)
        }

        /**
         * A DismissEvent6.INSTANCE or a FaceEvent is always allowed. A LoadStickerAction depends
         * on isRetakeAllowed. A FilterStickerAction uses the same six-flag check as
         * isStickerActionAllowed. Any other value returns false. Unlike isStickerActionAllowed,
         * nothing here checks the sticker-disabled flag on its own.
         */
        fun isStickerDismissAllowed(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val result: Boolean
            if (arg != DismissEvent6.INSTANCE) {
                if (arg is FaceEvent) {
                    return true
                }
                if (arg is LoadStickerAction) {
                    result = (lambda.target as StickerComponent).isRetakeAllowed()
                } else if (arg !is FilterStickerAction || (lambda.target as StickerComponent).getShortVideoContext().isStickerDisabled() || (lambda.target as StickerComponent).getShortVideoContext().isEffectFilterDisabled() || (lambda.target as StickerComponent).getShortVideoContext().cameraComponentModel.isRetakeMode || (lambda.target as StickerComponent).getShortVideoContext().cameraComponentModel.isEditorProRecordMode || (lambda.target as StickerComponent).getShortVideoContext().isStickerRestricted() || (lambda.target as StickerComponent).getShortVideoContext().isFilterRestricted()) {
                    result = false
                } else {
                    result = true
                }
            } else {
                result = true
            }
            return result
        }

        fun handleRecordAudioToggle(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val booleanValue = arg as Boolean
            // When the context skips audio recording, the toggle has no effect at all.
            if (!(lambda.target as StickerComponent).getShortVideoContext().isAudioRecordSkipped()) {
                // true dispatches an AUDIO_START_RECORD_INIT event through the camera's record
                // dispatcher, and false releases the microphone directly.
                if (booleanValue) {
                    (lambda.target as StickerComponent).getCameraApiComponent().getRecordDispatcher().dispatch(EventFactory6.Companion.create(EventType14.AUDIO_START_RECORD_INIT, null), null)
                } else {
                    (lambda.target as StickerComponent).releaseMicInternal()
                }
            }
            return Unit
        }

        fun launchActionCoroutine(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val actionEvent = arg as ActionEvent7
            val lifecycleScope: LifecycleCoroutineScope = (lambda.target as StickerComponent).lifecycleScope
            val dispatcher: CoroutineDispatcher = Dispatchers2.DEFAULT
            // The ShortVideoCoroutine runs on IoDispatcher.INSTANCE inside the component's
            // lifecycleScope, so it stops when that lifecycle is destroyed.
            CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, ShortVideoCoroutine(lambda.target as StickerComponent, actionEvent, null), 2)
            return Unit
        }

        /**
         * detachEffectStateFromApi reverses this by passing getStateCallback() to
         * removeStateCallback on the same kind of host.
         */
        fun attachEffectStateToApi(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            ((arg as ApiComponent) as LifecycleHost).addStateCallback((lambda.target as MobileEffectComponent).getStateCallback())
            return Unit
        }

        /**
         * Observes both the record-start and record-stop events with the camera filter controller
         * as lifecycle owner. Each observer is bound to the controller through TargetLambda.
         */
        fun bindRecordControlEvents(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val recordControlApi = (arg as ApiComponent) as RecordControlApi
            val event: LiveEvent = recordControlApi.getRecordStartEvent()
            val cameraFilter = lambda.target as CameraFilterController
            event.observe(cameraFilter, TargetLambda(cameraFilter, 15))
            val event1: LiveEvent = recordControlApi.getRecordStopEvent()
            val cameraFilter1 = lambda.target as CameraFilterController
            event1.observe(cameraFilter1, TargetLambda(cameraFilter1, 16))
            return Unit
        }

        fun detachEffectStateFromApi(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            ((arg as ApiComponent) as LifecycleHost).removeStateCallback((lambda.target as MobileEffectComponent).getStateCallback())
            return Unit
        }

        /**
         * Observes the audio event and the audio state event with the AudioController2 as owner.
         * The first observer also carries the session itself.
         */
        fun bindAudioSessionEvents(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val audioSession = (arg as ApiComponent) as AudioSession2
            val event: LiveEvent = audioSession.getAudioEvent()
            val audioController = lambda.target as AudioController2
            event.observe(audioController, PairedLambda(audioSession, audioController, 27))
            val event1: LiveEvent = audioSession.getAudioStateEvent()
            val audioController1 = lambda.target as AudioController2
            event1.observe(audioController1, TargetLambda(audioController1, 500))
            return Unit
        }

        fun setRecordControlEnabled(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val liveData = (arg as ApiComponent) as LifecycleHost
            // In this function `target` holds a Boolean, which is applied as the record-control
            // enabled flag.
            liveData.setRecordControlEnabled(lambda.target as Boolean)
            return Unit
        }

        fun loadEffectProfilePage(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as EffectProfileState
            val repository = (lambda.target as EffectProfileListViewModel).repository
            // The page cursor comes from the current state's substate payload, so each call
            // continues from where the previous page ended.
            val payloadId = state.getSubstate().getPayload().cursor
            val api = repository.api
            val token = repository.account.getUserId()
            repository.account.getSecUserId()
            // Requests a page of effects for the account's user id at that cursor. The result is
            // then mapped through TaggedEffectFunction with the repository, and after that through
            // ErrorHandler13, before it is returned.
            return api.fetchEffects(token, payloadId, 10, 1).map(TaggedEffectFunction(repository, 19)).map(ErrorHandler13.INSTANCE)
        }

        fun createEffectProfilePager(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val repository = (lambda.target as EffectProfileListViewModel).repository
            // Every call builds a new EffectProfilePager on the same repository and wraps it in
            // Observable2.create.
            return Observable2.create(EffectProfilePager(repository))
        }

        // Rejected stickers are dropped unless a local draft still refers to them.
        fun filterRejectedFaceSticker(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val bean = arg as NewFaceStickerBean
            if (bean.moderationStatus == 4) {
                val z = ModerationFlag.isEnabled()
                val sourceFlag = if (bean.effectSource == 1) 1 else 0
                // When ModerationFlag is enabled and effectSource is 1, the bean is kept before
                // any draft is checked.
                if (z && sourceFlag != 0) {
                    return false
                }
                val list = lambda.target as List<*>
                // Because a List is always a Collection, this only skips the scan for an empty
                // draft list, and an empty list lets removal proceed.
                if (list !is Collection<*> || !list.isEmpty()) {
                    // For example, a bean with status 4, source 0 and an effectId that matches any
                    // draft is kept. With no matching draft, it is logged and removed.
                    for (info in list as List<CKEDraftInfo>) {
                        if (info.getEffectId() == bean.effectId) {
                            return false
                        }
                    }
                }
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("EffectProfileListRepository", "removeRejectItemIfNeed(), remove " + bean)
                return true
            }
            return false
        }

        fun copyEffectListWithSlots(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val cf = arg as OnShowAction
            val l0 = lambda.target as EffectList
            val list = l0.effects
            // The pair holds the effects list together with the selected index. A separate triple
            // holds the same index with two false flags.
            val integer = l0.selectedIndex
            val pair = Pair(list, integer)
            val pairHolder = ValueHolder2(pair)
            val integer1 = (lambda.target as EffectList).selectedIndex
            val b1 = false
            val triple = ValueTriple(integer1, b1, b1)
            // Only the pair holder and the triple holder are supplied as new values here. Every
            // other slot is passed as null or false, along with the trailing integer.
            return OnShowAction.copy(cf, pairHolder, null, null, null, ValueHolder2(triple), null, null, null, false, null, 1006)
        }

        fun applyCircleColor(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val cr = arg as BarColor
            val circle = (lambda.target as CircleHost).getCircleView()
            val intValue: Int
            // RED and WHITE each resolve a theme attribute against the circle view's own context.
            // Any other BarColor throws UnknownStateException, so the circle color is left
            // unchanged in that case.
            when (cr) {
                BarColor.RED -> {
                    val integer = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0r, circle.getContext())
                    // An attribute that does not resolve gives 0, which is then set as the circle
                    // color.
                    intValue = if (integer != null) integer else 0
                }
                BarColor.WHITE -> {
                    val integer = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.er, circle.getContext())
                    intValue = if (integer != null) integer else 0
                }
                else -> throw UnknownStateException()
            }
            circle.setCircleColor(intValue)
            return Unit
        }

        fun copyConfigWithColor(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val configState2 = arg as ConfigState2
            // `target` must be an Int? here. It is passed into the copy along with nulls and three
            // false flags.
            return ConfigState2.copy(configState2, null, null, false, false, false, null, null, lambda.target as Int?, 511)
        }

        /**
         * This builds the same effects/index pair as copyEffectListWithSlots but without the
         * triple holder, and it uses a different trailing integer for the copy.
         */
        fun copyEffectListWithSlotsShort(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val cf = arg as OnShowAction
            val l0 = lambda.target as EffectList
            val obj = l0.effects
            val integer = l0.selectedIndex
            val pair = Pair(obj, integer)
            return OnShowAction.copy(cf, ValueHolder2(pair), null, null, null, null, null, null, null, false, null, 1022)
        }
    }
}
