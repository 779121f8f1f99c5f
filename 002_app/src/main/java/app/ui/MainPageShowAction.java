/*
 * Deferred action capturing a main-page fragment and a Bundle; each invoke call applies that
 * Bundle to the fragment through applyBundle and returns Unit.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.main.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainPageShowAction extends LambdaBase implements Function0 {
    public final MainPageFragment fragment;
    public final Bundle bundle;

    @Override
    public Object invoke() {
        fragment.applyBundle(bundle);
        return Unit.INSTANCE;
    }

    public MainPageShowAction(MainPageFragment fragment, Bundle bundle) {
        super(0);
        this.fragment = fragment;
        this.bundle = bundle;
    }
}
