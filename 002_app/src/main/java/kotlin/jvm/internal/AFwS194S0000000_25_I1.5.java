/*
 * Holds the bodies of many small one-argument functions, each a static invoke$N that takes the
 * shared instance and one untyped argument, which it casts to the type it expects. Most of them
 * fill in a builder with a component class and the container view resource id it goes into, and
 * sometimes a loading policy. Others do one of four things: set a load-event stage label, copy an
 * immutable state object with selected fields replaced, read a value off a presenter, response or
 * view, or drive a lock or player handle. Some build on others through get$arr$ with a matching
 * index: invoke$735 hands over 734, whose body wires the getters at 729 to 733, and invoke$728 and
 * invoke$690 hand over 727 and 689 the same way. Functions run only for their effect return
 * Unit.INSTANCE, because Function1 must return a value.
 */
package kotlin.jvm.internal;

import app.ui.PopupBuilder;
import app.ui.PopupStyle;
import app.ui.FullSpanLayoutParams;
import app.ui.StringBuilderUtils;
import app.ui.MapUtils;
import app.ui.LambdaBase;
import app.ui.ClassRefs;
import app.ui.ComponentProvider;
import app.ui.AssemBinding;
import app.ui.ComponentBuilder;
import app.ui.AssemDefaultPolicy;
import app.ui.ResultHolder;
import app.ui.ValueHolder;
import app.ui.AssemBuilder;
import app.ui.DotTypeEnum;
import app.ui.ActionTarget;
import app.ui.EmptyState;
import app.ui.ListHolder;
import app.ui.ButtonKey;
import app.ui.PoiGalleryBinder;
import app.ui.PoiStateData;
import app.ui.DishState;
import app.ui.ToggleState;
import app.ui.LockHandle;
import app.ui.TaggedView;
import app.ui.SearchResultCache;
import app.ui.CacheSwitch;
import app.ui.LoadingState;
import app.ui.LoadMode;
import app.ui.LoadState;
import app.ui.LoadEvent;
import app.ui.LiveCountMode;
import app.ui.SearchStateHolder;
import app.ui.LiveCountSetting;
import app.ui.LiveCardBuilder;
import app.ui.CardLayoutInfo;
import app.ui.CardActionInfo;
import app.ui.PlayerControl;
import app.ui.AwemeCardPresenter;
import android.view.View;
import android.view.ViewGroup;
import com.ss.android.ugc.aweme.feed.assem.desc.LandscapeDescAssem;
import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimAssem;
import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutAssem;
import com.ss.android.ugc.aweme.poi.api.PoiSearchApi;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiDetailFavoriteBottomAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiDetailFavoriteButtonAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiDetailFavoriteDescAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiMapPageCollectStatusAssem;
import com.ss.android.ugc.aweme.poi.collect.detailfeed.PoiFeedBottomCapsuleFavoriteAssem;
import com.ss.android.ugc.aweme.poi.collect.detailfeed.PoiFeedBottomCircleFavoriteAssem;
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorSearchAssem;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamic.PoiNavigateButtonAssem;
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.poi.detail.discovery.mapmode.PoiDetailDiscoveryMapPopupAssem;
import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageFooterFavAssem;
import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageFooterShareAssem;
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailWriteReviewButtonAssem;
import com.ss.android.ugc.aweme.poi.detail.share.PoiDetailShareButtonAssem;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContentAssem;
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishStateUpdater;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchMixLiveCardContentAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared lambda class: each invoke$N holds the body of one lambda, selected by its index.
 */
public class AFwS194S0000000_25_I1 extends LambdaBase implements Function1 {

    /**
     * Sets only the component class and target container on the builder, so every other builder
     * setting keeps whatever value it already held.
     */
    public static final Object invoke$676(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiNavigateButtonAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.ptf;
        return Unit.INSTANCE;
    }

