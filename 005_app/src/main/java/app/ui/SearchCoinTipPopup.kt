/*
 * Provides a popup task that shows a search-coin tip bubble anchored to a view in the host.
 * canShow passes only if the show decider, banner settings, bubble state manager and the helper's
 * task and show record all allow it. showBanner builds the bubble in one of two styles, chosen by
 * contextKeywordAbilityEnabled(), and binds click, show and dismiss handling. It then either hands
 * the bubble to the banner manager's queue or marks it showing and shows it at once. The companion
 * object supplies the campaign name and the module-show event.
 */
package app.ui

import android.view.View
import com.bytedance.touchpoint.api.model.ActivityTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@PopupId(value = "global_search_tips_pop")
class SearchCoinTipPopup(
    private val anchorView: View,
    private val host: HostActivity
) : PopTask() {
    companion object {
        @JvmStatic
        fun getCampaignName(): String {
            val task: ActivityTask? = SearchCoinHelperHolder.get().getActivityTask()
            // The campaign is read from the task's extra under "campaign"; a missing task, extra
            // or key gives an empty string.
            val l = ListFirstUtils.findValue("campaign", (task as TouchPointInfo?)?.extra) as String?
            return l ?: ""
        }

        @JvmStatic
        fun reportModuleShow(position: String) {
            val params = EventParams3()
            // The region is lowercased with the device's default locale.
            params.putEncoded("region", RegionUtil.getRegion().lowercase(Locale.getDefault()))
            params.putEncoded("campaign", getCampaignName())
            params.putEncoded("gameplay", "activation")
            params.putEncoded("position", "feed")
            params.putEncoded("module_form", "bubble")
            params.putEncoded("module_name", position)
            // The fixed "feed" value goes under position, and the caller's position argument is
            // logged as module_name.
            EventLogger2.logEvent("incentive_module_show", params.values)
        }
    }

    override fun canShow(): Boolean {
        SearchCoinHelperHolder.get()
        val decider = ShowDeciderImpl(AnchorViewHolder(anchorView), host)
        // Any exception from the decider is treated as "do not show".
        try {
            if (!decider.shouldShow()) {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        if (CoinBannerSettings.instance.isBlocked(false)) {
            return false
        }
        if (!BubbleStateManager.canShowOn(host)) {
            return false
        }

        // At most twice, once per day, and not after being closed.
        val helper = SearchCoinHelperHolder.get()
        // The last show date is compared with today formatted as yyyy-MM-dd in the device's zone.
        // For example, a record of today's date returns false, while showCount 1 on a later day
        // passes if the other checks hold.
        return contextKeywordAbilityEnabled() && helper.isTaskActive() && helper.hasCoinTask &&
            helper.getTipsShowRecord().lastShowDate !=
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) &&
            helper.getTipsShowRecord().showCount < 2 &&
            !helper.getTipsShowRecord().isClosed
    }

    override fun createBannerSpec(): TaskContext {
        // The host is passed as both of the first two arguments.
        return TaskContext(host, host, null)
    }

    override fun getPriority(): Int = 390

    override fun showBanner(taskContext: TaskContext, dismissCallback: DismissCallback) {
        val bubbleState: CoinBubbleState
        // Both styles share the text, bottom gravity, 5000 ms duration, 8 dp corners and a 12 dp
        // upward offset. They differ in content factory, background color attribute and click,
        // show and dismiss actions.
        if (contextKeywordAbilityEnabled()) {
            val builder = PopupBuilder(host)
            builder.contentFactory = ContextKeywordAbility()
            builder.setText(2131821779)
            val config = builder.config
            config.anchorView = anchorView
            config.gravity = PopupGravity.BOTTOM
            config.duration = 5000L
            // If the color attribute cannot be resolved, the literal fallback color is used.
            builder.setBackgroundColor(AttrResolver.getColor(2131100566, host) ?: -0x1000000)
            builder.config.cornerRadius = DensityUtils.roundPx(DimensionUtils.dp2px(8))
            PopupEventBinder.bindClick(builder, "search_coin", SearchTabType.SEARCH, CoinBannerClickAction(dismissCallback))
            PopupEventBinder.bindShow(builder, "search_coin", true, CoinBannerShowAction(this))
            // Only this style tells the tips tracker, and it does so while building, before the
            // bubble is queued or shown.
            AppContext.instance.getServices().getSearchCoinService().getTipsTracker().onTipsShown(null)
            builder.config.yOffset = -DensityUtils.roundPx(DimensionUtils.dp2px(12))
            bubbleState = builder.build()
            bubbleState.setTriggerConfig(
                BannerTriggerConfig(
                    "search_coin",
                    SearchTabType.SEARCH,
                    CoinBannerDismissListener(this)
                )
            )
        } else {
            // The icon is null when there is no config data.
            val iconStr = CoinTaskConfigManager.getConfigData()?.coinBannerIcon
            // The holder is made before build so the show action can reach the bubble; its element
            // is filled right after build, before anything can show.
            val bubbleStateRef = ObjectHolder<CoinBubbleState?>()
            val builder = PopupBuilder(host)
            builder.contentFactory = CoinBannerIconAction(iconStr)
            builder.setText(2131821779)
            val config = builder.config
            config.anchorView = anchorView
            config.gravity = PopupGravity.BOTTOM
            config.duration = 5000L
            builder.config.cornerRadius = DensityUtils.roundPx(DimensionUtils.dp2px(8))
            builder.setBackgroundColor(AttrResolver.getColor(2131100382, host) ?: -0x1000000)
            builder.config.yOffset = -DensityUtils.roundPx(DimensionUtils.dp2px(12))
            PopupEventBinder.bindClick(builder, "search_coin", SearchTabType.SEARCH, CoinBannerDismissAction(dismissCallback))
            PopupEventBinder.bindShow(builder, "search_coin", true, CoinBannerShowRef(bubbleStateRef))
            bubbleState = builder.build()
            bubbleStateRef.element = bubbleState
            bubbleState.setTriggerConfig(
                BannerTriggerConfig(
                    "search_coin",
                    SearchTabType.SEARCH,
                    CoinBannerDismissRef(this)
                )
            )
        }

        // If the bubble is already showing, nothing is queued or shown.
        if (!bubbleState.isShowing()) {
            if (PopupQueueConfig.isQueueEnabled()) {
                // In queue mode, the banner manager controls timing with a 5000 ms delay, and the
                // callback wraps dismissCallback.
                BannerManager.instance.enqueue(
                    BannerRequest2(
                        scene = "search_coin",
                        activePage = SearchTabType.SEARCH,
                        forceShow = false,
                        delay = 5000L,
                        jumpType = BannerJumpType.JUMP_NEW_PAGE,
                        spec = bubbleState
                    ),
                    CoinBannerCallback(dismissCallback)
                )
            } else {
                // The bubble is marked showing with the manager before show() is called.
                BannerManager.instance.markShowing(bubbleState, "search_coin")
                bubbleState.show()
            }
        }
    }
}
