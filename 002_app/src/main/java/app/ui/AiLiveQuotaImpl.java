/*
 * Keeps a daily quota for one source, stored as JSON in AiLiveKevaHolder.store under the key
 * source plus AiLiveKevaHolder.keySuffix. The constructor restores the saved CacheQuota and
 * applies the current daily maximum to it. saveQuota replaces the cached quota and rewrites it
 * under the same key. canRefresh uses settings and where the cached quota came from to allow or
 * refuse a refresh for each scene.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.services.external.CacheQuota;
import com.ss.android.ugc.aweme.services.external.IAILiveServiceKt;
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene;

import java.util.List;

import kotlin.Pair;

import X._02td;

public final class AiLiveQuotaImpl implements QuotaProvider {
    public final Pair<String, String> business = new Pair<String, String>("image2video", "camera_aigc");
    /**
     * Read once per instance, so a later change to the setting reaches only new instances.
     */
    public final int maxCount = DailyLimitConfig.getDailyMaxCount();
    public CacheQuota quota;
    public final String source = Source.EDIT_AI_LIVE_PHOTO.getSource();

    public AiLiveQuotaImpl() {
        Keva keva;
        CacheQuota dailyMaxCount;
        int intValue = this.maxCount;
        keva = AiLiveKevaHolder.store;
        String str = keva.getString(source + (String) AiLiveKevaHolder.keySuffix.getValue(), "");
        Gson gson = new Gson();
        // Missing text, empty text or a parse that throws all leave quota null.
        if (str != null && str.length() != 0) {
            try {
                dailyMaxCount = (CacheQuota) GsonProtectorUtils.fromJson(gson, str, CacheQuota.class);
            } catch (s e) {
                dailyMaxCount = null;
            }
        } else {
            dailyMaxCount = null;
        }

        if (dailyMaxCount != null) {
            // The saved limit gives way to the current maxCount, and the remaining count is
            // clamped to the quota field. For example, a saved remainder of 7 with quota 5 becomes
            // 5.
            dailyMaxCount.setQuota(intValue);
            dailyMaxCount.setFromLocal(true);
            dailyMaxCount.setQuotaRemain(Math.min(dailyMaxCount.quotaRemain, dailyMaxCount.quota));
        }
        this.quota = dailyMaxCount;
    }

    @Override
    public final int getMaxCount() {
        return maxCount;
    }

    @Override
    public final CacheQuota getQuota() {
        return quota;
    }

    @Override
    public final Pair<String, String> getBusiness() {
        return this.business;
    }

    @Override
    public final boolean canRefresh(RefreshQuotaScene scene) {
        // A null settings result falls back to _02td.INSTANCE, and a scene whose string is not
        // listed is refused.
        List orEmpty2 = (List) SettingsCacheManager.getInstance().getValue(List.class, RefreshScenes.refreshScenes, "studio_ai_alive_quota_refresh_scene", true);
        if (orEmpty2 == null) {
            orEmpty2 = _02td.INSTANCE;
        }

        if (!orEmpty2.contains(scene.getScene())) {
            Logger6.warn("AILiveQuotaImpl", source + ", disable scene, " + scene);
            return false;
        }

        // Without a positive force setting or a force-refresh scene, a refresh is allowed only
        // when no quota is cached or the cached one came from disk.
        if (SettingsCacheManager.getInstance().getInt(31744, 0, "studio_ai_alive_quota_force_refresh", true) <= 0 && !IAILiveServiceKt.forceRefreshScene(scene)) {
            CacheQuota quota = this.quota;
            if (quota == null || quota.isFromLocal()) {
                return true;
            }

            Logger6.warn("AILiveQuotaImpl", source + ", no need force refresh, " + scene);
            return false;
        }
        return true;
    }

    @Override
    public final void saveQuota(CacheQuota quota) {
        // The quota is cached before clamping, and the clamp then changes this same object; a null
        // argument throws at the clamp.
        this.quota = quota;

        Keva keva;
        keva = AiLiveKevaHolder.store;

        Gson gson;
        quota.setQuotaRemain(Math.min(quota.quotaRemain, quota.quota));

        String key = source + (String) AiLiveKevaHolder.keySuffix.getValue();
        gson = new Gson();
        String json = null;
        try {
            json = GsonProtectorUtils.toJson(gson, quota);
        } catch (s e) {
            // a failed serialization stores null
        }
        // Null is stored if serialization threw.
        keva.storeString(key, json);
    }
}
