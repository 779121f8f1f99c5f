/*
 * Holds the built-in disclaimer for the flow in which the user agrees to the terms before
 * continuing, including the example line and the labels for the agree and skip buttons. Brace
 * tokens in the text name entries in the placeholders map, each giving a display title and an
 * optional link.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.PlaceholderInfoModel
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.TakoDisclaimerWithTosConfigModel

private object TakoDisclaimerWithTosConfigs {
    /**
     * s_query, used by conExample, is the only placeholder with a null link.
     */
    val config = TakoDisclaimerWithTosConfigModel(
        conTitleTypewriter = "Acme Tako is an AI chatbot",
        conTitle = "Acme Tako is an AI chatbot",
        conDisclaimer = "Acme Tako is an experimental AI chatbot and mistakes are possible, so check its responses. Responses are not intended to be relied upon as professional advice, so we recommend that you consult experts for sensitive or important topics such as legal, medical, financial, or insurance-related matters. Avoid sharing confidential or personal information. You remain responsible for your content.Your interactions, personal information and content may be shared with third-party service providers to generate Acme Tako's responses. {s_LearnMore}.",
        conTos = "By continuing, you agree to our {s_TikTokTakoTermsOfService} and acknowledge that you have read our {s_PrivacyPolicy}.",
        conExample = "Agree and say {s_query}",
        conButton = "Agree and continue",
        conSkipButton = "Not now",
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
            ),
            "s_query" to PlaceholderInfoModel(
                title = "hi \ud83d\udc4b",
                link = null
            )
        )
    )

    /**
     * This lazy value does no settings lookup; it always returns the built-in config.
     */
    val configLazy = LazyFactory.create { config }
}
