/*
 * Turns a comment's photo, sticker or an avatar into a CommentMediaSpec, which pairs a scene, an
 * image source, a display size and a cache key. Photos go through buildImageRequest, which prefers
 * a locally edited file for the first image and otherwise picks a crop or origin URL.
 * buildImageRequest then passes the source to fitThumbnailSize, which snaps it into a portrait,
 * landscape or near-square box derived from the static thumbnail fields. Sticker sizes are fitted
 * to bounds read from the CommentWithStickerExp config, with a floor applied according to
 * CommentStickerConsumptionSpecExp's mode. Any missing input makes a builder return null rather
 * than throw, except that buildImageRequest needs a non-null comment.
 */
package app.ui;

import android.net.Uri;
import android.util.Size;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct;
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct;
import com.ss.android.ugc.aweme.experiment.CommentStickerConsumptionSpecExp;
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp;

import java.util.List;

/**
 * Builds CommentMediaSpec instances for comment photos, stickers and avatars.
 */
public final class CommentImageRequests {

    /**
     * Thumbnail dimension constraints, in pixels.
     */
    public static final int thumbnailWidth;
    public static final int thumbnailHeight;
    public static final float thumbnailAspectRatio;
    public static final float thumbnailAspectRatioInverse;
    public static final int minStickerSize;

    static {
        // The dp values are converted to pixels once, when the class is initialised, so every
        // later size calculation shares these pixel values.
        thumbnailWidth = PixelConverter.toPixels(DpValue.of(112));
        thumbnailHeight = PixelConverter.toPixels(DpValue.of(150));
        float width = thumbnailWidth;
        float height = thumbnailHeight;
        // Because the box is 112 by 150 dp, the ratio is about 0.747 and its inverse about 1.339;
        // fitThumbnailSize treats the range between them as near-square.
        thumbnailAspectRatio = width / height;
        thumbnailAspectRatioInverse = height / width;
        // Floor for sticker sides, applied only in sticker modes 0 and 2.
        minStickerSize = PixelConverter.toPixels(DpValue.of(48));
    }

    /**
     * Reads the source's pixel size and returns the on-screen size; images taller than the box get
     * the full portrait box, very wide ones the same box turned sideways, and those in between
     * keep their own aspect ratio.
     */
    public static Size fitThumbnailSize(ImageSource source) {
        int w = source.getSize().getWidth();
        int h = source.getSize().getHeight();
        // An unknown size yields -1 by -1; buildImageRequest clamps negative dimensions to 0, so
        // missing dimensions end up here.
        if (w == 0 || h == 0) {
            return new Size(-1, -1);
        }
        float ratio = (float) w / h;
        float minRatio = thumbnailAspectRatio;
        int targetW;
        int targetH;
        if (ratio < minRatio) {
            targetW = thumbnailWidth;
            targetH = thumbnailHeight;
        } else if (ratio <= thumbnailAspectRatioInverse && minRatio <= ratio) {
            if (w < h) {
                targetW = thumbnailWidth;
                targetH = (int) (targetW / ratio);
            } else {
                // A landscape or square image in the band keeps the box width as its height, so
                // its width grows to at most about 1.339 times that, roughly 150 dp.
                targetH = thumbnailWidth;
                targetW = (int) (targetH * ratio);
            }
        } else {
            targetW = thumbnailHeight;
            targetH = thumbnailWidth;
        }
        // Scale to the height configured by StickerSizeExp
        int targetSize = PixelConverter.toPixels(DpValue.of(((Number) StickerSizeExp.VALUE.getValue()).intValue()));
        // A zero or negative experiment value leaves the box as computed; a positive one rescales
        // it to that height while keeping the width-to-height ratio, so a 112 by 150 dp box at 100
        // dp becomes about 74 by 100 dp.
        if (targetSize > 0) {
            targetW = (int) (targetSize * ((float) targetW / targetH));
            targetH = targetSize;
        }
        return new Size(targetW, targetH);
    }

