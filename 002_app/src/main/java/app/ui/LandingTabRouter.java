/*
 * Maps a record flow's configured landing tab and sub tab to a LandingTabConfig naming which tab,
 * sub tab or favorite tag to open. resolveLandingConfig pulls the flow config out of the context's
 * creative model and hands it to resolveModelConfig. That method switches on the landing tab
 * through LandingTabSwitchMap. getSubTabTag and getFavoriteSubTag turn the sub tab into a tag. A
 * missing model or landing tab takes the same branch as map value 2.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.tangram.TangramTempModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.ugc.aweme.creation.base.RecordFlowConfigModel;

public final class LandingTabRouter {
    public static final int DEFAULT_VALUE = 0;

    /**
     * shortVideoContext and its creativeModel are dereferenced directly, so both must be non-null;
     * a null tangram model passes a null flow config, which resolveModelConfig treats as no
     * landing tab.
     */
    public static LandingTabConfig resolveLandingConfig(ShortVideoContext shortVideoContext) {
        TangramTempModel tangramTempModel = shortVideoContext.creativeModel.tangramTempModel;
        return resolveModelConfig(tangramTempModel != null ? tangramTempModel.recordFlowConfig : null);
    }

    // The last constructor argument is the mask of arguments left at their defaults.
    public static LandingTabConfig resolveModelConfig(RecordFlowConfigModel recordFlowConfigModel) {
        LandingTab landingTab;
        int tabIndex;
        if (recordFlowConfigModel != null && (landingTab = recordFlowConfigModel.getLandingTab()) != null) {
            // The map turns the enum ordinal into the case number used below.
            tabIndex = LandingTabSwitchMap.LANDING_TAB[landingTab.ordinal()];
        } else {
            // no landing tab configured
            tabIndex = -1;
        }
        // Only -1 through 6 are handled; any other map value throws UnmatchedBranchException.
        switch (tabIndex) {
            case -1:
            case 2:
                {
                    // The model can be null on this branch, so it is checked before reading the
                    // sub tab.
                    String subTabTag = getSubTabTag(recordFlowConfigModel != null ? recordFlowConfigModel.getLandingSubTab() : null);
                    // A recognised sub tab still opens the split lightening tab on that sub tab;
                    // otherwise every tag is null, e.g. no model at all gives
                    // LandingTabConfig(null, null, null, 7).
                    if (subTabTag != null) {
                        return new LandingTabConfig(EditorTabType.RECORD_SPLIT_LIGHTENING.getTag(), subTabTag, null, 4);
                    }
                    return new LandingTabConfig(null, null, null, 7);
                }
            case 1:
                // Case 1 only arises from a non-null model with a landing tab, so the sub tab is
                // read directly; the sub tab tag itself may still be null.
                return new LandingTabConfig(EditorTabType.RECORD_SPLIT_LIGHTENING.getTag(), getSubTabTag(recordFlowConfigModel.getLandingSubTab()), null, 4);
            case 3:
                return new LandingTabConfig("record_mode_editor_tab", null, null, 6);
            case 4:
                // Cases 4 and 5 set only the favorite tag, e.g. a landing tab mapped to 5 with a
                // sub tab mapped to 7 opens record_mode_mv with my_favorite.
                return new LandingTabConfig("record_mode_editor_tab", null, getFavoriteSubTag(recordFlowConfigModel.getLandingSubTab()), 2);
            case 5:
                return new LandingTabConfig("record_mode_mv", null, getFavoriteSubTag(recordFlowConfigModel.getLandingSubTab()), 2);
            case 6:
                return new LandingTabConfig(EditorTabType.LIVE.getTag(), null, null, 6);
            default:
                throw new UnmatchedBranchException();
        }
    }

    /**
     * Null input and map values -1, 6 and 7 give null; values 1 to 5 each give a tag, e.g. 3 gives
     * PHOTO_MODE_TAG; any other value throws.
     */
    public static String getSubTabTag(LandingSubTab landingSubTab) {
        if (landingSubTab != null) {
            switch (LandingTabSwitchMap.LANDING_SUB_TAB[landingSubTab.ordinal()]) {
                case -1:
                case 6:
                case 7:
                    break;
                case 1:
                    return EditorTabType.RECORD_NOW.getTag();
                case 2:
                    return EditorTabType.RECORD_LIGHTENING_TEXT.getTag();
                case 3:
                    return ShootModeHelper.PHOTO_MODE_TAG;
                case 4:
                    return ShootModeHelper.MV_MODE_TAG;
                case 5:
                    return ShootModeHelper.LONG_MODE_TAG;
                default:
                    throw new UnmatchedBranchException();
            }
        }
        return null;
    }

    /**
     * Complements getSubTabTag: only map value 7, which getSubTabTag turns into null, yields
     * my_favorite; null and -1 to 6 give null, anything else throws.
     */
    public static String getFavoriteSubTag(LandingSubTab subTab) {
        if (subTab != null) {
            switch (LandingTabSwitchMap.LANDING_SUB_TAB[subTab.ordinal()]) {
                case -1:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    break;
                case 7:
                    return "my_favorite";
                default:
                    throw new UnmatchedBranchException();
            }
        }
        return null;
    }
}
