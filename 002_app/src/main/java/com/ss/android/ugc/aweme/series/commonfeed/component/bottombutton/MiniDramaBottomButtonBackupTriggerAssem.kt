/*
 * Decides whether a paid mini-drama item qualifies for its bottom drama button, and if it does,
 * registers itself with the host's priority ability. onBind calls tryTrigger first. It then
 * rebuilds bottomButton from the event type and hides the button view, and it registers only when
 * shouldTrigger passes; computeActive holds the eligibility rules. After onParentSet, the
 * component also registers as an ability provider and answers one key. The priority ability is
 * either looked up and cached in a field or read through a lazy value, chosen by the sign of
 * abilityLookupMode.
 */
package com.ss.android.ugc.aweme.series.commonfeed.component.bottombutton

import android.view.View
import app.ui.AbilityConfig
import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.AbilityProvider
import app.ui.AssemAbility
import app.ui.AssemClass
import app.ui.AssemClasses
import app.ui.AssemKeyResolver
import app.ui.BottomButtonHelper
import app.ui.CellConfig
import app.ui.ConfigDefaults
import app.ui.FreeDramaChecker
import app.ui.HierarchyIntentHelper
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MiniDramaInfoConverter
import app.ui.PriorityAbilityLoader
import app.ui.PriorityConfig
import app.ui.PriorityLambda
import app.ui.SeriesDetailChecker
import app.ui.SlotConfig
import app.ui.SlotState
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.touchpoint.api.model.DramaBottomButton
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1

