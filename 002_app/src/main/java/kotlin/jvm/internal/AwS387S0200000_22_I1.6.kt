/*
 * Packs several single-argument callbacks into one class. A caller builds an instance with a body
 * index and up to two captured values, and invoke runs the static companion body that matches that
 * index. Every shown body casts its argument and captures to fixed types, so an instance must be
 * created with the index and capture types its body expects, or a ClassCastException follows. The
 * shown bodies handle a wish-gift edit click that opens a route and logs an event, two
 * view-assembly steps, and a state update that rebuilds subscription options.
 */
package kotlin.jvm.internal

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse
import com.ss.android.ugc.aweme.poi.detail.container.navbar.dynamic.assem.NavBarRightButtonsAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment
import app.ui.ClickEvent7
import app.ui.ClickEventReporter
import helpers.EmptyList
import app.ui.EventTracker25
import helpers.LambdaBase
import helpers.MapUtils2
import app.ui.SchemeRouter3
import app.ui.SeriesVipSubscriptionState
import app.ui.SubscriptionPriceUtils
import app.ui.ViewerWishesItem
import app.ui.WishGiftState

// Merged Function1 lambdas: `$t` selects the body that invoke runs, l0 and l1 hold the captures.
open class AwS387S0200000_22_I1(
    @JvmField val `$t`: Int,
    @JvmField var l0: Any?,
    @JvmField var l1: Any?
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * `$t` is a val, so an instance always runs the same body, while l0 and l1 are vars that can
     * change between calls. An index outside 0 to 115 matches no branch and yields null instead of
     * throwing.
     */
    final override fun invoke(o: Any?): Any? = when (`$t`) {
        0 -> `invoke$0`(this, o)
        1 -> `invoke$1`(this, o)
        2 -> `invoke$2`(this, o)
        3 -> `invoke$3`(this, o)
        4 -> `invoke$4`(this, o)
        5 -> `invoke$5`(this, o)
        6 -> `invoke$6`(this, o)
        7 -> `invoke$7`(this, o)
        8 -> `invoke$8`(this, o)
        9 -> `invoke$9`(this, o)
        10 -> `invoke$10`(this, o)
        11 -> `invoke$11`(this, o)
        12 -> `invoke$12`(this, o)
        13 -> `invoke$13`(this, o)
        14 -> `invoke$14`(this, o)
        15 -> `invoke$15`(this, o)
        16 -> `invoke$16`(this, o)
        17 -> `invoke$17`(this, o)
        18 -> `invoke$18`(this, o)
        19 -> `invoke$19`(this, o)
        20 -> `invoke$20`(this, o)
        21 -> `invoke$21`(this, o)
        22 -> `invoke$22`(this, o)
        23 -> `invoke$23`(this, o)
        24 -> `invoke$24`(this, o)
        25 -> `invoke$25`(this, o)
        26 -> `invoke$26`(this, o)
        27 -> `invoke$27`(this, o)
        28 -> `invoke$28`(this, o)
        29 -> `invoke$29`(this, o)
        30 -> `invoke$30`(this, o)
        31 -> `invoke$31`(this, o)
        32 -> `invoke$32`(this, o)
        33 -> `invoke$33`(this, o)
        34 -> `invoke$34`(this, o)
        35 -> `invoke$35`(this, o)
        36 -> `invoke$36`(this, o)
        37 -> `invoke$37`(this, o)
        38 -> `invoke$38`(this, o)
        39 -> `invoke$39`(this, o)
        40 -> `invoke$40`(this, o)
        41 -> `invoke$41`(this, o)
        42 -> `invoke$42`(this, o)
        43 -> `invoke$43`(this, o)
        44 -> `invoke$44`(this, o)
        45 -> `invoke$45`(this, o)
        46 -> `invoke$46`(this, o)
        47 -> `invoke$47`(this, o)
        48 -> `invoke$48`(this, o)
        49 -> `invoke$49`(this, o)
        50 -> `invoke$50`(this, o)
        51 -> `invoke$51`(this, o)
        52 -> `invoke$52`(this, o)
        53 -> `invoke$53`(this, o)
        54 -> `invoke$54`(this, o)
        55 -> `invoke$55`(this, o)
        56 -> `invoke$56`(this, o)
        57 -> `invoke$57`(this, o)
        58 -> `invoke$58`(this, o)
        59 -> `invoke$59`(this, o)
        60 -> `invoke$60`(this, o)
        61 -> `invoke$61`(this, o)
        62 -> `invoke$62`(this, o)
        63 -> `invoke$63`(this, o)
        64 -> `invoke$64`(this, o)
        65 -> `invoke$65`(this, o)
        66 -> `invoke$66`(this, o)
        67 -> `invoke$67`(this, o)
        68 -> `invoke$68`(this, o)
        69 -> `invoke$69`(this, o)
        70 -> `invoke$70`(this, o)
        71 -> `invoke$71`(this, o)
        72 -> `invoke$72`(this, o)
        73 -> `invoke$73`(this, o)
        74 -> `invoke$74`(this, o)
        75 -> `invoke$75`(this, o)
        76 -> `invoke$76`(this, o)
        77 -> `invoke$77`(this, o)
        78 -> `invoke$78`(this, o)
        79 -> `invoke$79`(this, o)
        80 -> `invoke$80`(this, o)
        81 -> `invoke$81`(this, o)
        82 -> `invoke$82`(this, o)
        83 -> `invoke$83`(this, o)
        84 -> `invoke$84`(this, o)
        85 -> `invoke$85`(this, o)
        86 -> `invoke$86`(this, o)
        87 -> `invoke$87`(this, o)
        88 -> `invoke$88`(this, o)
        89 -> `invoke$89`(this, o)
        90 -> `invoke$90`(this, o)
        91 -> `invoke$91`(this, o)
        92 -> `invoke$92`(this, o)
        93 -> `invoke$93`(this, o)
        94 -> `invoke$94`(this, o)
        95 -> `invoke$95`(this, o)
        96 -> `invoke$96`(this, o)
        97 -> `invoke$97`(this, o)
        98 -> `invoke$98`(this, o)
        99 -> `invoke$99`(this, o)
        100 -> `invoke$100`(this, o)
        101 -> `invoke$101`(this, o)
        102 -> `invoke$102`(this, o)
        103 -> `invoke$103`(this, o)
        104 -> `invoke$104`(this, o)
        105 -> `invoke$105`(this, o)
        106 -> `invoke$106`(this, o)
        107 -> `invoke$107`(this, o)
        108 -> `invoke$108`(this, o)
        109 -> `invoke$109`(this, o)
        110 -> `invoke$110`(this, o)
        111 -> `invoke$111`(this, o)
        112 -> `invoke$112`(this, o)
        113 -> `invoke$113`(this, o)
        114 -> `invoke$114`(this, o)
        115 -> `invoke$115`(this, o)
        else -> null
    }

    /**
     * Each body is static and receives the instance explicitly as i. It reads the captures through
     * i.l0 and i.l1 when it is called, so a reassigned capture is seen by the next invocation.
     */
    companion object {

        @JvmStatic
        fun `invoke$96`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            // The argument must be the clicked View, and its context is what the route is opened
            // with.
            val v = o as View
            val wishGiftState = i.l0 as WishGiftState
            val context = v.context
            val viewerWishesItem = i.l1 as ViewerWishesItem
            val str = viewerWishesItem.itemKey
            // Every read of setting is null-safe. With no setting, the strings fall back to empty,
            // the anchor id to 0, the selection flag to false, and the gift lists and wishes stay
            // null.
            val str2 = wishGiftState.setting?.getSourceId() ?: ""
            val l = viewerWishesItem.giftId
            val l2 = viewerWishesItem.targetCount
            val z = viewerWishesItem.isSelected
            val giftList2 = wishGiftState.setting?.getSelectedGiftIds()
            val giftList = wishGiftState.setting?.getGiftIds()
            val list = wishGiftState.setting?.getGifts()
            val list2 = wishGiftState.setting?.getWishes()
            val str3 = wishGiftState.setting?.getRoomId() ?: ""
            // Editable falls back to true when setting is null, unlike the other boolean fallback,
            // so a missing setting still passes editable as true.
            val z2 = wishGiftState.setting?.isEditable() ?: true
            // This is true only if at least one wish item is selected; an empty or null item list
            // gives false.
            val z3 = wishGiftState.setting?.getWishItems()?.any { it.isSelected } ?: false
            val l3 = wishGiftState.setting?.getAnchorId() ?: 0L
            val str4 = wishGiftState.setting?.getEnterFrom()?.enterFrom ?: ""
            val str5 = wishGiftState.setting?.getEnterFrom()?.enterMethod ?: ""
            // previousPage stays nullable here and goes to sourceParam without a default.
            val str6 = wishGiftState.setting?.getEnterFrom()?.previousPage
            // The route gets the item key, source id, gift and wish collections, room id, the
            // item's gift id and target count, both selection flags, anchor id and entry info. The
            // trailing integer is passed unchanged along with the fixed zeros and nulls.
            SchemeRouter3.open(
                context,
                "aweme://roma_redirect/?spark_page=viewer_wishes_select_edit&source=setup_page_change_gift",
                str,
                "setup_page_change_gift",
                false, str2, giftList2, giftList, list, list2, 0L, str3, z2,
                l, l2, null, null, z, z3, 0L, l3, 0L, 0L, null,
                str4, str5, SchemeRouter3.sourceParam(str6),
                15303696
            )
            // The click event is built after the route is opened. It uses the item's source page,
            // gift type, default flag, selection and log extra, plus the enter method with an
            // empty-string fallback.
            val event = ClickEvent7(
                null, null, viewerWishesItem.sourcePage, "change_wish_gift", null, null, null, 0L, 0L,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                viewerWishesItem.giftType, viewerWishesItem.isDefault,
                wishGiftState.setting?.getEnterFrom()?.enterMethod ?: "",
                false, null, viewerWishesItem.isSelected, null, null, null, 0,
                null, 0L, viewerWishesItem.logExtra, -13,
                2094879
            )
            // fillParams runs before report, so whatever it copies from the state's log params is
            // already on the event when it is sent.
            ClickEventReporter.fillParams(event, wishGiftState.logParams, true)
            EventTracker25.report(event)
            // Returning Unit keeps a completed body's result distinct from the null that an
            // unmatched index gives.
            return Unit
        }

        /**
         * Expects the Assembler as the argument, the fragment in l0 and the View in l1. The view
         * is wrapped in a new object on each call.
         */
        @JvmStatic
        fun `invoke$97`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            (o as Assembler).assembleView(
                i.l0 as SubSpaceFeedFragment,
                AwS556S0100000_22_I1(i.l1 as View, 526)
            )
            return Unit
        }

        /**
         * l0 is cast to the same assem type three times and serves as both owner and view target;
         * l1 must be a TuxIconView.
         */
        @JvmStatic
        fun `invoke$98`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val assembler = o as Assembler
            // The owner is assembled before the view, and both use the same assembler.
            assembler.assembleOwner(i.l0 as NavBarRightButtonsAssem,
                AwS559S0100000_25_I1(i.l0 as NavBarRightButtonsAssem, 931))
            assembler.assembleView(i.l0 as NavBarRightButtonsAssem,
                AwS556S0100000_22_I1(i.l1 as TuxIconView, 527))
            return Unit
        }

        @JvmStatic
        fun `invoke$99`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            // The argument is the current state, and the body returns a copy of it rather than
            // changing it.
            val state = o as SeriesVipSubscriptionState
            // Four separate empty maps are handed to the copy on every call, whatever the previous
            // state held.
            val map = MapUtils2.emptyMap()
            val map2 = MapUtils2.emptyMap()
            val map3 = MapUtils2.emptyMap()
            val map4 = MapUtils2.emptyMap()
            // l0 may be null, and a null detail skips sorting entirely.
            val detail = i.l0 as VipSubscriptionDetailResponse?
            val sortedList: List<*>
            if (detail != null) {
                val map5 = MapUtils2.emptyMap()
                val map6 = MapUtils2.emptyMap()
                val map7 = MapUtils2.emptyMap()
                // sortOptions gets the response's options and three more empty maps. If it returns
                // null, the empty list is used, so sortedList is never null.
                sortedList = SubscriptionPriceUtils.sortOptions(
                    detail.subsOptions,
                    map5,
                    map6,
                    map7
                ) ?: EmptyList.INSTANCE
            } else {
                sortedList = EmptyList.INSTANCE
            }
            // Apart from the maps and the sorted options, the copy gets nulls and falses for the
            // other slots, and the trailing integer is passed unchanged.
            return SeriesVipSubscriptionState.copy(
                state, null, null, null, null, false, null, false, false, map, map3,
                map2, map4, null, sortedList, null, false, null, null,
                512255
            )
        }
    }
}
