/*
 * Reads the gift tray settings lazily and turns them into per-side values: sort order, enqueue
 * delay and animation durations. The duration getters find the stair for the combo count with
 * indexOfMsgCount and read the matching entry of the side's duration list, falling back to fixed
 * defaults. They then pass that value through AnimationHelper.compute. When the config is
 * disabled, every getter returns hard-coded values instead.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.gift.GiftConfig
import com.bytedance.android.livesdk.livesetting.gift.GiftConfigParams
import com.bytedance.android.livesdk.livesetting.gift.MsgStair
import com.bytedance.mt.protector.impl.collections.ListProtector

object GiftTrayConfig {
    @JvmField
    val configLazy = LazyFactory.create {
        LiveGiftSettingFactory.config2
    }

    @JvmField
    val stairsProvider: (Boolean) -> List<MsgStair> =
        { selfSend -> GiftSendRetryStairs.getStairs(selfSend) }

    /**
     * Binary search for the stair whose message count range contains [count].
     * When no stair matches, returns the index of the last stair below [count] (or -1).
     */
    @JvmStatic
    fun indexOfMsgCount(count: Int, stairs: List<*>): Int {
        var high = stairs.size - 1
        var low = 0
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
            val mid = (low + high) ushr 1
            val stair = ListProtector.get(stairs, mid) as MsgStair
            val minCount = stair._minMsgCount
            if (count >= minCount && count <= stair._maxMsgCount) {
                return mid
            }
            if (count < minCount) {
                high = mid - 1
                continue
            }
            low = mid + 1
        }
        // Assumes the stairs are sorted in ascending order. For example, with stairs 1-10 and
        // 20-30, a count of 15 ends with low 1 and returns 0, while a count of 0 returns -1.
        return low - 1
    }

    @JvmStatic
    fun getParams(): GiftConfigParams = configLazy.value

    @JvmStatic
    fun isEnabled(): Boolean = getParams()._enableConfig

    @JvmStatic
    fun getSideConfig(selfSend: Boolean, isAnchor: Boolean): GiftConfig = when {
        selfSend -> getParams()._selfSide
        isAnchor -> getParams()._anchorSide
        else -> getParams()._otherSide
    }

    @JvmStatic
    fun getJumpIntervals(side: GiftSide): List<Int> = when (side) {
        GiftSide.SELF -> getParams()._selfSide._trayComboConfig._jumpInterval
        GiftSide.ANCHOR -> getParams()._anchorSide._trayComboConfig._jumpInterval
        GiftSide.OTHER -> getParams()._otherSide._trayComboConfig._jumpInterval
    }

    @JvmStatic
    fun getComboType(side: GiftSide): String = when (side) {
        GiftSide.SELF -> getParams()._selfSide._trayComboConfig._comboType
        GiftSide.ANCHOR -> getParams()._anchorSide._trayComboConfig._comboType
        GiftSide.OTHER -> getParams()._otherSide._trayComboConfig._comboType
    }

    @JvmStatic
    fun getSortType(selfSend: Boolean, isAnchor: Boolean): GiftSortType {
        return if (isEnabled()) {
            val config = getSideConfig(selfSend, isAnchor)
            // Any value other than time, compared ignoring case, yields VALUE.
            if (config._msgEnqueueConfig.sortType.equals("time", ignoreCase = true)) {
                GiftSortType.TIME
            } else {
                GiftSortType.VALUE
            }
        } else {
            // Without the config, only the self side sorts by time.
            val side = when {
                selfSend -> GiftSide.SELF
                isAnchor -> GiftSide.ANCHOR
                else -> GiftSide.OTHER
            }
            when (side) {
                GiftSide.SELF -> GiftSortType.TIME
                GiftSide.ANCHOR -> GiftSortType.VALUE
                GiftSide.OTHER -> GiftSortType.VALUE
            }
        }
    }

    @JvmStatic
    fun getDelayEnqueueSec(selfSend: Boolean, isAnchor: Boolean): Long {
        return if (isEnabled()) {
            getSideConfig(selfSend, isAnchor)._receiveMsgConfig.delayEnqueueSec
        } else {
            // A disabled config means no enqueue delay.
            0L
        }
    }

    @JvmStatic
    fun getComboAnimationDuration(combo: Int, selfSend: Boolean, isAnchor: Boolean): Int {
        if (!isEnabled()) {
            return 400
        }
        val config = getSideConfig(selfSend, isAnchor)._trayComboConfig
        val durationList = config._animationDuration
        val stairs = stairsProvider(selfSend)
        val stairIndex = indexOfMsgCount(combo, stairs)
        // A count below the first stair, or a stair index past the end of the duration list, falls
        // back to 400. For example, index 3 with a three-entry list uses 400.
        val duration = if (stairIndex >= 0) {
            (if (stairIndex < durationList.size) ListProtector.get(durationList, stairIndex) else 400) as Number
        } else {
            400
        }
        // Passes false as the last flag, while the dismiss getter passes true.
        return AnimationHelper.compute(selfSend, combo, duration.toInt(), isAnchor, false)
    }

    @JvmStatic
    fun getDismissAnimationDuration(combo: Int, selfSend: Boolean, isAnchor: Boolean): Int {
        if (!isEnabled()) {
            return 400
        }
        val config = getSideConfig(selfSend, isAnchor)._trayDismissConfig
        val durationList = config._animationDuration
        val stairs = stairsProvider(selfSend)
        val stairIndex = indexOfMsgCount(combo, stairs)
        val duration = if (stairIndex >= 0) {
            (if (stairIndex < durationList.size) ListProtector.get(durationList, stairIndex) else 400) as Number
        } else {
            400
        }
        return AnimationHelper.compute(selfSend, combo, duration.toInt(), isAnchor, true)
    }

    @JvmStatic
    fun getShowAnimationDuration(combo: Int, selfSend: Boolean, isAnchor: Boolean): Int {
        if (!isEnabled()) {
            return 300
        }
        val config = getSideConfig(selfSend, isAnchor)._trayShowConfig
        val durationList = config.animationDuration
        val stairs = stairsProvider(selfSend)
        val stairIndex = indexOfMsgCount(combo, stairs)
        // Same lookup as the combo getter, but with a default of 300.
        val duration = if (stairIndex >= 0) {
            (if (stairIndex < durationList.size) ListProtector.get(durationList, stairIndex) else 300) as Number
        } else {
            300
        }
        return AnimationHelper.compute(selfSend, combo, duration.toInt(), isAnchor, false)
    }
}
