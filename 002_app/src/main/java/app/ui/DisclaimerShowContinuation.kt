/*
 * Builds the suspend block that puts the disclaimer on screen. It picks one of three layouts from
 * the bot type and the onboarding-resource setting, and routes that layout's click and show events
 * to the processor's reporting methods. It then refreshes the panel, reports the show, reveals the
 * container and flags the processor as shown. Input setup is handed to runOnReady rather than
 * called directly.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoDisclaimerDialogProcessor
import online.lihon.tiktok.R

// Block run when the disclaimer is shown: inflates the layout matching the bot type,
// wires its callbacks and marks the disclaimer as shown.
fun handleShow(
    context: Context?,
    ability: IMessageAbility,
    params: TakoEnterParams,
    processor: TakoDisclaimerDialogProcessor
): suspend (Any?) -> Unit = {
    val activity: Activity? = context?.findActivity()
    var containerView: LinearLayout? = null
    if (TakoBotConfig.get().type == 2 && TakoSettings.isEnabled("tikbot_bot_onboarding_resource")) {
        // When context is null or no Activity is found, nothing is inflated and containerView
        // stays null, yet every step after the branches still runs.
        activity?.let {
            // The nullable cast gives null when inflate returns null, which leaves containerView
            // unset.
            containerView = (ViewStubs.inflate(
                R.id.g85,
                it,
                R.id.g86
            ) as DisclaimerOnboardingLayout?)?.apply {
                // Each click passes its index and query, plus the captured params, ability and
                // context, to reportClick.
                clickConfig = { index, query ->
                    processor.reportClick(
                        params,
                        ability = ability,
                        context = context,
                        index = index,
                        query = query
                    )
                }
                // Show events pass only type and query; ability and context are not forwarded to
                // reportShow.
                showConfig = { type, query ->
                    processor.reportShow(
                        params,
                        type = type,
                        query = query
                    )
                }
            }
        }
    } else if (TakoBotConfig.get().type == 3 && TakoSettings.isEnabled("tikbot_bot_onboarding_resource")) {
        // Type 3 mirrors the type 2 branch but uses a different stub, inflated id and layout
        // class.
        activity?.let {
            containerView = (ViewStubs.inflate(
                R.id.g87,
                it,
                R.id.g88
            ) as DisclaimerOnboardingAltLayout?)?.apply {
                clickConfig = { index, query ->
                    processor.reportClick(
                        params,
                        ability = ability,
                        context = context,
                        index = index,
                        query = query
                    )
                }
                showConfig = { type, query ->
                    processor.reportShow(
                        params,
                        type = type,
                        query = query
                    )
                }
            }
        }
    } else {
        // Taken for any other bot type, and also for types 2 and 3 whenever the
        // onboarding-resource setting is off.
        activity?.let {
            containerView = (ViewStubs.inflate(R.id.g89, it, R.id.g8_) as DisclaimerDefaultLayout?)?.apply {
                clickConfig = { index, query ->
                    processor.reportClick(
                        params,
                        ability = ability,
                        context = context,
                        index = index,
                        query = query
                    )
                }
                showConfig = { type, query ->
                    processor.reportShow(
                        params,
                        type = type,
                        query = query
                    )
                }
            }
        }
    }

    ability.refreshPanel()
    ability.reportEvent(1, 1, "", "")
    TakoReporter.reportDisclaimerShow(TakoReporter, params.commonParams)
    ViewVisibility.show(containerView)
    ability.setTopOffset(R.attr.a0_)
    processor.disclaimerShown = true
    ability.runOnReady {
        // Runs whenever the ability executes the ready block; disclaimerShown is already true by
        // then.
        processor.setupInput(params)
    }
}
