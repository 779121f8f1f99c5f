/*
 * Keeps one GlobalSeclinkModel from settings in static fields and serves it until the age limit
 * checked in getSeclinkModel passes.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.router.settings.GlobalSeclinkModel;

public final class SeclinkConfigCache {
    public static GlobalSeclinkModel cachedModel;
    public static long cachedAt;

    static {
        cachedAt = System.currentTimeMillis();
    }

    public static final GlobalSeclinkModel getSeclinkModel() {
        // settings are re-read at most once an hour
        if (cachedModel != null && System.currentTimeMillis() - cachedAt <= 3600000L) {
            return cachedModel;
        }
        // cachedModel starts null, so the first call always reads settings. On a reread, the
        // previous model, or an empty one the first time, is the default. Read at time t, a call
        // at t+3600000 returns the cache and one at t+3600001 rereads.
        GlobalSeclinkModel model = cachedModel;
        if (model == null) {
            model = new GlobalSeclinkModel(null, null);
        }
        cachedModel = (GlobalSeclinkModel) SettingsReader.getValue(GlobalSeclinkModel.class, "boston_global_seclink", model);
        cachedAt = System.currentTimeMillis();
        return cachedModel;
    }
}
