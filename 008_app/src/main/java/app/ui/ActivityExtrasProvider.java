/*
 * Resolves the CreationExtras used to create an activity-scoped ViewModel from a fragment. An
 * optional caller producer comes first, then the host activity's defaults.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ActivityExtrasProvider extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public ActivityExtrasProvider(Function0 function, Fragment fragment) {
        super(0);
        this.extrasProducer = function;
        this.fragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras extras;
        // The first non-null result from the producer is returned. A missing producer or a null
        // result falls back to the host's defaults.
        if (this.extrasProducer != null
                && (extras = (CreationExtras) this.extrasProducer.invoke()) != null) {
            return extras;
        }
        // This fallback needs the fragment attached, because requireActivity throws otherwise, and
        // it needs the host to be a ComponentActivity for the cast.
        return ((ComponentActivity) this.fragment.requireActivity()).getDefaultViewModelCreationExtras();
    }
}
