/*
 * Holds the static bodies of many one-argument lambdas, each taking the shared instance and a
 * single Object, which it casts to the type it needs. The bodies fall into a few kinds. Reducers
 * return an edited copy of an immutable state object, and selectors read one field from a state.
 * Factories turn a boolean into a fixed default value. Configurators write an assem class and cell
 * view id onto a builder or binding and return Unit, while dispatchers send a prebuilt action. No
 * body reads self or any field, so the methods share no state and can run in any order.
 */
package kotlin.jvm.internal;

import X._02qW;
import X._02td;
import app.ui.ActionDispatcher;
import app.ui.AssemBinding;
import app.ComponentBuilder;
import app.ui.ContextUtils;
import app.ui.EnterParams4;
import app.ErrorResult;
import app.ui.FragmentFinder;
import app.ui.HierarchyStateBuilder;
import app.HostActivity;
import app.LambdaBase;
import app.ui.ListState3;
import app.ui.ListStateHolder4;
import app.ui.LoadEvent2;
import app.ui.LoadingState2;
import app.ui.LoadingState20;
import app.ui.NetworkStateChecker;
import app.ui.PageState7;
import app.PoiAnchorMobData;
import app.PoiInfo;
import app.ui.PoiOrderSubmitState;
import app.ui.PoiReviewsLandingState;
import app.ui.ReviewDefaults;
import app.ui.ReviewScene;
import app.ui.ReviewTranslatable;
import app.ui.ReviewUtils;
import app.ui.StringResolver3;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusRedBtnCircleAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.share.PoiDetailShareAssem;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageFooterAssem;
import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageListAssem;
import com.ss.android.ugc.aweme.poi.detail.post.assem.PoiPostPageStatusViewAssem;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsBottomEntranceAssem;
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContainerAssem;
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsNavAssem;
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsStatusAssem;
import com.ss.android.ugc.aweme.poi.reviews.tab.ui.PoiCommentReviewStatusAssem;
import com.ss.android.ugc.aweme.poi.reviews.tab.ui.PoiReviewPanelAssem;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

// Static bodies of merged single-argument lambdas; each takes the merged instance and the lambda argument.
public class AFwS194S0000000_25_I1 extends LambdaBase implements Function1 {

    /**
     * Reducer for the order-submit state: it keeps the state's other fields and swaps in an
     * ErrorResult wrapping a Throwable whose message is a resolved resource string. The mask 30 is
     * binary 11110, so only bit zero is clear, matching the one argument that carries a real value
     * while the four placeholders sit under set bits.
     */
    public final static Object invoke$331(final AFwS194S0000000_25_I1 self, final Object p) {
        PoiOrderSubmitState state = ((PoiOrderSubmitState)p);
        return PoiOrderSubmitState.copy(state, new ErrorResult(new Throwable(StringResolver3.getString(2131850206))), null, null, null, false, 30);
    }

    /**
     * Accepts any argument, null included, without casting it, and always returns Unit.
     */
    public final static Object invoke$332(final AFwS194S0000000_25_I1 self, final Object p) {
        return Unit.INSTANCE;
    }

