/*
 * Maps layout resource ids to view factory objects and routes view creation through those
 * factories, with optional pacing of inflation on background threads. Loading the class runs
 * registerFactories, which fills the public SparseArray with a new factory for each id. The two
 * preload methods force listed classes to load and initialize before they are first used. inflate
 * takes a factory directly. When PreloadConfig2.threshold is above 0, it records the factory's
 * simple class name in ViewInflateStats on the main thread, or may sleep on any other thread, and
 * then calls createView. PreloadConfig2 and ViewInflateStats hold the state these steps share,
 * keyed by factory class name.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.by.andInflater.ad_web_nav_bar_end_view;
import com.by.andInflater.ad_web_nav_bar_start_view;
import com.by.andInflater.addyours_fragment_hub;
import com.by.andInflater.addyours_hub_list_container;
import com.by.andInflater.addyours_hub_list_item;
import com.by.andInflater.addyours_multi_hub_container;
import com.by.andInflater.aime_head_detail_activity_detail;
import com.by.andInflater.aweme_comment_comment_edit_layout_new;
import com.by.andInflater.aweme_comment_detail_feed_start_record;
import com.by.andInflater.aweme_comment_horizontal_emoji_mini_panel;
import com.by.andInflater.aweme_comment_im_emoji_panel_v2;
import com.by.andInflater.aweme_comment_item_comment_reply_button;
import com.by.andInflater.aweme_comment_keyboard_fragment_v2;
import com.by.andInflater.aweme_comment_keyboard_icon_group_view;
import com.by.andInflater.aweme_comment_keyboard_input_panel_v2;
import com.by.andInflater.aweme_comment_keyboard_multi_panel_v2;
import com.by.andInflater.aweme_comment_refactor_keyboard_panel;
import com.by.andInflater.aweme_comment_top_bar_activity;
import com.by.andInflater.awemenotice_fragment_navigation_container;
import com.by.andInflater.awemenotice_mus_new_popview_notification;
import com.by.andInflater.awemenotice_mus_new_popview_notification_side;
import com.by.andInflater.awesome_splash_new_mask;
import com.by.andInflater.cell_date_view_holder_layout;
import com.by.andInflater.collab_edit_page_intro_panel_layout;
import com.by.andInflater.collab_feed_creator_post_item_layout;
import com.by.andInflater.collab_feed_invited_list_cell_layout;
import com.by.andInflater.collab_feed_invited_list_pending_cell_layout;
import com.by.andInflater.collab_feed_invited_list_section_cell_layout;
import com.by.andInflater.collab_feed_invited_panel_layout;
import com.by.andInflater.collab_invitation_list_cell_layout;
import com.by.andInflater.collab_invitation_list_section_cell_layout;
import com.by.andInflater.collab_invited_list_cell_layout;
import com.by.andInflater.comment_anchor_view;
import com.by.andInflater.comment_common_top_bar;
import com.by.andInflater.comment_header_search_layout;
import com.by.andInflater.commerce_comment_multi_anchor;
import com.by.andInflater.commerce_comment_showcase_single_anchor;
import com.by.andInflater.commerce_comment_single_anchor;
import com.by.andInflater.common_feed_ad4ad_bottom;
import com.by.andInflater.common_feed_ad_fee_deduction_hint;
import com.by.andInflater.common_feed_after_creation_feed_back_bar;
import com.by.andInflater.common_feed_anti_addiction_toast;
import com.by.andInflater.common_feed_anti_addiction_video;
import com.by.andInflater.common_feed_auto_scroll;
import com.by.andInflater.common_feed_biz_bottom_area_feed;
import com.by.andInflater.common_feed_biz_top_area_feed;
import com.by.andInflater.common_feed_bottom_label;
import com.by.andInflater.common_feed_cell_slot_common_bottom_banner;
import com.by.andInflater.common_feed_cell_slot_interact_bottom_banner;
import com.by.andInflater.common_feed_cell_slot_standard_bottom_banner;
import com.by.andInflater.common_feed_commerce_intro_area_layout;
import com.by.andInflater.common_feed_common_bottom_banner;
import com.by.andInflater.common_feed_creative_live_photo_tag_layout;
import com.by.andInflater.common_feed_ec_search_bottom_banner;
import com.by.andInflater.common_feed_edit_caption_bar_container;
import com.by.andInflater.common_feed_emoji_anim_layout;
import com.by.andInflater.common_feed_fast_forward_rewind_layout;
import com.by.andInflater.common_feed_fcp_standard_bottom_tag_v2;
import com.by.andInflater.common_feed_fcp_standard_button;
import com.by.andInflater.common_feed_fcp_standard_button_v2;
import com.by.andInflater.common_feed_fcp_standard_tag_v2;
import com.by.andInflater.common_feed_fragment_feed;
import com.by.andInflater.common_feed_fragment_feed_base;
import com.by.andInflater.common_feed_fragment_feed_base_opt;
import com.by.andInflater.common_feed_fragment_feed_fake_adaptation;
import com.by.andInflater.common_feed_fragment_feed_opt;
import com.by.andInflater.common_feed_friends_detail_bottom_area;
import com.by.andInflater.common_feed_friends_detail_photo;
import com.by.andInflater.common_feed_gift_promotion_banner;
import com.by.andInflater.common_feed_immersive_clear_mode_bottom_interact_area;
import com.by.andInflater.common_feed_info_area_feed;
import com.by.andInflater.common_feed_interaction_area_feed;
import com.by.andInflater.common_feed_item_feed;
import com.by.andInflater.common_feed_layout_add_to_story_button_immersive_feed;
import com.by.andInflater.common_feed_layout_auto_dubbing_consumption_tag;
import com.by.andInflater.common_feed_layout_download_progress_bar;
import com.by.andInflater.common_feed_layout_feed_avatar;
import com.by.andInflater.common_feed_layout_landscape_entrances;
import com.by.andInflater.common_feed_layout_prohibited_tip;
import com.by.andInflater.common_feed_layout_report;
import com.by.andInflater.common_feed_layout_search_swipe_up_guide;
import com.by.andInflater.common_feed_layout_tikbot;
import com.by.andInflater.common_feed_layout_tikbot_icon_bubble;
import com.by.andInflater.common_feed_layout_tikbot_roof;
import com.by.andInflater.common_feed_layout_translation_controls;
import com.by.andInflater.common_feed_layout_translation_status;
import com.by.andInflater.common_feed_layout_video_collab_info;
import com.by.andInflater.common_feed_layout_video_collab_invite_review_btn;
import com.by.andInflater.common_feed_layout_video_comment_count;
import com.by.andInflater.common_feed_layout_video_cover_music;
import com.by.andInflater.common_feed_layout_video_desc;
import com.by.andInflater.common_feed_layout_video_digg;
import com.by.andInflater.common_feed_layout_video_dislike;
import com.by.andInflater.common_feed_layout_video_favorite;
import com.by.andInflater.common_feed_layout_video_follow_notinterested_btn;
import com.by.andInflater.common_feed_layout_video_interested_notintersted_btn;
import com.by.andInflater.common_feed_layout_video_push_survey;
import com.by.andInflater.common_feed_layout_video_share;
import com.by.andInflater.common_feed_layout_video_title;
import com.by.andInflater.common_feed_layout_video_title_music;
import com.by.andInflater.common_feed_live_related_tag_layout;
import com.by.andInflater.common_feed_live_task;
import com.by.andInflater.common_feed_live_video_cta_button;
import com.by.andInflater.common_feed_micro_app_card_view;
import com.by.andInflater.common_feed_non_personalization_toast;
import com.by.andInflater.common_feed_paid_content_preview_tag;
import com.by.andInflater.common_feed_playback_speed;
import com.by.andInflater.common_feed_playlist_bottom_bar;
import com.by.andInflater.common_feed_referral_bottom_banner;
import com.by.andInflater.common_feed_replace_music_bottom_banner;
import com.by.andInflater.common_feed_schedule_video_hint;
import com.by.andInflater.common_feed_sentinel_space;
import com.by.andInflater.common_feed_social_detail_transition_snapshot;
import com.by.andInflater.common_feed_social_privacy_tag_layout;
import com.by.andInflater.common_feed_social_recommend_relation_tag_layout;
import com.by.andInflater.common_feed_social_relation_tag_layout;
import com.by.andInflater.common_feed_social_video_tag_layout;
import com.by.andInflater.common_feed_swipe_up_strengthen_layout;
import com.by.andInflater.common_feed_tns_banner_container;
import com.by.andInflater.common_feed_tns_common_layout;
import com.by.andInflater.common_feed_tns_mask_container;
import com.by.andInflater.common_feed_trending_bar_container;
import com.by.andInflater.common_feed_user_card_assem;
import com.by.andInflater.common_feed_video_container_area_feed;
import com.by.andInflater.common_feed_video_seek_bar;
import com.by.andInflater.common_feed_video_sticker_container_area_feed;
import com.by.andInflater.common_feed_view_video_caution;
import com.by.andInflater.common_feed_view_video_progress_bar;
import com.by.andInflater.common_feed_view_video_quick_comment;
import com.by.andInflater.common_feed_view_video_review_status_bar;
import com.by.andInflater.common_feed_viewstub_story_tag_layout;
import com.by.andInflater.common_feed_viewstub_story_tag_v2_layout;
import com.by.andInflater.creator_monetization_auto_play_next;
import com.by.andInflater.creator_monetization_series_bottom_bar_action;
import com.by.andInflater.detail_base_item_detail_aweme;
import com.by.andInflater.detail_base_page_container_layout;
import com.by.andInflater.detail_base_prefab_basic_info;
import com.by.andInflater.detail_base_prefab_cover;
import com.by.andInflater.detail_base_video_cover_mask;
import com.by.andInflater.detail_feed_activity_video_detail;
import com.by.andInflater.detail_feed_bc_insights_bottom;
import com.by.andInflater.detail_feed_fragment_detail_page_opt;
import com.by.andInflater.detail_feed_insights_bottom;
import com.by.andInflater.detail_feed_story_detail_page;
import com.by.andInflater.detail_feed_story_detail_page_new;
import com.by.andInflater.detail_feed_story_normal_creator_bottom;
import com.by.andInflater.detail_feed_video_seek_bar;
import com.by.andInflater.discovery_fragment_tab_reduce_overdraw;
import com.by.andInflater.discovery_search_fragment_reduce_overdraw;
import com.by.andInflater.ecommerce_search_comment_header_layout;
import com.by.andInflater.explore_fragment;
import com.by.andInflater.explore_item;
import com.by.andInflater.explore_item_dm_group;
import com.by.andInflater.explore_list_footer_loading;
import com.by.andInflater.explore_recommend_topic_fragment;
import com.by.andInflater.explore_recommend_topic_inner_item;
import com.by.andInflater.explore_recommend_topic_item;
import com.by.andInflater.explore_text_2_image_bar;
import com.by.andInflater.explore_topic_fragment;
import com.by.andInflater.explore_world_cup_banner;
import com.by.andInflater.feed_ec_recommend_video_tag_layout;
import com.by.andInflater.feed_skylight_bubble_layout;
import com.by.andInflater.feed_skylight_container_layout;
import com.by.andInflater.feed_skylight_friends_v3_story_cell_layout;
import com.by.andInflater.feed_skylight_go_live_cell_layout;
import com.by.andInflater.feed_skylight_story_cell_layout;
import com.by.andInflater.follow_feed_item_feed_follow;
import com.by.andInflater.friends_tab_empty_page_main_section;
import com.by.andInflater.friends_tab_social_friends_tab_fragment_layout;
import com.by.andInflater.friends_tab_top_dot;
import com.by.andInflater.friends_tab_v3_avatar_layout;
import com.by.andInflater.friends_tab_v3_comment_button;
import com.by.andInflater.friends_tab_v3_comment_button_with_bg;
import com.by.andInflater.friends_tab_v3_comment_input_bar;
import com.by.andInflater.friends_tab_v3_comment_list;
import com.by.andInflater.friends_tab_v3_comments_view_more_footer;
import com.by.andInflater.friends_tab_v3_digg_button;
import com.by.andInflater.friends_tab_v3_digg_button_with_bg;
import com.by.andInflater.friends_tab_v3_interact_area;
import com.by.andInflater.friends_tab_v3_interact_area_left_align;
import com.by.andInflater.friends_tab_v3_like_icon_layout;
import com.by.andInflater.friends_tab_v3_live_audio_bar;
import com.by.andInflater.friends_tab_v3_live_content;
import com.by.andInflater.friends_tab_v3_live_tag;
import com.by.andInflater.friends_tab_v3_lvb;
import com.by.andInflater.friends_tab_v3_message_button;
import com.by.andInflater.friends_tab_v3_photo_content;
import com.by.andInflater.friends_tab_v3_photo_mode_item;
import com.by.andInflater.friends_tab_v3_post_item;
import com.by.andInflater.friends_tab_v3_post_item_left_align;
import com.by.andInflater.friends_tab_v3_publish_item;
import com.by.andInflater.friends_tab_v3_repost_comment_list;
import com.by.andInflater.friends_tab_v3_repost_content;
import com.by.andInflater.friends_tab_v3_repost_desc;
import com.by.andInflater.friends_tab_v3_repost_entrance;
import com.by.andInflater.friends_tab_v3_repost_interact_area;
import com.by.andInflater.friends_tab_v3_repost_photo_card_content;
import com.by.andInflater.friends_tab_v3_repost_video_content;
import com.by.andInflater.friends_tab_v3_single_photo;
import com.by.andInflater.friends_tab_v3_single_photo_opt;
import com.by.andInflater.friends_tab_v3_story_reveal_promo_card;
import com.by.andInflater.friends_tab_v3_story_tag;
import com.by.andInflater.friends_tab_v3_tag_bar;
import com.by.andInflater.friends_tab_v3_top_area;
import com.by.andInflater.friends_tab_v3_user_info_area_layout;
import com.by.andInflater.friends_tab_v3_video_audio_bar;
import com.by.andInflater.friends_tab_v3_video_content;
import com.by.andInflater.friends_tab_v3_video_retry_layout;
import com.by.andInflater.homepage_common_activity_main;
import com.by.andInflater.homepage_common_ad_default_fullscreen_container;
import com.by.andInflater.homepage_common_compliance_toast_policy_notice_tmp_wrapper;
import com.by.andInflater.homepage_common_fragment_main;
import com.by.andInflater.homepage_common_fragment_main_opt;
import com.by.andInflater.homepage_common_fragment_main_page;
import com.by.andInflater.homepage_common_fragment_main_page_opt;
import com.by.andInflater.homepage_common_guide_container;
import com.by.andInflater.homepage_common_view_main_tab_item_dot_stub;
import com.by.andInflater.homepage_common_view_main_tab_item_follow;
import com.by.andInflater.homepage_common_view_main_tab_item_follow_opt;
import com.by.andInflater.homepage_common_view_teenager_mode_title_bar;
import com.by.andInflater.im_aweme_video_card_content;
import com.by.andInflater.im_chat_left_icon_error;
import com.by.andInflater.im_chat_left_icon_forward;
import com.by.andInflater.im_chat_loading_icon;
import com.by.andInflater.im_chatroom_intro_card;
import com.by.andInflater.im_fragment_chatroom_recall_msg_loading_ui;
import com.by.andInflater.im_group_chat_item_msg_center_aweme_card;
import com.by.andInflater.im_group_chat_send_story_avatar_slot;
import com.by.andInflater.im_input_field;
import com.by.andInflater.im_item_date_view_holder;
import com.by.andInflater.im_item_effect_share_card_content;
import com.by.andInflater.im_item_media_thumbnail;
import com.by.andInflater.im_item_msg_ai_group_shot_get_started_content;
import com.by.andInflater.im_item_msg_brand_invitation_card;
import com.by.andInflater.im_item_msg_call_log_content;
import com.by.andInflater.im_item_msg_dynamic_card_center_content;
import com.by.andInflater.im_item_msg_dynamic_card_content;
import com.by.andInflater.im_item_msg_gif_content_slot;
import com.by.andInflater.im_item_msg_greeting_card_content;
import com.by.andInflater.im_item_msg_group_poll_card;
import com.by.andInflater.im_item_msg_info_content;
import com.by.andInflater.im_item_msg_interaction_card_content;
import com.by.andInflater.im_item_msg_portrait_card_base;
import com.by.andInflater.im_item_msg_quoted_area;
import com.by.andInflater.im_item_msg_receive_skeleton;
import com.by.andInflater.im_item_msg_send_skeleton;
import com.by.andInflater.im_item_msg_set_sticker_content_slot;
import com.by.andInflater.im_item_msg_share_card_assem;
import com.by.andInflater.im_item_msg_share_card_bottom_container;
import com.by.andInflater.im_item_msg_share_card_live_restricted;
import com.by.andInflater.im_item_msg_share_card_not_in_live;
import com.by.andInflater.im_item_msg_share_comment_template;
import com.by.andInflater.im_item_msg_share_comment_v2_content;
import com.by.andInflater.im_item_msg_share_live_event;
import com.by.andInflater.im_item_msg_share_multi;
import com.by.andInflater.im_item_msg_share_multi_2;
import com.by.andInflater.im_item_msg_share_repost_v2_template;
import com.by.andInflater.im_item_msg_share_simple;
import com.by.andInflater.im_item_msg_text_big_emoji_content;
import com.by.andInflater.im_item_msg_text_content_receive_masked;
import com.by.andInflater.im_item_msg_text_content_translation;
import com.by.andInflater.im_item_msg_transfer_card_content;
import com.by.andInflater.im_item_msg_unavailable_card_redesign;
import com.by.andInflater.im_item_msg_voice;
import com.by.andInflater.im_item_session_inbox_group_chat_cell;
import com.by.andInflater.im_item_session_inbox_message_request_cell;
import com.by.andInflater.im_item_session_inbox_single_chat_cell;
import com.by.andInflater.im_layout_dm_entrance;
import com.by.andInflater.im_layout_dm_reaction_panel;
import com.by.andInflater.im_layout_inputview_skeleton;
import com.by.andInflater.im_layout_markdown_msg;
import com.by.andInflater.im_layout_mention_panel;
import com.by.andInflater.im_layout_msg_notice;
import com.by.andInflater.im_layout_msg_username_send_merge;
import com.by.andInflater.im_layout_streak_pet;
import com.by.andInflater.im_layout_thought_bubble_expanded;
import com.by.andInflater.im_layout_thought_bubble_small;
import com.by.andInflater.im_layout_title_bar_left;
import com.by.andInflater.im_layout_title_bar_right;
import com.by.andInflater.im_layout_title_bar_single_title_new;
import com.by.andInflater.im_layout_title_bar_skeleton;
import com.by.andInflater.im_message_status_2;
import com.by.andInflater.im_message_status_seen;
import com.by.andInflater.im_prompts_go_live_notification_banner;
import com.by.andInflater.im_quick_live_reaction_media_thumbnail;
import com.by.andInflater.im_skeleton_slot_left_icon_2;
import com.by.andInflater.im_social_blink_card_content;
import com.by.andInflater.im_story_reveal_promotion_banner;
import com.by.andInflater.im_streak_whee_drive_traffic_card;
import com.by.andInflater.im_streaming_ui_markdown_msg;
import com.by.andInflater.inner_push_follow_button;
import com.by.andInflater.inner_push_layout;
import com.by.andInflater.inner_push_popup_window_template_bottom;
import com.by.andInflater.inner_push_popup_window_template_left;
import com.by.andInflater.inner_push_popup_window_template_middle;
import com.by.andInflater.inner_push_popup_window_template_right;
import com.by.andInflater.inner_push_popup_window_template_top;
import com.by.andInflater.inner_push_view;
import com.by.andInflater.journey_activity;
import com.by.andInflater.journey_fragment_journey_welcomescreen;
import com.by.andInflater.journey_fragment_newuser_welcome_header;
import com.by.andInflater.journey_item_journey_interest_select;
import com.by.andInflater.journey_view_newuser_journey_part1;
import com.by.andInflater.landscape_feed_layout_video_desc;
import com.by.andInflater.layout_bottom_quick_dm;
import com.by.andInflater.layout_detail_action_button;
import com.by.andInflater.layout_loading;
import com.by.andInflater.layout_mutual_relation_view;
import com.by.andInflater.layout_public_screen_item_base_opt;
import com.by.andInflater.layout_video_expose_sharer;
import com.by.andInflater.layout_video_multi_tag;
import com.by.andInflater.legacy_fragment_page_container;
import com.by.andInflater.mix_feed_fragment_mix_video_detail_page;
import com.by.andInflater.mix_feed_mix_detail_dialog_fragment;
import com.by.andInflater.mix_feed_mix_list_item;
import com.by.andInflater.music_detail_base_prefab_basic_info;
import com.by.andInflater.music_detail_header_cover;
import com.by.andInflater.music_detail_header_cover_counter;
import com.by.andInflater.music_detail_header_cover_v2;
import com.by.andInflater.music_detail_header_desc;
import com.by.andInflater.music_detail_header_desc_ignore_copyright;
import com.by.andInflater.music_detail_header_pugc_play_layout;
import com.by.andInflater.music_detail_header_pugc_play_loading_layout;
import com.by.andInflater.music_dsp_api_view_audio_view_new;
import com.by.andInflater.music_dsp_fragment_main_player;
import com.by.andInflater.music_dsp_fragment_main_v2;
import com.by.andInflater.nearby_tab_top_navigation_view;
import com.by.andInflater.poi_layout_comment_anchor;
import com.by.andInflater.post_mode_detail_live_photo_tag;
import com.by.andInflater.post_mode_feed_item_slide_photos_in_collection;
import com.by.andInflater.post_mode_feed_item_slide_photos_v2;
import com.by.andInflater.post_mode_photo_mode_icon;
import com.by.andInflater.post_mode_photo_tag;
import com.by.andInflater.profile_page_fragment_container;
import com.by.andInflater.relation_rec_user_card_rect_end_area;
import com.by.andInflater.relation_rec_user_card_rect_middle_area;
import com.by.andInflater.relation_rec_user_card_rectangle_video;
import com.by.andInflater.relation_rec_user_card_sqaure;
import com.by.andInflater.relation_rec_user_card_square_bottom_area;
import com.by.andInflater.relation_rec_user_card_square_middle_area;
import com.by.andInflater.relation_rec_user_card_square_top_area;
import com.by.andInflater.relation_rec_user_rect_start_area;
import com.by.andInflater.relation_user_card_horizontal_list;
import com.by.andInflater.relation_user_card_list;
import com.by.andInflater.search_biz_lemon8_photo_card;
import com.by.andInflater.search_card_component_dark_layer;
import com.by.andInflater.search_card_lemon8_dark_layer_content;
import com.by.andInflater.search_card_lemon8_image;
import com.by.andInflater.search_card_lemon8_photo_icon;
import com.by.andInflater.search_card_lemon8_source_text;
import com.by.andInflater.search_common_bottom_item;
import com.by.andInflater.search_fragment_search_intermediate;
import com.by.andInflater.search_homepage_searchbox;
import com.by.andInflater.search_layout_video_create_timestamp;
import com.by.andInflater.search_legacy_fragment_integrated_search_old;
import com.by.andInflater.search_legacy_search_edittext_layout;
import com.by.andInflater.search_legacy_search_input_container;
import com.by.andInflater.search_list_footer_loading;
import com.by.andInflater.social_second_tab_layout_container_fragment;
import com.by.andInflater.social_second_tab_top_dot;
import com.by.andInflater.social_widget_permission_card_rectangle;
import com.by.andInflater.social_widget_permission_card_square;
import com.by.andInflater.spark_api_web_nav_bar;
import com.by.andInflater.story_ab_roll_button;
import com.by.andInflater.story_ad_setting;
import com.by.andInflater.story_ai_theater_bottom_button;
import com.by.andInflater.story_aigc_label;
import com.by.andInflater.story_assem_story_arch_list;
import com.by.andInflater.story_blink_diversion_button;
import com.by.andInflater.story_fragment_archive;
import com.by.andInflater.story_highlights_theme_tag;
import com.by.andInflater.story_immersive_feed_highlights_anchor;
import com.by.andInflater.story_item_immersive_collection;
import com.by.andInflater.story_item_immersive_guide_upload_card;
import com.by.andInflater.story_item_immersive_reveal_promo_card;
import com.by.andInflater.story_item_invisible_video;
import com.by.andInflater.story_item_note;
import com.by.andInflater.story_item_photo;
import com.by.andInflater.story_item_video;
import com.by.andInflater.story_layout_ab_roll_try_it_view;
import com.by.andInflater.story_layout_ab_roll_view;
import com.by.andInflater.story_layout_arch_guide;
import com.by.andInflater.story_layout_audience_tag_view;
import com.by.andInflater.story_layout_bottom_bar_container;
import com.by.andInflater.story_layout_external_link_view;
import com.by.andInflater.story_layout_feed_list_player_view;
import com.by.andInflater.story_layout_guide_card_photo;
import com.by.andInflater.story_layout_guide_card_single_avatar;
import com.by.andInflater.story_layout_guide_card_thought;
import com.by.andInflater.story_layout_guide_card_video;
import com.by.andInflater.story_layout_guide_upload_card_top_area;
import com.by.andInflater.story_layout_highlights;
import com.by.andInflater.story_layout_highlights_cover;
import com.by.andInflater.story_layout_highlights_overlay;
import com.by.andInflater.story_layout_highlights_share;
import com.by.andInflater.story_layout_immersive_bottom_area;
import com.by.andInflater.story_layout_immersive_bottom_info;
import com.by.andInflater.story_layout_immersive_left_area;
import com.by.andInflater.story_layout_immersive_play_area;
import com.by.andInflater.story_layout_immersive_quit;
import com.by.andInflater.story_layout_immersive_relation_button;
import com.by.andInflater.story_layout_immersive_top_area;
import com.by.andInflater.story_layout_immersive_user_feed;
import com.by.andInflater.story_layout_live_photo_label;
import com.by.andInflater.story_layout_loading;
import com.by.andInflater.story_layout_note_view;
import com.by.andInflater.story_layout_other_bottom_bar;
import com.by.andInflater.story_layout_over_length_sliding_progress_bar;
import com.by.andInflater.story_layout_photo_view;
import com.by.andInflater.story_layout_reveal_opt_out;
import com.by.andInflater.story_layout_reveal_promo_card_top_area;
import com.by.andInflater.story_layout_secret_reply_tag_view;
import com.by.andInflater.story_layout_self_bottom_bar;
import com.by.andInflater.story_layout_share;
import com.by.andInflater.story_layout_standard_button;
import com.by.andInflater.story_layout_story_arch_list_cell;
import com.by.andInflater.story_layout_two_btn_bottom;
import com.by.andInflater.story_layout_unfollow_other_bottom_bar;
import com.by.andInflater.story_layout_use_sound_component;
import com.by.andInflater.story_layout_user_avatar;
import com.by.andInflater.story_layout_user_list_dm_panel_cell_layout;
import com.by.andInflater.story_layout_user_list_mention_panel_cell_layout;
import com.by.andInflater.story_layout_viewer_entrance;
import com.by.andInflater.story_layout_visibility_tag_view;
import com.by.andInflater.story_music_cover;
import com.by.andInflater.story_quick_dm_bottom_bar_dark_mode;
import com.by.andInflater.story_relation_label_info;
import com.by.andInflater.story_remix_exit_button;
import com.by.andInflater.story_reveal_tag;
import com.by.andInflater.story_reveal_unlock_button;
import com.by.andInflater.story_share_reshare_subtitle;
import com.by.andInflater.story_uploading_progress_bar;
import com.by.andInflater.story_video_digg;
import com.by.andInflater.story_video_dislike;
import com.by.andInflater.story_video_dislike_undo_toast;
import com.by.andInflater.story_video_follow;
import com.by.andInflater.story_whee_tag;
import com.by.andInflater.sub_only_video_tag;
import com.by.andInflater.tako_comment_header_layout;
import com.by.andInflater.text_mode_feed_layout_textmode_label;
import com.by.andInflater.tools_detail_ai_portrait_detail_header_desc;
import com.by.andInflater.tools_detail_template_cover;
import com.by.andInflater.tools_detail_template_detail_header_desc;
import com.by.andInflater.ttba_comment_anchor;
import com.by.andInflater.ttcm_comment_anchor;
import com.by.andInflater.ttlive_fragment_live_broadcast_preview;
import com.by.andInflater.ttlive_fragment_live_emoji_input_dialog_optimized_v2_hotspot_optimized;
import com.by.andInflater.ttlive_preview_video_mode_container;
import com.by.andInflater.ttlive_public_screen_item_common_layer_opt;
import com.by.andInflater.ttlive_view_live_interact_guest;
import com.by.andInflater.ttlive_view_live_interact_radio;
import com.by.andInflater.ttlive_widget_interaction_close;
import com.by.andInflater.ttlive_widget_internet_speed_monitor;
import com.by.andInflater.ttlive_widget_preview_title;
import com.by.andInflater.upvote_layout_feed_white_bars_opt_v2;
import com.by.andInflater.upvote_layout_reposted_list_item;
import com.by.andInflater.upvote_view_white_bar_guide_v2;
import com.by.andInflater.view_line_progress_bar;
import com.by.andInflater.view_skip_button;
import com.by.andInflater.view_text_translate;
import com.by.andInflater.widget_welcome_video;

import java.util.HashSet;

import online.lihon.tiktok.R;

/**
 * Static-only holder: the table and the methods below are all static, and nothing in this class
 * creates an instance of it.
 */
