/*
 * Exposes image resources as shared, named CellImage instances, one public static final field per
 * R.raw constant, each built with a single constructor call and available for direct reads. The
 * class has no methods. Its only work is assigning these fields and running one static block, all
 * during class initialization. The first read of any field therefore runs every constructor here
 * once, top to bottom in textual order. Each field name is its resource name with the icon_ prefix
 * dropped and the rest converted to camel case. The entries follow the alphabetical order of those
 * resource names.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Declared final, so no subclass can add entries; this class only holds the references below. The
 * JVM initializes it at most once, under its class-initialization lock. If several threads read a
 * field at the same moment, one thread runs all the constructors while the others wait. Afterwards
 * every thread sees each field already assigned.
 */
public final class IconRegistry {
    /**
     * A Java identifier cannot begin with a digit, so the leading 3 of icon_3_lines_horizontal_2
     * is spelled out as three, while the trailing 2 stays a digit. The entry comes first because
     * the character '3' sorts below every letter. Placement follows the resource name, not the
     * field name: sorted by field name, threeLinesHorizontal2 would fall among the t entries.
     */
    public static final CellImage threeLinesHorizontal2 = new CellImage(R.raw.icon_3_lines_horizontal_2);

    /**
     * Worked example of the naming rule: icon_a_rectangle loses its icon_ prefix, leaving
     * a_rectangle. Each later segment is then capitalised and the underscores removed, giving
     * aRectangle. A one-letter first segment stays lowercase, because every field here begins with
     * a lowercase letter.
     */
    public static final CellImage aRectangle = new CellImage(R.raw.icon_a_rectangle);

    /**
     * A Fill suffix comes from a _fill segment in the resource name. It names a separate resource
     * with its own instance, so replacing or deleting aRectangleFill leaves aRectangle untouched,
     * and the other way round.
     */
    public static final CellImage aRectangleFill = new CellImage(R.raw.icon_a_rectangle_fill);

    /**
     * The first read of this field, or of any other in the class, initializes the whole class.
     * Every CellImage below is constructed at that moment, even when the caller needs only one.
     * Later reads return the stored reference and construct nothing.
     */
    public static final CellImage accessibility = new CellImage(R.raw.icon_accessibility);

    public static final CellImage accessibilityFill = new CellImage(R.raw.icon_accessibility_fill);

    /**
     * The field is final and assigned once, so every read of adjust yields the same object for as
     * long as the class stays loaded. A reference kept by a caller and a fresh read of the field
     * are one identical instance.
     */
    public static final CellImage adjust = new CellImage(R.raw.icon_adjust);

    public static final CellImage aiGenerateBold = new CellImage(R.raw.icon_ai_generate_bold);

    public static final CellImage aiInsightFill = new CellImage(R.raw.icon_ai_insight_fill);

    public static final CellImage aiRemix = new CellImage(R.raw.icon_ai_remix);

    public static final CellImage aiRemixFill = new CellImage(R.raw.icon_ai_remix_fill);

    public static final CellImage aiSelf = new CellImage(R.raw.icon_ai_self);

    public static final CellImage aiVideo = new CellImage(R.raw.icon_ai_video);

    public static final CellImage ameAddLayer = new CellImage(R.raw.icon_ame_add_layer);

    /**
     * A digit segment joins the word before it directly: icon_anchor_product_alt_2 splits into
     * anchor, Product, Alt and 2, giving anchorProductAlt2. The same conversion produces imageAlt1
     * and playlist2 further down.
     */
    public static final CellImage anchorProductAlt2 = new CellImage(R.raw.icon_anchor_product_alt_2);

    public static final CellImage arrowBrokenLineUpFill = new CellImage(R.raw.icon_arrow_broken_line_up_fill);

    public static final CellImage arrowClockwise = new CellImage(R.raw.icon_arrow_clockwise);

    public static final CellImage arrowCollapseUpLeftAndArrowDownRight = new CellImage(R.raw.icon_arrow_collapse_up_left_and_arrow_down_right);

    public static final CellImage arrowCounterClockwise = new CellImage(R.raw.icon_arrow_counter_clockwise);

    public static final CellImage arrowCounterClockwiseFill = new CellImage(R.raw.icon_arrow_counter_clockwise_fill);

    public static final CellImage arrowDoubleDirectionCircle = new CellImage(R.raw.icon_arrow_double_direction_circle);

    public static final CellImage arrowDownCloud = new CellImage(R.raw.icon_arrow_down_cloud);

    /**
     * A plain icon and its color_ counterpart are unrelated fields. This one wraps
     * icon_arrow_down_to_line, while colorArrowDownToLine further down wraps
     * icon_color_arrow_down_to_line, so editing either line changes only that one name.
     */
    public static final CellImage arrowDownToLine = new CellImage(R.raw.icon_arrow_down_to_line);

    public static final CellImage arrowLeftArrowRightFill = new CellImage(R.raw.icon_arrow_left_arrow_right_fill);

