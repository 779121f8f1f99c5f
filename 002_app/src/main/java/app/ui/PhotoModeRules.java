/*
 * Decides whether a post gets the photo-mode card and its layouts in a given scene. Each rule
 * first matches the event type. publish_preview needs its scene flag, personal_homepage needs the
 * viewer's own profile and its scene flag, homepage_hot needs neither, and any other value fails.
 * A card then needs a photo-mode post that is not ad traffic and that either passes AwemeChecker
 * or is not text-to-image. The layouts also exclude single-image and wide posts. The
 * VideoItemParams entry points gather these inputs from the post and pass them to the flag-taking
 * rules.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.text.b0;

public final class PhotoModeRules {
    public static final boolean isPhotoModeAvailable(VideoItemParams videoItemParams) {
        if (!ColorConstants.isPhotoModeCardEnabled()) {
            return false;
        }
        String eventType = videoItemParams.mEventType;
        return isPhotoModeEligible(videoItemParams.getAweme(), eventType, videoItemParams.isMyProfile);
    }

    public static final boolean shouldShowPhotoModeCard(VideoItemParams videoItemParams) {
        String eventType = videoItemParams.mEventType;
        // True only when the layout rule passes and at least one of the primary or secondary
        // layouts is enabled.
        return isPhotoModeLayoutEligible(videoItemParams.getAweme(), eventType, videoItemParams.isMyProfile) && (ColorConstants.isPrimaryLayoutEnabled() || ColorConstants.isSecondaryLayoutEnabled());
    }

    public static final boolean isPhotoModeEligible(Aweme aweme, String eventType, boolean isMyProfile) {
        if (aweme == null) {
            return false;
        }
        // Review info is present when either the review detail URL or the detail notice is
        // non-empty. A post with it does not count as on the viewer's own profile, so it fails the
        // personal_homepage scene.
        boolean hasReviewInfo = AwemeExtKt.getReviewDetailUrl(aweme).length() > 0 || AwemeExtKt.getVideoDetailNotice(aweme).length() > 0;
        return isPhotoModeCardEligible(isMyProfile && !hasReviewInfo, AwemeExtKt.isPhotoMode(aweme), AwemeExtKt.isAdTraffic(aweme), AwemeChecker.check(aweme), PhotoModeImageUtils.isPhotoModeText2Image(aweme), eventType);
    }

    public static final boolean isPhotoModeLayoutEligible(Aweme aweme, String eventType, boolean isMyProfile) {
        if (aweme == null) {
            return false;
        }
        boolean hasReviewInfo = AwemeExtKt.getReviewDetailUrl(aweme).length() > 0 || AwemeExtKt.getVideoDetailNotice(aweme).length() > 0;
        boolean isAdTraffic = AwemeExtKt.isAdTraffic(aweme);
        boolean isPhotoMode = AwemeExtKt.isPhotoMode(aweme);
        boolean checked = AwemeChecker.check(aweme);
        boolean isText2Image = PhotoModeImageUtils.isPhotoModeText2Image(aweme);
        boolean isOwnProfile = isMyProfile && !hasReviewInfo;
        PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
        String desc = "";
        String title;
        if (photoModeImageInfo == null || (title = photoModeImageInfo.getTitle()) == null) {
            title = "";
        }
        String awemeDesc = aweme.getDesc();
        if (awemeDesc != null) {
            desc = awemeDesc;
        }
        PhotoModeImageInfo photoModeImageInfo2 = aweme.getPhotoModeImageInfo();
        // Falls back to 0 when the post has no image info, which never counts as wide. Unlike
        // isPhotoModeVisible, this method reads the stored ratio without building the list first.
        Float maxAspectRatio = photoModeImageInfo2 != null ? photoModeImageInfo2.getMaxAspectRatio() : 0.0F;
        if (ColorConstants.isPhotoModeLayoutEnabled()) {
            // The hashCode switch narrows the case and the equals call inside each case confirms
            // the literal, so a different string with the same hash still returns false.
            switch (eventType.hashCode()) {
                case -1683576680:
                    if (!eventType.equals("publish_preview") || !ColorConstants.isSceneEnabled(eventType)) {
                        return false;
                    }
                    break;
                case -562830579:
                    if (!eventType.equals("personal_homepage") || !isOwnProfile || !ColorConstants.isSceneEnabled(eventType)) {
                        return false;
                    }
                    break;
                case 1691937916:
                    if (!eventType.equals("homepage_hot")) {
                        return false;
                    }
                    break;
                default:
                    return false;
            }
            boolean cardEligible = !isAdTraffic && isPhotoMode && (checked || !isText2Image);
            // Text-only posts and wide images are not shown in this layout
            boolean textOrWide = b0.LJJJJIZL(title) && b0.LJJJJIZL(desc) || !checked && maxAspectRatio != null && maxAspectRatio.floatValue() >= 1.0F;
            // In textOrWide, && binds tighter than ||, so the wide test alone is enough. An
            // unchecked post with max ratio 1.2 is excluded even when it has a title and a
            // description. A checked post is never excluded by its ratio.
            if (cardEligible && !textOrWide) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the other entry points, this one checks the review strings for null before measuring
     * them. The counts pass unchanged to the layout rule.
     */
    public static final boolean isPhotoModeVisible(VideoItemParams videoItemParams, int count, int extraCount) {
        Aweme aweme = videoItemParams.getAweme();
        String reviewDetailUrl = AwemeExtKt.getReviewDetailUrl(aweme);
        boolean hasReviewInfo;
        if (reviewDetailUrl == null || reviewDetailUrl.length() <= 0) {
            String videoDetailNotice = AwemeExtKt.getVideoDetailNotice(aweme);
            hasReviewInfo = videoDetailNotice != null && videoDetailNotice.length() > 0;
        } else {
            hasReviewInfo = true;
        }
        String eventType = videoItemParams.mEventType;
        boolean isAdTraffic = AwemeExtKt.isAdTraffic(aweme);
        boolean isPhotoMode = AwemeExtKt.isPhotoMode(aweme);
        boolean checked = AwemeChecker.check(aweme);
        boolean isText2Image = PhotoModeImageUtils.isPhotoModeText2Image(aweme);
        boolean isOwnProfile;
        if (videoItemParams.isMyProfile && !hasReviewInfo) {
            isOwnProfile = true;
        } else {
            isOwnProfile = false;
        }
        PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
        float f = 0.0f;
        if (photoModeImageInfo != null) {
            // Builds the image list so that the max aspect ratio is known
            PhotoModeImageUtils.getOrBuildPhotoModeImages(photoModeImageInfo);
            f = photoModeImageInfo.getMaxAspectRatio();
        }
        return isPhotoModeLayoutVisible(count, extraCount, f, eventType, isAdTraffic, isPhotoMode, checked, isText2Image, isOwnProfile) && (ColorConstants.isPrimaryLayoutEnabled() || ColorConstants.isSecondaryLayoutEnabled());
    }

    /**
     * A post is single when the two counts sum to at most 1, and wide when it fails AwemeChecker
     * and its max ratio is at least 1.0. Examples: 1 + 0 is single; 3 + 0 unchecked at 1.2 is
     * wide; 3 + 0 unchecked at 0.75 is neither; a checked post is never wide.
     */
    public static final boolean isSingleImageOrWide(int count, int extraCount, boolean checked, Float maxAspectRatio) {
        return ((count + extraCount) <= 1 || ((!checked && maxAspectRatio != null) && maxAspectRatio.floatValue() >= 1.0f));
    }

    public static final boolean isPhotoModeCardEligible(boolean isOwnProfile, boolean isPhotoMode, boolean isAdTraffic, boolean checked, boolean isText2Image, String eventType) {
        if (!ColorConstants.isPhotoModeCardEnabled()) {
            return false;
        }
        switch (eventType.hashCode()) {
            case -1683576680:
                if (!eventType.equals("publish_preview") || !ColorConstants.isSceneEnabled(eventType)) {
                    return false;
                }
                break;
            case -562830579:
                if (!eventType.equals("personal_homepage") || !isOwnProfile || !ColorConstants.isSceneEnabled(eventType)) {
                    return false;
                }
                break;
            case 1691937916:
                if (!eventType.equals("homepage_hot")) {
                    return false;
                }
                break;
            default:
                return false;
        }
        // Example: a text-to-image photo-mode post that fails AwemeChecker is rejected; the same
        // post is accepted when it passes.
        return !isAdTraffic && isPhotoMode && (checked || !isText2Image);
    }

    /**
     * Returns the PhotoModeState(0) form when the card flag is off, the event type is null or the
     * scene does not match. Otherwise it fills five booleans in the order card, new layout,
     * layout, primary, secondary.
     */
    public static final PhotoModeState computePhotoModeState(int count, int extraCount, Float maxAspectRatio, String eventType, boolean isOwnProfile, boolean isAdTraffic, boolean checked, boolean isText2Image) {
        if (!ColorConstants.isPhotoModeCardEnabled()) {
            return new PhotoModeState(0);
        }
        if (eventType != null) {
            boolean sceneMatched;
            switch (eventType.hashCode()) {
                case -1683576680:
                    sceneMatched = eventType.equals("publish_preview") && ColorConstants.isSceneEnabled(eventType);
                    break;
                case -562830579:
                    sceneMatched = eventType.equals("personal_homepage") && isOwnProfile && ColorConstants.isSceneEnabled(eventType);
                    break;
                case 1691937916:
                    sceneMatched = eventType.equals("homepage_hot");
                    break;
                default:
                    sceneMatched = false;
                    break;
            }
            if (sceneMatched) {
                // This cardEligible does not test for photo mode, because this method takes no
                // isPhotoMode input.
                boolean cardEligible = !isAdTraffic && (checked || !isText2Image);
                boolean singleOrWide = isSingleImageOrWide(count, extraCount, checked, maxAspectRatio);
                boolean layoutEligible = cardEligible && !singleOrWide && ColorConstants.isPhotoModeLayoutEnabled();
                // && binds before ||, so the new layout needs card eligibility plus one of two
                // things: the new-feed flag with its style on and scaling off, or a single or wide
                // post.
                boolean useNewLayout = cardEligible && (ColorConstants.isNewFeedLayoutEnabled() && ColorConstants.getLayoutConfig().enableNewFeedLayoutStyle && !ColorConstants.getLayoutConfig().enableScaling || singleOrWide);
                // Primary and secondary both require layoutEligible, so neither is set for single
                // or wide posts or when the layout flag is off.
                boolean primaryLayout = layoutEligible && ColorConstants.isPrimaryLayoutEnabled();
                boolean secondaryLayout = layoutEligible && ColorConstants.isSecondaryLayoutEnabled();
                return new PhotoModeState(cardEligible, useNewLayout, layoutEligible, primaryLayout, secondaryLayout);
            }
        }
        return new PhotoModeState(0);
    }

    /**
     * Matches scenes like isPhotoModeCardEligible, but is gated by the layout flag instead of the
     * card flag and also rejects single or wide posts.
     */
    public static final boolean isPhotoModeLayoutVisible(int count, int extraCount, Float maxAspectRatio, String eventType, boolean isAdTraffic, boolean isPhotoMode, boolean checked, boolean isText2Image, boolean isOwnProfile) {
        if (!ColorConstants.isPhotoModeLayoutEnabled()) {
            return false;
        }
        switch (eventType.hashCode()) {
            case -1683576680:
                if (!eventType.equals("publish_preview") || !ColorConstants.isSceneEnabled(eventType)) {
                    return false;
                }
                break;
            case -562830579:
                if (!eventType.equals("personal_homepage") || !isOwnProfile || !ColorConstants.isSceneEnabled(eventType)) {
                    return false;
                }
                break;
            case 1691937916:
                if (!eventType.equals("homepage_hot")) {
                    return false;
                }
                break;
            default:
                return false;
        }
        boolean cardEligible = !isAdTraffic && isPhotoMode && (checked || !isText2Image);
        boolean singleOrWide = isSingleImageOrWide(count, extraCount, checked, maxAspectRatio);
        return cardEligible && !singleOrWide;
    }
}
