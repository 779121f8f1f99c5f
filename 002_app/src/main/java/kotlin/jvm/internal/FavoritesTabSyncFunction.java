/*
 * Packs seven zero-argument actions for chunk loading, tab validation logging and the favorites
 * tab bar into one Function0. Each constructor stores a variant number, two object slots and a
 * string. invoke() dispatches on the number to a static body that casts the slots back to their
 * types. Variants 1 to 4 only build and return a log String. Variant 0 starts a chunk load, and
 * variants 5 and 6 update the favorites fragment and its view models, each returning
 * Unit.INSTANCE. Variant 6 repeats the count and tracking steps that end variant 5, without the
 * title refresh or search-state step, and overload and variant must be paired as each body expects
 * or its casts fail at invoke time.
 */
package kotlin.jvm.internal;

import app.ui.ChunkCallback;
import app.ui.ChunkDataCallback;
import app.ui.ChunkDataSource;
import app.ui.ChunkLoader;
import app.ui.ChunkProgressListener;
import app.ui.ChunkRequest;
import app.ui.EcSimpleTabBffValidateResult;
import app.ui.EcSimpleTabInitialTabResult;
import app.ui.EcSimpleTabLogger;
import app.ui.EcSimpleTabValidator;
import app.ui.EventTracker2;
import app.ui.FavoriteExperiment;
import app.ui.LambdaBase;
import app.ui.Logger13;
import app.ui.NumberFormatter;
import app.ui.SingleSettingBeta3;
import app.ui.StringBuilderUtils;
import app.ui.TabIndexMapper;
import app.ui.TabItem8;
import app.ui.ThrowableMerger;

import com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentV2;
import com.ss.android.ugc.aweme.favorites.business.powerviewpager.FavoritePowerViewPagerViewModel;
import com.ss.android.ugc.aweme.favorites.profile.FavoriteInvalidVideosSharedVM;
import com.ss.android.ugc.aweme.favorites.profile.FavoriteSearchViewModel;

import android.text.TextUtils;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that holds several unrelated lambda bodies; {@code variant} selects the body
 * and the capture fields hold the values it captured.
 */
public class FavoritesTabSyncFunction extends LambdaBase implements Function0 {

    /**
     * Picks the body; 0 to 6 are handled, and any other value makes invoke() return null.
     */
    public final int variant;

    public Object capture1;

    public Object capture2;

    /**
     * Holds the string argument of each overload: chunk text, tab name, source or stage, depending
     * on the variant.
     */
    public String text;

    /**
     * Pairs with variant 0; the request goes to capture1 and the data source to capture2, the
     * reverse of the parameter order, which loadChunk relies on.
     */
    public FavoritesTabSyncFunction(ChunkDataSource dataSource, ChunkRequest request, String text, int variant) {
        super(0);
        this.variant = variant;
        this.capture1 = request;
        this.capture2 = dataSource;
        this.text = text;
    }
    /**
     * Pairs with variants 5 and 6; the scene id and tab name are used only in the tracking event.
     */
    public FavoritesTabSyncFunction(FavoritesFragmentV2 fragment, Integer sceneId, String tabName, int variant) {
        super(0);
        this.variant = variant;
        this.capture1 = fragment;
        this.capture2 = sceneId;
        this.text = tabName;
    }
    /**
     * Pairs with variant 3; the initial tab result may be null.
     */
    public FavoritesTabSyncFunction(String source, EcSimpleTabBffValidateResult validateResult, EcSimpleTabInitialTabResult initialTabResult, int variant) {
        super(0);
        this.variant = variant;
        this.text = source;
        this.capture1 = validateResult;
        this.capture2 = initialTabResult;
    }

