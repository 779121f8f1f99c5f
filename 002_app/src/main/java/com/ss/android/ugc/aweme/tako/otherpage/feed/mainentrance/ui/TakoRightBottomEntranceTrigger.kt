/*
 * Trigger component for the Tako right-bottom entrance in a feed cell. On bind, it checks whether
 * the entrance applies to the item and the page's enter-from value. If it does, it attaches itself
 * to the right interaction area. Selection and unselection of an active item are passed to the
 * view model. Selection also reports through EntranceIconHelper.onEntranceClick, and this report
 * can be deduplicated by the item's aid. Ability lookup and view model factory caching follow the
 * same pattern as the entrance base class.
 */
package com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui

import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityLocator
import app.ui.AssemLazyConfig
import app.ui.CachedViewModelFactory
import app.ui.ChatContentType
import app.ui.EntranceIconHelper
import app.ui.EntranceVisibilityChecker
import app.ui.FeatureFlagUtils
import app.ui.FeatureFlags
import app.ui.PageInfoUtils
import app.ui.TakoTrackingFlags
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwners
import app.ui.ViewModelScope
import app.ui.startTrigger
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.viewmodel.ITakoFeedRightBottomEntranceViewModel
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.viewmodel.TakoFeedRightBottomEntranceViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility
import kotlin.reflect.KClass

class TakoRightBottomEntranceTrigger : BaseCellTriggerComponent<TakoRightBottomEntranceTrigger>() {

    @JvmField
    val abilityMode: Int = FeatureFlags.FEATURE_ABILITY_MODE

    val bizVM: ITakoFeedRightBottomEntranceViewModel by run {
        val vmClass = ITakoFeedRightBottomEntranceViewModel::class
        ViewModelLazyFactory.create(
            this,
            ViewModelOwners.of(this, vmClass),
            AssemLazyConfig.DETACHABLE,
            ViewModelScope.DEFAULT,
            { vmClass.java.name },
            null,
            { it },
        )
    }

    /**
     * Names TakoRightBottomInCellEntrance as the slot type this trigger is tied to.
     */
    override fun getType(): KClass<out ReusedUISlotAssem<out ChatContentType>> {
        return TakoRightBottomInCellEntrance::class
    }

    @JvmField
    var interactRightAbility: InteractRightAreaAttachAbility? = null

    /**
     * A negative abilityMode resolves the ability through this Lazy. Otherwise onBind looks it up
     * once and keeps a non-null result in interactRightAbility.
     */
    @JvmField
    val lazyAttachAbility: Lazy<InteractRightAreaAttachAbility?>? = if (abilityMode < 0) {
        lazy {
            AbilityLocator.get(AbilityLocator.scopeOf(this), InteractRightAreaAttachAbility::class.java, null)
        }
    } else null

    /**
     * Forwards unselection to the view model only when the entrance applies to the current item.
     */
    override fun onItemUnselected() {
        if (computeActive(contentHolder?.params as VideoItemParams)) {
            bizVM.onUnselected()
        }
    }

    /**
     * Attaches this component to the right area only for active items. If no attach ability is
     * found, onBind returns without attaching.
     */
    override fun onBind(params: VideoItemParams) {
        tryTrigger(params)
        val author = params.aweme.author
        "trigger-onBind[${params.currentPosition}], ${author?.nickname}, ${getHostView().hashCode()}"
        getHostView().startTrigger()
        if (computeActive(params)) {
            val ability: InteractAreaAttachAbility = if (abilityMode < 0) {
                lazyAttachAbility!!.value
            } else {
                interactRightAbility ?: AbilityLocator.get(
                    AbilityLocator.scopeOf(this),
                    InteractRightAreaAttachAbility::class.java,
                    null
                ).also {
                    interactRightAbility = it
                }
            } ?: return
            ability.attachComponent(this) { getHostView() }
        }
    }

    /**
     * Deduplication applies only when both flags are on. For example, with lastAid "a1", selecting
     * "a1" again sends no report, while selecting "b2" reports and stores "b2". A null aid always
     * reports. The view model's onSelected runs for every active item, whether or not a report was
     * sent.
     */
    override fun onFeedItemChanged(position: Int, aweme: Aweme?) {
        if (computeActive(contentHolder?.params as VideoItemParams)) {
            val canDedup = FeatureFlagUtils.hasFlag(2) && TakoTrackingFlags.isEnabled()
            val newAid: String? = (contentHolder?.params as VideoItemParams).aweme?.aid
            val canNotTriggerTracking = canDedup && (newAid != null && newAid == lastAid)
            if (canNotTriggerTracking.not()) {
                if (canDedup) {
                    lastAid = newAid
                }
                EntranceIconHelper.onEntranceClick(
                    (contentHolder?.params as VideoItemParams).aweme,
                    getPageContext().getPageInfo()?.pageType
                )
            }
            bizVM.onSelected()
        }
    }

    /**
     * The entrance is active when EntranceVisibilityChecker accepts the item together with the
     * enter-from value taken from the page info.
     */
    override fun computeActive(params: VideoItemParams): Boolean {
        return EntranceVisibilityChecker.isEnabled(
            params.aweme,
            PageInfoUtils.getEnterFrom(getPageContext().getPageInfo())
        )
    }

    /**
     * Written only while deduplication is enabled, so turning it off leaves the last stored aid in
     * place.
     */
    @JvmField
    var lastAid: String? = null

    @JvmField
    var viewModelFactory: CachedViewModelFactory? = null

    /**
     * Returns the cached factory without locking when it exists, and repeats the check under the
     * lock so only one factory is built. It maps the view model interface to
     * TakoFeedRightBottomEntranceViewModel and falls back to the super factory for other classes.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactory?.let { return it }
        synchronized(this) {
            viewModelFactory?.let { return it }
            return CachedViewModelFactory(
                arrayOf<Any>(
                    ITakoFeedRightBottomEntranceViewModel::class.java,
                    { TakoFeedRightBottomEntranceViewModel() },
                ),
                defaultFactory
            ).also {
                this.viewModelFactory = it
            }
        }
    }
}
