/*
 * Declares preupload management keyed by media-key strings, with getMediaKey deriving the key from
 * a MediaModel. The other per-media methods bind, pause, repath, cancel, remove or query a
 * preupload by that key. startPreupload and awaitPreuploadResult take continuation arguments and
 * return Object, and the wait accepts a timeOut long. clearAll takes no key, and
 * DEFAULT_ALBUM_MANAGER exposes a shared provider instance.
 */
package com.ss.android.ugc.aweme.creation.publish.album;

import app.ui.AlbumPreuploadManagerProvider;
import app.ui.PhotoInfo;
import app.ui.VideoSize3;
import X._03X3;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public interface IAlbumPreuploadManager {
    AlbumPreuploadManagerProvider DEFAULT_ALBUM_MANAGER = AlbumPreuploadManagerProvider.INSTANCE;

    void bindPreupload(String conversationId, String mediaKey, String uuid);

    /**
     * The request timestamp string here matches the first argument of removePreupload, which takes
     * timestamps before the media key.
     */
    Object awaitPreuploadResult(String mediaKey, long timeOut, String requestTimeStamp, _03X3 continuation);

    String getMediaKey(MediaModel mediaModel);

    void setPreuploadPaused(String mediaKey, boolean pause);

    void removePreupload(String requestTimeStamps, String mediaKey);

    void addMediaModels(String cid, List<? extends MediaModel> cacheModelList);

    void updatePreuploadPath(String mediaKey, String path, String sourcePath);

    void clearAll();

    void cancelPreupload(String mediaKey);

    Object startPreupload(String mediaPath, long noFreezeTime, String localPath, _03X3 continuation);

    VideoSize3 getPreuploadTask(String mediaKey, String path);

    PhotoInfo getPreuploadStatus(String mediaKey, String path);
}
