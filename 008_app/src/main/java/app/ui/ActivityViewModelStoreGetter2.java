/*
 * Returns the host activity's ViewModelStore, so view models looked up through it are scoped to
 * the activity and not to the fragment.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreGetter2 extends LambdaBase implements Function0<ViewModelStore> {
	public final Fragment fragment;

	public ActivityViewModelStoreGetter2(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public Object invoke() {
		// requireActivity throws if the fragment is not attached to an activity.
		return ((ComponentActivity) fragment.requireActivity()).getViewModelStore();
	}
}
