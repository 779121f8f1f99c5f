/*
 * Adapts CameoPreviewActivity to BackPressHandler by exposing the activity's support fragment
 * manager; registerCallback takes callbacks but stores none of them.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CameoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameoPreviewHost implements BackPressHandler {
    public final CameoPreviewActivity activity;

    public CameoPreviewHost(CameoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void registerCallback(Function0<Unit> callback) {
    }

    @Override
    public FragmentManager getFragmentManager() {
        // Looked up from the activity on each call rather than cached.
        return this.activity.getSupportFragmentManager();
    }
}
