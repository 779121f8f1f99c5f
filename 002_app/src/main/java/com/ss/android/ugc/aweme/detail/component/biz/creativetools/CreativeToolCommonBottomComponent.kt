/*
 * Base bottom bar for a creative-tool detail page that swaps the shoot button for a custom row and
 * leaves the actions to subclasses. The row shows a tool cover, a name and two text buttons.
 * onCreate copies the tool id, name, cover, extra and enterFrom out of the last fragment's
 * arguments, and initButtonView binds those values into the inflated views and wires the clicks.
 * The action row runs onShootButtonClick, which checks the creative-tools plugin and then calls
 * openCreativeTool. The second click target calls downloadAweme on the feed's current aweme. The
 * feed-panel and view-pager abilities are resolved through the flag-dependent lazy-or-cached
 * scheme that getFeedPanelAbility implements.
 */
package com.ss.android.ugc.aweme.detail.component.biz.creativetools

import app.ui.AvatarView4
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentUtils3
import app.ui.HostActivity
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.AbilityLocator
import app.ui.ComponentPanelCallback
import app.ui.FeatureFlags52
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.detail.component.bottom.shoot.ShootButtonBottomComponent
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import online.lihon.tiktok.R

abstract class CreativeToolCommonBottomComponent : ShootButtonBottomComponent() {

    // A negative flag resolves abilities through lazies; otherwise they are cached on first use.
    val featureFlag: Int = FeatureFlags52.flag

    /**
     * Cache for the non-lazy path, filled by the first getFeedPanelAbility call when featureFlag
     * is zero or more.
     */
    @JvmField
    var feedPanelAbility: IFeedPanelPlatformAbility? = null

    /**
     * Created only when featureFlag is negative, so every !! read of it relies on featureFlag
     * being a val read once at construction.
     */
    val lazyFeedPanelAbility = if (featureFlag < 0) lazy {
        AbilityLocator.find(
            AbilityLocator.getAbilityContext(this),
            IFeedPanelPlatformAbility::class.java,
            null
        )
    } else null

    var viewPagerAbility: IViewPagerComponentAbility? = null

    /**
     * Built on getFeedPanelAbility, so it is also null when no feed-panel ability is found.
     */
    val lazyViewPagerAbility = if (featureFlag < 0) lazy {
        getFeedPanelAbility()?.getViewPagerAbility()
    } else null

    var creativeToolId: String? = null
    var creativeToolExtra: String? = null

    var creativeToolName: String? = null
    var coverModel: UrlModel? = null
    var enterFrom = ""

    var actionContainer: ViewGroup? = null
    var leftButtonText: TuxTextView? = null
    var thumbContainer: ViewGroup? = null
    var rightButtonText: TuxTextView? = null
    var clickTarget: View? = null
    var coverImage: AvatarView4? = null
    var nameText: TuxTextView? = null

    abstract fun downloadAweme(aweme: Aweme)
    abstract fun openCreativeTool(
        hostActivity: HostActivity,
        aweme: Aweme,
        creativeToolId: String,
        creativeToolExtra: String?
    )

    abstract fun getButtonTextRes(primary: Boolean): Int

    abstract fun onExtraInit()

    final override fun onCreate() {
        super.onCreate()

        // A missing string key yields the default passed in that call, and a missing or
        // non-UrlModel cover leaves coverModel null through the safe cast. With no last fragment
        // or no arguments, every field keeps its previous value.
        panelContext.lastFragment?.arguments?.let {
            it.getLong("extra_creative_tool_publish_count", 0L)
            creativeToolId = it.getString("extra_creative_tool_id", "")
            it.getString("extra_creative_tool_original_aweme_id", "")
            creativeToolName = it.getString("extra_creative_tool_name", "")
            coverModel = (it.getSerializable("extra_creative_tool_cover") as? UrlModel)
            creativeToolExtra = it.getString("extra_creative_tool_extra", "")
            enterFrom = it.getString("extra_creative_tool_enter_from", "")

            it.getString("template_anchor_enter_method", "")
            it.getString("main_anchor_type")
            it.getString("shoot_enter_from", "")
        }
    }

