/*
 * Supplies EditFundraiserPageViewModel instances to the lifecycle ViewModel machinery. The
 * class-only create builds a new instance with no arguments, and the two overloads that take
 * creation extras hand off to ViewModelFactoryDefaults.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.pages.edit.EditFundraiserPageViewModel;

public final class EditFundraiserPageViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // The requested class is ignored and the cast is unchecked, so each call returns a new
        // EditFundraiserPageViewModel.
        return (T) new EditFundraiserPageViewModel();
    }

    @Override
    public ViewModel create(AssemClass assemClass,
                            CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromAssemClass(this, assemClass, creationExtras);
    }

    @Override
    public ViewModel create(
            Class cls,
            CreationExtras creationExtras) {
        return ViewModelFactoryDefaults.createFromClass(this, cls, creationExtras);
    }
}