public final class LayoutInflateHelper2 {
    /**
     * Keyed by R.layout int ids. SparseArray keeps its int keys sorted and finds them by binary
     * search, so a lookup over several hundred entries costs O(log n) compares and needs no
     * Integer boxing. The field is public and mutable, so any code can add entries or replace
     * them, and put on an existing key silently replaces the stored factory. get returns null for
     * an id not registered here.
     */
    public static final SparseArray<ViewFactory> factories = new SparseArray<>();

    static {
        // Runs once per class loader, when the JVM initializes the class on first access to
        // factories or to any static method, so the table is already full before any caller can
        // read it. By the language's class-initialization rules, the writes made here are visible
        // to every thread that uses the class afterwards.
        registerFactories();
    }

    //register all
    public static void registerFactories() {
        // The first argument is the compile-time resource int and the second is the object whose
        // createView is later called. inflate identifies that object only by
        // getClass().getSimpleName(), so renaming a factory class changes how it is matched in the
        // PreloadConfig2 name sets and in ViewInflateStats.
        factories.put(R.layout.a1h, new aweme_comment_comment_edit_layout_new());
        factories.put(R.layout.gri, new ttlive_fragment_live_emoji_input_dialog_optimized_v2_hotspot_optimized());
        factories.put(R.layout.i9v, new ttlive_widget_internet_speed_monitor());
        factories.put(R.layout.g1h, new tools_detail_ai_portrait_detail_header_desc());
        factories.put(R.layout.bjc, new creator_monetization_series_bottom_bar_action());
        factories.put(R.layout.a1t, new aweme_comment_detail_feed_start_record());
        factories.put(R.layout.a2l, new aweme_comment_horizontal_emoji_mini_panel());
        factories.put(R.layout.a30, new aweme_comment_item_comment_reply_button());
        factories.put(R.layout.g2b, new tools_detail_template_detail_header_desc());
        factories.put(R.layout.g2a, new tools_detail_template_cover());
        factories.put(R.layout.a2n, new aweme_comment_im_emoji_panel_v2());
        factories.put(R.layout.a3f, new aweme_comment_keyboard_fragment_v2());
        factories.put(R.layout.iaw, new ttlive_widget_preview_title());
        factories.put(R.layout.a3h, new aweme_comment_keyboard_input_panel_v2());
        factories.put(R.layout.a3g, new aweme_comment_keyboard_icon_group_view());
        // The order of these put calls has no effect on which factory a lookup returns. The one
        // exception is two calls that share an id, where the later call wins because put replaces
        // the value.
        factories.put(R.layout.dtr, new mix_feed_mix_detail_dialog_fragment());
        factories.put(R.layout.dtt, new mix_feed_mix_list_item());
        factories.put(R.layout.dto, new mix_feed_fragment_mix_video_detail_page());
        factories.put(R.layout.a3i, new aweme_comment_keyboard_multi_panel_v2());
        factories.put(R.layout.blo, new detail_base_prefab_basic_info());
        factories.put(R.layout.bln, new detail_base_page_container_layout());
        factories.put(R.layout.d41, new journey_fragment_newuser_welcome_header());
        factories.put(R.layout.blp, new detail_base_prefab_cover());
        factories.put(R.layout.blj, new detail_base_item_detail_aweme());
        factories.put(R.layout.d3z, new journey_fragment_journey_welcomescreen());
        factories.put(R.layout.d3t, new journey_activity());
        factories.put(R.layout.ccs, new friends_tab_v3_comment_button());
        factories.put(R.layout.ccr, new friends_tab_v3_avatar_layout());
        factories.put(R.layout.ccu, new friends_tab_v3_comment_input_bar());
        factories.put(R.layout.cct, new friends_tab_v3_comment_button_with_bg());
        factories.put(R.layout.ccq, new friends_tab_top_dot());
        factories.put(R.layout.ccp, new friends_tab_social_friends_tab_fragment_layout());
        factories.put(R.layout.bm1, new detail_feed_bc_insights_bottom());
        factories.put(R.layout.d4e, new journey_view_newuser_journey_part1());
        factories.put(R.layout.d4_, new journey_item_journey_interest_select());
        factories.put(R.layout.blv, new detail_feed_activity_video_detail());
        factories.put(R.layout.a4k, new aweme_comment_refactor_keyboard_panel());
        factories.put(R.layout.ccl, new friends_tab_empty_page_main_section());
        factories.put(R.layout.blt, new detail_base_video_cover_mask());
        factories.put(R.layout.a56, new aweme_comment_top_bar_activity());
        factories.put(R.layout.cd8, new friends_tab_v3_live_audio_bar());
        factories.put(R.layout.cd7, new friends_tab_v3_like_icon_layout());
        factories.put(R.layout.cd_, new friends_tab_v3_live_tag());
        factories.put(R.layout.cd9, new friends_tab_v3_live_content());
        factories.put(R.layout.cd6, new friends_tab_v3_interact_area_left_align());
        factories.put(R.layout.cd5, new friends_tab_v3_interact_area());
        factories.put(R.layout.ccz, new friends_tab_v3_digg_button_with_bg());
        // A layout id that no longer exists in R fails compilation of this line rather than
        // failing at run time, so removing a layout resource means removing its registration here
        // too.
        factories.put(R.layout.dvf, new music_detail_base_prefab_basic_info());
        factories.put(R.layout.ccw, new friends_tab_v3_comments_view_more_footer());
        factories.put(R.layout.ccv, new friends_tab_v3_comment_list());
        factories.put(R.layout.ccy, new friends_tab_v3_digg_button());
        factories.put(R.layout.g52, new ttba_comment_anchor());
        factories.put(R.layout.cdn, new friends_tab_v3_repost_comment_list());
        factories.put(R.layout.cdp, new friends_tab_v3_repost_desc());
        factories.put(R.layout.cdo, new friends_tab_v3_repost_content());
        factories.put(R.layout.g53, new ttcm_comment_anchor());
        factories.put(R.layout.cdj, new friends_tab_v3_post_item_left_align());
        factories.put(R.layout.cdi, new friends_tab_v3_post_item());
        factories.put(R.layout.cdk, new friends_tab_v3_publish_item());
        factories.put(R.layout.dvt, new music_detail_header_desc_ignore_copyright());
        factories.put(R.layout.dvs, new music_detail_header_desc());
        factories.put(R.layout.bmq, new detail_feed_insights_bottom());
        factories.put(R.layout.dvv, new music_detail_header_pugc_play_loading_layout());
        factories.put(R.layout.cdg, new friends_tab_v3_photo_mode_item());
        factories.put(R.layout.dvu, new music_detail_header_pugc_play_layout());
        factories.put(R.layout.cdb, new friends_tab_v3_message_button());
        factories.put(R.layout.dvp, new music_detail_header_cover());
        factories.put(R.layout.cda, new friends_tab_v3_lvb());
        factories.put(R.layout.cdd, new friends_tab_v3_photo_content());
        factories.put(R.layout.dvr, new music_detail_header_cover_v2());
        factories.put(R.layout.dvq, new music_detail_header_cover_counter());
        factories.put(R.layout.d52, new landscape_feed_layout_video_desc());
        factories.put(R.layout.bmo, new detail_feed_fragment_detail_page_opt());
        factories.put(R.layout.bnd, new detail_feed_video_seek_bar());
        factories.put(R.layout.ce5, new friends_tab_v3_story_tag());
        factories.put(R.layout.ce4, new friends_tab_v3_story_reveal_promo_card());
        // Adjacent calls can have keys far apart in value. Each put places its key by binary
        // search over the keys inserted so far, so lookup speed does not depend on how this list
        // is ordered.
        factories.put(R.layout.bn7, new detail_feed_story_detail_page_new());
        factories.put(R.layout.cdv, new friends_tab_v3_single_photo());
        factories.put(R.layout.cdu, new friends_tab_v3_repost_video_content());
        factories.put(R.layout.bn6, new detail_feed_story_detail_page());
        factories.put(R.layout.bn8, new detail_feed_story_normal_creator_bottom());
        factories.put(R.layout.cdw, new friends_tab_v3_single_photo_opt());
        factories.put(R.layout.cdr, new friends_tab_v3_repost_interact_area());
        factories.put(R.layout.cdq, new friends_tab_v3_repost_entrance());
        factories.put(R.layout.cdt, new friends_tab_v3_repost_photo_card_content());
        factories.put(R.layout.cea, new friends_tab_v3_video_content());
        factories.put(R.layout.ce_, new friends_tab_v3_video_audio_bar());
        factories.put(R.layout.ceb, new friends_tab_v3_video_retry_layout());
        factories.put(R.layout.ce6, new friends_tab_v3_tag_bar());
        factories.put(R.layout.ce9, new friends_tab_v3_user_info_area_layout());
        factories.put(R.layout.ce8, new friends_tab_v3_top_area());
        factories.put(R.layout.dwz, new music_dsp_api_view_audio_view_new());
        factories.put(R.layout.dx2, new music_dsp_fragment_main_v2());
        factories.put(R.layout.dx1, new music_dsp_fragment_main_player());
        factories.put(R.layout.d6u, new layout_bottom_quick_dm());
        factories.put(R.layout.boj, new discovery_fragment_tab_reduce_overdraw());
        factories.put(R.layout.eo9, new profile_page_fragment_container());
        factories.put(R.layout.cfs, new homepage_common_guide_container());
        factories.put(R.layout.cfp, new homepage_common_fragment_main_page());
        factories.put(R.layout.cfo, new homepage_common_fragment_main_opt());
        factories.put(R.layout.cfq, new homepage_common_fragment_main_page_opt());
        factories.put(R.layout.cfn, new homepage_common_fragment_main());
        factories.put(R.layout.cfh, new homepage_common_ad_default_fullscreen_container());
        factories.put(R.layout.cfg, new homepage_common_activity_main());
        factories.put(R.layout.bou, new discovery_search_fragment_reduce_overdraw());
        factories.put(R.layout.cfi, new homepage_common_compliance_toast_policy_notice_tmp_wrapper());
        factories.put(R.layout.cg5, new homepage_common_view_teenager_mode_title_bar());
        factories.put(R.layout.d7u, new layout_detail_action_button());
        factories.put(R.layout.dyi, new nearby_tab_top_navigation_view());
        factories.put(R.layout.ffv, new social_widget_permission_card_rectangle());
        factories.put(R.layout.ffw, new social_widget_permission_card_square());
        factories.put(R.layout.cg1, new homepage_common_view_main_tab_item_dot_stub());
        factories.put(R.layout.ffq, new social_second_tab_top_dot());
        factories.put(R.layout.cg3, new homepage_common_view_main_tab_item_follow_opt());
        factories.put(R.layout.cg2, new homepage_common_view_main_tab_item_follow());
        factories.put(R.layout.ffn, new social_second_tab_layout_container_fragment());
        factories.put(R.layout.cuj, new im_layout_title_bar_right());
        factories.put(R.layout.cui, new im_layout_title_bar_left());
        factories.put(R.layout.cul, new im_layout_title_bar_skeleton());
        factories.put(R.layout.cuk, new im_layout_title_bar_single_title_new());
        factories.put(R.layout.cue, new im_layout_thought_bubble_small());
        factories.put(R.layout.cud, new im_layout_thought_bubble_expanded());
        factories.put(R.layout.cu8, new im_layout_streak_pet());
        // If any factory constructor in this method throws, the exception escapes the static
        // initializer. Class initialization then fails, and later uses of the class get
        // NoClassDefFoundError instead of a partly filled table.
        factories.put(R.layout.bbw, new common_feed_swipe_up_strengthen_layout());
        factories.put(R.layout.bcl, new common_feed_view_video_progress_bar());
        factories.put(R.layout.cuy, new im_message_status_seen());
        factories.put(R.layout.bck, new common_feed_view_video_caution());
        factories.put(R.layout.bcn, new common_feed_view_video_review_status_bar());
        factories.put(R.layout.bcm, new common_feed_view_video_quick_comment());
        factories.put(R.layout.bch, new common_feed_video_seek_bar());
        factories.put(R.layout.cux, new im_message_status_2());
        factories.put(R.layout.bci, new common_feed_video_sticker_container_area_feed());
        factories.put(R.layout.bcd, new common_feed_trending_bar_container());
        factories.put(R.layout.bcf, new common_feed_video_container_area_feed());
        factories.put(R.layout.bce, new common_feed_user_card_assem());
        factories.put(R.layout.bc_, new common_feed_tns_common_layout());
        factories.put(R.layout.bc9, new common_feed_tns_banner_container());
        factories.put(R.layout.bca, new common_feed_tns_mask_container());
        factories.put(R.layout.amd, new commerce_comment_single_anchor());
        factories.put(R.layout.amc, new commerce_comment_showcase_single_anchor());
        factories.put(R.layout.bcw, new common_feed_viewstub_story_tag_v2_layout());
        factories.put(R.layout.am_, new commerce_comment_multi_anchor());
        factories.put(R.layout.fv2, new tako_comment_header_layout());
        factories.put(R.layout.bcv, new common_feed_viewstub_story_tag_layout());
        factories.put(R.layout.f43, new search_fragment_search_intermediate());
        factories.put(R.layout.cvr, new im_quick_live_reaction_media_thumbnail());
        factories.put(R.layout.cvm, new im_prompts_go_live_notification_banner());
        factories.put(R.layout.f4j, new search_homepage_searchbox());
        factories.put(R.layout.cwo, new im_social_blink_card_content());
        factories.put(R.layout.cwm, new im_skeleton_slot_left_icon_2());
        factories.put(R.layout.cwz, new im_streaming_ui_markdown_msg());
        factories.put(R.layout.cwy, new im_streak_whee_drive_traffic_card());
        factories.put(R.layout.cwu, new im_story_reveal_promotion_banner());
        factories.put(R.layout.cy0, new inner_push_popup_window_template_left());
        factories.put(R.layout.c7a, new explore_fragment());
        factories.put(R.layout.cxz, new inner_push_popup_window_template_bottom());
        factories.put(R.layout.c7c, new explore_item_dm_group());
        factories.put(R.layout.cy2, new inner_push_popup_window_template_right());
        factories.put(R.layout.c7b, new explore_item());
        factories.put(R.layout.cy1, new inner_push_popup_window_template_middle());
        factories.put(R.layout.cxy, new inner_push_layout());
        factories.put(R.layout.cxx, new inner_push_follow_button());
        factories.put(R.layout.c7q, new explore_text_2_image_bar());
        factories.put(R.layout.c7s, new explore_topic_fragment());
        factories.put(R.layout.c7m, new explore_recommend_topic_inner_item());
        factories.put(R.layout.c7l, new explore_recommend_topic_fragment());
        factories.put(R.layout.c7n, new explore_recommend_topic_item());
        factories.put(R.layout.c7i, new explore_list_footer_loading());
        factories.put(R.layout.cy4, new inner_push_view());
        factories.put(R.layout.cy3, new inner_push_popup_window_template_top());
        factories.put(R.layout.c7x, new explore_world_cup_banner());
        factories.put(R.layout.f8d, new search_legacy_fragment_integrated_search_old());
        factories.put(R.layout.f87, new search_layout_video_create_timestamp());
        factories.put(R.layout.egk, new post_mode_detail_live_photo_tag());
        factories.put(R.layout.egv, new post_mode_feed_item_slide_photos_in_collection());
        factories.put(R.layout.f8j, new search_list_footer_loading());
        factories.put(R.layout.egw, new post_mode_feed_item_slide_photos_v2());
        factories.put(R.layout.f8f, new search_legacy_search_edittext_layout());
        factories.put(R.layout.f8g, new search_legacy_search_input_container());
        // Nothing here checks that a factory matches the id it is stored under. A mismatched pair
        // would make lookups for that id return a different factory with no error raised at
        // registration.
        factories.put(R.layout.c9c, new feed_skylight_friends_v3_story_cell_layout());
        factories.put(R.layout.c9d, new feed_skylight_go_live_cell_layout());
        factories.put(R.layout.c99, new feed_skylight_bubble_layout());
        factories.put(R.layout.c9_, new feed_skylight_container_layout());
        factories.put(R.layout.c97, new feed_ec_recommend_video_tag_layout());
        factories.put(R.layout.ehx, new post_mode_photo_tag());
        factories.put(R.layout.g0b, new text_mode_feed_layout_textmode_label());
        factories.put(R.layout.eht, new post_mode_photo_mode_icon());
        factories.put(R.layout.c9k, new feed_skylight_story_cell_layout());
        factories.put(R.layout.bhx, new creator_monetization_auto_play_next());
        factories.put(R.layout.i9r, new ttlive_widget_interaction_close());
        factories.put(R.layout.grg, new ttlive_fragment_live_broadcast_preview());
        factories.put(R.layout.c_0, new follow_feed_item_feed_follow());
        factories.put(R.layout.b69, new common_feed_anti_addiction_video());
        factories.put(R.layout.b68, new common_feed_anti_addiction_toast());
        factories.put(R.layout.ael, new cell_date_view_holder_layout());
        factories.put(R.layout.b6_, new common_feed_auto_scroll());
        factories.put(R.layout.cnh, new im_group_chat_send_story_avatar_slot());
        factories.put(R.layout.de5, new layout_video_expose_sharer());
        factories.put(R.layout.b63, new common_feed_after_creation_feed_back_bar());
        factories.put(R.layout.b5z, new common_feed_ad_fee_deduction_hint());
        factories.put(R.layout.b6p, new common_feed_creative_live_photo_tag_layout());
        factories.put(R.layout.b6k, new common_feed_commerce_intro_area_layout());
        factories.put(R.layout.b6j, new common_feed_cell_slot_standard_bottom_banner());
        factories.put(R.layout.b6l, new common_feed_common_bottom_banner());
        factories.put(R.layout.cnt, new im_input_field());
        factories.put(R.layout.b6i, new common_feed_cell_slot_interact_bottom_banner());
        factories.put(R.layout.dek, new legacy_fragment_page_container());
        factories.put(R.layout.b6h, new common_feed_cell_slot_common_bottom_banner());
        factories.put(R.layout.b6c, new common_feed_biz_top_area_feed());
        factories.put(R.layout.dee, new layout_video_multi_tag());
        factories.put(R.layout.b6b, new common_feed_biz_bottom_area_feed());
        factories.put(R.layout.b6e, new common_feed_bottom_label());
        factories.put(R.layout.coh, new im_item_effect_share_card_content());
        factories.put(R.layout.coc, new im_item_date_view_holder());
        // Keys are compared only by their integer value, so ids of any length or naming pattern
        // are stored and found the same way.
        factories.put(R.layout.og, new aime_head_detail_activity_detail());
        factories.put(R.layout.b7k, new common_feed_fast_forward_rewind_layout());
        factories.put(R.layout.b7f, new common_feed_emoji_anim_layout());
        factories.put(R.layout.cov, new im_item_media_thumbnail());
        factories.put(R.layout.b7d, new common_feed_edit_caption_bar_container());
        factories.put(R.layout.b7_, new common_feed_ec_search_bottom_banner());
        factories.put(R.layout.b7z, new common_feed_fragment_feed_base_opt());
        factories.put(R.layout.cpc, new im_item_msg_interaction_card_content());
        factories.put(R.layout.cpb, new im_item_msg_info_content());
        factories.put(R.layout.b7y, new common_feed_fragment_feed_base());
        factories.put(R.layout.b81, new common_feed_fragment_feed_opt());
        factories.put(R.layout.cpe, new im_item_msg_quoted_area());
        factories.put(R.layout.cpd, new im_item_msg_portrait_card_base());
        factories.put(R.layout.b80, new common_feed_fragment_feed_fake_adaptation());
        factories.put(R.layout.cp9, new im_item_msg_gif_content_slot());
        factories.put(R.layout.cpa, new im_item_msg_group_poll_card());
        factories.put(R.layout.b7x, new common_feed_fragment_feed());
        factories.put(R.layout.cp_, new im_item_msg_greeting_card_content());
        factories.put(R.layout.b7r, new common_feed_fcp_standard_tag_v2());
        factories.put(R.layout.cp7, new im_item_msg_dynamic_card_content());
        factories.put(R.layout.cp6, new im_item_msg_dynamic_card_center_content());
        factories.put(R.layout.cp1, new im_item_msg_ai_group_shot_get_started_content());
        factories.put(R.layout.b7n, new common_feed_fcp_standard_bottom_tag_v2());
        factories.put(R.layout.b7p, new common_feed_fcp_standard_button_v2());
        factories.put(R.layout.cp3, new im_item_msg_call_log_content());
        factories.put(R.layout.cp2, new im_item_msg_brand_invitation_card());
        factories.put(R.layout.b7o, new common_feed_fcp_standard_button());
        factories.put(R.layout.cps, new im_item_msg_share_card_live_restricted());
        factories.put(R.layout.cpr, new im_item_msg_share_card_bottom_container());
        factories.put(R.layout.cpu, new im_item_msg_share_comment_template());
        factories.put(R.layout.b8g, new common_feed_info_area_feed());
        factories.put(R.layout.cpt, new im_item_msg_share_card_not_in_live());
        factories.put(R.layout.agq, new collab_edit_page_intro_panel_layout());
        factories.put(R.layout.cpo, new im_item_msg_send_skeleton());
        factories.put(R.layout.cpn, new im_item_msg_receive_skeleton());
        factories.put(R.layout.b8_, new common_feed_gift_promotion_banner());
        factories.put(R.layout.cpq, new im_item_msg_share_card_assem());
        factories.put(R.layout.cpp, new im_item_msg_set_sticker_content_slot());
        factories.put(R.layout.b8b, new common_feed_immersive_clear_mode_bottom_interact_area());
        factories.put(R.layout.b87, new common_feed_friends_detail_photo());
        factories.put(R.layout.b85, new common_feed_friends_detail_bottom_area());
        factories.put(R.layout.cq8, new im_item_msg_text_content_receive_masked());
        factories.put(R.layout.cq7, new im_item_msg_text_big_emoji_content());
        factories.put(R.layout.cq_, new im_item_msg_transfer_card_content());
        factories.put(R.layout.cq9, new im_item_msg_text_content_translation());
        factories.put(R.layout.ah0, new collab_invited_list_cell_layout());
        factories.put(R.layout.cq3, new im_item_msg_share_simple());
        factories.put(R.layout.b8r, new common_feed_interaction_area_feed());
        factories.put(R.layout.agw, new collab_feed_invited_panel_layout());
        factories.put(R.layout.cpz, new im_item_msg_share_multi_2());
        // The cost of filling the table grows with out-of-order inserts: each one is a binary
        // search plus a shift of every entry with a larger key. That cost is paid once, during
        // class initialization.
        factories.put(R.layout.agz, new collab_invitation_list_section_cell_layout());
        factories.put(R.layout.cq2, new im_item_msg_share_repost_v2_template());
        factories.put(R.layout.agy, new collab_invitation_list_cell_layout());
        factories.put(R.layout.agt, new collab_feed_invited_list_cell_layout());
        factories.put(R.layout.ags, new collab_feed_creator_post_item_layout());
        factories.put(R.layout.cpv, new im_item_msg_share_comment_v2_content());
        factories.put(R.layout.agv, new collab_feed_invited_list_section_cell_layout());
        factories.put(R.layout.cpy, new im_item_msg_share_multi());
        factories.put(R.layout.agu, new collab_feed_invited_list_pending_cell_layout());
        factories.put(R.layout.cpx, new im_item_msg_share_live_event());
        factories.put(R.layout.ahf, new comment_header_search_layout());
        factories.put(R.layout.ahc, new comment_common_top_bar());
        factories.put(R.layout.e8t, new poi_layout_comment_anchor());
        factories.put(R.layout.ah9, new comment_anchor_view());
        factories.put(R.layout.cqb, new im_item_msg_voice());
        factories.put(R.layout.b8x, new common_feed_item_feed());
        factories.put(R.layout.cqa, new im_item_msg_unavailable_card_redesign());
        factories.put(R.layout.cqy, new im_item_session_inbox_single_chat_cell());
        factories.put(R.layout.cqu, new im_item_session_inbox_group_chat_cell());
        factories.put(R.layout.cqx, new im_item_session_inbox_message_request_cell());
        factories.put(R.layout.b_7, new common_feed_layout_landscape_entrances());
        factories.put(R.layout.b_1, new common_feed_layout_feed_avatar());
        factories.put(R.layout.b9z, new common_feed_layout_download_progress_bar());
        factories.put(R.layout.b9s, new common_feed_layout_add_to_story_button_immersive_feed());
        factories.put(R.layout.b9u, new common_feed_layout_auto_dubbing_consumption_tag());
        factories.put(R.layout.f0y, new search_card_component_dark_layer());
        factories.put(R.layout.b_f, new common_feed_layout_search_swipe_up_guide());
        factories.put(R.layout.b_e, new common_feed_layout_report());
        factories.put(R.layout.b_d, new common_feed_layout_prohibited_tip());
        factories.put(R.layout.f0n, new search_biz_lemon8_photo_card());
        factories.put(R.layout.f1e, new search_card_lemon8_dark_layer_content());
        factories.put(R.layout.ba0, new common_feed_layout_video_cover_music());
        factories.put(R.layout.b_z, new common_feed_layout_video_comment_count());
        factories.put(R.layout.ba2, new common_feed_layout_video_digg());
        factories.put(R.layout.f1f, new search_card_lemon8_image());
        factories.put(R.layout.ba1, new common_feed_layout_video_desc());
        factories.put(R.layout.b_w, new common_feed_layout_translation_status());
        factories.put(R.layout.cs_, new im_layout_dm_reaction_panel());
        factories.put(R.layout.b_v, new common_feed_layout_translation_controls());
        factories.put(R.layout.b_y, new common_feed_layout_video_collab_invite_review_btn());
        factories.put(R.layout.b_x, new common_feed_layout_video_collab_info());
        factories.put(R.layout.b_s, new common_feed_layout_tikbot());
        factories.put(R.layout.b_u, new common_feed_layout_tikbot_roof());
        factories.put(R.layout.cs8, new im_layout_dm_entrance());
        factories.put(R.layout.b_t, new common_feed_layout_tikbot_icon_bubble());
        factories.put(R.layout.css, new im_layout_inputview_skeleton());
        factories.put(R.layout.bah, new common_feed_live_related_tag_layout());
        factories.put(R.layout.bad, new common_feed_layout_video_title_music());
        factories.put(R.layout.bac, new common_feed_layout_video_title());
        factories.put(R.layout.ba8, new common_feed_layout_video_push_survey());
        factories.put(R.layout.ba7, new common_feed_layout_video_interested_notintersted_btn());
        factories.put(R.layout.ba9, new common_feed_layout_video_share());
        factories.put(R.layout.f1i, new search_card_lemon8_photo_icon());
        factories.put(R.layout.ba3, new common_feed_layout_video_dislike());
        factories.put(R.layout.ba6, new common_feed_layout_video_follow_notinterested_btn());
        factories.put(R.layout.ba5, new common_feed_layout_video_favorite());
        factories.put(R.layout.f1j, new search_card_lemon8_source_text());
        factories.put(R.layout.bau, new common_feed_paid_content_preview_tag());
        factories.put(R.layout.bax, new common_feed_playback_speed());
        factories.put(R.layout.bar, new common_feed_non_personalization_toast());
        factories.put(R.layout.ct5, new im_layout_msg_notice());
        factories.put(R.layout.ct6, new im_layout_msg_username_send_merge());
        factories.put(R.layout.ct1, new im_layout_markdown_msg());
        factories.put(R.layout.ct2, new im_layout_mention_panel());
        factories.put(R.layout.bao, new common_feed_micro_app_card_view());
        factories.put(R.layout.baj, new common_feed_live_video_cta_button());
        factories.put(R.layout.bai, new common_feed_live_task());
        factories.put(R.layout.bba, new common_feed_sentinel_space());
        factories.put(R.layout.bb_, new common_feed_schedule_video_hint());
        factories.put(R.layout.f2l, new search_common_bottom_item());
        factories.put(R.layout.bb6, new common_feed_replace_music_bottom_banner());
        factories.put(R.layout.i2c, new ttlive_view_live_interact_radio());
        factories.put(R.layout.i2b, new ttlive_view_live_interact_guest());
        factories.put(R.layout.bb5, new common_feed_referral_bottom_banner());
        factories.put(R.layout.bb0, new common_feed_playlist_bottom_bar());
        factories.put(R.layout.bbm, new common_feed_social_relation_tag_layout());
        factories.put(R.layout.bbl, new common_feed_social_recommend_relation_tag_layout());
        factories.put(R.layout.bbn, new common_feed_social_video_tag_layout());
        factories.put(R.layout.bbk, new common_feed_social_privacy_tag_layout());
        factories.put(R.layout.bbj, new common_feed_social_detail_transition_snapshot());
        factories.put(R.layout.fg6, new spark_api_web_nav_bar());
        factories.put(R.layout.igc, new upvote_layout_reposted_list_item());
        factories.put(R.layout.ig8, new upvote_layout_feed_white_bars_opt_v2());
        factories.put(R.layout.igq, new upvote_view_white_bar_guide_v2());
        factories.put(R.layout.fhl, new story_aigc_label());
        factories.put(R.layout.fhk, new story_ai_theater_bottom_button());
        factories.put(R.layout.fhg, new story_ab_roll_button());
        factories.put(R.layout.fhi, new story_ad_setting());
        factories.put(R.layout.a9n, new awemenotice_fragment_navigation_container());
        factories.put(R.layout.fi6, new story_fragment_archive());
        factories.put(R.layout.fi1, new story_assem_story_arch_list());
        factories.put(R.layout.fi2, new story_blink_diversion_button());
        factories.put(R.layout.ci2, new im_aweme_video_card_content());
        factories.put(R.layout.fik, new story_item_immersive_guide_upload_card());
        factories.put(R.layout.fij, new story_item_immersive_collection());
        // Each factory object is shared: the same instance serves every inflation of its id. That
        // includes concurrent calls from background threads, which inflate allows. Any state a
        // factory keeps in fields is therefore shared across those calls.
        factories.put(R.layout.hrn, new ttlive_preview_video_mode_container());
        factories.put(R.layout.fil, new story_item_immersive_reveal_promo_card());
        factories.put(R.layout.fig, new story_immersive_feed_highlights_anchor());
        factories.put(R.layout.fif, new story_highlights_theme_tag());
        factories.put(R.layout.cii, new im_chat_left_icon_forward());
        factories.put(R.layout.cih, new im_chat_left_icon_error());
        factories.put(R.layout.cik, new im_chat_loading_icon());
        factories.put(R.layout.fj0, new story_layout_audience_tag_view());
        factories.put(R.layout.fiz, new story_layout_arch_guide());
        factories.put(R.layout.esa, new relation_rec_user_card_square_top_area());
        factories.put(R.layout.fj2, new story_layout_external_link_view());
        factories.put(R.layout.fj1, new story_layout_bottom_bar_container());
        factories.put(R.layout.esc, new relation_rec_user_rect_start_area());
        factories.put(R.layout.es8, new relation_rec_user_card_sqaure());
        factories.put(R.layout.fiy, new story_layout_ab_roll_view());
        factories.put(R.layout.es_, new relation_rec_user_card_square_middle_area());
        factories.put(R.layout.fix, new story_layout_ab_roll_try_it_view());
        factories.put(R.layout.cj7, new im_chatroom_intro_card());
        factories.put(R.layout.es9, new relation_rec_user_card_square_bottom_area());
        factories.put(R.layout.fit, new story_item_video());
        factories.put(R.layout.es5, new relation_rec_user_card_rectangle_video());
        factories.put(R.layout.bse, new ecommerce_search_comment_header_layout());
        factories.put(R.layout.es0, new relation_rec_user_card_rect_middle_area());
        factories.put(R.layout.erz, new relation_rec_user_card_rect_end_area());
        factories.put(R.layout.fin, new story_item_invisible_video());
        factories.put(R.layout.fiq, new story_item_photo());
        factories.put(R.layout.fip, new story_item_note());
        factories.put(R.layout.fjf, new story_layout_highlights_cover());
        factories.put(R.layout.fje, new story_layout_highlights());
        factories.put(R.layout.fjh, new story_layout_highlights_share());
        factories.put(R.layout.fjg, new story_layout_highlights_overlay());
        factories.put(R.layout.fjc, new story_layout_guide_upload_card_top_area());
        factories.put(R.layout.fj7, new story_layout_guide_card_video());
        factories.put(R.layout.fj4, new story_layout_guide_card_photo());
        factories.put(R.layout.esf, new relation_user_card_horizontal_list());
        factories.put(R.layout.fj3, new story_layout_feed_list_player_view());
        // Example of the name used for pacing: the factory stored for R.layout.da2 has simple name
        // layout_loading. That exact string is what inflate looks up in PreloadConfig2.sleepNames
        // and skipNames and in the ViewInflateStats cache.
        factories.put(R.layout.da2, new layout_loading());
        factories.put(R.layout.fj6, new story_layout_guide_card_thought());
        factories.put(R.layout.esg, new relation_user_card_list());
        factories.put(R.layout.fj5, new story_layout_guide_card_single_avatar());
        factories.put(R.layout.fjv, new story_layout_photo_view());
        factories.put(R.layout.fju, new story_layout_over_length_sliding_progress_bar());
        factories.put(R.layout.fjx, new story_layout_reveal_promo_card_top_area());
        factories.put(R.layout.fjw, new story_layout_reveal_opt_out());
        factories.put(R.layout.fjr, new story_layout_loading());
        factories.put(R.layout.fjq, new story_layout_live_photo_label());
        factories.put(R.layout.fjt, new story_layout_other_bottom_bar());
        factories.put(R.layout.fjs, new story_layout_note_view());
        factories.put(R.layout.fjn, new story_layout_immersive_relation_button());
        factories.put(R.layout.fjm, new story_layout_immersive_quit());
        factories.put(R.layout.dal, new layout_mutual_relation_view());
        factories.put(R.layout.fjp, new story_layout_immersive_user_feed());
        factories.put(R.layout.fjo, new story_layout_immersive_top_area());
        factories.put(R.layout.fjj, new story_layout_immersive_bottom_info());
        factories.put(R.layout.fji, new story_layout_immersive_bottom_area());
        // inflate does not read this table; it receives a factory as an argument. These instances
        // are used only when the caller fetches one with factories.get(id) and passes it in.
        factories.put(R.layout.fjl, new story_layout_immersive_play_area());
        factories.put(R.layout.fjk, new story_layout_immersive_left_area());
        factories.put(R.layout.fk_, new story_layout_user_list_mention_panel_cell_layout());
        factories.put(R.layout.fkb, new story_layout_viewer_entrance());
        factories.put(R.layout.fk7, new story_layout_use_sound_component());
        factories.put(R.layout.fk6, new story_layout_unfollow_other_bottom_bar());
        factories.put(R.layout.fk9, new story_layout_user_list_dm_panel_cell_layout());
        factories.put(R.layout.ckh, new im_fragment_chatroom_recall_msg_loading_ui());
        factories.put(R.layout.fk8, new story_layout_user_avatar());
        factories.put(R.layout.ijs, new view_line_progress_bar());
        factories.put(R.layout.fk3, new story_layout_story_arch_list_cell());
        factories.put(R.layout.ab_, new awemenotice_mus_new_popview_notification_side());
        factories.put(R.layout.fk5, new story_layout_two_btn_bottom());
        factories.put(R.layout.fjz, new story_layout_self_bottom_bar());
        factories.put(R.layout.fjy, new story_layout_secret_reply_tag_view());
        factories.put(R.layout.fk1, new story_layout_standard_button());
        factories.put(R.layout.ab9, new awemenotice_mus_new_popview_notification());
        factories.put(R.layout.fk0, new story_layout_share());
        factories.put(R.layout.fks, new story_relation_label_info());
        factories.put(R.layout.fkr, new story_quick_dm_bottom_bar_dark_mode());
        factories.put(R.layout.fki, new story_music_cover());
        factories.put(R.layout.dbd, new layout_public_screen_item_base_opt());
        factories.put(R.layout.fkg, new story_layout_visibility_tag_view());
        factories.put(R.layout.hth, new ttlive_public_screen_item_common_layer_opt());
        // Pacing rules match the factory's class name, not the resource id. So if two ids were
        // registered with instances of the same class, they would share the same sleep, skip and
        // count entries.
        factories.put(R.layout.iku, new view_skip_button());
        factories.put(R.layout.fky, new story_share_reshare_subtitle());
        factories.put(R.layout.ac8, new awesome_splash_new_mask());
        factories.put(R.layout.fkt, new story_remix_exit_button());
        factories.put(R.layout.fkw, new story_reveal_unlock_button());
        factories.put(R.layout.fkv, new story_reveal_tag());
        factories.put(R.layout.flh, new sub_only_video_tag());
        factories.put(R.layout.fld, new story_video_follow());
        factories.put(R.layout.flc, new story_video_dislike_undo_toast());
        factories.put(R.layout.fle, new story_whee_tag());
        factories.put(R.layout.fl_, new story_uploading_progress_bar());
        factories.put(R.layout.flb, new story_video_dislike());
        factories.put(R.layout.fla, new story_video_digg());
        factories.put(R.layout.cmb, new im_group_chat_item_msg_center_aweme_card());
        factories.put(R.layout.ilf, new view_text_translate());
        factories.put(R.layout.n0, new addyours_fragment_hub());
        factories.put(R.layout.ms, new ad_web_nav_bar_start_view());
        factories.put(R.layout.mr, new ad_web_nav_bar_end_view());
        factories.put(R.layout.b5u, new common_feed_ad4ad_bottom());
        factories.put(R.layout.n8, new addyours_multi_hub_container());
        factories.put(R.layout.n4, new addyours_hub_list_container());
        factories.put(R.layout.im9, new widget_welcome_video());
        // Registration ends here. An id not listed above gets null from factories.get, and passing
        // that null on to inflate would reach createView with no factory to call.
        factories.put(R.layout.n5, new addyours_hub_list_item());
    }


