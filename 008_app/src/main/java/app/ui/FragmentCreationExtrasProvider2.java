/*
 * Function0 that supplies CreationExtras for view model creation. It prefers the optional
 * producer's output and falls back to the host activity's default creation extras.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * FragmentCreationExtrasProvider2 - Provides creation extras for factories.
 */
public final class FragmentCreationExtrasProvider2 extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Fragment fragment;
    public FragmentCreationExtrasProvider2(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object extras;
        // A null producer and a producer that returns null both fall through to the default. The
        // producer is invoked at most once per call.
        if (extrasProducer != null && (extras = extrasProducer.invoke()) != null) {
            return extras;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast fails when the activity is not a ComponentActivity.
        Object defaultViewModelCreationExtras = ((ComponentActivity) fragment.requireActivity()).getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }


}
