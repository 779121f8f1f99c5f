/*
 * Exposes a set of unrelated two-argument callbacks through a single Function2 object whose
 * integer type picks the handler that invoke runs. Instances are created lazily and shared per
 * type through an atomic array, so callers obtain them with get instead of constructing them. Each
 * handler casts its untyped arguments to the concrete types it needs, so a caller passing the
 * wrong types for a given type gets a ClassCastException. The handlers build page results and
 * sessions, match URLs against the preloaded-instance map and send its events, post analytics
 * records, show toasts or fragments, forward session callbacks to a SeriesEventListener, or return
 * a constant or one of their arguments.
 */
package kotlin.jvm.internal;

import X.ViewUtils;
import X.HostActivity;
import X.StringBuilderUtils;
import X.MapUtils;
import X.LambdaBase;
import X.CollectionUtils;
import X.StringUtils4;
import X.AssemHost;
import X.FragmentUtils3;
import X.ToastBuilder;
import X.Logger13;
import X.LoadState;
import X.EventBus5;
import X.ValueHolder5;
import X.PowerListView;
import X.EventRecord;
import X.PreloadInstance;
import X.EventBuilder3;
import X.EventFactory;
import X.CardRegistryHolder;
import X.CardRegistry;
import X.EventParamsConverter;
import X.StringUtils9;
import X.EventParams7;
import X.AsyncValue2;
import X.ToastUtils;
import X.FeaturedGiftTracker;
import X.WrappedState;
import X.FavoriteLimitState;
import X.SparkPlugin;
import X.PageResult;
import X.PageHeader;
import X.GoodsItem;
import X.ModelSource;
import X.PageSessionWithNames;
import X.LopDobPreloader;
import X.CreateSessionState;
import X.SeriesEventListener;
import X.NamedItem2;

import Y.DispatchRunnable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.cpc.CPCState;
import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicFanSpotlightBlockAssem;
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import webcast.api.sub.SpaceTip;

public class AFwS237S0000000_22_I1 extends LambdaBase implements Function2 {

    /**
     * Selects the handler in invoke; it is fixed at construction, so one instance always runs the
     * same branch.
     */
    public final int type;

    public AFwS237S0000000_22_I1(int type) {
        // Passes 2 to LambdaBase, the same count as the parameters of invoke.
        super(2);
        this.type = type;
    }

    // static cache of instances for each type
    public static final AtomicReferenceArray cache = new AtomicReferenceArray<>(34);

    /**
     * Returns the shared instance for type, creating it on first use; the array has 34 slots, so
     * only types 0 to 33 are accepted and any other index makes AtomicReferenceArray throw
     * IndexOutOfBoundsException.
     */
    public static AFwS237S0000000_22_I1 get(int type) {
        AFwS237S0000000_22_I1 impl = (AFwS237S0000000_22_I1) cache.get(type);
        if (impl == null) {
            // compareAndSet stores the new instance only if the slot is still empty; when two
            // threads race, the loser's object is discarded and both read back the winner on the
            // next line, so each type keeps exactly one instance.
            cache.compareAndSet(type, null, new AFwS237S0000000_22_I1(type));
            impl = (AFwS237S0000000_22_I1) cache.get(type);
        }
        return impl;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        // Types 0 to 33 each map to one handler, and several handlers share identical bodies, such
        // as 1 and 5, or 15, 22 and 24.
        switch (type) {
            case 0:
                return showLimitToast(this, p0, p1);
            case 1:
                return applyAlpha(this, p0, p1);
            case 2:
                return identity(this, p0, p1);
            case 3:
                return showToastFromState(this, p0, p1);
            case 4:
                return postShowListView(this, p0, p1);
            case 5:
                return applyAlphaAgain(this, p0, p1);
            case 6:
                return trackFavoritePopup(this, p0, p1);
            case 7:
                return ignoreIntResult(this, p0, p1);
            case 8:
                return wrapLoadState(this, p0, p1);
            case 9:
                return identityAlt(this, p0, p1);
            case 10:
                return matchPreloadUrlAlt(this, p0, p1);
            case 11:
                return copyCpcState(this, p0, p1);
            case 12:
                return registerSparkPlugin(this, p0, p1);
            case 13:
                return alwaysTrue(this, p0, p1);
            case 14:
                return alwaysTrueAlt(this, p0, p1);
            case 15:
                return callOrderSuccess(this, p0, p1);
            case 16:
                return callOrderCancel(this, p0, p1);
            case 17:
                return callCreateCancel(this, p0, p1);
            case 18:
                return callCreateCancelRetry(this, p0, p1);
            case 19:
                return callPurchaseStart(this, p0, p1);
            case 20:
                return callOrderCancelRetry(this, p0, p1);
            case 21:
                return callPurchaseStartRetry(this, p0, p1);
            case 22:
                return callOrderSuccessRetry(this, p0, p1);
            case 23:
                return callCreateCancelRetry2(this, p0, p1);
            case 24:
                return callOrderSuccessRetry2(this, p0, p1);
            case 25:
                return callPurchaseStartRetry2(this, p0, p1);
            case 26:
                return acceptFlag(this, p0, p1);
            case 27:
                return showSpaceTopicFragment(this, p0, p1);
            case 28:
                return matchPreloadUrl(this, p0, p1);
            case 29:
                return reuseMatchesUrl(this, p0, p1);
            case 30:
                return modelSourceName(this, p0, p1);
            case 31:
                return buildPageSession(this, p0, p1);
            case 32:
                return buildPageResult(this, p0, p1);
            case 33:
                return ignoreIntResultAlt(this, p0, p1);
        }
        // Reached only for a type outside 0 to 33, which get cannot produce but the public
        // constructor can.
        return null;
    }

