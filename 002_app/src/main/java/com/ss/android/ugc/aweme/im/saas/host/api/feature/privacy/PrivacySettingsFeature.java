/*
 * Declares the "privacy_settings" feature contract. It has many boolean and numeric queries on
 * privacy state, two writers that report through callbacks rather than return values, a refresh
 * call, and restriction lookups keyed by resource id.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.privacy;

import app.ui.PrivacySettingsFeatureHolder;
import app.ui.Scheduler;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Feature(id = "privacy_settings", name = "Privacy Settings")
public interface PrivacySettingsFeature {
    public static final PrivacySettingsFeatureHolder Companion = PrivacySettingsFeatureHolder.INSTANCE;

    boolean isPrivacyEnabled();

    boolean isPrivateAccount();

    /**
     * Writes a whole map of setting keys to int values, where syncPrivacySetting takes one key and
     * value. Both take two Schedulers, a no-argument success callback, a Throwable error callback
     * and a silent flag, in that same order.
     */
    void updatePrivacySettings(Map<String, Integer> settings, Scheduler ioScheduler, Scheduler uiScheduler, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError, boolean silent);

    boolean isFriendsOnly();

    boolean isCommentsRestricted();

    String getPrivacyLabel();

    int getPrivacyLevel(String genderType);

    boolean isDuetRestricted();

    int getStitchLevel();

    /**
     * getMentionSetting and getMessageSetting return boxed Boolean, and getDownloadSetting returns
     * a boxed Integer. Their types admit null, unlike the primitive getters.
     */
    Boolean getMentionSetting();

    Integer getDownloadSetting(String resolution);

    boolean isLiveRestricted();

    boolean isDownloadAllowed();

    int getPrivacyVersion();

    boolean isSaveAllowed();

    boolean isRecommendAllowed();

    Boolean getMessageSetting();

    void syncPrivacySetting(String key, int value, Scheduler ioScheduler, Scheduler uiScheduler, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError, boolean silent);

    boolean isOnlineStatusShown();

    boolean applyPrivacyFlag(boolean flag);

    void refreshPrivacySettings();

    /**
     * The restriction item is looked up by an int setting type and a resource id. clearRestriction
     * takes only the resource id.
     */
    PrivacySettingsRestrictionItem getRestrictionItem(int settingType, String resourceId);

    boolean isRestrictionActive();

    void clearRestriction(String resourceId);
}
