/*
 * Supplies the CreationExtras for a ViewModel that a fragment scopes to its host activity. A
 * caller's producer is tried first, and the activity's default extras are the fallback.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ActivityExtrasHolder extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public ActivityExtrasHolder(Function0 function, Fragment fragment) {
        super(0);
        this.extrasProducer = function;
        this.fragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras extras;
        // The producer may be null. If it is null, or it returns null, control falls through to
        // the activity's defaults.
        if (this.extrasProducer != null
                && (extras = (CreationExtras) this.extrasProducer.invoke()) != null) {
            return extras;
        }
        // requireActivity throws while the fragment is unattached, and the cast expects the host
        // to be a ComponentActivity.
        return ((ComponentActivity) this.fragment.requireActivity()).getDefaultViewModelCreationExtras();
    }
}
