/*
 * Returns the host activity's default view-model factory on each call, so a fragment can build
 * view models with the activity's factory.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryGetter3 extends LambdaBase implements Function0<ViewModelProvider.Factory> {
	public final Fragment fragment;

	public ActivityViewModelFactoryGetter3(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public Object invoke() {
		// requireActivity throws when the fragment is not attached.
		return ((ComponentActivity) fragment.requireActivity()).getDefaultViewModelProviderFactory();
	}
}