    /**
     * invoke$677 and invoke$678 target the same container id, w2l, but with different component
     * classes.
     */
    public static final Object invoke$677(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiDetailShareButtonAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.w2l;
        return Unit.INSTANCE;
    }

    /**
     * Uses the same container as invoke$677, with the write-review component class in place of the
     * share button.
     */
    public static final Object invoke$678(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiDetailWriteReviewButtonAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.w2l;
        return Unit.INSTANCE;
    }

    /**
     * The container id uu5 is also used by invoke$69 and invoke$70 for the emoji animation
     * component.
     */
    public static final Object invoke$679(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiDetailFavoriteBottomAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.uu5;
        return Unit.INSTANCE;
    }

    /**
     * The component class comes from ComponentProvider for the top-area dot type rather than from
     * a fixed class reference, so the provider decides which class is placed in r6v.
     */
    public static final Object invoke$68(AFwS194S0000000_25_I1 self, Object args) {
        AssemBuilder builder = (AssemBuilder) args;
        builder.assemClass = ComponentProvider.INSTANCE.dotAssemClass(DotTypeEnum.TYPE_DOT_TOP_AREA);
        builder.containerId = online.lihon.tiktok.R.id.r6v;
        return Unit.INSTANCE;
    }

    /**
     * Leaves the policy unset, unlike invoke$681, which sets DEFERRED for the description next to
     * this button.
     */
    public static final Object invoke$680(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiDetailFavoriteButtonAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.i60;
        return Unit.INSTANCE;
    }

    /**
     * The only favorite entry here that sets the DEFERRED policy. The button in invoke$680 keeps
     * the builder's default.
     */
    public static final Object invoke$681(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiDetailFavoriteDescAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.i67;
        builder.policy = AssemDefaultPolicy.DEFERRED;
        return Unit.INSTANCE;
    }

    /**
     * Both values are constants, so every call puts an equal key and the same name into the holder
     * it receives.
     */
    public static final Object invoke$682(AFwS194S0000000_25_I1 self, Object args) {
        ResultHolder result = (ResultHolder) args;
        result.key = new ButtonKey("bottom_operate_btn", 2);
        result.name = "PoiShareButtonHierarchyData";
        return Unit.INSTANCE;
    }

    /**
     * Uses the same share component class as invoke$677, but places it in container w2y and sets
     * the DEFERRED policy.
     */
    public static final Object invoke$683(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiDetailShareButtonAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.w2y;
        builder.policy = AssemDefaultPolicy.DEFERRED;
        return Unit.INSTANCE;
    }

    /**
     * Footer favorite component. It shares the footer area with invoke$685, which places the share
     * component in a different container, s3o.
     */
    public static final Object invoke$684(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiPostPageFooterFavAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.s3g;
        return Unit.INSTANCE;
    }

    public static final Object invoke$685(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiPostPageFooterShareAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.s3o;
        return Unit.INSTANCE;
    }

    /**
     * Only cancels the handle. invoke$694 has an identical body.
     */
    public static final Object invoke$686(AFwS194S0000000_25_I1 self, Object args) {
        ((LockHandle) args).cancel();
        return Unit.INSTANCE;
    }

    /**
     * Only finishes the handle. invoke$695 has an identical body.
     */
    public static final Object invoke$687(AFwS194S0000000_25_I1 self, Object args) {
        ((LockHandle) args).finish();
        return Unit.INSTANCE;
    }

    /**
     * Unlocks first and then finishes, in that order. invoke$687 only finishes and never unlocks.
     */
    public static final Object invoke$688(AFwS194S0000000_25_I1 self, Object args) {
        LockHandle actions = (LockHandle) args;
        actions.unlock();
        actions.finish();
        return Unit.INSTANCE;
    }

    /**
     * Returns whatever PoiGalleryBinder.bind yields for the view. invoke$690 passes the function
     * at index 689 on to the popup configuration.
     */
    public static final Object invoke$689(AFwS194S0000000_25_I1 self, Object args) {
        return PoiGalleryBinder.bind((View) args);
    }

