/*
 * Builds the ordered list of language options for a preferred-language settings page and exposes
 * it as LiveData, together with loading, saving and full-screen flags. The init block splits the
 * available languages into preselected and other groups, orders each group, then drops repeated
 * codes. The presenter is built last, after every LiveData field exists, and wraps this view model
 * in a callback.
 */
package com.ss.android.ugc.trill.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.LanguageOption
import app.ui.LanguageRepository
import app.ui.LanguageRequestListener
import app.ui.LanguageSaveListener
import app.ui.PreferredLanguageCallback
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage
import com.ss.android.ugc.aweme.setting.services.ISettingService

class PreferredLanguageSettingPageViewModel(
    val settingsHost: LanguageRequestListener,
    val allAvailableLanguages: Array<ContentLanguage>,
    val preSelectedLanguages: Array<String>,
    val fixedTopLanguages: Array<String>,
    val displayMode: LanguageSaveListener
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    /**
     * True for every display mode except HALF_SHEET.
     */
    val isFullScreen = MutableLiveData(displayMode != LanguageSaveListener.HALF_SHEET)
    val isSaving = MutableLiveData(false)
    val languageItems: MutableLiveData<List<LanguageOption>>

    init {
        val displayList = mutableListOf<LanguageOption>()

        // Together these two filters split the array, so each language lands in exactly one group,
        // in array order.
        val selectedLangs = allAvailableLanguages.filter { it.languageCode.orEmpty() in preSelectedLanguages }
        val otherLangs = allAvailableLanguages.filterNot { it.languageCode.orEmpty() in preSelectedLanguages }
        val currentAppLang = ServiceManager.get().getService(ISettingService::class.java).appLanguage

        // Within each group: the app language first, then the fixed top languages, then the whole group.
        listOf(selectedLangs, otherLangs).forEach { langList ->
            langList.firstOrNull { it.languageCode == currentAppLang }?.let { lang ->
                displayList += listOf(
                    LanguageOption(
                        lang.languageCode.orEmpty(),
                        lang.localName.orEmpty(),
                        lang.languageCode.orEmpty() in preSelectedLanguages
                    )
                )
            }

            // Promoted in the order of fixedTopLanguages; codes not present in this group are
            // skipped.
            fixedTopLanguages.forEach { code ->
                langList.firstOrNull { it.languageCode == code }?.let { lang ->
                    displayList += listOf(
                        LanguageOption(
                            lang.languageCode.orEmpty(),
                            lang.localName.orEmpty(),
                            lang.languageCode.orEmpty() in preSelectedLanguages
                        )
                    )
                }
            }

            // Promoted languages appear here a second time; the later filter keeps their earlier,
            // promoted position.
            displayList += langList.map { lang ->
                LanguageOption(
                    lang.languageCode.orEmpty(),
                    lang.localName.orEmpty(),
                    lang.languageCode.orEmpty() in preSelectedLanguages
                )
            }
        }

        // Keep only the first entry for each language code.
        val uniqueLanguages = HashSet<String>()
        // Example: available [de, en, es, fr], preselected [fr, en], app language en, fixed [es,
        // fr] gives en, fr, en, fr, es, de, es, which filters to en, fr, es, de.
        val finalList = displayList.filter { uniqueLanguages.add(it.code) }

        languageItems = MutableLiveData<List<LanguageOption>>(finalList)
    }

    val displayModeLive = MutableLiveData(displayMode)
    /**
     * These aliases point at the same LiveData objects, so observers of either name see the same
     * updates.
     */
    val loadingLive: MutableLiveData<Boolean> = isLoading
    val itemsLive: MutableLiveData<List<LanguageOption>> = languageItems
    val fullScreenLive: MutableLiveData<Boolean> = isFullScreen
    val savingLive: MutableLiveData<Boolean> = isSaving
    val presenter = LanguageRepository(PreferredLanguageCallback(this))

    companion object {
        @JvmStatic
        fun filterSelected(options: List<LanguageOption>?): List<LanguageOption> = options?.filter { it.isSelected } ?: emptyList()
    }
}
