/*
 * Coroutine body run on the home tab fragment's resume that posts one enter_homepage_series event.
 * invokeSuspend brackets its work with TraceLogger begin and end calls and first rethrows a failed
 * result. It then fills the event with fixed open_app entry values, the tab location, the child
 * fragment's page info and the current feed item, and posts it. create builds a fresh instance
 * bound to the same fragment, and invoke runs that instance at once with Unit.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.series.feed.ISeriesFeedService;
import com.ss.android.ugc.aweme.series.feed.tab.SeriesHomeTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.ss.android.ugc.aweme.series.feed.tab.SeriesHomeTabFragment$onResume$1", f = "SeriesHomeTabFragment.kt", l = {}, m = "invokeSuspend")
public final class SeriesHomeResumeCoroutine extends _03X7 implements Function2 {
    public final SeriesHomeTabFragment fragment;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesHomeTabFragment@e10.onResume$1");
        _03Y4.LJFF();
        // A failure passed in as the resume value is rethrown here, before any event is built.
        ResultUtils.throwOnFailure(obj);
        MobEventBuilder builder = new MobEventBuilder("enter_homepage_series");
        builder.enterFrom = "open_app";
        builder.enterMethod = "open_app";
        ISeriesFeedService service = SeriesFeedServiceHolder.get();
        SeriesTabConfig tabConfig;
        String location;
        // A null service, tab config or location gives an empty string, so series_tab_location is
        // always set.
        if (service == null || (tabConfig = service.getTabConfig()) == null || (location = tabConfig.getTabLocation()) == null) {
            location = "";
        }
        builder.addParam("series_tab_location", location);
        AbsFragment childFragment = this.fragment.childFragment;
        // Page info is added only when the child fragment implements PageInfoProvider; otherwise
        // that field is left unset.
        if (childFragment instanceof PageInfoProvider) {
            builder.pageInfo = ((PageInfoProvider) childFragment).getPageInfo();
        }
        BaseListFragmentPanel panel = this.fragment.feedViewHolder;
        // The current item is attached only when both the panel and its current aweme exist.
        if (panel != null) {
            Aweme aweme = panel.getCurrentAweme();
            if (aweme != null) {
                builder.setAweme(aweme);
            }
        }
        builder.post();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeriesHomeTabFragment@e10.onResume$1");
        return unit;
    }

    public SeriesHomeResumeCoroutine(SeriesHomeTabFragment seriesHomeTabFragment, _03X3<? super SeriesHomeResumeCoroutine> continuation) {
        super(2, (_03X3) continuation);
        this.fragment = seriesHomeTabFragment;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // Each call builds a new instance over the same fragment. invoke relies on this and never
        // runs invokeSuspend on the receiver itself.
        return (_03X3<Unit>) (_03X3) new SeriesHomeResumeCoroutine(this.fragment, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
