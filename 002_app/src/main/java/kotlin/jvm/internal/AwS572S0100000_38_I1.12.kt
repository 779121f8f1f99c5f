/*
 * Each function in the companion runs one single-argument callback. It casts the shared target
 * field to the receiver type it expects, casts the argument p the same way, and then acts on that
 * pair. Most functions return Unit, a few return a Boolean test result, and the auto-pick ones
 * return a new AutoPickInput built with copyOf. The callbacks cover a product-page creator bottom
 * sheet in two widget variants, live debug and return widgets, a feed banner, an audio seek event,
 * a model download failure, and auto-pick panel and session state.
 */
package kotlin.jvm.internal

import X.AutoPickError
import X.AutoPickInput
import X.AutoPickKey
import X.AutoPickSession
import X.AutoPickStatus
import X.AutocutEntryFragment
import X.AutocutViewModel
import X.ButtonStyle9
import X.DebugInfoModel
import X.DensityUtils2
import X.DetailEvent
import X.EditorAgentLogger
import X.EffectEventLogger
import X.LambdaBase
import X.Logger
import X.ModuleHolder
import X.MultiButtonFactory
import X.NamedEvent
import X.RepetitiveVideoBannerComponent
import X.RetreatState
import X.SeaModuleHolder
import X.SparkRouter
import X.StringBuilderUtils
import X.ToggleHolder
import X.ToggleHost
import X.ViewSizeUtils
import X.ViewUtils
import X._01g8
import adapters.RunnableAdapter
import android.animation.Animator
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.livesdk.widget.LiveAnchorDebugInfoWidget
import com.bytedance.android.livesdk.widget.LiveNearbyReturnBackWidget
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.xelement.audiott.LynxAudioTTView
import com.bytedance.ilasdk.api.MaterialScanSDKBootstrap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent
import com.ss.android.ugc.aweme.autopick.component.sheet.BaseAutoPickClipRailPanelComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpCreatorSheetWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.creatorsheet.PdpCreatorSheetWidget
import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigPage
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.AutoPickSelectedListState
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R
import org.json.JSONObject

