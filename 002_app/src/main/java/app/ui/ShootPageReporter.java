/*
 * Deferred play-time report. It captures an index, asset, category, play time and owning list
 * action. When invoked with a ShortVideoContext, it sends them to
 * PlayEventReporter.reportShootPage under the event name "mv_shoot_page".
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShootPageReporter extends LambdaBase implements Function1 {
    public final int index;
    public final MixAsset asset;
    public final TemplateCategoryData category;
    public final long playTime;
    /**
     * The owner is kept whole rather than its listener, so playListener is read only when the
     * report runs.
     */
    public final TemplateListViewAction owner;

    public ShootPageReporter(int index, MixAsset asset, TemplateCategoryData category, long playTime, TemplateListViewAction owner) {
        super(1);
        this.index = index;
        this.asset = asset;
        this.category = category;
        this.playTime = playTime;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        ShortVideoContext shortVideoContext = (ShortVideoContext) obj;
        // The feature flag and the owner's playListener are read at invocation, so they reflect
        // the state when the context is supplied, not when the reporter was built.
        PlayEventReporter.INSTANCE.reportShootPage(shortVideoContext, "mv_shoot_page", this.index, this.asset, this.category, this.playTime, MvTemplateFlags.isEnabled(), this.owner.playListener);
        return Unit.INSTANCE;
    }
}
