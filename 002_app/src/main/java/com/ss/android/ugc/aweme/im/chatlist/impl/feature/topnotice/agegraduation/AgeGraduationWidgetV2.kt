/*
 * Shows the same age graduation banner as an InboxWidget, supplying list data as well as view
 * holders. onViewCreated refreshes its own AgeGraduationViewModel, registers abilityCallback with
 * the inbox fragment ability when one is found, and copies each bannerState value into bannerItem.
 * provideDataList turns bannerItem into zero or one list item, and onCreateViewHolder and
 * onBindViewHolder handle only that item type. onRefresh refreshes the VM again, and onDestroy
 * unregisters the callback through a fresh ability lookup.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityLocator
import app.ui.AbilityRegisterCallback
import app.ui.AbilityUnregisterCallback
import app.ui.AgeGraduationBannerItem
import app.ui.AgeGraduationHolder
import app.ui.BannerViewHolder
import app.ui.InboxListItem
import app.ui.RefreshSource
import app.ui.ViewUtils
import app.ui.WidgetAbilityListener
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidget
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter.IInboxFragmentAbility
import kotlin.reflect.KClass
import online.lihon.tiktok.R

class AgeGraduationWidgetV2: InboxWidget() {
    /**
     * Each widget builds its own VM, so bannerCache and the report flags are not shared with the
     * assem version.
     */
    val viewModel: AgeGraduationViewModel by lazy { 
        AgeGraduationViewModel(
            onShowCallback = {},
            onHideCallback = {}
        )
    }
    var bannerItem: AgeGraduationBannerItem? = null

    override fun onViewCreated() {
        // 初始化ViewModel
        viewModel.refresh()
        
        val ability = AbilityLocator.find(AbilityLocator.ownerOf(this), IInboxFragmentAbility::class.java, null)
        if (ability != null) {
            AgeGraduationHolder.ageGraduation.prepareLog()
            ability.registerListener(abilityCallback, AbilityRegisterCallback())
        }

        // The observer only stores the value; provideDataList reads it whenever the list asks for
        // data.
        viewModel.bannerState.observe(this) { bannerItem ->
            this.bannerItem = bannerItem
        }
    }

    override fun provideDataList(): List<InboxListItem> {
        // Message is built but not written to the log.
        val message = "AgeGraduationWidgetV2 provideDataList item = $bannerItem"
        AgeGraduationHolder.ageGraduation.prepareLog()
        // Null or visible=false gives an empty list and visible=true gives a one-item list; after
        // hideBanner, for example, the result is [].
        return bannerItem?.let {
            if (it.visible) {
                listOf(it)
            } else {
                emptyList()
            }
        } ?: emptyList()
    }

    override fun provideModelClasses(): List<KClass<out InboxListItem>> {
        // The only declared model class, matching the only non-null branch in onCreateViewHolder.
        return listOf(AgeGraduationBannerItem::class)
    }

    override fun onRefresh(source: RefreshSource) {
        // Message is built but not written to the log.
        val message = "AgeGraduationWidgetV2 onRefresh from = $source"
        viewModel.refresh()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        modelClass: KClass<out InboxListItem>
    ): RecyclerView.ViewHolder? {
        // Message is built but not written to the log.
        val message = "AgeGraduationWidgetV2 onCreateViewHolder modelClass = $modelClass"
        AgeGraduationHolder.ageGraduation.prepareLog()
        return when (modelClass) {
            // Other model classes get null.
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
        val message = "AgeGraduationWidgetV2 onBindViewHolder position = $position"
        AgeGraduationHolder.ageGraduation.prepareLog()
        // Other holder types are left unbound.
        if (holder is BannerViewHolder) {
            holder.bind(viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same lookup as onViewCreated, so the same callback instance is removed.
        val ability = AbilityLocator.find(AbilityLocator.ownerOf(this), IInboxFragmentAbility::class.java, null)
        if (ability != null) {
            AgeGraduationHolder.ageGraduation.prepareLog()
            ability.unregisterListener(abilityCallback, AbilityUnregisterCallback())
        }
    }
    /**
     * Initialized at construction, before onViewCreated registers it.
     */
    val abilityCallback = WidgetAbilityListener(this)
}
