/*
 * Decides whether the shop video guide bottom button may claim its slot on a feed video cell, and
 * hands that choice to the cell's priority system. On bind it registers with the PriorityAbility.
 * Its predicate runs the shared video guide filter for the cell's page event type, and holds back
 * while the contention view model's mutex is set. The filter outcome is reported once per video
 * id, through a set shared by all instances. Active state seen by the platform comes from an
 * ActiveDelegate that is fed by dispatchFlag.
 */
package com.ss.android.ugc.aweme.ecommerce.search.videoguide.trigger

import X.AbilityLocator
import X.ActiveDelegate
import X.GuideEventReporter
import X.VideoGuideFilter
import X.ViewModelLazyFactory
import X.isValidString

import android.view.View

import com.ss.android.ugc.aweme.ecommerce.search.videoguide.EcSearchNoCartFypBottomButtonAbility
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFypBottomButtonAssem
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.vm.EcSearchNoCartContentionVM
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol

import kotlin.reflect.KClass

class EcSearchNoCartFypBottomButtonTrigger :
    BaseCellTriggerComponent<EcSearchNoCartFypBottomButtonTrigger>(),
    EcSearchNoCartFypBottomButtonAbility, PriorityProtocol {
    companion object {
        // Aweme ids whose filter result was already reported; reset once it grows past 30 entries
        private val filteredAids = mutableSetOf<String>()
    }

    private val activeDelegate = ActiveDelegate()

    /**
     * Returns the filter result, or false if any step throws, including a lookup or the report.
     */
    override fun computeActive(itemParams: VideoItemParams): Boolean {
        return runCatching {
            val newActivity = VideoGuideFilter.shouldShowBubble(
                aweme = itemParams.aweme,
                eventType = AbilityLocator.find(AbilityLocator.scopeOf(this), IVideoCellAbility::class.java, null)
                    ?.pageParams?.eventType.orEmpty(),
            )

            // Runs only for a valid id not yet in the set, so each video's filter outcome is
            // reported at most once until the set is cleared.
            itemParams.aweme?.aid?.takeIf { it.isValidString() && !filteredAids.contains(it) }?.run {
                // The set is cleared only once it holds 31 ids: the 32nd new id empties it and is
                // then added, leaving one entry.
                if (filteredAids.size > 30) {
                    filteredAids.clear()
                }
                filteredAids.add(this)
                // Reports the same outcome that is returned, tagged with the page event type; an
                // empty type is sent when the cell ability is not found.
                GuideEventReporter.reportFilter(
                    itemParams.aweme,
                    "filter",
                    null,
                    newActivity,
                    AbilityLocator.find(
                        AbilityLocator.scopeOf(this@EcSearchNoCartFypBottomButtonTrigger),
                        IVideoCellAbility::class.java,
                        null,
                    )?.pageParams?.eventType.orEmpty(),
                )
            }

            // runCatching is inline, so this returns from computeActive itself; getOrDefault only
            // applies when an exception was thrown.
            return newActivity
        }.getOrDefault(false)
    }

    /**
     * The flag from the platform is routed into the delegate, whose state isActive then reads
     * back.
     */
    override fun dispatchFlag(flag: Boolean): Boolean = activeDelegate.activeChangedFromOutside(flag)
    override fun isActive(): Boolean = activeDelegate.isActive

    private val contentionVm by ViewModelLazyFactory.create(this, EcSearchNoCartContentionVM::class) {
        EcSearchNoCartContentionVM::class.java.name
    }

    override fun getContentView(): View = getRootView()

    /**
     * The predicate is stored with the PriorityAbility and re-evaluated by it, so each evaluation
     * can report and query the filter again. Nothing is registered when no PriorityAbility is
     * found in scope.
     */
    override fun onBind(itemParams: VideoItemParams) {
        bindItemParams(itemParams)
        AbilityLocator.find(AbilityLocator.scopeOf(this), PriorityAbility::class.java, null)?.run {
            register(
                this@EcSearchNoCartFypBottomButtonTrigger,
                shouldBeInvoked = {
                    computeActive(itemParams) && !contentionVm.mutex.value
                },
                onActiveChanged = ::onPriorityChanged,
            )
        }
    }

    override fun isPrimary(): Boolean = false
    override fun isPreloadable(): Boolean = false
    override fun getSlotName(): String = "bottom_button_shop_video_guide"
    override fun getAbilityName(): String = "bottom_button_shop_video_guide"
    /**
     * Claims the slot exclusively.
     */
    override fun isExclusive(): Boolean = true

    /**
     * Whatever the incoming flag, this tells the priority ability that the trigger is active.
     */
    override fun onPriorityChanged(active: Boolean) {
        AbilityLocator.find(AbilityLocator.scopeOf(this), PriorityAbility::class.java, null)?.notifyActive(this, true)
    }

    override fun getType(): KClass<EcSearchNoCartFypBottomButtonAssem> {
        return EcSearchNoCartFypBottomButtonAssem::class
    }
}
