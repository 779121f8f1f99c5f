/*
 * Picks which onboarding animation JSON to fetch from the bot config type, the app language and
 * the light or dark theme. It then hands the fetch to TakoAbTest with an
 * OnboardingAnimationCallback that plays the result.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.service.II18nService
import X._01g8

object OnboardingAnimationLoader {
    @JvmStatic
    fun isEnglish(): Boolean {
        // If the i18n service is missing, this yields false, so that case takes the non-English
        // file name.
        val service = pluggableSpi(II18nService::class.java)
        return service?.getAppLanguage() == "en"
    }

    @JvmStatic
    fun load(
        animationView: _01g8,
        isBoldLanding: Boolean,
        context: Context,
        repeatForever: Boolean,
        listener: Animator.AnimatorListener?
    ) {
        // Any type other than 1, 2 or 3 returns here, so nothing is fetched and the view is left
        // untouched.
        var filePrefix = when (TakoBotConfig.get().type) {
            1 -> "tako_onboarding_A"
            2 -> "tako_onboarding_B"
            3 -> "tako_onboarding_C"
            else -> return
        }

        if (TakoBotConfig.get().type == 3) {
            // The two branches append in different orders. English, bold and dark gives
            // tako_onboarding_C_text_en_dark.json. Non-English, bold and light gives
            // tako_onboarding_C_non-en_text_light.json.
            if (isEnglish()) {
                if (isBoldLanding) {
                    filePrefix += "_text"
                }
                filePrefix += "_en"
            } else {
                filePrefix += "_non-en"
                if (isBoldLanding) {
                    filePrefix += "_text"
                }
            }
        }

        val theme = if (DarkModeChecker.isDark(context)) "_dark" else "_light"

        val jsonFile = "$filePrefix$theme" + ".json"
        if (jsonFile.isEmpty()) return
        TakoAbTest.loadResource(
            "tikbot_bot_onboarding_resource",
            "onboarding/$jsonFile",
            OnboardingAnimationCallback(animationView, repeatForever, listener, isBoldLanding),
            false
        )
    }
}
