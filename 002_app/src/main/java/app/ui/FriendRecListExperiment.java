/*
 * Exposes the friend recommendation list redesign experiment as checks on the group of one
 * setting, loaded lazily through FriendRecListSettingLoader. Each check reads the group again from
 * the lazy value, and group 0 counts as off in every check.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.experiment.FriendRecListRedesignSetting;

import java.util.Set;

public final class FriendRecListExperiment {
    public static final Set<Integer> recUserGroupTypes = ArrayUtils.toSet(new Integer[]{1, 3, 4, 5, 6});
    /**
     * Default with group 0, so every check below returns false when no setting is configured.
     */
    public static final FriendRecListRedesignSetting defaultSetting = new FriendRecListRedesignSetting(0, 7L);
    public static final LazyValue redesignSettingLazy = LazyFactory.create(new FriendRecListSettingLoader());

    public static final FriendRecListRedesignSetting getRedesignSetting() {
        return (FriendRecListRedesignSetting) redesignSettingLazy.getValue();
    }

    public static final boolean isRedesignEnabledExceptFive() {
        // True for any group except 0 and 5; for example, group 2 gives true and group 5 gives
        // false.
        return (getRedesignSetting().group == 0 || getRedesignSetting().group == 5) ? false : true;
    }

    public static final boolean isRedesignEnabledExceptFour() {
        return (getRedesignSetting().group == 0 || getRedesignSetting().group == 4) ? false : true;
    }

    public static final boolean isRedesignGroupSix() {
        return getRedesignSetting().group == 6;
    }

    public static final boolean isRedesignGroupTwo() {
        return getRedesignSetting().group == 2;
    }
}
