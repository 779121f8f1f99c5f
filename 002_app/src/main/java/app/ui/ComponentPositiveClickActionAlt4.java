/*
 * Positive click callback with the same effect as the other positive variants. The View it is
 * invoked with is passed to the assem's setComponentClickStatusExperimental with
 * ClickStatus.POSITIVE.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentPositiveClickActionAlt4 extends LambdaBase implements Function1 {
    public final FeedCommonBannerAssem assem;

    public ComponentPositiveClickActionAlt4(FeedCommonBannerAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object input) {
        // Only View or null arguments get past this cast; anything else raises ClassCastException.
        View view = (View) input;
        assem.setComponentClickStatusExperimental(view, ClickStatus.POSITIVE);
        return Unit.INSTANCE;
    }
}
