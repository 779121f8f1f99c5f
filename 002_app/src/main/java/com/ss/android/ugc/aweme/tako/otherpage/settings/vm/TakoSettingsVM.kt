/*
 * Builds the list of setting rows for a settings screen and keeps it as the state of an
 * AssemViewModel. buildItems picks one of three layouts. When ConsentFeatureGate is on, it builds
 * titled sections through buildGroup. Otherwise, if the settings map holds key "2", it builds
 * primary rows, a two-row "2"/"-5" block, an optional "-4" row and the bottom rows. In the
 * remaining case it builds only primary plus bottom rows. Companion helpers map each key to an
 * icon and summary, decide whether the "-4" option shows, and convert the settings map to and from
 * JSON.
 */
package com.ss.android.ugc.aweme.tako.otherpage.settings.vm

import app.ui.ActivityFlag
import app.ui.BotOnBoardingHandler
import app.ui.ConsentFeatureGate
import app.ui.DisclaimerFeatureGate
import app.ui.JsonParser3
import app.ui.LandingFlag
import app.ui.ListIndexer
import app.ui.MapTypeToken2
import app.ui.PrivacyFlag
import app.ui.SettingItem3
import app.ui.SettingsState2
import app.ui.ShareGate
import app.ui.StringResolver13

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS98S1000000_33_I1

import online.lihon.tiktok.R

class TakoSettingsVM : AssemViewModel<SettingsState2>() {

    /**
     * Starts from an empty map, so in the non-consent layouts every primary key except "-7" is
     * skipped until real settings arrive.
     */
    override fun defaultState(): SettingsState2 {
        return SettingsState2(items = buildItems(emptyMap()))
    }

    companion object {
        @JvmStatic
        fun getIconRes(settingKey: String): Int {
            // Keys not listed here, such as "-2", "-1000" or any group key, fall back to the
            // info-circle icon.
            return when (settingKey) {
                "1" -> R.raw.icon_bubble_ellipsis_right_fill
                "-7", "2" -> R.raw.icon_light_bulb_fill
                "10001" -> R.raw.icon_bell_fill
                "-1" -> R.raw.icon_pen_on_doc_fill
                "-3" -> R.raw.icon_gear_fill
                "-4" -> R.raw.icon_phone_fill
                "-5" -> R.raw.icon_file_tick_fill
                "-6" -> R.raw.icon_text_background
                else -> R.raw.icon_info_circle_fill
            }
        }

        @JvmStatic
        fun getSummary(settingKey: String): String? {
            // Only "-6", "2" and "1" have a summary; every other key gets null.
            if (settingKey == "-6") {
                return StringResolver13.getString(2131851509)
            }
            if (settingKey == "2") {
                return StringResolver13.getString(2131851377)
            }
            return if (settingKey == "1") {
                StringResolver13.getString(2131851513)
            } else null
        }

        @JvmStatic
        fun canShowOption(currentSettings: Map<String, Boolean>): Boolean {
            // True only when ShareGate is on and the map lacks "2"; when "2" is present the
            // non-consent layout adds "-4" as its own block instead.
            return ShareGate.isEnabled() && !currentSettings.containsKey("2")
        }

        @JvmStatic
        fun parseSettings(json: String?): Map<String, Boolean> {
            // Null or empty JSON returns an empty map without calling Gson, and a null parse
            // result also becomes an empty map.
            return if (json != null && json.isNotEmpty()) {
                GsonProtectorUtils.fromJson(JsonParser3.getGson(), json, MapTypeToken2().type) as Map<String, Boolean>? ?: emptyMap()
            } else emptyMap()
        }

        @JvmStatic
        fun serializeSettings(settings: Map<String, Boolean>?): String {
            // Null and empty maps both serialize to "", which parseSettings reads back as an empty
            // map.
            if (settings == null || settings.isEmpty()) return ""
            return GsonProtectorUtils.toJson(JsonParser3.getGson(), settings) ?: ""
        }
    }