    /**
     * Class.forName with a single argument loads and initializes each named class through this
     * class's loader, so static initializers run now instead of at first use. The calls run in
     * order, and the first name that cannot be found throws ClassNotFoundException out of the
     * method, leaving every later name unloaded.
     */
    public static void preloadSystemClasses() throws ClassNotFoundException {
        // Each string must match a class's binary name exactly as packaged in the app. Any
        // difference makes this call throw and stops the rest of the list.
        Class.forName("u4.q0");
        Class.forName("androidx.appcompat.widget.m");
        Class.forName("androidx.appcompat.widget.AppCompatImageView");
        Class.forName("androidx.appcompat.widget.AppCompatTextView");
        // Class.forName on a class that is already initialized simply returns it, so listing a
        // class that is also loaded elsewhere costs only a lookup.
        Class.forName("androidx.appcompat.widget.ContentFrameLayout");
        Class.forName("androidx.appcompat.widget.FitWindowsFrameLayout");
        Class.forName("androidx.appcompat.widget.t0");
        Class.forName("androidx.appcompat.widget.ViewStubCompat");
        Class.forName("androidx.appcompat.widget.w");
        Class.forName("androidx.appcompat.widget.y");
    }

    /**
     * Same stop-at-first-failure behavior as preloadSystemClasses: the calls are sequential and
     * nothing catches ClassNotFoundException. A name that cannot be resolved keeps every class
     * listed after it from loading here, which makes this order part of the method's behavior.
     */
    public static void preloadClasses() throws ClassNotFoundException {
        Class.forName("s8f.c");
        Class.forName("com.ss.android.ugc.aweme.story.highlights.widget.StoryHighlightsCoverView");
        // Platform classes such as this one resolve through the boot class path, so forName
        // returns at once when they are already loaded. Keeping them in the list costs little.
        Class.forName("android.widget.FrameLayout");
        Class.forName("hin.j");
        Class.forName("s2g.d0");
        Class.forName("com.ss.android.ugc.aweme.commentv2.headeranchor.common.component.CommonTopBarView");
        Class.forName("com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimPlayground");
        Class.forName("hin.m");
        Class.forName("e1e.a");
        Class.forName("djg.h");
        Class.forName("s8f.a");
        Class.forName("djg.f");
        Class.forName("com.ss.android.ugc.aweme.base.ui.bottom.banner.standard.StandardFeedBottomBannerView");
        Class.forName("hin.c");
        Class.forName("wb.a");
        Class.forName("thn.b");
        Class.forName("s2g.c0");
        Class.forName("lr8.c");
        Class.forName("com.ss.android.ugc.feed.platform.componentmanager.view.InteractAreaRootLayout");
        // Library and app classes in this list are loaded together with platform ones. All of them
        // must be resolvable by this class's loader, or the method throws at that point.
        Class.forName("androidx.constraintlayout.widget.ConstraintLayout");
        Class.forName("s8f.b");
        Class.forName("com.ss.android.ugc.aweme.im.messagelist.protocols.IMDynamicCardFrame");
        Class.forName("com.ss.android.ugc.aweme.friendstab.ui.feed.cell.view.FriendsV3TagBarLayout");
        Class.forName("i5m.f");
        Class.forName("com.bytedance.android.live.common.keyboard.MeasureLinearLayout");
        Class.forName("com.ss.android.ugc.aweme.story.feed.immersive.panel.ui.ImmersiveGestureMonitor");
        Class.forName("com.ss.android.ugc.feed.platform.cell.interact.view.InteractLinearLayout");
        Class.forName("com.bytedance.android.live.design.view.icon.LiveIconView");
        Class.forName("android.widget.Space");
        Class.forName("djg.e");
        Class.forName("hin.d");
        Class.forName("com.ss.android.ugc.aweme.friendstab.ui.FriendsV3GestureInterceptLayout");
        Class.forName("com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactioncontainer.view.ReactionContainerFrameLayout");
        Class.forName("com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaOverlapLinearLayout");
        Class.forName("hin.f");
        Class.forName("com.bytedance.tux.input.TuxTextView");
        Class.forName("hin.o");
        Class.forName("lr8.b");
        Class.forName("com.ss.android.ugc.aweme.relation.follow.ui.RelationButton");
        Class.forName("dqd.e0");
        Class.forName("thn.a");
        Class.forName("hin.l");
        Class.forName("com.ss.android.ugc.aweme.comment.keyboard.ui.ClipLinearLayout");
        Class.forName("djg.b");
        Class.forName("com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardPhotoContentLayout");
        Class.forName("com.bytedance.tux.skeleton.TuxSkeletonLayout");
        Class.forName("com.ss.android.ugc.aweme.views.RoundedFrameLayout");
        Class.forName("com.bytedance.android.live.publicscreen.api.metrics.PSMetricsLinearLayout");
        Class.forName("com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.FeedBottomLabelLayout");
        Class.forName("com.ss.android.ugc.aweme.innerpush.ui.InnerPushPullUpLayout");
        Class.forName("com.bytedance.lighten.loader.SmartImageView");
        Class.forName("com.bytedance.tux.icon.TuxIconView");
        Class.forName("android.widget.LinearLayout");
        Class.forName("com.ss.android.ugc.aweme.views.RoundingCornerLayout");
        Class.forName("com.bytedance.ies.ugc.aweme.commercialize.splash.topview.mask.TopViewSkipButton");
        Class.forName("com.bytedance.ies.ugc.aweme.commercialize.splash.topview.mask.AwesomeSplashNewMask");
        Class.forName("com.ss.android.ugc.aweme.inbox.widget.FitsSystemWindowsLinearLayout");
        Class.forName("com.ss.android.ugc.aweme.relation.label.RelationLabelTextView");
        Class.forName("hin.a");
        Class.forName("com.bytedance.tux.navigation.TuxNavBar");
        Class.forName("com.ss.android.ugc.aweme.feed.ui.StoryTag");
        Class.forName("com.ss.android.ugc.aweme.im.common.view.TightTuxTextView");
        Class.forName("com.bytedance.tux.badge.TuxAlertBadgeLayout");
        Class.forName("com.ss.android.ugc.aweme.challenge.ui.q0");
        Class.forName("com.bytedance.tux.status.loading.TuxSpinner");
        Class.forName("hin.k");
        Class.forName("com.bytedance.android.live.publicscreen.api.binder.PublicScreenMetricsLayout");
        Class.forName("com.bytedance.tux.tag.TuxTag");
        Class.forName("com.ss.android.ugc.aweme.feed.ui.seekbar.VideoSeekBarMaskView");
        Class.forName("agn.a");
        Class.forName("hin.b");
        Class.forName("djg.c");
        Class.forName("android.widget.RelativeLayout");
        Class.forName("djg.j");
        Class.forName("com.ss.android.ugc.feed.platform.cell.interact.view.InteractConstraintLayout");
        Class.forName("lr8.a");
        Class.forName("gp8.d");
        Class.forName("hin.n");
        Class.forName("hin.h");
        Class.forName("hin.g");
        Class.forName("com.ss.android.ugc.aweme.avatar.AvatarComponentView");
        Class.forName("djg.a");
        Class.forName("com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView");
        Class.forName("djg.g");
        Class.forName("com.ss.android.ugc.aweme.views.RoundingCornerLayoutLL");
        Class.forName("com.ss.android.ugc.aweme.feed.VideoViewCellRootView");
        Class.forName("com.ss.android.ugc.aweme.feed.widget.FeedSwipeRefreshLayout");
        Class.forName("androidx.appcompat.widget.LinearLayoutCompat");
        Class.forName("com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout");
        Class.forName("com.ss.android.ugc.feed.platform.cell.interact.view.InteractFrameLayout");
        Class.forName("djg.i");
        Class.forName("com.ss.android.ugc.aweme.views.RoundingCornerLayoutCL");
        Class.forName("com.ss.android.ugc.aweme.ui.FragmentTabHost");
        Class.forName("djg.d");
        Class.forName("com.ss.android.ugc.aweme.im.sdk.chat.ui.view.SearchableEditText");
        Class.forName("com.ss.android.ugc.aweme.ug.guide.SwipeUpGuideStrengthenLayout");
        Class.forName("hin.i");
        // ViewStub is loaded and initialized like every other entry. Loading a class runs its
        // static initialization but creates no instance, so no view objects exist after this
        // method returns.
        Class.forName("android.view.ViewStub");
        Class.forName("x3d.v2");
        Class.forName("imb.g");
        Class.forName("com.ss.android.ugc.aweme.base.ui.TagLayout");
        Class.forName("com.ss.android.ugc.aweme.social.thought.view.SocialThoughtBaseBubbleBackgroundView");
        Class.forName("com.ss.android.ugc.aweme.feed.widget.LineProgressBar");
        Class.forName("com.ss.android.ugc.aweme.notice.api.view.MultiSelectConstraintLayout");
        Class.forName("com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton");
        Class.forName("com.ss.android.ugc.aweme.views.InterceptingConstraintLayout");
        Class.forName("com.ss.android.ugc.feed.platform.cell.interact.view.InteractRelativeLayout");
        Class.forName("com.ss.android.ugc.feed.platform.cell.interact.view.InteractCheckDrawRelativeLayout");
        Class.forName("com.ss.android.ugc.feed.platform.cell.interact.view.InteractBottomLayout");
        Class.forName("com.ss.android.ugc.aweme.commentv2.commentpage.ui.ClipFrameLayout");
        Class.forName("com.bytedance.tux.widget.RadiusLayout");
        Class.forName("com.bytedance.android.live.design.widget.LiveEditText");
        Class.forName("n.b");
        Class.forName("zb.a");
        Class.forName("yb.a");
        // The dollar sign marks a nested class in a binary name. Loading the outer class yb.a does
        // not load its nested classes, so each nested class needs its own forName call.
        Class.forName("yb.a$c");
        Class.forName("yb.a$b");
        Class.forName("yb.a$d");
        Class.forName("yb.a$a");
        // Kotlin runtime classes are loaded through the same loader. If any listed class is
        // missing from the class path, this method ends with ClassNotFoundException at that entry.
        Class.forName("kotlin.jvm.internal.Intrinsics");
        Class.forName("kotlin.text.v");
        Class.forName("kotlin.text.b0");
    }

