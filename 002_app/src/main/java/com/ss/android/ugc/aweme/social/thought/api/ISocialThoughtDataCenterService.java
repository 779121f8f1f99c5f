/*
 * Contract for a per-user store of thought data: single entries can be put, set, read, removed or
 * observed as a state flow, optionally fetching when absent; entries can be updated in bulk or
 * cleared, loaded for an activity, or queried as a suspending call.
 */
package com.ss.android.ugc.aweme.social.thought.api;

import app.ui.HostActivity;
import app.ui.StateFlow3;
import app.ui.SuspendContinuation;
import app.ui.ThoughtPublishParams;
import app.ui.ThoughtRetryCallback;

import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtQueryResult;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ISocialThoughtDataCenterService {
   void putThought(String userId, ThoughtInfo thought);

   void setThought(String userId, ThoughtInfo thought);

   ThoughtInfo getCurrentThought();

   ThoughtInfo getThought(String userId);

   StateFlow3 observeThought(String userId, boolean fetchIfMissing);

   void updateThoughts(Map<String, ThoughtInfo> thoughts, Set<String> userIds, String source, boolean notifyObservers);

   void removeThought(String userId);

   void clearThoughts();

   void loadThought(HostActivity activity, String userId, ThoughtPublishParams params, ThoughtRetryCallback callback);

   Object queryThoughts(List<String> userIds, SuspendContinuation<? super List<ThoughtQueryResult>> continuation);
}
