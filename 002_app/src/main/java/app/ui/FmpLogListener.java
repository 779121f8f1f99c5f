/*
 * Receives FMP callbacks for the order submit fragment. A finished measurement prints logFmpFinish
 * to standard output, and a failure does nothing. Neither callback reads its JSON argument or the
 * stored fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitSlashFragment;

import org.json.JSONObject;

/**
 * FMP（First Meaningful Paint）回调：完成时打印 logFmpFinish。
 */
public final class FmpLogListener implements FmpCallback {
    public final PoiOrderSubmitSlashFragment fragment;

    public FmpLogListener(PoiOrderSubmitSlashFragment poiOrderSubmitSlashFragment) {
        this.fragment = poiOrderSubmitSlashFragment;
    }

    @Override
    public final void onFmpFinish(JSONObject jSONObject) {
        System.out.println((Object) "logFmpFinish");
    }

    @Override
    public final void onFmpFail(JSONObject jSONObject) {
    }
}
