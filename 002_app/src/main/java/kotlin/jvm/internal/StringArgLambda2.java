/*
 * Implements a one-argument function object that applies a captured string to its argument, with
 * kind choosing one of 28 static handlers in invoke. The handlers fall into three groups. Some
 * return a copy of a state object with the string placed in one field. Some write the string into
 * an event sink, tracker or mutable object and return Unit. The rest compare the string with an id
 * and return a Boolean. The constructor taking only a kind seeds the string with a fixed link for
 * kind 9 and an empty string otherwise, and kinds outside 0..27 return null.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.ui.SetUtils;
import app.ui.ValueHolder5;
import app.ui.DataEventSink;
import app.ui.AssemState2;
import app.ui.PairHolder2;
import app.ui.IdHolder2;
import app.ui.DishState;
import app.ui.ContentState5;
import app.ui.LocalServiceInfo2;
import app.ui.SortState;
import app.ui.DetailState2;
import app.ui.CreatorConfigState;
import app.ui.ParamKeys;
import app.ui.GuestInfo2;
import app.ui.ProfileState5;
import app.ui.ConfigState6;
import app.ui.ListLoadParams2;
import app.ui.ListStateCopier;

import ali.PoiListHolder;

import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcItem;
import com.ss.android.ugc.feed.platform.componentmanager.metric.staytime.FcpComponentTracker;
import com.ss.android.ugc.feed.platform.componentmanager.metric.staytime.FcpPageNode;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin lambda holding one String capture; key 0..27 dispatches loadListState, loadPoiList, logLoadPageState,
 * updateCreatorConfig, matchesReviewLikeId, matchesDiggableAwemeAid, putDateStr, updateDetailState, updateDishState,
 * putUrlIfPresent, putTagId, putRecommendOrSearch, putPreloadScene, putReason, putUrl, idEquals, addTag, removeTag,
 * matchesIdHolder, updateProfileState, setConfigField, newPairHolder, updateContentTabA/B, updateSortState,
 * markTrackerPositive, markTrackerPositiveAgain, trackerKeyEquals.
 */
public class StringArgLambda2 extends LambdaBase implements Function1 {
    /**
     * Index into the switch in invoke, fixed at construction.
     */
    public final int kind;
    /**
     * The captured string may be null when passed to the two-argument constructor. putUrlIfPresent
     * then skips the write, putUrl writes an empty url, and putTagId and putReason write the text
     * "null".
     */
    public String value;

    public StringArgLambda2(int kind) {
        super(1);
        this.kind = kind;
        // only key 9 starts with the creator join popup link
        if (9 - kind != 0) {
            this.value = "";
        } else {
            this.value = "aweme://roma_redirect/?spark_page=creator_join_popup&enter_from=poi_search_page";
        }
    }

    /**
     * Used for any kind with a caller-supplied string, including null.
     */
    public StringArgLambda2(String str, int i) {
        super(1);
        this.kind = i;
        this.value = str;
    }

    public static final Object loadListState(StringArgLambda2 _this, Object obj) {
        // Returns a copy of the list state whose load params are built from true and the captured
        // string.
        return ListStateCopier.copy((ListStateCopier) obj, new ValueHolder5<>(new ListLoadParams2(true, _this.value)), null, 0, 0.0f, 0, 30);
    }

    public static final Object loadPoiList(StringArgLambda2 _this, Object obj) {
        // The captured string is the only non-default value passed to the copy.
        return PoiListHolder.copy((PoiListHolder) obj, _this.value, null, null, null, null, null, null, null, null, 510);
    }

    public static final Object logLoadPageState(StringArgLambda2 _this, Object obj) {
        ((DataEventSink) obj).put("load which page state", _this.value);
        return Unit.INSTANCE;
    }

    public static final Object updateCreatorConfig(StringArgLambda2 _this, Object obj) {
        return CreatorConfigState.copy((CreatorConfigState) obj, false, null, false, false, 0, null, null, null, null, null, null, null, null, _this.value, 8191);
    }

