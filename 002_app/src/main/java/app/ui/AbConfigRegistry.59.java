/*
 * Builds a table from setting keys to ConfigItem descriptors, each pairing a value-type tag from
 * SaveConfigType$ConfigType with a default value and three positional boolean flags. The class has
 * no static initializer, so the map stays empty until registerFriendsAndImConfigs and
 * registerStreakAndInboxConfigs are called. Other code then reads entries through the public
 * static field. The two methods write disjoint key ranges that continue one alphabetical sequence,
 * so calling both in either order produces the same set of keys. Scalar defaults come from private
 * boxed constants or inline literals, and OBJECT and STRING_ARRAY entries carry null instead of a
 * default.
 */
package app.ui;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

import java.util.HashMap;
import java.util.Map;

/*
 * Shared map of A/B config items keyed by setting name, with the methods that fill it
 * with each item's value type and default value.
 */
public final class AbConfigRegistry {
  /**
   * The map is keyed by the exact setting string passed to put. A later put with an existing key
   * replaces the earlier ConfigItem under normal HashMap rules, so if a key is registered twice
   * only the last call's descriptor survives. The field is public and the map is mutable, so code
   * outside this class can add, replace or remove entries after registration. Nothing here clears
   * the map, so entries remain until other code removes them.
   */
  public static final Map<String, ConfigItem> configItems = new HashMap<>();
  /**
   * Each default is declared with a boxed type that matches the type tag of the entry that uses
   * it: Boolean for BOOLEAN, Long for LONG, Integer for INT, Float for FLOAT and String for
   * STRING. If you change a constant's declared type, change the tag in the matching put call as
   * well. Otherwise the registered default's class will disagree with its tag.
   */
  private static final Boolean DEFAULT_GROUP_CHAT_STORY_USER_DOMAIN_FILTER = true;
  /**
   * The L suffix makes the literal a long, so it boxes to Long and matches the LONG tag of
   * tt_group_min_visible_duration_ms_on_inbox. A plain 200 would not compile against a Long
   * declaration, because Java does not box an int literal to Long.
   */
  private static final Long DEFAULT_GROUP_MIN_VISIBLE_DURATION_MS_ON_INBOX = 200L;
  /**
   * This is used once, as the INT default of tt_group_story_feed_first_page_size. That entry's
   * first flag is false, unlike most INT entries around it.
   */
  private static final Integer DEFAULT_GROUP_STORY_FEED_FIRST_PAGE_SIZE = 5;
  /**
   * Like the constant two lines above, this needs the L suffix to box as Long for the LONG-tagged
   * tt_group_story_status_batch_throttle_ms. The same rule applies to any new LONG default added
   * here.
   */
  private static final Long DEFAULT_GROUP_STORY_STATUS_BATCH_THROTTLE_MS = 500L;
  /**
   * Many INT defaults in this block are 0 and many Boolean ones are false. Each is still a
   * separate constant, so changing one key's default leaves every other key unchanged, even where
   * the values are equal.
   */
  private static final Integer DEFAULT_HEIF_DECODE_OPT = 0;
  private static final Integer DEFAULT_HIGHLIGHT_SKYLIGHT = 1;
  /**
   * Each constant's key is normally tt_ followed by the lowercased part of its name after
   * DEFAULT_. Here that gives tt_im_actionbar_v. Following this pattern lets you find the put call
   * that uses a constant.
   */
  private static final Integer DEFAULT_IM_ACTIONBAR_V = 2;
  private static final Integer DEFAULT_IM_ADD_RECENT_SHARE_WHEN_RECEIVE_AUTO_MESSAGE = 3;
  /**
   * This Integer default is used for tt_im_album_edit_compile_timeout_threshold, which is
   * registered with its first flag false.
   */
  private static final Integer DEFAULT_IM_ALBUM_EDIT_COMPILE_TIMEOUT_THRESHOLD = 180;
  private static final Boolean DEFAULT_IM_ANIMATED_WEBP_RESIZE_ENABLED = false;
  private static final Integer DEFAULT_IM_AUTO_MESSAGE_EXPANSION = 0;
  /**
   * The F suffix makes 0.05F a float literal that boxes to Float for the FLOAT-tagged
   * tt_im_big_emoji_static_inset. Without the suffix, 0.05 is a double and would not compile
   * against the Float declaration.
   */
  private static final Float DEFAULT_IM_BIG_EMOJI_STATIC_INSET = 0.05F;
  private static final Integer DEFAULT_IM_CHAT_LIST_READ_STATUS_FETCH_OPT = 0;
  private static final Integer DEFAULT_IM_CHAT_ROOM_TRAFFIC_ANALYTICS = 0;
  private static final Integer DEFAULT_IM_CONTEXT_FIX = 0;
  private static final Integer DEFAULT_IM_DELAY_MIDDLE_DECORATE_TO_BIND = 0;
  private static final Integer DEFAULT_IM_DISABLE_SOCIAL_FEATURES_IN_BIZ = 0;
  private static final Boolean DEFAULT_IM_ENABLE_ACTIVITY_STATUS_INIT_MOB = false;
  private static final Boolean DEFAULT_IM_ENABLE_B2C_AUTO_REPLY_OPTIMIZATION = false;
  private static final Integer DEFAULT_IM_ENABLE_BIRTHDAY_FEATURE = 1;
  private static final Boolean DEFAULT_IM_ENABLE_DM_ALBUM_EDIT = false;
  /**
   * Boolean defaults of true, like this one, sit beside many false ones. Check each constant on
   * its own rather than assuming a family of similar names shares one value.
   */
  private static final Boolean DEFAULT_IM_ENABLE_GUIDE_USERS_TO_TURN_ON_ACTIVITY_STATUS_IN_CHAT_PAGE = true;
  private static final Boolean DEFAULT_IM_ENABLE_IMAGE_CRASH_DATA_COLLECT = false;
  private static final Integer DEFAULT_IM_ENABLE_SIMPLE_DRAWEE_VIEW_CRASH_LOG = 0;
  private static final Integer DEFAULT_IM_ENABLE_STRATEGY_ACTION_BAR_DIFF_OPT = 0;
  private static final Integer DEFAULT_IM_ENABLE_STRATEGY_PREHEAT = 1;
  private static final Integer DEFAULT_IM_ENABLE_STRATEGY_PREHEAT_OPERATION = 2;
  private static final Integer DEFAULT_IM_FIX_SWITCH_ACCOUNT_INIT_FAILURE = 0;
  private static final Integer DEFAULT_IM_GAME_EFFECT_USER_INFO_EXP = 0;
  /**
   * This and the next constant are both true and back the two BOOLEAN mirror keys for conversation
   * and message. Both keys are registered with their first flag true.
   */
  private static final Boolean DEFAULT_IM_IMSDK_CONVERSATION_EXT_KV_MIRROR = true;
  private static final Boolean DEFAULT_IM_IMSDK_MESSAGE_EXT_KV_MIRROR = true;
  private static final Boolean DEFAULT_IM_INAPP_PUSH_ANIMATED_RIGHT_IMAGE_ENABLE = false;
  private static final Boolean DEFAULT_IM_INAPP_PUSH_STICKER_THUMBNAIL_ENABLE = false;
  private static final Boolean DEFAULT_IM_INBOX_DRAFT_MERGE_TIMESTAMP = true;
  private static final Integer DEFAULT_IM_INBOX_LOADING_TIME_OPT = 0;
  private static final Integer DEFAULT_IM_INBOX_PIN_CHAT_LIMIT = 5;
  /**
   * The name breaks the usual pattern. This constant ends in _SIZE, but it is registered under
   * tt_im_inner_push_queue_clear_event_config, so searching for a key built from the constant name
   * will not find its put call.
   */
  private static final Integer DEFAULT_IM_INNER_PUSH_QUEUE_CLEAR_EVENT_CONFIG_SIZE = 10;
  private static final Integer DEFAULT_IM_INTERACTIVE_TASK_INDEX_TRACKER = 0;
  private static final Boolean DEFAULT_IM_INTERACTIVE_TASK_TRACKER_CORE = true;
  /**
   * This Integer default of 1 backs tt_im_intercept_illegal_session. Because the boxed value is
   * shared, it is the same Integer object each time the register method runs.
   */
  private static final Integer DEFAULT_IM_INTERCEPT_ILLEGAL_SESSION = 1;
  private static final Integer DEFAULT_IM_INTERNAL_SHARE_SORT_USER_REPO_FIRST = 1;
  /**
   * This backs tt_im_internal_share_sort_wait_sdk. That entry is one of the few registered with
   * its second flag set to true.
   */
  private static final Integer DEFAULT_IM_INTERNAL_SHARE_SORT_WAIT_SDK = 1;
  private static final Integer DEFAULT_IM_LIGHT_INTERACTION_AFFINITY_COUNT = 0;
  private static final Integer DEFAULT_IM_LIGHT_INTERACTION_LONG_PRESS_PANEL_DEBUG_EXP = 0;
  private static final Integer DEFAULT_IM_LIGHT_INTERACTION_PUSH_RUN_STRATEGY_ON_ACCEPT = 0;
  private static final Integer DEFAULT_IM_LOAD_IMAGES_NO_COOKIES = 0;
  private static final Boolean DEFAULT_IM_LONG_PRESS_FREEZE_SCROLL = false;
  private static final Integer DEFAULT_IM_LOW_END_DEVICES_DOWNGRADE = 0;
  private static final Integer DEFAULT_IM_NEW_EMOJI = 0;
  /**
   * DEFAULT_IM_NUDGE_STICKER_VERSION and DEFAULT_IM_SAYHI_STICKER_VERSION are both 1. They are
   * separate constants used by keys that are registered in different methods.
   */
  private static final Integer DEFAULT_IM_NUDGE_STICKER_VERSION = 1;
  private static final Integer DEFAULT_IM_OPT_ACTIVITY_STATUS = 0;
  private static final Integer DEFAULT_IM_PLUS_PANEL = 0;
  private static final Integer DEFAULT_IM_PRELOAD_LIGHT_INTERACTION_ENTRY_IMAGE = 1;
  private static final Boolean DEFAULT_IM_PRESERVE_FIX_LAST_IN_INSERT_SINGLE = false;
  private static final Boolean DEFAULT_IM_PRO_CREATOR_INBOX_TAB_LIST_SELECTOR_REVAMP = false;
  private static final Boolean DEFAULT_IM_PULL_MSG_ET_SPARSE_LOCK = true;
  private static final Integer DEFAULT_IM_PUSH_LANDING_PAGE_OPT = 0;
  private static final Integer DEFAULT_IM_PUSH_ON_STRATEGY_PLATFORM = 1;
  private static final Integer DEFAULT_IM_RECALL_MESSAGE_ENTRANCE_STRATEGY = 0;
  private static final Integer DEFAULT_IM_SAYHI_STICKER_VERSION = 1;
  /**
   * This backs tt_im_sdk_conv_pre_async_opt in registerStreakAndInboxConfigs. It is another of the
   * entries whose second flag is true.
   */
  private static final Integer DEFAULT_IM_SDK_CONV_PRE_ASYNC_OPT = 0;
  private static final Integer DEFAULT_IM_SDK_INIT_OPT = 0;
  private static final Integer DEFAULT_IM_SDK_OWNED_PULL_FREQ_CONTROL_ANDROID = 0;
  private static final Integer DEFAULT_IM_SEARCH_MESSAGE_UPDATE_OPT_EXP = 0;
  private static final Integer DEFAULT_IM_SEND_TO_DM_FROM_MAIN_POST = 1;
  /**
   * An int literal needs no suffix to box to Integer for the INT tag. 60000 fits easily within int
   * range, so no widening to Long is involved.
   */
  private static final Integer DEFAULT_IM_SEND_TO_DM_FROM_MAIN_POST_ENTRANCE_CONFIG = 60000;
  private static final Integer DEFAULT_IM_SHARE_PANEL_FETCH_USER_LIST_THRESHOLD = 0;
  private static final Boolean DEFAULT_IM_SHARE_TOAST_AUTO_POP_KEYBOARD = false;
  private static final Integer DEFAULT_IM_SHOW_ACTIVITY_STATUS = 0;
  private static final Integer DEFAULT_IM_STREAK = 1;
  private static final Boolean DEFAULT_IM_STREAK_BADGE_NUM_COLOR_FIX = false;
  /**
   * This backs tt_im_streak_cmd_record_size, which is registered with its first flag false, unlike
   * most streak keys.
   */
  private static final Integer DEFAULT_IM_STREAK_CMD_RECORD_SIZE = 10;
  private static final Integer DEFAULT_IM_STREAK_DEBUG = 0;
  private static final Integer DEFAULT_IM_STREAK_GROUP_END_IN_APP_PUSH = 0;
  private static final Boolean DEFAULT_IM_STREAK_PET_DATA_ID_EXP = true;
  private static final Integer DEFAULT_IM_STREAK_PSP_FAKE_ENABLE = 0;
  private static final Integer DEFAULT_IM_STREAK_REJECT_CMD_MSG = 0;
  private static final Integer DEFAULT_IM_STREAK_REMOVE_MUF_OPT = 1;
  private static final Boolean DEFAULT_IM_STREAK_STICKER_ENABLE = true;
  private static final Integer DEFAULT_IM_STREAK_TIME_ZONE_MONITOR_ENABLE = 1;
  private static final Integer DEFAULT_IM_STREAK_VIEW_CREATE_OPT = 1;
  private static final Boolean DEFAULT_IM_SUPPRESS_EMPTY_RESOLVE_MSG_GAP_WIPE = false;
  private static final Integer DEFAULT_IM_TEXT_TRANSLATE_LINE_LIMIT = 0;
  private static final Boolean DEFAULT_IM_TYPING_RECO_DYNAMIC_DELAY_ENABLE = false;
  private static final Integer DEFAULT_IM_UNREAD_OPTIMIZATION = 0;
  private static final Integer DEFAULT_IM_USER_AFFINITY_SCORE_MIGRATION = 0;
  private static final Boolean DEFAULT_IM_USER_DEBUG_SNAPSHOT = false;
  private static final Integer DEFAULT_IM_USER_PORTRAIT_DOWNGRADE = 0;
  /**
   * This is the only named String constant in the class. The two other STRING-tagged entries,
   * tt_local_music_default_image and tt_mall_video_opt_type, use inline literals instead.
   */
  private static final String DEFAULT_IM_VIDEO_STICKER_CREATION_CONFIG = "https://support.video-app.example/en/help/messaging-and-notifications/stickers";
  /**
   * The pattern from tt_ plus the lowercased suffix holds here too: DEFAULT_IMAGE_OOM_OPT_V2
   * becomes tt_image_oom_opt_v2.
   */
  private static final Boolean DEFAULT_IMAGE_OOM_OPT_V2 = false;
  private static final Boolean DEFAULT_IMAGE_REMOVE_COOKIE_ENABLE = false;
  private static final Integer DEFAULT_IMAGE_THREAD_POOL_OPT = 0;
  private static final Integer DEFAULT_IMMERSIVE_STORY_RELATION_BUTTON_TYPE = 0;
  private static final Boolean DEFAULT_INBOX_CUSTOM_LOAD_MORE_TRIGGER = true;
  private static final Integer DEFAULT_INBOX_SKYLIGHT_DIFF_EXPERIMENT = 1;
  private static final Integer DEFAULT_INBOX_SKYLIGHT_DISK_CACHE_SIZE = 0;
  /**
   * This Integer default of 5000 backs the INT-tagged tt_inbox_skylight_shared_refresh_timeout_ms.
   * Despite the ms in the key, the value is stored as an int, not a Long.
   */
  private static final Integer DEFAULT_INBOX_SKYLIGHT_SHARED_REFRESH_TIMEOUT_MS = 5000;
  private static final Integer DEFAULT_INBOX_SKYLIGHT_SUPPORT_MAF = 0;
  private static final Integer DEFAULT_INBOX_SKYLIGHT_TEMPLATE_DIFF = 0;
  private static final Boolean DEFAULT_INIT_GLOBAL_CACHE_MANAGER = false;
  private static final Integer DEFAULT_INTERNAL_SHARE_CLEAR_SERVER_DATA = 0;
  /**
   * This backs tt_is_ug_shoptab_new. The key keeps the odd spelling exactly as written.
   */
  private static final Integer DEFAULT_IS_UG_SHOPTAB_NEW = 0;
  private static final Boolean DEFAULT_LIGHTEN_DOWNGRADE_ASYNC = false;
  private static final Boolean DEFAULT_LIGHTEN_DOWNGRADE_CANCELLABLE = false;
  private static final Boolean DEFAULT_LIGHTEN_ENABLE_AUTO_BIZ_TAG = true;
  private static final Boolean DEFAULT_LIGHTEN_ENABLE_FIX_INVALID_REQUEST = true;
  private static final Boolean DEFAULT_LIGHTEN_ENABLE_FORCE_RUN_IN_SUB_THREAD = true;
  private static final Boolean DEFAULT_LIGHTEN_ENABLE_SECURITY_TAG = false;
  private static final Integer DEFAULT_LIGHTEN_LAYER_DRAWABLE_FIX = 0;
  private static final Boolean DEFAULT_LIGHTEN_OOM_TAG_ENABLE = false;
  /**
   * This is one of the Boolean defaults that is true for the lighten family. All the tt_lighten_
   * BOOLEAN keys are registered with their first flag false, while the INT-tagged
   * tt_lighten_layer_drawable_fix has it true.
   */
  private static final Boolean DEFAULT_LIGHTEN_URL_EXPIRE_CHECK = true;
  private static final Boolean DEFAULT_LIVE_GAME_PARTNERSHIP_NEW_ATTRIBUTION_POINT = false;
  private static final Boolean DEFAULT_LIVE_GECKO_UNUSED_RESOURCE_IS_DELETE = false;
  private static final Integer DEFAULT_LOGGER_AND_TOSTRING_OPT = 0;
  private static final Integer DEFAULT_MALL_EXPERIMENT = 0;
  private static final Integer DEFAULT_MALL_LIVE_LIFECYCLE_OPT = 0;
  private static final Integer DEFAULT_MALL_LIVE_MULTIPLEX_OPT = 0;
  private static final Integer DEFAULT_MALL_PAGE_THEME = 0;
  private static final Integer DEFAULT_MALL_PRELOAD_IMAGE = 0;
  private static final Boolean DEFAULT_MEDIA_CHOOSE_ENABLE_AVIF = false;
  private static final Boolean DEFAULT_MEDIA_CHOOSE_ENABLE_HEICS = false;
  private static final Integer DEFAULT_MEMORY_MONITOR_SUB_SETTINGS = 0;
  private static final Boolean DEFAULT_MERGE_RAP_HELPCENTER = false;
  /**
   * This is the last named default. It backs tt_mine_story_publish_metadata_fix, and the key that
   * follows it in registerStreakAndInboxConfigs, tt_mine_user_story_disk_cache, is an OBJECT entry
   * with no constant.
   */
  private static final Boolean DEFAULT_MINE_STORY_PUBLISH_METADATA_FIX = false;

