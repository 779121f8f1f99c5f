/*
 * Holds one captured object in l0 and supplies static two-argument handler bodies that each take
 * the lambda instance as self, cast l0 and the arguments to the types that body needs, and react
 * to an observed value. The reactions include reporting chapter-show events, moving a chapter
 * highlight, updating search-box hints, colors and visibility, moving and toggling floating
 * buttons, timing card exposure, animating a keyframe panel, and showing a toast. l0 must be set
 * to the right owner before a body runs, because every body casts it without a type check and a
 * wrong type throws ClassCastException. Most bodies return Unit; invoke$41 returns a request and
 * invoke$43 returns false.
 */
package kotlin.jvm.internal

import app.ui.AssemHost
import app.ui.AssemScheduler
import app.ui.AttrResolver
import app.ui.BaseLambda
import app.ui.CardExposureRecord
import app.ui.CardExposureTracker
import app.ui.CardRequest
import app.ui.ChapterHighlightDecoration
import app.ui.ChaptersShowEvent
import app.ui.CoroutineLauncher2
import app.ui.DataListener2
import app.ui.DpConverter
import app.ui.EventParamsFiller
import app.ui.FragmentUtils3
import app.ui.GradientDrawableBuilder
import app.ui.HighlightLayoutListener
import app.ui.MainDispatcher
import app.ui.MapUtils2
import app.ui.MiniDramaState
import app.ui.ParamsResolver
import app.ui.PowerListView
import app.ui.SearchBoxAbility
import app.ui.SearchWordsTracker
import app.ui.ShowKeyFramesBlock
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.ToastBuilder
import app.ui.UiExperiment
import app.ui.ValueHolder5
import app.ui.ViewUtils
import app.ui.ViewVisibility3
import Y.ALAdapterS20S0100000_33_I1
import Y.ARunnableS16S0500000_33_I1
import Y.AUListenerS265S0100000_33_I1
import android.animation.ValueAnimator
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyframeAnchorAssem
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyframeAnchorTrigger
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyframePanelFragment
import com.ss.android.ugc.aweme.search.detail.keyframe.viewmodel.SearchDetailKeyframeSheetVM
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxContainerAssem
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxSlotAssem
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.MixedRoundFloatingButtonAssem
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchIntentKeyFrameAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoKeyFrameAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginComposeFragment
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.InputInnerAssem
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Two-argument function object whose behaviour comes from the companion bodies below; BaseLambda
 * gets 2, the same count as Function2's parameters.
 */
open class AwS598S0100000_33_I1 : BaseLambda(2), Function2<Any?, Any?, Any?> {
    @JvmField
    var l0: Any? = null

