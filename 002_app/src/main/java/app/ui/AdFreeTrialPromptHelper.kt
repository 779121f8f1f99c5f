/*
 * Builds an intro panel from an AdFreeTrialPageInfo, shows it, logs a show event and refreshes the
 * shared subscription view model. The panel's dismiss callback forwards to the caller's
 * Dismissable.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeTrialPageInfo
import com.bytedance.tux.sheet.intro.TuxPanel
import online.lihon.tiktok.R

object AdFreeTrialPromptHelper {
    fun showTrialPrompt(
        activity: HostActivity,
        model: AdFreeTrialPageInfo?,
        after: Dismissable?
    ) {
        // A null model returns before anything runs, so the shared view model keeps its earlier
        // value.
        model ?: return
        // Reassigned on every call that has a model. It becomes null when the activity does not
        // resolve.
        SubscriptionPromptState.subscriptionVM = activity.resolveActivity()?.let {
            SubscriptionVmProvider.get(it)
        }
        val inflenceList = IntroPanelBuilder().apply {
            icon = DrawableBuilder().apply {
                resId = R.drawable.yk
            }.buildDrawable(activity)
            style = 2
            title = model.title.orEmpty()
            // Only the first description entry is used. A null or empty list leaves the
            // description unset.
            model.description?.firstOrNull()?.let {
                description = HyperTextFormatter.build(
                    activity,
                    it.description,
                    it.hyperText,
                    it.hyperLink,
                    R.attr.a2a,
                    true
                )
            }
            showClose = true
            setButton(model.buttonText.orEmpty()) { }
            dismissable = true
        }.build()

        val panel: TuxPanel = inflenceList.panel
        // The after argument may be null, and then dismissal triggers nothing extra.
        panel.dismissListener = { after?.onDismiss() }

        // With no resolved activity or fragment manager, nothing is shown, logged or refreshed,
        // although the view model was already assigned above.
        activity.resolveActivity()?.supportFragmentManager?.let {
            panel.show(it, "NotificationPromptManager")
            val params = ParamBuilder()
            params.putInt(0, "prompt_type")
            EventTracker.logEvent("show_ttadfree_reminder", params.values)
            SubscriptionPromptState.subscriptionVM?.refresh(1, null, null, null)
        }
    }
}
