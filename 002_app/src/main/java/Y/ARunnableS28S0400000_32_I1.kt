/*
 * Bundles four unrelated deferred tasks into one Runnable, whose run() picks one by the integer
 * tag and casts the four untyped slots to the types that task needs. Task 0 rebuilds a horizontal
 * row of child card views inside a container. Task 1 flattens a request payload and hands it to a
 * file upload. Task 2 shows a bottom-sheet menu of verification candidates and logs its
 * impressions, and task 3 resets a carousel pager to its first page and starts auto-scrolling.
 * Each task runs inside a trace section, and a thrown error is rethrown unless the exception
 * filter swallows it.
 */
package Y

import X.BooleanRef
import X.CandidateHolder
import X.CandidateList
import X.CandidateSelectListener
import X.CardFactory5
import X.CardStyleUtils
import X.CarouselCard
import X.ContainerCardBinder
import X.EventParamsBuilder4
import X.EventParamsUtils
import X.EventPayload10
import X.EventTracker37
import X.ExceptionFilter
import X.FragmentHolder3
import X.HostActivity
import X.JsonType
import X.MenuItem
import X.MenuPanelBuilder
import X.PageChangeListener7
import X.ParamsHolder8
import X.RtlUtils
import X.TabViewPager
import X.TraceLogger
import X.VerifyContext
import X.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pipo.stellar.base.model.CarouselV2DO
import com.bytedance.pipo.stellar.base.model.ContainerCardDO

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS4S0601000_32_I1

import online.lihon.tiktok.R

/**
 * The types the four mutable slots must hold depend entirely on the tag, and a tag outside 0 to 3
 * makes run() do nothing.
 */
