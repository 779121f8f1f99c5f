/*
 * Keeps a shared set of selected action ids in step with a checkable button: checking adds the
 * action's id and unchecking removes it. After each change it calls the host's sl with the
 * element's action and no extra data.
 */
package app.ui;

import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockElement;

import java.util.Set;

/**
 * 勾选状态变化时更新已选动作集合，并执行元素的动作。
 */
public final class CheckableActionListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final Set<String> selectedIds;
    public final UniversalPopupAction action;
    public final PopupActionHandler host;
    public final UniversalPopupBlockElement element;

    public CheckableActionListener(Set<String> selectedIds, UniversalPopupAction action, PopupActionHandler host, UniversalPopupBlockElement element) {
        this.selectedIds = selectedIds;
        this.action = action;
        this.host = host;
        this.element = element;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Set rules make repeats harmless: adding an id already present or removing one that is
        // absent leaves the set unchanged.
        if (isChecked) {
            this.selectedIds.add(this.action.actionId);
        } else {
            this.selectedIds.remove(this.action.actionId);
        }
        // Runs after the set update, passing the element's action, which is a separate field from
        // the action whose id is tracked.
        this.host.sl(this.element.action, null, null);
    }
}