class MiniDramaBottomButtonBackupTriggerAssem :
    BaseCellTriggerComponent<MiniDramaBottomButtonBackupTriggerAssem>(),
    PriorityProtocol,
    MiniDramaBottomButtonAbility,
    AbilityProvider {

    /**
     * Used only when abilityLookupMode is non-negative; it stays null until a bind passes
     * shouldTrigger and the lookup finds an ability.
     */
    @JvmField
    var priorityAbility: PriorityAbility? = null
    /**
     * Reassigned on every bind, so it is non-null only while the bound item's event type is
     * "homepage_hot".
     */
    @JvmField
    var bottomButton: DramaBottomButton? = null
    @JvmField
    val abilityLookupMode = AbilityLookupConfig.MODE

    // A negative lookup mode resolves the priority ability lazily instead of caching it in a field
    @JvmField
    val lazyPriorityAbility: LazyValue<*>? =
        if (abilityLookupMode < 0) LazyFactory.create(PriorityAbilityLoader(this)) else null

    override fun createSlotHolder(): AbilityConfig {
        return AbilityConfig(
            AwS589S0100000_24_I1(this, 116),
            AwS589S0100000_24_I1(this, 117),
            AwS527S0100000_24_I1(this, 680)
        )
    }

    /**
     * The root is the same view that getBottomButtonView returns.
     */
    override fun getRootView(): View {
        return this.bottomButtonView
    }

    override fun getType(): AssemClass<out ReusedUISlotAssem<out SlotState>> {
        return AssemClasses.of(MiniDramaBottomButtonBackupAssem::class.java)
    }

    override fun getBottomButton(): DramaBottomButton? {
        return bottomButton
    }

    override fun getBottomButtonView(): View {
        return buttonView
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registering after super.onParentSet lets this component answer provideAbility lookups
        // through AbilityLocator.
        AbilityLocator.registerProvider(this)
    }

    /**
     * The is_with_coin_guide entry is always present and follows whether bottomButton is set; the
     * other series entries are added only when the aweme has mPaidContentInfo.
     */
    fun getSeriesParams(): Map<String, String> {
        val result = HashMap<String, String>()
        result["is_with_coin_guide"] = HierarchyIntentHelper.normalizeFlag(bottomButton != null).toString()

        val param = apiComponent.params as VideoItemParams
        val miniDramaInfo = param.aweme.mPaidContentInfo ?: return result

        // A null video type is stored as an empty string, so every series key holds a non-null
        // value.
        result["series_video_type"] = MiniDramaInfoConverter.getVideoType(param.aweme) ?: ""
        result["series_feed_type"] = MiniDramaInfoConverter.getFeedType(param.aweme, (apiComponent.params as VideoItemParams).mEventType)
        result["series_collection_id"] = miniDramaInfo.paidCollectionId.toString()
        // If either the free-drama check or the limited-free flag is true, the state is
        // "limited_free_series"; only when both are false is it "paid_series".
        result["series_state"] = if (FreeDramaChecker.isFreeDrama(param.aweme) || miniDramaInfo.isLimitedFreeShortDrama) "limited_free_series" else "paid_series"
        result["series_category"] = miniDramaInfo.category.toString()

        return result
    }

    override fun onBind(params: VideoItemParams) {
        tryTrigger(params)

        // Any event type other than "homepage_hot" clears a button left over from the previous
        // bind.
        bottomButton = when (params.mEventType) {
            "homepage_hot" -> {
                ServiceManager.get().getService(ISpecActService::class.java).attachActSpecReceiver()
                BottomButtonHelper.createButton()
            }
            else -> null
        }

        // The view is hidden before the trigger check, so a reused cell whose new item fails
        // shouldTrigger never shows the previous item's button.
        ViewUtils.setVisibility(View.GONE, buttonView)

        if (!shouldTrigger(params)) {
            return
        }

        if (abilityLookupMode < 0) {
            // lazyPriorityAbility is non-null exactly when the mode is negative, so the non-null
            // assertion holds in this branch.
            val value = lazyPriorityAbility!!.getValue() as PriorityAbility?
            if (value == null) {
                return
            } else {
                value.registerComponent(this, PriorityLambda(this))
            }
        } else {
            if (priorityAbility == null) {
                // While nothing has been found, the lookup runs again on every qualifying bind;
                // once found, the ability is reused for the rest of this instance's life.
                priorityAbility = AbilityLocator.findAbility(
                    AbilityLocator.hostOf(this),
                    PriorityAbility::class.java,
                    null
                )
            }
            // Without a host priority ability, the bind ends and the component is never
            // registered.
            if (priorityAbility == null) {
                return
            } else {
                priorityAbility!!.registerComponent(this, PriorityLambda(this))
            }
        }
    }

    override fun computeActive(params: VideoItemParams): Boolean {
        // All checks must pass. For example, a paid item whose bottomButtonText is empty returns
        // false even when shouldShowBottomButton is true.
        if (!params.aweme.isPaidContent) {
            return false
        }
        val info = params.aweme.mPaidContentInfo
        // A null shouldShowBottomButton counts as false.
        if (info == null || info.shouldShowBottomButton != true) {
            return false
        }

        if (info.bottomButtonText.isNullOrEmpty()) {
            return false
        }

        // The extra SeriesDetailChecker gate applies only on the paid series detail page.
        if (params.mEventType == "paid_series_detail_page" && !SeriesDetailChecker.canShowBottomButton(params.aweme)) {
            return false
        }

        return true
    }

    override fun isSecondaryEnabled() = false

    override fun getPriorityConfig(): PriorityConfig? {
        // This getter and the slot and cell getters each run their ConfigDefaults check with this
        // component and then return null, so no config is supplied from here.
        ConfigDefaults.checkPriorityConfig(this)
        return null
    }

    override fun getSlotConfig(): SlotConfig? {
        ConfigDefaults.checkSlotConfig(this)
        return null
    }

    override fun getCellConfig(): CellConfig? {
        ConfigDefaults.checkCellConfig(this)
        return null
    }

    override fun getBizKey(): String = AssemKeyResolver.resolveKey(this)

    override fun getTriggerKey(): String = "bottom_button_drama"

    /**
     * The slot key is the same string as the trigger key.
     */
    override fun getSlotKey(): String = "bottom_button_drama"

    // Only the ability key with this hash is served by this assem
    override fun provideAbility(key: String): AssemAbility? {
        if (key.hashCode() != -496164725) {
            return null
        }
        return this
    }

    /**
     * Together with the next two overrides, this reports the component as not skippable, not
     * dismissible and not auto-playable.
     */
    override fun isSkippable(): Boolean = false

    override fun isDismissible() = false

    override fun isAutoPlayable() = false
}
