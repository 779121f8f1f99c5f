/*
 * Acts when a dialog closes, in one of two ways chosen by variant. Case 0 reads fromState and
 * toState from a GroupNotifyContainerFragment's arguments. When the target state is new, it
 * applies the matching mute setting to the cached conversation with the given id, either directly
 * or in a coroutine on that conversation's scope when FeatureFlags allows async. Case 1 sends an
 * analytics event describing how an access-criteria popup closed. It merges the caller's
 * parameters with the close action and the criteria selected for the id.
 */
package callbacks;

import shared.CacheStore2;
import app.ui.ConversationChangeNotifyCoroutine;
import app.ui.ConversationModel;
import shared.CoroutineLauncher;
import shared.AnalyticsParams;
import app.ui.Dispatchers2;
import shared.DialogAction;
import shared.FeatureFlags;
import shared.IoDispatcher;
import shared.MapUtils;
import shared.NotifyState;
import shared.SaveAction;
import shared.TaskDispatcher;
import shared.TaskScope;
import shared.ViewBinder2;

import android.content.DialogInterface;
import android.os.Bundle;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.df.GroupNotifyContainerFragment;
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteria;
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection;
import com.ss.android.ugc.aweme.publicgroup.fragment.WhoCanJoinPanelFragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public class GroupDialogDismissListener implements DialogInterface.OnDismissListener {

    public final int variant;
    public String conversationId;
    /**
     * Holds the fragment for case 0 and a Map of event parameters for case 1. conversationId keys
     * both the conversation cache and the criteria map.
     */
    public Object extraKv;


    public GroupDialogDismissListener(Object extraKv, String conversationId, int variant) {
        this.variant = variant;
        this.extraKv = extraKv;
        this.conversationId = conversationId;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.variant;
        Object owner = this.extraKv;
        String id = this.conversationId;
        switch (i) {
            case 0:
                Bundle arguments = ((GroupNotifyContainerFragment) owner).getArguments();
                // Values that are missing or not a NotifyState become null, so a fragment without
                // arguments ends at the early return below.
                Serializable fromValue = arguments != null ? arguments.getSerializable("fromState") : null;
                NotifyState fromState = fromValue instanceof NotifyState ? (NotifyState) fromValue : null;
                Serializable toValue = arguments != null ? arguments.getSerializable("toState") : null;
                NotifyState toState = toValue instanceof NotifyState ? (NotifyState) toValue : null;
                // Nothing changes when no target is given or the target equals the starting state.
                // A null fromState with a non-null toState still goes ahead.
                if (toState == null || toState == fromState) {
                    return;
                }

                String value = toState.getValue();
                // A conversation that is not in the cache is skipped without any report.
                ConversationModel conversationModelWithUserBlock = CacheStore2.getConversation(id);
                if (conversationModelWithUserBlock != null) {
                    boolean toMute = toState.toMute();
                    // The change carries toState's value under the conversation-notification key,
                    // alongside the mute flag.
                    Map extra = MapUtils.mapOf(new Pair("a:conv_set_notification", value));
                    if (!FeatureFlags.isAsyncEnabled()) {
                        // With async off, the setting is applied on the calling thread and the
                        // method returns.
                        conversationModelWithUserBlock.getSettings().setNotifyMute(toMute, extra, null);
                        return;
                    }
                    // Apply the change asynchronously in the conversation's scope.
                    TaskScope scope = conversationModelWithUserBlock.scope;
                    TaskDispatcher dispatcher = Dispatchers2.DEFAULT;
                    // The coroutine receives the model, the mute flag and the extra map, and runs
                    // with the IO dispatcher.
                    CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE.getDispatcher(), null, new ConversationChangeNotifyCoroutine(null, null, conversationModelWithUserBlock, toMute, extra), 2);
                }
                return;
            case 1:
                String pageId = TuxSheet._pnsPageId;
                DialogAction action = ViewBinder2.getDialogAction(dialogInterface);
                // A LinkedHashMap keeps insertion order: caller parameters first, then action,
                // then the criteria fields. Putting action after putAll replaces any action key
                // the caller supplied.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.putAll((Map) owner);
                // Any dismissal whose DialogAction is not a SaveAction is reported as close.
                params.put("action", action instanceof SaveAction ? "save" : "close");
                // If this id has no collection, or its collection has no selected criteria, both
                // criteria fields are left out of the event.
                GroupAccessCriteriaCollection groupAccessCriteriaCollection = (GroupAccessCriteriaCollection) ((LinkedHashMap) WhoCanJoinPanelFragment.criteriaCollections).get(id);
                GroupAccessCriteria groupAccessCriteria = groupAccessCriteriaCollection != null ? groupAccessCriteriaCollection.selectedAccessCriteria : null;

                if (groupAccessCriteria != null) {
                    params.put("selected_access_criteria_type", String.valueOf(groupAccessCriteria.accessCriteriaType));
                    params.put("selected_access_criteria_key", groupAccessCriteria.key);
                }

                AnalyticsParams.getInstance().sendEvent("group_access_criteria_selection_popup_click", params);
                return;
            default:
        }
    }
}
