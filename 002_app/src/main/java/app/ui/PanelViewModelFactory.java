/*
 * ViewModel factory that builds AiThemePanelViewModel instances around the one card repository it
 * was given.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.viewmodel.AiThemePanelViewModel;

public final class PanelViewModelFactory implements ViewModelProvider.Factory {
    public final AiThemeCardRepository repository;

    public PanelViewModelFactory(AiThemeCardRepository aiThemeCardRepository) {
        this.repository = aiThemeCardRepository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts AiThemePanelViewModel or any of its supertypes, so asking for
        // ViewModel itself also yields a panel view model. Any other class throws
        // IllegalArgumentException naming that class.
        if (cls.isAssignableFrom(AiThemePanelViewModel.class)) {
            return cls.cast(new AiThemePanelViewModel(this.repository));
        }
        throw new IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.obtain().append("Unknown ViewModel class: ").append(cls.getName())));
    }
}
