/*
 * Supplies the disclaimer shown without a terms-of-service agreement step, plus two lazily loaded
 * variants read from remote settings. config is the built-in default, whose brace tokens in the
 * disclaimer and terms text name entries in the placeholders map, each with a display title and
 * link. configLazy and configFallbackLazy each fetch a settings model under their own key and pass
 * config as the default.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.PlaceholderInfoModel
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.TakoDisclaimerWithTosConfigModel

private object TakoDisclaimerNoTosConfigs {
    /**
     * The suggestion list is empty, and no example, button or skip-button text is set here.
     */
    val config = TakoDisclaimerWithTosConfigModel(
        conTitleTypewriter = "Your assistant on Acme",
        conTitle = "Your assistant on Acme",
        conDisclaimer = "Tako is an AI chatbot. Mistakes are possible and responses shouldn\u0027t be relied upon as professional advice. You are responsible for the content you input and generate with Tako. Acme Tako may use service providers in accordance with our privacy policy. {s_LearnMore}",
        conTos = "Your use of Acme Tako is subject to {s_TikTokTakoTermsOfService} and our {s_PrivacyPolicy}.",
        conSuggestions = listOf(),
        placeholders = mapOf(
            "s_LearnMore" to PlaceholderInfoModel(
                title = "Learn more",
                link = "https://inapp.acme.example/web-inapp/search-web-inapp/tako-help-page/index.html?should_full_screen=0&disable_ttnet_proxy=0&use_spark=1&use_forest=1&hide_nav_bar=1&bot_name=Acme%20Tako"
            ),
            "s_TikTokTakoTermsOfService" to PlaceholderInfoModel(
                title = "Acme Tako Terms of Service",
                link = "https://inapp.acme.example/web-inapp/search-web-inapp/tako-help-page/index.html?should_full_screen=0&disable_ttnet_proxy=0&use_spark=1&use_forest=1&hide_nav_bar=1&bot_name=Acme%20Tako&type=tos"
            ),
            "s_PrivacyPolicy" to PlaceholderInfoModel(
                title = "Privacy Policy",
                link = "https://www.acme.example/legal/privacy-policy"
            )
        )
    )

    /**
     * If the settings lookup throws or returns null, the built-in config is used instead, so this
     * value is never null.
     */
    val configLazy = LazyFactory.create {
        runCatching {
            SettingsManager.instance().getSettingsModel(
                "disclaimer_without_tos_config",
                TakoDisclaimerWithTosConfigModel::class.java,
                config
            )
        }.getOrNull() ?: config
    }

    /**
     * Does the same lookup under a separate fallback key, with the same handling of exceptions and
     * null.
     */
    val configFallbackLazy = LazyFactory.create {
        runCatching {
            SettingsManager.instance().getSettingsModel(
                "disclaimer_without_tos_config_fallback",
                TakoDisclaimerWithTosConfigModel::class.java,
                config
            )
        }.getOrNull() ?: config
    }
}
