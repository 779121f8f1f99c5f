/*
 * Shows an ad disclosure bar at the bottom of a feed cell, filled with the ad model's "why this
 * ad" text. onBind converts the bound item to an Ad4adModel and keeps it with the Aweme. It calls
 * tryShow only when the item's aid matches the feed panel ability's panelSource. tryShow logs each
 * attempt, then hides or fills and shows the container found in onViewCreated. onPageSelected
 * re-runs the show policy for the last bound item.
 */
package com.ss.android.ugc.aweme.ad.feed.ad4ad

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AbilityLocator
import app.Ad4adConverter
import app.Ad4adPolicy
import app.ClickStatus
import app.DebugLogger
import app.EventTracker
import app.FeatureFlags
import app.LazyFactory
import app.LogConfig
import app.Logger
import app.PanelAbilityInit
import app.StringBuilderUtils
import app.ViewUtils
import com.ss.android.ugc.aweme.commercialize.model.Ad4adModel
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R

class Ad4adBottomBarAssem : BaseCellSlotComponent() {

    private var bottomBarContainer: ViewGroup? = null

    private var platformAbility: IFeedPanelPlatformAbility? = null

    /**
     * Read once at construction, so a flag change does not alter how an existing instance finds
     * the panel ability.
     */
    private val abilityLocateMode: Int = FeatureFlags.AD4AD_FLAG

    // A negative mode resolves the panel ability through a lazy; otherwise it is looked up and cached on bind
    private val panelAbilityLazy = if (abilityLocateMode < 0) LazyFactory.create(PanelAbilityInit(this)) else null

    private var ad4adModel: Ad4adModel? = null
    private var aweme: Aweme? = null

    override fun layoutId(): Int {
        return R.layout.b5u
    }

    override fun onBind(data: Any) {
        val videoItemParams = data as VideoItemParams
        val model = Ad4adConverter.toModel(videoItemParams.aweme)
        ad4adModel = model
        aweme = videoItemParams.aweme
        val aid = videoItemParams.aweme.aid
        val panelSource = if (abilityLocateMode < 0) {
            // Both branches test the same negative mode, so the lazy was created whenever this
            // branch runs.
            panelAbilityLazy!!.value as IFeedPanelPlatformAbility?
        } else {
            (platformAbility ?: AbilityLocator.find(AbilityLocator.host(this), IFeedPanelPlatformAbility::class.java, null).also { platformAbility = it })
        }
        // For any other item the bar is left in whatever visibility it already had.
        if (aid == panelSource?.panelSource) {
            val show = Ad4adPolicy.shouldShow(videoItemParams.aweme)
            tryShow(videoItemParams.aweme, show)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val container = view.findViewById<ViewGroup>(R.id.a8h)
        bottomBarContainer = container
        container?.let { setComponentClickStatusExperimental(it, ClickStatus.POSITIVE) }
    }

    fun tryShow(aweme: Aweme, visible: Boolean) {
        if (LogConfig.isEnabled()) {
            val tagEnabled = LogConfig.isTagEnabled("Ad4adBottomBarAssem")
            if (DebugLogger.isDebug() || tagEnabled) {
                DebugLogger.log(4, "Ad4adBottomBarAssem",
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("tryShow: aid=").append(aweme.aid).append(", show=").append(visible)),
                    tagEnabled)
            }
        } else {
            Logger.info("Ad4adBottomBarAssem",
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("tryShow: aid=").append(aweme.aid).append(", show=").append(visible)))
        }
        // Before onViewCreated has stored the container, only the log line is emitted.
        val container = bottomBarContainer ?: return
        if (!visible) {
            // 8 is View.GONE and 0 below is View.VISIBLE.
            ViewUtils.setVisibility(8, container)
            return
        }
        val text = container.findViewById<TextView>(R.id.a8i)
        // Without the text view the container keeps its previous visibility and no show event is
        // tracked.
        if (text != null) {
            val model = ad4adModel
            // Shows empty text when no model was converted for the bound item.
            text.text = model?.whyThisAd
            ViewUtils.setVisibility(0, container)
            ViewUtils.bindClick(container, null)
            EventTracker.trackEvent("ad4ad_disclaimer_show", Ad4adConverter.toParams(aweme))
        }
    }

    override fun onPageSelected(position: Int, aweme: Aweme) {
        // Ignores the selected aweme argument and does nothing until onBind has stored an item.
        val boundAweme = this.aweme ?: return
        tryShow(boundAweme, Ad4adPolicy.shouldShow(boundAweme))
    }
}
