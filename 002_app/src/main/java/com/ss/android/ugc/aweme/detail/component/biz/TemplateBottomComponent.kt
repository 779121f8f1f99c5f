/*
 * Reads template details from the host fragment's arguments, builds the bottom action button, and
 * opens the template anchor flow when asked. The panel and view-pager abilities come either from
 * lazy holders or from fields cached on first lookup; which one is decided by cacheMode, read once
 * when the component is built. createView and openTemplateAnchor both read the fields that
 * onCreate fills from the arguments, so before onCreate runs they still hold their defaults.
 * Opening a template goes to the anchor strategy service, either directly or through an async
 * service callback.
 */
package com.ss.android.ugc.aweme.detail.component.biz

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AbilityLocator
import app.ui.AsyncTemplateCallback
import app.ui.ConsumeServiceHolder
import app.ui.FeatureFlags52
import app.ui.HostActivityUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NumberFormatter
import app.ui.SettingsManager2
import app.ui.StringUtils4
import app.ui.TextBuilder
import app.ui.ViewPagerCallback
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.ViewVisibility2
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.anchor.service.ITemplateAnchorStrategyService
import com.ss.android.ugc.aweme.detail.component.bottom.shoot.ShootButtonBottomComponent
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import online.lihon.tiktok.R

/**
 * <Detail底部UI real view模块>
 */
