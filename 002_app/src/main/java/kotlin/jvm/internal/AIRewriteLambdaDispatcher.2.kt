/*
 * Holds the bodies of many one-argument callbacks that share a single class: each static `bodyN`
 * casts its argument and the two captured fields to the types it expects, then acts on them. Most
 * bodies are state reducers that return a copy of a band, flash or sticker state with a new guide
 * line, icon or label. Others toggle listener registration on a sticker view or fill in feature
 * and dialog configuration. The `DiContainer` bodies create and return a component. The fields
 * must be set to the right types before a body runs, or its casts throw `ClassCastException`.
 */
package kotlin.jvm.internal

import adapters.ClickListenerAdapter
import android.content.Context
import android.graphics.RectF
import android.os.SystemClock
import android.view.View
import app.ui.ActionButton2
import app.ui.AlphaState
import app.ui.AspectIconProvider
import app.ui.BaseStickerView3
import app.ui.BooleanResolver
import app.BottomBandState
import app.CameraApiComponent
import app.ui.CheckedHolder
import app.ui.ComponentRegistry2
import app.ui.ContextBinder
import app.ui.DateLocationComponent
import app.DiContainer
import app.ui.DialogBuilder4
import app.ui.EditFeature
import app.ui.EditorSheetHost
import app.ui.FeatureConfig8
import app.ui.FeatureController
import app.ui.FeatureFactory
import app.FlashToggleState
import app.ui.FloatRef
import app.ui.ItemFactory7
import app.LambdaBase
import app.ui.ListModel
import app.ui.LiveRecommendationModel
import app.ui.LiveRecommendationPresenter
import app.ui.ModeSwitchMap8
import app.ui.ModelBuilder
import app.ui.ModelFactory2
import app.ui.ModelOptions
import app.ui.ModelSpec
import app.ObjectRef
import app.ui.PostUtils
import app.ui.RecommendationModel
import app.ui.RecommendationPresenter
import app.ui.RectBuilder
import app.ui.ResourceProvider
import app.ui.SceneHost
import app.ui.SelectionState10
import app.ui.SpecSource
import app.StatusView
import app.ui.StickerInfo4
import app.ui.StickerManager3
import app.ui.StickerMoveHelper
import app.ui.StickerType4
import app.ViewUtils
import app.bindItemVisibility
import camera.CameraMode
import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel
import com.ss.android.ugc.aweme.live.toplives.notifications.LiveNotificationContentAssem
import com.ss.android.ugc.aweme.recommendationcard.view.EffectRecommendationBaseViewModel
import com.ss.android.ugc.aweme.recommendationcard.view.EffectRecommendationCardViewModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import app.legacy.StickerConfig2
import online.lihon.tiktok.R

/**
 * Bodies of merged one-argument lambdas. Each static body gets the lambda's argument as `arg`
 * and reads the captured values from [capturedFirst] and [capturedSecond].
 */
open class AIRewriteLambdaDispatcher : LambdaBase, Function1<Any?, Any?> {

    /**
     * First captured value; each body casts it to its own expected type, so one dispatcher
     * instance serves just one body's capture layout.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Second captured value, read and cast the same way as `capturedFirst`; several bodies ignore
     * the argument and use only this field.
     */
    @JvmField
    var capturedSecond: Any? = null