    /**
     * Ordering example: icon_arrow_left_arrow_right_fill, icon_arrow_left_ltr and
     * icon_arrow_left_right_circle share the prefix arrow_left_. They are then ordered by the next
     * character, where 'a' < 'l' < 'r', which is why these three sit in this order. A new
     * arrow_left_ entry is placed by the same character-by-character comparison.
     */
    public static final CellImage arrowLeftLtr = new CellImage(R.raw.icon_arrow_left_ltr);

    public static final CellImage arrowLeftRightCircle = new CellImage(R.raw.icon_arrow_left_right_circle);

    public static final CellImage arrowLeftRightCircleFill = new CellImage(R.raw.icon_arrow_left_right_circle_fill);

    public static final CellImage arrowRightFillLtr = new CellImage(R.raw.icon_arrow_right_fill_ltr);

    public static final CellImage arrowRightLtr = new CellImage(R.raw.icon_arrow_right_ltr);

    public static final CellImage arrowToLeft = new CellImage(R.raw.icon_arrow_to_left);

    public static final CellImage arrowToRight = new CellImage(R.raw.icon_arrow_to_right);

    public static final CellImage arrowToTop = new CellImage(R.raw.icon_arrow_to_top);

    public static final CellImage arrowTriangleDownLargeFill = new CellImage(R.raw.icon_arrow_triangle_down_large_fill);

    public static final CellImage arrowTurnUpRight = new CellImage(R.raw.icon_arrow_turn_up_right);

    public static final CellImage arrowTurnUpRightFill = new CellImage(R.raw.icon_arrow_turn_up_right_fill);

    public static final CellImage arrowUpFill = new CellImage(R.raw.icon_arrow_up_fill);

    public static final CellImage arrowUpRightAndArrowDownLeft = new CellImage(R.raw.icon_arrow_up_right_and_arrow_down_left);

    public static final CellImage arrowUpToLine = new CellImage(R.raw.icon_arrow_up_to_line);

    /**
     * When one resource name is a prefix of another, the shorter comes first, so icon_at precedes
     * icon_at_fill. Both precede icon_autocut_clapperboard because their second character 't'
     * sorts before 'u'.
     */
    public static final CellImage at = new CellImage(R.raw.icon_at);

    public static final CellImage atFill = new CellImage(R.raw.icon_at_fill);

    public static final CellImage autocutClapperboard = new CellImage(R.raw.icon_autocut_clapperboard);

    public static final CellImage backspaceFillLtr = new CellImage(R.raw.icon_backspace_fill_ltr);

    public static final CellImage backspaceLtr = new CellImage(R.raw.icon_backspace_ltr);

    public static final CellImage bagFill = new CellImage(R.raw.icon_bag_fill);

    public static final CellImage beaker = new CellImage(R.raw.icon_beaker);

    public static final CellImage beakerFill = new CellImage(R.raw.icon_beaker_fill);

    public static final CellImage bell = new CellImage(R.raw.icon_bell);

    public static final CellImage bellFill = new CellImage(R.raw.icon_bell_fill);

    public static final CellImage billboardLtr = new CellImage(R.raw.icon_billboard_ltr);

    /**
     * The bitmap segment is only part of the resource name. This field has the same CellImage type
     * and is built by the same one-argument constructor as every other entry, so nothing in this
     * class handles it differently.
     */
    public static final CellImage bitmapTakoNewDark = new CellImage(R.raw.icon_bitmap_tako_new_dark);

    public static final CellImage bitmapTiktokTextLogo = new CellImage(R.raw.icon_bitmap_tiktok_text_logo);

    public static final CellImage bitmapTiktokTextLogoLight = new CellImage(R.raw.icon_bitmap_tiktok_text_logo_light);

    public static final CellImage block = new CellImage(R.raw.icon_block);

    public static final CellImage blockFill = new CellImage(R.raw.icon_block_fill);

    public static final CellImage blushFaceFill = new CellImage(R.raw.icon_blush_face_fill);

    public static final CellImage book = new CellImage(R.raw.icon_book);

    public static final CellImage bookFill = new CellImage(R.raw.icon_book_fill);

    public static final CellImage bookmark = new CellImage(R.raw.icon_bookmark);

    public static final CellImage bookmarkFill = new CellImage(R.raw.icon_bookmark_fill);

    public static final CellImage bubbleEllipsisRight = new CellImage(R.raw.icon_bubble_ellipsis_right);

    public static final CellImage bubbleEllipsisRightFill = new CellImage(R.raw.icon_bubble_ellipsis_right_fill);

    public static final CellImage calendar = new CellImage(R.raw.icon_calendar);

    public static final CellImage calendarFill = new CellImage(R.raw.icon_calendar_fill);

    public static final CellImage calendarStarFill = new CellImage(R.raw.icon_calendar_star_fill);

    public static final CellImage camera = new CellImage(R.raw.icon_camera);

    public static final CellImage cameraFill = new CellImage(R.raw.icon_camera_fill);

