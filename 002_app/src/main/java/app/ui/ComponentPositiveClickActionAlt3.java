/*
 * Positive click callback, identical in effect to ComponentPositiveClickAction. It records
 * ClickStatus.POSITIVE on the assem for the View it is invoked with.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentPositiveClickActionAlt3 extends LambdaBase implements Function1 {
    public final FeedCommonBannerAssem assem;

    public ComponentPositiveClickActionAlt3(FeedCommonBannerAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object input) {
        // A null argument survives the cast and is forwarded as null, while other non-View types
        // throw.
        View view = (View) input;
        assem.setComponentClickStatusExperimental(view, ClickStatus.POSITIVE);
        return Unit.INSTANCE;
    }
}
