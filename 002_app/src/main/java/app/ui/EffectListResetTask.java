/*
 * Callback that sets the held EffectProfileListFragment's isLoading to false, ignoring its
 * argument.
 */
package app.ui;

import com.ss.android.ugc.profile.business.effect.EffectProfileListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Task for resetting effect list
public final class EffectListResetTask extends Lambda implements Function1<Object, Unit> {
    public final EffectProfileListFragment fragment;

    public EffectListResetTask(EffectProfileListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object unit) {
        // The argument is never read, so any value, including null, leads to the same reset of the
        // loading flag.
        this.fragment.isLoading = false;
        return Unit.INSTANCE;
    }
}