    public static final CellImage cast = new CellImage(R.raw.icon_cast);

    public static final CellImage castFill = new CellImage(R.raw.icon_cast_fill);

    public static final CellImage cellSite = new CellImage(R.raw.icon_cell_site);

    public static final CellImage chevronDown = new CellImage(R.raw.icon_chevron_down);

    public static final CellImage chevronDownFill = new CellImage(R.raw.icon_chevron_down_fill);

    public static final CellImage chevronDownSmallFill = new CellImage(R.raw.icon_chevron_down_small_fill);

    public static final CellImage chevronExpand = new CellImage(R.raw.icon_chevron_expand);

    public static final CellImage chevronLeftFillLtr = new CellImage(R.raw.icon_chevron_left_fill_ltr);

    public static final CellImage chevronLeftLtr = new CellImage(R.raw.icon_chevron_left_ltr);

    public static final CellImage chevronLeftOffsetLtr = new CellImage(R.raw.icon_chevron_left_offset_ltr);

    public static final CellImage chevronRightFillLtr = new CellImage(R.raw.icon_chevron_right_fill_ltr);

    public static final CellImage chevronRightLtr = new CellImage(R.raw.icon_chevron_right_ltr);

    public static final CellImage chevronRightOffsetFillLtr = new CellImage(R.raw.icon_chevron_right_offset_fill_ltr);

    public static final CellImage chevronRightOffsetLtr = new CellImage(R.raw.icon_chevron_right_offset_ltr);

    /**
     * The chevron_right entries show the comparison inside long shared prefixes.
     * icon_chevron_right_slim_ltr precedes icon_chevron_right_slim_thin_ltr because 'l' < 't'
     * after slim_. Both precede icon_chevron_right_small_fill_ltr because "sli" sorts before
     * "sma".
     */
    public static final CellImage chevronRightSlimLtr = new CellImage(R.raw.icon_chevron_right_slim_ltr);

    public static final CellImage chevronRightSlimThinLtr = new CellImage(R.raw.icon_chevron_right_slim_thin_ltr);

    public static final CellImage chevronRightSmallFillLtr = new CellImage(R.raw.icon_chevron_right_small_fill_ltr);

    public static final CellImage chevronRightThinLtr = new CellImage(R.raw.icon_chevron_right_thin_ltr);

    public static final CellImage chevronUp = new CellImage(R.raw.icon_chevron_up);

    public static final CellImage chevronUpDouble = new CellImage(R.raw.icon_chevron_up_double);

    public static final CellImage chevronUpDoubleFill = new CellImage(R.raw.icon_chevron_up_double_fill);

    public static final CellImage chevronUpFill = new CellImage(R.raw.icon_chevron_up_fill);

    public static final CellImage chevronUpObtuseFill = new CellImage(R.raw.icon_chevron_up_obtuse_fill);

    public static final CellImage chromecastBold = new CellImage(R.raw.icon_chromecast_bold);

    public static final CellImage circle = new CellImage(R.raw.icon_circle);

    public static final CellImage clock = new CellImage(R.raw.icon_clock);

    public static final CellImage clockFill = new CellImage(R.raw.icon_clock_fill);

    public static final CellImage cloudArrowDownFill = new CellImage(R.raw.icon_cloud_arrow_down_fill);

    public static final CellImage cloudPlay = new CellImage(R.raw.icon_cloud_play);

    public static final CellImage cloudPlayFill = new CellImage(R.raw.icon_cloud_play_fill);

    /**
     * The icon_color_ resources share that prefix and so form one contiguous run, from this field
     * through colorVerifiedBadge. A new color_ resource belongs inside that run at its
     * alphabetical place, not next to its plain counterpart.
     */
    public static final CellImage colorAiAliveNewTag = new CellImage(R.raw.icon_color_ai_alive_new_tag);

    public static final CellImage colorAiPriority = new CellImage(R.raw.icon_color_ai_priority);

    public static final CellImage colorAmeTemplate = new CellImage(R.raw.icon_color_ame_template);

    public static final CellImage colorArrowDownToLine = new CellImage(R.raw.icon_color_arrow_down_to_line);

    public static final CellImage colorArrowTurnUpRight = new CellImage(R.raw.icon_color_arrow_turn_up_right);

    public static final CellImage colorBookmarkShadowAlt1 = new CellImage(R.raw.icon_color_bookmark_shadow_alt_1);

    public static final CellImage colorBookmarkShadowAlt3 = new CellImage(R.raw.icon_color_bookmark_shadow_alt_3);

    public static final CellImage colorCameraPlus = new CellImage(R.raw.icon_color_camera_plus);

    public static final CellImage colorChevronUpFill = new CellImage(R.raw.icon_color_chevron_up_fill);

    public static final CellImage colorCrop = new CellImage(R.raw.icon_color_crop);

    public static final CellImage colorDefaultAvatar = new CellImage(R.raw.icon_color_default_avatar);

