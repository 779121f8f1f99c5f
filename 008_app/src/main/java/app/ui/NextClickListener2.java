/*
 * Handles the Next button of an object panel. It validates the selection, may stop on a warning,
 * then sends analytics and closes the panel with true. The checks run in a fixed order. Each
 * failed check shows a toast or a warning and returns before any event is sent.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationObjectPanelFragment;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class NextClickListener2 implements View.OnClickListener {
    public final AnimationObjectPanelFragment fragment;

    public NextClickListener2(AnimationObjectPanelFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View view) {
        AnimationObjectPanelFragment fragment = this.fragment;
        AnimationItem item = fragment.objectItem;
        if (item != null) {
            ActionHolder9 holder = (ActionHolder9) ListUtils3.getOrNull(0, item.getActions());
            if (holder != null) {
                ActionData2 data = holder.getData();
                if (data != null) {
                    String effectId = data.getEffectId();
                    // A multi-object effect needs at least two selections. With 0 or 1 selected,
                    // this toast appears and the click returns, so the empty-selection check below
                    // is never reached for such effects.
                    if (effectId != null && AnimationEffectRepository.getInstance().isMultiObjectEffect(effectId)
                            && fragment.selectedObjects.size() <= 1) {
                        ToastBuilder toast = new ToastBuilder(fragment);
                        toast.setMessage(2131821121);
                        toast.show();
                        return;
                    }
                }
            }
        }

        // For other effects, or when there is no item, action, data or effect id, an empty
        // selection shows a different toast.
        if (fragment.selectedObjects.isEmpty()) {
            ToastBuilder toast = new ToastBuilder(fragment);
            toast.setMessage(2131821124);
            toast.show();
            return;
        }

        AnimationItem currentItem = fragment.objectItem;
        // The checker is given both fragment actions, and when it returns true the click ends here
        // without tracking.
        if (currentItem != null && new HideObjectChecker(currentItem).tryShowWarning(
                new ShowObjectPanelAction(fragment), new ShowObjectPanelRetryAction(fragment))) {
            return;
        }

        int selectedCount = this.fragment.selectedObjects.size();
        AnimationObjectPanelFragment panel = this.fragment;
        String enterFrom = panel.enterFrom;
        String ameEnterFrom = panel.ameEnterFrom;
        int publishStatus = panel.publishStatus;
        // Five string pairs form the event parameters, and numbers are turned into strings, so 3
        // selected objects become "3".
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair("is_ame_data", "1");
        pairs[1] = new Pair("ame_enter_from", ameEnterFrom);
        pairs[2] = new Pair("enter_from", enterFrom);
        pairs[3] = new Pair("user_status_ame_published", String.valueOf(publishStatus));
        pairs[4] = new Pair("selected_object_cnt", String.valueOf(selectedCount));
        Map params = MapUtils2.mapOf(pairs);
        EventTracker36 tracker = AnalyticsHolder4.getTracker();
        // With no tracker no event is sent, but the rest of the flow still runs.
        if (tracker != null) {
            tracker.onEvent("interaction_objectpanel_next_click", params);
        }

        AnimationItem idsItem = this.fragment.objectItem;
        List objectIds;
        // A null item or a null id list falls back to the shared empty list, so the tracker below
        // always gets a list.
        if (idsItem == null || (objectIds = ResourceListUtils.getObjectIds(idsItem)) == null) {
            objectIds = EmptyListSingleton.INSTANCE;
        }

        AnimationItem typesItem = this.fragment.objectItem;
        List objectTypes;
        if (typesItem == null || (objectTypes = ResourceListUtils.getObjectTypes(typesItem)) == null) {
            objectTypes = EmptyListSingleton.INSTANCE;
        }

        AnimationObjectPanelFragment current = this.fragment;
        String currentEnterFrom = current.enterFrom;
        String currentAmeEnterFrom = current.ameEnterFrom;
        // Tracking runs after both lists are resolved, and the panel closes only after it.
        AnimationTracker.trackNextClick(current.publishStatus, currentEnterFrom, currentAmeEnterFrom, objectIds, objectTypes);
        this.fragment.closePanel(true);
    }
}
