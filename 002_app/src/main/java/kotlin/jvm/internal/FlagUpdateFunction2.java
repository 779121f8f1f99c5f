/*
 * Each instance carries a kind code and a boolean flag, and invoke routes its single argument by
 * kind to one of the static helpers. Most helpers return a copy of a state object with the flag
 * written into one field. The others change the argument in place and return Unit, and two of
 * those write the flag under a key into a JSONObject. The argument must be of the type that the
 * chosen kind casts to, or invoke fails with ClassCastException, and an unknown kind makes it
 * return null. The helpers only read the flag, so one instance applies the same value each time
 * unless the public field is changed.
 */
package kotlin.jvm.internal;

import app.ui.ActionState;
import app.ui.AudioConfigState;
import app.ui.CollectionEvent;
import app.ui.CollectionItem4;
import app.ui.CollectionState2;
import app.EmptyItems;
import app.ui.FriendsV3FeedListState;
import app.ui.FriendsV3PublishState;
import app.LambdaBase;
import app.ui.ListState14;
import app.ui.ListObserver;
import app.ListState2;
import app.ui.ListUtils3;
import app.ui.LiveCellState;
import app.MapUtils2;
import app.NavAction;
import app.ui.NavIconAction;
import app.ui.PublishStatus;
import app.ui.RecSwipeState;
import app.ui.StoryOnThisDayState;
import app.ui.StoryTailMarker;
import app.SuccessResult;
import app.TogglePair;
import app.ToggleState;
import app.ui.UserParams;
import app.ui.ValueHolder5;
import app.CollectionUtils;
import app.SelectionState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class FlagUpdateFunction2 extends LambdaBase implements Function1 {
    /**
     * Selects the helper in invoke; 0 to 21 are handled and any other value makes invoke return
     * null.
     */
    public final int kind;
    public boolean flag;

    /**
     * Without an explicit flag, the flag is true for every kind except 13; for example kind 13
     * gives false, so updateActionState then builds AudioConfigState(false).
     */
    public FlagUpdateFunction2(int kind) { super(1); this.kind = kind; this.flag = 13 - kind != 0; }

    public FlagUpdateFunction2(boolean flag, int kind) { super(1); this.kind = kind; this.flag = flag; }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: return updateCollectionItems(this, obj);
            case 1: return updateCollectionFlag(this, (CollectionState2) obj);
            case 2: return updateFlagAlt(this, (ToggleState) obj);
            case 3: return updateFlagAlt2(this, (ToggleState) obj);
            case 4: return updateListStateGuide(this, (ListState2) obj);
            case 5: return updateNavIconFlag(this, (NavAction) obj);
            case 6: return updateCollectionEvent(this, (CollectionEvent) obj);
            case 7: return updateSelectionFlag(this, (SelectionState) obj);
            case 8: return updateObserverFlag(this, (ListObserver) obj);
            case 9: return updateLiveCellFlag(this, (LiveCellState) obj);
            case 10: return updateRecSwipeFlag(this, (RecSwipeState) obj);
            case 11: return putGroupChatHit(this, obj);
            case 12: return putGuideCardHit(this, obj);
            case 13: return updateActionState(this, (ActionState) obj);
            case 14: return toggleTogglePair(this, (TogglePair) obj);
            case 15: return updateUserParams(this, (UserParams) obj);
            case 16: return updateToggleState(this, (ToggleState) obj);
            case 17: return updatePublishState(this, (FriendsV3PublishState) obj);
            case 18: return updateFeedFlag(this, (FriendsV3FeedListState) obj);
            case 19: return updateTagPanel(this, (ListState14) obj);
            case 20: return updateStoryOnThisDay(this, (StoryOnThisDayState) obj);
            case 21: return updateStoryOnThisDayAlt(this, (StoryOnThisDayState) obj);
            default: return null;
        }
    }

    /**
     * Rebuilds the item list so every CollectionItem4 carries the flag as 1 or 0 (true gives 1)
     * while keeping each item's info; a missing holder or a null list becomes EmptyItems.INSTANCE
     * instead. Either list is wrapped in a ValueHolder5 and then a SuccessResult before going into
     * the copied state.
     */
    public static final Object updateCollectionItems(FlagUpdateFunction2 t, Object s) {
        CollectionState2 state = (CollectionState2) s;
        ValueHolder5 holder = state.items.getValue();
        List result;
        if (holder == null || (result = (List) holder.value) == null) {
            result = EmptyItems.INSTANCE;
        } else {
            int flag = t.flag ? 1 : 0;
            List original = result;
            // A fresh list is filled rather than editing the old one, so the previous state's list
            // object keeps its items; sizeOrDefault only supplies the starting capacity.
            result = new ArrayList(CollectionUtils.sizeOrDefault(result, 10));
            for (CollectionItem4 step : (List<CollectionItem4>) original) {
                ((ArrayList) result).add(new CollectionItem4(flag, 4, step.info));
            }
        }
        ValueHolder5 holderN = new ValueHolder5<>(result);
        return CollectionState2.copy(state, null, new SuccessResult<>(holderN), false, null, false, 61);
    }

    public static final Object updateCollectionFlag(FlagUpdateFunction2 t, CollectionState2 s) {
        return CollectionState2.copy(s, null, null, false, new ValueHolder5<>(t.flag), false, 47);
    }

    /**
     * Identical to updateFlagAlt2, so kinds 2 and 3 produce the same copy.
     */
    public static final Object updateFlagAlt(FlagUpdateFunction2 t, ToggleState s) {
        return ToggleState.copy(s, t.flag, false, 2);
    }

    public static final Object updateFlagAlt2(FlagUpdateFunction2 t, ToggleState s) {
        return ToggleState.copy(s, t.flag, false, 2);
    }

    /**
     * Edits the list in place and returns Unit. The presence check looks at the last item, while
     * insertion and removal act on index 0. With the flag true and no trailing marker, a marker is
     * inserted at the front. With the flag false and a trailing marker, the first item is removed.
     * Otherwise nothing changes.
     */
    public static final Object updateListStateGuide(FlagUpdateFunction2 t, ListState2 s) {
        Object last = ListUtils3.last(s.getItems());
        boolean has = false;
        if (last instanceof StoryTailMarker) {
            has = true;
        }
        if (t.flag) {
            if (!has) {
                ListState2.insert(s, 0, StoryTailMarker.marker);
            }
        } else if (has) {
            ListState2.removeAt(s, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets showBadge in place only when the action is a NavIconAction; any other NavAction, and
     * null, fail the instanceof test and pass through untouched.
     */
    public static final Object updateNavIconFlag(FlagUpdateFunction2 t, NavAction a) {
        if (a instanceof NavIconAction) {
            NavIconAction icon = (NavIconAction) a;
            if (icon != null) {
                icon.showBadge = t.flag;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object updateCollectionEvent(FlagUpdateFunction2 t, CollectionEvent s) {
        return CollectionEvent.copy(s, null, t.flag, 0L, false, null, 29);
    }

    public static final Object updateSelectionFlag(FlagUpdateFunction2 t, SelectionState s) {
        return SelectionState.copy(s, null, new ValueHolder5<>(t.flag), false, t.flag, 5);
    }

    /**
     * The flag is inverted here: true passes 0 and false passes 1 to that copy argument.
     */
    public static final Object updateObserverFlag(FlagUpdateFunction2 t, ListObserver s) {
        return ListObserver.copy(s, null, null, null, false, null, null, null, !t.flag ? 1 : 0, 0, 0L, 0L, false, false, null, null, 32639);
    }

    public static final Object updateLiveCellFlag(FlagUpdateFunction2 t, LiveCellState s) {
        return LiveCellState.copy(s, null, t.flag, null, 5);
    }

    public static final Object updateRecSwipeFlag(FlagUpdateFunction2 t, RecSwipeState s) {
        return RecSwipeState.copy(s, null, null, null, null, false, null, null, new ValueHolder5<>(t.flag), null, 383);
    }

    /**
     * Writes the flag into the given JSONObject in place. Whatever put throws is rethrown through
     * sneakyThrow as the same object, so callers see the original exception rather than a wrapper.
     */
    public static final Object putGroupChatHit(FlagUpdateFunction2 t, Object j) {
        try {
            ((JSONObject) j).put("story_group_chat_hit", t.flag);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Object putGuideCardHit(FlagUpdateFunction2 t, Object j) {
        try {
            ((JSONObject) j).put("story_guide_card_hit", t.flag);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the audio config on the state object itself rather than returning a copy.
     */
    public static final Object updateActionState(FlagUpdateFunction2 t, ActionState s) {
        s.audioConfig = new AudioConfigState(t.flag);
        return Unit.INSTANCE;
    }

    /**
     * The new pair's boolean is the negation of the flag, not of the pair's current value; for
     * example a true flag gives false whatever the input held. The count is carried over.
     */
    public static final Object toggleTogglePair(FlagUpdateFunction2 t, TogglePair s) {
        return new TogglePair(!t.flag, s.count);
    }

    public static final Object updateUserParams(FlagUpdateFunction2 t, UserParams p) {
        return UserParams.copy(p, null, null, t.flag, 7);
    }

    public static final Object updateToggleState(FlagUpdateFunction2 t, ToggleState s) {
        return ToggleState.copy(s, false, t.flag, 1);
    }

    /**
     * With the flag true the publish status is reset to NONE, otherwise the current status is
     * kept. Either way the items are replaced with EmptyItems.INSTANCE and the map argument with
     * an empty map.
     */
    public static final Object updatePublishState(FlagUpdateFunction2 t, FriendsV3PublishState s) {
        PublishStatus status = t.flag ? PublishStatus.NONE : s.publishStatus;
        return FriendsV3PublishState.copy(s, null, EmptyItems.INSTANCE, status, null, null, 0, MapUtils2.emptyMap(), 0, 0, null, 520);
    }

    public static final Object updateFeedFlag(FlagUpdateFunction2 t, FriendsV3FeedListState s) {
        return FriendsV3FeedListState.copy(s, null, null, null, null, null, t.flag, null, 223);
    }

    public static final Object updateTagPanel(FlagUpdateFunction2 t, ListState14 s) {
        return ListState14.copy(s, null, null, null, null, t.flag, null, null, false, 239);
    }

    public static final Object updateStoryOnThisDay(FlagUpdateFunction2 t, StoryOnThisDayState s) {
        return StoryOnThisDayState.copy(s, null, null, null, null, 0L, false, false, t.flag, null, 767);
    }

    public static final Object updateStoryOnThisDayAlt(FlagUpdateFunction2 t, StoryOnThisDayState s) {
        return StoryOnThisDayState.copy(s, null, null, null, null, 0L, t.flag, false, false, null, 959);
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it raises no ClassCastException and the
        // original throwable propagates. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...), so their catch blocks end abruptly.
        throw (T) thrown;
    }
}