    public static final CellImage colorDefaultAvatarSquare = new CellImage(R.raw.icon_color_default_avatar_square);

    public static final CellImage colorFilter = new CellImage(R.raw.icon_color_filter);

    public static final CellImage colorFlash = new CellImage(R.raw.icon_color_flash);

    public static final CellImage colorFlashSlash = new CellImage(R.raw.icon_color_flash_slash);

    public static final CellImage colorGear = new CellImage(R.raw.icon_color_gear);

    public static final CellImage colorLivePhoto = new CellImage(R.raw.icon_color_live_photo);

    public static final CellImage colorLivePhotoSlash = new CellImage(R.raw.icon_color_live_photo_slash);

    public static final CellImage colorMic = new CellImage(R.raw.icon_color_mic);

    public static final CellImage colorMusic = new CellImage(R.raw.icon_color_music);

    public static final CellImage colorMusicTab = new CellImage(R.raw.icon_color_music_tab);

    public static final CellImage colorPersonStar = new CellImage(R.raw.icon_color_person_star);

    public static final CellImage colorPhotoTemplate = new CellImage(R.raw.icon_color_photo_template);

    public static final CellImage colorPlay = new CellImage(R.raw.icon_color_play);

    public static final CellImage colorRightBottomCheckbox = new CellImage(R.raw.icon_color_right_bottom_checkbox);

    public static final CellImage colorRightBottomNone = new CellImage(R.raw.icon_color_right_bottom_none);

    public static final CellImage colorRightBottomPlus = new CellImage(R.raw.icon_color_right_bottom_plus);

    public static final CellImage colorStickerSquare = new CellImage(R.raw.icon_color_sticker_square);

    public static final CellImage colorTemplate = new CellImage(R.raw.icon_color_template);

    public static final CellImage colorTextLatin = new CellImage(R.raw.icon_color_text_latin);

    public static final CellImage colorTiktokCoin = new CellImage(R.raw.icon_color_tiktok_coin);

    public static final CellImage colorTiktokLogoDark = new CellImage(R.raw.icon_color_tiktok_logo_dark);

    public static final CellImage colorTiktokLogoLight = new CellImage(R.raw.icon_color_tiktok_logo_light);

    public static final CellImage colorTwitter = new CellImage(R.raw.icon_color_twitter);

    public static final CellImage colorVerifiedBadge = new CellImage(R.raw.icon_color_verified_badge);

    /**
     * Sits after the whole color_ run because '_' sorts below 's' in ASCII. Every icon_color_...
     * name therefore precedes icon_colors_fill, even though the field name colorsFill looks like
     * part of that group.
     */
    public static final CellImage colorsFill = new CellImage(R.raw.icon_colors_fill);

    public static final CellImage commentFill = new CellImage(R.raw.icon_comment_fill);

    public static final CellImage control = new CellImage(R.raw.icon_control);

    public static final CellImage crownFill = new CellImage(R.raw.icon_crown_fill);

    public static final CellImage danceFill = new CellImage(R.raw.icon_dance_fill);

    public static final CellImage discoBallFill = new CellImage(R.raw.icon_disco_ball_fill);

    public static final CellImage doubleEmojiSmileFill = new CellImage(R.raw.icon_double_emoji_smile_fill);

    public static final CellImage doubleTimerFill = new CellImage(R.raw.icon_double_timer_fill);

    public static final CellImage downloadFill = new CellImage(R.raw.icon_download_fill);

    public static final CellImage draftFill = new CellImage(R.raw.icon_draft_fill);

    public static final CellImage dropBolt = new CellImage(R.raw.icon_drop_bolt);

    public static final CellImage dropBoltFill = new CellImage(R.raw.icon_drop_bolt_fill);

    /**
     * A one-letter segment inside a name becomes a single capital letter, so icon_earth_w_fill
     * becomes earth, W and Fill, giving earthWFill. musicNoteSAlt and xMark follow the same
     * conversion.
     */
    public static final CellImage earthWFill = new CellImage(R.raw.icon_earth_w_fill);

    public static final CellImage effect = new CellImage(R.raw.icon_effect);

    public static final CellImage effectFill = new CellImage(R.raw.icon_effect_fill);

    public static final CellImage ellipsisHorizontal = new CellImage(R.raw.icon_ellipsis_horizontal);

    public static final CellImage ellipsisHorizontalFill = new CellImage(R.raw.icon_ellipsis_horizontal_fill);

    public static final CellImage envelope = new CellImage(R.raw.icon_envelope);

    public static final CellImage envelpoeFill = new CellImage(R.raw.icon_envelpoe_fill);

    public static final CellImage exclamationMarkCircleFill = new CellImage(R.raw.icon_exclamation_mark_circle_fill);

    public static final CellImage exclamationMarkTriangle = new CellImage(R.raw.icon_exclamation_mark_triangle);

    public static final CellImage exclamationMarkTriangleFill = new CellImage(R.raw.icon_exclamation_mark_triangle_fill);