class TemplateBottomComponent : ShootButtonBottomComponent() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var viewPagerAbility: IViewPagerComponentAbility? = null

    var actionText: TuxTextView? = null

    //main anchor
    var mainAnchorType: String? = null

    //template anchor
    var templateAnchor: AnchorCommonStruct? = null

    //template
    var publishCount: Long = 0

    var shootEnterFrom: String? = null

    /**
     * In lazy mode this defers to panelAbilityLazy. Otherwise the first call looks the ability up
     * and stores it in panelAbility. A null result is not stored, so later calls look it up again.
     */
    fun getPanelAbility(): IFeedPanelPlatformAbility? {
        if (cacheMode < 0) {
            return panelAbilityLazy?.value
        }
        var ability = this.panelAbility
        if (ability == null) {
            ability = AbilityLocator.getAbility(
                AbilityLocator.scopeOf(this),
                IFeedPanelPlatformAbility::class.java,
                null
            )
            this.panelAbility = ability
        }
        return ability
    }

    // Negative values resolve the abilities through lazy holders instead of the cached fields
    val cacheMode: Int = FeatureFlags52.abilityCacheMode

    /**
     * Built only when cacheMode is negative and null otherwise. This relies on cacheMode being
     * declared and initialised above it.
     */
    val panelAbilityLazy: LazyValue<IFeedPanelPlatformAbility?>? = if (
        cacheMode < 0
    )
        LazyFactory.create {
            AbilityLocator.getAbility(
                AbilityLocator.scopeOf(this),
                IFeedPanelPlatformAbility::class.java,
                null
            )
        } else
            null

    val viewPagerAbilityLazy: LazyValue<IViewPagerComponentAbility?>? = if (
        cacheMode < 0
    )
        /**
         * Resolves through getPanelAbility, which in this mode reads panelAbilityLazy, so neither
         * lookup runs until value is first read.
         */
        LazyFactory.create { getPanelAbility()?.getViewPagerAbility() } else
            null

    @JvmField
    var panelAbility: IFeedPanelPlatformAbility? = null

    var anchorEnterFrom = ""
    var anchorEnterMethod = ""

    override fun onCreate() {
        super.onCreate()
        // With no fragment or no arguments, the whole block is skipped and every field keeps its
        // default.
        getPanelContext().fragment?.arguments?.run {
            publishCount = getLong("template_publish_count", 0)
            getString("template_id", "")
            anchorEnterFrom = getString("template_anchor_enter_from", "")
            anchorEnterMethod = getString("template_anchor_enter_method", "")
            this@TemplateBottomComponent.mainAnchorType = this
                .getString("main_anchor_type")
            // A missing value or one of another type becomes null, and openTemplateAnchor then
            // returns early.
            this@TemplateBottomComponent.templateAnchor = getSerializable("template_anchor")
                    as? AnchorCommonStruct
            this@TemplateBottomComponent.shootEnterFrom = getString("shoot_enter_from", "")
        }
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        // Picks the lazy holder or the cached field by the same cacheMode rule as getPanelAbility.
        val viewPagerAbility = if (cacheMode < 0) {
            this.viewPagerAbilityLazy?.value
        } else {
            // Only a non-null result is cached here, so a null lookup is retried on a later call.
            this.viewPagerAbility ?: getPanelAbility()?.getViewPagerAbility().also {
                this.viewPagerAbility = it
            }
        } ?: return
        viewPagerAbility.addListener(ViewPagerCallback(this, 0))
    }

    override fun openTemplateAnchor(view: View) {
        val creativeToolsPluginService =
            pluggableSpi(CreativeToolsPluginService::class.java)
        // Comparing with true treats a missing plugin service the same as a disabled one.
        if (creativeToolsPluginService?.isEnabled(
                HostActivityUtils.findHostActivity(this),
                "pugc_template",
                true
            ) != true
        ) {
            return
        }
        val anchor = templateAnchor ?: return
        val aweme = getPanelAbility()?.getCurrentAweme() ?: return
        val activity = HostActivityUtils.findHostActivity(this)
        activity ?: return
        val service = ServiceManager.get().getService(ITemplateAnchorStrategyService::class.java)
        // buildConfig may return null, and then nothing opens.
        val config = service.buildConfig(
            anchor,
            aweme,
            anchorEnterFrom,
            anchorEnterMethod,
            ""
        ) ?: return

        config.mainAnchorType = mainAnchorType

        config.followedTemplateType = anchor.subType()
        // An empty shootEnterFrom leaves whatever value buildConfig already set.
        if (StringUtils4.isNotEmpty(shootEnterFrom)) {
            config.shootEnterFrom = shootEnterFrom
        }

        val templateConsumeService = ConsumeServiceHolder.templateConsumeService
        // A null consume service also compares unequal to true, so it takes the async branch
        // below.
        if (templateConsumeService?.canConsume(4, null, config, null) == true) {
            service.openTemplate(activity, config, true)
        } else {
            ServiceManager.get().getService(IExternalService::class.java)
                .asyncService("pugc_template",
                    AsyncTemplateCallback(activity, service, config)
                )
        }
    }

    override fun createView(parent: ViewGroup): View {
        val binding = ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.bma, parent, false)
        actionText = binding.findViewById(R.id.ypv)
        // When the setting is on, the button spans the screen less 24 dp of horizontal space. For
        // example, if 24 dp converts to 72 px, a 1080 px-wide screen gives a 1008 px wide button.
        if (SettingsManager2.getInstance().getBoolean(31744, "enable_studio_template_tdp_large_use_btn", true, false))
        {
            val horizontalSpace = ViewVisibility2.dpToPx(24).toInt()
            val width: Int = ViewVisibility.getScreenWidth(context) - horizontalSpace
            val height: Int = ViewVisibility2.dpToPx(38).toInt()
            val lp = LinearLayout.LayoutParams(width, height)
            lp.bottomMargin = ViewVisibility2.dpToPx(5).toInt()
            lp.topMargin = ViewVisibility2.dpToPx(4).toInt()
            ViewUtils.setLayoutParams(binding.findViewById(R.id.ci0), lp)

            actionText?.let { ViewVisibility2.applyStyle(it) }

        } else {
            // Otherwise the label shows the publish count as a plural string.
            actionText?.apply {
                val countText = NumberFormatter.format(publishCount)
                val textBuilder = TextBuilder()
                // The formatted text comes from the full Long, while the plural form is chosen
                // from publishCount narrowed to Int.
                val quantityString = parent.resources.getQuantityString(
                    2131755187, publishCount.toInt(), countText
                )
                textBuilder.builder.append(quantityString)
                text = textBuilder.builder
            }
        }
        return binding
    }

    override fun getTitleRes(): Int {
        return 2131860526
    }
}