    /**
     * The first state update is queued on every call; the second, which also receives this view
     * model, only when isSelf is false, and always after the first.
     */
    fun updateState(currentSettings: Map<String, Boolean>, isSelf: Boolean) {
        setState(AwS567S0100000_33_I1(currentSettings, 295))
        if (!isSelf) {
            setState(AwS398S0200000_33_I1(this, currentSettings, 78))
        }
    }

    /**
     * Consent example with LandingFlag 1, map {"2": true} and Share/Disclaimer gates off: the
     * "-1000" row, a "-1002" header with "10001" and "1", a "-1002" header with "2" and "-5", then
     * a "-1003" header with "-1", "-2", "-3".
     */
    fun buildItems(currentSettings: Map<String, Boolean>): List<SettingItem3> {
        if (ConsentFeatureGate.isEnabled()) {
            // A row with empty title and summary under key "-1000" always leads the consent
            // layout.
            val group0 = listOf(SettingItem3("", "", "-1000"))
            val mainSettings = arrayListOf("10001")
            if (LandingFlag.setting.value.toInt() == 1) {
                mainSettings.add("1")
            }
            // Both middle groups use "-1002", so they share one header title; an empty term list
            // adds no header, because buildGroup returns nothing for it.
            val group1 = group0 + buildGroup("-1002", mainSettings, currentSettings)
            val termItems = arrayListOf<String>()
            if (currentSettings.containsKey("2")) {
                termItems.add("2")
                termItems.add("-5")
            }
            if (DisclaimerFeatureGate.isEnabled()) {
                termItems.add("-6")
            }
            val group2 = group1 + buildGroup("-1002", termItems, currentSettings)
            val bottomItems = arrayListOf<String>()
            if (ShareGate.isEnabled()) {
                bottomItems.add("-4")
            }
            // If present, "-4" comes before these three fixed bottom keys.
            bottomItems.add("-1")
            bottomItems.add("-2")
            bottomItems.add("-3")
            return group2 + buildGroup("-1003", bottomItems, currentSettings)
        }
        if (currentSettings.containsKey("2")) {
            val primaryItems = buildPrimaryItems(currentSettings)
            // The lookup result may be null, leaving the "2" row's checked value unset.
            val isChecked = ListIndexer.lookup("2", currentSettings) as Boolean?
            val title = getTitle("2")
            // The "2" row opens the block and "-5" closes it; "-5" carries no checked value or
            // action.
            val takoAndCollection = arrayListOf(
                SettingItem3(
                    title,
                    getSummary("2"),
                    "2",
                    AwS98S1000000_33_I1(title, 2),
                    getIconRes("2"),
                    isChecked,
                    isFirst = true,
                    isLast = false
                ),
                SettingItem3(
                    getTitle("-5"),
                    getSummary("-5"),
                    "-5",
                    icon = getIconRes("-5"),
                    isFirst = false,
                    isLast = true
                )
            )
            val group1 = primaryItems + takoAndCollection
            // The share row stands alone, so it is both first and last.
            val shareItem = if (ShareGate.isEnabled()) {
                arrayListOf(
                    SettingItem3(
                        getTitle("-4"),
                        getSummary("-4"),
                        "-4",
                        icon = getIconRes("-4"),
                        isFirst = true,
                        isLast = true
                    )
                )
            } else emptyList<SettingItem3>()
            val group2 = group1 + shareItem
            return group2 + buildBottomItems(currentSettings)
        }
        return buildPrimaryItems(currentSettings) + buildBottomItems(currentSettings)
    }

