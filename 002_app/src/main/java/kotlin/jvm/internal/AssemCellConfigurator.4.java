/*
 * Holds many small static functions, each taking one untyped argument, casting it to the type it
 * expects and then either filling in fields on it or reading a value from it. Most fill an assem
 * spec with a component class from KClassLookup.kClassOf, a container view id and sometimes a
 * visibility or policy, and return Unit.INSTANCE. Others transform a value and return it:
 * AwemeState copies, a response pair that maps two error codes to an empty response, tracking
 * maps, and fields read from an AwemeCardPresenter. Some functions feed others: the forIndex
 * numbers used by the slot, action-info and layout-info fillers are the numbers of configure
 * methods in this class, such as 613 collecting 608 to 612 and 614 using 613.
 */
package kotlin.jvm.internal;
import X.AssemBindingHolder;
import X.AssemBuilder;
import X.AssemClass;
import X.AssemDefaultPolicy;
import X.ApiException;
import X.ApiException2;
import X.AwemeState;
import X.CardActionInfo;
import X.CardBuilder3;
import X.CardComponent;
import X.CardLayoutInfo;
import X.CardSlotConfig;
import X.EmptyFeedListResponse;
import X.EmptyFeedResponse;
import X.ExperimentGate24;
import X.FeatureFlags116;
import X.IconDrawable5;
import X.KClassLookup;
import X.KClassRef;
import X.LambdaBase;
import X.LiveCountMode;
import X.LoadEvent2;
import X.MapUtils2;
import X.ParamsBuilder2;
import X.Result2;
import X.ResultPair;
import X.ResponseMeta;
import X.SearchStateHolder;
import X.SearchUiConfig;
import X.AwemeCardPresenter;
import X.ToggleState6;
import X.VisibilityState2;
import X.VisibilityState7;
import X.ViewConfig;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.assem.GuideBackToFYPAssem;
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailAdTagAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardCreateTimeAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardVideoLikeAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardVideoShootAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardVideoTagAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchSingleLiveTagAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.desc.ui.SearchMediaDescAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.desc.ui.SearchMediaTextDescAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.desc.ui.SearchMediaUserDescAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleCommonAssem;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.InsiteImageData;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.common.ui.AggregatedVideoBottomAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.common.ui.AggregatedVideoPlayerAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard.SearchAdTopSingleCardBottomAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard.SearchAdTopSingleCardHeaderAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.ecommerce.mixlive.EcSearchBuiltInBottomAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchMixLiveCardContentAssem;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

/**
 * Each static method takes the instance as its first parameter, which none of the shown bodies
 * read, and the real argument as p0; every cast on p0 throws ClassCastException if the caller
 * passes a different type.
 */
public class AssemCellConfigurator extends LambdaBase implements Function1 {

    /**
     * Marks SearchCLASubtitleCommonAssem as VISIBLE; configure569 sets the same class to GONE, so
     * the two differ only in the visibility they write.
     */
    public static final Object configure566(AssemCellConfigurator i, Object p0) {
        AssemBindingHolder spec = (AssemBindingHolder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchCLASubtitleCommonAssem.class);
        spec.visibility = VisibilityState2.VISIBLE;
        return Unit.INSTANCE;
    }

    public static final Object configure567(AssemCellConfigurator i, Object p0) {
        // Returns a new AwemeState built from p0 with the ninth argument set to -1L and the other
        // arguments passed as null, 0, 0L or false together with the trailing 1791; configure568
        // is the same call with the current time in place of -1L.
        return AwemeState.copy((AwemeState) p0, null, null, 0, null, null, 0L, false, 0, -1L, null, null, 1791);
    }

    public static final Object configure568(AssemCellConfigurator i, Object p0) {
        // System.currentTimeMillis() gives wall-clock milliseconds since the epoch, so this copy
        // carries the moment the function ran rather than the fixed -1L that configure567 writes.
        return AwemeState.copy((AwemeState) p0, null, null, 0, null, null, 0L, false, 0, System.currentTimeMillis(), null, null, 1791);
    }

    public static final Object configure569(AssemCellConfigurator i, Object p0) {
        AssemBindingHolder spec = (AssemBindingHolder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchCLASubtitleCommonAssem.class);
        spec.visibility = VisibilityState2.GONE;
        return Unit.INSTANCE;
    }