    public static final Object matchesReviewLikeId(StringArgLambda2 _this, Object obj) {
        // Returns a boxed Boolean so the predicate fits Function1's Object result.
        return Boolean.valueOf(((PoiUgcItem) obj).matchesReviewLikeId(_this.value));
    }

    public static final Object matchesDiggableAwemeAid(StringArgLambda2 _this, Object obj) {
        return Boolean.valueOf(((PoiUgcItem) obj).matchesDiggableAwemeAid(_this.value));
    }

    public static final Object putDateStr(StringArgLambda2 _this, Object obj) {
        ((DataEventSink) obj).putExtra("date_str", _this.value);
        return Unit.INSTANCE;
    }

    public static final Object updateDetailState(StringArgLambda2 _this, Object obj) {
        return DetailState2.copy((DetailState2) obj, _this.value, null, null, null, null, 30);
    }

    public static final Object updateDishState(StringArgLambda2 _this, Object obj) {
        return DishState.copy((DishState) obj, null, null, 0, _this.value, null, null, null, 119);
    }

    public static final Object putUrlIfPresent(StringArgLambda2 _this, Object obj) {
        DataEventSink anyError = (DataEventSink) obj;
        String str = _this.value;
        // Skips the put on null, whereas putUrl writes an empty url instead.
        if (str != null) {
            anyError.put("url", str);
        }
        return Unit.INSTANCE;
    }

    public static final Object putTagId(StringArgLambda2 _this, Object obj) {
        ((DataEventSink) obj).put("tagId", String.valueOf(_this.value));
        return Unit.INSTANCE;
    }

    public static final Object putRecommendOrSearch(StringArgLambda2 _this, Object obj) {
        DataEventSink anyError = (DataEventSink) obj;
        anyError.put("recommend or search", _this.value);
        // Adds a fixed current-page param alongside the captured value.
        anyError.putParam(ParamKeys.CURRENT_PAGE, "now page");
        return Unit.INSTANCE;
    }

    public static final Object putPreloadScene(StringArgLambda2 _this, Object obj) {
        ((DataEventSink) obj).put("preload scene [default,click,feed_ctr,on_device_ml]", _this.value);
        return Unit.INSTANCE;
    }

    public static final Object putReason(StringArgLambda2 _this, Object obj) {
        ((DataEventSink) obj).put("reason", String.valueOf(_this.value));
        return Unit.INSTANCE;
    }

    public static final Object putUrl(StringArgLambda2 _this, Object obj) {
        DataEventSink anyError = (DataEventSink) obj;
        String str = _this.value;
        if (str == null) {
            str = "";
        }
        anyError.put("url", str);
        return Unit.INSTANCE;
    }

    public static final Object idEquals(StringArgLambda2 _this, Object obj) {
        return Boolean.valueOf(Intrinsics.areEqual(((GuestInfo2) obj).id, _this.value));
    }

    public static final Object addTag(StringArgLambda2 _this, Object obj) {
        AssemState2 anyError = (AssemState2) obj;
        // Starts a set with the string and then adds the existing tags, so adding a tag that is
        // already present leaves the same members.
        Set set = SetUtils.newMutableSet(new String[]{_this.value});
        set.addAll(anyError.tags);
        return AssemState2.copy(anyError, null, null, null, null, 0L, set, null, null, null, null, 991);
    }

    public static final Object removeTag(StringArgLambda2 _this, Object obj) {
        AssemState2 anyError = (AssemState2) obj;
        // Copies the tags into a fresh LinkedHashSet before removing the string, keeping the
        // remaining tags in their order; removing an absent tag yields an equal set.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        String str = _this.value;
        linkedHashSet.addAll(anyError.tags);
        linkedHashSet.remove(str);
        return AssemState2.copy(anyError, null, null, null, null, 0L, linkedHashSet, null, null, null, null, 991);
    }

    public static final Object matchesIdHolder(StringArgLambda2 _this, Object obj) {
        return Boolean.valueOf(Intrinsics.areEqual(((IdHolder2) obj).id, _this.value));
    }

