/*
 * ViewModelProvider factory that can build only OnestepCheckoutViewModel. The overloads taking
 * extras forward to ViewModelFactoryDefaults along with this factory.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutViewModel;

public final class OnestepCheckoutViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(KotlinClassRef modelClass, ViewModelExtras extras) {
        return ViewModelFactoryDefaults.createFromKotlinClass(this, modelClass, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts the checkout view model class itself or any supertype of it,
        // such as ViewModel. Every other class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(OnestepCheckoutViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new OnestepCheckoutViewModel();
    }

    @Override
    public final ViewModel create(Class modelClass, ViewModelExtras extras) {
        return ViewModelFactoryDefaults.createFromClass(this, modelClass, extras);
    }
}