    public static final CellImage exclamationMarkTriangleInline = new CellImage(R.raw.icon_exclamation_mark_triangle_inline);

    /**
     * Only the leading icon_ prefix is removed. The inner icon segment and the two-digit 01
     * segment are kept, so icon_exp_exp_01_icon_camera_fill becomes expExp01IconCameraFill.
     */
    public static final CellImage expExp01IconCameraFill = new CellImage(R.raw.icon_exp_exp_01_icon_camera_fill);

    public static final CellImage expThoughtRedesignThought = new CellImage(R.raw.icon_exp_thought_redesign_thought);

    public static final CellImage eye = new CellImage(R.raw.icon_eye);

    public static final CellImage eyeClose = new CellImage(R.raw.icon_eye_close);

    public static final CellImage eyeFill = new CellImage(R.raw.icon_eye_fill);

    public static final CellImage eyeLash = new CellImage(R.raw.icon_eye_lash);

    public static final CellImage eyeLashFill = new CellImage(R.raw.icon_eye_lash_fill);

    /**
     * Follows the eye_ entries because, after the shared "eye", '_' sorts below 'b'.
     * personalization later follows the person_ entries for the same reason.
     */
    public static final CellImage eyebrowsFill = new CellImage(R.raw.icon_eyebrows_fill);

    public static final CellImage eyelinerFill = new CellImage(R.raw.icon_eyeliner_fill);

    public static final CellImage family = new CellImage(R.raw.icon_family);

    public static final CellImage familyFill = new CellImage(R.raw.icon_family_fill);

    public static final CellImage featuredVideo = new CellImage(R.raw.icon_featured_video);

    public static final CellImage flag = new CellImage(R.raw.icon_flag);

    public static final CellImage flagFill = new CellImage(R.raw.icon_flag_fill);

    public static final CellImage flashAutoFill = new CellImage(R.raw.icon_flash_auto_fill);

    public static final CellImage flashFill = new CellImage(R.raw.icon_flash_fill);

    public static final CellImage flashSlashFill = new CellImage(R.raw.icon_flash_slash_fill);

    public static final CellImage flipCamera = new CellImage(R.raw.icon_flip_camera);

    public static final CellImage follower = new CellImage(R.raw.icon_follower);

    public static final CellImage footprint = new CellImage(R.raw.icon_footprint);

    public static final CellImage footprintFill = new CellImage(R.raw.icon_footprint_fill);

    public static final CellImage gameControllerFill = new CellImage(R.raw.icon_game_controller_fill);

    public static final CellImage gameFill = new CellImage(R.raw.icon_game_fill);

    public static final CellImage gear = new CellImage(R.raw.icon_gear);

    public static final CellImage giftFill = new CellImage(R.raw.icon_gift_fill);

    public static final CellImage globeFill = new CellImage(R.raw.icon_globe_fill);

    public static final CellImage headphone = new CellImage(R.raw.icon_headphone);

    public static final CellImage headphoneFill = new CellImage(R.raw.icon_headphone_fill);

    public static final CellImage headset = new CellImage(R.raw.icon_headset);

    public static final CellImage headsetFill = new CellImage(R.raw.icon_headset_fill);

    public static final CellImage heart = new CellImage(R.raw.icon_heart);

    public static final CellImage heartBroken = new CellImage(R.raw.icon_heart_broken);

    public static final CellImage heartRateFill = new CellImage(R.raw.icon_heart_rate_fill);

    public static final CellImage heartSmall = new CellImage(R.raw.icon_heart_small);

    public static final CellImage hornFill = new CellImage(R.raw.icon_horn_fill);

    public static final CellImage hornLtr = new CellImage(R.raw.icon_horn_ltr);

    public static final CellImage hourglass = new CellImage(R.raw.icon_hourglass);

    public static final CellImage hourglassFill = new CellImage(R.raw.icon_hourglass_fill);

    public static final CellImage imageAlt1 = new CellImage(R.raw.icon_image_alt_1);

    public static final CellImage imageAlt1Fill = new CellImage(R.raw.icon_image_alt_1_fill);

    public static final CellImage imageEdit = new CellImage(R.raw.icon_image_edit);

    public static final CellImage imageEditFill = new CellImage(R.raw.icon_image_edit_fill);

    public static final CellImage imagePlus = new CellImage(R.raw.icon_image_plus);

    public static final CellImage imageStackFill = new CellImage(R.raw.icon_image_stack_fill);

    public static final CellImage infoCircle = new CellImage(R.raw.icon_info_circle);

    public static final CellImage infoCircleFill = new CellImage(R.raw.icon_info_circle_fill);

    public static final CellImage keyboardCircle = new CellImage(R.raw.icon_keyboard_circle);

    public static final CellImage largeBookmark = new CellImage(R.raw.icon_large_bookmark);

    public static final CellImage largeMagnifyGlass = new CellImage(R.raw.icon_large_magnify_glass);

