/*
 * Another positive click callback, with the same behaviour as ComponentPositiveClickAction. The
 * argument, cast to a View, is passed to the assem with ClickStatus.POSITIVE.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentPositiveClickActionAlt2 extends LambdaBase implements Function1 {
    public final FeedCommonBannerAssem assem;

    public ComponentPositiveClickActionAlt2(FeedCommonBannerAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object input) {
        // The cast throws ClassCastException for any argument that is neither a View nor null.
        View view = (View) input;
        assem.setComponentClickStatusExperimental(view, ClickStatus.POSITIVE);
        return Unit.INSTANCE;
    }
}
