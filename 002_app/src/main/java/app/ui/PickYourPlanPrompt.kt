package app.ui

import android.os.Bundle
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page.PickYourPlanPageFragment
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import listener.DismissAdapter

@PromptTag(value = "tiktok_adfree_pick_your_plan")
class PickYourPlanPrompt(
    val activity: HostActivity
) : PopTask() {

    override fun getPriority(): Int = 133

    override fun createRequest(): TaskContext {
        return TaskContext(activity, activity, null)
    }

    override fun show(request: TaskContext, cb: DismissCallback?) {
        // The pending flag is reset before any check, so it is cleared even when the prompt is
        // skipped.
        PopupState.pendingShow = false
        val currentActivity = request.activity
        val settings = AdPersonalityManager.getUserSettings()
        val subscription = settings?.subscription
        val isProductLineMatched = subscription?.productLine == 1
        val isUnsubscribed = subscription?.subscriptionStatus == 0
        val isPromptAllowed = ComplianceServiceProvider.getService().isPromptAllowed(null, 2)
        // Another prompt already shown under the same tag blocks this one.
        val isPromptShowing = currentActivity?.supportFragmentManager
            ?.findFragmentByTag("NotificationPromptManager") != null

        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed || !isProductLineMatched || !isUnsubscribed || !isPromptAllowed || isPromptShowing) {
            // cb must be non-null on this path; the !! throws otherwise.
            cb!!.dismiss()
            return
        }

        val fragment = PickYourPlanPageFragment().apply {
            arguments = Bundle().apply {
                putInt("enter_from", 0)
            }
        }
        val planPage = AdPersonalityManager.getAdFreeSubscription()?.pickYourAdPlanPage
        // A missing page config counts as not skippable, so back presses and outside taps cannot
        // close the sheet.
        val skippable = planPage?.isSkippable == true
        val sheetBuilder = SheetBuilder(false)
        val sheet = sheetBuilder.sheet
        sheet.contentFragment = fragment
        sheet.enableNestedScroll = true
        sheet.showCloseIcon = false
        sheet.dragDismissEnabled = false
        sheet.dismissOnBack = skippable
        sheet.dismissOnOutsideTouch = skippable
        sheet.dismissListener = DismissAdapter(cb, 4)
        val style = PlanDisplayStyle.fromUiStyle(planPage?.uiStyle)
        // Dynamic styles use height mode 1; every other style uses mode 0 with a fixed 0.9 height
        // ratio.
        if (style.usesDynamicHeight) {
            sheetBuilder.setHeightMode(1)
        } else {
            sheetBuilder.setHeightMode(0)
            sheetBuilder.setHeightRatio(0.9f)
        }
        val padSheet = sheetBuilder.sheet
        // The fragment keeps a reference to its own sheet.
        fragment.tuxSheet = padSheet
        val resolvedActivity = ActivityResolver.resolve(currentActivity)
        if (resolvedActivity != null) {
            val fragmentManager = resolvedActivity.supportFragmentManager
            if (fragmentManager != null) {
                padSheet.show(fragmentManager, "NotificationPromptManager")
                return
            }
        }
        // If no activity or fragment manager can be resolved, the callback is dismissed and
        // nothing is shown.
        cb?.dismiss()
    }
}
