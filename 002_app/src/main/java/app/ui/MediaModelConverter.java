/*
 * Builds a new TikTokMediaModel from any MediaModel by assigning the source's id, path, album,
 * date, type, size, dimension, modification and aigc fields one by one. absolutePath is taken only
 * when the source is itself a TikTokMediaModel, and mimeType only when it is non-null. Otherwise
 * those fields keep whatever the constructor set.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel;

public final class MediaModelConverter {
    public static TikTokMediaModel toTikTokMediaModel(MediaModel model) {
        TikTokMediaModel result = new TikTokMediaModel(model.id, null, 6);
        result.setFilePath(model.getFilePath());
        result.relativePath = model.relativePath;
        if (model instanceof TikTokMediaModel) {
            result.absolutePath = ((TikTokMediaModel) model).absolutePath;
        }
        result.fileName = model.fileName;
        result.localUri = model.localUri;
        result.albumClass = model.albumClass;
        result.date = model.date;
        result.type = model.type;
        result.subType = model.subType;
        result.duration = model.duration;
        result.fileSize = model.fileSize;
        String mimeType = model.mimeType;
        if (mimeType != null) result.mimeType = mimeType;
        result.thumbnail = model.thumbnail;
        result.width = model.width;
        result.height = model.height;
        result.modify = model.modify;
        result.aigcInfo = model.aigcInfo;
        return result;
    }
}
