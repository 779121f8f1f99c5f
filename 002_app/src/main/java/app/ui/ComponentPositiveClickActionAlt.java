/*
 * Behaves the same as ComponentPositiveClickAction. Each invoke hands the argument, cast to a
 * View, to the assem with ClickStatus.POSITIVE and returns Unit.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentPositiveClickActionAlt extends LambdaBase implements Function1 {
    public final FeedCommonBannerAssem assem;

    public ComponentPositiveClickActionAlt(FeedCommonBannerAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object input) {
        // The argument must be a View or null, or the cast fails with ClassCastException.
        View view = (View) input;
        assem.setComponentClickStatusExperimental(view, ClickStatus.POSITIVE);
        return Unit.INSTANCE;
    }
}