open class ARunnableS28S0400000_32_I1(
    @JvmField var l0: Any?,
    @JvmField var l1: Any?,
    @JvmField var l2: Any?,
    @JvmField var l3: Any?,
    // Selects which of the four tasks run() executes.
    @JvmField val `$t`: Int,
) : Runnable {

    /**
     * Prefixes the tag so log output tells the tasks apart; tag 2, for example, gives "2_"
     * followed by the default object string.
     */
    override fun toString(): String {
        return `$t`.toString() + "_" + super.toString()
    }

    @Suppress("UNCHECKED_CAST")
    final override fun run() {
        val i = this.`$t`
        if (i == 0) {
            TraceLogger.beginSection("LineContainerCard@9d.onBindView$1")
            try {
                val scrollView = this.l0 as HorizontalScrollView
                val parent = this.l1 as View
                // The rebuild is skipped unless both the scroll view and the container still have
                // a parent when this task runs.
                if (scrollView.parent != null && parent.parent != null) {
                    val linearLayout = parent.findViewById<LinearLayout>(R.id.v6k)
                    if (linearLayout != null) {
                        // Clears the previous children, so repeated binds rebuild the row instead
                        // of appending to it.
                        ViewUtils.removeAllViews(linearLayout)
                        val card = this.l2 as ContainerCardDO
                        val layoutDO = card.layoutParam
                        var itemWidth = 0
                        if (layoutDO != null) {
                            val columnCount = layoutDO.columnCount
                            // Fixed column widths are computed only in flexible mode with a
                            // positive column count; otherwise itemWidth stays 0 and each card
                            // keeps its own width.
                            if (columnCount != null && columnCount > 0 && layoutDO.cardWidthType == "flexible") {
                                val i2 = scrollView.width
                                val itemSpaceHorizontal = layoutDO.itemSpaceHorizontal
                                val context = parent.context
                                // Splits the width left after the gaps evenly, using integer
                                // division: a 1000 px scroll view with 3 columns and a 20 px gap
                                // gives (1000 - 20 * 2) / 3 = 320 px per card.
                                itemWidth = (i2 - CardStyleUtils.toHorizontalPx(context, itemSpaceHorizontal) * (columnCount - 1)) / columnCount
                            }
                            // Padding is set only when the parent is a ViewGroup, and a missing
                            // padding object passes null for all four sides to the converters.
                            if (parent is ViewGroup) {
                                val start = layoutDO.padding?.start
                                val paddingStart = CardStyleUtils.toHorizontalPx(parent.context, start)
                                val top = layoutDO.padding?.top
                                val paddingTop = CardStyleUtils.toVerticalPx(parent.context, top)
                                val end = layoutDO.padding?.end
                                val paddingEnd = CardStyleUtils.toHorizontalPx(parent.context, end)
                                val bottom = layoutDO.padding?.bottom
                                parent.setPadding(paddingStart, paddingTop, paddingEnd, CardStyleUtils.toVerticalPx(parent.context, bottom))
                            }
                        }
                        val cardList = card.cardList
                        if (cardList != null) {
                            // Only entries whose cardShow is exactly "1" are placed, and the index
                            // below counts only these shown cards, so a hidden card leaves no gap
                            // or extra margin.
                            val shownCards = cardList.filter { it.cardShow == "1" }
                            val binder = this.l3 as ContainerCardBinder
                            shownCards.forEachIndexed { index, cardDO ->
                                val createCardView = CardFactory5.createCardView(parent.context, binder.cardContext, cardDO, null)
                                if (createCardView != null) {
                                    val view = createCardView.cardView
                                    if (view != null) {
                                        if (itemWidth != 0) {
                                            CardStyleUtils.setWidth(view, itemWidth)
                                        }
                                        // Every item after the first is spaced from its predecessor.
                                        if (index != 0) {
                                            val layoutParam = card.layoutParam
                                            val itemSpaceHorizontal2 = layoutParam?.itemSpaceHorizontal
                                            val context6 = parent.context
                                            // Applies the same horizontal spacing that was
                                            // subtracted when itemWidth was computed, so the card
                                            // widths plus the gaps add up to the scroll view
                                            // width.
                                            RtlUtils.updateMargins(view, CardStyleUtils.toHorizontalPx(context6, itemSpaceHorizontal2), null, null, null, false, 30)
                                        }
                                        linearLayout.addView(view)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (th: Throwable) {
                // If the error is swallowed, any views already added before the failure stay in
                // the row.
                if (!ExceptionFilter.shouldSwallow(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("LineContainerCard@9d.onBindView$1")
        } else if (i == 1) {
            TraceLogger.beginSection("XUploadImageMethod@c290.handleUploadFile$1")
            try {
                val eventPayload = this.l0 as EventPayload10
                // The headers become the basic string map for the upload.
                val basicParams = EventParamsUtils.toStringMap(eventPayload.headers)
                val json = eventPayload.params
                // A LinkedHashMap keeps the JSON key order in the form map.
                val map: HashMap<String, String> = LinkedHashMap()
                if (json != null) {
                    val it = json.keySetIterator()
                    while (it.hasNextKey()) {
                        val nextKey = it.nextKey()
                        val primitiveValue = json.get(nextKey)
                        // Each primitive becomes a string. An Int 5 gives "5", and a Number goes
                        // through asDouble, so 2 gives "2.0". Keys whose value has any other type
                        // are left out.
                        when (primitiveValue.type) {
                            JsonType.Int -> map[nextKey] = primitiveValue.asInt().toString()
                            JsonType.Boolean -> map[nextKey] = primitiveValue.asBoolean().toString()
                            JsonType.Number -> map[nextKey] = primitiveValue.asDouble().toString()
                            JsonType.String -> map[nextKey] = primitiveValue.asString()
                            else -> {}
                        }
                    }
                }
                val num = eventPayload.paramsType
                // Built from the fragment holder in l3 and passed as a single argument to both
                // upload calls.
                val map2 = EventParamsBuilder4(this.l3 as FragmentHolder3)
                // Only types 0 and 1 send the collected form parameters.
                if (num != null && (num == 0 || num == 1)) {
                    EventParamsUtils.uploadFile(eventPayload.url, basicParams, this.l1 as LinkedHashMap<String, String>, map, map2, (this.l2 as ParamsHolder8).pageParams())
                } else {
                    // Any other or missing type still uploads, but it sends an empty map in place
                    // of the collected values.
                    EventParamsUtils.uploadFile(eventPayload.url, basicParams, this.l1 as LinkedHashMap<String, String>, HashMap<String, String>(), map2, (this.l2 as ParamsHolder8).pageParams())
                }
            } catch (th2: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th2)) {
                    throw th2
                }
            }
            TraceLogger.endSection("XUploadImageMethod@c290.handleUploadFile$1")
        } else if (i == 2) {
            TraceLogger.beginSection("EmbeddedPinCardFactory@aef1.handlePendingAlertAction$1")
            try {
                val activity = this.l0 as HostActivity
                val verifyContext = this.l1 as VerifyContext
                // l2 must be both a CandidateHolder and a CandidateList for this cast chain to
                // succeed.
                val list = ((this.l2 as CandidateHolder) as CandidateList).candidates
                val callback = this.l3 as Function0<*>
                // The same three flag objects are handed to every item handler and to the dismiss
                // listener, so a flag set by a click is visible when the sheet is dismissed.
                val clicked = BooleanRef()
                val dismissedByCandidate = BooleanRef()
                val retryClicked = BooleanRef()
                val menuItemArr = list.mapIndexed { index, candidate ->
                    val menuItem = MenuItem()
                    menuItem.setTitle(candidate.title)
                    // Each item gets its own handler, which carries its candidate and position
                    // along with the shared flags and the callback.
                    menuItem.setOnClick(AwS4S0601000_32_I1(dismissedByCandidate, verifyContext, candidate, index, clicked, retryClicked, callback, 2))
                    menuItem
                }.toTypedArray()
                val menuPanelBuilder = MenuPanelBuilder()
                val string = activity.getString(2131841735)
                menuPanelBuilder.config.cancelText = string
                menuPanelBuilder.setItems(*menuItemArr)
                menuPanelBuilder.setTitleRes(2131841698)
                val selectListener = CandidateSelectListener(dismissedByCandidate, verifyContext, clicked, retryClicked, callback)
                menuPanelBuilder.config.dismissListener = selectListener
                // The sheet is shown before any impression is logged, so if showing throws, no
                // tracking events are sent.
                menuPanelBuilder.build().show(activity.supportFragmentManager, "embedded_pin_pending_candidate_switch")
                // Logs one option show event per candidate, with params built from the candidate
                // and its position, followed by a single event for the sheet itself.
                val arrayList2 = list.mapIndexed { index, candidate -> EventTracker37.buildOptionParams(candidate, index) }
                for (params in arrayList2) {
                    EventTracker37.trackOption(verifyContext, "pipo_option_show", "show", params)
                }
                EventTracker37.track(verifyContext, "rd_pipo_veri_center_bottomsheet_show", "show", mapOf("bottomsheet_id" to "select_method"))
            } catch (th3: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th3)) {
                    throw th3
                }
            }
            TraceLogger.endSection("EmbeddedPinCardFactory@aef1.handlePendingAlertAction$1")
        } else if (i == 3) {
            TraceLogger.beginSection("CarouselV2Card@1bab.setupViewPager$2")
            try {
                (this.l0 as TabViewPager).setCurrentItem(0, false)
                val carouselCard = this.l1 as CarouselCard
                carouselCard.currentIndex = 0
                val viewPager = this.l0 as TabViewPager
                // The follow-up task is posted to the pager, so it runs later from the view's
                // message queue rather than inside this call.
                HandlerHook.viewPost(viewPager, ARunnableS83S0200000_32_I1(carouselCard, viewPager, 35))
                val pager = this.l0 as TabViewPager
                val card = this.l1 as CarouselCard
                val items = this.l2 as List<*>
                val carouselDO = this.l3 as CarouselV2DO
                // The listener is registered only after the jump to page 0, and auto-scroll starts
                // only once the listener is in place.
                pager.registerOnPageChangeCallback(PageChangeListener7(card, carouselDO, pager, items))
                (this.l1 as CarouselCard).startAutoScroll()
            } catch (th4: Throwable) {
                if (!ExceptionFilter.shouldSwallow(th4)) {
                    throw th4
                }
            }
            TraceLogger.endSection("CarouselV2Card@1bab.setupViewPager$2")
        }
    }
}
