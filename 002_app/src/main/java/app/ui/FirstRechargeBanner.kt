/*
 * Shows the first-recharge guide banner on the gift panel for the gift id held in
 * FirstRechargeState, picks its title from task manager state, and reports a show event when the
 * panel leaf is exposed. createView also registers one FirstRechargeObserver on the view model's
 * event LiveData. onHide removes that observer and clears lastInput, so a later createView
 * registers a fresh one. createView returns null whenever isShown is set, even where canShow
 * accepted the request.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import callback.FirstRechargeObserver
import app.click.TrackedClickListener
import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveFirstRechargeLynxBanner
import com.bytedance.tux.drawable.TuxIconDrawable
import guard.ClickGuardWrapper
import online.lihon.tiktok.R

/**
 * 首充引导展示Banner
 */
internal class FirstRechargeBanner(
    view: View,
    private val lifecycleOwner: LifecycleOwner?,
    private val model: GiftPanelLeafViewModel?
) : BannerItem {

    override val bannerType: BannerType = BannerType.FIRST_RECHARGE_GIFT

    private val lazyView = lazy { view as FirstRechargeView }

    override val view: BannerView get() = lazyView.value

    override val isDismissible: Boolean = false

    override val isSticky: Boolean = false

    /**
     * Non-null only while registered; it stops a second registration across repeated createView
     * calls.
     */
    private var observer: FirstRechargeObserver? = null

    /**
     * The request from the last createView call; onHide clears it.
     */
    private var lastInput: BannerRequest? = null

    override fun onHide() {
        // Removal needs the same instance that was observed, which is why it is kept in a field.
        observer?.let { model?.eventLiveData?.removeObserver(it) }
        observer = null
        lastInput = null
    }

    override fun canShow(request: BannerRequest): Boolean {
        // When the Lynx banner setting is off, only the gift id has to match; when it is on,
        // isShown must also be true.
        return SettingsProvider2.get<FirstRechargeState>().giftId() == request.giftId &&
                (!LiveFirstRechargeLynxBanner.enabled() || SettingsProvider2.get<FirstRechargeState>().isShown())
    }

    override fun createView(request: BannerRequest, bindInfo: BannerBindInfo, bindOptions: BannerBindOptions): View? {
        // Already shown, or a different gift: no view is built.
        if (SettingsProvider2.get<FirstRechargeState>().isShown() ||
            SettingsProvider2.get<FirstRechargeState>().giftId() != request.giftId) {
            return null
        }
        lazyView.value.apply {
            val taskManager: TaskManagerV2 = ServiceLocator7.getService(IRevenueStrategyService::class.java).taskManager
            val blockGiftIds = taskManager.blockGiftIds
            titleView.text = ResourceUtils.getString(
                if (blockGiftIds.isNotEmpty() && blockGiftIds.contains(6890L) || !taskManager.isGiftTaskActive) {
                    2131854883
                } else {
                    // This is null when the task group or its sub-task list is absent. Any
                    // sub-task of type 101 still in progress picks the second title.
                    val hasTaskInProgress = RevenueStrategyHolder.service.taskManager.getTaskGroup(106)?.subTasks?.any { item ->
                        (item.info as TaskInfo).taskType == 101 &&
                                item.status() == TaskEventType.TASK_IN_PROGRESS
                    }
                    if (ViewUtils4.isTrue(hasTaskInProgress)) {
                        2131858695
                    } else {
                        2131852680
                    }
                }
            )

            iconView.background = TuxIconDrawable(context, R.drawable.enm)

            val listener = View.OnClickListener { }
            // The click guard wrapper applies only when ClickGuardConfig is enabled; tracking
            // wraps whichever listener results.
            val guardedListener = if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
            val trackedListener = TrackedClickListener(guardedListener)
            if (AppEnvironment.current.isOffline()) {
                // Listener injection happens only in offline environments and runs before the
                // tracked listener is set.
                ViewListenerInjector.INSTANCE.injectViewListener(this)
            }
            setOnClickListener(trackedListener)

            // The show event is reported only when the leaf state is a GiftPanelLeaf that is
            // exposed.
            if ((request.leafState as? GiftPanelLeaf)?.isExposed == true) {
                this@FirstRechargeBanner.lazyView.value.reportEvent(request.giftId, "show")
            }
        }

        lastInput = request
        // Registers at most one observer until onHide clears it; without a lifecycle owner no
        // observer is kept.
        if (lifecycleOwner != null && observer == null) {
            val newObserver = FirstRechargeObserver(this, bindInfo)
            observer = newObserver
            try {
                model?.eventLiveData?.observe(lifecycleOwner, newObserver)
            } catch (e: Exception) {
                // If observe throws, the field is reset so a later createView can try again.
                observer = null
            }
        }
        return lazyView.value
    }

    override fun onBannerChanged(previous: BannerItem, itemView: View, request: BannerRequest) {}

    override fun onShow() {}

    override fun onDestroy() {}
}
