/*
 * Contract for paid series in the feed. It covers entry and playability checks, assem and slot
 * providers, tag binding, player launch, navigation, detail and page loading, cached state and
 * snapshots, and follow updates. Many members return Object, so callers cast to what the
 * implementation yields. The AssemClass getters differ in their bounds: some are raw, some are
 * bounded by AssemHost, and some by reused assem types.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.ActualReceiver;
import app.ui.AssemClass;
import app.ui.AssemHost;
import app.ui.BannerContext;
import app.ui.BannerContext2;
import app.ui.DescBuilder;
import app.ui.HostActivity;
import app.ui.PageInfo2;
import app.ui.SeriesEntry;
import app.ui.SeriesNavigation;
import app.ui.SeriesPlayerCallback;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.router.SmartRoute;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface IPaidContentFeedSeries {
    boolean canEnterSeries(PageInfo2 simpleSeries);

    /**
     * Returns a Function0 supplier rather than the class itself, so the AssemClass is obtained
     * only when the caller invokes the function.
     */
    Function0<AssemClass<? extends ReusedUISlotAssem<?>>> getSeriesSlotProvider();

    ReusedAssem<? extends ActualReceiver> getSeriesAssem();

    Object mapSeriesModel(Object source);

    void clearSeriesCache();

    void resetSeriesState();

    /**
     * Applies a list of string tags to the given TuxTextView.
     */
    void bindSeriesTags(TuxTextView model, List<String> list);

    /**
     * Takes a primitive long and a primitive boolean, so neither can be null, plus a
     * SeriesPlayerCallback as the last argument.
     */
    void launchSeriesPlayer(Activity activity, Aweme itemId, long entry, boolean extra, String extraDisplayStr, SeriesPlayerCallback context);

    AssemClass<? extends AssemHost> getSeriesCardFlow();

    boolean isSeriesFragment(Fragment fragment);

    SeriesNavigation getSeriesNavigation();

    /**
     * Returns a kotlin Pair whose first value is a Long and second a Boolean, both derived from
     * the given aweme.
     */
    Pair<Long, Boolean> getSeriesInfo(Aweme videoUrlModel);

    Object filterSeriesItems(Object item);

    Object getSeriesExtra();

    /**
     * loadSeriesDetail and loadSeriesPage both take a BannerContext2 and return Object.
     */
    Object loadSeriesDetail(BannerContext2 structs);

    /**
     * Returns a raw AssemClass, unlike the bounded getters in this contract.
     */
    AssemClass getSeriesPagingFlow();

    Object getSeriesSnapshot();

    Object getSeriesTab();

    Object loadSeriesPage(BannerContext2 structs);

    /**
     * Takes a SeriesEntry and returns one, so an implementation may fill in the given builder and
     * return it, or return another.
     */
    SeriesEntry prepareSeriesEntry(SeriesEntry builder, Context context, Aweme platform);

    Object getSeriesConfig();

    Object convertSeriesItem(Object source);

    boolean isSeriesPlayable(Aweme awemeModel);

    /**
     * routeBuilder receives the SmartRoute and returns Unit; its ? super bound also accepts
     * functions written for a supertype of SmartRoute. webRequest is a boxed Boolean and may be
     * null.
     */
    void openSeriesFeed(HostActivity activity, Context context, String entry, Aweme aweme, String extra, Boolean webRequest, String tag, Function1<? super SmartRoute, Unit> routeBuilder);

    Object getSeriesState();

    boolean isSeriesAweme(Aweme avemeModel);

    DescBuilder buildSeriesHeader(DescBuilder ntuContent, Context context, Aweme aweme);

    /**
     * Takes a BannerContext, not the BannerContext2 used by the loaders, and returns a raw
     * AssemClass.
     */
    AssemClass observeSeriesUpdates(BannerContext params);

    void updateSeriesFollow(long id, boolean isFollow);

    boolean hasSeriesEntrance(Aweme innerLiveModel);

    /**
     * Bounded twice: the class must extend ReusedUIAssem, whose own type argument must extend
     * ActualReceiver.
     */
    AssemClass<? extends ReusedUIAssem<? extends ActualReceiver>> getSeriesUIAssemFlow();
}
