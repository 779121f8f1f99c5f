/*
 * Counterpart of the positive click actions. Each invoke casts its argument to a View and records
 * ClickStatus.NEGATIVE for that view on the assem.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentNegativeClickAction extends LambdaBase implements Function1 {
    public final FeedCommonBannerAssem assem;

    public ComponentNegativeClickAction(FeedCommonBannerAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object input) {
        View view = (View) input;
        // NEGATIVE is the only difference from ComponentPositiveClickAction.
        assem.setComponentClickStatusExperimental(view, ClickStatus.NEGATIVE);
        return Unit.INSTANCE;
    }
}
