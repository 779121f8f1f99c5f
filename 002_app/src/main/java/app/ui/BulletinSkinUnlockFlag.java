package app.ui;

/**
 * 读取 settings key bb_skin_unlock_creator_enabled — 皮肤解锁创作者功能门控，
 * 实时读取 int,== 1 视为启用
 */
public final class BulletinSkinUnlockFlag {

    public static final boolean isSkinUnlockCreatorEnabled() {
        // The default 0 means the gate is off when the key is absent.
        return SettingsManager2.getSettings().getInt(31744, 0, "bb_skin_unlock_creator_enabled", true) == 1;
    }
}