    /**
     * Ignores both arguments and always returns Unit.
     */
    public static final Object ignoreIntResultAlt(AFwS237S0000000_22_I1 self, Object first, Object second) {
        return Unit.INSTANCE;
    }

    /**
     * Expects a ModelSource and a Pair of a PageHeader and a nullable list of GoodsItem, and
     * returns a PageResult that carries the source's names, the header and the items keyed by id.
     */
    public static final Object buildPageResult(AFwS237S0000000_22_I1 self, final Object modelSource, Object namedProjects) {
            final ModelSource source = (ModelSource) modelSource;
            Pair projects = (Pair) namedProjects;
            final List<String> names = source.names;
            PageHeader header = (PageHeader) projects.getFirst();
            List<GoodsItem> items = (List<GoodsItem>) projects.getSecond();
            HashMap keyedItems;
            if (items != null) {
                int capacity = MapUtils.mapCapacity(CollectionUtils.capacityOf(items, 10));
                // The capacity is raised to at least 16, so a small item list still gets a map of
                // the default size.
                keyedItems = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (GoodsItem item : items) {
                    // Re-putting a duplicate id replaces the earlier item but keeps its first
                    // insertion position; for ids a, b, a the map holds a mapped to the third item
                    // and b mapped to the second, in the order a, b.
                    Pair entry = new Pair<>(item.id, item);
                    keyedItems.put(entry.getFirst(), entry.getSecond());
                }
            } else {
                // A null item list yields a null map rather than an empty one, so consumers of
                // PageResult must handle both cases.
                keyedItems = null;
            }
            return new PageResult(names, header, keyedItems);

    }

    /**
     * Copies the name of each NamedItem2 in list order, keeping duplicates, and pairs the
     * unchanged ModelSource with those names; an empty list gives an empty name list.
     */
    public static final Object buildPageSession(AFwS237S0000000_22_I1 self, final Object modelSource, Object namedProjects) {
            final ModelSource source = (ModelSource) modelSource;
            List projects = (List) namedProjects;
            ArrayList<String> names2 = new ArrayList<>(CollectionUtils.capacityOf(projects, 10));
            for (final NamedItem2 wk : (List<NamedItem2>) projects) {
                names2.add(wk.name);
            }
            return new PageSessionWithNames(source, names2);

    }

    /**
     * The first argument, named names, is the ModelSource whose name is returned; the second
     * argument is ignored.
     */
    public static final Object modelSourceName(AFwS237S0000000_22_I1 self, Object names, Object modelSource) {
            return ((ModelSource) names).name;

    }

