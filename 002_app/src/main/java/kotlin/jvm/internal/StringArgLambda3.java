/*
 * Implements a Kotlin one-argument function whose invoke runs one of fifteen static bodies, chosen
 * by the id. Every body reads the single captured string. Most bodies are state reducers: they
 * take an immutable state and return a copy$default copy with the string placed in one field, and
 * leave the input unchanged. Others are predicates returning Boolean, a JSONObject filler that
 * mutates its argument, and openAwemeFromIntent, which fetches feed items and opens one. An
 * unknown id returns null.
 */
package kotlin.jvm.internal;

import app.ui.AvatarStateEvent;
import app.ui.AwemeRouter2;
import app.ui.BackCursor;
import app.ui.BubbleEvent;
import app.ui.CursorState;
import app.ui.EmptyValue;
import app.ui.FeatureFlag14;
import app.ui.FeedParam;
import app.ui.FetchItem;
import app.ui.FetchParams;
import app.ui.FilterParams;
import app.ui.FriendsV3FeedListState;
import app.ui.LambdaBase;
import app.ui.LifecycleOwnerWrapper;
import app.ui.ListUtils3;
import app.ui.LoadOptions;
import app.ui.LoadStatus;
import app.ui.LogConfig;
import app.ui.MatchEntry;
import app.ui.MuteType;
import app.ui.ObserverQueueLifecycle;
import app.ui.PagedListState;
import app.ui.PollState;
import app.ui.ReplyItem;
import app.ui.ReplyListState;
import app.ui.SearchSurveyResult;
import app.ui.SearchSurveyState;
import app.ui.SuccessResult;
import app.ui.UserParams;
import app.ui.ValueHolder;

