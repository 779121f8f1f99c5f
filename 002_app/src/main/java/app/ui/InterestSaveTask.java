/*
 * Click handler for finishing the interest page. Invoking it saves the selection with the reason
 * "done", then rebuilds the interest list from the page's level groups and the keys marked true.
 * It submits that list with an id derived from the timeout, then runs the navigate callback last.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterestSaveTask implements Function0 {

    public final long timeout;

    public InterestSaveTask(long timeout, MutableState state, ClipListSpec selectedSet, InterestPageData pageData, InterestTracker tracker, Function0<Unit> navigate) {
        this.pageData = pageData;
        this.clipListSpec = selectedSet;
        this.timeout = timeout;
        this.callback = navigate;
        this.tracker = tracker;
        this.scope = state;
    }

    public final ClipListSpec clipListSpec;
    public final Function0<Unit> callback;
    public final InterestPageData pageData;
    public final MutableState scope;
    public final InterestTracker tracker;

    @Override
    public Object invoke() {
        InterestPageData pageData = this.pageData;
        ClipListSpec clipListSpec = this.clipListSpec;
        long timeout = this.timeout;
        Function0<Unit> callback = this.callback;
        InterestTracker interestTracker = this.tracker;
        MutableState scope = this.scope;
        // Saving runs before the interest list is built and submitted, and navigation waits until
        // both are done.
        InterestSaver.saveInterests(clipListSpec, pageData, interestTracker, scope, "done");
        List<LevelInterestGroup> levelInterests = pageData.levelGroups;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Each element is read as a Map.Entry with a Boolean value, and only true entries are
        // kept. The LinkedHashMap keeps their iteration order for the key set passed on.
        for (Object entryObj : clipListSpec.selectedStates) {
            if (((Boolean) ((Map.Entry) entryObj).getValue()).booleanValue()) {
                linkedHashMap.put(((Map.Entry) entryObj).getKey(), ((Map.Entry) entryObj).getValue());
            }
        }
        // The timeout is turned into a duration and back to milliseconds, then narrowed to int, so
        // values above Integer.MAX_VALUE keep only their low 32 bits.
        InterestListBuilder.buildInterestsFromGroups(levelInterests, IterableUtils.toSet(linkedHashMap.keySet()), (int) DurationFormatter.toMillis(MillisConverter.toDuration(timeout)));
        callback.invoke();
        return Unit.INSTANCE;
    }
}
