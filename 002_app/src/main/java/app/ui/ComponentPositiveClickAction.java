/*
 * Marks a banner component as clicked positively: invoke casts its argument to a View and passes
 * it, with ClickStatus.POSITIVE, to the assem's setComponentClickStatusExperimental. Nothing is
 * reported here.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentPositiveClickAction extends LambdaBase implements Function1 {
    public final FeedCommonBannerAssem assem;

    public ComponentPositiveClickAction(FeedCommonBannerAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object input) {
        // A non-View argument throws ClassCastException, while null passes the cast and reaches
        // the assem as null.
        View view = (View) input;
        assem.setComponentClickStatusExperimental(view, ClickStatus.POSITIVE);
        return Unit.INSTANCE;
    }
}