    // Keys without a stored value are skipped, except "-7", which reads its own flag.
    fun buildPrimaryItems(currentSettings: Map<String, Boolean>): List<SettingItem3> {
        // "10001" is always first; "1" and "-7" follow when their flags equal 1, giving at most
        // ["10001", "1", "-7"].
        val keys = arrayListOf("10001")
        if (LandingFlag.setting.value.toInt() == 1) {
            keys.add("1")
        }
        if (ActivityFlag.setting.value.toInt() == 1) {
            keys.add("-7")
        }
        val result = mutableListOf<SettingItem3>()
        keys.forEachIndexed { index, key ->
            val checked: Boolean
            if (key == "-7") {
                checked = PrivacyFlag.setting.value.toInt() == 1
            } else {
                // A missing value returns from this lambda only, skipping the key while later keys
                // keep their original index for the first/last flags.
                checked = ListIndexer.lookup(key, currentSettings) as Boolean? ?: return@forEachIndexed
            }
            // While canShowOption holds, no primary row is marked last.
            result.add(
                SettingItem3(
                    getTitle(key),
                    getSummary(key),
                    key,
                    icon = getIconRes(key),
                    isChecked = checked,
                    isFirst = index == 0,
                    isLast = !canShowOption(currentSettings) && index == keys.size - 1
                )
            )
        }
        return result
    }

    fun buildBottomItems(currentSettings: Map<String, Boolean>): List<SettingItem3> {
        val bottomKeys = mutableListOf(
            "-1",
            "-2",
            "-3"
        )
        if (canShowOption(currentSettings)) {
            // With the option shown the keys become ["-4", "-1", "-2", "-3"]; otherwise they stay
            // ["-1", "-2", "-3"].
            ListProtector.add(bottomKeys, 0, "-4")
        }
        // This is the count after any insertion, so 4 or 3.
        val lastIdx = bottomKeys.size
        // With the option, "-4" at index 0 is marked last, "-1" first and "-3" last; without it,
        // "-1" is first and "-3" last.
        return bottomKeys.mapIndexed { i, key ->
            SettingItem3(
                getTitle(key),
                getSummary(key),
                key,
                icon = getIconRes(key),
                isFirst = if (canShowOption(currentSettings)) i == 1 else i == 0,
                isLast = if (canShowOption(currentSettings)) i == 0 || i == lastIdx - 1 else i == lastIdx - 1
            )
        }
    }

    // Prepends a section header item when the group key has a title.
    fun buildGroup(
        smask: String,
        tags: List<String>,
        currentSettings: Map<String, Boolean>
    ): List<SettingItem3> {
        // An empty tag list yields no rows at all, not even a header.
        if (tags.isEmpty()) {
            return emptyList()
        }

        // Any other group key gets an empty title and therefore no header row.
        val title = when (smask) {
            "-1001" -> StringResolver13.getString(2131851506)
            "-1002" -> StringResolver13.getString(2131851505)
            "-1003" -> StringResolver13.getString(2131851507)
            else -> ""
        }

        val headerItems = mutableListOf<SettingItem3>()

        if (title.isNotEmpty()) {
            // The header row carries the group key with null action, icon and checked value, and
            // is neither first nor last.
            headerItems.add(SettingItem3(title, "", smask, null, null, null, false, false))
        }

        // First and last flags count only the tag rows, not the header.
        val settingItems = tags.mapIndexed { i, tag ->
            SettingItem3(
                getTitle(tag),
                getSummary(tag),
                tag,
                if (tag == "2") AwS98S1000000_33_I1(getTitle(tag), 1) else null,
                getIconRes(tag),
                ListIndexer.lookup(tag, currentSettings) as Boolean?,
                i == 0,
                i == tags.size - 1
            )
        }

        return headerItems + settingItems
    }

    /**
     * Unlisted tags, including "-1000" and the group keys, get an empty title.
     */
    fun getTitle(tag: String): String {
        return when (tag) {
            "10001" -> StringResolver13.getString(2131836641)
            "1" -> StringResolver13.getString(2131851514)
            "-1" -> StringResolver13.getString(2131851337)
            "-2" -> StringResolver13.getString(2131851451)
            "-3" -> StringResolver13.getString(2131851562)
            "-4" -> StringResolver13.getString(2131851475)
            "2" -> StringResolver13.getString(2131851376)
            "-5" -> StringResolver13.getString(2131851375)
            "-6" -> StringResolver13.getString(2131851510)
            "-7" -> StringResolver13.getString(2131822563)
            else -> ""
        }
    }

    @JvmField
    var dataSource: BotOnBoardingHandler? = null
}