    /**
     * Returns whatever factory.createView produces for context, parent and attach. The steps
     * before that call only record names or sleep; they never change the arguments or pick a
     * different factory. With PreloadConfig2.threshold at 0 or below, both branches are skipped
     * and createView runs at once.
     */
    public static View inflate(ViewFactory factory, Context context, ViewGroup parent, boolean attach) throws IllegalAccessException, NoSuchFieldException {
        int threshold;
        long sleepMillis;
        // The threshold is read once here and acts as the on/off switch for both name recording
        // and pacing. Any value of 0 or less disables both.
        if ((threshold = PreloadConfig2.threshold) > 0) {
            // Comparing the calling thread's looper with the main looper tells whether the caller
            // is on the main thread. A background thread without a looper gets null from myLooper,
            // so it takes the else branch.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (factory != null) {
                    // getSimpleName returns an empty string for anonymous classes. The isEmpty
                    // check below filters those out, so such factories are never recorded.
                    String name = factory.getClass().getSimpleName();
                    try {
                        if (!TextUtils.isEmpty(name)) {
                            // The cache write below runs only when add reports the name as newly
                            // added. Repeated main-thread inflations of the same factory therefore
                            // do not rewrite its stored value.
                            if (ViewInflateStats.seenNames.add(name)) {
                                // Stores 0 for the name. Because threshold is above 0 on this
                                // path, a name whose stored value is still this 0 never meets the
                                // count test on background threads and is not delayed by it.
                                ViewInflateStats.getCache().storeInt(name, 0);
                            }
                        }
                    } catch (Throwable throwable) {}
                }
            } else {
                // Off the main thread, delay inflation of configured or frequently recorded layouts
                if (factory != null) {
                    long sleepMillis2;
                    String name;
                    // The clock reading gates all pacing. Pacing runs only if the value is
                    // positive, PreloadFeatureSwitch is on, and the reading is past
                    // PreloadConfig2.minTime. For example, with minTime 10000, a reading of 8000
                    // skips straight to createView, while 12000 goes on to the name checks.
                    long now = MonotonicClock.now();
                    if (now > 0 && PreloadFeatureSwitch.isEnabled() && now > PreloadConfig2.minTime) {
                        // Computed only after the gate passes, so threads that skip pacing do not
                        // pay for the class-name lookup.
                        name =  factory.getClass().getSimpleName();
                        // The cast requires sleepNames to be a HashSet (or a subclass) at run
                        // time; otherwise a ClassCastException is thrown here, before inflation.
                        // contains then matches exact simple class names, such as layout_loading.
                        if (((HashSet) PreloadConfig2.sleepNames).contains(name)) {
                            // This sleep is unconditional for listed names and does not depend on
                            // any recorded count. Its length is PreloadConfig2.sleepMillis as read
                            // at this moment.
                            sleepMillis2 = PreloadConfig2.sleepMillis;
                            Math.min(now, sleepMillis2);
                            try {
                                // An interrupt only ends the wait early. The InterruptedException
                                // is dropped, and execution continues to the next check and then
                                // to createView.
                                Thread.sleep(sleepMillis2);
                            } catch (InterruptedException ie) {
                            }
                        }
                        // The two name sets are checked independently. A name in skipNames avoids
                        // only the count-based delay below; it may already have slept above if it
                        // is also in sleepNames.
                        if (!((HashSet) PreloadConfig2.skipNames).contains(name)) {
                            // Re-reads threshold rather than reusing the gate value from the start
                            // of the method. A configuration change made after entry is therefore
                            // used in this comparison.
                            int currentThreshold = PreloadConfig2.threshold;
                            boolean exceedsThreshold = false;
                            // An empty simple name leaves exceedsThreshold false, so anonymous
                            // factory classes never get the count-based delay.
                            if (!TextUtils.isEmpty(name)) {
                                try {
                                    // getInt returns 0 for a name with no stored value. Example:
                                    // with threshold 3, a stored 5 passes 5 >= 3 and the thread
                                    // sleeps, while a stored 2 or a missing entry does not.
                                    if (ViewInflateStats.getCache().getInt(name, 0) >= currentThreshold) {
                                        exceedsThreshold = true;
                                    }
                                } catch (Throwable throwable) {}
                            }
                            // Worked case: a name in sleepNames, absent from skipNames, with a
                            // stored count at or over the threshold sleeps twice. With sleepMillis
                            // 40, the thread waits about 80 ms before createView runs.
                            if (exceedsThreshold) {
                                sleepMillis = PreloadConfig2.sleepMillis;
                                Math.min(now, sleepMillis);
                                try {
                                    // Interruption here also just shortens the wait; the exception
                                    // is discarded and the method moves on to create the view.
                                    Thread.sleep(sleepMillis);
                                } catch (InterruptedException ie){

                                }
                            }
                        }
                    }
                }
            }
        }
        // Every path through the method ends here, whether it slept, recorded a name or skipped
        // both. Exceptions thrown by createView are not caught and propagate to the caller
        // unchanged.
        return factory.createView(context, parent, attach);
    }
}
