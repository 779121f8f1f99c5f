/*
 * Holds the default list of refresh scene strings, built once at class load from three
 * RefreshQuotaScene values. AiLiveQuotaImpl.canRefresh passes this list when it reads the allowed
 * scenes from settings.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene;

import java.util.List;

public final class RefreshScenes {
    public static final List<String> refreshScenes;

    static {
        String[] objArr = new String[3];
        objArr[0] = RefreshQuotaScene.INVALID_REFRESH.getScene();
        objArr[1] = RefreshQuotaScene.TASK_STATUS_CHANGE.getScene();
        objArr[2] = RefreshQuotaScene.GENERATE.getScene();
        refreshScenes = ListFactory.listOf(objArr);
    }
}