    public static final CellImage largeRefresh = new CellImage(R.raw.icon_large_refresh);

    public static final CellImage largeWifiSlash = new CellImage(R.raw.icon_large_wifi_slash);

    public static final CellImage lightBulbInspiration = new CellImage(R.raw.icon_light_bulb_inspiration);

    public static final CellImage like = new CellImage(R.raw.icon_like);

    public static final CellImage likeFill = new CellImage(R.raw.icon_like_fill);

    public static final CellImage lineChart = new CellImage(R.raw.icon_line_chart);

    public static final CellImage lineChartFill = new CellImage(R.raw.icon_line_chart_fill);

    public static final CellImage linesHorizontalDecreaseAlt = new CellImage(R.raw.icon_lines_horizontal_decrease_alt);

    public static final CellImage linesHorizontalDecreaseRectangleFillLtr = new CellImage(R.raw.icon_lines_horizontal_decrease_rectangle_fill_ltr);

    public static final CellImage link = new CellImage(R.raw.icon_link);

    public static final CellImage linkFill = new CellImage(R.raw.icon_link_fill);

    public static final CellImage lipsFill = new CellImage(R.raw.icon_lips_fill);

    public static final CellImage listAdd = new CellImage(R.raw.icon_list_add);

    /**
     * These fields hold objects, not compile-time constants, so the compiler does not copy their
     * values into calling code. Each read goes through this class at run time, and a changed
     * initializer here takes effect for callers without recompiling them.
     */
    public static final CellImage live = new CellImage(R.raw.icon_live);

    public static final CellImage livePersonRaisedFill = new CellImage(R.raw.icon_live_person_raised_fill);

    public static final CellImage livePhoto = new CellImage(R.raw.icon_live_photo);

    public static final CellImage livePhotoAi = new CellImage(R.raw.icon_live_photo_ai);

    public static final CellImage livePhotoSlash = new CellImage(R.raw.icon_live_photo_slash);

    public static final CellImage liveTvFill = new CellImage(R.raw.icon_live_tv_fill);

    public static final CellImage liveWallpaper = new CellImage(R.raw.icon_live_wallpaper);

    public static final CellImage liveWallpaperFill = new CellImage(R.raw.icon_live_wallpaper_fill);

    public static final CellImage lock = new CellImage(R.raw.icon_lock);

    public static final CellImage lockFill = new CellImage(R.raw.icon_lock_fill);

    public static final CellImage lockLargeFill = new CellImage(R.raw.icon_lock_large_fill);

    public static final CellImage lockSmall = new CellImage(R.raw.icon_lock_small);

    public static final CellImage logoutFill = new CellImage(R.raw.icon_logout_fill);

    public static final CellImage magnifyingGlass = new CellImage(R.raw.icon_magnifying_glass);

    public static final CellImage mapPinFill = new CellImage(R.raw.icon_map_pin_fill);

    public static final CellImage messageSmile = new CellImage(R.raw.icon_message_smile);

    public static final CellImage messageSmileFill = new CellImage(R.raw.icon_message_smile_fill);

    public static final CellImage microphone = new CellImage(R.raw.icon_microphone);

    public static final CellImage moon = new CellImage(R.raw.icon_moon);

    public static final CellImage moonFill = new CellImage(R.raw.icon_moon_fill);

    public static final CellImage musicNoteSAlt = new CellImage(R.raw.icon_music_note_s_alt);

    public static final CellImage musicNoteSAltFill = new CellImage(R.raw.icon_music_note_s_alt_fill);

    /**
     * A one-letter first segment stays lowercase and the next segment is capitalised, so
     * n_sharelink gives nSharelink. This entry sorts before navi because '_' is lower than 'a'.
     */
    public static final CellImage nSharelink = new CellImage(R.raw.icon_n_sharelink);

    public static final CellImage navi = new CellImage(R.raw.icon_navi);

    public static final CellImage nowDual = new CellImage(R.raw.icon_now_dual);

    public static final CellImage nowDualFill = new CellImage(R.raw.icon_now_dual_fill);

    public static final CellImage paperplane = new CellImage(R.raw.icon_paperplane);

    public static final CellImage paperplaneFill = new CellImage(R.raw.icon_paperplane_fill);

    public static final CellImage pauseFill = new CellImage(R.raw.icon_pause_fill);

    /**
     * In icon_pause_fill1 the 1 is attached to fill with no underscore, so the field is
     * pauseFill1. It is a distinct resource and instance from pauseFill on the line above. It
     * sorts second only because pause_fill is a prefix of its name.
     */
    public static final CellImage pauseFill1 = new CellImage(R.raw.icon_pause_fill1);

    public static final CellImage pen = new CellImage(R.raw.icon_pen);

    public static final CellImage penFill = new CellImage(R.raw.icon_pen_fill);

    public static final CellImage penOnDocFill = new CellImage(R.raw.icon_pen_on_doc_fill);

