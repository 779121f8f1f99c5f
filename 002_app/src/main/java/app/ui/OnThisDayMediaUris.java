/*
 * Resolves what to display for "on this day" media. Poster detection is null-safe. getDisplayUri
 * picks a picker file path, the media path or the thumbnail, and falls back to Uri.EMPTY.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel;

public final class OnThisDayMediaUris {

    public static final boolean isPosterMedia(OnThisDayTiktokMediaModel media) {
        // A null model counts as not a poster; any positive isPoster value counts as a poster.
        return media != null && media.isPoster > 0;
    }

    /**
     * media must not be null, since its fields are read without a check.
     */
    public static final Uri getDisplayUri(OnThisDayTiktokMediaModel media) {
        if (media.loadSource == LoadSource2.PHOTO_PICKER) {
            String path = media.mediaPickerAbsolutePath;
            // For photo-picker media without an absolute path, the general media path is converted
            // instead.
            if (path == null || path.length() == 0) {
                return FileNameResolver.toUri(media.getMediaPath());
            }
            String absolutePath = media.mediaPickerAbsolutePath;
            Uri result;
            if (absolutePath == null) {
                result = Uri.EMPTY;
            } else {
                Object fileResult;
                // Any throwable from building the file URI is captured as a failure instead of
                // propagating.
                try {
                    LocalFile file = new LocalFile(absolutePath);
                    fileResult = Uri.fromFile(file);
                    Result2.constructor_impl(fileResult);
                } catch (Throwable t) {
                    fileResult = new ResultFailure(t);
                    Result2.constructor_impl(fileResult);
                }
                // A failed conversion becomes null here and then Uri.EMPTY, so this branch returns
                // EMPTY rather than null.
                result = Result2.isFailure_impl(fileResult) ? null : (Uri) fileResult;
                if (result == null) {
                    result = Uri.EMPTY;
                }
            }
            return result;
        }

        // Other sources use the thumbnail string. A missing thumbnail, or a null parse result,
        // yields Uri.EMPTY.
        String thumbnail = media.thumbnail;
        if (thumbnail != null) {
            Uri parsed = UriProtector.parse(thumbnail);
            return parsed != null ? parsed : Uri.EMPTY;
        }
        return Uri.EMPTY;
    }
}
