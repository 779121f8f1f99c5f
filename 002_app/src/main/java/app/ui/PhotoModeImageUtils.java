/*
 * Turns a photo-mode post's image list into PhotoModeImage entries and answers flag checks about
 * photo-mode posts. buildPhotoModeImages and computeSinglePhotoModeImage pick the URL for each
 * image the same way and, as a side effect, record the narrowest and widest aspect ratios on the
 * PhotoModeImageInfo. getOrBuildPhotoModeImages caches the built list on that info under its
 * monitor. getOrInitPhotoAt either reads from that cache or, when the flags allow, recomputes one
 * entry and writes it back under the same lock. The other methods are predicates over a post's
 * text info and creation functions.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.CreationInfo;
import com.ss.android.ugc.aweme.feed.model.AnimatedImageInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.PhotoModeTextInfo;

import java.util.ArrayList;
import java.util.List;

public final class PhotoModeImageUtils {
    /**
     * Returns null when the info has no image list; otherwise one entry per URL model, in list
     * order, each tagged with its position.
     */
    public static final List<PhotoModeImage> buildPhotoModeImages(PhotoModeImageInfo photoModeImageInfo) {
        List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
        if (imageList != null) {
            ArrayList images = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(imageList, 10));
            int i = 0;
            for (Object obj : imageList) {
                int next = i + 1;
                // Guards the running index against int overflow.
                if (i < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                PhotoModeImageUrlModel photoModeImageUrlModel = (PhotoModeImageUrlModel) obj;
                UrlModel urlModel;
                // With both watermark flags off, the no-watermark image is used. With either flag
                // on, the multi-rate URL is preferred and the no-watermark image is the fallback.
                // An empty UrlModel stands in when both are null, so the entry is still created.
                if (!WatermarkExperiment.isEnabled() && !ImageWatermarkFlags.isEnabled()) {
                    urlModel = photoModeImageUrlModel.displayImageNoWatermark;
                } else {
                    urlModel = photoModeImageUrlModel.targetMultiRateImageUrl;
                    if (urlModel == null) {
                        urlModel = photoModeImageUrlModel.displayImageNoWatermark;
                    }
                }
                if (urlModel == null) {
                    urlModel = new UrlModel();
                }
                int width = urlModel.getWidth();
                int height = urlModel.getHeight();
                // Height 0 becomes 1 only for the ratio: 1080 x 0 gives the rounded value of
                // 1080.0, while the entry itself still records height 0.
                if (height == 0) {
                    height = 1;
                }
                float aspectRatio = AspectRatioUtils.roundAspectRatio((double) width / height);
                UrlModel translatedDisplayImage = photoModeImageUrlModel.translatedDisplayImage;
                PhotoModeImage photoModeImage = new PhotoModeImage(urlModel, urlModel.getWidth(), urlModel.getHeight(), aspectRatio, translatedDisplayImage, i);
                // The comparisons are strict, so among equal ratios the first image stays as min
                // or max. They start from the bounds the info already holds, so a rebuild can only
                // widen them.
                if (aspectRatio < photoModeImageInfo.getMinAspectRatio()) {
                    photoModeImageInfo.setMinImage(photoModeImage);
                    photoModeImageInfo.setMinAspectRatio(aspectRatio);
                }
                if (aspectRatio > photoModeImageInfo.getMaxAspectRatio()) {
                    photoModeImageInfo.setMaxImage(photoModeImage);
                    photoModeImageInfo.setMaxAspectRatio(aspectRatio);
                }
                images.add(photoModeImage);
                i = next;
            }
            return new ArrayList<>(images);
        }
        return null;
    }

    /**
     * Returns -1 for a null post or one that is not photo mode. Otherwise the photo mode service
     * returns the flag, keyed by the post id.
     */
    public static final int getPhotoModeFlag(Aweme aweme) {
        if (aweme == null || !AwemeExtKt.isPhotoMode(aweme)) {
            return -1;
        }
        return ComponentProvider.instance.getPhotoModeService().getFlag(aweme.getAid());
    }

    /**
     * Locking the info makes the check and the build atomic against other callers that lock the
     * same object, including getOrInitPhotoAt. When the build yields null, null is stored and a
     * new empty list is returned, so the next call builds again.
     */
    public static final List<PhotoModeImage> getOrBuildPhotoModeImages(PhotoModeImageInfo photoModeImageInfo) {
        synchronized (photoModeImageInfo) {
            List<PhotoModeImage> photoModeImageList = photoModeImageInfo.getPhotoModeImageList();
            if (photoModeImageList == null) {
                photoModeImageInfo.setPhotoModeImageList(buildPhotoModeImages(photoModeImageInfo));
                List<PhotoModeImage> photoModeImageList2 = photoModeImageInfo.getPhotoModeImageList();
                return photoModeImageList2 != null ? photoModeImageList2 : new ArrayList<>();
            }
            return photoModeImageList;
        }
    }

    /**
     * Each text predicate here is false for a null post, a post that is not photo mode, or one
     * without text info; otherwise it returns the matching flag on that info.
     */
    public static final boolean isPhotoModeAiText(Aweme aweme) {
        PhotoModeTextInfo photoModeTextInfo;
        return (aweme == null || !AwemeExtKt.isPhotoMode(aweme) || (photoModeTextInfo = aweme.getPhotoModeTextInfo()) == null || !photoModeTextInfo.isAITextMode()) ? false : true;
    }

    public static final boolean isPhotoModeCommentToPost(Aweme aweme) {
        PhotoModeTextInfo photoModeTextInfo;
        return (aweme == null || !AwemeExtKt.isPhotoMode(aweme) || (photoModeTextInfo = aweme.getPhotoModeTextInfo()) == null || !photoModeTextInfo.isComment2Post()) ? false : true;
    }

    public static final boolean isPhotoModeConvertedText(Aweme aweme) {
        PhotoModeTextInfo photoModeTextInfo;
        return (aweme == null || !AwemeExtKt.isPhotoMode(aweme) || (photoModeTextInfo = aweme.getPhotoModeTextInfo()) == null || !photoModeTextInfo.isConvertedText()) ? false : true;
    }

    /**
     * Returns 1 or 0 rather than a boolean. It is 1 only when the creation functions list contains
     * the marker string.
     */
    public static final int getInspirationAddedFlag(Aweme aweme) {
        CreationInfo creationInfo;
        if (aweme == null || (creationInfo = aweme.getCreationInfo()) == null) {
            return 0;
        }
        List<String> creationUsedFunctions = creationInfo.getCreationUsedFunctions();
        return creationUsedFunctions != null && creationUsedFunctions.contains("is_inspiration_added") ? 1 : 0;
    }

    /**
     * True only for aweme type 0 whose animated image info has type 1.
     */
    public static final boolean isAnimatedImageAweme(Aweme aweme) {
        AnimatedImageInfo animatedImageInfo;
        Integer num;
        return aweme.getAwemeType() == 0 && (animatedImageInfo = aweme.getAnimatedImageInfo()) != null && (num = animatedImageInfo.type) != null && num.intValue() == 1;
    }

    public static final boolean isPhotoModeWithoutMusic(Aweme aweme) {
        return AwemeExtKt.isPhotoMode(aweme) && aweme.getMusic() == null;
    }

    public static final int getPhotoTextAddedFlag(Aweme aweme) {
        CreationInfo creationInfo;
        if (aweme == null || (creationInfo = aweme.getCreationInfo()) == null) {
            return 0;
        }
        List<String> creationUsedFunctions = creationInfo.getCreationUsedFunctions();
        return creationUsedFunctions != null && creationUsedFunctions.contains("is_photo_text_added") ? 1 : 0;
    }

    public static final boolean isPhotoModeText2Image(Aweme aweme) {
        PhotoModeTextInfo photoModeTextInfo;
        return (aweme == null || !AwemeExtKt.isPhotoMode(aweme) || (photoModeTextInfo = aweme.getPhotoModeTextInfo()) == null || !photoModeTextInfo.isText2Image()) ? false : true;
    }

    /**
     * Converted-text posts and posts passing AwemeFlagChecker show the text. Text-to-image posts
     * show it only when AwemeCountChecker returns exactly 1.
     */
    public static final boolean shouldShowPhotoModeText(Aweme aweme) {
        if (aweme != null && (isPhotoModeConvertedText(aweme) || AwemeFlagChecker.check(aweme))) {
            return true;
        }
        return isPhotoModeText2Image(aweme) && aweme != null && AwemeCountChecker.getCount(aweme) == 1;
    }

    /**
     * Builds one entry by the same URL and ratio rules as buildPhotoModeImages and updates the min
     * and max bounds the same way. It returns null when the position is at or beyond the list size
     * or the item there is null.
     */
    public static final PhotoModeImage computeSinglePhotoModeImage(PhotoModeImageInfo photoModeImageInfo, int i) {
        List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
        int size = imageList == null ? 0 : imageList.size();
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("computeSinglePhotoModeImage position : ");
        builder.append(i);
        builder.append(", imageList size : ");
        builder.append(size);
        // The position and size are logged before the bounds check, so out-of-range requests are
        // recorded too.
        ErrorReporter.log(4, "PhotoModeBitrate", StringBuilderUtils.release(builder));
        if (i >= size) {
            return null;
        }
        List<PhotoModeImageUrlModel> imageList2 = photoModeImageInfo.getImageList();
        PhotoModeImageUrlModel photoModeImageUrlModel = imageList2 == null ? null : (PhotoModeImageUrlModel) ListProtector.get(imageList2, i);
        if (photoModeImageUrlModel == null) {
            return null;
        }
        UrlModel urlModel;
        if (!WatermarkExperiment.isEnabled() && !ImageWatermarkFlags.isEnabled()) {
            urlModel = photoModeImageUrlModel.displayImageNoWatermark;
        } else {
            urlModel = photoModeImageUrlModel.targetMultiRateImageUrl;
            if (urlModel == null) {
                urlModel = photoModeImageUrlModel.displayImageNoWatermark;
            }
        }
        if (urlModel == null) {
            urlModel = new UrlModel();
        }
        int width = urlModel.getWidth();
        int height = urlModel.getHeight();
        float aspectRatio = AspectRatioUtils.roundAspectRatio((double) width / (height == 0 ? 1 : height));
        UrlModel translatedDisplayImage = photoModeImageUrlModel.translatedDisplayImage;
        PhotoModeImage photoModeImage = new PhotoModeImage(urlModel, urlModel.getWidth(), urlModel.getHeight(), aspectRatio, translatedDisplayImage, i);
        if (aspectRatio < photoModeImageInfo.getMinAspectRatio()) {
            photoModeImageInfo.setMinImage(photoModeImage);
            photoModeImageInfo.setMinAspectRatio(aspectRatio);
        }
        if (aspectRatio > photoModeImageInfo.getMaxAspectRatio()) {
            photoModeImageInfo.setMaxImage(photoModeImage);
            photoModeImageInfo.setMaxAspectRatio(aspectRatio);
        }
        return photoModeImage;
    }

    /**
     * The recompute path runs only when forceCompute or the computeSingleImage setting is true and
     * ImageWatermarkFlags is enabled; otherwise the entry comes from the cached list. Example:
     * forceCompute false, setting true and flags disabled takes the cached path.
     */
    public static final PhotoModeImage getOrInitPhotoAt(Aweme aweme, int i, boolean forceCompute) {
        boolean computeRequested;
        boolean computeSingle = false;
        PhotoModeImage photoModeImage;
        if (forceCompute || (Boolean) ImageWatermarkFlags.computeSingleImage.getValue()) {
            computeRequested = true;
        } else {
            computeRequested = false;
        }
        if (computeRequested) {
            computeSingle = ImageWatermarkFlags.isEnabled();
        }
        if (computeSingle) {
            PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
            if (photoModeImageInfo != null) {
                synchronized (photoModeImageInfo) {
                    // The list is built first so that a slot exists to overwrite. The recomputed
                    // entry replaces index i only when it is non-null and i lies inside the list.
                    if (photoModeImageInfo.getPhotoModeImageList() == null) {
                        photoModeImageInfo.setPhotoModeImageList(buildPhotoModeImages(photoModeImageInfo));
                    }
                    photoModeImage = computeSinglePhotoModeImage(photoModeImageInfo, i);
                    StringBuilder builder = StringBuilderUtils.acquire();
                    builder.append("getOrInitPhotoAt compute ");
                    String uri = null;
                    UrlModel urlModel;
                    if (photoModeImage != null && (urlModel = photoModeImage.urlModel) != null) {
                        uri = urlModel.getUri();
                    }
                    builder.append(uri);
                    builder.append(" : ");
                    builder.append(photoModeImage != null ? Integer.valueOf(photoModeImage.width) : null);
                    builder.append(" * ");
                    builder.append(photoModeImage != null ? Integer.valueOf(photoModeImage.height) : null);
                    builder.append(' ');
                    StringBuilderUtils.release(builder);
                    if (photoModeImage != null) {
                        List<PhotoModeImage> photoModeImageList = photoModeImageInfo.getPhotoModeImageList();
                        if (photoModeImageList != null && i < photoModeImageList.size()) {
                            photoModeImageList.set(i, photoModeImage);
                        }
                    }
                }
                return photoModeImage;
            }
        } else {
            PhotoModeImageInfo photoModeImageInfo2 = aweme.getPhotoModeImageInfo();
            // The index must lie between 0 and the cached list's last index. The second fetch for
            // the read returns the list that the first call cached.
            if (photoModeImageInfo2 != null && i <= ListUtils.getIndices(getOrBuildPhotoModeImages(photoModeImageInfo2)).last && i >= 0) {
                PhotoModeImageInfo photoModeImageInfo3 = aweme.getPhotoModeImageInfo();
                return photoModeImageInfo3 == null ? null : (PhotoModeImage) ListProtector.get(getOrBuildPhotoModeImages(photoModeImageInfo3), i);
            }
        }
        // Reached when the info is null, or on the cached path when the index is out of range.
        return null;
    }
}
