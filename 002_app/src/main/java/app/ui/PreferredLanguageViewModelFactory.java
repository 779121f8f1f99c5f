/*
 * Builds a PreferredLanguageSettingPageViewModel from values captured at construction, passing the
 * callback, languages, display strings, selected codes and save listener to it in that order.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;
import com.ss.android.ugc.trill.setting.PreferredLanguageSettingPageViewModel;

public final class PreferredLanguageViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    
    public final ContentLanguage[] languages;
    public final String[] languageDisplayed;
    public final String[] selectedCodes;
    public final LanguageSaveListener saveListener;

    
    /**
     * Stores each argument as given without checks, so a null array or listener reaches the view
     * model unchanged.
     */
    public PreferredLanguageViewModelFactory(
            LanguageRequestListener callback,
            ContentLanguage[] languages,
            String[] languageDisplayed,
            String[] selectedCodes,
            LanguageSaveListener saveListener
    ) {
        this.callback = callback;
        this.languages = languages;
        this.languageDisplayed = languageDisplayed;
        this.selectedCodes = selectedCodes;
        this.saveListener = saveListener;
    }

    /**
     * The cls argument is never read; each call constructs a new settings view model from the same
     * stored field values.
     */
    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        return (T) new PreferredLanguageSettingPageViewModel(
                (LanguageRequestListener) callback,
                languages,
                (String[]) languageDisplayed,
                (String[]) selectedCodes,
                saveListener
        );
    }

    public final LanguageRequestListener callback;

    
    
}