    companion object {
        /**
         * Reports a chapters-show event for the keyframe anchor only when the observed position is
         * the current video's position and the view in l0 is on screen; p1 is the anchor assem and
         * p2 holds the position, and a null holder reports nothing.
         */
        @JvmStatic
        fun `invoke$28`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            val assem = p1 as SearchDetailKeyframeAnchorAssem
            val holder = p2 as ValueHolder5?
            if (holder != null) {
                // Filters out updates for other items: holder value 3 with currentPosition 2
                // reports nothing, while 2 with 2 continues.
                if ((holder.value as Number).toInt() == (ParamsResolver.resolve(assem) as VideoItemParams).currentPosition) {
                    // isShown is false unless the view and all its ancestors are visible and
                    // attached, so hidden anchors never report.
                    if ((self.l0 as View).isShown) {
                        val aweme = (ParamsResolver.resolve(assem) as VideoItemParams).aweme
                        val parent = assem.parent
                        // Key-frame points come only from a SearchDetailKeyframeAnchorTrigger
                        // parent; any other parent, or a null point list, means no event.
                        if (parent is SearchDetailKeyframeAnchorTrigger) {
                            val trigger = parent as SearchDetailKeyframeAnchorTrigger?
                            if (trigger != null) {
                                val list = trigger.keyFramePoints
                                if (list != null) {
                                    val event = ChaptersShowEvent(aweme, list)
                                    // Event parameters are filled from the video item and the
                                    // assem's event context before report, so report sends the
                                    // filled event.
                                    EventParamsFiller.fill(event, null, aweme, assem.eventContext(), true)
                                    event.report()
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Moves the chapter highlight to the position in p2, animating from the old item when the
         * new one can be found.
         */
        @JvmStatic
        fun `invoke$29`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            val intValue = (p2 as Number).toInt()
            val decoration = self.l0 as ChapterHighlightDecoration
            val state = decoration.highlightState
            val oldPosition = state.selectedPosition
            // Selecting the already selected position does nothing.
            if (oldPosition != intValue) {
                // -1 means nothing is selected yet, so there is no old item to animate from: the
                // new position is stored, scrolled to and the decorations redrawn.
                if (oldPosition == -1) {
                    state.selectedPosition = intValue
                    decoration.recyclerView.scrollToPosition(intValue)
                    decoration.recyclerView.invalidateItemDecorations()
                } else {
                    // The old item may be scrolled off and unbound, in which case oldHolderView is
                    // null and animateHighlight receives null as its start view.
                    val holder = decoration.recyclerView.findViewHolderForAdapterPosition(oldPosition)
                    val oldHolderView = if (holder != null) {
                        holder.itemView
                    } else {
                        null
                    }
                    val holder1 = decoration.recyclerView.findViewHolderForAdapterPosition(intValue)
                    val newHolderView = if (holder1 != null) {
                        holder1.itemView
                    } else {
                        null
                    }
                    // When the target item is bound, the state is updated before invalidating so
                    // the decorations redraw from the new selection, then the animation runs from
                    // old to new.
                    if (newHolderView != null) {
                        decoration.highlightState.selectedPosition = intValue
                        decoration.recyclerView.invalidateItemDecorations()
                        decoration.animateHighlight(oldHolderView, newHolderView, oldPosition, intValue)
                    } else {
                        // Target not bound: scroll toward it first so a holder can exist for it.
                        decoration.recyclerView.scrollToPosition(intValue)
                        val recycler = decoration.recyclerView
                        // Only when the list has been laid out and no layout is pending is the
                        // holder looked up again at once; otherwise HighlightLayoutListener gets
                        // the target, the old view and the old position to finish the move after a
                        // later layout change.
                        if (recycler.isLaidOut() && !recycler.isLayoutRequested()) {
                            decoration.highlightState.selectedPosition = intValue
                            decoration.recyclerView.invalidateItemDecorations()
                            val holder2 = decoration.recyclerView.findViewHolderForAdapterPosition(intValue)
                            val newHolderView2 = if (holder2 != null) {
                                holder2.itemView
                            } else {
                                null
                            }
                            // If the target is still not bound, the selection is stored and
                            // redrawn but no animation runs.
                            if (newHolderView2 != null) {
                                decoration.animateHighlight(oldHolderView, newHolderView2, oldPosition, intValue)
                            }
                        } else {
                            recycler.addOnLayoutChangeListener(
                                HighlightLayoutListener(
                                    decoration,
                                    intValue,
                                    oldHolderView,
                                    oldPosition
                                )
                            )
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$3`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Sets the input hint to p2 only when it differs from the current hint text, so equal
            // values skip setHintTextWithEndEllipsize.
            val s = p2 as String?
            val view: TextView? = (self.l0 as InputInnerAssem).inputView
            // A missing view or hint gives null here, so a null p2 then counts as equal and
            // nothing changes.
            var text = view?.hint?.toString()
            if (text != s) {
                val editText = (self.l0 as InputInnerAssem).inputView
                if (editText != null) {
                    editText.setHintTextWithEndEllipsize(s)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$30`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Replaces the list's items with the collection in p2; a null collection is passed to
            // updateItems as it is.
            val collection = p2 as Collection<*>?
            (self.l0 as PowerListView).state.updateItems(collection, null)
            return Unit
        }

        @JvmStatic
        fun `invoke$31`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // A null state is ignored; otherwise its timestamp is handed to the sheet view model
            // through withState.
            val state = p2 as MiniDramaState?
            state?.let {
                val vm: SearchDetailKeyframeSheetVM = (self.l0 as SearchDetailKeyframePanelFragment).sheetViewModel()
                val l = state.timestamp
                vm.withState(AwS58S0100100_33_I1(vm, l, 2))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$32`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // p2 is a Pair whose first element is a Boolean show flag; a null pair is ignored.
            val pair = p2 as Pair<*, *>?
            pair?.let {
                val assem = self.l0 as SearchBoxContainerAssem
                if (pair.first as Boolean) {
                    // showRequested latches on the first true flag, so the container is shown and
                    // the follow-up work scheduled only once; later true flags do nothing.
                    if (!assem.showRequested) {
                        assem.showRequested = true
                        ViewVisibility3.show(assem.containerView)
                        AssemScheduler.schedule(assem, AwS567S0100000_33_I1(assem, 856))
                    }
                } else if (!assem.showRequested) {
                    assem.setExpanded(false)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$33`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // p2 is a Pair of two Booleans; the second is read only when the first is false, and a
            // non-Boolean element throws ClassCastException.
            val pair = p2 as Pair<*, *>?
            pair?.let {
                val assem = self.l0 as SearchBoxSlotAssem
                if (pair.first as Boolean) {
                    // A true first flag shows the slot content at once, with no animation.
                    ViewVisibility3.show(assem.contentView)
                } else if (pair.second as Boolean) {
                    // Fade the slot out over 150 ms
                    val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
                    animator.duration = 150L
                    animator.interpolator = LinearInterpolator()
                    // The update listener and end adapter are bound to the slot assem, so the
                    // fade's per-frame values and its end are handled by that assem.
                    animator.addUpdateListener(AUListenerS265S0100000_33_I1(assem, 31))
                    animator.addListener(ALAdapterS20S0100000_33_I1(assem, 18))
                    animator.start()
                } else {
                    // Both flags false: hide at once with no fade and collapse the search box
                    // ability if one is present.
                    ViewVisibility3.hide(assem.contentView)
                    val ability: SearchBoxAbility? = assem.searchBoxAbility
                    ability?.setExpanded(false)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$34`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // A null or empty word is ignored, leaving the stored word and the hint unchanged.
            val s = p2 as String?
            if (StringUtils4.isNotEmpty(s)) {
                val assem = self.l0 as SearchBoxSlotAssem
                // The word is stored even when no context is available; the text, the wordShown
                // flag and tracking need a context.
                assem.searchWord = s
                val context = assem.context_2
                if (context != null) {
                    val textView: TextView = assem.hintTextView.value as TextView
                    val word = s;
                    // The word is formatted into a string resource as its argument, not shown on
                    // its own.
                    textView.setText(context.getString(2131848643, word));
                    assem.wordShown = true;
                    // Tracking runs only after the hint is actually set, together with wordShown
                    // becoming true.
                    SearchWordsTracker.trackWordShown(word)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$35`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // The value is negated before use, so 25.0 moves the floating view to an X offset of
            // -25.0; a null view does nothing.
            val floatValue = (p2 as Number).toFloat()
            val view = (self.l0 as BaseTakoFloatingButtonAssem).floatingView
            if (view != null) {
                ViewUtils.setOffsetX(view, -floatValue)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$36`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Same as the X case on the vertical axis: 25.0 becomes a Y offset of -25.0.
            val floatValue = (p2 as Number).toFloat()
            val view = (self.l0 as BaseTakoFloatingButtonAssem).floatingView
            if (view != null) {
                ViewUtils.setOffsetY(view, -floatValue)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$37`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // p2 must be a Boolean: true shows the floating view and false hides it.
            if (p2 as Boolean) {
                ViewVisibility3.show((self.l0 as BaseTakoFloatingButtonAssem).floatingView)
            } else {
                ViewVisibility3.hide((self.l0 as BaseTakoFloatingButtonAssem).floatingView)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$38`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // p1 is the host assem, which supplies the context and the fragment lookup; p2 turns
            // the popup on or off.
            val host: AssemHost = p1 as UIAssem
            val booleanValue = p2 as Boolean
            var findFragmentByTag: View?
            if (booleanValue) {
                (self.l0 as MixedRoundFloatingButtonAssem).popupEnabled = true
                val context = host.context_2

                if (context != null) {
                    val iconView = (self.l0 as MixedRoundFloatingButtonAssem).iconView

                    if (iconView != null) {
                        findFragmentByTag =
                            SAFHelper.findHostFragment(FragmentUtils3.getFragment(host), FragmentUtils3.getHost(host))?.view

                        // The popup needs a ViewGroup container: the view of the host fragment
                        // found through SAFHelper; any other view, or none, stops here.
                        if (findFragmentByTag is ViewGroup) {
                            val viewGroup = findFragmentByTag as ViewGroup?

                            if (viewGroup != null) {
                                val iconView2 = (self.l0 as MixedRoundFloatingButtonAssem).iconView
                                // Visibility 0 is View.VISIBLE, so a gone or invisible icon gets
                                // no popup.
                                if (iconView2 != null && iconView2.visibility == 0) {
                                    val popup = (self.l0 as MixedRoundFloatingButtonAssem).popup
                                    if (popup != null) {
                                        // Any old popup is dismissed first so two are not shown at
                                        // once.
                                        popup.dismiss()
                                    }

                                    val assem = self.l0 as MixedRoundFloatingButtonAssem
                                    val view3 = assem.iconView

                                    if (view3 != null) {
                                        // Showing is deferred by posting a runnable to the icon
                                        // view, which carries the assem, host, icon, context and
                                        // container it needs.
                                        HandlerHook.viewPost(
                                            view3,
                                            ARunnableS16S0500000_33_I1(
                                                assem,
                                                host,
                                                iconView,
                                                context,
                                                viewGroup,
                                                0
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                val assem: BaseTakoFloatingButtonAssem = self.l0 as MixedRoundFloatingButtonAssem
                // Disabling dismisses the current popup and clears the reference, so a later
                // enable starts from no popup.
                assem.popupEnabled = false
                val popup = assem.popup
                if (popup != null) {
                    popup.dismiss()
                }
                (self.l0 as MixedRoundFloatingButtonAssem).popup = null
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$39`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // p2 is a phase for the card's exposure timer: 1 starts or restarts timing, 2 stops it
            // silently, 0 stops it and reports the duration; any other value does nothing.
            val intValue = (p2 as Number).toInt()
            val model = (self.l0 as SearchTakoCardAssem).cardModel()
            val l: Long? = null
            // The card key identifies the card's record in CardExposureTracker.cardRecords; a null
            // model gives a null key.
            val s: String? = model?.cardKey
            val assem = self.l0 as SearchTakoCardAssem
            val i2 = 1
            if (intValue != 0) {
                if (intValue != 1) {
                    if (intValue == 2) {
                        CardExposureTracker.stopCardShow(s)
                    }
                } else {
                    if (s != null) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Builds a message holding the previous start time, or null when there is
                        // none, and the current time, then passes it to release.
                        val builder = StringBuilderUtils.obtain()
                        val prefixed = builder.append("BotVisible startCardShow before= ")
                        val map1: MutableMap<
                                String,
                                CardExposureRecord> =
                            CardExposureTracker.cardRecords
                        val map2 =
                            map1 as LinkedHashMap<String, CardExposureRecord>
                        val record = map2[s]
                        val message = prefixed.append(if (record != null) record.startTime else l)
                            .append(" after= ").append(currentTimeMillis)
                        StringBuilderUtils.release(
                            message
                        )
                        val previous: CardExposureRecord? = map2[s]
                        // An existing record is replaced by one built from its old duration and
                        // the current time; a key with no record gets a new record built from the
                        // current time.
                        val updated: CardExposureRecord = if (previous != null) {
                            val l1: Long? = currentTimeMillis
                            val l2 = previous.duration
                            CardExposureRecord(l2, l1)
                        } else {
                            CardExposureRecord(currentTimeMillis, 2)
                        }
                        map1[s] = updated
                    }
                }
            } else {
                // cardState must be non-null here or the !! throws NullPointerException; editModel
                // becomes the is_expanded flag.
                val expanded: Boolean = assem.cardState!!.editModel
                val commonParams: Map<String, String> = assem.commonParams
                if (s != null) {
                    // Timing is stopped before the record is read, so the duration read next is
                    // the one left by stopCardShow.
                    CardExposureTracker.stopCardShow(s)
                    val record = (CardExposureTracker.cardRecords as LinkedHashMap<String, CardExposureRecord?>).get(
                        s
                    )
                    // A missing record or a zero duration sends no event, so a card that was never
                    // timed is not reported.
                    if (record != null && record.duration != 0L) {
                        val obj = JSONObject()
                        // Failures while filling the JSON are swallowed, so the event is still
                        // sent with whatever fields were added before the failure.
                        try {
                            CardExposureTracker.putParams(obj, commonParams)
                            obj.put("duration", record.duration)
                            // is_expanded is 1 when the card is in edit mode and 0 otherwise.
                            obj.put("is_expanded", if (expanded) i2 else 0)
                        } catch (e: Exception) {
                        }
                        AppLogNewUtils.onEventV3("search_card_exposure_duration", obj)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$4`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // p1 is the host giving the context; p2 selects whether the context is wrapped in a
            // theme.
            val host = p1 as AssemHost
            val context: Context
            // A true flag wraps the host context in the R.style.z6 theme so the attributes below
            // resolve against that theme; with no host context the method returns before touching
            // any view.
            if (p2 as Boolean) {
                val context2 = host.context_2 ?: return Unit
                context = ContextThemeWrapper(context2, R.style.z6)
            } else {
                context = host.context_2 ?: return Unit
            }
            val assem = self.l0 as InputInnerAssem
            val view = assem.inputView
            if (view != null) {
                // Each color is applied only when its attribute resolves to a non-null value;
                // unresolved attributes leave the current color.
                val color: Int? = AttrResolver.resolveColor(R.attr.a2a, context)
                if (color != null) {
                    view.setTextColor(color.toInt())
                }
                val hintColor: Int? = AttrResolver.resolveColor(R.attr.a2d, context)
                if (hintColor != null) {
                    view.setHintTextColor(hintColor.toInt())
                }
            }
            val view2 = assem.primaryIconView
            if (view2 != null) {
                val color: Int? = AttrResolver.resolveColor(R.attr.a1e, context)
                if (color != null) {
                    view2.setTintColor(color)
                }
                val backgroundBuilder = GradientDrawableBuilder()
                // The primary icon gets a freshly built rounded background with a 500 dp radius
                // converted to pixels.
                backgroundBuilder.cornerRadius = DpConverter.toPx(500)
                backgroundBuilder.colorAttr =
                    if (UiExperiment.isEnabled()) R.attr.a0r else R.attr.d7
                view2.setBackground(backgroundBuilder.build(context))
            }
            val view3 = assem.secondaryIconView
            if (view3 != null) {
                val color: Int? = AttrResolver.resolveColor(R.attr.a2b, context)
                if (color != null) {
                    view3.setTintColor(color)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$40`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // The holder value is a panel state: 1 expands the keyframe panel and 0 collapses it;
            // other values, a disabled feature or missing key-frame data do nothing.
            val holder = p2 as ValueHolder5?
            if (holder != null) {
                val intValue = (holder.value as Number).toInt()
                val assem = self.l0 as SearchIntentKeyFrameAssem
                if (assem.keyFrameEnabled) {
                    if (intValue != 0) {
                        if (intValue == 1 && assem.keyFrameData != null) {
                            val animator = assem.expandAnimator()
                            val group = assem.anchorContainer
                            val group2 = assem.panelContainer
                            // Both the anchor and panel containers must exist or the animation is
                            // skipped.
                            if (group != null && group2 != null) {
                                animator.animate(group, group2, true)
                            }
                        }
                    } else if (assem.keyFrameData != null) {
                        val animator = assem.expandAnimator()
                        val group = assem.anchorContainer
                        val group2 = assem.panelContainer
                        if (group != null && group2 != null) {
                            // On the first collapse the anchor's height is recorded as
                            // initialHeight and the panel's layout height is fixed to its current
                            // pixel height, so later calls skip this setup.
                            if (animator.initialHeight == null) {
                                animator.initialHeight = group.height
                                val layoutParams = group2.layoutParams
                                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                layoutParams.height = group2.height
                                ViewUtils.updateLayoutParams(group2, layoutParams)
                            }
                            animator.animate(group, group2, false)
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$41`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // p1 is the view being laid out and p2 its card request; only the assem's own keyframe
            // view is changed.
            val view = p1 as View

            var request = p2 as CardRequest?
            if (view == (self.l0 as SearchVideoKeyFrameAssem).keyFrameView) {
                (self.l0 as SearchVideoKeyFrameAssem).keyFrameLogger().logShow(view, MapUtils2.create())
                // For the keyframe view the show is logged and a copy of the request with a flag
                // set is returned; any other view gets the request back unchanged, possibly null.
                request = CardRequest.copyWith(request, null, true, null, null, 522239)
            }
            return request
        }

        @JvmStatic
        fun `invoke$42`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // p1 is the key-frame assem and p2 the list of key frames; a null or empty list hides
            // them.
            val assem = p1 as SearchVideoKeyFrameAssem
            val list = p2 as List<*>?
            if (list != null && !list.isEmpty()) {
                val ability = assem.holderAbility()
                if (ability != null) {
                    // A data listener is attached only while key frames exist and is removed again
                    // when they do not.
                    ability.setDataListener(DataListener2(130, 0.5f))
                }
                assem.showKeyFrames()
                assem.setKeyFrameCount(list.size)

                val block = ShowKeyFramesBlock(self.l0 as View, assem, null);
                // The block that shows the key frames runs in a coroutine on the main dispatcher
                // and is given the view in l0 and the assem.
                CoroutineLauncher2.launch(assem, MainDispatcher, block)
            } else {
                assem.hideKeyFrames()
                val ability = assem.holderAbility()
                if (ability != null) {
                    ability.setDataListener(null)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$43`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            val event = p2 as MotionEvent
            (self.l0 as SearchVideoHolder).handleTouchUp(event)
            return false
        }

        @JvmStatic
        fun `invoke$44`(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // A null holder shows nothing; otherwise the integer it holds becomes the toast
            // message for the fragment in l0.
            val holder = p2 as ValueHolder5?
            if (holder != null) {
                val intValue = (holder.value as Number).toInt()
                val fragment = self.l0 as PushSettingsLoginComposeFragment
                val toast = ToastBuilder(fragment)
                toast.setMessage(intValue)
                toast.show()
            }
            return Unit
        }
    }
}
