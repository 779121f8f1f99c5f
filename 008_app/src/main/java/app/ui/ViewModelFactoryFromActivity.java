/*
 * Returns the default view-model factory of the fragment's activity, failing with an exception if
 * the fragment is not attached or the host is not a ComponentActivity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryFromActivity extends LambdaBase implements Function0 {

    public final Fragment fragment;

    public ViewModelFactoryFromActivity(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getDefaultViewModelProviderFactory();
    }
}
