/*
 * Maps a list of action bar entries to ActionBarItemModel objects. buildItems first keeps entries
 * by displayFlag. For each kept entry it then calls the static helpers here for icon, label,
 * suggestion and enabled state. It marks an entry selected when its type equals the type derived
 * from the current SkillMode, and passes the same three callbacks to every model. The helpers read
 * AiImageGate, AigcSwitchSetting and BotPageStore when called, so the same item can map
 * differently on a later call.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ActionBarNewTagConf;
import com.ss.android.ugc.aweme.tako.ccl.model.api.NewActionAIImageItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.NewActionBarHomeworkItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.NewActionBarItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

import X._02r1;

public final class ActionBarItemMapper {

    /**
     * Returns a raw resource id for types 1, 5, 6 and 10 and null for any other type. Type 5 gets
     * an icon only while AiImageGate.isEnabled() is true; with the gate off it also yields null.
     */
    public static final Integer getIconRes(NewActionBarItem item) {
        switch (item.type) {
            case 1:
                return R.raw.icon_atom;
            case 5:
                AiImageGate.INSTANCE.getClass();
                return AiImageGate.isEnabled() ? R.raw.icon_ai_image : null;
            case 6:
                return R.raw.icon_ai_video;
            case 10:
                return R.raw.icon_magic_box;
            default:
                return null;
        }
    }

    /**
     * Type 7 shows the item's own name, or "default" when that name is null. Every other type
     * takes its label from TakoMessageUtil.getTypeName.
     */
    public static final String getItemName(NewActionBarItem item) {
        return item.type == 7 ? (item.name == null ? "default" : item.name) : TakoMessageUtil.getTypeName(item.type);
    }

    /**
     * Only types 4 and 6 can return true. Type 4 needs AigcSwitchSetting on and a talk count below
     * 100. Type 6 needs the setting off and an edit count below 100. For example, type 4 with the
     * setting on and a talk count of 100 falls through to false.
     */
    public static final boolean isItemEnabled(NewActionBarItem item) {
        int type = item.type;
        if (type != 4) {
            if (type == 6 && !((Boolean) AigcSwitchSetting.setting.getValue()).booleanValue()) {
                BotPageStore.INSTANCE.getClass();
                if (BotPageStore.getEditCount() < 100) {
                    return true;
                }
            }
        } else {
            if (!((Boolean) AigcSwitchSetting.setting.getValue()).booleanValue()) {
                return false;
            }
            BotPageStore.INSTANCE.getClass();
            if (BotPageStore.getTalkCount() < 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Type 2 takes its suggestion from homeworkItem and returns null when that is absent. Other
     * types return actionSug as is.
     */
    public static final TakoSug getSug(NewActionBarItem item) {
        if (item.type != 2) {
            return item.actionSug;
        }
        NewActionBarHomeworkItem homeworkItem = item.homeworkItem;
        if (homeworkItem != null) {
            return homeworkItem.sug;
        }
        return null;
    }

    public static final List<ActionBarItemModel> buildItems(
            ActionBarItemList itemsData, SkillMode skillMode,
            final Function1<? super ActionBarItemModel, Unit> onClick,
            final Function1<? super ActionBarItemModel, Unit> onSelected,
            final Function1<? super ActionBarItemModel, Unit> onAction) {

        // With a null skillMode, selectedType stays null and no item is marked selected.
        Integer selectedType = skillMode != null ? ImageEditParams.getModeType(skillMode) : null;

        // Keep items with no display flag or with display flag 1 or 3
        List<NewActionBarItem> filtered = new ArrayList();
        for (Object element : itemsData.items) {
            NewActionBarItem it = (NewActionBarItem) element;
            Long displayFlag = it.displayFlag;
            // The null check comes first so a missing flag is never unboxed. A flag of 2, for
            // instance, drops the item.
            if (displayFlag == null || displayFlag.longValue() == 1 || displayFlag.longValue() == 3) {
                filtered.add(it);
            }
        }

        List<ActionBarItemModel> mapped = new ArrayList(_02r1.LJIJJ(filtered, 10));
        for (NewActionBarItem item : filtered) {
            int type = item.type;
            // String.valueOf turns a null name into the text "null". This differs from
            // getItemName, which substitutes "default" for type 7.
            String name = String.valueOf(item.name);
            Integer iconRes = getIconRes(item);
            String lightIcon = item.lightIcon;
            String darkIcon = item.darkIcon;
            Integer iconWidth = item.iconWidth;
            Integer iconHeight = item.iconHeight;
            String inputHint = item.inputHint;
            TakoSug sugValue = getSug(item);
            String typeName = getItemName(item);
            // If the mode maps to type 6, every type-6 item in the list is marked selected, not
            // just the first.
            boolean selected = selectedType != null && selectedType.intValue() == item.type;
            NewActionAIImageItem aiImage = item.aiImage;
            boolean enabled = isItemEnabled(item);
            // Only type 6 gets Lottie resources, one for light and one for dark. All other types
            // pass null for both.
            Integer lightLottie = item.type == 6 ? R.raw.tux_lottie_common_tako_imagetovideo_icon : null;
            Integer darkLottie = item.type == 6 ? R.raw.tux_lottie_common_tako_imagetovideo_icon_dark : null;
            List<TakoStandardRatio> standardRatio = item.standardRatio;
            List<Integer> subSkills = item.subSkills;
            String skillNameText = item.skillNameText;
            String skillDescription = item.skillDescription;
            String skillDefaultPrompt = item.skillDefaultPrompt;
            ActionBarNewTagConf newTagConf = item.newTagConf;
            // Arguments are positional: darkIcon comes before lightIcon and onSelected before
            // onClick. Reordering them here silently swaps values in the model.
            mapped.add(new ActionBarItemModel(type, name, iconRes, darkIcon, lightIcon,
                    iconWidth, iconHeight, inputHint, typeName, onSelected, onClick,
                    selected, sugValue, aiImage, lightLottie, darkLottie,
                    null, Boolean.valueOf(enabled), standardRatio, subSkills,
                    skillNameText, skillDescription, skillDefaultPrompt,
                    newTagConf, onAction, 13795840));
        }
        // The result keeps the filtered order. Empty input, or input where every flag is rejected,
        // gives an empty list.
        return mapped;
    }
}