  /**
   * Registers the first alphabetical run of keys, from tt_friends_v3_publish_cache_expired_secs
   * through tt_im_pull_msg_et_sparse_lock. registerStreakAndInboxConfigs continues from
   * tt_im_push_landing_page_opt. If you place a new key in the method whose range covers it, the
   * two methods stay disjoint. Each call builds fresh ConfigItem objects and overwrites the
   * entries under these keys, so a repeat call replaces the references the map held before.
   */
  public static void registerFriendsAndImConfigs() {
              // The constructor arguments are, in order, the type tag, the default, and three
              // booleans. Across this class the fifth argument is false in every entry. The inline
              // literal 60 boxes to Integer to match INT.
              configItems.put("tt_friends_v3_publish_cache_expired_secs", new ConfigItem(SaveConfigType$ConfigType.INT, 60, true, false, false));
              // Here both the default and the first flag are the literal true. Because they are
              // adjacent positional arguments, swapping them changes behaviour without any compile
              // error, so keep the order when copying this line.
              configItems.put("tt_friends_v3_reach_bottom_tracking", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, true, true, false, false));
              configItems.put("tt_friends_v3_rec_order_enable_story", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
              // OBJECT entries pass null as their default, so a reader of this descriptor gets no
              // fallback value from the registry itself. Their first flag varies: it is false here
              // and true for some other OBJECT keys.
              configItems.put("tt_fyp_lemon8_big_card_frequency", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              // The L suffix is needed even though 1800000 fits in an int. Without it the literal
              // would box to Integer instead of Long, which would disagree with the LONG tag.
              configItems.put("tt_fyp_remove_consumed_in_other_scene_videos_time_period_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, 1800000L, true, false, false));
              configItems.put("tt_fyp_skylight_auto_unfold_exclude_maf", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
              configItems.put("tt_fyp_skylight_support_maf", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
              // Named constants and inline literals are interchangeable as arguments. This entry
              // uses the Boolean constant, while tt_group_social_status_memory_leak_fix below uses
              // an inline false.
              configItems.put("tt_group_chat_story_user_domain_filter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_GROUP_CHAT_STORY_USER_DOMAIN_FILTER, true, false, false));
              configItems.put("tt_group_chat_support_story", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
              configItems.put("tt_group_member_support_story", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
              // This LONG entry has its first flag false, while the INT entries just above have it
              // true. Flags are chosen per key, so copy them from the intended key rather than
              // from a neighbouring line.
              configItems.put("tt_group_min_visible_duration_ms_on_inbox", new ConfigItem(SaveConfigType$ConfigType.LONG, DEFAULT_GROUP_MIN_VISIBLE_DURATION_MS_ON_INBOX, false, false, false));
              configItems.put("tt_group_social_status_memory_leak_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, false, false, false));
              configItems.put("tt_group_story_feed_first_page_size", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_GROUP_STORY_FEED_FIRST_PAGE_SIZE, false, false, false));
              configItems.put("tt_group_story_preload_on_group_id_list_change", new ConfigItem(SaveConfigType$ConfigType.INT, 0, false, false, false));
              // The inline Integer defaults 10, 3 and 5 here have no named constants. To change
              // them you edit the put call directly, unlike keys backed by a DEFAULT_ field.
              configItems.put("tt_group_story_skylight_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, 10, false, false, false));
              configItems.put("tt_group_story_skylight_max_parallel_preload_size", new ConfigItem(SaveConfigType$ConfigType.INT, 3, false, false, false));
              configItems.put("tt_group_story_status_batch_size", new ConfigItem(SaveConfigType$ConfigType.INT, 5, false, false, false));
              // This uses the Long constant with the L-suffixed value. Its tag must stay LONG to
              // match the boxed type.
              configItems.put("tt_group_story_status_batch_throttle_ms", new ConfigItem(SaveConfigType$ConfigType.LONG, DEFAULT_GROUP_STORY_STATUS_BATCH_THROTTLE_MS, false, false, false));
              configItems.put("tt_group_story_yield_to_publishing", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
              configItems.put("tt_heif_decode_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_HEIF_DECODE_OPT, true, false, false));
              configItems.put("tt_highlight_skylight", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_HIGHLIGHT_SKYLIGHT, true, false, false));
              configItems.put("tt_im_actionbar_v", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_ACTIONBAR_V, true, false, false));
              // The two OBJECT entries here differ only in their first flag, which is false for
              // tt_im_activity_status_sdk_config and true for tt_im_adaptive_network_request. That
              // shows the flag is independent of the type tag.
              configItems.put("tt_im_activity_status_sdk_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_adaptive_network_request", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_im_add_nudge", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
              configItems.put("tt_im_add_recent_share_when_receive_auto_message", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_ADD_RECENT_SHARE_WHEN_RECEIVE_AUTO_MESSAGE, true, false, false));
              configItems.put("tt_im_age_graduation", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
              configItems.put("tt_im_album_edit_compile_timeout_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_ALBUM_EDIT_COMPILE_TIMEOUT_THRESHOLD, false, false, false));
              configItems.put("tt_im_animated_webp_resize_enabled", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_ANIMATED_WEBP_RESIZE_ENABLED, false, false, false));
              configItems.put("tt_im_archive_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_auto_message_expansion", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_AUTO_MESSAGE_EXPANSION, true, false, false));
              configItems.put("tt_im_avatar_load_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              // STRING_ARRAY is used here and nowhere else in the class, and like the OBJECT
              // entries it has a null default.
              configItems.put("tt_im_b2c_auto_reply_strategy_list", new ConfigItem(SaveConfigType$ConfigType.STRING_ARRAY, null, true, false, false));
              // This is the only FLOAT entry. It must receive a Float, which the constant supplies
              // through its F-suffixed literal.
              configItems.put("tt_im_big_emoji_static_inset", new ConfigItem(SaveConfigType$ConfigType.FLOAT, DEFAULT_IM_BIG_EMOJI_STATIC_INSET, false, false, false));
              configItems.put("tt_im_business_inbox_filter_item_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_business_inbox_hideable_empty_tab_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              // The BOOLEAN default is an inline false with the first flag true. The similar
              // pro-creator key further down uses a named constant with the same values.
              configItems.put("tt_im_business_inbox_tab_list_selector_revamp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, false, true, false, false));
              configItems.put("tt_im_chat_list_read_status_fetch_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_CHAT_LIST_READ_STATUS_FETCH_OPT, true, false, false));
              configItems.put("tt_im_chat_list_revamp_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_chat_room_traffic_analytics", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_CHAT_ROOM_TRAFFIC_ANALYTICS, true, false, false));
              configItems.put("tt_im_completeness_configuration", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_im_context_fix", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_CONTEXT_FIX, true, false, false));
              configItems.put("tt_im_creator_professional_inbox_filter_item_list", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_im_delay_middle_decorate_to_bind", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_DELAY_MIDDLE_DECORATE_TO_BIND, true, false, false));
              configItems.put("tt_im_disable_social_features_in_biz", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_DISABLE_SOCIAL_FEATURES_IN_BIZ, true, false, false));
              configItems.put("tt_im_effect_game_revamp", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_im_enable_activity_status_init_mob", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_ENABLE_ACTIVITY_STATUS_INIT_MOB, true, false, false));
              configItems.put("tt_im_enable_b2c_auto_reply_optimization", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_ENABLE_B2C_AUTO_REPLY_OPTIMIZATION, true, false, false));
              configItems.put("tt_im_enable_birthday_feature", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_ENABLE_BIRTHDAY_FEATURE, true, false, false));
              configItems.put("tt_im_enable_dm_album_edit", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_ENABLE_DM_ALBUM_EDIT, true, false, false));
              // This is the longest key in the class. Keys are matched exactly, so any typo here
              // would register a separate entry rather than fail.
              configItems.put("tt_im_enable_guide_users_to_turn_on_activity_status_in_chat_page", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_ENABLE_GUIDE_USERS_TO_TURN_ON_ACTIVITY_STATUS_IN_CHAT_PAGE, true, false, false));
              configItems.put("tt_im_enable_image_crash_data_collect", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_ENABLE_IMAGE_CRASH_DATA_COLLECT, false, false, false));
              configItems.put("tt_im_enable_simple_drawee_view_crash_log", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_ENABLE_SIMPLE_DRAWEE_VIEW_CRASH_LOG, true, false, false));
              configItems.put("tt_im_enable_stagger_gate", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_enable_strategy_action_bar_diff_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_ENABLE_STRATEGY_ACTION_BAR_DIFF_OPT, true, false, false));
              configItems.put("tt_im_enable_strategy_preheat", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_ENABLE_STRATEGY_PREHEAT, true, false, false));
              configItems.put("tt_im_enable_strategy_preheat_operation", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_ENABLE_STRATEGY_PREHEAT_OPERATION, true, false, false));
              configItems.put("tt_im_expand_follow_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
              configItems.put("tt_im_expire_image_refresh_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_extra_request_headers", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_fake_message_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_fix_switch_account_init_failure", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_FIX_SWITCH_ACCOUNT_INIT_FAILURE, true, false, false));
              configItems.put("tt_im_game_effect_user_info_exp", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_GAME_EFFECT_USER_INFO_EXP, true, false, false));
              // These two BOOLEAN mirror keys both default to true through separate constants, and
              // both have their first flag true.
              configItems.put("tt_im_imsdk_conversation_ext_kv_mirror", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_IMSDK_CONVERSATION_EXT_KV_MIRROR, true, false, false));
              configItems.put("tt_im_imsdk_message_ext_kv_mirror", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_IMSDK_MESSAGE_EXT_KV_MIRROR, true, false, false));
              configItems.put("tt_im_inapp_push_animated_right_image_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_INAPP_PUSH_ANIMATED_RIGHT_IMAGE_ENABLE, true, false, false));
              configItems.put("tt_im_inapp_push_sticker_thumbnail_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_INAPP_PUSH_STICKER_THUMBNAIL_ENABLE, true, false, false));
              configItems.put("tt_im_inbox_draft_merge_timestamp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_INBOX_DRAFT_MERGE_TIMESTAMP, false, false, false));
              configItems.put("tt_im_inbox_loading_time_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_INBOX_LOADING_TIME_OPT, true, false, false));
              configItems.put("tt_im_inbox_pin_chat_limit", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_INBOX_PIN_CHAT_LIMIT, false, false, false));
              // This uses the _SIZE-suffixed constant under a key that does not end in _size.
              // Renaming either side will not update the other.
              configItems.put("tt_im_inner_push_queue_clear_event_config", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_INNER_PUSH_QUEUE_CLEAR_EVENT_CONFIG_SIZE, false, false, false));
              configItems.put("tt_im_interactive_task_index_tracker", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_INTERACTIVE_TASK_INDEX_TRACKER, true, false, false));
              configItems.put("tt_im_interactive_task_tracker_core", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_INTERACTIVE_TASK_TRACKER_CORE, false, false, false));
              configItems.put("tt_im_intercept_illegal_session", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_INTERCEPT_ILLEGAL_SESSION, true, false, false));
              configItems.put("tt_im_internal_share_sort_user_repo_first", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_INTERNAL_SHARE_SORT_USER_REPO_FIRST, true, false, false));
              // This is one of three entries in the class whose second flag is true. The other two
              // are tt_im_sdk_conv_pre_async_opt and tt_max_memory_cache_size_adjust_opt.
              configItems.put("tt_im_internal_share_sort_wait_sdk", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_INTERNAL_SHARE_SORT_WAIT_SDK, true, true, false));
              configItems.put("tt_im_light_interaction_affinity_count", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_LIGHT_INTERACTION_AFFINITY_COUNT, true, false, false));
              configItems.put("tt_im_light_interaction_auto_retry", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_light_interaction_exit_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_light_interaction_long_press_panel_debug_exp", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_LIGHT_INTERACTION_LONG_PRESS_PANEL_DEBUG_EXP, true, false, false));
              configItems.put("tt_im_light_interaction_push_run_strategy_on_accept", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_LIGHT_INTERACTION_PUSH_RUN_STRATEGY_ON_ACCEPT, true, false, false));
              // Like the other OBJECT entries with the first flag false, this relies on a null
              // default.
              configItems.put("tt_im_load_end_devices_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_load_images_no_cookies", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_LOAD_IMAGES_NO_COOKIES, false, false, false));
              configItems.put("tt_im_long_press_freeze_scroll", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_LONG_PRESS_FREEZE_SCROLL, true, false, false));
              configItems.put("tt_im_low_end_devices_downgrade", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_LOW_END_DEVICES_DOWNGRADE, true, false, false));
              configItems.put("tt_im_message_template_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_messaging_tool_option_url_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_new_default_nudge_sticker_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_new_default_sayhi_sticker_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              // The INT defaults for emoji, nudge and sticker versions come from constants, while
              // tt_im_nudge_like_scenario_opt just after uses an inline 0.
              configItems.put("tt_im_new_emoji", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_NEW_EMOJI, true, false, false));
              configItems.put("tt_im_nudge_like_scenario_opt", new ConfigItem(SaveConfigType$ConfigType.INT, 0, true, false, false));
              configItems.put("tt_im_nudge_sticker_version", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_NUDGE_STICKER_VERSION, true, false, false));
              configItems.put("tt_im_opt_activity_status", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_OPT_ACTIVITY_STATUS, true, false, false));
              configItems.put("tt_im_opt_pull_msg_setting_android", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_peer_ab_experiment_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_plus_panel", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_PLUS_PANEL, true, false, false));
              configItems.put("tt_im_preload_light_interaction_entry_image", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_PRELOAD_LIGHT_INTERACTION_ENTRY_IMAGE, true, false, false));
              configItems.put("tt_im_preserve_fix_last_in_insert_single", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_PRESERVE_FIX_LAST_IN_INSERT_SINGLE, false, false, false));
              configItems.put("tt_im_pro_creator_inbox_tab_list_selector_revamp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_PRO_CREATOR_INBOX_TAB_LIST_SELECTOR_REVAMP, true, false, false));
              // This is the last key of this method's range. Keys that sort after it belong in
              // registerStreakAndInboxConfigs, which keeps the two methods from overlapping.
              configItems.put("tt_im_pull_msg_et_sparse_lock", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_PULL_MSG_ET_SPARSE_LOCK, true, false, false));
  }

  /**
   * Registers the second alphabetical run, from tt_im_push_landing_page_opt through
   * tt_mine_user_story_disk_cache, continuing the ordering used by registerFriendsAndImConfigs. It
   * writes to the same shared map and relies on the same positional argument order. Because its
   * keys do not appear in the other method, the order in which the two methods are called does not
   * affect the final contents.
   */
  public static void registerStreakAndInboxConfigs() {
              // INT entries backed by constants make up most of this method. The constant name
              // drops the tt_ prefix and uses capitals.
              configItems.put("tt_im_push_landing_page_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_PUSH_LANDING_PAGE_OPT, true, false, false));
              configItems.put("tt_im_push_on_strategy_platform", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_PUSH_ON_STRATEGY_PLATFORM, true, false, false));
              configItems.put("tt_im_reaction_new_emoji_mapping", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              // This OBJECT entry has its first flag true, unlike the OBJECT entry just before it.
              // Both still default to null.
              configItems.put("tt_im_recall_enhancement", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_im_recall_message_entrance_strategy", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_RECALL_MESSAGE_ENTRANCE_STRATEGY, true, false, false));
              configItems.put("tt_im_sayhi_sticker_version", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_SAYHI_STICKER_VERSION, true, false, false));
              // This is the second entry in the class with its second flag set to true. Treat the
              // flag pattern (true, true, false) as deliberate and keep it when editing.
              configItems.put("tt_im_sdk_conv_pre_async_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_SDK_CONV_PRE_ASYNC_OPT, true, true, false));
              configItems.put("tt_im_sdk_init_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_SDK_INIT_OPT, true, false, false));
              configItems.put("tt_im_sdk_owned_pull_freq_control_android", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_SDK_OWNED_PULL_FREQ_CONTROL_ANDROID, true, false, false));
              configItems.put("tt_im_search_message_update_buffer_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_search_message_update_opt_exp", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_SEARCH_MESSAGE_UPDATE_OPT_EXP, true, false, false));
              configItems.put("tt_im_search_sdk_option_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_send_to_dm_from_main_post", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_SEND_TO_DM_FROM_MAIN_POST, true, false, false));
              // The 60000 Integer default comes from a constant, and the first flag is false,
              // unlike the INT key tt_im_send_to_dm_from_main_post just above it.
              configItems.put("tt_im_send_to_dm_from_main_post_entrance_config", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_SEND_TO_DM_FROM_MAIN_POST_ENTRANCE_CONFIG, false, false, false));
              configItems.put("tt_im_session_load_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_share_panel_fetch_user_list_threshold", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_SHARE_PANEL_FETCH_USER_LIST_THRESHOLD, false, false, false));
              configItems.put("tt_im_share_toast_auto_pop_keyboard", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_SHARE_TOAST_AUTO_POP_KEYBOARD, true, false, false));
              configItems.put("tt_im_show_activity_status", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_SHOW_ACTIVITY_STATUS, true, false, false));
              // The three show_activity_status OBJECT keys here all have a null default and their
              // first flag false. Only the INT key tt_im_show_activity_status above has it true.
              configItems.put("tt_im_show_activity_status_accuracy_analysis", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_show_activity_status_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_show_activity_status_performance_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_strategy_configuration_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              // The streak keys are spread between INT, BOOLEAN and OBJECT tags, each with its own
              // flag choice. Read the tag before assuming how a key's value is stored.
              configItems.put("tt_im_streak", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_STREAK, true, false, false));
              configItems.put("tt_im_streak_badge_num_color_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_STREAK_BADGE_NUM_COLOR_FIX, false, false, false));
              // This INT default of 10 comes from DEFAULT_IM_STREAK_CMD_RECORD_SIZE, and its key
              // name ends in _size as the constant name suggests.
              configItems.put("tt_im_streak_cmd_record_size", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_STREAK_CMD_RECORD_SIZE, false, false, false));
              // This OBJECT key has its first flag true even though its default is null. The null
              // default does not determine the flags.
              configItems.put("tt_im_streak_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_im_streak_debug", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_STREAK_DEBUG, true, false, false));
              configItems.put("tt_im_streak_group_end_in_app_push", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_STREAK_GROUP_END_IN_APP_PUSH, true, false, false));
              configItems.put("tt_im_streak_log", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_streak_milestone_unlock_animation_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_streak_panel_schema_map", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              // This BOOLEAN default is true, while its neighbour tt_im_streak_pet_exit_strategy
              // is an OBJECT entry with a null default.
              configItems.put("tt_im_streak_pet_data_id_exp", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_STREAK_PET_DATA_ID_EXP, true, false, false));
              configItems.put("tt_im_streak_pet_exit_strategy", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_im_streak_pet_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_im_streak_psp_fake_enable", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_STREAK_PSP_FAKE_ENABLE, true, false, false));
              configItems.put("tt_im_streak_psp_fake_info", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_im_streak_reject_cmd_msg", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_STREAK_REJECT_CMD_MSG, true, false, false));
              configItems.put("tt_im_streak_remove_muf_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_STREAK_REMOVE_MUF_OPT, true, false, false));
              configItems.put("tt_im_streak_restore_inline_compensation", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_im_streak_share_setting", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              // This default is true through DEFAULT_IM_STREAK_STICKER_ENABLE. The INT-tagged keys
              // around it use 1 as their Integer default instead.
              configItems.put("tt_im_streak_sticker_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_STREAK_STICKER_ENABLE, true, false, false));
              configItems.put("tt_im_streak_time_zone_monitor_enable", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_STREAK_TIME_ZONE_MONITOR_ENABLE, true, false, false));
              configItems.put("tt_im_streak_view_create_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_STREAK_VIEW_CREATE_OPT, true, false, false));
              configItems.put("tt_im_suppress_empty_resolve_msg_gap_wipe", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_SUPPRESS_EMPTY_RESOLVE_MSG_GAP_WIPE, false, false, false));
              configItems.put("tt_im_text_translate_line_limit", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_TEXT_TRANSLATE_LINE_LIMIT, true, false, false));
              configItems.put("tt_im_typing_reco_dynamic_delay_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_TYPING_RECO_DYNAMIC_DELAY_ENABLE, true, false, false));
              configItems.put("tt_im_unread_optimization", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_UNREAD_OPTIMIZATION, true, false, false));
              configItems.put("tt_im_user_affinity_score_migration", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_USER_AFFINITY_SCORE_MIGRATION, true, false, false));
              configItems.put("tt_im_user_debug_snapshot", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IM_USER_DEBUG_SNAPSHOT, false, false, false));
              configItems.put("tt_im_user_portrait_downgrade", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IM_USER_PORTRAIT_DOWNGRADE, true, false, false));
              configItems.put("tt_im_user_portrait_downgrade_config", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              // This is the STRING-tagged entry whose default comes from the String constant
              // rather than an inline literal.
              configItems.put("tt_im_video_sticker_creation_config", new ConfigItem(SaveConfigType$ConfigType.STRING, DEFAULT_IM_VIDEO_STICKER_CREATION_CONFIG, false, false, false));
              configItems.put("tt_im_vo_snapshot", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              configItems.put("tt_image_oom_opt_v2", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IMAGE_OOM_OPT_V2, true, false, false));
              configItems.put("tt_image_remove_cookie_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_IMAGE_REMOVE_COOKIE_ENABLE, false, false, false));
              configItems.put("tt_image_thread_pool_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IMAGE_THREAD_POOL_OPT, true, false, false));
              configItems.put("tt_immersive_story_relation_button_type", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IMMERSIVE_STORY_RELATION_BUTTON_TYPE, true, false, false));
              configItems.put("tt_inbox_custom_load_more_trigger", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_INBOX_CUSTOM_LOAD_MORE_TRIGGER, false, false, false));
              configItems.put("tt_inbox_skylight_diff_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_INBOX_SKYLIGHT_DIFF_EXPERIMENT, true, false, false));
              configItems.put("tt_inbox_skylight_disk_cache_size", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_INBOX_SKYLIGHT_DISK_CACHE_SIZE, false, false, false));
              // This uses the INT tag with an Integer 5000 default, so any code reading it
              // receives an int-sized value even though the key mentions milliseconds.
              configItems.put("tt_inbox_skylight_shared_refresh_timeout_ms", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_INBOX_SKYLIGHT_SHARED_REFRESH_TIMEOUT_MS, false, false, false));
              configItems.put("tt_inbox_skylight_support_load_more", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_inbox_skylight_support_maf", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_INBOX_SKYLIGHT_SUPPORT_MAF, true, false, false));
              configItems.put("tt_inbox_skylight_template_diff", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_INBOX_SKYLIGHT_TEMPLATE_DIFF, true, false, false));
              configItems.put("tt_init_global_cache_manager", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_INIT_GLOBAL_CACHE_MANAGER, true, false, false));
              configItems.put("tt_internal_share_clear_server_data", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_INTERNAL_SHARE_CLEAR_SERVER_DATA, false, false, false));
              configItems.put("tt_is_ug_shoptab_new", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_IS_UG_SHOPTAB_NEW, true, false, false));
              configItems.put("tt_javares_monitor_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              // Several monitoring and cache OBJECT keys here have their first flag true, all with
              // null defaults.
              configItems.put("tt_jit_code_cache_shrink_v4", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_lib_memory_monitor_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_library_categories_materials", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, false, false, false));
              // All tt_lighten_ BOOLEAN entries that follow have their first flag false. The
              // INT-tagged tt_lighten_layer_drawable_fix is the exception in this family.
              configItems.put("tt_lighten_downgrade_async", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_LIGHTEN_DOWNGRADE_ASYNC, false, false, false));
              configItems.put("tt_lighten_downgrade_cancellable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_LIGHTEN_DOWNGRADE_CANCELLABLE, false, false, false));
              configItems.put("tt_lighten_enable_auto_biz_tag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_LIGHTEN_ENABLE_AUTO_BIZ_TAG, false, false, false));
              configItems.put("tt_lighten_enable_fix_invalid_request", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_LIGHTEN_ENABLE_FIX_INVALID_REQUEST, false, false, false));
              configItems.put("tt_lighten_enable_force_run_in_sub_thread", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_LIGHTEN_ENABLE_FORCE_RUN_IN_SUB_THREAD, false, false, false));
              configItems.put("tt_lighten_enable_security_tag", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_LIGHTEN_ENABLE_SECURITY_TAG, false, false, false));
              configItems.put("tt_lighten_layer_drawable_fix", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_LIGHTEN_LAYER_DRAWABLE_FIX, true, false, false));
              configItems.put("tt_lighten_oom_tag_enable", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_LIGHTEN_OOM_TAG_ENABLE, false, false, false));
              configItems.put("tt_lighten_url_expire_check", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_LIGHTEN_URL_EXPIRE_CHECK, false, false, false));
              configItems.put("tt_live_game_partnership_new_attribution_point", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_LIVE_GAME_PARTNERSHIP_NEW_ATTRIBUTION_POINT, false, false, false));
              configItems.put("tt_live_gecko_unused_resource_is_delete", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_LIVE_GECKO_UNUSED_RESOURCE_IS_DELETE, true, false, false));
              // This STRING entry uses an inline empty literal instead of null, so its default
              // differs from the null used by OBJECT entries.
              configItems.put("tt_local_music_default_image", new ConfigItem(SaveConfigType$ConfigType.STRING, "", false, false, false));
              configItems.put("tt_logger_and_tostring_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_LOGGER_AND_TOSTRING_OPT, true, false, false));
              configItems.put("tt_long_comment_writing_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              configItems.put("tt_mall_experiment", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_MALL_EXPERIMENT, true, false, false));
              configItems.put("tt_mall_live_lifecycle_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_MALL_LIVE_LIFECYCLE_OPT, true, false, false));
              configItems.put("tt_mall_live_multiplex_opt", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_MALL_LIVE_MULTIPLEX_OPT, true, false, false));
              configItems.put("tt_mall_page_theme", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_MALL_PAGE_THEME, true, false, false));
              configItems.put("tt_mall_preload_image", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_MALL_PRELOAD_IMAGE, true, false, false));
              configItems.put("tt_mall_trending_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              // The default "0" is a String under a STRING tag, not an Integer. Code comparing it
              // to the number 0 has to convert it first.
              configItems.put("tt_mall_video_opt_type", new ConfigItem(SaveConfigType$ConfigType.STRING, "0", true, false, false));
              // This is the third entry with its second flag true, and the only OBJECT one among
              // the three.
              configItems.put("tt_max_memory_cache_size_adjust_opt", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, true, false));
              configItems.put("tt_media_choose_enable_avif", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_MEDIA_CHOOSE_ENABLE_AVIF, true, false, false));
              configItems.put("tt_media_choose_enable_heics", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_MEDIA_CHOOSE_ENABLE_HEICS, true, false, false));
              configItems.put("tt_memory_monitor_settings", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
              // This INT default of 0 comes from DEFAULT_MEMORY_MONITOR_SUB_SETTINGS, which sits
              // next to the OBJECT-tagged tt_memory_monitor_settings key with a similar name.
              configItems.put("tt_memory_monitor_sub_settings", new ConfigItem(SaveConfigType$ConfigType.INT, DEFAULT_MEMORY_MONITOR_SUB_SETTINGS, true, false, false));
              configItems.put("tt_merge_rap_helpcenter", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_MERGE_RAP_HELPCENTER, true, false, false));
              configItems.put("tt_mine_story_publish_metadata_fix", new ConfigItem(SaveConfigType$ConfigType.BOOLEAN, DEFAULT_MINE_STORY_PUBLISH_METADATA_FIX, true, false, false));
              // This is the last key of this method and of the class. Any new key that sorts after
              // it alphabetically would extend this method's range.
              configItems.put("tt_mine_user_story_disk_cache", new ConfigItem(SaveConfigType$ConfigType.OBJECT, null, true, false, false));
  }
}
