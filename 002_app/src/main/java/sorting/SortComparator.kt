/*
 * Implements one Comparator that holds 65 orderings, numbered 0 to 64, and chooses among them by
 * kind. compare dispatches on kind to a private method. Each method takes one key from both
 * arguments and passes the two keys to ComparatorUtils.compareValues. Every method except kinds 50
 * and 51 first casts both arguments to the element type it expects, so the caller must pair each
 * kind with matching elements. Methods that pass o2's key first reverse the order produced by
 * those that pass o1 first. kind is a val and there is no other state, so one instance gives the
 * same ordering for its whole life.
 */
package sorting

import common.CacheRecord
import app.ui.ComparatorUtils
import app.ui.CoHostUser
import common.FloatParser
import app.ui.GuestRequestInfo
import app.ui.LongParser
import common.Triple
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.model.message.PollOptionInfo
import com.bytedance.android.livesdkapi.depend.model.live.HighlightToolbarComInfo
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import common.RoomGuests
import common.RankedItem
import webcast.data.LinkedUserInfo
import webcast.data.multi_guest_play.GuestShowdownUser
import webcast.data.multi_guest_play.WallpaperContext

/** Comparator whose ordering is chosen by [kind]; unknown kinds treat all elements as equal. */
class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {

    /**
     * Dispatches on kind for every single comparison rather than once at construction, so the cost
     * of the when is paid per comparison. Any kind outside 0 to 64 falls to the else branch and
     * returns 0, so a sort using it keeps every pair tied.
     */
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        0 -> compare0(o1, o2)
        1 -> compare1(o1, o2)
        2 -> compare2(o1, o2)
        3 -> compare3(o1, o2)
        4 -> compare4(o1, o2)
        5 -> compare5(o1, o2)
        6 -> compare6(o1, o2)
        7 -> compare7(o1, o2)
        8 -> compare8(o1, o2)
        9 -> compare9(o1, o2)
        10 -> compare10(o1, o2)
        11 -> compare11(o1, o2)
        12 -> compare12(o1, o2)
        13 -> compare13(o1, o2)
        14 -> compare14(o1, o2)
        15 -> compare15(o1, o2)
        16 -> compare16(o1, o2)
        17 -> compare17(o1, o2)
        18 -> compare18(o1, o2)
        19 -> compare19(o1, o2)
        20 -> compare20(o1, o2)
        21 -> compare21(o1, o2)
        22 -> compare22(o1, o2)
        23 -> compare23(o1, o2)
        24 -> compare24(o1, o2)
        25 -> compare25(o1, o2)
        26 -> compare26(o1, o2)
        27 -> compare27(o1, o2)
        28 -> compare28(o1, o2)
        29 -> compare29(o1, o2)
        30 -> compare30(o1, o2)
        31 -> compare31(o1, o2)
        32 -> compare32(o1, o2)
        33 -> compare33(o1, o2)
        34 -> compare34(o1, o2)
        35 -> compare35(o1, o2)
        36 -> compare36(o1, o2)
        37 -> compare37(o1, o2)
        38 -> compare38(o1, o2)
        39 -> compare39(o1, o2)
        40 -> compare40(o1, o2)
        41 -> compare41(o1, o2)
        42 -> compare42(o1, o2)
        43 -> compare43(o1, o2)
        44 -> compare44(o1, o2)
        45 -> compare45(o1, o2)
        46 -> compare46(o1, o2)
        47 -> compare47(o1, o2)
        48 -> compare48(o1, o2)
        49 -> compare49(o1, o2)
        50 -> compare50(o1, o2)
        51 -> compare51(o1, o2)
        52 -> compare52(o1, o2)
        53 -> compare53(o1, o2)
        54 -> compare54(o1, o2)
        55 -> compare55(o1, o2)
        56 -> compare56(o1, o2)
        57 -> compare57(o1, o2)
        58 -> compare58(o1, o2)
        59 -> compare59(o1, o2)
        60 -> compare60(o1, o2)
        61 -> compare61(o1, o2)
        62 -> compare62(o1, o2)
        63 -> compare63(o1, o2)
        64 -> compare64(o1, o2)
        else -> 0
    }

    /**
     * Passes o2's aid first, which reverses the order relative to kinds that pass o1 first. A null
     * element, or one that is not an Aweme, makes the cast throw instead of returning a result.
     */
    private fun compare0(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Aweme).aid, (o1 as Aweme).aid)
    /**
     * Expects a Pair whose second item is itself a Pair holding a Float. It reads that inner
     * Float, passing o1's value first. Elements shaped any other way throw at the cast.
     */
    private fun compare1(o1: Any?, o2: Any?) = ComparatorUtils.compareValues(((o1 as Pair<*, *>).second as Pair<*, *>).second as Float, ((o2 as Pair<*, *>).second as Pair<*, *>).second as Float)
    /**
     * Uses the same nested Float key as kind 1 but passes o2 first, so the order is reversed.
     * Kinds 3, 4 and 5 use exactly the same expression.
     */
    private fun compare2(o1: Any?, o2: Any?) = ComparatorUtils.compareValues(((o2 as Pair<*, *>).second as Pair<*, *>).second as Float, ((o1 as Pair<*, *>).second as Pair<*, *>).second as Float)
    private fun compare3(o1: Any?, o2: Any?) = ComparatorUtils.compareValues(((o2 as Pair<*, *>).second as Pair<*, *>).second as Float, ((o1 as Pair<*, *>).second as Pair<*, *>).second as Float)
    private fun compare4(o1: Any?, o2: Any?) = ComparatorUtils.compareValues(((o2 as Pair<*, *>).second as Pair<*, *>).second as Float, ((o1 as Pair<*, *>).second as Pair<*, *>).second as Float)
    private fun compare5(o1: Any?, o2: Any?) = ComparatorUtils.compareValues(((o2 as Pair<*, *>).second as Pair<*, *>).second as Float, ((o1 as Pair<*, *>).second as Pair<*, *>).second as Float)
    /**
     * Reads the second item of each Pair as a Double and passes o2 first, reversing the order. A
     * boxed Float in that slot fails the cast, because Kotlin's as does no numeric conversion.
     */
    private fun compare6(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Pair<*, *>).second as Double, (o1 as Pair<*, *>).second as Double)
    private fun compare7(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as LinkUser).channelOwnerLinkedTime, (o2 as LinkUser).channelOwnerLinkedTime)
    private fun compare8(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).first as String, (o2 as Pair<*, *>).first as String)
    private fun compare9(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as ItemInfo4FE).effectStartTimeSec, (o2 as ItemInfo4FE).effectStartTimeSec)
    private fun compare10(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as PollOptionInfo).votes, (o1 as PollOptionInfo).votes)
    /**
     * Turns each map key into an Int through LongParser.toIntOrNull. A null result counts as 0, so
     * a key that yields null sorts like the key "0". For example, keys "3", "x" and "1" become 3,
     * 0 and 1, giving the order "x", "1", "3".
     */
    private fun compare11(o1: Any?, o2: Any?) = ComparatorUtils.compareValues(LongParser.toIntOrNull((o1 as Map.Entry<*, *>).key as String) ?: 0, LongParser.toIntOrNull((o2 as Map.Entry<*, *>).key as String) ?: 0)
    /**
     * Compares the sizes of the List values with o2 first, so entries holding longer lists come
     * first. Entries whose lists are the same length compare as equal.
     */
    private fun compare12(o1: Any?, o2: Any?) = ComparatorUtils.compareValues(((o2 as Map.Entry<*, *>).value as List<*>).size, ((o1 as Map.Entry<*, *>).value as List<*>).size)
    private fun compare13(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).first as String, (o2 as Pair<*, *>).first as String)
    private fun compare14(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).second as Long, (o2 as Pair<*, *>).second as Long)
    private fun compare15(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).first as Long, (o2 as Pair<*, *>).first as Long)
    private fun compare16(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).second as Int, (o2 as Pair<*, *>).second as Int)
    /**
     * Passes o2's length first, so longer strings sort ahead of shorter ones. Strings of equal
     * length tie, whatever their characters.
     */
    private fun compare17(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as String).length, (o1 as String).length)
    private fun compare18(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Map.Entry<*, *>).value as Long, (o1 as Map.Entry<*, *>).value as Long)
    private fun compare19(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).first as Int, (o2 as Pair<*, *>).first as Int)
    /**
     * The cast checks only that each second item is some Comparable. Both items must still be
     * comparable with each other for compareValues to order them.
     */
    private fun compare20(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).second as Comparable<*>, (o2 as Pair<*, *>).second as Comparable<*>)
    private fun compare21(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).second as Long, (o2 as Pair<*, *>).second as Long)
    private fun compare22(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Map.Entry<*, *>).key as String, (o2 as Map.Entry<*, *>).key as String)
    /**
     * Orders by the value field of RankedItem, with o1 first.
     */
    private fun compare23(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as RankedItem<*>).value, (o2 as RankedItem<*>).value)
    private fun compare24(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Map.Entry<*, *>).value as Int, (o2 as Map.Entry<*, *>).value as Int)
    private fun compare25(o1: Any?, o2: Any?) = ComparatorUtils.compareValues(((o2 as Map.Entry<*, *>).value as List<*>).size, ((o1 as Map.Entry<*, *>).value as List<*>).size)
    private fun compare26(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Pair<*, *>).second as Float, (o1 as Pair<*, *>).second as Float)
    private fun compare27(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as LinkedUserInfo).linkmicId, (o2 as LinkedUserInfo).linkmicId)
    private fun compare28(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as LinkedUserInfo).linkmicId, (o2 as LinkedUserInfo).linkmicId)
    private fun compare29(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as GuestShowdownUser).rank, (o2 as GuestShowdownUser).rank)
    private fun compare30(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as GuestShowdownUser).rank, (o2 as GuestShowdownUser).rank)
    private fun compare31(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as CoHostUser).sortOrder, (o2 as CoHostUser).sortOrder)
    private fun compare32(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).second as Int, (o2 as Pair<*, *>).second as Int)
    private fun compare33(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Map.Entry<*, *>).key as Int, (o2 as Map.Entry<*, *>).key as Int)
    private fun compare34(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).second as Int, (o2 as Pair<*, *>).second as Int)
    private fun compare35(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Map.Entry<*, *>).value as Int, (o1 as Map.Entry<*, *>).value as Int)
    private fun compare36(o1: Any?, o2: Any?) = ComparatorUtils.compareValues(FloatParser.toDoubleOrNull(o1 as String) ?: 0.0, FloatParser.toDoubleOrNull(o2 as String) ?: 0.0)
    private fun compare37(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as CacheRecord<*>).cacheKey, (o2 as CacheRecord<*>).cacheKey)
    private fun compare38(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Map.Entry<*, *>).value as Long, (o2 as Map.Entry<*, *>).value as Long)
    private fun compare39(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).second as Float, (o2 as Pair<*, *>).second as Float)
    private fun compare40(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).second as Float, (o2 as Pair<*, *>).second as Float)
    private fun compare41(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Map.Entry<*, *>).key as String, (o2 as Map.Entry<*, *>).key as String)
    private fun compare42(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Pair<*, *>).second as Int, (o2 as Pair<*, *>).second as Int)
    /**
     * Parses each string with CastLongProtector.parseLong and passes o2's result first, which
     * reverses the numeric order.
     */
    private fun compare43(o1: Any?, o2: Any?) = ComparatorUtils.compareValues(CastLongProtector.parseLong(o2 as String), CastLongProtector.parseLong(o1 as String))
    private fun compare44(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Map.Entry<*, *>).value as Int, (o1 as Map.Entry<*, *>).value as Int)
    /**
     * Reads the Int in the second slot of each Triple and passes o2 first, so larger values come
     * first.
     */
    private fun compare45(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Triple<*, *, *>).second as Int, (o1 as Triple<*, *, *>).second as Int)
    private fun compare46(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as EmoteModel).createTime, (o1 as EmoteModel).createTime)
    private fun compare47(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as EmoteModel).createTime, (o1 as EmoteModel).createTime)
    /**
     * Each map value must be a RoomGuests. Entries are ordered by the size of guests, with o2
     * first, so the entry with the most guests comes first.
     */
    private fun compare48(o1: Any?, o2: Any?) = ComparatorUtils.compareValues(((o2 as Map.Entry<*, *>).value as RoomGuests).guests.size, ((o1 as Map.Entry<*, *>).value as RoomGuests).guests.size)
    private fun compare49(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as HighlightToolbarComInfo).priority, (o2 as HighlightToolbarComInfo).priority)
    /**
     * Does no cast, so it accepts elements of any type or null. The key is whether the element
     * equals "default". Since false orders before true, "default" sorts after everything else, and
     * all other elements tie with one another.
     */
    private fun compare50(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 == "default"), (o2 == "default"))
    /**
     * Uses the negation of kind 50's key. Here "default" gives false, so it sorts ahead of all
     * other elements, and the rest tie.
     */
    private fun compare51(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 != "default"), (o2 != "default"))
    private fun compare52(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Pair<*, *>).second as Float, (o1 as Pair<*, *>).second as Float)
    private fun compare53(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as GuestShowdownUser).rank, (o2 as GuestShowdownUser).rank)
    private fun compare54(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Pair<*, *>).second as Double, (o1 as Pair<*, *>).second as Double)
    /**
     * Reverses kind 20: o2's second item goes first. The cast still checks only that each value is
     * a Comparable, so both values must be comparable with each other.
     */
    private fun compare55(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Pair<*, *>).second as Comparable<*>, (o1 as Pair<*, *>).second as Comparable<*>)
    private fun compare56(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Triple<*, *, *>).first as Int, (o2 as Triple<*, *, *>).first as Int)
    /**
     * Orders by expireTime with o1 first. Kinds 58 and 59 use exactly the same expression.
     */
    private fun compare57(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as GuestRequestInfo).expireTime, (o2 as GuestRequestInfo).expireTime)
    private fun compare58(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as GuestRequestInfo).expireTime, (o2 as GuestRequestInfo).expireTime)
    private fun compare59(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as GuestRequestInfo).expireTime, (o2 as GuestRequestInfo).expireTime)
    /**
     * Reads the Int second item of each Pair and passes o2 first, so larger values come first.
     */
    private fun compare60(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Pair<*, *>).second as Int, (o1 as Pair<*, *>).second as Int)
    /**
     * Each map value must be a Float. Passing o2 first puts larger values first.
     */
    private fun compare61(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Map.Entry<*, *>).value as Float, (o1 as Map.Entry<*, *>).value as Float)
    /**
     * Orders by the Long in the third slot of each Triple, with o1 first.
     */
    private fun compare62(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as Triple<*, *, *>).third as Long, (o2 as Triple<*, *, *>).third as Long)
    /**
     * Orders by wallpaperStartTime, with o1 first.
     */
    private fun compare63(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o1 as WallpaperContext).wallpaperStartTime, (o2 as WallpaperContext).wallpaperStartTime)
    /**
     * Passes o2's map value first, reversing the order. The cast checks only that each value is
     * Comparable, so all values in one sort must be comparable with each other.
     */
    private fun compare64(o1: Any?, o2: Any?) = ComparatorUtils.compareValues((o2 as Map.Entry<*, *>).value as Comparable<*>, (o1 as Map.Entry<*, *>).value as Comparable<*>)
}
