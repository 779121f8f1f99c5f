/*
 * Supplies disclaimer display settings, read from the settings store under the key
 * "product_3rd_disclaimer", with a built-in fallback when nothing is returned. DisclaimerData
 * holds the title, button words, logo options and an ordered list of Content paragraphs. Each
 * paragraph can carry HighLightWord entries that pair a shown name with a URL. The default text
 * comes from string resources, and the default link ends with the current language code from the
 * translation service.
 */
package com.ss.android.ugc.aweme.poi.experiment

import app.ui.JsonKey
import app.ui.ResourceStrings
import app.ui.SettingsManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import java.util.Collections

object PoiThirdPartyDisclaimerSettings {
    /**
     * Built once, when the object is first initialised. Its resource strings and
     * language-dependent URL are fixed at that moment and are not refreshed later.
     */
    @JvmField
    val defaultData = DisclaimerData()

    @JvmStatic
    fun getDisclaimerData(): DisclaimerData {
        // The nullable cast followed by the elvis operator means a null result from the settings
        // lookup also falls back to defaultData, so callers never receive null.
        return (SettingsManager.getInstance().getValue(
            DisclaimerData::class.java,
            defaultData,
            "product_3rd_disclaimer",
            false
        ) as DisclaimerData?) ?: defaultData
    }

    /**
     * Default arguments are evaluated on each construction, so each instance built with defaults
     * calls ResourceStrings and the translation service again. The default content list has five
     * paragraphs, all dotted, and only the fifth carries a highlighted link.
     */
    class DisclaimerData(
        @field:JsonKey("life_disclaimer_show_time")
        val lifeShowTime: Int? = 0,
        @field:JsonKey("use_logo")
        val useLogo: Boolean? = true,
        @field:JsonKey("logo_key")
        val logoKey: String? = null,
        @field:JsonKey("title")
        val title: String? = ResourceStrings.getString(2131836507),
        @field:JsonKey("sub_title")
        val subTitle: String? = null,
        @field:JsonKey("button_word_click")
        val clickBtnWord: String? = ResourceStrings.getString(2131836499),
        @field:JsonKey("button_word_jump")
        val jumpBtnWord: String? = ResourceStrings.getString(2131836500),
        @field:JsonKey("content_list")
        val contentList: List<Content>? = arrayListOf(
            Content(ResourceStrings.getString(2131836501), true, null),
            Content(
                ResourceStrings.getString(2131836502),
                true,
                null
            ),
            Content(
                ResourceStrings.getString(2131836503),
                true,
                null
            ),
            Content(
                ResourceStrings.getString(2131836504),
                true,
                null
            ),
            Content(
                ResourceStrings.getString(2131836505),
                true,
                Collections.singletonList(
                    HighLightWord(
                        name = ResourceStrings.getString(2131836506),
                        url = "https://www.tiktok.com/privacy/overview/${
                            ServiceManager.get().getService(ITranslationService::class.java)
                                .getCurrentLanguage()
                        }"
                    )
                )
            )
        )
    )

    /**
     * hasDot is the only non-nullable field and defaults to false. A null highLightWords means the
     * paragraph has no links.
     */
    class Content(
        @field:JsonKey("content_format")
        val contentFormat: String? = null,
        @field:JsonKey("has_dot")
        val hasDot: Boolean = false,
        @field:JsonKey("high_light_words")
        val highLightWords: List<HighLightWord>? = null
    )

    class HighLightWord(
        @field:JsonKey("name")
        val name: String? = null,
        @field:JsonKey("url")
        val url: String? = null
    )
}
