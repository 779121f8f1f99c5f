package app.ui;

import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Forwards a call to the fragment impl, ignoring the argument. */
public final class AwemeRefreshFnB implements Function1 {
    public final AwemeListFragmentImpl impl;

    public AwemeRefreshFnB(final AwemeListFragmentImpl f) {
        this.impl = f;
    }

    @Override
    public final Object invoke(final Object it) {
        // The argument is ignored; every call triggers refresh on the same fragment impl.
        impl.refresh();
        return Unit.INSTANCE;
    }
}