    /**
     * Create a CommentMediaSpec for a photo comment (thumbnail).
     */
    public static CommentMediaSpec buildPhotoRequest(Comment comment) {
        // A null comment or an empty image list gives null; otherwise only the first image is
        // used, in the list-photo scene.
        if (comment != null) {
            List<CommentImageStruct> imageList = comment.getImageList();
            if (imageList != null && !imageList.isEmpty()) {
                return buildImageRequest(comment, MediaScene.LIST_PHOTO, 0);
            }
        }
        return null;
    }

    /**
     * Create a CommentMediaSpec for a sticker comment.
     * Size is read via StickerInfoParser and fitted to the configured sticker bounds.
     */
    public static CommentMediaSpec buildStickerRequest(Comment comment) {
        if (comment == null || comment.getStickerStruct() == null) return null;
        MediaScene sceneName = MediaScene.LIST_STICKER;
        CommentStickerStruct ss = comment.getStickerStruct();
        if (ss == null) return null;
        // StickerInfoParser supplies the URI and the size; a missing URI means there is nothing to
        // load.
        StickerInfo info = StickerInfoParser.parse(ss);
        String uri = info.uri;
        if (uri == null) return null;
        // A size is attached only when both sides are positive, so the sticker counts as sized
        // only with real dimensions.
        Size stickerSize = info.width > 0 && info.height > 0
                ? new Size(info.width, info.height) : null;
        StickerImageSource source = new StickerImageSource(uri, stickerSize, ss.getStickerType());

        Size sourceSize = source.size;
        int fixW;
        int fixH;
        if (sourceSize != null) {
            fixW = sourceSize.getWidth();
            fixH = sourceSize.getHeight();
        } else {
            fixW = 0;
            fixH = 0;
        }
        boolean stickerSized = fixW != 0 && fixH != 0;

        LazyValue configLazy = CommentWithStickerExp.CONFIG;
        int maxW = 0;
        // Both bounds come from the same config; when it is null they stay 0, which sends sizing
        // to the fallbacks further down.
        CommentWithStickerExp.CommentStickerConfig widthConfig = (CommentWithStickerExp.CommentStickerConfig) configLazy.getValue();
        if (widthConfig != null) {
            maxW = PixelConverter.toPixels(DpValue.of(widthConfig.stickerAdapterMaxSize));
        }
        int maxH = 0;
        CommentWithStickerExp.CommentStickerConfig heightConfig = (CommentWithStickerExp.CommentStickerConfig) configLazy.getValue();
        if (heightConfig != null) {
            maxH = PixelConverter.toPixels(DpValue.of(heightConfig.stickerHeight));
        }

        // Mode 0 lifts the short side to minStickerSize and rescales the other side to keep the
        // aspect ratio; mode 2 lifts only the short side; other modes apply no floor.
        int sizedMode = CommentStickerConsumptionSpecExp.getStickerMode();
        Size fixedSize;
        if (stickerSized) {
            float ratio = (float) fixW / fixH;
            if (maxW > 0) {
                // Landscape: width is pinned to maxW. With ratio 2, maxW 240 and a floor of 144,
                // the height would be 120; mode 0 gives 288 by 144, mode 2 gives 240 by 144.
                if (fixW > fixH) {
                    int newHeight = (int) (maxW / ratio);
                    int finalH = newHeight;
                    int finalW = maxW;
                    if (sizedMode == 0) {
                        if (newHeight < minStickerSize) {
                            finalH = minStickerSize;
                            finalW = (int) (ratio * finalH);
                        }
                    } else if (sizedMode == 2 && newHeight < minStickerSize) {
                        finalH = minStickerSize;
                    }
                    fixedSize = new Size(finalW, finalH);
                } else {
                    // Portrait or square: height is pinned to maxW and width shrinks by the ratio,
                    // so the floor applies to the width instead.
                    int finalW = (int) (maxW * ratio);
                    int finalH = maxW;
                    if (sizedMode == 0) {
                        if (finalW < minStickerSize) {
                            finalW = minStickerSize;
                            finalH = (int) (minStickerSize / ratio);
                        }
                    } else if (sizedMode == 2 && finalW < minStickerSize) {
                        finalW = minStickerSize;
                    }
                    fixedSize = new Size(finalW, finalH);
                }
            } else {
                // With no width bound the sticker is scaled to height maxH; if that is also 0 the
                // size becomes 0 by 0.
                fixedSize = new Size((int) (maxH * ratio), maxH);
            }
        } else if (maxW > 0) {
            fixedSize = new Size(maxW, maxW);
        } else if (maxH > 0) {
            fixedSize = new Size(maxH, maxH);
        } else {
            fixedSize = new Size(0, 0);
        }

        return new CommentMediaSpec(sceneName, source, fixedSize, comment.getCid());
    }