    /**
     * Every body takes the dispatcher as `self` so it can reach the captured fields without an
     * instance method, and returns `Any?` to fit `Function1<Any?, Any?>`.
     */
    companion object {
        /**
         * Reduces a `BottomBandState` to a copy whose rectangle is a zero-height horizontal line
         * at the helper's bottom bound, spanning the container's width, and passes the captured
         * float reference's current element in a trailing float slot.
         */
        @JvmStatic
        fun body140(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val band = arg as BottomBandState
            val box = self.capturedFirst as StickerMoveHelper
            // With a container from x=0 to x=1080 and a bottom bound of 1500, the rectangle is
            // RectF(0, 1500, 1080, 1500), a line and not an area.
            return BottomBandState.copyOf(
                band, null,
                RectF(
                    box.getContainerRect().left,
                    box.getBottomBound(),
                    box.getContainerRect().right,
                    box.getBottomBound()
                ),
                null, null, null, null, null, false, true, false, false, false, false, false, 0.0f,
                (self.capturedSecond as FloatRef).element, 0.0f, 0.0f, 2064125
            )
        }

        /**
         * Attaches or detaches the edit controller's primary and secondary handlers on the sticker
         * view, each both as a callback and as a listener, so that they are added and removed as a
         * matched set.
         */
        @JvmStatic
        fun body141(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val enabled = arg as Boolean
            // Handlers are attached only when the argument is true and the manager's settings
            // allow listeners; if either is false, all four registrations are removed, even when
            // the argument is true.
            if (enabled && (self.capturedFirst as StickerManager3).settings.listenersEnabled) {
                val mgr = self.capturedFirst as StickerManager3
                (self.capturedSecond as BaseStickerView3).addCallback(mgr.getEditController().primaryHandler())
                (self.capturedSecond as BaseStickerView3).addListener((self.capturedFirst as StickerManager3).getEditController().primaryHandler())
                (self.capturedSecond as BaseStickerView3).addCallback((self.capturedFirst as StickerManager3).getEditController().secondaryHandler())
                (self.capturedSecond as BaseStickerView3).addListener((self.capturedFirst as StickerManager3).getEditController().secondaryHandler())
            } else {
                (self.capturedSecond as BaseStickerView3).removeCallback((self.capturedFirst as StickerManager3).getEditController().primaryHandler())
                (self.capturedSecond as BaseStickerView3).removeListener((self.capturedFirst as StickerManager3).getEditController().primaryHandler())
                (self.capturedSecond as BaseStickerView3).removeCallback((self.capturedFirst as StickerManager3).getEditController().secondaryHandler())
                (self.capturedSecond as BaseStickerView3).removeListener((self.capturedFirst as StickerManager3).getEditController().secondaryHandler())
            }
            return Unit
        }

        /**
         * This toggle is inverted: a true argument removes the auxiliary listener and false adds
         * it, with the view in the first field and the manager in the second.
         */
        @JvmStatic
        fun body142(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            if (arg as Boolean) {
                (self.capturedFirst as BaseStickerView3).removeListener(
                    (self.capturedSecond as StickerManager3).getEditController().auxiliaryListener.value
                )
            } else {
                (self.capturedFirst as BaseStickerView3).addListener(
                    (self.capturedSecond as StickerManager3).getEditController().auxiliaryListener.value
                )
            }
            return Unit
        }

        /**
         * Gives the flash state a new rectangle built from its enabled label: a horizontal line
         * through the vertical centre of the captured rectangle, spanning the container's width.
         */
        @JvmStatic
        fun body143(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val cfg = arg as FlashToggleState
            return FlashToggleState.copyOf(
                cfg, null, null, null, null,
                RectBuilder.build(
                    cfg.enabledLabel, true, 0.0f,
                    RectF(
                        (self.capturedFirst as StickerMoveHelper).getContainerRect().left,
                        (self.capturedSecond as RectF).centerY(),
                        (self.capturedFirst as StickerMoveHelper).getContainerRect().right,
                        (self.capturedSecond as RectF).centerY()
                    ),
                    null, 26
                ),
                447
            )
        }

        /**
         * Same horizontal centre line as the flash reducer, this time written into a
         * `BottomBandState` copy, with a single true flag among the boolean slots.
         */
        @JvmStatic
        fun body144(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val state = arg as BottomBandState
            return BottomBandState.copyOf(
                state, null, null, null, null, null, null,
                RectF(
                    (self.capturedFirst as StickerMoveHelper).getContainerRect().left,
                    (self.capturedSecond as RectF).centerY(),
                    (self.capturedFirst as StickerMoveHelper).getContainerRect().right,
                    (self.capturedSecond as RectF).centerY()
                ),
                false, false, false, false, false, false, true, 0.0f, 0.0f, 0.0f, 0.0f,
                2088895
            )
        }

        /**
         * Adds or removes the sticker editor info handle on the view as both callback and
         * listener, read through `.value` on each call; here the view is in the first field and
         * the manager in the second.
         */
        @JvmStatic
        fun body145(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val enabled = arg as Boolean
            if (enabled) {
                (self.capturedFirst as BaseStickerView3).addCallback((self.capturedSecond as StickerManager3).getEditController().stickerEditorInfoHandle.value)
                (self.capturedFirst as BaseStickerView3).addListener((self.capturedSecond as StickerManager3).getEditController().stickerEditorInfoHandle.value)
            } else {
                (self.capturedFirst as BaseStickerView3).removeCallback((self.capturedSecond as StickerManager3).getEditController().stickerEditorInfoHandle.value)
                (self.capturedFirst as BaseStickerView3).removeListener((self.capturedSecond as StickerManager3).getEditController().stickerEditorInfoHandle.value)
            }

            return Unit
        }

        /**
         * Vertical counterpart of the horizontal flash reducer: the line runs through the captured
         * rectangle's centre X from the container's top to its bottom, e.g. centre X 540 in a
         * 0..1920 container gives RectF(540, 0, 540, 1920).
         */
        @JvmStatic
        fun body146(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val cfg = arg as FlashToggleState
            return FlashToggleState.copyOf(
                cfg, null, null, null, null,
                RectBuilder.build(
                    cfg.enabledLabel, true, 0.0f,
                    RectF(
                        (self.capturedFirst as RectF).centerX(),
                        (self.capturedSecond as StickerMoveHelper).getContainerRect().top,
                        (self.capturedFirst as RectF).centerX(),
                        (self.capturedSecond as StickerMoveHelper).getContainerRect().bottom
                    ),
                    null, 26
                ),
                447
            )
        }

        /**
         * Writes the same vertical centre line as the previous body into a `BottomBandState` copy,
         * with the same flag pattern as the horizontal band reducer.
         */
        @JvmStatic
        fun body147(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val state = arg as BottomBandState
            return BottomBandState.copyOf(
                state, null, null, null, null, null, null,
                RectF(
                    (self.capturedFirst as RectF).centerX(),
                    (self.capturedSecond as StickerMoveHelper).getContainerRect().top,
                    (self.capturedFirst as RectF).centerX(),
                    (self.capturedSecond as StickerMoveHelper).getContainerRect().bottom
                ),
                false, false, false, false, false, false, true, 0.0f, 0.0f, 0.0f, 0.0f,
                2088895
            )
        }

        /**
         * Registers or unregisters the edit controller's initial state observer as a listener
         * only; unlike the other toggles, no callback is added.
         */
        @JvmStatic
        fun body148(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val enabled = arg as Boolean
            if (enabled) {
                (self.capturedFirst as BaseStickerView3).addListener((self.capturedSecond as StickerManager3).getEditController().getInitialStateObserver())
            } else {
                (self.capturedFirst as BaseStickerView3).removeListener((self.capturedSecond as StickerManager3).getEditController().getInitialStateObserver())
            }

            return Unit
        }

        /**
         * Builds a component from the container and the captured spec, registers it, then finishes
         * its initialisation with the start time.
         */
        @JvmStatic
        fun body149(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val input = arg as DiContainer
            // The time is read before construction, so the value handed to `afterInit` includes
            // the time spent in the factory and in registration.
            val ts = SystemClock.uptimeMillis()
            val comp = ModelFactory2.create(input, self.capturedSecond as ModelSpec)
            ComponentRegistry2.register(comp)
            comp.afterInit(ts)
            return comp
        }

        /**
         * Sets up an action button with an icon, a localised text from the captured context,
         * visible icon and text, and fixed size and variant codes, then wires its click handler.
         */
        @JvmStatic
        fun body15(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val btn = arg as ActionButton2
            btn.setButtonStartIcon(R.raw.icon_vertical_bars)
            btn.setText((self.capturedFirst as Context).getString(2131858989))
            btn.setStartIconVisible(true)
            btn.setTextVisible(true)
            btn.setButtonSize(3)
            btn.setButtonVariant(0)
            // The click adapter wraps the captured notification content object with a fixed
            // selector, so the click is handled by that object and not by the button.
            ViewUtils.setOnClickListener(btn, ClickListenerAdapter(self.capturedSecond as LiveNotificationContentAssem, 46))

            return Unit
        }

        /**
         * Registers a countdown label derived from the current duration key, and a beauty entry
         * bound to the resource provider.
         */
        @JvmStatic
        fun body150(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val cfg = arg as FeatureConfig8
            val durationKey = (self.capturedFirst as ShortVideoContext).getDurationKey()
            // Each known key maps to a seconds count, e.g. "video_60" asks the provider for the
            // 60-second label; any other key yields null, and the countdown is registered with
            // that null label.
            val durationLabel = when (durationKey) {
                "video_15" -> (self.capturedSecond as ResourceProvider).getDurationLabel(15)
                "video_60" -> (self.capturedSecond as ResourceProvider).getDurationLabel(60)
                "video_180" -> (self.capturedSecond as ResourceProvider).getDurationLabel(180)
                "video_600" -> (self.capturedSecond as ResourceProvider).getDurationLabel(600)
                else -> null
            }
            cfg.register(EditFeature.COUNT_DOWN, StringLambda(durationLabel, 7))
            cfg.register(EditFeature.BEAUTY, BoundLambda2(self.capturedSecond as ResourceProvider, 988))
            return Unit
        }

        /**
         * Registers the reverse-camera label chosen by which camera is active, then binds the
         * flash item's visibility to the provider's resolver.
         */
        @JvmStatic
        fun body151(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val cfg = arg as FeatureConfig8
            val feature = EditFeature.REVERSE_CAMERA
            val res = self.capturedFirst as ResourceProvider
            val cam = self.capturedSecond as CameraApiComponent

            val stateLabel = if (cam.isFrontCamera()) res.getLabel(2131823349) else res.getLabel(2131823350)
            cfg.register(feature, StringLambda(stateLabel, 7))

            // The visibility is resolved once, when this body runs; later changes to the resolver
            // are not seen through this binding.
            cfg.bindItemVisibility(
                EditFeature.FLASH,
                BooleanResolver.resolve((self.capturedFirst as ResourceProvider).resolver)
            )

            return Unit
        }

        /**
         * Same reverse-camera labelling as the previous body, without the flash visibility
         * binding.
         */
        @JvmStatic
        fun body152(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val cfg = arg as FeatureConfig8
            val feature = EditFeature.REVERSE_CAMERA
            val res = self.capturedFirst as ResourceProvider
            val cam = self.capturedSecond as CameraApiComponent

            val chosen = if (cam.isFrontCamera()) res.getLabel(2131823349) else res.getLabel(2131823350)
            cfg.register(feature, StringLambda(chosen, 7))

            return Unit
        }

        /**
         * Copies a sticker config with an icon for the captured camera mode and a label chosen for
         * that mode.
         */
        @JvmStatic
        fun body153(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val out = arg as StickerConfig2
            val iconRes = AspectIconProvider.forMode(self.capturedFirst as CameraMode?)
            val mode = self.capturedFirst as CameraMode?

            val label = if (mode == null) {
                (self.capturedSecond as ResourceProvider).getLabel(2131823498)
            } else {
                // The mode's ordinal is looked up in a switch table, and the table value picks the
                // label; values outside 1..5 get the same label as a null mode and as case 3.
                when (ModeSwitchMap8.cameraModes[mode.ordinal]) {
                    1 -> (self.capturedSecond as ResourceProvider).getLabel(2131823502)
                    2 -> (self.capturedSecond as ResourceProvider).getLabel(2131823501)
                    3 -> (self.capturedSecond as ResourceProvider).getLabel(2131823498)
                    4 -> (self.capturedSecond as ResourceProvider).getLabel(2131823499)
                    5 -> (self.capturedSecond as ResourceProvider).getLabel(2131823500)
                    else -> (self.capturedSecond as ResourceProvider).getLabel(2131823498)
                }
            }

            return StickerConfig2.copyOf(
                out, iconRes, 0, 0, null, 0, false, false, false, false, false, label, null, 0, null, null, null, false,
                null, false, 0.0f, null, 268433406
            )
        }

        /**
         * Picks an icon from the captured integer mode, then derives the label from whichever icon
         * the intermediate copy ends up holding.
         */
        @JvmStatic
        fun body154(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val cfg = arg as StickerConfig2
            val mode = self.capturedFirst as Int?

            val updated = if (mode != null && mode == 0) {
                // Mode 0 asks the icon provider for an icon for that mode.
                StickerConfig2.copyOf(
                    cfg, AspectIconProvider.forIcon(mode), 0, 0, null, 0, false, false, false, false, false,
                    null, null, 0, null, null, null, false, null, false, 0.0f, null, 268435454
                )
            } else if (mode != null && mode == 5) {
                // Mode 5 passes an icon of 0 with a mask different from the mode-0 branch.
                StickerConfig2.copyOf(
                    cfg, 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null,
                    null, false, null, false, 0.0f, null, 268435327
                )
            } else if (mode != null && mode == 6) {
                // Mode 6 matches mode 5 except that the second boolean slot is true.
                StickerConfig2.copyOf(
                    cfg, 0, 0, 0, null, 0, false, true, false, false, false, null, null, 0, null, null,
                    null, false, null, false, 0.0f, null, 268435327
                )
            } else {
                // Every other mode, null included, goes through the provider as mode 0 does.
                StickerConfig2.copyOf(
                    cfg, AspectIconProvider.forIcon(mode), 0, 0, null, 0, false, false, false, false, false, null, null,
                    0, null, null, null, false, null, false, 0.0f, null, 268435454
                )
            }

            // Both "flash on" icons share one label and both "flash off" icons share another; any
            // other icon leaves the label null.
            val out = when (updated.featureEnabledCache) {
                R.raw.icon_camera_flash_fill -> (self.capturedSecond as ResourceProvider).getLabel(2131824613)
                R.raw.icon_color_flash -> (self.capturedSecond as ResourceProvider).getLabel(2131824613)
                R.raw.icon_color_flash_slash -> (self.capturedSecond as ResourceProvider).getLabel(2131824612)
                R.raw.icon_camera_flash_slash_fill -> (self.capturedSecond as ResourceProvider).getLabel(2131824612)
                else -> null
            }

            // The second copy is applied to `updated`, so the icon chosen above is kept and only
            // the label is added.
            return StickerConfig2.copyOf(
                updated, 0, 0, 0, null, 0, false, false, false, false, false, out,
                null, 0, null, null, null, false, null, false, 0.0f, null, 268433407
            )
        }

        /**
         * Ignores its argument and binds the captured context into the captured binder.
         */
        @JvmStatic
        fun body155(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            (self.capturedFirst as ContextBinder).bind(self.capturedSecond as Context)
            return Unit
        }

        /**
         * Identical to the previous body; the two are kept as separate entries.
         */
        @JvmStatic
        fun body156(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            (self.capturedFirst as ContextBinder).bind(self.capturedSecond as Context)
            return Unit
        }

        /**
         * Clears the commerce model's parameters and turns its ads authorisation switch off when a
         * model was captured, then calls the captured callback with true whether or not a model
         * was present.
         */
        @JvmStatic
        fun body157(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val tcm = self.capturedFirst as CommerceToolsTcmModel?
            if (tcm != null) {
                tcm.setTcmParams(null)
            }
            val tcm2 = self.capturedFirst as CommerceToolsTcmModel?
            if (tcm2 != null) {
                tcm2.setAdsAuthorizationSwitch(false)
            }

            (self.capturedSecond as Function1<Any, Any>).invoke(true)

            return Unit
        }

        /**
         * Fills a dialog builder with a positive and a negative button, each wrapping one of the
         * two captured no-argument callbacks, and makes the dialog cancelable.
         */
        @JvmStatic
        fun body158(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val builder = arg as DialogBuilder4
            builder.setPositiveButton(2131851660, BoundLambda2(self.capturedFirst as Function0<*>, 1003))
            builder.setNegativeButton(2131851659, LambdaAdapter3(self.capturedSecond as Function0<*>, 217))
            builder.cancelable = true

            return Unit
        }

        /**
         * Stores the new sticker info in the shared reference, then, when an observer exists,
         * pushes a style update to the sticker view's dialog factory and to its component.
         */
        @JvmStatic
        fun body159(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val prev = arg as StickerInfo4
            val holder = self.capturedFirst as ObjectRef<Any?>

            // The holder is written before the null check on the observer, so the latest info is
            // kept even when no update is dispatched.
            holder.element = prev

            val obs = (self.capturedSecond as EditorSheetHost).lifecycleObserver
            if (obs != null) {
                val safeName = prev.title ?: ""
                val descRaw = prev.description
                val safeDesc = if (descRaw == null) "" else descRaw
                // An empty description selects the INITIAL style and a non-empty one selects
                // STICKER; a null description counts as empty.
                val styleMode = if (safeDesc.length == 0) {
                    StickerType4.INITIAL
                } else {
                    StickerType4.STICKER
                }
                // With no description, the article title from the component's source fills in as
                // the text, while the style stays INITIAL.
                val fallbackDesc = if (safeDesc.length <= 0) {
                    obs.stickerView.componentType.articleSource.getArticleTitle()
                } else {
                    safeDesc
                }

                // Both targets get the same name, text and style; only the trailing selector
                // differs, 0 for the dialog factory and 1 for the component.
                obs.stickerView.dialogFactory.dispatch(StickerStyleUpdater(safeName, fallbackDesc, styleMode, 0), true)
                obs.stickerView.componentType.dispatch(StickerStyleUpdater(safeName, fallbackDesc, styleMode, 1), true)
            }

            return Unit
        }

        /**
         * Submits a recommendation action built from the status view's context, but only when the
         * presenter currently has a model.
         */
        @JvmStatic
        fun body16(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val outer = self.capturedFirst as RecommendationPresenter
            val m: EffectRecommendationCardViewModel? = outer.model
            if (m != null) {
                val wrapper = self.capturedSecond as StatusView
                m.submitAction(RecommendationModel(wrapper.context))
            }

            return Unit
        }

        /**
         * Creates a component for the captured scene host, registers it, and passes the start time
         * taken before construction to `afterInit`.
         */
        @JvmStatic
        fun body160(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val input = arg as DiContainer
            val ts = SystemClock.uptimeMillis()

            val comp = ModelFactory2.createForHost(input, self.capturedSecond as SceneHost)
            ComponentRegistry2.register(comp)
            comp.afterInit(ts)

            return comp
        }

        @JvmStatic
        fun body161(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val input = arg as DiContainer
            val ts = SystemClock.uptimeMillis()

            val comp = ModelFactory2.createForHost(input, self.capturedSecond as SceneHost)
            ComponentRegistry2.register(comp)
            comp.afterInit(ts)

            return comp
        }

        /**
         * Same create, register and initialise order as the host bodies, but the component comes
         * from a fresh builder with default options.
         */
        @JvmStatic
        fun body162(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val input = arg as DiContainer
            val start = SystemClock.uptimeMillis()

            val comp = ModelBuilder().build(self.capturedSecond as SceneHost, input, ModelOptions())
            ComponentRegistry2.register(comp)
            comp.afterInit(start)

            return comp
        }

        @JvmStatic
        fun body163(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val input = arg as DiContainer
            val ts = SystemClock.uptimeMillis()

            val comp = ModelFactory2.createForHost(input, self.capturedSecond as SceneHost)
            ComponentRegistry2.register(comp)
            comp.afterInit(ts)

            return comp
        }

        @JvmStatic
        fun body164(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            // Calls the optional callback with the checkbox state; with no holder captured, the
            // value passed is true.
            val cb = self.capturedFirst as Function1<Boolean?, Any>?
            if (cb != null) {
                val holder = self.capturedSecond as CheckedHolder?
                val isChecked = holder == null || holder.checkBox.isChecked
                cb.invoke(isChecked)
            }

            return Unit
        }

        /**
         * Identical to the previous body: a null holder gives true, and a null callback makes the
         * body do nothing.
         */
        @JvmStatic
        fun body165(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val out = self.capturedFirst as Function1<Boolean?, Any>?
            if (out != null) {
                val holder = self.capturedSecond as CheckedHolder?
                val isChecked = holder == null || holder.checkBox.isChecked
                out.invoke(isChecked)
            }

            return Unit
        }

        /**
         * Refreshes the selection state's progress, then reports a one-bit mask for the given
         * index to the captured callback.
         */
        @JvmStatic
        fun body166(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val indexValue = (arg as Number).toInt()
            // Index 3 gives mask 8; because the shift is on an Int, index 31 gives a negative
            // value and index 32 gives 1 again before the widening to Long.
            val mask = 1 shl indexValue
            val state = self.capturedFirst as SelectionState10

            state.refreshProgress()

            val callback = self.capturedSecond as Function1<Any, Any>
            callback.invoke(mask.toLong())

            return Unit
        }

        /**
         * Fades the captured view as progress grows, but only while the state allows alpha
         * changes.
         */
        @JvmStatic
        fun body167(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val progress = arg as Number
            val state = self.capturedFirst as AlphaState
            if (!state.alphaEnabled) return Unit
            // Progress 0.25 gives alpha 0.75 and progress 1.5 gives -0.5, which is clamped to 0;
            // there is no upper clamp.
            val alpha = 1 - progress.toFloat()
            val view = self.capturedSecond as View?
            if (view != null) {
                ViewUtils.setAlpha(view, maxOf(alpha, 0.0f))
            }

            return Unit
        }

        /**
         * Creates a date-and-location component from the container and captured spec source,
         * registers it, and initialises it with the start time.
         */
        @JvmStatic
        fun body168(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val input = arg as DiContainer
            val now = SystemClock.uptimeMillis()
            val src = self.capturedSecond as SpecSource
            val created = DateLocationComponent(input, src)
            ComponentRegistry2.register(created)
            created.afterInit(now)
            return created
        }

        /**
         * Builds a list model for the captured controller and initialises it; unlike the factory
         * bodies above, it is not registered.
         */
        @JvmStatic
        fun body169(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val di = arg as DiContainer
            val ts = SystemClock.uptimeMillis()
            val provider = self.capturedSecond as FeatureController

            val list = ListModel(provider, di)
            list.afterInit(ts)

            return list
        }

        /**
         * Live counterpart of the recommendation body: it submits a live recommendation action
         * only when the presenter's model is set.
         */
        @JvmStatic
        fun body17(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val outer = self.capturedFirst as LiveRecommendationPresenter
            val m: EffectRecommendationBaseViewModel? = outer.model
            if (m != null) {
                val wrapper = self.capturedSecond as StatusView
                m.submitAction(LiveRecommendationModel(wrapper.context))
            }
            return Unit
        }

        /**
         * Creates an item from the captured controller and container and initialises it with the
         * start time, without registering it.
         */
        @JvmStatic
        fun body170(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val dc = arg as DiContainer
            val ts = SystemClock.uptimeMillis()
            val factory = self.capturedSecond as FeatureController

            val item = ItemFactory7(factory, dc)
            item.afterInit(ts)

            return item
        }

        /**
         * Creates a feature item that also takes helpers resolved from the same controller, and
         * initialises it without registering it.
         */
        @JvmStatic
        fun body171(self: AIRewriteLambdaDispatcher, arg: Any?): Any? {
            val dc = arg as DiContainer
            val t0 = SystemClock.uptimeMillis()
            val source = self.capturedSecond as FeatureController

            val postUtils = PostUtils.resolve(source)
            val item = FeatureFactory(source, dc, postUtils)
            item.afterInit(t0)

            return item
        }

    }

}