    public static final Object configure570(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        // Places SearchMediaUserDescAssem into container R.id.o4e; configure571 puts
        // SearchMediaTextDescAssem into that same container, and configure576 and configure577
        // repeat both settings as separate methods, so editing one leaves the others as they are.
        spec.assemClass = KClassLookup.kClassOf(SearchMediaUserDescAssem.class);
        spec.containerId = R.id.o4e;
        return Unit.INSTANCE;
    }

    public static final Object configure571(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchMediaTextDescAssem.class);
        spec.containerId = R.id.o4e;
        return Unit.INSTANCE;
    }

    public static final Object configure572(AssemCellConfigurator i, Object p0) {
        ((SearchUiConfig) p0).muted = true;
        return Unit.INSTANCE;
    }

    public static final Object configure573(AssemCellConfigurator i, Object p0) {
        // Unlike its neighbours this one fills a ViewConfig rather than an AssemBuilder, with
        // SearchMediaDescAssem in container R.id.lfx.
        ViewConfig spec = (ViewConfig) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchMediaDescAssem.class);
        spec.containerId = R.id.lfx;
        return Unit.INSTANCE;
    }

    public static final Object configure574(AssemCellConfigurator i, Object p0) {
        ImageData imageData = (ImageData) p0;
        // A LinkedHashMap keeps insertion order, so a filled map lists group_id before
        // list_item_id; when no id is found it is returned empty.
        HashMap<String, Object> hashMapOf = new LinkedHashMap<>();
        // With FeatureFlags116 on, the id is read from insiteImage.aid and both keys are written
        // only if it is non-null; with it off, the id comes from insiteImage.awemeData.getAid()
        // and is put as returned. Either way a null insiteImage leaves the map empty.
        if (FeatureFlags116.isEnabled()) {
            InsiteImageData insiteImageData = imageData.insiteImage;
            if (insiteImageData != null) {
                String str = insiteImageData.aid;
                if (str != null) {
                    // Both keys get the same id, so an aid of "123" yields {group_id=123,
                    // list_item_id=123}.
                    hashMapOf.put("group_id", str);
                    hashMapOf.put("list_item_id", str);
                }
            }
        } else {
            InsiteImageData insiteImageData2 = imageData.insiteImage;
            if (insiteImageData2 != null) {
                Aweme aweme = insiteImageData2.awemeData;
                if (aweme != null) {
                    hashMapOf.put("group_id", aweme.getAid());
                    hashMapOf.put("list_item_id", aweme.getAid());
                }
            }
        }
        return hashMapOf;
    }

    public static final Object configure575(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchMarkDownContentAssem.class);
        // SearchMarkDownContentAssem is registered in container R.id.inb with its visibility set
        // to GONE from the start.
        spec.containerId = R.id.inb;
        spec.visibility = VisibilityState2.GONE;
        return Unit.INSTANCE;
    }

    public static final Object configure576(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchMediaUserDescAssem.class);
        spec.containerId = R.id.o4e;
        return Unit.INSTANCE;
    }

    public static final Object configure577(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchMediaTextDescAssem.class);
        spec.containerId = R.id.o4e;
        return Unit.INSTANCE;
    }

    public static final Object configure578(AssemCellConfigurator i, Object p0) {
        ((VisibilityState7) p0).visible = Boolean.TRUE;
        return Unit.INSTANCE;
    }

    public static final Object configure579(AssemCellConfigurator i, Object p0) {
        ((ToggleState6) p0).checked = Boolean.TRUE;
        return Unit.INSTANCE;
    }

    public static final Object configure58(AssemCellConfigurator i, Object p0) {
        // Returns either the pair it was given or a replacement; successes and failures that are
        // not ApiException2 come back as the same object.
        ResultPair pair = (ResultPair) p0;
        // Failures with these error codes are turned into an empty response
        if (Result2.exceptionOrNull_impl(pair.result) instanceof ApiException2) {
            ApiException error = (ApiException) Result2.exceptionOrNull_impl(pair.result);
            // Only error codes 3009015 and 4097 are replaced; any other ApiException2 code falls
            // through to return the original pair, so a code of 500, for example, keeps its
            // failure.
            if (error.getErrorCode() == 3009015 || error.getErrorCode() == 4097) {
                new BaseResponse();
                EmptyFeedResponse response = new EmptyFeedResponse();
                Result2.constructor_impl(response);
                ResponseMeta meta = pair.meta;
                // The replacement keeps the original meta, so only the result side changes, and it
                // wraps the new EmptyFeedResponse directly.
                return new ResultPair<>(response, meta);
            }
        }
        return pair;
    }

    public static final Object configure580(AssemCellConfigurator i, Object p0) {
        ((SearchUiConfig) p0).muted = true;
        return Unit.INSTANCE;
    }

    public static final Object configure581(AssemCellConfigurator i, Object p0) {
        ((ParamsBuilder2) p0).putParam("button_type", "video");
        return Unit.INSTANCE;
    }

    public static final Object configure582(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        // Registers SearchCardCreateTimeAssem into video_time_container; this method and the next
        // few each bind one component class to its own named container id.
        spec.assemClass = KClassLookup.kClassOf(SearchCardCreateTimeAssem.class);
        spec.containerId = R.id.video_time_container;
        return Unit.INSTANCE;
    }

    public static final Object configure583(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        // configure588 and configure590 repeat this player slot, and configure589 and configure591
        // repeat the tag slot of configure587, each as its own method.
        spec.assemClass = KClassLookup.kClassOf(AggregatedVideoPlayerAssem.class);
        spec.containerId = R.id.video_player_container;
        return Unit.INSTANCE;
    }

    public static final Object configure584(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(AggregatedVideoBottomAssem.class);
        spec.containerId = R.id.video_bottom_container;
        return Unit.INSTANCE;
    }

    public static final Object configure585(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchCardVideoShootAssem.class);
        spec.containerId = R.id.video_shoot_container;
        return Unit.INSTANCE;
    }

    public static final Object configure586(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchCardVideoLikeAssem.class);
        spec.containerId = R.id.video_like_count_container;
        return Unit.INSTANCE;
    }

    public static final Object configure587(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchCardVideoTagAssem.class);
        spec.containerId = R.id.video_tag_container;
        return Unit.INSTANCE;
    }

    public static final Object configure588(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(AggregatedVideoPlayerAssem.class);
        spec.containerId = R.id.video_player_container;
        return Unit.INSTANCE;
    }

    public static final Object configure589(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchCardVideoTagAssem.class);
        spec.containerId = R.id.video_tag_container;
        return Unit.INSTANCE;
    }

    public static final Object configure59(AssemCellConfigurator i, Object p0) {
        // Same handling as configure58 with the same two codes, differing only in building an
        // EmptyFeedListResponse; the two methods check their codes separately, so editing one
        // leaves the other's codes as they are.
        ResultPair pair = (ResultPair) p0;
        // Failures with these error codes are turned into an empty list response
        if (Result2.exceptionOrNull_impl(pair.result) instanceof ApiException2) {
            ApiException error = (ApiException) Result2.exceptionOrNull_impl(pair.result);
            if (error.getErrorCode() == 3009015 || error.getErrorCode() == 4097) {
                new BaseResponse();
                EmptyFeedListResponse response = new EmptyFeedListResponse();
                Result2.constructor_impl(response);
                ResponseMeta meta = pair.meta;
                return new ResultPair<>(response, meta);
            }
        }
        return pair;
    }

    public static final Object configure590(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(AggregatedVideoPlayerAssem.class);
        spec.containerId = R.id.video_player_container;
        return Unit.INSTANCE;
    }

    public static final Object configure591(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchCardVideoTagAssem.class);
        spec.containerId = R.id.video_tag_container;
        return Unit.INSTANCE;
    }

    public static final Object configure592(AssemCellConfigurator i, Object p0) {
        // Does nothing and returns Unit.INSTANCE; configure594 passes forIndex(592) to SoundIcon,
        // and configure596, configure601 and configure615 are equally empty and used the same way
        // by configure597, configure602 and configure616.
        return Unit.INSTANCE;
    }

    public static final Object configure593(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        // The pairing of SearchAdTopSingleCardHeaderAssem in R.id.v9z with
        // SearchAdTopSingleCardBottomAssem in R.id.v9y recurs in configure593/595,
        // configure599/600 and configure603/604.
        spec.assemClass = KClassLookup.kClassOf(SearchAdTopSingleCardHeaderAssem.class);
        spec.containerId = R.id.v9z;
        return Unit.INSTANCE;
    }

    public static final Object configure594(AssemCellConfigurator i, Object p0) {
        CardSlotConfig slot = (CardSlotConfig) p0;
        // The icon wraps index 592 and the slot is bound to view R.id.zl5; configure602 writes the
        // same view id with index 601.
        slot.icon = new SearchComponentCenter.SoundIcon(forIndex(592));
        slot.viewId = R.id.zl5;
        return Unit.INSTANCE;
    }

    public static final Object configure595(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchAdTopSingleCardBottomAssem.class);
        spec.containerId = R.id.v9y;
        return Unit.INSTANCE;
    }

    public static final Object configure596(AssemCellConfigurator i, Object p0) {
        return Unit.INSTANCE;
    }

    public static final Object configure597(AssemCellConfigurator i, Object p0) {
        CardSlotConfig slot = (CardSlotConfig) p0;
        slot.icon = new SearchComponentCenter.SoundIcon(forIndex(596));
        // Uses view R.id.zl4, not the R.id.zl5 of configure594 and configure602.
        slot.viewId = R.id.zl4;
        return Unit.INSTANCE;
    }

    public static final Object configure598(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchSingleLiveTagAssem.class);
        // SearchSingleLiveTagAssem goes into container R.id.zl3.
        spec.containerId = R.id.zl3;
        return Unit.INSTANCE;
    }

    public static final Object configure599(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchAdTopSingleCardHeaderAssem.class);
        spec.containerId = R.id.v9z;
        return Unit.INSTANCE;
    }

    public static final Object configure6(AssemCellConfigurator i, Object p0) {
        ((LoadEvent2) p0).eventName = "map_init";
        return Unit.INSTANCE;
    }

    public static final Object configure60(AssemCellConfigurator i, Object p0) {
        // Sets visibility GONE, the DEFAULT policy, container R.id.juy and GuideBackToFYPAssem on
        // one spec; each assignment writes a separate field, so their order does not change the
        // result.
        AssemBuilder spec = (AssemBuilder) p0;
        spec.visibility = VisibilityState2.GONE;
        spec.policy = AssemDefaultPolicy.DEFAULT;
        spec.containerId = R.id.juy;
        spec.assemClass = KClassLookup.kClassOf(GuideBackToFYPAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object configure600(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchAdTopSingleCardBottomAssem.class);
        spec.containerId = R.id.v9y;
        return Unit.INSTANCE;
    }

    public static final Object configure601(AssemCellConfigurator i, Object p0) {
        return Unit.INSTANCE;
    }

    public static final Object configure602(AssemCellConfigurator i, Object p0) {
        CardSlotConfig slot = (CardSlotConfig) p0;
        slot.icon = new SearchComponentCenter.SoundIcon(forIndex(601));
        slot.viewId = R.id.zl5;
        return Unit.INSTANCE;
    }

    public static final Object configure603(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchAdTopSingleCardHeaderAssem.class);
        spec.containerId = R.id.v9z;
        return Unit.INSTANCE;
    }

    public static final Object configure604(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.assemClass = KClassLookup.kClassOf(SearchAdTopSingleCardBottomAssem.class);
        spec.containerId = R.id.v9y;
        return Unit.INSTANCE;
    }

    public static final Object configure605(AssemCellConfigurator i, Object p0) {
        ((ToggleState6) p0).expanded = true;
        return Unit.INSTANCE;
    }

    public static final Object configure606(AssemCellConfigurator i, Object p0) {
        CardSlotConfig slot = (CardSlotConfig) p0;
        // Wraps index 605, the function that sets expanded to true, in IconDrawable5 rather than
        // SoundIcon, and binds it to view R.id.v_2.
        slot.icon = new IconDrawable5(forIndex(605));
        slot.viewId = R.id.v_2;
        return Unit.INSTANCE;
    }

    public static final Object configure607(AssemCellConfigurator i, Object p0) {
        CardBuilder3 builder = (CardBuilder3) p0;
        // The mix-live content assem is added through addComponent first, passing null and 6 as
        // its remaining arguments, before the bottom component is built.
        CardBuilder3.addComponent(builder, KClassLookup.kClassOf(SearchMixLiveCardContentAssem.class), null, 6);
        KClassRef ecClass = KClassLookup.kClassOf(EcSearchBuiltInBottomAssem.class);
        SearchStateHolder state = new SearchStateHolder(0);
        // The bottom state uses LiveCountMode.WATCH_COUNT only when ExperimentGate24 is enabled;
        // otherwise its mode is LiveCountMode.NONE.
        state.mode = ExperimentGate24.isEnabled() ? LiveCountMode.WATCH_COUNT : LiveCountMode.NONE;
        AssemDefaultPolicy policy = AssemDefaultPolicy.DEFAULT;
        // Assigning builder.component replaces whatever component the builder held; the KClassRef
        // for EcSearchBuiltInBottomAssem is cast to AssemClass to fit the CardComponent
        // constructor.
        builder.component = new CardComponent((AssemClass) ecClass, state, policy);
        return Unit.INSTANCE;
    }

    public static final Object configure608(AssemCellConfigurator i, Object p0) {
        // Reads the feedback type from the presenter's feedback object; configure613 assigns
        // forIndex(608) to info.feedbackType.
        return ((AwemeCardPresenter) p0).feedback.getFeedbackType();
    }

    public static final Object configure609(AssemCellConfigurator i, Object p0) {
        return ((AwemeCardPresenter) p0).aweme;
    }

    public static final Object configure61(AssemCellConfigurator i, Object p0) {
        AssemBuilder spec = (AssemBuilder) p0;
        spec.containerId = R.id.iht;
        spec.assemClass = KClassLookup.kClassOf(FriendsDetailAdTagAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object configure610(AssemCellConfigurator i, Object p0) {
        // Returns null when the aweme has no author and the author's room title otherwise;
        // configure611 follows the same null rule for roomCover.
        User author = ((AwemeCardPresenter) p0).aweme.getAuthor();
        if (author != null) {
            return author.getRoomTitle();
        }
        return null;
    }

    public static final Object configure611(AssemCellConfigurator i, Object p0) {
        User author = ((AwemeCardPresenter) p0).aweme.getAuthor();
        if (author != null) {
            return author.roomCover;
        }
        return null;
    }

    public static final Object configure612(AssemCellConfigurator i, Object p0) {
        AwemeCardPresenter it = (AwemeCardPresenter) p0;
        Pair[] pairs = new Pair[2];
        // Flags are the strings "1" or "0": an ad whose live has no product yields {is_ad=1,
        // is_ecom=0}.
        String s1 = it.aweme.isAd() ? "1" : "0";
        pairs[0] = new Pair<String, Object>("is_ad", s1);
        String s2 = !it.aweme.getIsLiveHasProduct() ? "0" : "1";
        pairs[1] = new Pair<String, Object>("is_ecom", s2);
        return MapUtils2.mapOf(pairs);
    }

    public static final Object configure613(AssemCellConfigurator i, Object p0) {
        CardActionInfo info = (CardActionInfo) p0;
        // Each field gets the index with the matching configure number, 608 to 612, so info.params
        // receives index 612, the is_ad/is_ecom map builder; only icon comes from
        // ProfileFieldLambda's own index 67.
        info.feedbackType = forIndex(608);
        info.aweme = forIndex(609);
        info.author = forIndex(610);
        info.roomCover = forIndex(611);
        info.params = forIndex(612);
        info.icon = ProfileFieldLambda.forIndex(67);
        return Unit.INSTANCE;
    }

    public static final Object configure614(AssemCellConfigurator i, Object p0) {
        ((CardLayoutInfo) p0).setInfo(forIndex(613));
        return Unit.INSTANCE;
    }

    public static final Object configure615(AssemCellConfigurator i, Object p0) {
        return Unit.INSTANCE;
    }

    public static final Object configure616(AssemCellConfigurator i, Object p0) {
        CardSlotConfig slot = (CardSlotConfig) p0;
        // The icon wraps index 615, an empty function, and the slot is bound to view R.id.iqp.
        slot.icon = new SearchComponentCenter.SoundIcon(forIndex(615));
        slot.viewId = R.id.iqp;
        return Unit.INSTANCE;
    }

    public static Object passThrough(AssemCellConfigurator i, Object p0) {
        // Returns its argument unchanged, including null.
        return p0;
    }
}
