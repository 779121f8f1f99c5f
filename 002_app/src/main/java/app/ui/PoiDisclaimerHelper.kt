/*
 * Builds, shows and logs the third-party disclaimer sheet. showDisclaimer turns the disclaimer
 * content list into sheet items with clickable highlight spans, sets one positive button based on
 * the click type, shows the sheet, and then logs a show event. The click and show events both copy
 * enter_from, enter_method and the extra JSON fields into an event map. Button clicks report
 * through trackClickPanel, and cancelling reports through DisclaimerCancelListener.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.poi.experiment.PoiThirdPartyDisclaimerSettings
import online.lihon.tiktok.R
import org.json.JSONObject

object PoiDisclaimerHelper {
    /**
     * The first getDisclaimerData call loads the settings; later calls return that same object.
     */
    private val disclaimerLazy = lazy { PoiThirdPartyDisclaimerSettings.getDisclaimerData() }

    fun getDisclaimerData(): PoiThirdPartyDisclaimerSettings.DisclaimerData = disclaimerLazy.value

    /**
     * Logs click_disclaimer_panel with groupName under button_name. extraJson is parsed as an
     * object, and each key accepted by StringUtils4.isValidKey is copied in as a string, which can
     * overwrite a fixed entry with the same key. Malformed JSON is ignored and the event is still
     * logged.
     */
    fun trackClickPanel(
        enterFrom: String,
        enterMethod: String,
        extraJson: String?,
        groupName: String?,
    ) {
        val map = LinkedHashMap<String, String>();
        ActivityUtils.putParam("enter_from", enterFrom, map);
        ActivityUtils.putParam("enter_method", enterMethod, map);
        ActivityUtils.putParam("button_name", groupName, map);
        extraJson?.let { json ->
            try {
                val jsonObject = JSONObject(json);
                jsonObject.keys().forEach { key ->
                    if (StringUtils4.isValidKey(key)) {
                        jsonObject.opt(key)?.let { map.put(key, it.toString()) }
                    }
                }
            } catch (e: Throwable) {
            }
        }
        EventTracker2.logEvent("click_disclaimer_panel", map);
    }

    fun showDisclaimer(
        context: Context,
        manager: FragmentManager,
        jumpGroupNameSetting: DisclaimerClickType,
        enterFrom: String,
        enterMethod: String,
        extraJson: String?,
        onCancelCallback: DisclaimerAction? = null,
    ) {
        // The interaction option is on only when the integer setting equals 1; it decides whether
        // the done and close controls appear.
        val interactionOpt =
            SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "poi_disclaimer_interaction_opt",
                true
            ) == 1
        val builder = ConfirmDialogBuilder();
        // useLogo is nullable, so only an explicit true adds the icon.
        if (getDisclaimerData().useLogo == true) {
            val logoKey =
                PoiThirdPartyDisclaimerSettings.getDisclaimerData().logoKey
            // The logo key is compared, but the same drawable is used either way.
            val isIconLight = logoKey == "Data_Privacy_Light"
            builder.icon = DrawableBuilder().apply {
                iconRes = R.drawable.p9
            }.build(context)
            builder.iconType = 2
        }
        getDisclaimerData().title?.let { builder.title = it }
        getDisclaimerData().subTitle?.let { builder.subTitle = it }
        val sheetItems = mutableListOf<SheetItem>()
        // With the CLAIM type the first content entry is skipped, so three entries give at most
        // two items; entries with no format string are dropped as well.
        getDisclaimerData().contentList?.forEachIndexed { index, content ->
            if (index == 0 && jumpGroupNameSetting == DisclaimerClickType.CLAIM) {
                return@forEachIndexed
            }
            val contentFormat: CharSequence? = content.contentFormat
            if (contentFormat != null) {
                val highLightWords = mutableListOf<Pair<String, String?>>()
                // Words without a name are dropped. A missing url is kept as null and opens an
                // empty string when clicked.
                content.highLightWords?.forEach { word ->
                    val wordName = word.name
                    val wordUrl = word.url
                    if (wordName != null) {
                        highLightWords += Pair(wordName, wordUrl)
                    }
                }
                // Each %s is replaced by the next highlight word as a clickable span. Example:
                // "Read %s and %s" with words A and B splits into "Read ", " and ", "" and joins
                // as "Read A and B". Extra words are ignored, and a placeholder with no word is
                // simply removed.
                val text = if (highLightWords.isEmpty()) {
                    contentFormat
                } else {
                    TextUtils.concat(*buildList<CharSequence> {
                        contentFormat.split("%s").forEachIndexed { listIndex, string ->
                            add(string)
                            highLightWords.getOrNull(listIndex)?.let { pair ->
                                add(
                                    ClickableSpanBuilder().apply {
                                        this.text = pair.first
                                        setTextColor(42)
                                        this.enableUnderline = false
                                        setFontType(5)
                                        this.clickable = true
                                        this.onClickListener = {
                                            WebPageOpener.open(context, pair.second.orEmpty())
                                        }
                                    }.build(context)
                                )
                            }
                        }
                    }.toTypedArray());
                }
                sheetItems += SheetItem(text, content.hasDot)
            }
        }
        if (sheetItems.isNotEmpty()) {
            builder.setItems(sheetItems)
        }
        // The two click types differ only in button label and tracked name; both log first and
        // then call onConfirm.
        when (jumpGroupNameSetting) {
            DisclaimerClickType.CLAIM -> {
                builder.setPositiveButton(getDisclaimerData().clickBtnWord) {
                    trackClickPanel(enterFrom, enterMethod, extraJson, "claim")
                    onCancelCallback?.onConfirm()
                }
            }
            DisclaimerClickType.IAB_SERVICE -> {
                builder.setPositiveButton(getDisclaimerData().jumpBtnWord) {
                    trackClickPanel(enterFrom, enterMethod, extraJson, "iab_service")
                    onCancelCallback?.onConfirm()
                }
            }
        }
        builder.apply {
            autoDismiss = true
        }
            .build()
            .sheet
            .apply {
                // Done and close show only when the interaction option is off; back is always
                // hidden.
                showDone = !interactionOpt
                showBack = false
                showClose = !interactionOpt
                // No callback is passed here, so cancelling only logs; onCancelCallback is reached
                // only through the positive button.
                onCancelListener = DisclaimerCancelListener(enterFrom, null, enterMethod, extraJson)
                onDismissListener = DialogInterface.OnDismissListener { }
            }
            .show(manager, "poi_third_party_disclaimer")
        // Repeats the click event's parameter building without button_name, and is logged right
        // after show is requested.
        val map = LinkedHashMap<String, String>();
        ActivityUtils.putParam("enter_from", enterFrom, map);
        ActivityUtils.putParam("enter_method", enterMethod, map);
        extraJson?.let { json -> //json解析异常处理
            try {
                val jsonObject = JSONObject(json);
                jsonObject.keys().forEach { key ->
                    if (StringUtils4.isValidKey(key)) {
                        jsonObject.opt(key)?.let { map.put(key, it.toString()) }
                    }
                }
            } catch (e: Throwable) {
            }
        }
        EventTracker2.logEvent("show_disclaimer_panel", map);
    }
}