    public static final Object updateProfileState(StringArgLambda2 _this, Object obj) {
        return ProfileState5.copy((ProfileState5) obj, _this.value, null, null, null, null, null, null, 126);
    }

    public static final Object setConfigField(StringArgLambda2 _this, Object obj) {
        ConfigState6 anyError = (ConfigState6) obj;
        // An empty string leaves the field as it was; otherwise the field is overwritten in place
        // and Unit returned, unlike the copy-returning handlers.
        if (_this.value.length() > 0) {
            anyError.value = _this.value;
        }
        return Unit.INSTANCE;
    }

    public static final Object newPairHolder(StringArgLambda2 _this, Object obj) {
        // Ignores its argument and builds a new holder with a null first part.
        return new PairHolder2(null, _this.value);
    }

    public static final Object updateContentTabA(StringArgLambda2 _this, Object obj) {
        // Builds a copy carrying a new LocalServiceInfo2 that wraps the string; updateContentTabB
        // does the same.
        return ContentState5.copy((ContentState5) obj, null, null, new LocalServiceInfo2(_this.value), null, 11);
    }

    public static final Object updateContentTabB(StringArgLambda2 _this, Object obj) {
        return ContentState5.copy((ContentState5) obj, null, null, new LocalServiceInfo2(_this.value), null, 11);
    }

    public static final Object updateSortState(StringArgLambda2 _this, Object obj) {
        return SortState.copy((SortState) obj, null, _this.value, 5);
    }

    public static final Object markTrackerPositive(StringArgLambda2 _this, Object obj) {
        // Does nothing when the page node has no tracker.
        FcpComponentTracker tracker = ((FcpPageNode) obj).getTracker();
        if (tracker != null) {
            tracker.markPositive(_this.value);
        }
        return Unit.INSTANCE;
    }

    public static final Object markTrackerPositiveAgain(StringArgLambda2 _this, Object obj) {
        FcpComponentTracker tracker = ((FcpPageNode) obj).getTracker();
        if (tracker != null) {
            tracker.markPositive(_this.value);
        }
        return Unit.INSTANCE;
    }

    public static final Object trackerKeyEquals(StringArgLambda2 _this, Object obj) {
        FcpComponentTracker tracker = ((FcpPageNode) obj).getTracker();
        // A missing tracker compares as a null key, so it matches only when the captured string is
        // also null.
        return Boolean.valueOf(Intrinsics.areEqual(tracker != null ? tracker.getComponentKey() : null, _this.value));
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case passes this so the static handler can read value, and the cast inside the
        // chosen handler decides what obj must be.
        switch (this.kind) {
            case 0: return loadListState(this, obj);
            case 1: return loadPoiList(this, obj);
            case 2: return logLoadPageState(this, obj);
            case 3: return updateCreatorConfig(this, obj);
            case 4: return matchesReviewLikeId(this, obj);
            case 5: return matchesDiggableAwemeAid(this, obj);
            case 6: return putDateStr(this, obj);
            case 7: return updateDetailState(this, obj);
            case 8: return updateDishState(this, obj);
            case 9: return putUrlIfPresent(this, obj);
            case 10: return putTagId(this, obj);
            case 11: return putRecommendOrSearch(this, obj);
            case 12: return putPreloadScene(this, obj);
            case 13: return putReason(this, obj);
            case 14: return putUrl(this, obj);
            case 15: return idEquals(this, obj);
            case 16: return addTag(this, obj);
            case 17: return removeTag(this, obj);
            case 18: return matchesIdHolder(this, obj);
            case 19: return updateProfileState(this, obj);
            case 20: return setConfigField(this, obj);
            case 21: return newPairHolder(this, obj);
            case 22: return updateContentTabA(this, obj);
            case 23: return updateContentTabB(this, obj);
            case 24: return updateSortState(this, obj);
            case 25: return markTrackerPositive(this, obj);
            case 26: return markTrackerPositiveAgain(this, obj);
            case 27: return trackerKeyEquals(this, obj);
            default: return null;
        }
    }
}
