/*
 * Orders toolbar item keys by rank tables: one for the fixed panel and one for the slide panel,
 * each built once and cached, through lazy delegates when the lazy-init mode is negative or on
 * first use otherwise. compareKeys picks the table by panel type and compares the two keys' ranks.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import kotlin.jvm.internal.AwS539S0100000_36_I1

class ToolbarSlotOrder(@JvmField val showTeleprompter: Boolean) : ToolbarKeyComparator {
    @JvmField
    var fixedSlots: Map<String, Int>? = null
    @JvmField
    var slideSlots: Map<String, Int>? = null
    /**
     * One counter feeds both tables and every unknown-key lookup, so ranks keep growing: if the
     * fixed table is built first, REVERSE_CAMERA gets 0, FLASH 1 and the slide table starts at 2.
     */
    @JvmField
    var nextSlot = 0

    @JvmField
    val _flag = FeatureFlags52.lazyInitMode
    @JvmField
    val fixedSlotsLazy = if (_flag < 0) {
        LazyFactory.create(AwS539S0100000_36_I1(this, 1742))
    } else null
    @JvmField
    val slideSlotsLazy = if (_flag < 0) {
        LazyFactory.create(AwS539S0100000_36_I1(this, 1743))
    } else null

    override fun compareKeys(type: PanelType10, first: ItemKey2<*>, second: ItemKey2<*>): Int {
        val map = when (type) {
            PanelType10.FIXED -> {
                if (_flag < 0) {
                    fixedSlotsLazy!!.value as Map<String, Int>
                } else {
                    fixedSlots ?: ParamMap2<String, Int>().let { m ->
                        m[EditFeature.REVERSE_CAMERA.key] = nextSlot++
                        m[EditFeature.FLASH.key] = nextSlot++
                        MapUtils.toImmutableMap(m).also { fixedSlots = it }
                    }
                }
            }
            PanelType10.SLIDE -> {
                if (_flag < 0) {
                    slideSlotsLazy!!.value as Map<String, Int>
                } else {
                    // TELEPROMPTER goes right after COUNT_DOWN when showTeleprompter is set,
                    // otherwise after BEAUTY; CHANGE_RATIO sits before BEAUTY when recordFixCount
                    // is -1, otherwise after BEAUTY and any late TELEPROMPTER.
                    slideSlots ?: ParamMap2<String, Int>().let { m ->
                        m[EditFeature.AI_ALIVE.key] = nextSlot++
                        m[EditFeature.AI_THEATER.key] = nextSlot++
                        m[EditFeature.COUNT_DOWN.key] = nextSlot++
                        if (showTeleprompter) m[EditFeature.TELEPROMPTER.key] = nextSlot++
                        m[EditFeature.LAYOUT.key] = nextSlot++
                        m[EditFeature.GREEN_SCREEN.key] = nextSlot++
                        m[EditFeature.PORTRAIT.key] = nextSlot++
                        m[EditFeature.DUET_LAYOUT.key] = nextSlot++
                        m[EditFeature.AI_CAPTION.key] = nextSlot++
                        m[EditFeature.MICROPHONE.key] = nextSlot++
                        val isDefaultRatio = ToolbarFixConfigs.recordFixCount == -1
                        if (isDefaultRatio) m[EditFeature.CHANGE_RATIO.key] = nextSlot++
                        m[EditFeature.BEAUTY.key] = nextSlot++
                        if (!showTeleprompter) m[EditFeature.TELEPROMPTER.key] = nextSlot++
                        if (!isDefaultRatio) m[EditFeature.CHANGE_RATIO.key] = nextSlot++
                        m[EditFeature.FILTER.key] = nextSlot++
                        m[EditFeature.SPEED.key] = nextSlot++
                        m[EditFeature.VOICE_CHANGE.key] = nextSlot++
                        MapUtils.toImmutableMap(m).also { slideSlots = it }
                    }
                }
            }
        }
        // Keys without a slot are placed after all known ones
        val oldIdx1 = map[first.key] ?: run {
            // Each miss takes a fresh rank from the counter, so when both keys are unknown the
            // first always sorts before the second.
            ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen()
            nextSlot++
        }
        val oldIdx2 = map[second.key] ?: run {
            ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen()
            nextSlot++
        }
        // Ranks compare as plain ints: negative when first ranks lower, zero when equal, positive
        // otherwise.
        return oldIdx1.compareTo(oldIdx2)
    }
}