    /**
     * Dispatches the prebuilt action that AFwS147S0000000_25_I1.get$arr$ returns for index 308.
     * The argument must be a non-null ActionDispatcher, because the cast and the call on it fail
     * otherwise.
     */
    public final static Object invoke$333(final AFwS194S0000000_25_I1 self, final Object p) {
        ActionDispatcher dispatcher = ((ActionDispatcher)p);
        dispatcher.dispatch(AFwS147S0000000_25_I1.get$arr$(308));
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the previous dispatcher but with index 309. The later dispatchers differ only
     * in the index they pass: 343, 403, 404, 405 and 406.
     */
    public final static Object invoke$334(final AFwS194S0000000_25_I1 self, final Object p) {
        ActionDispatcher dispatcher = ((ActionDispatcher)p);
        dispatcher.dispatch(AFwS147S0000000_25_I1.get$arr$(309));
        return Unit.INSTANCE;
    }

    /**
     * Identity mapping that returns its argument unchanged, null included. Several later methods
     * repeat this exact body.
     */
    public static Object invoke$335(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    /**
     * Default-value factory. p must be a non-null Boolean, since unboxing throws on null or
     * another type, and the result is the empty string whether the flag is true or false.
     */
    public final static Object invoke$336(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    /**
     * Same contract as the factory above, but yields null for either boolean.
     */
    public final static Object invoke$337(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return null;
    }

    public final static Object invoke$338(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public static Object invoke$339(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    /**
     * Configures a component builder to host PoiCollectStatusRedBtnCircleAssem in the cell whose
     * view id is R.id.rxo. The class is first passed through _02qW.LIZ, and the builder is mutated
     * in place rather than copied.
     */
    public final static Object invoke$34(final AFwS194S0000000_25_I1 self, final Object p) {
        ComponentBuilder builder = ((ComponentBuilder)p);
        builder.assemClass = _02qW.LIZ(PoiCollectStatusRedBtnCircleAssem.class);
        builder.cellViewId = R.id.rxo;
        return Unit.INSTANCE;
    }

    public final static Object invoke$340(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    /**
     * Boolean-keyed factory that returns null; like the other factories it still requires p to be
     * a Boolean.
     */
    public final static Object invoke$341(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return null;
    }

    /**
     * Builds a fresh PoiInfo with every reference slot null and its single boolean slot false, so
     * each call yields a new, empty instance.
     */
    public final static Object invoke$342(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return new PoiInfo(null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null);
    }

    /**
     * Returns a new PoiAnchorMobData whose six slots are all null.
     */
    public final static Object invoke$343(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return new PoiAnchorMobData(null, null, null, null, null, null);
    }

    /**
     * Creates an empty EnterParams4. It allocates a new LinkedHashMap and two new ArrayLists on
     * every call, so no two results share a mutable collection. The numeric slots get 0 and -1,
     * and the boxed booleans are false.
     */
    public final static Object invoke$344(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return new EnterParams4(null, null, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, new LinkedHashMap(), null, new ArrayList(), new ArrayList(), null, null, null, null, null, Boolean.valueOf(false), -1, null, null, null, null, null, Boolean.valueOf(false), null, null, null, null, null, null, false, null);
    }

    /**
     * Returns a PoiDetailResponse with every constructor slot null, giving callers an empty
     * response object instead of a null reference.
     */
    public final static Object invoke$345(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return new PoiListApi.PoiDetailResponse(null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public final static Object invoke$346(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public static Object invoke$347(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    /**
     * Returns the singleton _02td.INSTANCE regardless of the boolean value.
     */
    public final static Object invoke$348(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return _02td.INSTANCE;
    }

    public final static Object invoke$349(final AFwS194S0000000_25_I1 self, final Object p) {
        ActionDispatcher dispatcher = ((ActionDispatcher)p);
        dispatcher.dispatch(AFwS147S0000000_25_I1.get$arr$(343));
        return Unit.INSTANCE;
    }

    /**
     * Binds PoiDetailShareAssem to cell R.id.rx3 and also sets the tag "share_in_map_mode". Among
     * the bindings here, only this one sets a tag.
     */
    public final static Object invoke$35(final AFwS194S0000000_25_I1 self, final Object p) {
        AssemBinding binding = ((AssemBinding)p);
        binding.assemClass = _02qW.LIZ(PoiDetailShareAssem.class);
        binding.tag = "share_in_map_mode";
        binding.cellViewId = R.id.rx3;
        return Unit.INSTANCE;
    }

    public final static Object invoke$350(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return _02td.INSTANCE;
    }

    /**
     * Returns PoiCommonMobParams with three null slots and the literal "PoiCommonMobParams" in the
     * fourth.
     */
    public final static Object invoke$351(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return new PoiCommonMobParams(null, null, null, "PoiCommonMobParams");
    }

    public final static Object invoke$352(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public static Object invoke$353(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    public static Object invoke$354(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    public final static Object invoke$355(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public final static Object invoke$356(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    /**
     * Builds a placeholder review model whose scene-like slot is ReviewDefaults.DEFAULT and whose
     * string slot is the current time in milliseconds. Two calls made in different milliseconds
     * therefore produce models that differ in that field, for example "1700000000000" versus
     * "1700000000001".
     */
    public final static Object invoke$357(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return new PoiReviewsApi.PoiReviewModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, false, false, null, null, null, ReviewDefaults.DEFAULT, null, String.valueOf(System.currentTimeMillis()), false, null, null);
    }

    /**
     * Returns the boxed integer 0 for either boolean.
     */
    public final static Object invoke$358(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return 0;
    }

    /**
     * Returns the boxed Boolean false, ignoring the flag's value.
     */
    public final static Object invoke$359(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return Boolean.valueOf(false);
    }

    /**
     * Mutates the load event in place, setting its event name to "sync_msg_data_change", then
     * returns Unit.
     */
    public final static Object invoke$36(final AFwS194S0000000_25_I1 self, final Object p) {
        LoadEvent2 event = ((LoadEvent2)p);
        event.eventName = "sync_msg_data_change";
        return Unit.INSTANCE;
    }

    public final static Object invoke$360(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public final static Object invoke$361(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public final static Object invoke$362(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public final static Object invoke$363(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public final static Object invoke$364(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public final static Object invoke$365(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public final static Object invoke$366(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    /**
     * Selector that reads the review statistics from the landing state and returns their extra
     * info. It short-circuits to null when no statistics are present, so an unloaded state yields
     * null rather than throwing.
     */
    public final static Object invoke$367(final AFwS194S0000000_25_I1 self, final Object p) {
        PoiReviewsLandingState state = ((PoiReviewsLandingState)p);
        PoiReviewsApi.PoiReviewStatisticsResponse statisticsResponse = state.reviewStatistics;
        return statisticsResponse != null ? statisticsResponse.getExtraInfo() : null;
    }

    public final static Object invoke$368(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public final static Object invoke$369(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    /**
     * Two-level copy that puts a new LoadingState2 into the holder's list state. The inner mask 14
     * (binary 1110) leaves bit zero clear for the loading state, and the outer mask 3 (binary 011)
     * leaves bit two clear for the rebuilt list state. The holder's other fields therefore carry
     * over.
     */
    public final static Object invoke$37(final AFwS194S0000000_25_I1 self, final Object p) {
        ListStateHolder4 holder = ((ListStateHolder4)p);
        LoadingState2 loadingState = new LoadingState2();
        return ListStateHolder4.copy(holder, null, null, ListState3.copy(holder.listState, loadingState, null, null, null, 14), 3);
    }

    public final static Object invoke$370(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    /**
     * Configures a builder with PoiReviewsBottomEntranceAssem in cell R.id.itu; setting the view
     * id before the class has no effect on the result.
     */
    public final static Object invoke$371(final AFwS194S0000000_25_I1 self, final Object p) {
        ComponentBuilder builder = ((ComponentBuilder)p);
        builder.cellViewId = R.id.itu;
        builder.assemClass = _02qW.LIZ(PoiReviewsBottomEntranceAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Selector that returns the builder's review state as is, which may be null if that field is
     * unset.
     */
    public final static Object invoke$372(final AFwS194S0000000_25_I1 self, final Object p) {
        HierarchyStateBuilder builder = ((HierarchyStateBuilder)p);
        return builder.reviewState;
    }

    /**
     * Copy whose mask 1023 sets bits zero to nine and clears bit ten, lining up with the final
     * argument false. The last flag is reset to false and the other fields are kept.
     */
    public final static Object invoke$373(final AFwS194S0000000_25_I1 self, final Object p) {
        HierarchyStateBuilder builder = ((HierarchyStateBuilder)p);
        return HierarchyStateBuilder.copy(builder, null, null, null, null, false, null, null, null, null, null, false, 1023);
    }

    /**
     * Marks the hierarchy as loading by installing a LoadingState20 that is flagged true and
     * stamped with the current time. The mask 1983, which is 2047 minus 64, clears only bit six,
     * the position of that loading argument.
     */
    public final static Object invoke$374(final AFwS194S0000000_25_I1 self, final Object p) {
        HierarchyStateBuilder builder = ((HierarchyStateBuilder)p);
        return HierarchyStateBuilder.copy(builder, null, null, null, null, false, null, new LoadingState20(true, System.currentTimeMillis(), null, 12), null, null, null, false, 1983);
    }

    /**
     * Mirror of the previous reducer, with the loading flag false and a fresh timestamp, so
     * finishing a load also records when it ended.
     */
    public final static Object invoke$375(final AFwS194S0000000_25_I1 self, final Object p) {
        HierarchyStateBuilder builder = ((HierarchyStateBuilder)p);
        return HierarchyStateBuilder.copy(builder, null, null, null, null, false, null, new LoadingState20(false, System.currentTimeMillis(), null, 12), null, null, null, false, 1983);
    }

    /**
     * Same mask 1023 as the reset above, but it sets the final flag to true instead of false.
     */
    public final static Object invoke$376(final AFwS194S0000000_25_I1 self, final Object p) {
        HierarchyStateBuilder builder = ((HierarchyStateBuilder)p);
        return HierarchyStateBuilder.copy(builder, null, null, null, null, false, null, null, null, null, null, true, 1023);
    }

    /**
     * Mask 2031 is 2047 minus 16, so only bit four is clear, matching the true passed in the fifth
     * argument slot, the first boolean.
     */
    public final static Object invoke$377(final AFwS194S0000000_25_I1 self, final Object p) {
        HierarchyStateBuilder builder = ((HierarchyStateBuilder)p);
        return HierarchyStateBuilder.copy(builder, null, null, null, null, true, null, null, null, null, null, false, 2031);
    }

    /**
     * Places PoiReviewsNavAssem in cell R.id.psn on the binding.
     */
    public final static Object invoke$378(final AFwS194S0000000_25_I1 self, final Object p) {
        AssemBinding binding = ((AssemBinding)p);
        binding.cellViewId = R.id.psn;
        binding.assemClass = _02qW.LIZ(PoiReviewsNavAssem.class);
        return Unit.INSTANCE;
    }

    public static Object invoke$379(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    /**
     * Binds PoiPostPageHeaderAssem to cell R.id.s3l; the list, status view and footer
     * configurators below follow the same pattern with their own ids.
     */
    public final static Object invoke$38(final AFwS194S0000000_25_I1 self, final Object p) {
        AssemBinding binding = ((AssemBinding)p);
        binding.cellViewId = R.id.s3l;
        binding.assemClass = _02qW.LIZ(PoiPostPageHeaderAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Reads the translated text from a translatable review item. Whether that text can be null
     * depends on getTranslatedText.
     */
    public final static Object invoke$380(final AFwS194S0000000_25_I1 self, final Object p) {
        ReviewTranslatable translatable = ((ReviewTranslatable)p);
        return translatable.getTranslatedText();
    }

    /**
     * Finds the fragment that owns the view and returns its fragment manager, or null when
     * FragmentFinder finds no fragment.
     */
    public final static Object invoke$381(final AFwS194S0000000_25_I1 self, final Object p) {
        View view = ((View)p);
        Fragment fragment = FragmentFinder.findFragment(view);
        return fragment != null ? fragment.getFragmentManager() : null;
    }

    /**
     * Predicate that is true when ReviewUtils.isEmpty reports the review as non-empty; the
     * primitive result is boxed automatically.
     */
    public final static Object invoke$382(final AFwS194S0000000_25_I1 self, final Object p) {
        PoiReviewsApi.PoiReviewModel review = ((PoiReviewsApi.PoiReviewModel)p);
        return !ReviewUtils.isEmpty(review);
    }

    /**
     * Returns null for any argument without casting it; the next method is identical.
     */
    public final static Object invoke$383(final AFwS194S0000000_25_I1 self, final Object p) {
        return null;
    }

    public final static Object invoke$384(final AFwS194S0000000_25_I1 self, final Object p) {
        return null;
    }

    /**
     * Same lookup as the earlier fragment-manager selector, spelled with a local variable; a view
     * detached from any fragment yields null.
     */
    public final static Object invoke$385(final AFwS194S0000000_25_I1 self, final Object p) {
        View view = ((View)p);
        Fragment fragment = FragmentFinder.findFragment(view);
        androidx.fragment.app.FragmentManager fragmentManager = fragment != null ? fragment.getFragmentManager() : null;
        return fragmentManager;
    }

    /**
     * Resolves the hosting activity from the view's context and returns its support fragment
     * manager. It yields null when ContextUtils.findActivity finds no activity, for example with a
     * context that does not lead back to an activity.
     */
    public final static Object invoke$386(final AFwS194S0000000_25_I1 self, final Object p) {
        View view = ((View)p);
        HostActivity activity = ContextUtils.findActivity(view.getContext());
        return activity != null ? activity.getSupportFragmentManager() : null;
    }

    public final static Object invoke$387(final AFwS194S0000000_25_I1 self, final Object p) {
        View view = ((View)p);
        HostActivity activity = ContextUtils.findActivity(view.getContext());
        return activity != null ? activity.getSupportFragmentManager() : null;
    }

    /**
     * Ignores p entirely and reports whether NetworkStateChecker currently sees a connection. The
     * answer is read on each call, not cached.
     */
    public final static Object invoke$388(final AFwS194S0000000_25_I1 self, final Object p) {
        return Boolean.valueOf(NetworkStateChecker.isAvailable());
    }

    public final static Object invoke$389(final AFwS194S0000000_25_I1 self, final Object p) {
        View view = ((View)p);
        Fragment fragment = FragmentFinder.findFragment(view);
        androidx.fragment.app.FragmentManager fragmentManager = fragment != null ? fragment.getFragmentManager() : null;
        return fragmentManager;
    }

    public final static Object invoke$39(final AFwS194S0000000_25_I1 self, final Object p) {
        AssemBinding binding = ((AssemBinding)p);
        binding.cellViewId = R.id.s3n;
        binding.assemClass = _02qW.LIZ(PoiPostPageListAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * True only when the review belongs to the POI detail page and the network is available.
     * Because && short-circuits, the network is not queried when the scene differs.
     */
    public final static Object invoke$390(final AFwS194S0000000_25_I1 self, final Object p) {
        PoiReviewsApi.PoiReviewModel review = ((PoiReviewsApi.PoiReviewModel)p);
        return Boolean.valueOf(review.getScene() == ReviewScene.POI_DETAIL_PAGE && NetworkStateChecker.isAvailable());
    }

    public final static Object invoke$391(final AFwS194S0000000_25_I1 self, final Object p) {
        View view = ((View)p);
        HostActivity activity = ContextUtils.findActivity(view.getContext());
        return activity != null ? activity.getSupportFragmentManager() : null;
    }

    public final static Object invoke$392(final AFwS194S0000000_25_I1 self, final Object p) {
        return Boolean.valueOf(NetworkStateChecker.isAvailable());
    }

    public final static Object invoke$393(final AFwS194S0000000_25_I1 self, final Object p) {
        View view = ((View)p);
        Fragment fragment = FragmentFinder.findFragment(view);
        androidx.fragment.app.FragmentManager fragmentManager = fragment != null ? fragment.getFragmentManager() : null;
        return fragmentManager;
    }

    public final static Object invoke$394(final AFwS194S0000000_25_I1 self, final Object p) {
        PoiReviewsApi.PoiReviewModel review = ((PoiReviewsApi.PoiReviewModel)p);
        return Boolean.valueOf(review.getScene() == ReviewScene.POI_DETAIL_PAGE && NetworkStateChecker.isAvailable());
    }

    public final static Object invoke$395(final AFwS194S0000000_25_I1 self, final Object p) {
        View view = ((View)p);
        HostActivity activity = ContextUtils.findActivity(view.getContext());
        return activity != null ? activity.getSupportFragmentManager() : null;
    }

    /**
     * Builder configuration for PoiReviewsContainerAssem in cell R.id.ujo.
     */
    public final static Object invoke$396(final AFwS194S0000000_25_I1 self, final Object p) {
        ComponentBuilder builder = ((ComponentBuilder)p);
        builder.cellViewId = R.id.ujo;
        builder.assemClass = _02qW.LIZ(PoiReviewsContainerAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Binds PoiReviewsStatusAssem to cell R.id.x73. PoiCommentReviewStatusAssem is bound to that
     * same view id two methods later.
     */
    public final static Object invoke$397(final AFwS194S0000000_25_I1 self, final Object p) {
        AssemBinding binding = ((AssemBinding)p);
        binding.cellViewId = R.id.x73;
        binding.assemClass = _02qW.LIZ(PoiReviewsStatusAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Binds PoiReviewPanelAssem to cell R.id.ngm.
     */
    public final static Object invoke$398(final AFwS194S0000000_25_I1 self, final Object p) {
        AssemBinding binding = ((AssemBinding)p);
        binding.assemClass = _02qW.LIZ(PoiReviewPanelAssem.class);
        binding.cellViewId = R.id.ngm;
        return Unit.INSTANCE;
    }

    public final static Object invoke$399(final AFwS194S0000000_25_I1 self, final Object p) {
        AssemBinding binding = ((AssemBinding)p);
        binding.cellViewId = R.id.x73;
        binding.assemClass = _02qW.LIZ(PoiCommentReviewStatusAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Returns the fragment's parent fragment, which Android reports as null for a fragment
     * attached directly to an activity.
     */
    public final static Object invoke$4(final AFwS194S0000000_25_I1 self, final Object p) {
        Fragment fragment = ((Fragment)p);
        return fragment.getParentFragment();
    }

    public final static Object invoke$40(final AFwS194S0000000_25_I1 self, final Object p) {
        AssemBinding binding = ((AssemBinding)p);
        binding.cellViewId = R.id.s3p;
        binding.assemClass = _02qW.LIZ(PoiPostPageStatusViewAssem.class);
        return Unit.INSTANCE;
    }

    /**
     * Selector for the page field of the page state; the following method is identical.
     */
    public final static Object invoke$400(final AFwS194S0000000_25_I1 self, final Object p) {
        PageState7 pageState = ((PageState7)p);
        return pageState.page;
    }

    public final static Object invoke$401(final AFwS194S0000000_25_I1 self, final Object p) {
        PageState7 pageState = ((PageState7)p);
        return pageState.page;
    }

    /**
     * Copies the page state with a new loading LoadingState20 flagged true and stamped with the
     * current time. Mask 16255 is 16383 minus 128, so of the fourteen low bits only bit seven is
     * clear.
     */
    public final static Object invoke$402(final AFwS194S0000000_25_I1 self, final Object p) {
        PageState7 pageState = ((PageState7)p);
        return PageState7.copy(pageState, null, null, new LoadingState20(true, System.currentTimeMillis(), null, 12), null, null, null, null, 16255);
    }

    /**
     * Same copy and mask as above, but the loading flag is false, marking the load as finished
     * along with its time.
     */
    public final static Object invoke$403(final AFwS194S0000000_25_I1 self, final Object p) {
        PageState7 pageState = ((PageState7)p);
        return PageState7.copy(pageState, null, null, new LoadingState20(false, System.currentTimeMillis(), null, 12), null, null, null, null, 16255);
    }

    public static Object invoke$404(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    public final static Object invoke$405(final AFwS194S0000000_25_I1 self, final Object p) {
        ActionDispatcher dispatcher = ((ActionDispatcher)p);
        dispatcher.dispatch(AFwS147S0000000_25_I1.get$arr$(403));
        return Unit.INSTANCE;
    }

    public final static Object invoke$406(final AFwS194S0000000_25_I1 self, final Object p) {
        ActionDispatcher dispatcher = ((ActionDispatcher)p);
        dispatcher.dispatch(AFwS147S0000000_25_I1.get$arr$(404));
        return Unit.INSTANCE;
    }

    public final static Object invoke$407(final AFwS194S0000000_25_I1 self, final Object p) {
        ActionDispatcher dispatcher = ((ActionDispatcher)p);
        dispatcher.dispatch(AFwS147S0000000_25_I1.get$arr$(405));
        return Unit.INSTANCE;
    }

    public static Object invoke$408(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    public static Object invoke$409(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    /**
     * Builder configuration placing PoiPostPageFooterAssem in cell R.id.s3h.
     */
    public final static Object invoke$41(final AFwS194S0000000_25_I1 self, final Object p) {
        ComponentBuilder builder = ((ComponentBuilder)p);
        builder.cellViewId = R.id.s3h;
        builder.assemClass = _02qW.LIZ(PoiPostPageFooterAssem.class);
        return Unit.INSTANCE;
    }

    public static Object invoke$410(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    public static Object invoke$411(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    public static Object invoke$412(final AFwS194S0000000_25_I1 self, final Object p) {
        return p;
    }

    /**
     * Dispatches the action at index 406, the last of the dispatchers that share this shape.
     */
    public final static Object invoke$413(final AFwS194S0000000_25_I1 self, final Object p) {
        ActionDispatcher dispatcher = ((ActionDispatcher)p);
        dispatcher.dispatch(AFwS147S0000000_25_I1.get$arr$(406));
        return Unit.INSTANCE;
    }

    public final static Object invoke$414(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    public final static Object invoke$415(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return "";
    }

    /**
     * Boolean-keyed factory that returns false for both true and false input.
     */
    public final static Object invoke$416(final AFwS194S0000000_25_I1 self, final Object p) {
        boolean param = ((Boolean)p).booleanValue();
        return Boolean.valueOf(false);
    }
}