/** Bodies of merged single-argument lambdas; [target] holds the captured receiver. */
open class AwS572S0100000_38_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Every invoke function reads this field. It must hold the receiver type that function casts
     * to before the function runs, or the cast throws.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * The argument is a BottomSheetBehavior state. Dragging is allowed only while the sheet is
         * expanded: STATE_EXPANDED (3) makes it draggable and plays the shake animation, while
         * collapsed (4) or hidden (5) turn dragging off and stop any animation on the container.
         */
        @JvmStatic
        fun invoke479(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val state = ((p) as Number).toInt()
            (dispatcher.target as PdpCreatorSheetWidget).sheetBehavior.setDraggable(state == BottomSheetBehavior.STATE_EXPANDED)
            val widget1 = dispatcher.target as PdpCreatorSheetWidget
            // lastState records every reported state, not only expanded ones.
            widget1.lastState = state
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                widget1.playShakeAnimation()
            } else {
                widget1.sheetContainer?.clearAnimation()
            }
            return Unit
        }

        /**
         * The argument must be a non-null Animator.AnimatorListener, because a null value fails
         * the non-null cast.
         */
        @JvmStatic
        fun invoke48(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val listener = ((p) as Animator.AnimatorListener)
            (dispatcher.target as _01g8).addAnimatorListener(listener)
            return Unit
        }

        /**
         * Reacts to a scroll code where -1 means up. When scrollTimingAdjust is set, the call
         * returns at once. When shouldOffsetByHeight is set, the sheet is forced to collapse and
         * the direction is sent to the collapsed widget. Otherwise -1 hides the sheet, 1 collapses
         * it, and any other value, such as 0, changes nothing.
         */
        @JvmStatic
        fun invoke480(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val state = ((p) as Number).toInt()
            val widget = dispatcher.target as PdpCreatorSheetWidget
            if (widget.scrollTimingAdjust) return Unit
            if (widget.shouldOffsetByHeight) {
                widget.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                val json = JSONObject()
                // Only -1 is reported as "scroll_up"; both 1 and 0 are sent as "scroll_down".
                json.put("scroll_state", if (state == -1) "scroll_up" else "scroll_down")
                (dispatcher.target as PdpCreatorSheetWidget).collapsedWidget?.sendEvent("pdp_scroll_state", json)
            } else if (state == -1) {
                // Hideable is turned on first because BottomSheetBehavior does not enter
                // STATE_HIDDEN on a sheet that isn't hideable; runCatching discards any exception
                // from either call.
                runCatching {
                    widget.sheetBehavior.setHideable(true)
                    widget.sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            } else if (state == 1) {
                widget.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            return Unit
        }

        /**
         * A null holder does nothing. With a holder whose module is present, the function stores
         * the module, resets the flags, reads the folding JSON, builds and attaches the collapsed
         * widget, and reorders overlay views. For any non-null holder it then hides the sheet and
         * posts a runnable to the main looper 500 ms later.
         */
        @JvmStatic
        fun invoke481(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val moduleHolder = (p) as ModuleHolder?
            if (moduleHolder != null) {
                val lynxModule = moduleHolder.module
                if (lynxModule != null) {
                    val widget = dispatcher.target as PdpCreatorSheetWidget
                    widget.lynxModule = lynxModule
                    // These flags go back to false before parsing, so missing or malformed data
                    // leaves them false instead of keeping the previous module's values.
                    widget.shouldOffsetByHeight = false
                    widget.resetAnimationState()
                    widget.scrollTimingAdjust = false
                    val lynxDynamicComponent = lynxModule.foldingContainer
                    lynxDynamicComponent?.data?.let { data ->
                        try {
                            val jSONObject = JSONObject(data)
                            val jSONObject2 = jSONObject.optJSONObject("action_info")
                            // If action_info is absent, hasCreatorContent becomes false and
                            // closeButtonSchema becomes null.
                            widget.hasCreatorContent = jSONObject2?.optBoolean("is_closable") ?: false
                            widget.closeButtonSchema = jSONObject2?.optString("close_button_schema")
                            val jSONObject3 = jSONObject.optJSONObject("extra_info")
                            // The flag is true only for the exact string "1". A missing extra_info
                            // object yields "" and so false; for example "1" gives true and "0"
                            // gives false.
                            widget.shouldOffsetByHeight = (jSONObject3?.optString("pdp_foldview_replace_affiliate_button") ?: "") == "1"
                            // Replacing the affiliate button needs both the offset flag and a view
                            // model that does not block replacement.
                            widget.replaceAffiliate = widget.shouldOffsetByHeight && !widget.viewModel.isReplacementBlocked()
                            widget.scrollTimingAdjust = (jSONObject3?.optString("pdp_foldview_scroll_timing_adjust") ?: "") == "1"
                            widget.updateCreatorVisibility(widget.sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            // Malformed folding data is ignored
                        }
                    }
                    val schema = lynxDynamicComponent?.schema
                    val data2 = lynxDynamicComponent?.data
                    // createWidget is called even when the container, its schema or its data is
                    // null; those nulls are passed on unchanged.
                    val dynamicComponentName = widget.createWidget(PdpCreatorSheetWidget.MODE_SHEET, schema, data2)
                    widget.collapsedWidget = dynamicComponentName
                    dynamicComponentName.show()
                    widget.collapsedWidget?.let { view ->
                        widget.sheetContainer?.addView(view, FrameLayout.LayoutParams(-1, -2))
                        widget.collapsedWidget?.let { ViewSizeUtils.applySize(DensityUtils2.dpToPx(28.0), it) }
                    }
                    SettingsManager.getInstance()
                    // R.id.fid is raised only while this setting is off, which is the default when
                    // the value is absent.
                    if (!SettingsManager.getBooleanValue("eu_pdp_creator_accessibility", false)) {
                        widget.sheetContainer?.findViewById<View?>(R.id.fid)?.bringToFront()
                    }
                    // bringToFront moves a child to the end of its parent's drawing order, so
                    // among siblings the view raised last, e_p, ends on top.
                    widget.sheetContainer?.findViewById<View?>(R.id.jkr)?.bringToFront()
                    widget.sheetContainer?.findViewById<View?>(R.id.e_p)?.bringToFront()
                    val value = widget.closeButtonSchema
                    // A non-null close schema is opened through SparkRouter as soon as the sheet
                    // is set up.
                    value?.let {
                        val sparkContext = SparkContext()
                        sparkContext.setSchema(value)
                        SparkRouter.open(sparkContext, null, null, false, 60)
                    }
                }
                val widget = dispatcher.target as PdpCreatorSheetWidget
                // This hide sits outside the module check, so it runs for every non-null holder,
                // including one whose module is null.
                runCatching {
                    widget.sheetBehavior.setHideable(true)
                    widget.sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
                ViewUtils.postDelayed(500L, BPEAHandler(Looper.getMainLooper()),
                        RunnableAdapter(dispatcher.target as PdpCreatorSheetWidget, 322))
            }
            return Unit
        }

        /**
         * Returns true only when the stage is 3 and the page reports retreat as disabled for
         * config.pageId. A stage of 2 short-circuits to false without asking the page.
         */
        @JvmStatic
        fun invoke482(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val state = (p) as RetreatState
            return state.stage == 3 && !(dispatcher.target as EcomLoadRetreatConfigPage).isRetreatEnabled(state.config.pageId)
        }

        /**
         * The argument is logged before onToggle runs, so the event is recorded even if toggling
         * throws.
         */
        @JvmStatic
        fun invoke483(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            EffectEventLogger.logEvent((p) as EffectEventLogger)
            (dispatcher.target as ToggleHost).onToggle()
            return Unit
        }

        /**
         * Ignores p and compares the current screen width with the cached lastWidth. For example,
         * 1080 then 1080 does nothing, while 1080 then 2160 updates the cache and notifies the
         * listener. The cache still updates when there is no listener.
         */
        @JvmStatic
        fun invoke484(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val holder = dispatcher.target as ToggleHolder
            val widthPx = ScreenUtils.getScreenWidth(holder.context)
            if (widthPx != holder.lastWidth) {
                holder.lastWidth = widthPx
                holder.listener?.onScreenWidthChanged()
            }
            return Unit
        }

        /**
         * Counterpart of invoke481 for SeaPdpCreatorSheetWidget. It reads only action_info,
         * creates its view in MODE_INLINE, and does not reset flags, check the accessibility
         * setting, or hide the sheet afterwards.
         */
        @JvmStatic
        fun invoke485(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val seaModuleHolder = (p) as SeaModuleHolder?
            if (seaModuleHolder != null) {
                val creatorModule = seaModuleHolder.module
                if (creatorModule != null) {
                    val widget = dispatcher.target as SeaPdpCreatorSheetWidget
                    widget.creatorModule = creatorModule
                    val container = creatorModule.foldingContainer
                    container?.data?.let { data ->
                        try {
                            val jSONObject3 = JSONObject(data).optJSONObject("action_info")
                            widget.isClosable = jSONObject3?.optBoolean("is_closable") ?: false
                            widget.closeButtonSchema = jSONObject3?.optString("close_button_schema")
                            // Visibility is set only when parsing reaches this line; malformed
                            // data skips it.
                            widget.setCreatorVisibility(widget.sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            // Malformed folding data is ignored
                        }
                    }
                    val schema = container?.schema
                    val data2 = container?.data
                    val sparkDynamicComponentName = widget.createSparkView(SeaPdpCreatorSheetWidget.MODE_INLINE, schema, data2)
                    widget.pendingView = sparkDynamicComponentName
                    sparkDynamicComponentName.show()
                    widget.pendingView?.let { view ->
                        widget.sheetLayout?.addView(view, FrameLayout.LayoutParams(-1, -2))
                        widget.pendingView?.let { ViewSizeUtils.applySize(DensityUtils2.dpToPx(28.0), it) }
                    }
                    // Unlike the other widget, R.id.fid is always raised here, whatever the
                    // settings say.
                    widget.sheetLayout?.findViewById<View?>(R.id.fid)?.bringToFront()
                    widget.sheetLayout?.findViewById<View?>(R.id.jkr)?.bringToFront()
                    widget.sheetLayout?.findViewById<View?>(R.id.e_p)?.bringToFront()
                    val value = widget.closeButtonSchema
                    value?.let {
                        val sparkContext = SparkContext()
                        sparkContext.setSchema(value)
                        SparkRouter.open(sparkContext, null, null, false, 60)
                    }
                }
            }
            return Unit
        }

        /**
         * Same state handling as invoke479 for the other widget: the sheet can be dragged only
         * when expanded, and the animation plays only then.
         */
        @JvmStatic
        fun invoke486(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val state = ((p) as Number).toInt()
            (dispatcher.target as SeaPdpCreatorSheetWidget).sheetBehavior.setDraggable(state == BottomSheetBehavior.STATE_EXPANDED)
            val widget2 = dispatcher.target as SeaPdpCreatorSheetWidget
            widget2.lastState = state
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                widget2.playShakeHint()
            } else {
                widget2.sheetLayout?.clearAnimation()
            }
            return Unit
        }

        /**
         * Replaces the widget's debug model; a null argument fails the non-null cast.
         */
        @JvmStatic
        fun invoke49(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val model = (p) as DebugInfoModel
            (dispatcher.target as LiveAnchorDebugInfoWidget).debugInfo = model
            return Unit
        }

        /**
         * The banner title comes from the "banner_text" string, with the English question as the
         * fallback when that key gives no value.
         */
        @JvmStatic
        fun invoke5(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val titleBuilder = (p) as StandardFeedBottomBannerConfig.TitleBuilder
            titleBuilder.setContent((dispatcher.target as RepetitiveVideoBannerComponent).getStringOrDefault("banner_text", "Do the ads in your feed feel repetitive?"), false)
            return Unit
        }

        /**
         * A null map returns early and leaves the previous infoMap in place.
         */
        @JvmStatic
        fun invoke50(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val map = ((p) as Map<*, *>?) ?: return Unit
            (dispatcher.target as LiveAnchorDebugInfoWidget).infoMap = map
            return Unit
        }

        /**
         * Hides the widget only when all three conditions hold; for example, a state of 0 or a
         * showType other than "slide" leaves it showing.
         */
        @JvmStatic
        fun invoke51(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val state = ((p) as Number).toInt()
            val widget = dispatcher.target as LiveNearbyReturnBackWidget
            if (widget.isShowing() && state == 8 && widget.showType == "slide") {
                widget.hide("slide")
            }
            return Unit
        }

        @JvmStatic
        fun invoke52(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            // The Boolean seek result is sent as 1 or 0.
            val seekResult = if ((p) as Boolean) 1 else 0
            val view = dispatcher.target as LynxAudioTTView
            val context = view.mContext
            // The event is sent only when both the context and its emitter exist; otherwise the
            // seek result is silently dropped.
            if (context != null) {
                val emitter = context.eventEmitter
                if (emitter != null) {
                    val event: DetailEvent = NamedEvent(view.sign, "seek")
                    val player = view.audioPlayer
                    // When there is no audio player, currentSrcID is passed as null.
                    event.addDetail(player?.currentSrcId(), "currentSrcID")
                    event.addDetail(seekResult, "seekresult")
                    emitter.sendEvent(event)
                }
            }
            return Unit
        }

        /**
         * Download failure path. The in-flight flag is cleared first, then the failure message is
         * logged, and finally false is passed to the captured callback through safe.
         */
        @JvmStatic
        fun invoke53(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val t = (p) as Throwable?
            MaterialScanSDKBootstrap.downloadInFlight.set(false)
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("[boot] downloadModels: onFailed ").append(t?.message))
            MaterialScanSDKBootstrap.safe(dispatcher.target as Function1<Any?, Unit>, false)
            return Unit
        }

        /**
         * Ignores p and cancels the session's job with no cause.
         */
        @JvmStatic
        fun invoke54(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            (dispatcher.target as AutoPickSession).job.cancel(null)
            return Unit
        }

        @JvmStatic
        fun invoke55(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            // Both list handlers pass mediaList on unchanged; they differ only in the component
            // and method they call.
            val state = (p) as AutoPickSelectedListState
            (dispatcher.target as AutoPickPanelComponent).applyAutoPickSelectedMedias(state.mediaList)
            return Unit
        }

        @JvmStatic
        fun invoke56(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val state = (p) as AutoPickSelectedListState
            (dispatcher.target as BaseAutoPickClipRailPanelComponent).applySharedSelectedMedias(state.mediaList)
            return Unit
        }

        // Rebuilds the input as an error state around the rail's current clips
        @JvmStatic
        fun invoke57(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            // The clip list and the current clip and position are taken from the rail's selection
            // store. Other list arguments are empty, the count is 0, and the status is ERROR with
            // SOMETHING_WENT_WRONG.
            val input = (p) as AutoPickInput
            val clips = (dispatcher.target as BaseAutoPickClipRailPanelComponent).selectionStore.toClipItems()
            val store = (dispatcher.target as BaseAutoPickClipRailPanelComponent).selectionStore
            return AutoPickInput.copyOf(input, null, emptyList(), 0, emptyList(), clips, store.currentClip, store.currentPosition, "", null, 0L,
                    AutoPickStatus.ERROR, AutoPickError.SOMETHING_WENT_WRONG, false, null, null, 25089)
        }

        /**
         * Same rebuild from the selection store as invoke57, but with null status and error and a
         * different final integer argument.
         */
        @JvmStatic
        fun invoke58(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val input = (p) as AutoPickInput
            val clips = (dispatcher.target as BaseAutoPickClipRailPanelComponent).selectionStore.toClipItems()
            val store = (dispatcher.target as BaseAutoPickClipRailPanelComponent).selectionStore
            return AutoPickInput.copyOf(input, null, emptyList(), 0, emptyList(), clips, store.currentClip, store.currentPosition, null, null, 0L,
                    null, null, false, null, null, 32641)
        }

        /**
         * Marks the input as ERROR using the AutoPickError held in target; invoke63 does exactly
         * the same.
         */
        @JvmStatic
        fun invoke59(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            return AutoPickInput.copyOf((p) as AutoPickInput, null, null, 0, null, null, null, 0L, null, null, 0L, AutoPickStatus.ERROR,
                    dispatcher.target as AutoPickError, false, null, null, 29695)
        }

        /**
         * Adds Yes, then No; both use the POSITIVE style. Each click handler captures the
         * component, with 4 for Yes and 5 for No.
         */
        @JvmStatic
        fun invoke6(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val factory = (p) as MultiButtonFactory
            factory.addButton((dispatcher.target as RepetitiveVideoBannerComponent).getStringOrDefault("button_yes_text", "Yes"),
                    AwS574S0100000_40_I1(dispatcher.target as RepetitiveVideoBannerComponent, 4), false, ButtonStyle9.POSITIVE)
            factory.addButton((dispatcher.target as RepetitiveVideoBannerComponent).getStringOrDefault("button_no_text", "No"),
                    AwS574S0100000_40_I1(dispatcher.target as RepetitiveVideoBannerComponent, 5), false, ButtonStyle9.POSITIVE)
            return Unit
        }

        /**
         * Ignores p; invoke61 likewise ignores p and calls onAddClipClick.
         */
        @JvmStatic
        fun invoke60(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            (dispatcher.target as AutoPickPanelComponent).onAiAutoCutClick()
            return Unit
        }

        @JvmStatic
        fun invoke61(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            (dispatcher.target as AutoPickPanelComponent).onAddClipClick()
            return Unit
        }

        /**
         * Tests whether the key's id is in the captured set; target must be a Set.
         */
        @JvmStatic
        fun invoke62(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val key = (p) as AutoPickKey
            return (dispatcher.target as Set<Any?>).contains(key.id)
        }

        @JvmStatic
        fun invoke63(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            return AutoPickInput.copyOf((p) as AutoPickInput, null, null, 0, null, null, null, 0L, null, null, 0L, AutoPickStatus.ERROR,
                    dispatcher.target as AutoPickError, false, null, null, 29695)
        }

        /**
         * Ignores p and resets the autocut session. It cancels tracked jobs, hides the panel,
         * clears the active flag and the start time, resets the suggestion panel's fields and
         * title, hides the error container, cancels auto-hide, and logs the reset.
         */
        @JvmStatic
        fun invoke64(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val target = dispatcher.target as AutocutEntryFragment
            target.jobTracker.cancelAll()
            target.panelHolder?.hide()
            target.isActive = false
            target.sessionStart = 0L
            // The suggestion panel is handled only when it is non-null.
            target.suggestionsPanel?.let { panel ->
                ViewUtils.updateViewState(panel, 0)
            }
            target.suggestionsPanel?.apply {
                subtitleVisible = false
                pointerBlocked = false
                currentTitle = null
                clearTitle()
            }
            target.errorContainer?.let { view ->
                ViewUtils.applyVisibility(8, view)
            }
            target.cancelAutoHide()
            Logger.d(EditorAgentLogger.TAG, "AutoPickClipRailScene", "[Session] reset")
            return Unit
        }

        /**
         * The index is passed to onSelect with an empty string as the first argument; invoke66
         * does the same for onDeselect.
         */
        @JvmStatic
        fun invoke65(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val index = ((p) as Number).toInt()
            ((dispatcher.target as AutocutEntryFragment).viewModel() as AutocutViewModel).onSelect.invoke("", index)
            return Unit
        }

        @JvmStatic
        fun invoke66(dispatcher: AwS572S0100000_38_I1, p: Any?): Any? {
            val index = ((p) as Number).toInt()
            ((dispatcher.target as AutocutEntryFragment).viewModel() as AutocutViewModel).onDeselect.invoke("", index)
            return Unit
        }
    }
}
