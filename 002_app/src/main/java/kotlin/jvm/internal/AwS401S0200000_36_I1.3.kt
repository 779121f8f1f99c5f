/*
 * Holds the bodies of many small callbacks that share one class: each static invoke$N casts the
 * two captured fields and its single argument to the types it expects, then returns either Unit or
 * a value it builds. The bodies fall into a few groups. Factories build a panel or component from
 * a DiContainer, timing it with SystemClock.uptimeMillis before afterInit. One body registers the
 * voice editing components and slots into a ComponentRegistry2. Handlers update view enablement,
 * visibility, dots and recording dialogs, and builders return copies of an edit state or toolbar
 * config with new values.
 */
package kotlin.jvm.internal

import android.os.SystemClock
import android.widget.RelativeLayout
import app.ui.AudioEditApi
import app.ui.AudioEditController
import app.ui.AudioRecordPanel
import app.ui.AudioRecordPanelApi
import app.ui.AudioVolume
import app.ui.CallbackOwner
import app.ui.CameraRatio
import app.ui.CellHolderImpl
import app.ui.ClipEditState
import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ui.DensityUtils6
import app.ui.DiContainer
import app.ui.DuetClipParams
import app.ui.EffectLogger
import app.ui.EffectStore2
import app.ui.EmptyItemList
import app.ui.EventParams3
import app.ui.ImageSlideKeys
import app.ui.ImageSlideState
import app.ui.LambdaBase
import app.ui.LoadMode
import app.ui.Logger2
import app.ui.MainThreadExecutor
import app.ui.MixRecordingState
import app.ui.MusicMixApi
import app.ui.MusicMixSlot
import app.ui.PanelHost5Impl
import app.ui.PanelHost6Impl
import app.ui.PanelHost7
import app.ui.PanelHost8
import app.ui.PreviewPanelImpl
import app.ui.RewriteTarget
import app.ui.SceneHost
import app.ui.SeekKnobView
import app.ui.SettingsManager2
import app.ui.ShortVideoHost
import app.ui.SlotStateSpec
import app.ui.StringBuilderUtils
import app.ui.TemplateTracker
import app.ui.TextSlideKeys
import app.ui.TextSlideState
import app.ui.TitleRecordingState
import app.ui.TitleViewHolder3
import app.ui.ToolbarFixConfigs
import app.ui.ValueHolder2
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.VisibilityState
import app.ui.VoiceChangeApi
import app.ui.VoiceChangePanel
import app.ui.VoiceChangeSlotApi
import app.ui.VoiceChangeUIComponent
import app.ui.VoiceEditFragment
import app.ui.VoiceEditView
import app.ui.VoiceEventApiComponent
import app.ui.VoiceMixFragment
import app.ui.VoicePlayComponent
import app.ui.VoicePlayControlApi
import app.ui.VoiceSaveDialogFragment
import app.ui.WaveHost
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creative.model.photomode.GenItem
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.PoweredTextItem
import com.ss.android.ugc.aweme.shortvideo.image.ExpandTextViewModel
import com.ss.android.ugc.aweme.shortvideo.image.airewrite.AIRewriteModule
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse
import online.lihon.tiktok.R
import tasks.SlideAutoPlayRunnable
import toolbar.ToolbarItemConfig