    public static final CellImage pencilFill = new CellImage(R.raw.icon_pencil_fill);

    public static final CellImage person = new CellImage(R.raw.icon_person);

    public static final CellImage personArrowLeftRight = new CellImage(R.raw.icon_person_arrow_left_right);

    public static final CellImage personArrowLeftRightFill = new CellImage(R.raw.icon_person_arrow_left_right_fill);

    public static final CellImage personDotFill = new CellImage(R.raw.icon_person_dot_fill);

    public static final CellImage personFill = new CellImage(R.raw.icon_person_fill);

    public static final CellImage personFrame = new CellImage(R.raw.icon_person_frame);

    public static final CellImage personMapPinFill = new CellImage(R.raw.icon_person_map_pin_fill);

    public static final CellImage personTickFill = new CellImage(R.raw.icon_person_tick_fill);

    public static final CellImage personalization = new CellImage(R.raw.icon_personalization);

    public static final CellImage phone = new CellImage(R.raw.icon_phone);

    public static final CellImage pin = new CellImage(R.raw.icon_pin);

    public static final CellImage pinFill = new CellImage(R.raw.icon_pin_fill);

    public static final CellImage planetFill = new CellImage(R.raw.icon_planet_fill);

    public static final CellImage playFill = new CellImage(R.raw.icon_play_fill);

    public static final CellImage playRectangleFill = new CellImage(R.raw.icon_play_rectangle_fill);

    public static final CellImage playSmall = new CellImage(R.raw.icon_play_small);

    public static final CellImage playlist2 = new CellImage(R.raw.icon_playlist_2);

    public static final CellImage playlist2Fill = new CellImage(R.raw.icon_playlist_2_fill);

    public static final CellImage plus = new CellImage(R.raw.icon_plus);

    public static final CellImage plusFill = new CellImage(R.raw.icon_plus_fill);

    public static final CellImage plusSmall = new CellImage(R.raw.icon_plus_small);

    public static final CellImage plusTinyFill = new CellImage(R.raw.icon_plus_tiny_fill);

    public static final CellImage pulseFill = new CellImage(R.raw.icon_pulse_fill);

    public static final CellImage qrCode = new CellImage(R.raw.icon_qr_code);

    public static final CellImage qrCodeFill = new CellImage(R.raw.icon_qr_code_fill);

    public static final CellImage questionMarkCircleLtr = new CellImage(R.raw.icon_question_mark_circle_ltr);

    public static final CellImage rocket = new CellImage(R.raw.icon_rocket);

    public static final CellImage rocketFill = new CellImage(R.raw.icon_rocket_fill);

    public static final CellImage scan = new CellImage(R.raw.icon_scan);

    public static final CellImage scissorsFill = new CellImage(R.raw.icon_scissors_fill);

    public static final CellImage shield = new CellImage(R.raw.icon_shield);

    /**
     * The conversion keeps words as written, so the _filled segment becomes Filled rather than
     * Fill. Code looking for the filled variant must use the name exactly as it stands here.
     */
    public static final CellImage shieldExclamationFilled = new CellImage(R.raw.icon_shield_exclamation_filled);

    public static final CellImage shieldFill = new CellImage(R.raw.icon_shield_fill);

    public static final CellImage shieldPlus = new CellImage(R.raw.icon_shield_plus);

    public static final CellImage shieldPlusFill = new CellImage(R.raw.icon_shield_plus_fill);

    public static final CellImage shieldTick = new CellImage(R.raw.icon_shield_tick);

    public static final CellImage shieldTickFill = new CellImage(R.raw.icon_shield_tick_fill);

    public static final CellImage shoppingBagTick = new CellImage(R.raw.icon_shopping_bag_tick);

    public static final CellImage shoppingBagTickFill = new CellImage(R.raw.icon_shopping_bag_tick_fill);

    public static final CellImage snow = new CellImage(R.raw.icon_snow);

    public static final CellImage spinnerFill = new CellImage(R.raw.icon_spinner_fill);

    public static final CellImage spinnerNormal = new CellImage(R.raw.icon_spinner_normal);

    public static final CellImage spinnerThin = new CellImage(R.raw.icon_spinner_thin);

    public static final CellImage star = new CellImage(R.raw.icon_star);

    public static final CellImage starFill = new CellImage(R.raw.icon_star_fill);

    public static final CellImage starRingFill = new CellImage(R.raw.icon_star_ring_fill);

    public static final CellImage stopCircleFill = new CellImage(R.raw.icon_stop_circle_fill);

    public static final CellImage storyRevealFill = new CellImage(R.raw.icon_story_reveal_fill);

    public static final CellImage storyStar = new CellImage(R.raw.icon_story_star);

    public static final CellImage sunFill = new CellImage(R.raw.icon_sun_fill);

    public static final CellImage tabArrowCounterClockwiseFill = new CellImage(R.raw.icon_tab_arrow_counter_clockwise_fill);

    public static final CellImage tabBottomFriendsFill = new CellImage(R.raw.icon_tab_bottom_friends_fill);

