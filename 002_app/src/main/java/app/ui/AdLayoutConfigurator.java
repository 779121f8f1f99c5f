/*
 * Fills a ViewConfig from the ad service: invoke casts its argument to ViewConfig, sets its layout
 * from getAdLayout and its root view id to view_rootview, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.component.IAdComponentService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class AdLayoutConfigurator extends LambdaBase implements Function1 {
    public final IAdComponentService adService;

    public AdLayoutConfigurator(final IAdComponentService adService) {
        super(1);
        this.adService = adService;
    }

    @Override
    public final Object invoke(Object a1) {
        final ViewConfig config = (ViewConfig) a1;
        config.layout = adService.getAdLayout();
        config.rootViewId = R.id.view_rootview;
        return Unit.INSTANCE;
    }
}
