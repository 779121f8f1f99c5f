/*
 * Contract for the media selector feature. It covers the default selector scene, media permission
 * checks, album strategy and degradation flags, the editor replacement popup and music
 * pre-download for shooting.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MediaSelectorService {

    public Class<? extends Scene> getDefaultMediaSelectorSceneClass();//默认media选择器类;

    public Scene newDefaultMediaSelectorSceneInstance(Bundle bundle);//默认media选择器实例;

    public boolean isPartialMediaAccessPermissionGranted();//用户是否赋予了部分媒体访问权限;

    public boolean checkImageAndVideoReadStoragePermissionGranted();//权限;

    /**
     * MediaThumbnailLoader scales thumbnail sizes by this value: 1 gives 0.8, 2 gives 0.6, and
     * anything else keeps full size.
     */
    public int getCreativeRefineAlbumGroupStrategy();

    public boolean executeCreativeRefinePreloadAlbumUserStrategy();

    public boolean isAlbumOptDegradation();//是否需要降级;

    /**
     * onUseOfflineVersion is the callback run for the offline-version choice in the popup.
     */
    public void showEditorProReplacePopup(Activity activity, long timeStamp, Function0<Unit> onUseOfflineVersion);

    public void preDownloadMusicForShootVideo(Activity activity, ShootMusicTask musicTask);//start to download music for shoot;

}
