/*
 * Builds the restricted-mode mask shown over a classified feed item as a TUC component.
 * getModelSupplier picks one of two paths based on TucPlatformSwitch. When the switch is on, it
 * assembles a TUCMaskData from the item's contentClassificationMaskInfo, falling back to string
 * resources, and wraps it in a TucMaskMapper whose button clicks go to a MaskClickListener. When
 * it is off, it returns ContentClassificationMaskState. isFromHomepageHot decides whether an extra
 * tip is added, and loadImage reports the same click event name that the built buttons log.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.tuc.MaskExtraTipData
import com.ss.android.ugc.aweme.feed.model.tuc.TUCMaskData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.tuc.model.TUCActionData
import com.ss.android.ugc.tiktok.tuc.model.TUCBackgroundData
import com.ss.android.ugc.tiktok.tuc.model.TUCButtonData
import com.ss.android.ugc.tiktok.tuc.model.TUCEventData
import com.ss.android.ugc.tiktok.tuc.model.TUCIconData
import com.ss.android.ugc.tiktok.tuc.model.TUCLinkTextData
import com.ss.android.ugc.tiktok.tuc.model.TUCProcessData
import com.ss.android.ugc.tiktok.tuc.platform.handler.SchemaModel

class ContentClassificationMask(
    val activity: Activity,
    val maskListener: Aweme,
    val classificationBlock: LabeledRange?,
    val maskData: Function1<Aweme, Unit>
) : TucComponent<MaskModel> {
    /**
     * Created once per mask and returned by getCallback, so every platform callback reaches this
     * one logger instance.
     */
    val eventLogger = MaskEventLogger(this)

    /**
     * A missing aid or block text becomes an empty string, so the log data never holds null
     * values.
     */
    override fun getScenarioInfo(): ScenarioInfo = ScenarioInfo(
        tabId = "mask",
        type = "restricted_mode",
        extraLogData = MapUtils.mapOf(
            Pair("item_id", maskListener.aid ?: ""),
            Pair("enter_from", classificationBlock?.text ?: "")
        )
    )

    override fun getBinderClass(): Class<out ViewBinder<MaskModel>> = MaskViewHolder::class.java

    override fun getCallback(): TucCallback = eventLogger

    override fun getModelSupplier(): ModelSupplier<MaskModel> {
        // The switch is checked on each call, so each model build follows whichever path is
        // current at that moment.
        if (TucPlatformSwitch.isEnabled()) {

            val clickListener = MaskClickListener(this)
            val context = activity
            val str = classificationBlock?.text ?: ""
            val fromHomepageHot = isFromHomepageHot

            val maskInfo = maskListener.contentClassificationMaskInfo
            val policyModule = maskInfo?.policyModule
            // True only when the policy module exists and its button text is non-empty; a null
            // anywhere in the chain gives false.
            val hasPolicyBtn = policyModule?.btnText?.isNotEmpty() == true

            val serviceObj = ServiceManager.get().getService(IAccountUserService::class.java)
            // Login state is read while the model is built, so the buttons reflect the state at
            // that moment.
            val isLoggedOut = !serviceObj.isLogin()

            val hasBirthdayBtn = maskInfo?.birthdayEditModule?.btnText?.isNotEmpty() == true

            // At most one button is added to this list, and login takes precedence: a logged-out
            // user whose mask info has a birthday module gets only the login button.
            val buttons = mutableListOf<TUCButtonData>()

            if (isLoggedOut) {
                val loginText = context.getString(2131848038)

                // Scenario "1" marks the login click and the birthday branch uses "4"; both log
                // under the event name click_button_on_cc_mask.
                val map1 = MapUtils.mutableMapOf(
                    Pair("button_clicked", "log_in"),
                    Pair("item_id", maskListener.aid),
                    Pair("scenario", "1"),
                    Pair("aweme_type", maskListener.awemeType.toString())
                )

                val eventData1 = TUCEventData(
                    null,
                    "click_button_on_cc_mask",
                    map1,
                    LinkedHashMap<String, String>()
                )

                // The process data logs eventData1 first and then runs the "rm_sign_up" action;
                // "constSecondary" is the style token shared with the birthday button.
                val btnPlatformData1 = TUCButtonData(
                    loginText,
                    "content_classification_login",
                    "constSecondary",
                    TUCProcessData(
                        eventData1,
                        listOf(TUCActionData("rm_sign_up", null))
                    ),
                    false
                )
                buttons.add(btnPlatformData1)
            } else if (hasBirthdayBtn) {
                // hasBirthdayBtn already guarantees non-empty text here, so the empty-string
                // fallback is not reached in this branch.
                val birthdayText = maskInfo?.birthdayEditModule?.btnText ?: ""

                val map2 = MapUtils.mutableMapOf(
                    Pair("button_clicked", "update_bd"),
                    Pair("item_id", maskListener.aid),
                    Pair("scenario", "4"),
                    Pair("aweme_type", maskListener.awemeType.toString())
                )

                val eventData2 = TUCEventData(
                    null,
                    "click_button_on_cc_mask",
                    map2,
                    LinkedHashMap<String, String>()
                )

                val btnPlatformData2 = TUCButtonData(
                    birthdayText,
                    "content_classification_edit_age",
                    "constSecondary",
                    TUCProcessData(
                        eventData2,
                        listOf(TUCActionData("rm_update_bd", null))
                    ),
                    false
                )
                buttons.add(btnPlatformData2)
            }

            val iconPlatformData = TUCIconData(3, null, null, "icon_large_protection", "ConstTextInverse5")

            val actualTitle = maskInfo?.title ?: ""
            // An empty or missing server title falls back to a string resource; the content text
            // below follows the same rule.
            val titleText = if (actualTitle.isEmpty()) {
                context.getString(2131828761)
            } else {
                actualTitle
            }
            val titlePlatformData = TUCLinkTextData(titleText, null)

            val actualContent = maskInfo?.content ?: ""
            val contentText = if (actualContent.isEmpty()) {
                context.getString(2131828762)
            } else {
                actualContent
            }
            val contentPlatformData = TUCLinkTextData(contentText, null)

            // The policy URL is wrapped in a "//webview" SchemaModel with the nav and status bars
            // hidden, serialized to JSON, and carried as a "navigation" action payload. Unlike the
            // login and birthday buttons, this button has no event data and no style token.
            val policyBtnPlatformData = if (hasPolicyBtn) {
                val policyBtnName = maskInfo?.policyModule?.btnText

                // hasPolicyBtn checks only the button text, so the url can still be an empty
                // string here.
                val schemaParams = MapUtils.mutableMapOf(
                    Pair("url", maskListener.contentClassificationMaskInfo?.policyModule?.url ?: ""),
                    Pair("hide_nav_bar", "1"),
                    Pair("hide_status_bar", "1")
                )

                val schemaModel = SchemaModel("//webview", schemaParams)

                val schemaStr = JsonParser.serialize(schemaModel)

                val actionData = TUCActionData("navigation", schemaStr)

                TUCButtonData(
                    policyBtnName,
                    "content_classification_policy_link",
                    null,
                    TUCProcessData(null, listOf(actionData)),
                    false
                )
            } else {
                null
            }

            val bgPlatformData = TUCBackgroundData(2, null, "BGCreation")

            // The extra tip is built only when isFromHomepageHot holds; otherwise the mask gets
            // null.
            val extraTipPlatformData = if (fromHomepageHot) {
                val tipText = context.getString(2131828760)
                val tipIconData = TUCIconData(3, null, null, "icon_chevron_up_double_fill", "ConstTextInverse4")

                MaskExtraTipData(tipIconData, tipText)
            } else {
                null
            }

            // Constructor arguments, in order: null first, then icon, title, content, policy
            // button (nullable), the button list (possibly empty), background, and extra tip
            // (nullable).
            val maskDataObj = TUCMaskData(
                null,
                iconPlatformData,
                titlePlatformData,
                contentPlatformData,
                policyBtnPlatformData,
                buttons,
                bgPlatformData,
                extraTipPlatformData
            )

            val finalMapper = TucMaskMapper(
                context = context,
                enterFrom = str,
                dataModel = maskDataObj
            )

            // The click listener is attached to the mapper's viewConfig after construction rather
            // than passed in.
            finalMapper.viewConfig.buttonClickListener = clickListener

            return finalMapper
        } else {
            return ContentClassificationMaskState(this)
        }
    }

    // True on the "homepage_hot" feed when start == 0 and end == 1
    val isFromHomepageHot: Boolean
        get() {
            val rangeBlock = classificationBlock

            // Examples: text "homepage_hot" with start 0 and end 1 gives true; the same text with
            // end 2 gives false; a null block gives false.
            return rangeBlock != null && rangeBlock.text == "homepage_hot" && rangeBlock.start == 0 && rangeBlock.end == 1
        }

    /**
     * The model is cast to MaskModel, so passing any other TucUiModel type throws
     * ClassCastException.
     */
    override fun createBinder(component: TucComponent<MaskModel>, model: TucUiModel): ViewBinder<MaskModel> =
        MaskViewHolder(activity, model as MaskModel, this)

    /**
     * Logs click_button_on_cc_mask with the caller's scenario and button tag, adding enter_from,
     * which the built buttons' events lack. For example, loadImage(4, "update_bd") sends scenario
     * "4".
     */
    fun loadImage(scenario: Int, buttonTag: String) {
        EventTracker.onEvent(
            "click_button_on_cc_mask",
            MapUtils.mapOf(
                Pair("button_clicked", buttonTag),
                Pair("enter_from", classificationBlock?.text ?: ""),
                Pair("item_id", maskListener.aid),
                Pair("scenario", scenario.toString()),
                Pair("aweme_type", maskListener.awemeType.toString())
            )
        )
    }
}