import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Single-argument lambdas that capture one string; {@link #id} selects the body.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class StringArgLambda3 extends LambdaBase implements Function1 {
    public final int id;
    // Fixed per instance. Comparisons use Intrinsics.areEqual, so a null argument matches only a
    // null field.
    public String argument;

    public StringArgLambda3(String arg, int id) {
        super(1);
        this.id = id;
        this.argument = arg;
    }

    @Override
    public final Object invoke(Object value) {
        switch (id) {
            case 0:  return updateBubbleEvent(this, value);
            case 1:  return updateValueHolder(this, value);
            case 2:  return matchesEntry(this, value);
            case 3:  return updateFilterParams(this, value);
            case 4:  return updateUserParams(this, value);
            case 5:  return updatePollState(this, value);
            case 6:  return updateFetchParams(this, value);
            case 7:  return updateReplyListState(this, value);
            case 8:  return fillAccountParams(this, value);
            case 9:  return openAwemeFromIntent(this, value);
            case 10: return isSameUser(this, value);
            case 11: return updateAvatarStateEvent(this, value);
            case 12: return containsCursor(this, value);
            case 13: return updateSearchSurvey(this, value);
            case 14: return appendSessionMafId(this, value);
            default: return null;
        }
    }

    public static final Object updateBubbleEvent(StringArgLambda3 self, Object value) {
        // Returns a new BubbleEvent with the argument as its first field; the input is not
        // modified.
        return BubbleEvent.copy$default((BubbleEvent) value, self.argument, null, 2);
    }

    public static final Object updateValueHolder(StringArgLambda3 self, Object value) {
        return ValueHolder.copy$default((ValueHolder) value, self.argument, null, null, 6);
    }

    public static final Object matchesEntry(StringArgLambda3 self, Object value) {
        MatchEntry entry = (MatchEntry) value;
        // True only when the key equals the argument and the type is MuteType.ALL; a matching key
        // with another type gives false.
        return Intrinsics.areEqual(entry.key, self.argument) && entry.type == MuteType.ALL;
    }

    public static final Object updateFilterParams(StringArgLambda3 self, Object value) {
        return FilterParams.copy$default((FilterParams) value, null, null, null, null, self.argument, 15);
    }

    public static final Object updateUserParams(StringArgLambda3 self, Object value) {
        return UserParams.copy$default((UserParams) value, null, self.argument, false, 13);
    }

    public static final Object updatePollState(StringArgLambda3 self, Object value) {
        // Marks the poll as loaded with an empty success result and stores the argument alongside
        // it.
        return PollState.copy$default((PollState) value, new SuccessResult<>(EmptyValue.INSTANCE), self.argument, null, 12);
    }

    public static final Object updateFetchParams(StringArgLambda3 self, Object value) {
        // Wraps the argument in a FetchItem inside a success result.
        return FetchParams.copy$default((FetchParams) value, new SuccessResult<>(new FetchItem(self.argument)), null, null, 6);
    }

    public static final Object updateReplyListState(StringArgLambda3 self, Object value) {
        // Replaces the paging state with a fresh PagedListState and sets a success result holding
        // a ReplyItem built from the argument.
        return ReplyListState.copy$default((ReplyListState) value,
                new PagedListState<>(new LoadStatus(new LoadOptions(false, false, 3)), null, null, null, 14), null,
                new SuccessResult<>(new ReplyItem(self.argument, null, 0L, null, null, 26)), false, null, null, null,
                0, 0, 0L, 0L, false, false, null, null, 32762);
    }

    public static final Object fillAccountParams(StringArgLambda3 self, Object value) {
        // Mutates the given JSONObject in place and returns Unit.
        try {
            JSONObject params = (JSONObject) value;
            params.put("account_type", self.argument);
            params.put("action_type", "show");
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The checked JSONException that JSONObject.put can throw is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Fetches the awemes for the captured entrance, then opens the one named by the intent's "id" extra
    // (or the first one) unless a story entrance with the feature flag on only reads its id.
    public static final Object openAwemeFromIntent(StringArgLambda3 self, Object value) {
        Intent it = (Intent) value;
        long start = System.currentTimeMillis();
        String target;
        try {
            // Any exception while reading the extra is treated like a missing id.
            target = it.getStringExtra("id");
        } catch (Exception e) { target = null; }
        // A fresh lifecycle is passed to fetchAwemes so that observers it registers can be
        // destroyed right after the fetch.
        ObserverQueueLifecycle obs = new ObserverQueueLifecycle();
        FeedParam param = new FeedParam();
        param.setFrom(self.argument);
        List<Aweme> awemes = AwemeRouter2.fetchAwemes(obs, param);
        // Destroy every observer registered on the temporary lifecycle.
        for (LifecycleObserver ob : obs.observers) {
            if (ob instanceof LifecycleEventObserver) {
                LifecycleEventObserver leo = (LifecycleEventObserver) ob;
                if (leo != null) {
                    // Both observer styles get a destroy call; an observer implementing both
                    // interfaces is notified twice.
                    leo.onStateChanged(new LifecycleOwnerWrapper(obs), Lifecycle.Event.ON_DESTROY);
                }
            }
            if (ob instanceof DefaultLifecycleObserver) {
                DefaultLifecycleObserver dlo = (DefaultLifecycleObserver) ob;
                if (dlo != null) {
                    dlo.onDestroy(new LifecycleOwnerWrapper(obs));
                }
            }
        }
        // A null list skips selection and opening, but "0" is still returned.
        if (awemes != null) {
            Aweme target_aweme = null;
            // If target is null/empty take the first aweme, else the first match by aid.
            if (target == null || target.length() == 0) {
                target_aweme = ListUtils3.firstOrNull(awemes);
            } else {
                // The first aweme whose aid equals the id wins. For example, id "123" picks the
                // aweme with aid "123", and no match leaves target_aweme null, so nothing opens.
                for (Object candidate : awemes) {
                    Aweme a = (Aweme) candidate;
                    if (Intrinsics.areEqual(a.getAid(), target)) {
                        target_aweme = a;
                        break;
                    }
                }
            }
            String from = self.argument;
            // Only these four entrance names count as story entrances.
            boolean isStoryEntrance =
                    Intrinsics.areEqual(from, "STORY_ENTRANCE_INBOX_TOP_LIST") ||
                    Intrinsics.areEqual(from, "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW") ||
                    Intrinsics.areEqual(from, "STORY_ENTRANCE_FRIENDS_TOP_LIST") ||
                    Intrinsics.areEqual(from, "STORY_ENTRANCE_FYP_TOP_LIST");
            // A story entrance with the flag on never calls openAweme; every other case opens the
            // selected aweme when one was found.
            if (isStoryEntrance && ((Boolean) FeatureFlag14.flag.getValue())) {
                if (target_aweme != null) {
                    String aid = target_aweme.getAid();
                }
            } else {
                if (target_aweme != null) {
                    AwemeRouter2.openAweme(target_aweme);
                }
            }
            int lvl = LogConfig.flag;
            long cost = System.currentTimeMillis() - start;
        }
        // The return value is the constant "0" on every path that does not throw.
        return "0";
    }

    public static final Object isSameUser(StringArgLambda3 self, Object value) {
        // value must be a User. Its uid is compared to the argument.
        return Intrinsics.areEqual(((User) value).getUid(), self.argument);
    }

    public static final Object updateAvatarStateEvent(StringArgLambda3 self, Object value) {
        return AvatarStateEvent.copy$default((AvatarStateEvent) value, null, self.argument, null, 5);
    }

    public static final Object containsCursor(StringArgLambda3 self, Object value) {
        CursorState state = (CursorState) value;
        boolean found = false;
        // A null state yields false.
        if (state != null) {
            // prepare() runs before cursors is read.
            state.prepare();
            List<BackCursor> cursors = state.cursors;
            if (cursors != null) {
                // The list is cast to ArrayList, so any other List implementation throws
                // ClassCastException.
                Iterator<BackCursor> it = ((ArrayList<BackCursor>) cursors).iterator();
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(it.next().cursorId, self.argument)) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found;
    }

    public static final Object updateSearchSurvey(StringArgLambda3 self, Object value) {
        // Stores a success result flagged true with the argument as its second field.
        return SearchSurveyState.copy$default((SearchSurveyState) value,
                new SuccessResult<>(new SearchSurveyResult(true, self.argument, null, 4)), false, 2);
    }

    // Appends the captured id to the state's sessionMafIds (mask 191 keeps every other field).
    public static final Object appendSessionMafId(StringArgLambda3 self, Object value) {
        FriendsV3FeedListState userState = (FriendsV3FeedListState) value;
        List existing = userState.sessionMafIds;
        ArrayList list;
        // Copies the existing list so the incoming state's list is never mutated; a null list
        // starts empty.
        if (existing != null) {
            list = new ArrayList<>(existing);
        } else {
            list = new ArrayList<>();
        }
        // Duplicates are not checked: ["a"] with argument "a" becomes ["a", "a"].
        list.add(self.argument);
        return FriendsV3FeedListState.copy$default(userState,
                null, null, null, null, null, null, list, 191);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this rethrows the original throwable. The
        // declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