    /**
     * Create a CommentMediaSpec for a user avatar.
     * Accepts url directly from any caller (user model).
     */
    public static CommentMediaSpec buildAvatarRequest(int width, String url, String cacheKey) {
        // A null or empty URL gives null; otherwise the avatar is a width-by-width square with the
        // caller's cache key.
        if (url == null || url.length() == 0) return null;
        return new CommentMediaSpec(
                MediaScene.LIST_AVATAR,
                new StringImageSource(url),
                new Size(width, width),
                cacheKey);
    }

    /**
     * Create a CommentMediaSpec for a UrlModel-based avatar.
     */
    public static CommentMediaSpec buildUrlAvatarRequest(UrlModel avatar, String cacheKey, int fallbackSize) {
        // The square side is fallbackSize, and the UrlModel itself is wrapped as the source.
        if (avatar == null) return null;
        return new CommentMediaSpec(
                MediaScene.LIST_AVATAR,
                new UrlImageSource(avatar),
                new Size(fallbackSize, fallbackSize),
                cacheKey);
    }

    /**
     * Build an image request from a comment's image list.
     */
    public static CommentMediaSpec buildImageRequest(Comment comment, MediaScene scene, int imageIndex) {
        // The comment is used without a null check, so callers must pass a non-null one, as
        // buildPhotoRequest does.
        String editImageBitmap = comment.getEditImageBitmap();
        // Try local edit image first (index 0 only)
        if (imageIndex == 0 && editImageBitmap != null && editImageBitmap.length() != 0) {
            List<CommentImageStruct> imageList = comment.getImageList();
            if (imageList == null) return null;
            CommentImageStruct fileImage = (CommentImageStruct) ListUtils.getOrNull(imageIndex, imageList);
            if (fileImage == null) return null;
            // The size comes from the image list entry rather than the local file, and negative
            // values are clamped to 0.
            int w = Math.max(fileImage.getWidth(), 0);
            int h = Math.max(fileImage.getHeight(), 0);
            Size sizeOverride = new Size(w, h);
            FileImageSource localSource = new FileImageSource(
                    Uri.fromFile(new LocalFile(editImageBitmap)),
                    sizeOverride);
            // The cache key is null, so CommentMediaLoader.preload records no timestamp for a
            // locally edited image.
            return new CommentMediaSpec(scene, localSource, fitThumbnailSize(localSource), null);
        }

        // Remote image
        List<CommentImageStruct> imageList = comment.getImageList();
        if (imageList == null) return null;
        CommentImageStruct comImage = (CommentImageStruct) ListUtils.getOrNull(imageIndex, imageList);
        if (comImage == null) return null;
        // The crop URL is preferred and the origin URL is the fallback; when neither exists, no
        // request is built.
        UrlModel urlModel = comImage.getCropUrl();
        if (urlModel == null) {
            urlModel = comImage.getOriginUrl();
            if (urlModel == null) return null;
        }
        int imgW = Math.max(urlModel.getWidth(), 0);
        int imgH = Math.max(urlModel.getHeight(), 0);
        Size imgSize = new Size(imgW, imgH);
        UrlImageSourceSized imgSource = new UrlImageSourceSized(urlModel, imgSize);
        // The comment's cid becomes the cache key for remote images.
        return new CommentMediaSpec(scene, imgSource, fitThumbnailSize(imgSource), comment.getCid());
    }
}
