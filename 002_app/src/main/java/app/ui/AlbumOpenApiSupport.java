/*
 * Decides whether the album open-API flow is active, using the support flags on the context's
 * album model.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.AlbumOpenApiModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class AlbumOpenApiSupport {
    public static final boolean isAlbumOpenApiActive(ShortVideoContext context) {
        AlbumOpenApiModel model = context.creativeModel.albumOpenApiModel;
        // True only when the model exists, flag value 1 or 2 is set, and 4 is clear; flags 3 give
        // true, flags 5 give false.
        return model != null && (((model.getSupportFlags() & 1) != 0 || (model.getSupportFlags() & 2) != 0) && (model.getSupportFlags() & 4) == 0);
    }
}
