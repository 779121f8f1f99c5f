package app.ui;

import com.ss.android.ugc.trill.setting.PreferredLanguageSettingPageViewModel;

/**
 * Request listener that clears the view model's loading flag and forwards
 * the result of language requests to the settings host.
 */
public final class ViewModelRequestListener implements LanguageRequestListener {

    public ViewModelRequestListener(PreferredLanguageSettingPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(String[] languageDisplayed) {
        // postValue lets this run off the main thread. Loading is cleared before the host hears
        // the result.
        viewModel.isLoading.postValue(Boolean.FALSE);
        viewModel.settingsHost.onSuccess(languageDisplayed);
    }

    @Override
    public final void onError(Throwable it) {
        // The error path clears the flag too, so a failure never leaves loading set.
        viewModel.isLoading.postValue(Boolean.FALSE);
        viewModel.settingsHost.onError(it);
    }

    public final PreferredLanguageSettingPageViewModel viewModel;
}
