/*
 * A Function1 that receives the panel's current list of aggregated models and reconciles the view
 * model's dwell registry with it. It first collects a VisibleBubble for each model that has a
 * non-empty thought id. It then cancels tracking for tracked ids missing from the list. Finally,
 * for each untracked id, it stores a ThoughtLoadEntry stamped with elapsed realtime and launches a
 * ThoughtDwellStartJob in the registry's scope. For example, with tracked {a, b} and a list [b,
 * c], a is cancelled, c is started and b keeps its original entry.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedPanelFragment;
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedVM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Syncs the registry's tracked thoughts with the given list: ids no longer listed are
 * dropped, and a job is started for each newly listed id.
 */
public final class AggregatedThoughtsUpdater extends LambdaBase implements Function1 {
    public final SocialThoughtAggregatedPanelFragment fragment;

    public AggregatedThoughtsUpdater(SocialThoughtAggregatedPanelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast is unchecked, so any argument other than a list of models fails with
        // ClassCastException.
        List<ThoughtAggregatedModel> models = (List<ThoughtAggregatedModel>) obj;
        SocialThoughtAggregatedVM viewModel = fragment.getViewModel();
        ThoughtDwellRegistry registry = viewModel.jobRegistry;

        ArrayList visibleBubbles = new ArrayList();
        for (ThoughtAggregatedModel model : models) {
            ThoughtInfo thoughtInfo = model.thoughtInfo;
            // Models without thought info, without an id, or with an empty id are never tracked.
            if (thoughtInfo == null) {
                continue;
            }
            String thoughtId = thoughtInfo.thoughtId;
            if (thoughtId == null) {
                continue;
            }
            if (thoughtId.length() > 0) {
                Object userInfo = model.userInfo;
                // The user may be null; the bubble keeps it as given.
                visibleBubbles.add(new VisibleBubble((User) userInfo, thoughtInfo, thoughtId));
            }
        }

        // getClass() serves only as a null check and throws if the registry is null.
        registry.getClass();
        // The LinkedHashSet collapses duplicate ids and keeps them in first-seen order.
        HashSet visibleIds = new LinkedHashSet();
        Iterator it2 = visibleBubbles.iterator();
        while (it2.hasNext()) {
            visibleIds.add(((VisibleBubble) it2.next()).thoughtId);
        }

        Set trackedKeys = ((LinkedHashMap) registry.tracked).keySet();
        ArrayList candidateIds = new ArrayList();
        Iterator it3 = trackedKeys.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (!visibleIds.contains(next)) {
                candidateIds.add(next);
            }
        }

        // Stale ids are cancelled from a copy, so any change cancelDwellTracking makes to tracked
        // cannot disturb the key-set iteration.
        Iterator it4 = ListUtils.copyOf(candidateIds).iterator();
        while (true) {
            if (!it4.hasNext()) break;

            registry.cancelDwellTracking((String) it4.next());
        }

        Iterator it5 = visibleBubbles.iterator();
        while (true) {
            if (!it5.hasNext()) break;

            VisibleBubble visible = (VisibleBubble) it5.next();
            if (visible.thoughtId.length() != 0) {
                // The entry is put before the next bubble is checked. A duplicate id later in the
                // list is therefore already tracked and starts no second job.
                boolean containsKey = registry.tracked.containsKey(visible.thoughtId);
                if (!containsKey) {
                    // Elapsed realtime is monotonic, so the stamp is unaffected by wall-clock
                    // changes.
                    long currentTime = SystemClock.elapsedRealtime();
                    ThoughtLoadEntry entry = new ThoughtLoadEntry(currentTime);
                    // The entry is in the map before its job exists, and the job handle is
                    // assigned once launch returns.
                    registry.tracked.put(visible.thoughtId, entry);

                    entry.job = CoroutineLauncher.launch(registry.scope, null, null,
                            new ThoughtDwellStartJob(visible, registry, entry, null), 3);
                }
            }
        }

        // Returns Unit because the caller is a Kotlin function type.
        return Unit.INSTANCE;
    }
}
