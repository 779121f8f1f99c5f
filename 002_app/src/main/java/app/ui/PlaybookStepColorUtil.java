/*
 * Assigns display data to playbook step items. assignGroupIndex numbers items within their rule
 * group, and applyStepColor uses that number as a position to pick a color, so it reads whatever
 * index assignGroupIndex last set.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorRuleGroupSetting;

import java.util.Map;

public final class PlaybookStepColorUtil {
    /**
     * Looks up the step key in stepColors, using 0 when it is absent. It fetches the step colors
     * for that value and the task's group, then takes the entry at the item's index; a missing
     * entry sets -1.
     */
    public static final void applyStepColor(PlaybookStepItem stepItem, Map<String, Integer> stepColors) {
        String stepName = stepItem.getStepKey();
        Integer stepIndex = stepColors.get(stepName);
        int index = stepIndex != null ? stepIndex.intValue() : 0;
        String groupId = stepItem.getTask().id;
        Integer color = (Integer) RoomIdProvider.getOrNull(stepItem.getIndex(),
                PlaybookEditorRuleGroupSetting.INSTANCE.getStepColors(groupId, index));
        stepItem.setColor(color != null ? color.intValue() : -1);
    }

    /**
     * Gives each item of a named group the next number: the first gets 0 and the map stores 1, the
     * next gets 1 and the map stores 2. Items whose task has no group name are left unchanged.
     */
    public static final void assignGroupIndex(PlaybookStepItem stepItem, Map<String, Integer> groupIndexMap) {
        String groupName = PlaybookEditorRuleGroupSetting.INSTANCE.getGroupName(stepItem.getTask().id);
        if (groupName != null) {
            Integer index = groupIndexMap.get(groupName);
            int groupIndex;
            if (index != null) {
                groupIndex = index.intValue();
                groupIndexMap.put(groupName, Integer.valueOf(groupIndex + 1));
            } else {
                groupIndex = 0;
                groupIndexMap.put(groupName, 1);
            }
            stepItem.setGroupName(groupName);
            stepItem.setIndex(groupIndex);
        }
    }
}
