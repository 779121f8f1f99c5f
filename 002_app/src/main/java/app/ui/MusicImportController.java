/*
 * Declares the contract for a music import panel: showing, hiding, resetting and refreshing it;
 * importing music or confirming an import with a Boolean callback; collecting import videos; and
 * exposing loading, permission, result and completion streams as LiveData or LiveEvent. It extends
 * AutoCutNleBridge.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 音乐导入控制器接口
 */
public interface MusicImportController extends AutoCutNleBridge {
    void show();

    void confirmImport(boolean isFromImport, Function1<? super Boolean, Unit> callback);

    ArrayList<ImportVideoInfo> collectImportVideos(boolean summaryOnly, boolean onlyImageID);

    void hideImportPanel();

    void setImportEnabled(boolean enabled);

    LiveEvent<Unit> getImportEvent();

    void dismissImport();

    void reset();

    void setLoading(boolean enabled);

    LiveEvent<Boolean> getImportResult();

    LiveData<Boolean> getLoadingState();

    void onImportComplete();

    /**
     * Returns void, so the caller learns the outcome only through the Boolean passed to the
     * callback.
     */
    void importMusic(AVMusic music, boolean isFromImport, Function1<? super Boolean, Unit> callback);

    void cancelImport();

    void clearImportCache();

    LiveData<Boolean> getPermissionState();

    void refresh();

    LiveData<Unit> getCompleteEvent();

    void runAfterImport(boolean isFromImport, Function0<Unit> action);
}
