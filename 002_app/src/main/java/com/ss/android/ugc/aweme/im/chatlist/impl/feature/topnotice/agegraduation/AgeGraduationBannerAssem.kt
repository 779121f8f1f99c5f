/*
 * Shows the age graduation banner as an inbox banner assem backed by its own
 * AgeGraduationViewModel. onCreate refreshes the VM, registers abilityListener with the inbox
 * fragment ability when one is found, and copies each bannerState value into item; onRefresh
 * refreshes again. A view holder is made only for AgeGraduationBannerItem, and binding hands the
 * VM to BannerViewHolder. onDestroy looks up the ability again to unregister the same listener.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityListener
import app.ui.AbilityLocator
import app.ui.AbilityRegisterCallback
import app.ui.AbilityUnregisterCallback
import app.ui.AgeGraduationBannerItem
import app.ui.AgeGraduationHolder
import app.ui.BannerViewHolder
import app.ui.InboxListItem
import app.ui.RefreshSource
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.inbox.banner.InboxBannerCustomAssem
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IInboxFragmentAbility
import kotlin.reflect.KClass
import online.lihon.tiktok.R

class AgeGraduationBannerAssem : InboxBannerCustomAssem() {
    /**
     * Created on first use, the refresh in onCreate, with no-op show and hide callbacks.
     */
    val viewModel: AgeGraduationViewModel by lazy { AgeGraduationViewModel(onShowCallback = {}, onHideCallback = {}) }
    /**
     * The latest bannerState value: null for non-graduates or a cached hidden state.
     */
    var item: AgeGraduationBannerItem? = null

    override fun onCreate() {
        super.onCreate()
        
        // 初始化ViewModel
        viewModel.refresh()
        
        // Without the ability, no listener is registered and onDestroy has nothing to remove.
        val ability = AbilityLocator.find(AbilityLocator.ownerOf(this), IInboxFragmentAbility::class.java, null)
        if (ability != null) {
            AgeGraduationHolder.ageGraduation.prepareLog()
            ability.registerListener(abilityListener, AbilityRegisterCallback())
        }

        // Observing after refresh() still gets the value refresh set, because LiveData passes its
        // latest value to a new observer once its owner is active.
        viewModel.bannerState.observe(this) { v ->
            item = v
        }
    }

    override fun onRefresh(source: RefreshSource) {
        // Message is built but not written to the log.
        val message = "AgeGraduationBannerAssem onRefresh from = $source"
        viewModel.refresh()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        modelClass: KClass<out InboxListItem>
    ): RecyclerView.ViewHolder? {
        // Message is built but not written to the log.
        val message = "AgeGraduationBannerAssem onCreateViewHolder modelClass = $modelClass"
        AgeGraduationHolder.ageGraduation.prepareLog()
        // Other model classes get null.
        return when (modelClass) {
            AgeGraduationBannerItem::class -> {
                BannerViewHolder(
                    ViewUtils.inflate(ViewUtils.wrapContext(parent.context), R.layout.cgw, parent, false)
                )
            }
            else -> null
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: InboxListItem,
        position: Int
    ) {
        // Message is built but not written to the log.
        val message = "AgeGraduationBannerAssem onBindViewHolder position = $position"
        AgeGraduationHolder.ageGraduation.prepareLog()
        // Other holder types are left unbound.
        if (holder is BannerViewHolder) {
            holder.bind(viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val ability = AbilityLocator.find(AbilityLocator.ownerOf(this), IInboxFragmentAbility::class.java, null)
        if (ability != null) {
            AgeGraduationHolder.ageGraduation.prepareLog()
            ability.unregisterListener(abilityListener, AbilityUnregisterCallback())
        }
    }
    /**
     * Property initializers run at construction, so this exists before onCreate registers it.
     */
    val abilityListener = AbilityListener(this)
}