    /**
     * Same body as invoke$70: both place the emoji animation component in container uu5.
     */
    public static final Object invoke$69(AFwS194S0000000_25_I1 self, Object args) {
        AssemBuilder builder = (AssemBuilder) args;
        builder.containerId = online.lihon.tiktok.R.id.uu5;
        builder.assemClass = ClassRefs.of(EmojiAnimAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Passes two false flags, 0.0f, 0, the NORMAL_CUSTOMIZE style, the gallery-binding function at
     * index 689, null, and a trailing 79, which goes through unchanged.
     */
    public static final Object invoke$690(AFwS194S0000000_25_I1 self, Object args) {
        PopupBuilder.configure((PopupBuilder) args, false, false, 0.0f, 0, PopupStyle.NORMAL_CUSTOMIZE,
            get$arr$(689), null, 79);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument entirely and does nothing apart from returning Unit.
     */
    public static final Object invoke$691(AFwS194S0000000_25_I1 self, Object args) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the argument as it is, with no cast, so null in gives null out. It is the only
     * method here not declared final.
     */
    public static Object invoke$692(AFwS194S0000000_25_I1 self, Object args) {
        return args;
    }

    /**
     * Labels the event with the map initialisation stage. The other stage setters below use the
     * poi_list_update and poi_list_finish labels.
     */
    public static final Object invoke$693(AFwS194S0000000_25_I1 self, Object args) {
        ((LoadEvent) args).stage = "map_init";
        return Unit.INSTANCE;
    }

    /**
     * Same body as invoke$686: only cancels the handle.
     */
    public static final Object invoke$694(AFwS194S0000000_25_I1 self, Object args) {
        ((LockHandle) args).cancel();
        return Unit.INSTANCE;
    }

    /**
     * Same body as invoke$687: only finishes the handle.
     */
    public static final Object invoke$695(AFwS194S0000000_25_I1 self, Object args) {
        ((LockHandle) args).finish();
        return Unit.INSTANCE;
    }

    /**
     * Same label as invoke$7.
     */
    public static final Object invoke$696(AFwS194S0000000_25_I1 self, Object args) {
        ((LoadEvent) args).stage = "poi_list_update";
        return Unit.INSTANCE;
    }

    /**
     * invoke$697 and invoke$698 set the same finish label.
     */
    public static final Object invoke$697(AFwS194S0000000_25_I1 self, Object args) {
        ((LoadEvent) args).stage = "poi_list_finish";
        return Unit.INSTANCE;
    }

    public static final Object invoke$698(AFwS194S0000000_25_I1 self, Object args) {
        ((LoadEvent) args).stage = "poi_list_finish";
        return Unit.INSTANCE;
    }

    /**
     * Returns true for any argument, including null. The boolean is autoboxed to satisfy the
     * Object return type.
     */
    public static final Object invoke$699(AFwS194S0000000_25_I1 self, Object args) {
        return true;
    }

    /**
     * Same stage label as invoke$696.
     */
    public static final Object invoke$7(AFwS194S0000000_25_I1 self, Object args) {
        ((LoadEvent) args).stage = "poi_list_update";
        return Unit.INSTANCE;
    }

    public static final Object invoke$70(AFwS194S0000000_25_I1 self, Object args) {
        AssemBuilder builder = (AssemBuilder) args;
        builder.containerId = online.lihon.tiktok.R.id.uu5;
        builder.assemClass = ClassRefs.of(EmojiAnimAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Like invoke$699, returns true whatever the argument.
     */
    public static final Object invoke$700(AFwS194S0000000_25_I1 self, Object args) {
        return true;
    }

    /**
     * Turns a null id into an empty string, so the result is never null. invoke$702 has an
     * identical body.
     */
    public static final Object invoke$701(AFwS194S0000000_25_I1 self, Object args) {
        String id = ((PoiReviewsApi.NegativeReason) args).id;
        return id == null ? "" : id;
    }

    /**
     * Same null-to-empty mapping as invoke$701.
     */
    public static final Object invoke$702(AFwS194S0000000_25_I1 self, Object args) {
        String id = ((PoiReviewsApi.NegativeReason) args).id;
        return id == null ? "" : id;
    }

    /**
     * Returns the holder's field directly, with no null handling. invoke$704 is identical.
     */
    public static final Object invoke$703(AFwS194S0000000_25_I1 self, Object args) {
        return ((ListHolder) args).featureEnabledCache;
    }

    public static final Object invoke$704(AFwS194S0000000_25_I1 self, Object args) {
        return ((ListHolder) args).featureEnabledCache;
    }

    /**
     * Unlike the ComponentBuilder entries, this one configures an AssemBinding, here for the
     * discovery map popup in container in_.
     */
    public static final Object invoke$705(AFwS194S0000000_25_I1 self, Object args) {
        AssemBinding layoutBuilder = (AssemBinding) args;
        layoutBuilder.featureEnabledCache = ClassRefs.of(PoiDetailDiscoveryMapPopupAssem.class);
        layoutBuilder.containerId = online.lihon.tiktok.R.id.in_;
        return Unit.INSTANCE;
    }

    /**
     * cacheOpt is false only when CacheSwitch.enabled is set, the wrapper is non-null and its code
     * is 10001. For example, with the switch on and code 10001, cacheOpt is false and the wrapper
     * itself is returned. With code 200, or a null wrapper, cacheOpt is true, and unless
     * SearchResultCache.isBypassed() the cached result is returned. The builder is obtained, given
     * the flag's value and released again without its text being kept.
     */
    public static final Object invoke$706(AFwS194S0000000_25_I1 self, Object args) {
        PoiSearchApi.PoiSearchResultWrapper wrapper = (PoiSearchApi.PoiSearchResultWrapper) args;
        boolean cacheOpt = !CacheSwitch.enabled || wrapper == null || wrapper.code != 10001;
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("cacheOpt = ").append(cacheOpt));
        return SearchResultCache.isBypassed() || !cacheOpt ? wrapper : SearchResultCache.cachedResult();
    }

    /**
     * Returns null when either the wrapper from featureEnabledCache or its poiSearchResult is
     * null. Otherwise it returns the result's logId, which may itself be null.
     */
    public static final Object invoke$707(AFwS194S0000000_25_I1 self, Object args) {
        PoiSearchApi.PoiSearchResultWrapper wrapper = ((PoiPublishStateUpdater) args).featureEnabledCache.getValue();
        if (wrapper != null) {
            PoiSearchApi.PoiSearchResult poiSearchResult = wrapper.poiSearchResult;
            if (poiSearchResult != null) {
                return poiSearchResult.logId;
            }
        }
        return null;
    }

    /**
     * invoke$708 and invoke$709 both target container ee3, one with the capsule favorite component
     * and one with the circle favorite component.
     */
    public static final Object invoke$708(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiFeedBottomCapsuleFavoriteAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.ee3;
        return Unit.INSTANCE;
    }

    public static final Object invoke$709(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiFeedBottomCircleFavoriteAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.ee3;
        return Unit.INSTANCE;
    }

    /**
     * The player component class is supplied by ComponentProvider and placed in the player_view
     * container.
     */
    public static final Object invoke$71(AFwS194S0000000_25_I1 self, Object args) {
        AssemBuilder builder = (AssemBuilder) args;
        builder.containerId = online.lihon.tiktok.R.id.player_view;
        builder.assemClass = ComponentProvider.INSTANCE.playerAssemClass();
        return Unit.INSTANCE;
    }

    /**
     * Flips the liked flag and moves the count one step in the matching direction. For example,
     * liked true with likeNum 5 gives liked false with 4, and liked false with 5 gives liked true
     * with 6. All other fields are copied across unchanged.
     */
    public static final Object invoke$710(AFwS194S0000000_25_I1 self, Object args) {
        PoiDetailApi.RecommendedDish dish = (PoiDetailApi.RecommendedDish) args;
        boolean nowLiked = !dish.getUserLiked();
        long likeNum = dish.getUserLiked() ? dish.getLikeNum() - 1 : dish.getLikeNum() + 1;
        return dish.copy(dish.dishId, dish.images, dish.name, dish.desc, likeNum, nowLiked, dish.priceNum, dish.priceCurrency, dish.cropImages);
    }

    /**
     * Supplies a new ValueHolder(true) in the fifth slot and null or 0 elsewhere. The trailing 79
     * is passed to DishState.copy unchanged.
     */
    public static final Object invoke$711(AFwS194S0000000_25_I1 self, Object args) {
        return DishState.copy((DishState) args, null, null, 0, null, new ValueHolder<>(true), null, null, 79);
    }

    /**
     * invoke$712, invoke$713 and invoke$714 pass the same null and 0 arguments. Their results
     * differ only through the trailing int: 63, 95 or 124.
     */
    public static final Object invoke$712(AFwS194S0000000_25_I1 self, Object args) {
        return DishState.copy((DishState) args, null, null, 0, null, null, null, null, 63);
    }

    /**
     * Differs from invoke$712 only in the trailing int, 95.
     */
    public static final Object invoke$713(AFwS194S0000000_25_I1 self, Object args) {
        return DishState.copy((DishState) args, null, null, 0, null, null, null, null, 95);
    }

    /**
     * Differs from invoke$712 only in the trailing int, 124.
     */
    public static final Object invoke$714(AFwS194S0000000_25_I1 self, Object args) {
        return DishState.copy((DishState) args, null, null, 0, null, null, null, null, 124);
    }

    /**
     * Null layout params, or params of any other type, fail the instanceof check and are left
     * untouched. Only FullSpanLayoutParams gains fullSpan = true.
     */
    public static final Object invoke$715(AFwS194S0000000_25_I1 self, Object args) {
        View view = (View) args;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FullSpanLayoutParams) {
            ((FullSpanLayoutParams) layoutParams).fullSpan = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * Map page collect status component, placed in container rxp.
     */
    public static final Object invoke$716(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiMapPageCollectStatusAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.rxp;
        return Unit.INSTANCE;
    }

    /**
     * Returns the value currently held in the state's featureEnabledCache, read at call time.
     */
    public static final Object invoke$717(AFwS194S0000000_25_I1 self, Object args) {
        return ((PoiStateData) args).featureEnabledCache.getValue();
    }

    /**
     * Sets the container id before the component class; both fields are set independently of each
     * other.
     */
    public static final Object invoke$718(AFwS194S0000000_25_I1 self, Object args) {
        AssemBinding layoutBuilder = (AssemBinding) args;
        layoutBuilder.containerId = online.lihon.tiktok.R.id.ukb;
        layoutBuilder.featureEnabledCache = ClassRefs.of(PoiReviewsContentAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * True only when both dimensions are zero. A view that is 0 wide and 50 high gives false.
     */
    public static final Object invoke$719(AFwS194S0000000_25_I1 self, Object args) {
        View view = (View) args;
        boolean cond = view.getWidth() == 0 && view.getHeight() == 0;
        return cond;
    }

    /**
     * The only entry here that sets the EAGER policy. It is paired with the landscape description
     * component in container g0c.
     */
    public static final Object invoke$72(AFwS194S0000000_25_I1 self, Object args) {
        AssemBuilder builder = (AssemBuilder) args;
        builder.policy = AssemDefaultPolicy.EAGER;
        builder.containerId = online.lihon.tiktok.R.id.g0c;
        builder.assemClass = ClassRefs.of(LandscapeDescAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * A null view also fails the instanceof check, so it returns null, just as any view that is
     * not a TaggedView does. Otherwise it returns the view's tag id, which may itself be null.
     */
    public static final Object invoke$720(AFwS194S0000000_25_I1 self, Object args) {
        View view = (View) args;
        Object result = null;
        if (!(view instanceof TaggedView)) {
            return result;
        }
        TaggedView hr = (TaggedView) view;
        if (hr != null) {
            String tagId = hr.getTagId();
            return tagId;
        }
        return null;
    }

    /**
     * Casts the argument and then ignores it, returning Unit. A null argument still passes,
     * because casting null succeeds.
     */
    public static final Object invoke$721(AFwS194S0000000_25_I1 self, Object args) {
        ActionTarget closeEvent = (ActionTarget) args;
        return Unit.INSTANCE;
    }

    /**
     * Replaces the first slot with a loading state in FULL_LOAD mode. The trailing 254 is passed
     * to LoadState.copy unchanged.
     */
    public static final Object invoke$722(AFwS194S0000000_25_I1 self, Object args) {
        return LoadState.copy((LoadState) args,
            new LoadingState<>(LoadMode.FULL_LOAD, null), null, null, null, null, null, null, null, 254);
    }

    /**
     * invoke$723 and invoke$724 have identical bodies. Both supply ValueHolder(true) in the last
     * slot, with 127 passed unchanged.
     */
    public static final Object invoke$723(AFwS194S0000000_25_I1 self, Object args) {
        return LoadState.copy((LoadState) args, null, null, null, null, null, null, null,
            new ValueHolder<>(true), 127);
    }

    /**
     * Same copy as invoke$723.
     */
    public static final Object invoke$724(AFwS194S0000000_25_I1 self, Object args) {
        return LoadState.copy((LoadState) args, null, null, null, null, null, null, null,
            new ValueHolder<>(true), 127);
    }

    /**
     * Deactivates the player control before clearing its listener.
     */
    public static final Object invoke$725(AFwS194S0000000_25_I1 self, Object args) {
        PlayerControl mm = (PlayerControl) args;
        mm.setActive(false);
        mm.setListener(null);
        return Unit.INSTANCE;
    }

    /**
     * Builds a fresh EmptyState on every call, so no instance is shared between callers.
     */
    public static final Object invoke$726(AFwS194S0000000_25_I1 self, Object args) {
        return new EmptyState(null);
    }

    /**
     * Reads the live-count setting on every call. When it is enabled the mode becomes WATCH_COUNT,
     * and otherwise NONE.
     */
    public static final Object invoke$727(AFwS194S0000000_25_I1 self, Object args) {
        SearchStateHolder state = (SearchStateHolder) args;
        state.mode = LiveCountSetting.isEnabled() ? LiveCountMode.WATCH_COUNT : LiveCountMode.NONE;
        return Unit.INSTANCE;
    }

    /**
     * Adds the mixed live card content component, passing null and 6 unchanged, then sets the
     * state with the function at index 727, which picks the live-count mode.
     */
    public static final Object invoke$728(AFwS194S0000000_25_I1 self, Object args) {
        LiveCardBuilder builder = (LiveCardBuilder) args;
        LiveCardBuilder.addContent(builder,
            ClassRefs.of(SearchMixLiveCardContentAssem.class), null, 6);
        builder.setState(get$arr$(727));
        return Unit.INSTANCE;
    }

    /**
     * invoke$729 to invoke$733 are the getters that invoke$734 wires into CardActionInfo. This one
     * returns the feedback type.
     */
    public static final Object invoke$729(AFwS194S0000000_25_I1 self, Object args) {
        return ((AwemeCardPresenter) args).featureEnabledCache.getFeedbackType();
    }

    /**
     * Gift card checkout component, bound to container jcf.
     */
    public static final Object invoke$73(AFwS194S0000000_25_I1 self, Object args) {
        AssemBinding layoutBuilder = (AssemBinding) args;
        layoutBuilder.featureEnabledCache = ClassRefs.of(GiftCardCheckoutAssem.class);
        layoutBuilder.containerId = online.lihon.tiktok.R.id.jcf;
        return Unit.INSTANCE;
    }

    /**
     * Returns the presenter's aweme field as it stands. invoke$731 to invoke$733 read the same
     * field without a null check.
     */
    public static final Object invoke$730(AFwS194S0000000_25_I1 self, Object args) {
        return ((AwemeCardPresenter) args).aweme;
    }

    /**
     * Returns null when the aweme has no author. Otherwise it returns the author's room title.
     */
    public static final Object invoke$731(AFwS194S0000000_25_I1 self, Object args) {
        User author = ((AwemeCardPresenter) args).aweme.getAuthor();
        String roomTitle = author != null ? author.getRoomTitle() : null;
        return roomTitle;
    }

    /**
     * Same null-author handling as invoke$731, but reads the roomCover field.
     */
    public static final Object invoke$732(AFwS194S0000000_25_I1 self, Object args) {
        User author = ((AwemeCardPresenter) args).aweme.getAuthor();
        String roomCover = author != null ? author.roomCover : null;
        return roomCover;
    }

    /**
     * Both flags become the strings "1" or "0". For example, an ad whose live has no product gives
     * is_ad "1" and is_ecom "0".
     */
    public static final Object invoke$733(AFwS194S0000000_25_I1 self, Object args) {
        AwemeCardPresenter card = (AwemeCardPresenter) args;
        Pair[] pairArgs = new Pair[]{
            new Pair("is_ad", card.aweme.isAd() ? "1" : "0"),
            new Pair("is_ecom", !card.aweme.getIsLiveHasProduct() ? "0" : "1")
        };
        return MapUtils.mapOf(pairArgs);
    }

    /**
     * Fills all five getters with the functions at indexes 729 to 733, whose bodies are the
     * matching invoke methods above.
     */
    public static final Object invoke$734(AFwS194S0000000_25_I1 self, Object args) {
        CardActionInfo actionInfo = (CardActionInfo) args;
        actionInfo.featureEnabledCache = get$arr$(729);
        actionInfo.awemeGetter = get$arr$(730);
        actionInfo.titleGetter = get$arr$(731);
        actionInfo.coverGetter = get$arr$(732);
        actionInfo.extrasGetter = get$arr$(733);
        return Unit.INSTANCE;
    }

    /**
     * Passes the function at index 734, so configuring a card layout sets up all five action
     * getters in one call.
     */
    public static final Object invoke$735(AFwS194S0000000_25_I1 self, Object args) {
        ((CardLayoutInfo) args).configure(get$arr$(734));
        return Unit.INSTANCE;
    }

    /**
     * Creator search component, placed in container vjs.
     */
    public static final Object invoke$736(AFwS194S0000000_25_I1 self, Object args) {
        ComponentBuilder builder = (ComponentBuilder) args;
        builder.featureEnabledCache = ClassRefs.of(PoiCreatorSearchAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.vjs;
        return Unit.INSTANCE;
    }

    /**
     * Flips toggled and passes false and 0L for the next two slots. The trailing 13 goes to
     * ToggleState.copy unchanged. For example, toggled true becomes false.
     */
    public static final Object invoke$737(AFwS194S0000000_25_I1 self, Object args) {
        ToggleState state = (ToggleState) args;
        return ToggleState.copy(state, null, !state.toggled, false, 0L, 13);
    }

    /**
     * Returns null when the state holds no response. Otherwise it returns the response's address,
     * which may itself be null.
     */
    public static final Object invoke$738(AFwS194S0000000_25_I1 self, Object args) {
        PoiListApi.PoiDetailResponse response = ((PoiStateData) args).featureEnabledCache.getValue();
        String address = response != null ? response.getAddress() : null;
        return address;
    }

}
