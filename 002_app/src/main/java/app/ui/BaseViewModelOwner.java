/*
 * Base for owners that supply default ViewModel creation. Each instance builds one
 * NewInstanceFactory and returns that same factory on every request, while the creation extras
 * come from ViewModelDefaults for this owner.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class BaseViewModelOwner
implements HasDefaultViewModelProviderFactory {

	public final ViewModelProvider.NewInstanceFactory viewModelFactory;


	public BaseViewModelOwner() {
		this.viewModelFactory = new ViewModelProvider.NewInstanceFactory();
	}

	@Override
	public final CreationExtras getDefaultViewModelCreationExtras() {
		return ViewModelDefaults.creationExtrasOf(this);
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return viewModelFactory;
	}
}