// Merged lambda bodies: each static invoke$N gets the lambda whose captured values are held in l0 and l1.
open class AwS401S0200000_36_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * First captured value; each body casts it to its own type, such as CallbackOwner, WaveHost or
     * VoiceMixFragment, so an instance holding the wrong kind of value throws ClassCastException
     * at that cast.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Second captured value, cast per body in the same way as l0; several bodies read it as a
     * SceneHost, a view or an AudioVolume.
     */
    @JvmField
    var l1: Any? = null

    /**
     * The bodies are static and take the instance as i, so one class can carry them all; none of
     * these methods chooses which body runs for an instance.
     */
    companion object {
        /**
         * Installs a callback on the owner's slot when the argument is a function, wrapping it
         * together with the captured Function0 and the owner; a null argument passes null to
         * setCallback instead.
         */
        @JvmStatic
        fun `invoke$23`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            // The argument may be null, so the cast is to a nullable Function1; a non-null value
            // of another type throws here.
            val function = o as Function1<*, *>?
            val slot = (i.l0 as CallbackOwner).getCallbackSlot()
            val callback = if (function != null) {
                AwS258S0300000_36_I1(i.l1 as Function0<*>, function, i.l0 as CallbackOwner, 2)
            } else {
                null
            }
            slot.setCallback(callback)
            return Unit
        }

        /**
         * Returns a ClipEditState built from the argument whose duet params pair the camera
         * model's current default duet layout with the captured list of duet entries.
         */
        @JvmStatic
        fun `invoke$24`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val p1_cast = o as ClipEditState
            val currentDuetEntries = i.l0 as java.util.ArrayList<*>
            // The layout is read from the live short video context on each call, so the result
            // reflects the camera model at the moment the callback runs.
            val oldModel = (i.l1 as ShortVideoHost).getShortVideoContext().cameraComponentModel
            val oldDuetContext = oldModel.duetContext
            val duetParams = DuetClipParams(oldDuetContext.defaultDuetLayout, currentDuetEntries)
            return ClipEditState.copyClipEditState(p1_cast, duetParams, 0, 0, null, null, false, null, null, null, null, null, null, null, null, 16382)
        }

        /**
         * Factory that builds a PanelHost7 for the captured SceneHost from the container argument
         * and returns it after afterInit.
         */
        @JvmStatic
        fun `invoke$25`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val p1_cast = o as DiContainer
            val host = i.l1 as SceneHost
            // The timestamp is read before the constructor runs, so the interval from it to
            // afterInit includes construction time; moving it below the constructor would leave
            // that time out.
            val startTime = SystemClock.uptimeMillis()
            val comp = PanelHost7(host, p1_cast)
            comp.afterInit(startTime)
            return comp
        }

        /**
         * Same timed factory as invoke$25, building a PanelHost5Impl instead.
         */
        @JvmStatic
        fun `invoke$26`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val p1_cast = o as DiContainer
            val host = i.l1 as SceneHost
            val startTime = SystemClock.uptimeMillis()
            val comp = PanelHost5Impl(host, p1_cast)
            comp.afterInit(startTime)
            return comp
        }

        /**
         * Same timed factory as invoke$25, building a PanelHost6Impl instead.
         */
        @JvmStatic
        fun `invoke$27`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val p1_cast = o as DiContainer
            val host = i.l1 as SceneHost
            val startTime = SystemClock.uptimeMillis()
            val comp = PanelHost6Impl(host, p1_cast)
            comp.afterInit(startTime)
            return comp
        }

        /**
         * Same timed factory as invoke$25, building a PreviewPanelImpl instead.
         */
        @JvmStatic
        fun `invoke$28`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val p1_cast = o as DiContainer
            val host = i.l1 as SceneHost
            val startTime = SystemClock.uptimeMillis()
            val comp = PreviewPanelImpl(host, p1_cast)
            comp.afterInit(startTime)
            return comp
        }

        /**
         * Switches the WaveHost's adData button and the captured view together, based on the
         * Boolean argument, between an enabled, fully opaque look and a disabled, half transparent
         * one.
         */
        @JvmStatic
        fun `invoke$29`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val p1_cast = (o as Boolean)
            if (p1_cast) {
                val btn = (i.l0 as WaveHost).adData
                // Work is done only when the enabled flag would actually change, so repeated true
                // calls leave both views untouched.
                if (!btn.isEnabled()) {
                    val btn = (i.l0 as WaveHost).adData
                    ViewUtils2.prepareView(btn)
                    btn.setAlpha(1.0f)
                    btn.setEnabled(true)
                    ViewUtils.setViewAlpha(i.l1 as android.view.View, 1.0f)
                }
            } else {
                // Disabling is skipped when the host is hidden, so a false argument on a hidden
                // host keeps the button as it was.
                val b0 = (i.l0 as WaveHost).hidden
                if (!b0) {
                    val btn = (i.l0 as WaveHost).adData
                    if (btn.isEnabled()) {
                        val btn = (i.l0 as WaveHost).adData
                        ViewUtils2.prepareView(btn)
                        // Alpha 0.5 on both views marks the disabled look and the enable branch
                        // restores 1.0 on both, so the two branches must keep the same pair of
                        // views in step.
                        btn.setAlpha(0.5f)
                        btn.setEnabled(false)
                        ViewUtils.setViewAlpha(i.l1 as android.view.View, 0.5f)
                    }
                }
            }
            return Unit
        }

        /**
         * Fills the given event params with data about a generated title item and returns the same
         * object it was given.
         */
        @JvmStatic
        fun `invoke$3`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val tracker = o as EventParams3
            val item = i.l0 as GenItem
            // The position is counted from zero here, so an item at position 2 is logged as
            // inspired_title_cnt 3.
            val count = item.position + 1
            tracker.addInt(count, "inspired_title_cnt")
            tracker.addInt(item.text.length, "inspired_title_text_length")
            val module = i.l1 as DescIdeasModule
            TemplateTracker.putTitleCount(tracker, module.getTitleCount())
            TemplateTracker.putSource(tracker, module.getSource())
            val state: ExpandTextViewModel? = module.cardState
            // The topic starts as an empty string and is reset to one if the live data holds null,
            // so topic_type is always added with a non-null value; a missing card state, a missing
            // live data or a null value all log the same empty default.
            var topic: String? = ""
            if (state != null) {
                val liveData = state.topicLiveData
                if (liveData != null) {
                    topic = liveData.value as String?
                }
            }
            if (topic == null) {
                topic = ""
            }
            tracker.addString("topic_type", topic)
            return tracker
        }

        /**
         * Registers the voice change feature's parts in the given registry: two components first,
         * then five slot UI components, all with LoadMode.IMMEDIATE and each preceded by a log
         * line naming the class and its API.
         */
        @JvmStatic
        fun `invoke$30`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val p1_cast = o as ComponentRegistry2
            val panel = i.l0 as VoiceChangePanel
            val loadMode = LoadMode.IMMEDIATE
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(VoiceChangeApi::class.java.getName()).append(" api ").append(VoiceEventApiComponent::class.java.getName())))
            run {
                val localBinder = ComponentBinder()
                return@run localBinder
            }.let {
                // The factory is a new instance of this class made from a fresh ComponentBinder,
                // the registry, the panel and the number 35; every registration below makes its
                // own binder rather than sharing one.
                p1_cast.registrar.register(p1_cast.registryKey, loadMode, null, VoiceEventApiComponent::class.java, VoiceChangeApi::class.java, AwS401S0200000_36_I1(it, p1_cast, panel, 35))
            }
            val panel_1 = i.l0 as VoiceChangePanel
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register component ").append(VoicePlayComponent::class.java.getName()).append(" api ").append(VoicePlayControlApi::class.java.getName())))
            run {
                val localBinder = ComponentBinder()
                return@run localBinder
            }.let {
                // Second component registration, built the same way with the number 36.
                p1_cast.registrar.register(p1_cast.registryKey, loadMode, null, VoicePlayControlApi::class.java, VoicePlayComponent::class.java, AwS401S0200000_36_I1(it, p1_cast, panel_1, 36))
            }
            // The first two slots use SHOW and the container R.id.be7; the last three use HIDE and
            // R.id.be6.
            val state = VisibilityState.SHOW
            val clip = i.l1 as SceneHost
            val host = i.l0 as VoiceChangePanel
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(AudioEditController::class.java.getName()).append(" api ").append(AudioEditApi::class.java.getName())))
            val regSECOND1 = ComponentBinder()
            // Slot factories are AwS227S0300000_36_I1 instances carrying a fresh binder, the
            // registry, the SceneHost and the panel, numbered 4 to 8 in registration order.
            p1_cast.registrar.registerSlot(p1_cast.registryKey, loadMode, null, AudioEditApi::class.java, AudioEditController::class.java, SlotStateSpec::class.java, R.id.be7, state, AwS227S0300000_36_I1(regSECOND1, p1_cast, clip, host, 4))
            // state_1, state_3 and state_4 hold the SceneHost, not a visibility state; the
            // visibility passed stays state or state_2.
            val state_1 = i.l1 as SceneHost
            val host_1 = i.l0 as VoiceChangePanel
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(VoiceEditFragment::class.java.getName()).append(" api ").append(VoiceEditView::class.java.getName())))
            val regSECOND2 = ComponentBinder()
            p1_cast.registrar.registerSlot(p1_cast.registryKey, loadMode, null, VoiceEditView::class.java, VoiceEditFragment::class.java, VoiceSaveDialogFragment::class.java, R.id.be7, state, AwS227S0300000_36_I1(regSECOND2, p1_cast, state_1, host_1, 5))
            val state_2 = VisibilityState.HIDE
            val clip_2 = i.l1 as SceneHost
            val host_2 = i.l0 as VoiceChangePanel
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(VoiceChangeUIComponent::class.java.getName()).append(" api ").append(VoiceChangeSlotApi::class.java.getName())))
            val regSECOND3 = ComponentBinder()
            p1_cast.registrar.registerSlot(p1_cast.registryKey, loadMode, null, VoiceChangeSlotApi::class.java, VoiceChangeUIComponent::class.java, ImageSlideState::class.java, R.id.be6, state_2, AwS227S0300000_36_I1(regSECOND3, p1_cast, clip_2, host_2, 6))
            val state_3 = i.l1 as SceneHost
            val host_3 = i.l0 as VoiceChangePanel
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(AudioRecordPanel::class.java.getName()).append(" api ").append(AudioRecordPanelApi::class.java.getName())))
            val regSECOND4 = ComponentBinder()
            p1_cast.registrar.registerSlot(p1_cast.registryKey, loadMode, null, AudioRecordPanelApi::class.java, AudioRecordPanel::class.java, PanelHost8::class.java, R.id.be6, state_2, AwS227S0300000_36_I1(regSECOND4, p1_cast, state_3, host_3, 7))
            val state_4 = i.l1 as SceneHost
            val host_4 = i.l0 as VoiceChangePanel
            Logger2.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(MusicMixSlot::class.java.getName()).append(" api ").append(MusicMixApi::class.java.getName())))
            val regSECOND5 = ComponentBinder()
            p1_cast.registrar.registerSlot(p1_cast.registryKey, loadMode, null, MusicMixApi::class.java, MusicMixSlot::class.java, VoiceMixFragment::class.java, R.id.be6, state_2, AwS227S0300000_36_I1(regSECOND5, p1_cast, state_4, host_4, 8))
            return Unit
        }

        /**
         * Shows an image slide's container, reapplies its recorder parameters from the slot value
         * and notifies listeners, logging an add event for the captured effect the first time one
         * is present.
         */
        @JvmStatic
        fun `invoke$31`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val state = i.l0 as ImageSlideState
            // effectAdded is set only when a non-null effect is captured, so a call without one
            // does not use up the one-time log; a later call with an effect still logs once.
            if (!state.effectAdded) {
                val b0 = i.l1 as Effect?
                if (b0 != null) {
                    state.effectAdded = true
                    val editModel = state.editModel()
                    val effectId = EffectStore2.getEffectId(b0)
                    EffectLogger.logEvent(editModel, b0, "add", effectId)
                }
            }
            val container = state.container
            ViewUtils.setVisibility(0, container)
            val currentState = i.l0 as ImageSlideState
            // The slot value must be a ValueHolder2 whose value is an AudioRecorderParam;
            // otherwise one of the two casts throws before notifyChanged is reached.
            val spec = currentState.getSlotHolder().getSlot(ImageSlideKeys.key).getValue() as ValueHolder2
            val param = spec.value
            currentState.applyRecorderParam(param as AudioRecorderParam, false)
            (i.l0 as ImageSlideState).notifyChanged()
            return Unit
        }

        /**
         * Stores the Boolean as the fragment's dot flag, shows or hides the captured layout to
         * match, then refreshes both the voice dot and the music dot.
         */
        @JvmStatic
        fun `invoke$32`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val state = i.l0 as VoiceMixFragment
            val b0 = (o as Boolean)
            state.dotVisible = b0
            val view = i.l1 as RelativeLayout
            // 8 and 0 match Android's View.GONE and View.VISIBLE: true gives 0, false keeps 8.
            var constVal1 = 8
            if (b0) {
                constVal1 = 0
            }
            ViewUtils.setRelativeVisibility(view, constVal1)
            (i.l0 as VoiceMixFragment).updateVoiceDot()
            (i.l0 as VoiceMixFragment).updateMusicDot()
            return Unit
        }

        /**
         * Reports the captured volume with true to the mix recording state, closes and drops any
         * open dialog, then marks the recording active.
         */
        @JvmStatic
        fun `invoke$33`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val state = i.l0 as VoiceMixFragment
            val mix = state.getRecordingState() as MixRecordingState
            val cb = mix.onVolumeUpdate
            val volume = i.l1 as AudioVolume
            cb.invoke(true, volume)
            // dismiss runs only when a dialog exists, while the field is cleared in both cases so
            // no old dialog stays referenced.
            val dialog = (i.l0 as VoiceMixFragment).dialog
            if (dialog != null) {
                dialog.dismiss(null)
            }
            (i.l0 as VoiceMixFragment).dialog = null
            // The recording state is fetched again rather than reusing mix, so the active callback
            // goes to whatever state the fragment holds after the volume update.
            val currentMix = (i.l0 as VoiceMixFragment).getRecordingState() as MixRecordingState
            val activeCb = currentMix.onActiveChanged
            activeCb.invoke(true)
            return Unit
        }

        /**
         * Same steps as invoke$33 except the captured volume is reported with false.
         */
        @JvmStatic
        fun `invoke$34`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val state = i.l0 as VoiceMixFragment
            val recordingState = state.getRecordingState() as MixRecordingState
            recordingState.onVolumeUpdate.invoke(false, i.l1 as AudioVolume)
            val dialog = (i.l0 as VoiceMixFragment).dialog
            if (dialog != null) {
                dialog.dismiss(null)
            }
            (i.l0 as VoiceMixFragment).dialog = null
            val mix = (i.l0 as VoiceMixFragment).getRecordingState() as MixRecordingState
            val cb = mix.onActiveChanged
            cb.invoke(true)
            return Unit
        }

        /**
         * Builds the VoiceChangeApi from the container, stores it on the panel as stateHolder,
         * registers it and returns it after timed init.
         */
        @JvmStatic
        fun `invoke$35`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val p1_cast = o as DiContainer
            val panel = i.l1 as VoiceChangePanel
            val startTime = SystemClock.uptimeMillis()
            val apiComponent = VoiceChangeApi(p1_cast)
            panel.stateHolder = apiComponent
            // The value is read back from the panel field rather than from the local, and a null
            // there throws IllegalArgumentException before registration.
            val comp = panel.stateHolder
            if (comp == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            ComponentRegistry2.register(comp)
            comp.afterInit(startTime)
            return comp
        }

        /**
         * Builds a VoicePlayComponent from the container and the panel's hostApiHolder, registers
         * it and returns it after timed init; unlike invoke$35 it stores nothing on the panel.
         */
        @JvmStatic
        fun `invoke$36`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val p1_cast = o as DiContainer
            val panel = i.l1 as VoiceChangePanel
            val startTime = SystemClock.uptimeMillis()
            val comp = VoicePlayComponent(p1_cast, panel.hostApiHolder)
            ComponentRegistry2.register(comp)
            comp.afterInit(startTime)
            return comp
        }

        /**
         * Text slide counterpart of invoke$31: the same one-time effect log, guarded here by
         * textAdded, then the container is shown, the recorder param is reapplied from the
         * TextSlideKeys slot and a change notice is sent.
         */
        @JvmStatic
        fun `invoke$37`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val state = i.l0 as TextSlideState
            if (!state.textAdded) {
                val b0 = i.l1 as Effect?
                if (b0 != null) {
                    state.textAdded = true
                    val editModel = state.editModel()
                    val effectId = EffectStore2.getEffectId(b0)
                    EffectLogger.logEvent(editModel, b0, "add", effectId)
                }
            }
            val container = state.container
            ViewUtils.setVisibility(0, container)
            val currentState = i.l0 as TextSlideState
            val spec = currentState.getSlotHolder().getSlot(TextSlideKeys.key).getValue() as ValueHolder2
            val param = spec.value
            currentState.applyRecorderParam(param as AudioRecorderParam, false)
            (i.l0 as TextSlideState).notifyChanged()
            return Unit
        }

        /**
         * Styles the seek knob and, when the auto play setting allows it, posts an auto play task
         * for the captured text slide to the main thread after 500 ms.
         */
        @JvmStatic
        fun `invoke$38`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val seek = i.l0 as SeekKnobView
            val h = DensityUtils6.dpToPx(4.0)
            seek.setKnobRadius(h)
            val s = i.l0 as SeekKnobView
            val h2 = DensityUtils6.dpToPx(8.0)
            val h3 = DensityUtils6.dpToPx(4.0)
            // The shadow offset is the difference of two conversions, 8 dp minus 4 dp, which comes
            // to the same size as the knob radius set above.
            s.setKnobShadowOffsetX(h2 - h3)
            val manager = SettingsManager2.getSettings()
            val autoPlay = manager.getBoolean(31744, "drag_progress_bar_auto_play_enable", true, false)
            // When the setting reads false no task is posted, while the knob styling above still
            // applies.
            if (autoPlay) {
                val runnable = SlideAutoPlayRunnable(i.l1 as TextSlideState, 72)
                MainThreadExecutor.postDelayed(500L, runnable)
            }
            return Unit
        }

        /**
         * Title holder counterpart of invoke$32: stores the dot flag, shows the view with 0 or
         * hides it with 8, then refreshes the title and the dot.
         */
        @JvmStatic
        fun `invoke$39`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val holder = i.l0 as TitleViewHolder3
            val b0 = (o as Boolean)
            holder.dotVisible = b0
            val view = i.l1 as RelativeLayout
            var p1_2 = 8
            if (b0) {
                p1_2 = 0
            }
            ViewUtils.setRelativeVisibility(view, p1_2)
            (i.l0 as TitleViewHolder3).refreshTitle()
            (i.l0 as TitleViewHolder3).refreshDot()
            return Unit
        }

        /**
         * Returns a copy of the toolbar config whose icon and label depend on the captured camera
         * ratio: RATIO_9_16 gets the arrow down left and up right icon with one string, and every
         * other ratio gets the opposite arrows with another string.
         */
        @JvmStatic
        fun `invoke$4`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val config = o as ToolbarItemConfig
            if ((i.l0 as CameraRatio) == CameraRatio.RATIO_9_16) {
                return ToolbarItemConfig.copyConfig(
                    config,
                    if (ToolbarFixConfigs.useColorIcons()) R.raw.icon_color_arrow_down_left_and_arrow_up_right
                    else R.raw.icon_arrow_down_left_and_arrow_up_right_fill,
                    0, 0, null, 0, false, false, false, false, false,
                    (i.l1 as CellHolderImpl).getHostContext().getString(2131823336),
                    null, 0, null, null, null, false, null, false, 0.0f, null, 268433406
                )
            }
            return ToolbarItemConfig.copyConfig(
                config,
                if (ToolbarFixConfigs.useColorIcons()) R.raw.icon_color_arrow_up_left_and_arrow_down_right
                else R.raw.icon_arrow_up_left_and_arrow_down_right_fill,
                0, 0, null, 0, false, false, false, false, false,
                (i.l1 as CellHolderImpl).getHostContext().getString(2131823337),
                null, 0, null, null, null, false, null, false, 0.0f, null, 268433406
            )
        }

        /**
         * Reports the captured volume with true to the title recording state, then dismisses and
         * clears any open dialog; no active change is signalled in this body.
         */
        @JvmStatic
        fun `invoke$40`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val recordingState = (i.l0 as TitleViewHolder3).getRecordingState() as TitleRecordingState
            val cb = recordingState.onVolumeUpdate
            val volume = i.l1 as AudioVolume
            cb.invoke(true, volume)
            val dialog = (i.l0 as TitleViewHolder3).dialog
            if (dialog != null) {
                dialog.dismiss(null)
            }
            (i.l0 as TitleViewHolder3).dialog = null
            return Unit
        }

        /**
         * Reports the captured volume with false, dismisses any open dialog, then signals the
         * recording state as active.
         */
        @JvmStatic
        fun `invoke$41`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val cb = (i.l0 as TitleViewHolder3).getRecordingState()
            (cb as TitleRecordingState).onVolumeUpdate.invoke(false, i.l1 as AudioVolume)
            val dialog = (i.l0 as TitleViewHolder3).dialog
            if (dialog != null) {
                dialog.dismiss(null)
            }
            val recordingState = (i.l0 as TitleViewHolder3).getRecordingState() as TitleRecordingState
            val res = recordingState.onActiveChanged
            res.invoke(true)
            return Unit
        }

        /**
         * Passes the response's generated texts to the rewrite module for the captured target; a
         * null list becomes EmptyItemList.INSTANCE, so applyResults always receives a list.
         */
        @JvmStatic
        fun `invoke$42`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val p1_cast = o as RecommendDescResponse
            val module = i.l0 as AIRewriteModule
            val target = i.l1 as RewriteTarget
            val raw = p1_cast.generatedPoweredText
            val results: List<*>
            if (raw != null) {
                // Keep only the items that carry text.
                val filtered = java.util.ArrayList<Any?>()
                for (item in raw) {
                    val def = item.text
                    // Items whose text is null or has length 0 are dropped; for example, three
                    // items with texts a, empty and null leave a list of one.
                    if (def != null && def.length != 0) {
                        filtered.add(item)
                    }
                }
                results = filtered
            } else {
                results = EmptyItemList.INSTANCE
            }
            module.applyResults(target, results, false)
            return Unit
        }

        /**
         * Resets the captured rewrite target on the module with the flag false, ignoring the
         * argument.
         */
        @JvmStatic
        fun `invoke$43`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val module = i.l0 as AIRewriteModule
            val target = i.l1 as RewriteTarget
            module.resetTarget(target, false)
            return Unit
        }
    }
}
