/*
 * Turns a ToolItem into a StickerConfig2 toolbar entry. createToolbarItem picks the entry's type:
 * in extra-toolbar mode it searches the ExtraToolbarItem entries, and otherwise it calls
 * resolveType. resolveType special-cases a few type codes by edit model and settings and looks
 * every other code up in ToolbarType. Both paths throw IllegalStateException for a code they
 * cannot match. The chosen type, the ToolItem's display fields and the ToolbarFlags are then
 * copied into the result, with a fallback tint and a flag that only slide-section types keep.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.camera.ability.EditService;
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.legacy.StickerConfig2;

import online.lihon.tiktok.R;

public final class ToolbarItemResolver {
    public static final ToolbarItemResolver INSTANCE = new ToolbarItemResolver();

    /**
     * z is the slide flag and toolbarFlags supplies enabled, visible and locked. Everything else
     * comes from toolItem.
     */
    public static final StickerConfig2 createToolbarItem(ToolItem toolItem, VideoPublishEditModel videoPublishEditModel, boolean z, ToolbarFlags toolbarFlags) {
        ToolbarItemType toolbarItemType;
        int i;
        Object obj2;
        // In extra-toolbar mode only ExtraToolbarItem entries are accepted. The linear search
        // leaves obj2 null when no entry's getType equals the item's type.
        if (PublishParamsFactory.isExtraToolbarMode(videoPublishEditModel)) {
            int i2 = toolItem.type;
            Iterator<ExtraToolbarItem> it = ExtraToolbarItem.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it.next();
                if (((ExtraToolbarItem) obj2).getType() == i2) {
                    break;
                }
            }
            ExtraToolbarItem extraToolbarItem = (ExtraToolbarItem) obj2;
            toolbarItemType = extraToolbarItem;
            // An unmatched code fails here, before any entry is built, and the message includes
            // the code.
            if (extraToolbarItem == null) {
                throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i2).append(") is not adapt to new toolbar")));
            }
        } else {
            toolbarItemType = ToolbarItemResolver.resolveType(videoPublishEditModel, toolItem.type);
        }
        int i3 = toolItem.id;
        int i4 = toolItem.titleRes;
        int i5 = toolItem.iconRes;
        int i6 = toolItem.tint;
        boolean z2 = toolbarFlags.isEnabled;
        boolean z3 = toolbarFlags.isVisible;
        boolean z4 = toolbarFlags.isLocked;
        String str = toolItem.name;
        Function1<ItemEvent, Unit> function1 = toolItem.clickHandler;
        boolean z5 = false;
        // Fallback tint: 0 when the edit-fix config is enabled, otherwise R.attr.er.
        if (ToolbarFixConfigs.isEditFixEnabled()) {
            i = 0;
        } else {
            i = R.attr.er;
        }
        // A tint of 0 or below counts as unset. For example, tint 0 stays 0 with edit fix enabled
        // and becomes R.attr.er with it disabled, while tint 5 is kept either way.
        if (i6 <= 0) {
            i6 = i;
        }
        // z is passed through only for types whose section is PanelType10.SLIDE. Every other
        // section gets false.
        if (toolbarItemType.getSection() == PanelType10.SLIDE) {
            z5 = z;
        }
        // Arguments are positional, and the tint (i6) precedes the icon (i5). z5 goes in the tenth
        // slot, and the click handler follows the name.
        return new StickerConfig2(i3, i4, toolbarItemType, i6, i5, z2, z3, z4, false, z5, null, str, function1, 0, toolItem.applyMode, toolItem.progressInfo, toolItem.hasBadge, toolItem.isSelected, toolItem.maxCount, null, 0, 0.0f, 257010192);
    }

    /**
     * Maps a type code to a ToolbarType. Codes 15, 21, 25, 30 and 1800 have their own rules. Code
     * 21, when it is not a story auto-cut, and every code outside that set may first be checked
     * against a fixed-toolbar table and are then matched by getType. An unmatched code throws
     * IllegalStateException.
     */
    public static ToolbarType resolveType(VideoPublishEditModel videoPublishEditModel, int i) {
        ToolbarType toolbarType;
        ToolbarType toolbarType2;
        ToolbarType toolbarType3;
        char c2;
        char c3 = 2;
        char c4 = 3;
        // Code 15 depends only on whether the model is in editor mode.
        if (i == 15) {
            if (EditorModes.isEditor(videoPublishEditModel)) {
                toolbarType3 = ToolbarType.EDITOR;
            } else {
                toolbarType3 = ToolbarType.ADJUST_CLIPS;
            }
            return toolbarType3;
        } else if (i == 21) {
            // Code 21 becomes STORY_AUTO_CUT only when the feature switch is on and the model is a
            // story. Otherwise it falls through to the checked lookup below.
            if (FeatureSwitch15.isEnabled() && PublishParamsFactory.isStory(videoPublishEditModel)) {
                return ToolbarType.STORY_AUTO_CUT;
            }
            // Outside stories and DM entry, a fixed toolbar of 5 or 7 slots must list the code in
            // its table. Any other slot count skips this check.
            if (!PublishParamsFactory.isStory(videoPublishEditModel) && !videoPublishEditModel.isEnterFromDM()) {
                if (ToolbarFixConfigs.getEditFixCount() == 5) {
                    FixedToolbarItem5[] values = FixedToolbarItem5.values();
                    int length = values.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length) {
                            c2 = 0;
                            break;
                        } else if (values[i2].getType() == i) {
                            c2 = 1;
                            break;
                        } else {
                            i2++;
                        }
                    }
                    // For example, with count 5 and no FixedToolbarItem5 of type 21, c2 stays 0
                    // and this throws before the ToolbarType lookup.
                    if (c2 == 0) {
                        throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i).append(") is not adapt to new toolbar")));
                    }
                } else {
                    // c3 starts at 2 and is set to 0 only when the loop ends without a match, so
                    // any nonzero value means found.
                    if (ToolbarFixConfigs.getEditFixCount() == 7) {
                        FixedToolbarItem7[] values2 = FixedToolbarItem7.values();
                        int length2 = values2.length;
                        int i3 = 0;
                        while (true) {
                            if (i3 >= length2) {
                                c3 = 0;
                                break;
                            } else if (values2[i3].getType() == i) {
                                break;
                            } else {
                                i3++;
                            }
                        }
                        if (c3 == 0) {
                            throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i).append(") is not adapt to new toolbar")));
                        }
                    }
                }
            }
            // Even after the table check, the code must still match a ToolbarType. The first match
            // in values() order wins.
            for (ToolbarType toolbarType4 : ToolbarType.values()) {
                if (toolbarType4.getType() == i) {
                    return toolbarType4;
                }
            }
            throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i).append(") is not adapt to new toolbar")));
        } else if (i != 30) {
            if (i != 1800) {
                // Code 25 with the bottom-placement setting on picks SAVE_LOCAL_TOP only when an
                // edit service exists and reports save-local on top, and SAVE_LOCAL otherwise.
                // With the setting off, it is always SAVE_LOCAL_TOP.
                if (i == 25) {
                    if (SettingsManager2.getInstance().getBoolean(31744, "studio_put_save_local_to_bottom", true, false)) {
                        EditService editService = DeepThinkHandlerFactory.getEditService();
                        // A missing edit service counts as not on top.
                        if (editService == null || !editService.isSaveLocalOnTop(videoPublishEditModel.creativeModel)) {
                            toolbarType2 = ToolbarType.SAVE_LOCAL;
                        } else {
                            toolbarType2 = ToolbarType.SAVE_LOCAL_TOP;
                        }
                    } else {
                        toolbarType2 = ToolbarType.SAVE_LOCAL_TOP;
                    }
                    return toolbarType2;
                }
                // Same fixed-table check as for code 21, applied to every remaining code. Here c3
                // serves the 5-slot table.
                if (!PublishParamsFactory.isStory(videoPublishEditModel) && !videoPublishEditModel.isEnterFromDM()) {
                    if (ToolbarFixConfigs.getEditFixCount() == 5) {
                        FixedToolbarItem5[] values3 = FixedToolbarItem5.values();
                        int length3 = values3.length;
                        int i4 = 0;
                        while (true) {
                            if (i4 >= length3) {
                                c3 = 0;
                                break;
                            } else if (values3[i4].getType() == i) {
                                break;
                            } else {
                                i4++;
                            }
                        }
                        if (c3 == 0) {
                            throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i).append(") is not adapt to new toolbar")));
                        }
                    } else {
                        // c4 starts at 3 and, like c3, is set to 0 only when no FixedToolbarItem7
                        // matches.
                        if (ToolbarFixConfigs.getEditFixCount() == 7) {
                            FixedToolbarItem7[] values4 = FixedToolbarItem7.values();
                            int length4 = values4.length;
                            int i5 = 0;
                            while (true) {
                                if (i5 >= length4) {
                                    c4 = 0;
                                    break;
                                } else if (values4[i5].getType() == i) {
                                    break;
                                } else {
                                    i5++;
                                }
                            }
                            if (c4 == 0) {
                                throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i).append(") is not adapt to new toolbar")));
                            }
                        }
                    }
                }
                // A code that passes or skips the table check must still match a ToolbarType, or
                // this throws.
                for (ToolbarType toolbarType5 : ToolbarType.values()) {
                    if (toolbarType5.getType() == i) {
                        return toolbarType5;
                    }
                }
                throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toolBar item with type(").append(i).append(") is not adapt to new toolbar")));
            }
            // Code 1800 depends on whether the model is an AI live photo anchor.
            if (AiLiveEditPolicy.isAiLivePhotoAnchor(videoPublishEditModel)) {
                toolbarType = ToolbarType.AI_LIVE_PHOTO;
            } else {
                toolbarType = ToolbarType.POST_AI_LIVE_PHOTO;
            }
            return toolbarType;
        } else {
            return ToolbarType.AI_VISUAL_POET;
        }
    }
}