    /**
     * Compares two URLs after normalization and returns a boxed Boolean, logging a warning with
     * the captured URL when they match.
     */
    public static final Object reuseMatchesUrl(AFwS237S0000000_22_I1 self, final Object capturedUrl, final Object url) {
            String url2 = StringUtils9.normalizeUrl((String) capturedUrl);
            // Falls back to the raw string when normalization returns null, so URLs that cannot be
            // normalized are still compared as given.
            String pageUrl = url2 == null ? (String) capturedUrl : url2;
            String url3 = StringUtils9.normalizeUrl((String) url);
            // Intrinsics.areEqual tolerates nulls, so two null inputs count as a match.
            boolean matched = Intrinsics.areEqual(pageUrl, url3 != null ? url3 : url);
            if (matched) {
                Logger13.warn(
                    "LopDobPreloadHelper",
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append("reuse matched, url=").append(pageUrl)
                    )
                );
            }
            return matched;

    }

    /**
     * Returns the result of the b0.LJJIJIIJI check between b and the normalized a, and as a side
     * effect consumes or drops a matching entry in LopDobPreloader.preloadInstances.
     */
    public static final Object matchPreloadUrl(AFwS237S0000000_22_I1 self, final Object a, final Object b) {
            String normalizedPageUrl = (String) b;
            String requestedPageUrl = StringUtils9.normalizeUrl((String) a);
            boolean exactMatch = false;
            // If a cannot be normalized, the method returns false before it reads or changes the
            // preload map.
            if (requestedPageUrl == null) {
                return false;
            }
            String pageUrl = requestedPageUrl;
            // The comparison passes false as its third argument; the same flag is used for the key
            // scan below.
            exactMatch = b0.LJJIJIIJI(normalizedPageUrl, requestedPageUrl, false);
            Iterator it = ((AbstractMap) LopDobPreloader.preloadInstances).keySet().iterator();
            String str = null;
            // Takes the first key of the preload map that passes the check against pageUrl; the
            // iteration order of a ConcurrentHashMap is unspecified, so if several keys pass,
            // which one is chosen is not fixed.
            while (true) {
                boolean z = true;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                String liveType = (String) next;
                if (!b0.LJJIJIIJI(liveType, (String) pageUrl, false)) {
                    z = false;
                }
                if (z) {
                    str = liveType;
                    break;
                }
            }
            String str2 = (String) str;
            // With no matching key, the map is left untouched and only exactMatch is returned.
            if (str2 != null) {
                CardRegistry cardRegistry = CardRegistryHolder.instance;
                boolean isEnabled = CardRegistry.isEnabled(
                        "live_lop_pns_fe_age",
                        str2
                );
                // The card-registry flag is checked per matched key; when it is off, the else
                // branch removes that key whether or not the URLs matched.
                if (isEnabled) {
                    if (exactMatch) {
                        ConcurrentHashMap<String, WeakReference<PreloadInstance>> concurrentHashMap = LopDobPreloader.preloadInstances;
                        Reference weakReference = (Reference) concurrentHashMap.get(str2);
                        // The map holds weak references, so a collected instance reads as null
                        // here and its entry is left in place.
                        PreloadInstance preloadInstance = weakReference != null ? (PreloadInstance) weakReference.get() : null;
                        if (preloadInstance != null && preloadInstance.isReady()) {
                            Logger13.info(
                                "LopDobPreloadHelper",
                                StringBuilderUtils.build(
                                    StringBuilderUtils.obtain().append("preload cache hit, pageUrl=")
                                        .append(pageUrl)
                                )
                            );
                            // Removing the entry on a hit means each ready preload instance is
                            // consumed once; a second lookup for the same key finds nothing.
                            concurrentHashMap.remove(str2);
                            // The success event is sent only when add reports that pageUrl was
                            // newly added, so repeated hits for one URL log the cache hit but send
                            // the event once.
                            if (LopDobPreloader.successUrls.add(pageUrl)) {
                                Logger13.info(
                                    "LopDobPreloadHelper",
                                    StringBuilderUtils.build(
                                        StringBuilderUtils.obtain().append("send preload success event, pageUrl=")
                                            .append(pageUrl).append(", liveType=").append(LopDobPreloader.liveType)
                                    )
                                );
                                EventBuilder3 eventBuilder3 = EventFactory.create(
                                        "livesdk_lop_dob_page_preload_success"
                                );
                                eventBuilder3.addParam(LopDobPreloader.liveType, "live_type");
                                eventBuilder3.send();
                            }
                        }
                    }
                } else {
                    Logger13.warn(
                        "LopDobPreloadHelper",
                        StringBuilderUtils.build(
                            StringBuilderUtils.obtain().append("preload cache gone, drop instance, schema=")
                                .append(str2)
                        )
                    );
                    // Drops the key without checking its referent, so a live instance is also
                    // discarded from the map.
                    LopDobPreloader.preloadInstances.remove(str2);
                }
            }
            // The return value depends only on the URL comparison; whether a preload instance was
            // found, consumed or dropped does not change it.
            return exactMatch;

    }

    /**
     * Ignores both arguments and always returns Unit.
     */
    public static final Object ignoreIntResult(AFwS237S0000000_22_I1 self, final Object count, Object listener) {
            return Unit.INSTANCE;

    }

    /**
     * Posts a PDP_SHOW_FAVORITE_POPUP record holding two flags and the current time; hasViewed
     * must be a non-null Boolean because it is unboxed.
     */
    public static final Object trackFavoritePopup(AFwS237S0000000_22_I1 self, final Object hasClicked, Object hasViewed) {
            boolean hasViewed2 = (Boolean) hasViewed;
            HashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("fullscreen", hasViewed2);
            // areEqual against Boolean.TRUE makes a null or false hasClicked both record false, so
            // this flag never throws.
            linkedHashMap.put("showFavoriteGuide", Intrinsics.areEqual(hasClicked, Boolean.TRUE));
            long currentTimeMillis = System.currentTimeMillis();
            new EventParamsConverter();
            // The map is a LinkedHashMap, so the converted parameters keep the order fullscreen
            // then showFavoriteGuide.
            EventParams7 params = EventParamsConverter.convert(linkedHashMap);
            EventBus5.post(new EventRecord(
                    currentTimeMillis,
                    params,
                    "PDP_SHOW_FAVORITE_POPUP"
                ));
            return Unit.INSTANCE;

    }

    /**
     * The first argument must be a MusicFanSpotlightBlockAssem; the second is ignored.
     */
    public static final Object postShowListView(AFwS237S0000000_22_I1 self, final Object isEmpty, Object empty) {
            MusicFanSpotlightBlockAssem assem = (MusicFanSpotlightBlockAssem) isEmpty;
            PowerListView listView = assem.listView;
            if (listView != null) {
                // Schedules a DispatchRunnable for the assem on the list view after 100 ms, and
                // does nothing when the list view is null.
                HandlerHook.viewPostDelay(listView, new DispatchRunnable(assem, 91), 100L);
            }
            return Unit.INSTANCE;

    }

    /**
     * Shows a toast with the text held in the ValueHolder5, using the host activity found for the
     * AssemHost.
     */
    public static final Object showToastFromState(AFwS237S0000000_22_I1 self, final Object state, Object output) {
            AssemHost assemHost = (AssemHost) state;
            String str = (String) ((ValueHolder5) output).get();
            // An empty text, or a host with no activity, skips the toast silently and still
            // returns Unit.
            if (StringUtils4.isNonEmpty(str)) {
                HostActivity findHostActivity = FragmentUtils3.findHostActivity(assemHost);
                if (findHostActivity != null) {
                    ToastBuilder toastBuilderMake = new ToastBuilder(findHostActivity);
                    toastBuilderMake.setText(str);
                    toastBuilderMake.setDuration(1000L);
                    toastBuilderMake.show();
                }
            }
            return Unit.INSTANCE;

    }

    /**
     * The first argument is ignored; a new WrappedState is built around the LoadState on every
     * call.
     */
    public static final Object wrapLoadState(AFwS237S0000000_22_I1 self, final Object unused, Object state) {
        LoadState loadState = (LoadState) state;
            return new WrappedState(loadState);

    }

    /**
     * Ignores both arguments and always returns Unit.
     */
    public static final Object acceptFlag(AFwS237S0000000_22_I1 self, final Object itemId, Object flag) {
            return Unit.INSTANCE;

    }

    /**
     * The second argument, named fromUser, is actually a Number whose float value becomes the
     * alpha of the UIAssem's container view.
     */
    public static Object applyAlpha(AFwS237S0000000_22_I1 self, final Object seekBar, Object fromUser) {
        float alpha = ((Number) fromUser).floatValue();
            ViewUtils.setAlpha(((UIAssem) seekBar).getContainerView(), alpha);
            return Unit.INSTANCE;

    }

    /**
     * Same body as applyAlpha; it backs type 5 while applyAlpha backs type 1.
     */
    public static Object applyAlphaAgain(AFwS237S0000000_22_I1 self, final Object seekBar, Object fromUser) {
        float alpha = ((Number) fromUser).floatValue();
            ViewUtils.setAlpha(((UIAssem) seekBar).getContainerView(), alpha);
            return Unit.INSTANCE;

    }

    /**
     * The first argument is ignored; when the FavoriteLimitState reports limitReached, the method
     * shows a toast from a resource and sends an edit_featured_area_toast_show event.
     */
    public static final Object showLimitToast(AFwS237S0000000_22_I1 self, final Object a, Object b) {
        if (((FavoriteLimitState) b).limitReached) {
                ToastUtils.showToast(2131845082);
                EventBuilder3 eventBuilder3 = EventFactory.create("edit_featured_area_toast_show");
                eventBuilder3.markShown();
                eventBuilder3.addParam("featured_area_full", "toast_message_content");
                // Common tracker params are added after the specific ones and before send, so they
                // go out with this event.
                FeaturedGiftTracker.addCommonParams(eventBuilder3);
                eventBuilder3.send();
            }
        return Unit.INSTANCE;

    }

    /**
     * Returns TRUE for any item and position, ignoring both arguments.
     */
    public static final Object alwaysTrue(AFwS237S0000000_22_I1 self, final Object item, Object position) {
            return (Object) Boolean.TRUE;

    }

    /**
     * Returns the first argument unchanged and ignores the second.
     */
    public static Object identity(AFwS237S0000000_22_I1 self, final Object a, Object context) {
            return (Object) a;

    }

    /**
     * Same body as identity, used for type 9.
     */
    public static Object identityAlt(AFwS237S0000000_22_I1 self, final Object a, Object context) {
            return (Object) a;

    }

    /**
     * Returns TRUE for any item and page, ignoring both arguments.
     */
    public static final Object alwaysTrueAlt(AFwS237S0000000_22_I1 self, final Object item, Object page) {
            return (Object) Boolean.TRUE;

    }

    /**
     * Forwards the CreateSessionState to onOrderSuccess once; types 22 and 24 do the same.
     */
    public static final Object callOrderSuccess(AFwS237S0000000_22_I1 self, final Object state, Object action) {
            ((SeriesEventListener) state).onOrderSuccess((CreateSessionState) action);
            return Unit.INSTANCE;

    }

    /**
     * Forwards the CreateSessionState to onOrderCancel once; type 20 does the same.
     */
    public static final Object callOrderCancel(AFwS237S0000000_22_I1 self, final Object state, Object action) {
            ((SeriesEventListener) state).onOrderCancel((CreateSessionState) action);
            return Unit.INSTANCE;

    }

    /**
     * Forwards the CreateSessionState to onCreateCancel once; types 18 and 23 do the same.
     */
    public static final Object callCreateCancel(AFwS237S0000000_22_I1 self, final Object a, Object b) {
            ((SeriesEventListener) a).onCreateCancel((CreateSessionState) b);
            return Unit.INSTANCE;

    }

    /**
     * Despite its name, this makes a single onCreateCancel call, the same as callCreateCancel.
     */
    public static final Object callCreateCancelRetry(AFwS237S0000000_22_I1 self, final Object a, Object b) {
            ((SeriesEventListener) a).onCreateCancel((CreateSessionState) b);
            return Unit.INSTANCE;

    }

    /**
     * Forwards the CreateSessionState to onPurchaseStart once; types 21 and 25 do the same.
     */
    public static final Object callPurchaseStart(AFwS237S0000000_22_I1 self, final Object a, Object b) {
            ((SeriesEventListener) a).onPurchaseStart((CreateSessionState) b);
            return Unit.INSTANCE;

    }

    /**
     * A single onOrderCancel call, the same as callOrderCancel.
     */
    public static final Object callOrderCancelRetry(AFwS237S0000000_22_I1 self, final Object a, Object b) {
            ((SeriesEventListener) a).onOrderCancel((CreateSessionState) b);
            return Unit.INSTANCE;

    }

    /**
     * A single onPurchaseStart call, the same as callPurchaseStart.
     */
    public static final Object callPurchaseStartRetry(AFwS237S0000000_22_I1 self, final Object a, Object b) {
            ((SeriesEventListener) a).onPurchaseStart((CreateSessionState) b);
            return Unit.INSTANCE;

    }

    /**
     * A single onOrderSuccess call, the same as callOrderSuccess.
     */
    public static final Object callOrderSuccessRetry(AFwS237S0000000_22_I1 self, final Object a, Object b) {
            ((SeriesEventListener) a).onOrderSuccess((CreateSessionState) b);
            return Unit.INSTANCE;

    }

    /**
     * A single onCreateCancel call, the same as callCreateCancel.
     */
    public static final Object callCreateCancelRetry2(AFwS237S0000000_22_I1 self, final Object a, Object b) {
            ((SeriesEventListener) a).onCreateCancel((CreateSessionState) b);
            return Unit.INSTANCE;

    }

    /**
     * A single onOrderSuccess call, the same as callOrderSuccess.
     */
    public static final Object callOrderSuccessRetry2(AFwS237S0000000_22_I1 self, final Object a, Object b) {
            ((SeriesEventListener) a).onOrderSuccess((CreateSessionState) b);
            return Unit.INSTANCE;

    }

    /**
     * A single onPurchaseStart call, the same as callPurchaseStart.
     */
    public static final Object callPurchaseStartRetry2(AFwS237S0000000_22_I1 self, final Object a, Object b) {
            ((SeriesEventListener) a).onPurchaseStart((CreateSessionState) b);
            return Unit.INSTANCE;

    }

    /**
     * The first argument, named unused, is the AssemHost used to find the fragment; the second is
     * a ValueHolder5 whose value must be a SpaceTip.
     */
    public static final Object showSpaceTopicFragment(AFwS237S0000000_22_I1 self, final Object unused, Object tip) {
        AssemHost assemHost = (AssemHost) unused;
        ValueHolder5 holder = (ValueHolder5) tip;
        // A null holder and a holder with a null value are treated alike, and either case shows
        // nothing.
        SpaceTip spaceTip = holder != null ? (SpaceTip) holder.value : null;
            if (spaceTip != null) {
                Fragment fragmentFindFragment = FragmentUtils3.findFragment(assemHost);
                FragmentManager childFragmentManager = fragmentFindFragment != null ? fragmentFindFragment.getChildFragmentManager() : null;
                // The dialog is shown only when a fragment is found for the host, because it needs
                // that fragment's child manager.
                if (childFragmentManager != null) {
                    SubOnlySpacePostTopicFragment topicFragment = new SubOnlySpacePostTopicFragment();
                    topicFragment.source = "";
                    topicFragment.spaceTip = spaceTip;
                    // Using the child fragment manager ties the shown fragment to the found
                    // fragment, under a fixed tag.
                    topicFragment.show(childFragmentManager, "SubOnlySpacePostTopicFragment");
                }
            }
            return Unit.INSTANCE;

    }

    /**
     * Returns the result of CPCState.copy given the AsyncValue2 action, as the new state.
     */
    public static final Object copyCpcState(AFwS237S0000000_22_I1 self, final Object state, Object action) {
        CPCState cPCState = (CPCState) state;
            return (Object) cPCState.copy((AsyncValue2) action);

    }

    /**
     * Registers a new SparkPlugin on the SparkContext on every call, so invoking twice registers
     * two plugin objects; the second argument is ignored.
     */
    public static final Object registerSparkPlugin(AFwS237S0000000_22_I1 self, final Object a, Object count) {
            SparkContext sparkContext = (SparkContext) a;
            sparkContext.registerPlugin(new SparkPlugin());
            return Unit.INSTANCE;

    }

    /**
     * Returns TRUE if the b0.LJJIJIIJI check passes on the raw strings, or on their normalized
     * forms, and false otherwise.
     */
    public static final Object matchPreloadUrlAlt(AFwS237S0000000_22_I1 self, final Object a, Object b) {
        String str = (String) a;
            String str2 = (String) b;
            // The raw strings are checked first, so URLs that normalization rejects can still
            // match.
            boolean matches = b0.LJJIJIIJI(str, str2, false);
            if (matches) {
                return Boolean.TRUE;
            }
            // When a cannot be normalized there is no second check and the result is false.
            String strNormalizeUrl = StringUtils9.normalizeUrl(str);
            if (strNormalizeUrl != null) {
                String str3 = StringUtils9.normalizeUrl(str2);
                // A null normalization of b is replaced by a non-null string, so the check never
                // receives null.
                if (b0.LJJIJIIJI(strNormalizeUrl, str3 == null ? "" : str3, false)) {
                    return Boolean.TRUE;
                }
            }
            // A boxed false is returned, so every path yields a Boolean object.
            return false;

    }
}