    final override fun onParentViewCreated() {
        super.onParentViewCreated()

        (
            if (featureFlag < 0) {
                lazyViewPagerAbility!!.value
            } else {
                // The also-assignment stores a null lookup result as null, so a failed lookup is
                // tried again on the next call.
                viewPagerAbility ?: getFeedPanelAbility()?.getViewPagerAbility().also { viewPagerAbility = it }
            }
            )?.registerPageCallback(ComponentPanelCallback(this, 1))
    }

    final override fun onShootButtonClick(view: View) {
        val service = pluggableSpi(CreativeToolsPluginService::class.java)
        // Nothing happens when the plugin service is absent or refuses entry for this enterFrom.
        // After that check, a missing tool id, current aweme or host activity also ends the click
        // silently.
        if (service != null && service.checkEnterCreativeTool(FragmentUtils3.getHostActivity(this), enterFrom, true)) {
            val toolId = creativeToolId ?: return
            val aweme = getFeedPanelAbility()?.getCurrentAweme() ?: return
            val hostActivity = FragmentUtils3.getHostActivity(this) ?: return
            openCreativeTool(hostActivity, aweme, toolId, creativeToolExtra)
        }
    }

    final override fun initButtonView(container: ViewGroup): View {
        // Inflated without attaching to the container; the caller receives it as the button view.
        val view = ViewUtils.inflate(ViewUtils.from(container.context), R.layout.bm3, container, false)

        actionContainer = view.findViewById(R.id.cjg)
        leftButtonText = view.findViewById(R.id.cjh)
        thumbContainer = view.findViewById(R.id.cla)
        coverImage = view.findViewById(R.id.clb)
        coverImage?.let {
            // The cover's corners are rounded by 4 dp converted to pixels.
            it.setCornerRadius(DimenUtils.toFloat(DpConverter.dp2px(4.0f)))
        }

        nameText = view.findViewById(R.id.cle)

        clickTarget = view.findViewById(R.id.cld)
        rightButtonText = view.findViewById(R.id.clc)

        actionContainer?.let { group ->
            ViewUtils.setDebounceClickListener({ clicked -> onShootButtonClick(clicked) }, group)
        }
        clickTarget?.let { target ->
            ViewUtils.setDebounceClickListener({
                // Uses whatever aweme the feed panel reports as current at tap time, not one
                // captured when the view was built.
                getFeedPanelAbility()?.getCurrentAweme()?.let { aweme -> downloadAweme(aweme) }
            }, target)
        }
        // Any exception while building or displaying the cover request is swallowed, so the name
        // and button labels below are still set.
        runCatching {
            val request = ImageLoader.load(ImageUrlList(coverModel?.urlList))
            request.into(coverImage)
            ViewUtils.display(request)
        }

        nameText?.text = creativeToolName

        // One abstract hook supplies both labels: true gives the left text and false gives the
        // right.
        leftButtonText?.text = view.context.getString(getButtonTextRes(true))
        rightButtonText?.text = view.context.getString(getButtonTextRes(false))

        return view
    }

    /**
     * The row comes entirely from initButtonView, so these overrides supply no views or layout of
     * their own.
     */
    final override fun initViews(container: ViewGroup) {
    }

    final override fun layoutId(): Int {
        return 0
    }

    /**
     * With a negative flag this returns the shared lazy value. Otherwise the first call looks the
     * ability up and stores it, and a null result leaves the field null so that later calls look
     * again.
     */
    fun getFeedPanelAbility(): IFeedPanelPlatformAbility? {
        return if (featureFlag < 0) {
            lazyFeedPanelAbility!!.value
        } else {
            if (feedPanelAbility == null) feedPanelAbility = AbilityLocator.find(
                AbilityLocator.getAbilityContext(this),
                IFeedPanelPlatformAbility::class.java,
                null
            )
            feedPanelAbility
        }
    }
}
