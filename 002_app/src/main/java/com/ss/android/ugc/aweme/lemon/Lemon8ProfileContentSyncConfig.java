/*
 * Immutable JSON-mapped settings for a banner and a sync popup: display texts, image lists, show
 * counts, durations and style flags, each bound to a key by @JsonKey. The class only stores what
 * it is given. It checks no ranges and no relations between fields, such as cur_showed_count
 * against max_show_count.
 */
package com.ss.android.ugc.aweme.lemon;

import app.ui.JsonKey;

import java.util.List;

public final class Lemon8ProfileContentSyncConfig {

    /**
     * Both counts are plain ints with no bounds checks; the default constructor sets each of them
     * to 0.
     */
    @JsonKey("max_show_count")
    public final int maxShowCount;
    @JsonKey("cur_showed_count")
    public final int curShowedCount;
    @JsonKey("popup_show_toggle")
    public final boolean showToggle;
    /**
     * Any of the list fields may be null; the no-argument constructor leaves all five list fields
     * null, so check before iterating.
     */
    @JsonKey("popup_avatar_image_list")
    public final List<String> popupAvatarList;
    @JsonKey("popup_config_header_image")
    public final List<String> popupTopImage;
    @JsonKey("is_fallback")
    public final boolean popupIsFallbackStyle;
    /**
     * The no-argument constructor sets this to -1, not DEFAULT_SHOW_STYLE, so a default instance
     * can be told apart from one that carries style 0.
     */
    @JsonKey("show_style")
    public final int showStyle;
    @JsonKey("banner_content")
    public final String bannerContent;
    @JsonKey("banner_button_text")
    public final String bannerButtonText;
    @JsonKey("popup_avatar_url")
    public final String popupAvatarUrl;
    @JsonKey("popup_nickname")
    public final String popupNickname;
    @JsonKey("popup_title")
    public final String popupTitle;
    @JsonKey("popup_content")
    public final String popupContent;
    @JsonKey("popup_learn_more_text")
    public final String popupLearnMoreText;
    @JsonKey("popup_learn_more_schema")
    public final String popupLearnMoreSchema;
    @JsonKey("popup_toggle_text")
    public final String popupToggleText;
    @JsonKey("popup_confirm_button_text")
    public final String popupConfirmButtonText;
    @JsonKey("toast_result_success_text")
    public final String toastResultSuccessText;
    @JsonKey("toast_result_fail_text")
    public final String toastResultFailText;
    /**
     * Defaults to false in the no-argument constructor.
     */
    @JsonKey("can_show_popup")
    public final boolean canShowPopup;
    @JsonKey("popup_post_cover_image_list")
    public final List<String> postCoverImages;
    /**
     * Elements are typed only as Object, so each one must be cast or inspected by whoever reads
     * it.
     */
    @JsonKey("popup_content_items")
    public final List<Object> contentItems;
    @JsonKey("popup_bottom_des")
    public final String bottomDes;
    /**
     * In the no-argument constructor this defaults to 0, while minConfigShowDurationDay defaults
     * to 1.
     */
    @JsonKey("min_show_duration_day")
    public final int minShowDurationDay;

    @JsonKey("uid")
    public final String uid;

    /**
     * Each element pairs a name with a url, as defined in Lemon8SyncPopupImages.
     */
    @JsonKey("popup_auth_content_image_urls")
    public final List<Lemon8SyncPopupImages> popupAuthContentImageUrls;

    @JsonKey("min_config_show_duration_day")
    public final int minConfigShowDurationDay;

    /**
     * Value 0; the no-argument constructor passes -1 for showStyle rather than this constant.
     */
    public static final int DEFAULT_SHOW_STYLE = 0;

    /**
     * Defaults are as follows: showStyle -1; the twelve text fields from bannerContent to
     * toastResultFailText empty; bottomDes and uid null; all five lists null; maxShowCount,
     * minShowDurationDay and curShowedCount 0; all three boolean flags false;
     * minConfigShowDurationDay 1.
     */
    public Lemon8ProfileContentSyncConfig() {
        this(-1, "", "", "", "", "", "", "", "", "", "", "", "", false, null, null, null, 0, 0, 0, null, null, false, null, null, false, 1);
    }

    /**
     * Parameter order is unrelated to field declaration order. For example, uid is the 21st
     * argument and showToggle the 23rd, so positional callers must match this signature exactly.
     * Lists are stored by reference as passed.
     */
    public Lemon8ProfileContentSyncConfig(int showStyle, String bannerContent, String bannerButtonText, String popupAvatarUrl,
                                          String popupNickname, String popupTitle, String popupContent, String popupLearnMoreText,
                                          String popupLearnMoreSchema, String popupToggleText, String popupConfirmButtonText,
                                          String toastResultSuccessText, String toastResultFailText, boolean canShowPopup,
                                          List<String> postCoverImages, List<Object> contentItems, String bottomDes, int maxShowCount,
                                          int minShowDurationDay, int curShowedCount,
                                          String uid, List<Lemon8SyncPopupImages> popupAuthContentImageUrls,
                                          boolean showToggle, List<String> popupAvatarList,
                                          List<String> popupTopImage, boolean popupIsFallbackStyle, int minConfigShowDurationDay) {
        this.showStyle = showStyle;
        this.bannerContent = bannerContent;
        this.bannerButtonText = bannerButtonText;
        this.popupAvatarUrl = popupAvatarUrl;
        this.popupNickname = popupNickname;
        this.popupTitle = popupTitle;
        this.popupContent = popupContent;
        this.popupLearnMoreText = popupLearnMoreText;
        this.popupLearnMoreSchema = popupLearnMoreSchema;
        this.popupToggleText = popupToggleText;
        this.popupConfirmButtonText = popupConfirmButtonText;
        this.toastResultSuccessText = toastResultSuccessText;
        this.toastResultFailText = toastResultFailText;
        this.canShowPopup = canShowPopup;
        this.postCoverImages = postCoverImages;
        this.contentItems = contentItems;
        this.bottomDes = bottomDes;
        this.maxShowCount = maxShowCount;
        this.minShowDurationDay = minShowDurationDay;
        this.curShowedCount = curShowedCount;
        this.uid = uid;
        this.popupAuthContentImageUrls = popupAuthContentImageUrls;
        this.showToggle = showToggle;
        this.popupAvatarList = popupAvatarList;
        this.popupTopImage = popupTopImage;
        this.popupIsFallbackStyle = popupIsFallbackStyle;
        this.minConfigShowDurationDay = minConfigShowDurationDay;
    }
}
