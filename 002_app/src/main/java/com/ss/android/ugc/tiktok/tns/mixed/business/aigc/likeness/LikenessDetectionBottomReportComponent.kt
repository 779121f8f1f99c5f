/*
 * Builds a bottom panel holding one clickable action button, registers itself with the host as an
 * IDetailBottomProtocol, and listens to the panel's view pager. The view-pager ability comes from
 * one of two paths. When the feature variant is negative, it is read from a lazily built value.
 * Otherwise it is looked up through the host's IFeedPanelPlatformAbility and cached. Calls must
 * run in order: onCreate registers the component, onParentViewCreated adds the listener, and
 * onDestroy removes that same listener and drops the button. A companion helper sends a click
 * event with the item id, the action and a JSON summary of the item's counters.
 */
package com.ss.android.ugc.tiktok.tns.mixed.business.aigc.likeness

import android.view.View
import android.view.ViewGroup
import app.ui.ActionButton2
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.MapUtils2
import app.ui.ProtocolRegistry
import app.ui.ViewPagerListener
import app.ui.ViewUtils
import app.ui.click.ViewClickHandler
import com.ss.android.ugc.aweme.detail.component.bottom.protocol.IDetailBottomProtocol
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import kotlin.jvm.internal.AwS535S0100000_32_I1
import online.lihon.tiktok.R
import org.json.JSONObject

class LikenessDetectionBottomReportComponent : BasePanelComponent(), IDetailBottomProtocol, AbilityProvider {
    
    var editExitApi: ActionButton2? = null
    var panelFlag: Boolean = false
    /**
     * Read once at construction. Its sign chooses which lookup path viewPagerComponent takes, and
     * both lazy fields below stay null unless it is negative.
     */
    val diContainer = FeatureFlags52.variant
    val feedPanelAbilityLazy: LazyValue<*>? = if (diContainer < 0) {
        LazyFactory.create(AwS535S0100000_32_I1(this, 900))
    } else {
        null
    }
    /**
     * Built only when diContainer is negative, which is the only case where viewPagerComponent
     * dereferences it with !!.
     */
    val avatarView: LazyValue<*>? = if (diContainer < 0) {
        LazyFactory.create(AwS535S0100000_32_I1(this, 901))
    } else {
        null
    }
    /**
     * Stays null after a lookup that finds nothing, so the host lookup runs again on the next call
     * until it returns a value.
     */
    var viewPagerCache: IViewPagerComponentAbility? = null
    var featureEnabledCache: IFeedPanelPlatformAbility? = null

    override fun createView(parent: ViewGroup): View {
        // Inflated with attachToRoot false, so the caller attaches the returned view.
        val inflate = ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.g17, parent, false)
        val actionButton2 = inflate.findViewById<ActionButton2>(R.id.zb7)
        this.editExitApi = actionButton2
        actionButton2?.let {
            ViewUtils.bindClickListener(ViewClickHandler(this, 2, 42), it)
        }
        return inflate
    }

    fun viewPagerComponent(): IViewPagerComponentAbility? {
        if (diContainer < 0) {
            return avatarView!!.value as IViewPagerComponentAbility?
        }
        // A cached result is returned directly. Otherwise the host's IFeedPanelPlatformAbility is
        // found and its view-pager ability is stored.
        return viewPagerCache ?: run {
            val feedPanelPlatformAbility = AbilityLocator.find(AbilityLocator.findHost(this@LikenessDetectionBottomReportComponent), IFeedPanelPlatformAbility::class.java, null)
            feedPanelPlatformAbility?.getViewPagerAbility()
        }.also {
            viewPagerCache = it
        }
    }

    /**
     * Kept as one instance so onDestroy removes exactly the listener that onParentViewCreated
     * added.
     */
    val editStickerScene = ViewPagerListener(this)

    override fun onCreate() {
        super.onCreate()
        // Registers a one-element list containing this component under IDetailBottomProtocol for
        // the host.
        ProtocolRegistry.register(AbilityLocator.findHost(this), IDetailBottomProtocol::class.java, ListUtils.toList(arrayOf<IDetailBottomProtocol>(this)))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPagerComponent()?.removeListener(editStickerScene)
        editExitApi = null
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()

        viewPagerComponent()?.let {
            it.addListener(editStickerScene)
        }
    }

    override fun refreshBottom() {
        // Empty implementation
    }

    /**
     * Returns null for every key, so this component offers no abilities to callers.
     */
    override fun provideAbility(key: String): Ability2? {
        return null
    }

    companion object {
        @JvmStatic
        fun reportClick(aweme: Aweme, action: String) {
            // Any exception while building the JSON yields an empty string, so the event below is
            // still sent.
            val json = runCatching {
                ViewUtils.jsonFrom(
                    JSONObject().apply {
                        // Missing ids become empty strings and missing statistics become 0. For
                        // example, an item with no statistics reports vv 0, liked 0 and comments
                        // 0.
                        put("item_id", aweme.aid ?: "")
                        put("user_id", aweme.authorUid ?: "")
                        put("vv", aweme.statistics?.playCount ?: 0L)
                        put("liked", aweme.statistics?.diggCount ?: 0L)
                        put("comments", aweme.statistics?.commentCount ?: 0L)
                    }
                )
            }.getOrDefault("")

            // Sent on every call, with from_source fixed to item_play_page.
            EventTracker2.track(
                "likeness_detection_report_bottom_sheet_click",
                MapUtils2.mapOf(
                    "item_id" to (aweme.aid ?: ""),
                    "action" to action,
                    "from_source" to "item_play_page",
                    "item_info" to json
                )
            )
        }
    }
}
