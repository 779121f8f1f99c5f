/*
 * Shows or hides a mention tooltip as the mention list changes. A BooleanRef shared with its
 * creator records whether the tooltip is up.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;

import java.util.List;

public final class MentionListObserver<T> implements Observer {
    public final MentionInputScene owner;
    public final BooleanRef tooltipShown;

    public final void onChanged(Object obj) {
        List list = (List) obj;
        // With no dialog items, the flag is only cleared and nothing is hidden.
        if (!owner.getDialogHelper().getItems().isEmpty()) {
            ContentItem findFirstOtherItem = owner.findFirstOtherItem(list);
            // When no qualifying item exists, the tooltip is hidden only if it is marked shown,
            // and the flag is then cleared.
            if (findFirstOtherItem == null) {
                if (tooltipShown.element) {
                    TooltipOperator tooltipOperator = owner.dataSource.getMentionEditConfig$tools_ai_uikit_df_release().getTooltipOperator$tools_ai_uikit_df_release();
                    if (tooltipOperator != null) {
                        tooltipOperator.hide(1100);
                    }
                    tooltipShown.element = false;
                }
            } else if (!tooltipShown.element) {
                // The flag is set before the show task is scheduled, so later emissions while that
                // task waits do not schedule a second ShowMentionListTask.
                tooltipShown.element = true;
                MentionInputScene mentionInputScene = owner;
                LifecycleOwnerExtensionsKt.runOnLifecycle(mentionInputScene, new ShowMentionListTask(mentionInputScene, findFirstOtherItem));
            }
        } else {
            tooltipShown.element = false;
        }
    }

    public MentionListObserver(MentionInputScene mentionInputScene, BooleanRef booleanRef) {
        this.owner = mentionInputScene;
        this.tooltipShown = booleanRef;
    }
}
