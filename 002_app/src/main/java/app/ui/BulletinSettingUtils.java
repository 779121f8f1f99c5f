/*
 * Helpers for reading bulletin settings and resource models that return null or false instead of
 * throwing on missing data, with hasBadgeResources requiring a non-null struct. The two finders
 * scan a list in order and return the first match or null. The resource checks combine emptiness
 * tests on model paths, and hasBadgeResources builds on hasLottieResource for four badge corners.
 * parseLongOrNull turns text into a Long, or null when that fails.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFunctionSetting;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSetting;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingList;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingValue;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleBadgeModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleStruct;

import java.util.Iterator;
import java.util.List;

public final class BulletinSettingUtils {
    /**
     * Returns the first entry whose functionType equals the AUTO_SHARE_POSTS_TO_BULLETIN_BOARD
     * type. A null list or no match gives null.
     */
    public static final BulletinFunctionSetting findAutoSharePostsSetting(List<BulletinFunctionSetting> list) {
        Object obj;
        if (list == null) {
            return null;
        }
        Iterator<BulletinFunctionSetting> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((BulletinFunctionSetting) obj).functionType == AutoShareType.AUTO_SHARE_POSTS_TO_BULLETIN_BOARD.getType()) {
                break;
            }
        }
        return (BulletinFunctionSetting) obj;
    }

    /**
     * Returns the boolValue of the first setting whose settingType equals type.getType(). A null
     * holder, null settings list, no match, null value object or null boolValue all give null.
     * Callers must therefore handle true, false and null.
     */
    public static final Boolean findSettingValue(BulletinSettingList bulletinSettingList, BulletinSettingType type) {
        Object obj;
        if (bulletinSettingList == null) {
            return null;
        }
        List<BulletinSetting> list = bulletinSettingList.settings;
        if (list == null) {
            return null;
        }
        Iterator<BulletinSetting> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            Integer num = ((BulletinSetting) obj).settingType;
            int type2 = type.getType();
            // Entries with a null settingType are skipped rather than failing on unboxing.
            if (num != null && num.intValue() == type2) {
                break;
            }
        }
        BulletinSetting bulletinSetting = (BulletinSetting) obj;
        if (bulletinSetting == null) {
            return null;
        }
        BulletinSettingValue bulletinSettingValue = bulletinSetting.value;
        if (bulletinSettingValue == null) {
            return null;
        }
        return bulletinSettingValue.boolValue;
    }

    public static final boolean hasLottieResource(BulletinGeckoResourceModel model) {
        if (model == null) {
            return false;
        }
        // Both the Lottie path and the package channel id must pass ExtensionsKt.isNotEmpty; an
        // image path alone does not count.
        return ExtensionsKt.isNotEmpty(model.lottiePath) && ExtensionsKt.isNotEmpty(model.packageChannelId);
    }

    public static final boolean hasBadgeResources(BulletinStyleStruct bulletinStyleStruct) {
        // The struct itself must be non-null; only its fields are checked.
        String str = bulletinStyleStruct.styleId;
        if (str == null || str.length() == 0) {
            return false;
        }
        BulletinStyleBadgeModel badgeModel = bulletinStyleStruct.badgeModel;
        if (badgeModel == null) {
            return false;
        }
        // True when any one corner has a Lottie resource. The corners are checked top-left,
        // top-right, bottom-left, then bottom-right, and checking stops at the first hit.
        return hasLottieResource(badgeModel.topLeftSources) || hasLottieResource(badgeModel.topRightSources) || hasLottieResource(badgeModel.bottomLeftSources) || hasLottieResource(badgeModel.bottomRightSources);
    }

    public static final boolean hasImageOrLottie(BulletinGeckoResourceModel model) {
        if (model == null) {
            return false;
        }
        // Needs a channel id plus an image or a Lottie path. Example: channel id set, image empty,
        // Lottie set gives true; channel id empty gives false.
        return ExtensionsKt.isNotEmpty(model.packageChannelId) && (ExtensionsKt.isNotEmpty(model.imagePath) || ExtensionsKt.isNotEmpty(model.lottiePath));
    }

    public static final Long parseLongOrNull(String str) {
        boolean z;
        if (str != null && str.length() != 0) {
            z = false;
        } else {
            z = true;
        }
        // Null or empty input returns null without trying to parse.
        if (z) {
            return null;
        }
        try {
            return Long.valueOf(CastLongProtector.parseLong(str));
        } catch (Throwable ignored) {
            return null;
        }
    }
}
