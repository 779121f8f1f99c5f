/*
 * Wraps the owner's activity in a ContextThemeWrapper using style R.style.xn; every invoke returns
 * a fresh wrapper.
 */
package app.ui;

import android.view.ContextThemeWrapper;

import kotlin.jvm.functions.Function0;

public final class CompactThemeFactory extends LambdaBase implements Function0 {
    public CompactThemeFactory(TabletBottomBarHost owner) {
        super(0);
        this.owner = owner;
    }

    public final TabletBottomBarHost owner;

    public final Object invoke() {
        return new ContextThemeWrapper(this.owner.activity, R.style.xn);
    }
}
