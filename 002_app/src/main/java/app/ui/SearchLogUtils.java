/*
 * Builds parameter maps for search analytics, sends them as tracking events, and attaches
 * exposure, visibility and stay trackers to card views. Most log methods copy two caller maps into
 * a ParamBuilder, add fixed fields such as is_page, and pass the builder's values to EventTracker2
 * under a fixed event name. buildAwemeParams assembles an ordered map of item fields, while
 * putWordsSource and putMultiCardType write into a map the caller owns.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import scopes.FragmentScopes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SearchLogUtils {
    public static final SearchLogUtils INSTANCE = new SearchLogUtils();

    /**
     * Null input returns null. For example, doc type null with feed type 204 gives "2", and doc
     * type 7 with feed type 3 gives "1".
     */
    public static String getCardType(SearchMixFeed searchMixFeed) {
        String card_type = null;
        if (searchMixFeed == null) {
            return null;
        }
        Integer docType = searchMixFeed.docType;
        // doc type 105 has no card type
        if (docType == null || docType.intValue() != 105) {
            // Feed type 204 yields "2"; any other feed type returns "1" at once.
            if (searchMixFeed.getFeedType() != 204) {
                return "1";
            }
            card_type = "2";
        }
        return card_type;
    }

    /**
     * Like the other log methods, this copies map before map2, then sends the builder's values.
     */
    public static void logCardClick(Map map, Map map2) {
        ParamBuilder builder = new ParamBuilder();
        builder.putAll(map);
        builder.putAll(map2);
        EventTracker2.onEvent("search_card_click", builder.values);
    }

    public static void logLandingPagePerf(Map map, Map map2) {
        ParamBuilder builder = new ParamBuilder();
        builder.putAll(map);
        builder.putAll(map2);
        // Landing-page events always add is_page "1", written after both caller maps.
        builder.putEncoded("is_page", "1");
        EventTracker2.onEvent("search_landing_page_perf", builder.values);
    }

    public static void logLandingPageShow(Map map, Map map2) {
        ParamBuilder builder = new ParamBuilder();
        builder.putAll(map);
        builder.putAll(map2);
        builder.putEncoded("is_page", "1");
        EventTracker2.onEvent("search_landing_page_show", builder.values);
    }

    public static void logResultClick(Map map, Map map2) {
        ParamBuilder builder = new ParamBuilder();
        builder.putAll(map);
        builder.putAll(map2);
        EventTracker2.onEvent("search_result_click", builder.values);
    }

    public static void logResultShow(Map map, Map map2) {
        ParamBuilder builder = new ParamBuilder();
        builder.putAll(map);
        builder.putAll(map2);
        EventTracker2.onEvent("search_result_show", builder.values);
    }

    public static void logResultShowVideo(Map map, Map map2) {
        ParamBuilder builder = new ParamBuilder();
        builder.putAll(map);
        builder.putAll(map2);
        EventTracker2.onEvent("search_result_show_video", builder.values);
    }

    public static void logTop1ClickFail(String str, Map map) {
        ParamBuilder builder = new ParamBuilder();
        builder.putAll(map);
        // click_type carries the caller's string and is written after the map.
        builder.putEncoded("click_type", str);
        EventTracker2.onEvent("search_top1_click_fail", builder.values);
    }

    /**
     * Writes into the caller's map. multi_card_type is written only when non-null; is_page is
     * always written, as "1" for true and "0" for false.
     */
    public static void putMultiCardType(String str, Map map, boolean z) {
        if (str != null) {
            map.put("multi_card_type", str);
        }
        map.put("is_page", z ? "1" : "0");
    }

    /**
     * The host is taken from the cell's fragment scope only when CardEnabledFlag is on; otherwise
     * the binding proceeds with a null host.
     */
    public static void bindExposureByCell(View view, PowerCell powerCell, Function0 function0) {
        AbilityHost abilityHost;
        if (!CardEnabledFlag.isEnabled()) {
            abilityHost = null;
        } else {
            abilityHost = FragmentScopes.from(powerCell);
        }
        bindExposureWithTi(view, abilityHost, function0);
    }

    public static void bindExposureWithTi(View view, AbilityHost abilityHost, Function0 function0) {
        // The host may be null here when bindExposureByCell runs with the flag off.
        CardVisibilityCheck check = new CardVisibilityCheck(abilityHost);
        ObjectRef objectRef = new ObjectRef();
        // key built from the view identity and the current search id
        String key = StringBuilderUtils.release(StringBuilderUtils.acquire().append(view.hashCode()).append(((SearchInfo2) AppContext2.current().getSearchState().getValue()).searchId));
        ViewListenerUtils.attach(view, new ExposureTracker(key, view, function0, objectRef, check));
    }

    public static void logLandingPageFinish(long j, Map map, Map map2) {
        ParamBuilder builder = new ParamBuilder();
        builder.putAll(map);
        builder.putAll(map2);
        // putLong takes the value first and the key second.
        builder.putLong(j, "duration");
        builder.putEncoded("is_page", "1");
        EventTracker2.onEvent("search_landing_page_finish", builder.values);
    }

    /**
     * Here the fixed fields come before map, unlike the other log methods, and element_type is
     * always highlight.
     */
    public static void logElementShow(boolean isPage, Map map, boolean isDefaultShow) {
        ParamBuilder builder = new ParamBuilder();
        builder.putEncoded("is_default_show", isDefaultShow ? "1" : "0");
        builder.putEncoded("is_page", !isPage ? "0" : "1");
        builder.putEncoded("element_type", "highlight");
        builder.putAll(map);
        EventTracker2.onEvent("search_result_element_show", builder.values);
    }

    /**
     * Does nothing when RefSourceSettings is off. Otherwise it may add words_source_type, derived
     * from the referenced sources, and corner_mark_url and corner_mark_rank, taken from map2's
     * title and sup_order values.
     */
    public static void putWordsSource(Map map, List list, List list2, Map map2) {
        if (!((Boolean) RefSourceSettings.enabled.getValue())) {
            return;
        }
        // Both lists are needed for a source type; the corner-mark step below still runs without
        // them.
        if (!(list == null || list2 == null)) {
            String str = null;
            try {
                // list2 holds 1-based positions into list
                ArrayList arrayList = new ArrayList();
                for (CharSequence sequence : (List<CharSequence>) list2) {
                    // Each position is parsed and shifted down by one, and out-of-range results
                    // are dropped. Example: with list size 3 and positions "1", "3" and "5",
                    // indices 0 and 2 are kept.
                    int index = CastIntegerProtector.parseInt(sequence.toString()) - 1;
                    if (index >= 0 && index < list.size()) {
                        arrayList.add(Integer.valueOf(index));
                    }
                }
                // Repeated positions collapse into one entry in the set.
                Set indices = ListUtils3.toSet(arrayList);
                if (indices != null) {
                    List sources = ListUtils3.slice(indices, list);
                    if (!(sources == null || sources.isEmpty())) {
                        // Defaults to user_posts; the first source of type 2 switches the result
                        // to web_source and stops the scan. Example: types 1, 2, 1 give
                        // web_source, and types 1, 1 give user_posts.
                        String sourceType = "user_posts";
                        for (Object obj : sources) {
                            Integer type = ((RefSource) obj).type;
                            if (type != null && type.intValue() == 2) {
                                sourceType = "web_source";
                                break;
                            }
                        }
                        str = sourceType;
                    }
                }
            } catch (Exception unused) {
            }
            if (str != null) {
                map.put("words_source_type", str);
            }
        }
        // Corner-mark values are converted with toString; missing or null entries are skipped.
        if (map2 != null) {
            Object obj2 = map2.get("title");
            if (obj2 != null) {
                map.put("corner_mark_url", obj2.toString());
            }
            Object obj3 = map2.get("sup_order");
            if (obj3 != null) {
                map.put("corner_mark_rank", obj3.toString());
            }
        }
    }

    public static void bindVisibility(View view, Function0 function0, Function0 function02, Function0 function03) {
        // VisibilityTracker receives the callbacks in the order function0, function03, function02.
        ViewListenerUtils.attach(view, new VisibilityTracker(function0, function03, function02));
    }

    /**
     * When z is true, the lifecycle binding is resolved immediately if the view is attached, or a
     * ViewAttachListener2 is added that shares the reference. When z is false, the reference stays
     * empty. The stay tracker gets the same reference object.
     */
    public static void bindAttachExposure(View view, Function0 function0, Function0 function02, Function0 function03, boolean z) {
        ObjectRef objectRef = new ObjectRef();
        if (z) {
            if (view.isAttachedToWindow()) {
                objectRef.element = LifecycleBinder4.from(FragmentFinder.find(view));
            } else {
                view.addOnAttachStateChangeListener(new ViewAttachListener2(view, objectRef));
            }
        }
        ViewListenerUtils.attach(view, new CardStayTrackerBlock(function03, view, objectRef, function0, function02));
    }

    // bits of defaults mark the parameters left at their default values
    public static Map buildAwemeParams(SearchLogUtils utils, View view, Aweme aweme, String isPage, String multiCardType,
            String currentTitleKeyword, String listResultType, Integer itemRank, String source, String isFirstScreen,
            String showStatus, String blockType, Integer blockIndex, Integer positionInBlock, int defaults) {
        // Default bits: 0x10 clears currentTitleKeyword, 0x100 clears isFirstScreen, 0x400 clears
        // showStatus, 0x800 clears blockType, 0x1000 clears blockIndex, and 0x2000 drops
        // positionInBlock. Example: defaults 0x1010 nulls the title keyword and blockIndex but
        // keeps the rest.
        Integer position = null;
        if ((defaults & 0x10) != 0) {
            currentTitleKeyword = null;
        }
        if ((defaults & 0x100) != 0) {
            isFirstScreen = null;
        }
        if ((defaults & 0x400) != 0) {
            showStatus = null;
        }
        if ((defaults & 0x800) != 0) {
            blockType = null;
        }
        if ((defaults & 0x1000) != 0) {
            blockIndex = null;
        }
        if ((defaults & 0x2000) == 0) {
            position = positionInBlock;
        }
        // LinkedHashMap keeps insertion order, so the logged fields follow the order they are
        // added below.
        HashMap map = new LinkedHashMap<>();
        User author = aweme.getAuthor();
        if (author != null) {
            String uid = author.getUid();
            if (uid != null) {
                map.put("author_id", uid);
            }
        }
        String groupId = aweme.getGroupId();
        if (groupId != null) {
            map.put("group_id", groupId);
        }
        if (multiCardType != null) {
            map.put("multi_card_type", multiCardType);
        }
        if (currentTitleKeyword != null) {
            map.put("current_title_keyword", currentTitleKeyword);
        }
        // list_item_id and item_rank are written only together with list_result_type. A null aid
        // becomes "" and a null rank becomes "0"; for example, itemRank 4 gives "4".
        if (listResultType != null) {
            map.put("list_result_type", listResultType);
            String aid = aweme.getAid();
            map.put("list_item_id", aid == null ? "" : aid);
            String rank;
            if (itemRank == null || (rank = itemRank.toString()) == null) {
                rank = "0";
            }
            map.put("item_rank", rank);
        }
        Video video = aweme.getVideo();
        if (video != null) {
            map.put("search_video_duration", String.valueOf(video.getDuration()));
        }
        // is_page is stored as given, even when it is null.
        map.put("is_page", isPage);
        String sessionId = SearchSessionHolder.getSessionId();
        if (sessionId != null) {
            map.put("end_to_end_search_session_id", sessionId);
        }
        // With a view, is_first_screen is put when given, and then the view's fields are filled.
        // The map has no earlier is_first_screen, so the put returns null and filling always
        // follows. Without a view, neither step happens.
        if (view != null && (isFirstScreen == null || map.put("is_first_screen", isFirstScreen) == null)) {
            ViewParamsFiller.fill(view, source, aweme.getAid(), map);
        }
        if (showStatus != null) {
            map.put("show_status", showStatus);
        }
        if (blockType != null) {
            map.put("block_type", blockType);
        }
        // Negative block index or position is left out, while zero is kept. Example: blockIndex -1
        // is skipped, and 0 gives "0".
        if (blockIndex != null && blockIndex.intValue() >= 0) {
            map.put("block_index", String.valueOf(blockIndex.intValue()));
        }
        if (position != null && position.intValue() >= 0) {
            map.put("position_in_block", String.valueOf(position.intValue()));
        }
        return map;
    }
}