    /**
     * Pairs with variants 1 and 2, whose messages differ only by the required-tab part.
     */
    public FavoritesTabSyncFunction(String source, EcSimpleTabBffValidateResult validateResult, List filtered, int variant) {
        super(0);
        this.variant = variant;
        this.text = source;
        this.capture1 = validateResult;
        this.capture2 = filtered;
    }
    /**
     * Pairs with variant 4, whose message names the stage, the callback's class and the error.
     */
    public FavoritesTabSyncFunction(String stage, ChunkDataCallback callback, Throwable error, int variant) {
        super(0);
        this.variant = variant;
        this.text = stage;
        this.capture1 = callback;
        this.capture2 = error;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return loadChunk(this);
            case 1:
                return logValidateFailure(this);
            case 2:
                return logValidateFailureRequired(this);
            case 3:
                return logInitialTab(this);
            case 4:
                return logCallbackError(this);
            case 5:
                return syncFavoritesTabs(this);
            case 6:
                return syncTabCountAndTrack(this);
            default:
                return null;
        }
    }


    /**
     * Logs a fixed tag, then loads the request's chunk; the progress listener and the completion
     * callback are both built around the same request, and self.text is passed through along with
     * the data source.
     */
    public static final Object loadChunk(FavoritesTabSyncFunction self) {
        Logger13.log("NoticeboardController", "updateRealImage");
        ChunkRequest request = (ChunkRequest) self.capture1;
        ChunkLoader.load(request.chunkId, request.sourceUrl, new ChunkProgressListener((ChunkRequest) self.capture1), (ChunkDataSource) self.capture2, 3, self.text, new ChunkCallback((ChunkRequest) self.capture1));
        return Unit.INSTANCE;
    }

    /**
     * Returns the message rather than logging it; for example, source "cache" gives "validate_fail
     * source=cache reason=<failReason> filtered=<items>".
     */
    public static final Object logValidateFailure(FavoritesTabSyncFunction self) {
        EcSimpleTabBffValidateResult validateResult = (EcSimpleTabBffValidateResult) self.capture1;
        return StringBuilderUtils.build(StringBuilderUtils.builder().append("validate_fail source=")
                .append(self.text)
                .append(" reason=").append(validateResult.failReason)
                .append(" filtered=").append(EcSimpleTabLogger.itemsToString((List) self.capture2)));
    }

    /**
     * Same message as variant 1, with the static required tab inserted before the filtered items.
     */
    public static final Object logValidateFailureRequired(FavoritesTabSyncFunction self) {
        EcSimpleTabBffValidateResult validateResult = (EcSimpleTabBffValidateResult) self.capture1;
        return StringBuilderUtils.build(StringBuilderUtils.builder().append("validate_fail source=")
                .append(self.text)
                .append(" reason=").append(validateResult.failReason)
                .append(" requiredTab=").append(EcSimpleTabValidator.requiredTab)
                .append(" filtered=").append(EcSimpleTabLogger.itemsToString((List) self.capture2)));
    }

    /**
     * A null initial tab result sends null to both formatting helpers instead of failing, while
     * the validate result must be non-null.
     */
    public static final Object logInitialTab(FavoritesTabSyncFunction self) {
        EcSimpleTabBffValidateResult validateResult = (EcSimpleTabBffValidateResult) self.capture1;
        StringBuilder builder = StringBuilderUtils.builder().append("initial_from_bff_data source=")
                .append(self.text)
                .append(" valid=").append(validateResult.hasData())
                .append(" fail=").append(validateResult.failReason)
                .append(" tabs=")
                .append(EcSimpleTabLogger.typesToString(((EcSimpleTabInitialTabResult) self.capture2) != null
                        ? ((EcSimpleTabInitialTabResult) self.capture2).tabs
                        : null)
                )
                .append(" itemTypes=")
                .append(EcSimpleTabLogger.itemTypesToString(((EcSimpleTabInitialTabResult) self.capture2) != null
                        ? ((EcSimpleTabInitialTabResult) self.capture2).itemTypes
                        : null));

        return StringBuilderUtils.build(builder);
    }

    /**
     * Puts the callback's simple class name on the first line and the merged throwable text after
     * a newline.
     */
    public static final Object logCallbackError(FavoritesTabSyncFunction self) {
        return StringBuilderUtils.build(StringBuilderUtils.builder()
                .append("CompositeChunkDataCallback: Error in ")
                .append(self.text)
                .append(" for ")
                .append(((ChunkDataCallback) self.capture1).getClass().getSimpleName())
                .append('\n')
                .append(ThrowableMerger.merge((Throwable) self.capture2)));

    }

    /**
     * Rewrites tab titles from the tab index mapper, hands the mapper to the pager view model,
     * pushes the video value to the invalid-videos model, updates search state under the
     * experiment and may track an entry event.
     */
    public static final Object syncFavoritesTabs(FavoritesTabSyncFunction self) {
        // Refresh each tab title as "<title> <count>" when it changed.
        int tabCount = ((FavoritesFragmentV2) self.capture1).tabContainer.getTabCount();
        for (int i = 0; i < tabCount; i++)
        {
            TabItem8 tabItem = ((FavoritesFragmentV2) self.capture1).tabContainer.getTabItem(i);
            if (tabItem != null) {
                FavoritesFragmentV2 fragment = (FavoritesFragmentV2) self.capture1;
                TabIndexMapper tabIndexMapper = fragment.tabIndexMapper;
                // A tag that is not a String, including a null tag, is looked up as the empty
                // string.
                Object tag = tabItem.tag;
                String str = "";
                if (tag instanceof String) {
                    str = (String) tag;
                }

                Integer num = tabIndexMapper.indexOf(str);
                // The value indexOf returns is used as the count, and a missing one shows as 0;
                // for example, pager title "Videos" with a value of 12 gives "Videos " followed by
                // NumberFormatter's text for 12.
                int count = num == null ? 0 : num;

                String title = StringBuilderUtils.build(StringBuilderUtils.builder().append(fragment.getPagerViewModel().getTabTitle(i)).append(' ').append(NumberFormatter.format(count)));
                // An unchanged title skips setTitle, so only tabs whose text differs are updated.
                if (!TextUtils.equals(title, tabItem.title)) {
                    tabItem.setTitle(title);
                }
            }
        }

        FavoritePowerViewPagerViewModel pagerViewModel = ((FavoritesFragmentV2) self.capture1).getPagerViewModel();
        // Set after the loop, so the pager view model receives the same mapper the titles were
        // built from.
        pagerViewModel.setTabIndexMapper(((FavoritesFragmentV2) self.capture1).tabIndexMapper);

        FavoritesFragmentV2 fragment = (FavoritesFragmentV2) self.capture1;
        Integer videoCount = fragment.tabIndexMapper.indexOf("video");
        // Without a "video" entry, or without an invalid-videos model, the invalid video count is
        // left unchanged.
        if (videoCount != null)
        {
            int count = videoCount;
            FavoriteInvalidVideosSharedVM invalidVideosVM = fragment.getInvalidVideosVM();

            if (invalidVideosVM != null)
            {
                invalidVideosVM.invalidVideoCount.setValue(count);
            }
        }

        // Under the experiment, the search model's selected index takes the "video" value or 0,
        // and updateSearchState runs even when there is no search model.
        if (FavoriteExperiment.isEnabled()) {
            FavoriteSearchViewModel searchViewModel = ((FavoritesFragmentV2) self.capture1).getSearchViewModel();

            if (searchViewModel != null)
            {
                Integer videoTabCount = ((FavoritesFragmentV2) self.capture1).tabIndexMapper.indexOf("video");
                searchViewModel.selectedIndex = videoTabCount != null ? videoTabCount : 0;
            }

            ((FavoritesFragmentV2) self.capture1).updateSearchState();
        }

        // Unboxing requires the setting to hold a non-null Boolean; when it is true, an
        // enter_personal_favourite event is tracked with the fragment's entry fields, the captured
        // scene id and tab name, and the pager's tab status.
        if ((Boolean) SingleSettingBeta3.setting.getValue())
        {
            EventTracker2.track("enter_personal_favourite", FavoritesFragmentV2.buildParams(
                    new Pair[]
                            {
                                    new Pair<String, Object>("enter_from", ((FavoritesFragmentV2) self.capture1).enterFrom),
                                    new Pair<String, Object>("enter_method", ((FavoritesFragmentV2) self.capture1).enterMethod),
                                    new Pair<String, Object>("scene_id", (Integer) self.capture2),
                                    new Pair<String, Object>("tab_name", self.text),
                                    new Pair<String, Object>("tab_status",
                                            ((FavoritesFragmentV2) self.capture1).getPagerViewModel().getTabStatus()),
                            }
                    ));
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs variant 5's steps after the title refresh, minus the search-state update: the video
     * count goes to the invalid-videos model, then the optional tracking event fires.
     */
    public static final Object syncTabCountAndTrack(FavoritesTabSyncFunction self) {
        FavoritesFragmentV2 fragment = (FavoritesFragmentV2) self.capture1;
        Integer videoCount = fragment.tabIndexMapper.indexOf("video");
        if (videoCount != null)
        {
            int count = videoCount;
            FavoriteInvalidVideosSharedVM invalidVideosVM = fragment.getInvalidVideosVM();

            if (invalidVideosVM != null)
            {
                invalidVideosVM.invalidVideoCount.setValue(count);
            }
        }

        // Same tracking event and parameters as in variant 5.
        if ((Boolean) SingleSettingBeta3.setting.getValue())
        {
            EventTracker2.track("enter_personal_favourite", FavoritesFragmentV2.buildParams(
                    new Pair[]
                            {
                                    new Pair<String, Object>("enter_from", ((FavoritesFragmentV2) self.capture1).enterFrom),
                                    new Pair<String, Object>("enter_method", ((FavoritesFragmentV2) self.capture1).enterMethod),
                                    new Pair<String, Object>("scene_id", (Integer) self.capture2),
                                    new Pair<String, Object>("tab_name", self.text),
                                    new Pair<String, Object>("tab_status",
                                            ((FavoritesFragmentV2) self.capture1).getPagerViewModel().getTabStatus()),
                            }
                    ));
        }
        return Unit.INSTANCE;
    }
}