    public static final CellImage tabBottomProfileFill = new CellImage(R.raw.icon_tab_bottom_profile_fill);

    public static final CellImage tako = new CellImage(R.raw.icon_tako);

    public static final CellImage takoNew = new CellImage(R.raw.icon_tako_new);

    public static final CellImage takoSmall = new CellImage(R.raw.icon_tako_small);

    public static final CellImage takoSmallAi = new CellImage(R.raw.icon_tako_small_ai);

    public static final CellImage textLatin = new CellImage(R.raw.icon_text_latin);

    public static final CellImage thoughtFill = new CellImage(R.raw.icon_thought_fill);

    public static final CellImage threePersonFill = new CellImage(R.raw.icon_three_person_fill);

    public static final CellImage thumbsDownFill = new CellImage(R.raw.icon_thumbs_down_fill);

    /**
     * The tick family shows prefix ordering again: tick, tick_circle, tick_circle_fill, tick_fill,
     * tick_fill_small, tick_tiny_fill. Each name is compared character by character, with a
     * shorter prefix placed first.
     */
    public static final CellImage tick = new CellImage(R.raw.icon_tick);

    public static final CellImage tickCircle = new CellImage(R.raw.icon_tick_circle);

    public static final CellImage tickCircleFill = new CellImage(R.raw.icon_tick_circle_fill);

    public static final CellImage tickFill = new CellImage(R.raw.icon_tick_fill);

    public static final CellImage tickFillSmall = new CellImage(R.raw.icon_tick_fill_small);

    public static final CellImage tickTinyFill = new CellImage(R.raw.icon_tick_tiny_fill);

    public static final CellImage tiktokLogoCircleFill = new CellImage(R.raw.icon_tiktok_logo_circle_fill);

    public static final CellImage tiktokPlus = new CellImage(R.raw.icon_tiktok_plus);

    public static final CellImage tiktokPlusBullet = new CellImage(R.raw.icon_tiktok_plus_bullet);

    public static final CellImage trashBin = new CellImage(R.raw.icon_trash_bin);

    public static final CellImage trashBinFill = new CellImage(R.raw.icon_trash_bin_fill);

    /**
     * Java runs static field initializers and static blocks in the order written. The construction
     * in the static block below therefore happens after this field is assigned and before
     * twoPersonLargeFill is. Moving that block changes only where its construction falls in this
     * sequence.
     */
    public static final CellImage twoPerson = new CellImage(R.raw.icon_two_person);

    static {
        // Instantiated but not retained in a field.
        new CellImage(R.raw.icon_two_person_fill);
    }

    /**
     * While initialization is still in progress, a field further down is still null. Any code that
     * runs inside one of these constructors and reads a later field of this class during that
     * first pass sees null, not an instance.
     */
    public static final CellImage twoPersonLargeFill = new CellImage(R.raw.icon_two_person_large_fill);

    public static final CellImage twoSamePerson = new CellImage(R.raw.icon_two_same_person);

    /**
     * Each initializer names its R.raw constant directly. Renaming or removing that resource makes
     * this line fail to compile. Renaming or removing a field likewise makes every reference to it
     * fail at compile time, not at run time.
     */
    public static final CellImage updateFill = new CellImage(R.raw.icon_update_fill);

    public static final CellImage video = new CellImage(R.raw.icon_video);

    public static final CellImage videoFill = new CellImage(R.raw.icon_video_fill);

    public static final CellImage videoStackSquareFill = new CellImage(R.raw.icon_video_stack_square_fill);

    public static final CellImage voiceFilterStroke = new CellImage(R.raw.icon_voice_filter_stroke);

    public static final CellImage wallet = new CellImage(R.raw.icon_wallet);

    public static final CellImage walletFill = new CellImage(R.raw.icon_wallet_fill);

    public static final CellImage watchHistory = new CellImage(R.raw.icon_watch_history);

    public static final CellImage watchHistoryFill = new CellImage(R.raw.icon_watch_history_fill);

    public static final CellImage waveform = new CellImage(R.raw.icon_waveform);

    /**
     * The x_mark entries again place the bare name first. icon_x_mark_fill_small precedes
     * icon_x_mark_small because 'f' < 's' after the shared x_mark_.
     */
    public static final CellImage xMark = new CellImage(R.raw.icon_x_mark);

    public static final CellImage xMarkCircle = new CellImage(R.raw.icon_x_mark_circle);

    public static final CellImage xMarkCircleFill = new CellImage(R.raw.icon_x_mark_circle_fill);

    public static final CellImage xMarkFillSmall = new CellImage(R.raw.icon_x_mark_fill_small);

    /**
     * If any constructor in this class throws, initialization stops at that point and fields
     * further down are never assigned. The read that triggered it gets
     * ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError, so no
     * field here can be read after such a failure.
     */
    public static final CellImage xMarkSmall = new CellImage(R.raw.icon_x_mark_small);

}
