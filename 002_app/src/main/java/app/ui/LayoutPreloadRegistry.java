/*
 * Builds a fixed table of layout-preload settings when the class loads, and lets callers find each
 * entry two ways: by its int layout resource id through a SparseArray, and by a string key through
 * a HashMap. For each entry, initConfigs creates one PreloadConfig2, stores that same object under
 * every layout id and name it covers, and then passes it to PreloadManager2.register. The two maps
 * are the only shared state. findByName and findByLayoutId only read them and return null for keys
 * that are not there. If PreloadSettings.settings is still null when the class first loads, the
 * static block leaves both maps empty and registers nothing.
 */
package app.ui;

import android.util.SparseArray;

import java.util.HashMap;

import online.lihon.tiktok.R;

/**
 * Has no instance state and only static members, so every caller in the process shares one
 * registry. The static initializer fills it the first time the class is used, for example on the
 * first call to findByName or findByLayoutId.
 */
public final class LayoutPreloadRegistry {
    /**
     * Keyed by the int layout resource id. A config that covers several layouts is stored here
     * once per id, and every one of those slots points at the same object. Entries put here while
     * the class initializes are visible to any thread that uses the class afterwards, because the
     * JVM finishes class initialization before other threads can use the class. SparseArray itself
     * has no locking.
     */
    public static final SparseArray<PreloadConfig2> configsByLayoutId = new SparseArray<>();
    /**
     * Keyed by the string name, compared with String.equals. Some keys here are aliases rather
     * than a constructor's first argument, as with the web nav bar and multi-anchor entries near
     * the end. Because of that, a key's text does not always equal the name the stored object was
     * built with. HashMap.put replaces the earlier value if the same name is put twice.
     */
    public static final HashMap<String, PreloadConfig2> configsByName = new HashMap<>();

    static {
        // This runs after both map fields above have been assigned, because Java runs static
        // initializers in the order they appear in the source. If this block were moved above the
        // field declarations, initConfigs would see null maps, and its first put would throw. That
        // would surface as an ExceptionInInitializerError.
        initConfigs();
    }

    /**
     * Public, so it can be called again after the static block. A second call builds new objects
     * under the same keys, replaces the first round's entries in both maps through put, and calls
     * PreloadManager2.register once more for each new object. The order inside the method is
     * fixed: each config is created, stored by id, stored by name, and then registered before the
     * next one starts.
     */
    public static void initConfigs() {
        // The null check is made only once, at the top. Every entry after the first calls
        // PreloadSettings.settings.getDefaultValue(), which would throw a NullPointerException if
        // settings were null. That throw would happen while the class is initializing and would
        // make the class unusable, so this early return keeps class loading from failing.
        if (PreloadSettings.settings == null) {
            // Returning here leaves both maps empty. findByName and findByLayoutId then return
            // null for every key until initConfigs runs again at a time when settings is non-null.
            return;
        }
        // This first entry passes R.style.xn as its fifth argument, while every later entry passes
        // PreloadSettings.settings.getDefaultValue(). Every entry in this method passes the same
        // three enum values: CreateStrategy.AT_ONCE, CacheLifetime.INFINITE and
        // InstanceCount.MUTIPLE. Every entry also passes a one-element layout array, except the
        // web nav bar and multi-anchor entries near the end.
        PreloadConfig2 homepageMain = new PreloadConfig2("homepage_common_activity_main", new int[]{R.layout.cfg}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, R.style.xn, 1);
        // Each entry repeats the same three steps: put by id, put by name, then register. The id
        // comes from the entry's layout array and the name from its first constructor argument.
        // After this block, findByLayoutId(R.layout.cfg) and
        // findByName("homepage_common_activity_main") return the same object.
        configsByLayoutId.put(R.layout.cfg, homepageMain);
        configsByName.put("homepage_common_activity_main", homepageMain);
        // Registration comes after both puts, so by the time PreloadManager2 receives this object,
        // both maps already hold it.
        PreloadManager2.register(homepageMain);

        // From here on, the fifth argument is obtained by calling getDefaultValue() separately for
        // each entry, not read once into a local. Every config therefore gets whatever that call
        // returns at the moment the config is built.
        PreloadConfig2 legacyFragmentContainer = new PreloadConfig2("legacy_fragment_page_container", new int[]{R.layout.dek}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        // After this put, findByLayoutId(R.layout.dek) returns legacyFragmentContainer. A later
        // put with the same id would replace it without any error, because SparseArray.put
        // overwrites an existing key.
        configsByLayoutId.put(R.layout.dek, legacyFragmentContainer);
        configsByName.put("legacy_fragment_page_container", legacyFragmentContainer);
        PreloadManager2.register(legacyFragmentContainer);

        // The entry with the _side suffix further down uses a different id, R.layout.ab_, and a
        // different name. Looking up "awemenotice_mus_new_popview_notification" therefore returns
        // this object and never the side variant.
        PreloadConfig2 mainPopViewNotification = new PreloadConfig2("awemenotice_mus_new_popview_notification", new int[]{R.layout.ab9}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ab9, mainPopViewNotification);
        configsByName.put("awemenotice_mus_new_popview_notification", mainPopViewNotification);
        PreloadManager2.register(mainPopViewNotification);

        // Local variable names in this method only hold each object until it is stored. What
        // callers can find is decided by the layout id and the string passed to the maps, here
        // R.layout.eo9 and "profile_page_fragment_container".
        PreloadConfig2 fragmentContainer = new PreloadConfig2("profile_page_fragment_container", new int[]{R.layout.eo9}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.eo9, fragmentContainer);
        configsByName.put("profile_page_fragment_container", fragmentContainer);
        PreloadManager2.register(fragmentContainer);

        // The last constructor argument is 3 here, against the 1 passed by most entries. The other
        // entries that differ are: 2 for profile_fragment_aweme_list_mus,
        // friends_tab_v3_single_photo, friends_tab_v3_single_photo_opt,
        // friends_tab_v3_photo_mode_item and post_mode_feed_item_slide_photos_v2; 3 for
        // explore_item and explore_recommend_topic_inner_item; and 4 for
        // feed_skylight_friends_v3_story_cell_layout.
        PreloadConfig2 musicDspView = new PreloadConfig2("music_dsp_api_view_audio_view_new", new int[]{R.layout.dwz}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 3);
        configsByLayoutId.put(R.layout.dwz, musicDspView);
        configsByName.put("music_dsp_api_view_audio_view_new", musicDspView);
        PreloadManager2.register(musicDspView);

        // Same arguments as the entries above, with 1 as the last one. Only the name string and
        // the layout id change from block to block.
        PreloadConfig2 userCard = new PreloadConfig2("common_feed_user_card_assem", new int[]{R.layout.bce}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bce, userCard);
        configsByName.put("common_feed_user_card_assem", userCard);
        PreloadManager2.register(userCard);

        // This entry and the _opt entry below use different ids (R.layout.cfp and R.layout.cfq)
        // and different names. findByName("homepage_common_fragment_main_page_opt") therefore
        // never returns this object, and findByLayoutId(R.layout.cfp) never returns the _opt one.
        PreloadConfig2 mainPage = new PreloadConfig2("homepage_common_fragment_main_page", new int[]{R.layout.cfp}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cfp, mainPage);
        configsByName.put("homepage_common_fragment_main_page", mainPage);
        PreloadManager2.register(mainPage);

        // A lookup of "awesome_splash_new_mask" must match that string exactly, because HashMap
        // compares keys with String.equals. A change in case or an extra space returns null.
        PreloadConfig2 splashMask = new PreloadConfig2("awesome_splash_new_mask", new int[]{R.layout.ac8}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ac8, splashMask);
        configsByName.put("awesome_splash_new_mask", splashMask);
        PreloadManager2.register(splashMask);

        // Stored under R.layout.f8d. The next entry, at R.layout.f43, is a separate object, so the
        // two search names never resolve to each other.
        PreloadConfig2 searchIntegratedOld = new PreloadConfig2("search_legacy_fragment_integrated_search_old", new int[]{R.layout.f8d}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.f8d, searchIntegratedOld);
        configsByName.put("search_legacy_fragment_integrated_search_old", searchIntegratedOld);
        PreloadManager2.register(searchIntegratedOld);

        PreloadConfig2 searchIntermediate = new PreloadConfig2("search_fragment_search_intermediate", new int[]{R.layout.f43}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.f43, searchIntermediate);
        configsByName.put("search_fragment_search_intermediate", searchIntermediate);
        PreloadManager2.register(searchIntermediate);

        PreloadConfig2 mainPageOpt = new PreloadConfig2("homepage_common_fragment_main_page_opt", new int[]{R.layout.cfq}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cfq, mainPageOpt);
        configsByName.put("homepage_common_fragment_main_page_opt", mainPageOpt);
        PreloadManager2.register(mainPageOpt);

        // This entry and its _opt twin at R.layout.cfo are independent objects. Each goes through
        // its own register call, so PreloadManager2 receives both even though the two names differ
        // only by a suffix.
        PreloadConfig2 mainFragment = new PreloadConfig2("homepage_common_fragment_main", new int[]{R.layout.cfn}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cfn, mainFragment);
        configsByName.put("homepage_common_fragment_main", mainFragment);
        PreloadManager2.register(mainFragment);

        PreloadConfig2 mainFragmentOpt = new PreloadConfig2("homepage_common_fragment_main_opt", new int[]{R.layout.cfo}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cfo, mainFragmentOpt);
        configsByName.put("homepage_common_fragment_main_opt", mainFragmentOpt);
        PreloadManager2.register(mainFragmentOpt);

        // The follow tab item and the _opt version below are kept apart in the same way as the
        // homepage pairs above: ids cg2 and cg3, and two names.
        PreloadConfig2 mainTabItemFollow = new PreloadConfig2("homepage_common_view_main_tab_item_follow", new int[]{R.layout.cg2}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cg2, mainTabItemFollow);
        configsByName.put("homepage_common_view_main_tab_item_follow", mainTabItemFollow);
        PreloadManager2.register(mainTabItemFollow);

        PreloadConfig2 mainTabItemFollowOpt = new PreloadConfig2("homepage_common_view_main_tab_item_follow_opt", new int[]{R.layout.cg3}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cg3, mainTabItemFollowOpt);
        configsByName.put("homepage_common_view_main_tab_item_follow_opt", mainTabItemFollowOpt);
        PreloadManager2.register(mainTabItemFollowOpt);

        // A standalone entry with the usual arguments. Replacing R.layout.dyi here means also
        // replacing it in the put on the next line, otherwise the id lookup and the constructor's
        // layout array would refer to different layouts.
        PreloadConfig2 nearbyTabNav = new PreloadConfig2("nearby_tab_top_navigation_view", new int[]{R.layout.dyi}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.dyi, nearbyTabNav);
        configsByName.put("nearby_tab_top_navigation_view", nearbyTabNav);
        PreloadManager2.register(nearbyTabNav);

        // The plain feed fragment is keyed by R.layout.b7x and the _opt version by R.layout.b81.
        // Code that picks one of the two layouts at runtime gets the matching config from
        // findByLayoutId without having to know which variant is in use.
        PreloadConfig2 feedFragment = new PreloadConfig2("common_feed_fragment_feed", new int[]{R.layout.b7x}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b7x, feedFragment);
        configsByName.put("common_feed_fragment_feed", feedFragment);
        PreloadManager2.register(feedFragment);

        PreloadConfig2 feedFragmentOpt = new PreloadConfig2("common_feed_fragment_feed_opt", new int[]{R.layout.b81}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b81, feedFragmentOpt);
        configsByName.put("common_feed_fragment_feed_opt", feedFragmentOpt);
        PreloadManager2.register(feedFragmentOpt);

        // The name and the id point at the same single object, so
        // findByName("common_feed_item_feed") == findByLayoutId(R.layout.b8x) is true after this
        // block runs.
        PreloadConfig2 feedItem = new PreloadConfig2("common_feed_item_feed", new int[]{R.layout.b8x}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b8x, feedItem);
        configsByName.put("common_feed_item_feed", feedItem);
        PreloadManager2.register(feedItem);

        PreloadConfig2 videoCaution = new PreloadConfig2("common_feed_view_video_caution", new int[]{R.layout.bck}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bck, videoCaution);
        configsByName.put("common_feed_view_video_caution", videoCaution);
        PreloadManager2.register(videoCaution);

        PreloadConfig2 videoDesc = new PreloadConfig2("common_feed_layout_video_desc", new int[]{R.layout.ba1}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ba1, videoDesc);
        configsByName.put("common_feed_layout_video_desc", videoDesc);
        PreloadManager2.register(videoDesc);

        // The translation status and translation controls entries that follow are separate configs
        // keyed by R.layout.b_w and R.layout.b_v.
        PreloadConfig2 videoTranslationStatus = new PreloadConfig2("common_feed_layout_translation_status", new int[]{R.layout.b_w}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b_w, videoTranslationStatus);
        configsByName.put("common_feed_layout_translation_status", videoTranslationStatus);
        PreloadManager2.register(videoTranslationStatus);

        PreloadConfig2 translationControls = new PreloadConfig2("common_feed_layout_translation_controls", new int[]{R.layout.b_v}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b_v, translationControls);
        configsByName.put("common_feed_layout_translation_controls", translationControls);
        PreloadManager2.register(translationControls);

        PreloadConfig2 videoMultiTag = new PreloadConfig2("layout_video_multi_tag", new int[]{R.layout.dee}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.dee, videoMultiTag);
        configsByName.put("layout_video_multi_tag", videoMultiTag);
        PreloadManager2.register(videoMultiTag);

        PreloadConfig2 videoDigg = new PreloadConfig2("common_feed_layout_video_digg", new int[]{R.layout.ba2}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ba2, videoDigg);
        configsByName.put("common_feed_layout_video_digg", videoDigg);
        PreloadManager2.register(videoDigg);

        // Stored under R.layout.bcl. The detail seek bar at R.layout.bnd and the story progress
        // bars further down are separate entries, so a lookup for one never returns another.
        PreloadConfig2 videoProgressBar = new PreloadConfig2("common_feed_view_video_progress_bar", new int[]{R.layout.bcl}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bcl, videoProgressBar);
        configsByName.put("common_feed_view_video_progress_bar", videoProgressBar);
        PreloadManager2.register(videoProgressBar);

        PreloadConfig2 videoCommentCount = new PreloadConfig2("common_feed_layout_video_comment_count", new int[]{R.layout.b_z}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b_z, videoCommentCount);
        configsByName.put("common_feed_layout_video_comment_count", videoCommentCount);
        PreloadManager2.register(videoCommentCount);

        PreloadConfig2 videoShare = new PreloadConfig2("common_feed_layout_video_share", new int[]{R.layout.ba9}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ba9, videoShare);
        configsByName.put("common_feed_layout_video_share", videoShare);
        PreloadManager2.register(videoShare);

        PreloadConfig2 videoFavorite = new PreloadConfig2("common_feed_layout_video_favorite", new int[]{R.layout.ba5}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ba5, videoFavorite);
        configsByName.put("common_feed_layout_video_favorite", videoFavorite);
        PreloadManager2.register(videoFavorite);

        // The two anti-addiction entries, keyed by b68 and b69, are each registered on their own.
        // Removing one leaves the other findable and registered.
        PreloadConfig2 antiAddictionToast = new PreloadConfig2("common_feed_anti_addiction_toast", new int[]{R.layout.b68}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b68, antiAddictionToast);
        configsByName.put("common_feed_anti_addiction_toast", antiAddictionToast);
        PreloadManager2.register(antiAddictionToast);

        PreloadConfig2 antiAddictionVideo = new PreloadConfig2("common_feed_anti_addiction_video", new int[]{R.layout.b69}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b69, antiAddictionVideo);
        configsByName.put("common_feed_anti_addiction_video", antiAddictionVideo);
        PreloadManager2.register(antiAddictionVideo);

        PreloadConfig2 feedAvatar = new PreloadConfig2("common_feed_layout_feed_avatar", new int[]{R.layout.b_1}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b_1, feedAvatar);
        configsByName.put("common_feed_layout_feed_avatar", feedAvatar);
        PreloadManager2.register(feedAvatar);

        PreloadConfig2 playlistBottomBar = new PreloadConfig2("common_feed_playlist_bottom_bar", new int[]{R.layout.bb0}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bb0, playlistBottomBar);
        configsByName.put("common_feed_playlist_bottom_bar", playlistBottomBar);
        PreloadManager2.register(playlistBottomBar);

        // Long name strings are stored as they are. Callers of findByName must pass the full
        // "common_feed_immersive_clear_mode_bottom_interact_area", because no prefix matching is
        // done.
        PreloadConfig2 clearModeBottom = new PreloadConfig2("common_feed_immersive_clear_mode_bottom_interact_area", new int[]{R.layout.b8b}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b8b, clearModeBottom);
        configsByName.put("common_feed_immersive_clear_mode_bottom_interact_area", clearModeBottom);
        PreloadManager2.register(clearModeBottom);

        // This entry and the _music variant below sit at R.layout.bac and R.layout.bad, so both
        // names resolve independently.
        PreloadConfig2 videoTitle = new PreloadConfig2("common_feed_layout_video_title", new int[]{R.layout.bac}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bac, videoTitle);
        configsByName.put("common_feed_layout_video_title", videoTitle);
        PreloadManager2.register(videoTitle);

        PreloadConfig2 videoTitleMusic = new PreloadConfig2("common_feed_layout_video_title_music", new int[]{R.layout.bad}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bad, videoTitleMusic);
        configsByName.put("common_feed_layout_video_title_music", videoTitleMusic);
        PreloadManager2.register(videoTitleMusic);

        PreloadConfig2 videoCoverMusic = new PreloadConfig2("common_feed_layout_video_cover_music", new int[]{R.layout.ba0}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ba0, videoCoverMusic);
        configsByName.put("common_feed_layout_video_cover_music", videoCoverMusic);
        PreloadManager2.register(videoCoverMusic);

        // The comment-related entries in this run (top bar, anchors, headers, reply items) all use
        // the same arguments. They differ only in key strings and layout ids.
        PreloadConfig2 commentTopBar = new PreloadConfig2("aweme_comment_top_bar_activity", new int[]{R.layout.a56}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a56, commentTopBar);
        configsByName.put("aweme_comment_top_bar_activity", commentTopBar);
        PreloadManager2.register(commentTopBar);

        // The "ttba_comment_anchor" and "ttcm_comment_anchor" entries are separate objects at
        // R.layout.g52 and R.layout.g53.
        PreloadConfig2 ttbaCommentAnchor = new PreloadConfig2("ttba_comment_anchor", new int[]{R.layout.g52}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.g52, ttbaCommentAnchor);
        configsByName.put("ttba_comment_anchor", ttbaCommentAnchor);
        PreloadManager2.register(ttbaCommentAnchor);

        PreloadConfig2 commonTopBar = new PreloadConfig2("comment_common_top_bar", new int[]{R.layout.ahc}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ahc, commonTopBar);
        configsByName.put("comment_common_top_bar", commonTopBar);
        PreloadManager2.register(commonTopBar);

        PreloadConfig2 ecommerceSearch = new PreloadConfig2("ecommerce_search_comment_header_layout", new int[]{R.layout.bse}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bse, ecommerceSearch);
        configsByName.put("ecommerce_search_comment_header_layout", ecommerceSearch);
        PreloadManager2.register(ecommerceSearch);

        // This commerce entry is keyed by R.layout.am_. It is separate from the commerce animation
        // names that are folded into the multi-anchor config near the end under R.layout.alb and
        // R.layout.alc, so findByName("commerce_comment_multi_anchor") returns this object and not
        // that shared one.
        PreloadConfig2 commerceMulti = new PreloadConfig2("commerce_comment_multi_anchor", new int[]{R.layout.am_}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.am_, commerceMulti);
        configsByName.put("commerce_comment_multi_anchor", commerceMulti);
        PreloadManager2.register(commerceMulti);

        // Single-anchor (amd) and showcase single-anchor (amc) are two entries. Each name maps
        // only to its own config.
        PreloadConfig2 commerceSingle = new PreloadConfig2("commerce_comment_single_anchor", new int[]{R.layout.amd}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.amd, commerceSingle);
        configsByName.put("commerce_comment_single_anchor", commerceSingle);
        PreloadManager2.register(commerceSingle);

        PreloadConfig2 commerceShowcase = new PreloadConfig2("commerce_comment_showcase_single_anchor", new int[]{R.layout.amc}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.amc, commerceShowcase);
        configsByName.put("commerce_comment_showcase_single_anchor", commerceShowcase);
        PreloadManager2.register(commerceShowcase);

        // Keyed by R.layout.e8t. The POI feed anchor name, "poi_layout_feed_anchor", is added
        // later as an alias of the shared multi-anchor config, so it does not resolve to this
        // object.
        PreloadConfig2 commentAnchor = new PreloadConfig2("poi_layout_comment_anchor", new int[]{R.layout.e8t}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.e8t, commentAnchor);
        configsByName.put("poi_layout_comment_anchor", commentAnchor);
        PreloadManager2.register(commentAnchor);

        PreloadConfig2 commentSearchHeader = new PreloadConfig2("comment_header_search_layout", new int[]{R.layout.ahf}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ahf, commentSearchHeader);
        configsByName.put("comment_header_search_layout", commentSearchHeader);
        PreloadManager2.register(commentSearchHeader);

        PreloadConfig2 ttcmCommentAnchor = new PreloadConfig2("ttcm_comment_anchor", new int[]{R.layout.g53}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.g53, ttcmCommentAnchor);
        configsByName.put("ttcm_comment_anchor", ttcmCommentAnchor);
        PreloadManager2.register(ttcmCommentAnchor);

        PreloadConfig2 takoCommentHeader = new PreloadConfig2("tako_comment_header_layout", new int[]{R.layout.fv2}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fv2, takoCommentHeader);
        configsByName.put("tako_comment_header_layout", takoCommentHeader);
        PreloadManager2.register(takoCommentHeader);

        // "comment_anchor_view" at R.layout.ah9 is one of several comment anchor entries. Every
        // one of them is stored under its own id and name.
        PreloadConfig2 commentAnchorView = new PreloadConfig2("comment_anchor_view", new int[]{R.layout.ah9}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ah9, commentAnchorView);
        configsByName.put("comment_anchor_view", commentAnchorView);
        PreloadManager2.register(commentAnchorView);

        // The reply-style item, the reply item and the reply button that follow use ids a2y, a2z
        // and a30. Each one gets its own three-step block and its own register call.
        PreloadConfig2 commentItemReply = new PreloadConfig2("aweme_comment_item_comment_new_style_for_reply", new int[]{R.layout.a2y}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a2y, commentItemReply);
        configsByName.put("aweme_comment_item_comment_new_style_for_reply", commentItemReply);
        PreloadManager2.register(commentItemReply);

        PreloadConfig2 commentReplyItem = new PreloadConfig2("aweme_comment_item_comment_reply", new int[]{R.layout.a2z}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a2z, commentReplyItem);
        configsByName.put("aweme_comment_item_comment_reply", commentReplyItem);
        PreloadManager2.register(commentReplyItem);

        PreloadConfig2 commentReplyButton = new PreloadConfig2("aweme_comment_item_comment_reply_button", new int[]{R.layout.a30}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a30, commentReplyButton);
        configsByName.put("aweme_comment_item_comment_reply_button", commentReplyButton);
        PreloadManager2.register(commentReplyButton);

        // The inner push entries from here to the follow button each have their own id. Nothing
        // groups them in the maps, so there is no single lookup that returns all of them.
        PreloadConfig2 innerPushLayout = new PreloadConfig2("inner_push_layout", new int[]{R.layout.cxy}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cxy, innerPushLayout);
        configsByName.put("inner_push_layout", innerPushLayout);
        PreloadManager2.register(innerPushLayout);

        PreloadConfig2 innerPushView = new PreloadConfig2("inner_push_view", new int[]{R.layout.cy4}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cy4, innerPushView);
        configsByName.put("inner_push_view", innerPushView);
        PreloadManager2.register(innerPushView);

        // The five popup template positions (left, middle, right, bottom, top) map to cy0, cy1,
        // cy2, cxz and cy3. Looking up one position never yields another position's object.
        PreloadConfig2 innerPushLeft = new PreloadConfig2("inner_push_popup_window_template_left", new int[]{R.layout.cy0}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cy0, innerPushLeft);
        configsByName.put("inner_push_popup_window_template_left", innerPushLeft);
        PreloadManager2.register(innerPushLeft);

        PreloadConfig2 innerPushMiddle = new PreloadConfig2("inner_push_popup_window_template_middle", new int[]{R.layout.cy1}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cy1, innerPushMiddle);
        configsByName.put("inner_push_popup_window_template_middle", innerPushMiddle);
        PreloadManager2.register(innerPushMiddle);

        PreloadConfig2 innerPushRight = new PreloadConfig2("inner_push_popup_window_template_right", new int[]{R.layout.cy2}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cy2, innerPushRight);
        configsByName.put("inner_push_popup_window_template_right", innerPushRight);
        PreloadManager2.register(innerPushRight);

        PreloadConfig2 innerPushBottom = new PreloadConfig2("inner_push_popup_window_template_bottom", new int[]{R.layout.cxz}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cxz, innerPushBottom);
        configsByName.put("inner_push_popup_window_template_bottom", innerPushBottom);
        PreloadManager2.register(innerPushBottom);

        PreloadConfig2 innerPushTop = new PreloadConfig2("inner_push_popup_window_template_top", new int[]{R.layout.cy3}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cy3, innerPushTop);
        configsByName.put("inner_push_popup_window_template_top", innerPushTop);
        PreloadManager2.register(innerPushTop);

        // Last of the inner push run, keyed by R.layout.cxx, with the usual arguments.
        PreloadConfig2 innerPushFollowButton = new PreloadConfig2("inner_push_follow_button", new int[]{R.layout.cxx}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cxx, innerPushFollowButton);
        configsByName.put("inner_push_follow_button", innerPushFollowButton);
        PreloadManager2.register(innerPushFollowButton);

        // The video detail activity and the detail page fragment below are separate keys, and so
        // is the fragment's _opt variant further down at R.layout.bmo.
        PreloadConfig2 videoDetailActivity = new PreloadConfig2("detail_feed_activity_video_detail", new int[]{R.layout.blv}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.blv, videoDetailActivity);
        configsByName.put("detail_feed_activity_video_detail", videoDetailActivity);
        PreloadManager2.register(videoDetailActivity);

        PreloadConfig2 detailPageFragment = new PreloadConfig2("detail_feed_fragment_detail_page", new int[]{R.layout.bmn}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bmn, detailPageFragment);
        configsByName.put("detail_feed_fragment_detail_page", detailPageFragment);
        PreloadManager2.register(detailPageFragment);

        // The comment input, emoji panel and keyboard entries that follow are each stored once by
        // id and once by name, with 1 as the last argument.
        PreloadConfig2 commentInputRefactor = new PreloadConfig2("aweme_comment_fragment_input_detail_refactor", new int[]{R.layout.a24}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a24, commentInputRefactor);
        configsByName.put("aweme_comment_fragment_input_detail_refactor", commentInputRefactor);
        PreloadManager2.register(commentInputRefactor);

        PreloadConfig2 commentImEmojiV2 = new PreloadConfig2("aweme_comment_im_emoji_panel_v2", new int[]{R.layout.a2n}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a2n, commentImEmojiV2);
        configsByName.put("aweme_comment_im_emoji_panel_v2", commentImEmojiV2);
        PreloadManager2.register(commentImEmojiV2);

        PreloadConfig2 commentHorizontalEmoji = new PreloadConfig2("aweme_comment_horizontal_emoji_mini_panel", new int[]{R.layout.a2l}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a2l, commentHorizontalEmoji);
        configsByName.put("aweme_comment_horizontal_emoji_mini_panel", commentHorizontalEmoji);
        PreloadManager2.register(commentHorizontalEmoji);

        // "aweme_comment_keyboard_fragment_v2", "aweme_comment_refactor_keyboard_panel",
        // "aweme_comment_keyboard_input_panel_v2" and "aweme_comment_keyboard_multi_panel_v2" are
        // four separate objects at a3f, a4k, a3h and a3i.
        PreloadConfig2 commentKeyboardV2 = new PreloadConfig2("aweme_comment_keyboard_fragment_v2", new int[]{R.layout.a3f}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a3f, commentKeyboardV2);
        configsByName.put("aweme_comment_keyboard_fragment_v2", commentKeyboardV2);
        PreloadManager2.register(commentKeyboardV2);

        PreloadConfig2 commentRefactorKeyboard = new PreloadConfig2("aweme_comment_refactor_keyboard_panel", new int[]{R.layout.a4k}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a4k, commentRefactorKeyboard);
        configsByName.put("aweme_comment_refactor_keyboard_panel", commentRefactorKeyboard);
        PreloadManager2.register(commentRefactorKeyboard);

        PreloadConfig2 commentKeyboardInputV2 = new PreloadConfig2("aweme_comment_keyboard_input_panel_v2", new int[]{R.layout.a3h}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a3h, commentKeyboardInputV2);
        configsByName.put("aweme_comment_keyboard_input_panel_v2", commentKeyboardInputV2);
        PreloadManager2.register(commentKeyboardInputV2);

        PreloadConfig2 commentKeyboardMultiV2 = new PreloadConfig2("aweme_comment_keyboard_multi_panel_v2", new int[]{R.layout.a3i}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a3i, commentKeyboardMultiV2);
        configsByName.put("aweme_comment_keyboard_multi_panel_v2", commentKeyboardMultiV2);
        PreloadManager2.register(commentKeyboardMultiV2);

        PreloadConfig2 detailInsightsBottom = new PreloadConfig2("detail_feed_insights_bottom", new int[]{R.layout.bmq}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bmq, detailInsightsBottom);
        configsByName.put("detail_feed_insights_bottom", detailInsightsBottom);
        PreloadManager2.register(detailInsightsBottom);

        // Keyed by R.layout.el9. The later "profile_fragment_optimize_my_mt" and
        // "profile_platform_fragment_my_mt" entries are distinct configs at other ids.
        PreloadConfig2 profileUserMt = new PreloadConfig2("profile_fragment_user_mt", new int[]{R.layout.el9}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.el9, profileUserMt);
        configsByName.put("profile_fragment_user_mt", profileUserMt);
        PreloadManager2.register(profileUserMt);

        PreloadConfig2 videoSeekBar = new PreloadConfig2("detail_feed_video_seek_bar", new int[]{R.layout.bnd}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bnd, videoSeekBar);
        configsByName.put("detail_feed_video_seek_bar", videoSeekBar);
        PreloadManager2.register(videoSeekBar);

        // Passes 2 as the last argument instead of the usual 1. The name stored in the map is
        // "profile_fragment_aweme_list_mus", whatever the local variable is called.
        PreloadConfig2 musicalAwardsList = new PreloadConfig2("profile_fragment_aweme_list_mus", new int[]{R.layout.ek9}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 2);
        configsByLayoutId.put(R.layout.ek9, musicalAwardsList);
        configsByName.put("profile_fragment_aweme_list_mus", musicalAwardsList);
        PreloadManager2.register(musicalAwardsList);

        // The discovery search (bou) and discovery tab (boj) fragments are two entries with the
        // same arguments.
        PreloadConfig2 discoverSearchFragment = new PreloadConfig2("discovery_search_fragment_reduce_overdraw", new int[]{R.layout.bou}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bou, discoverSearchFragment);
        configsByName.put("discovery_search_fragment_reduce_overdraw", discoverSearchFragment);
        PreloadManager2.register(discoverSearchFragment);

        PreloadConfig2 discoverTabFragment = new PreloadConfig2("discovery_fragment_tab_reduce_overdraw", new int[]{R.layout.boj}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.boj, discoverTabFragment);
        configsByName.put("discovery_fragment_tab_reduce_overdraw", discoverTabFragment);
        PreloadManager2.register(discoverTabFragment);

        PreloadConfig2 videoExposeSharer = new PreloadConfig2("layout_video_expose_sharer", new int[]{R.layout.de5}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.de5, videoExposeSharer);
        configsByName.put("layout_video_expose_sharer", videoExposeSharer);
        PreloadManager2.register(videoExposeSharer);

        // The three mix entries, at dtt, dto and dtr, are registered one after another. Each
        // lookup returns only its own config.
        PreloadConfig2 mixListItem = new PreloadConfig2("mix_feed_mix_list_item", new int[]{R.layout.dtt}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.dtt, mixListItem);
        configsByName.put("mix_feed_mix_list_item", mixListItem);
        PreloadManager2.register(mixListItem);

        PreloadConfig2 mixDetailPage = new PreloadConfig2("mix_feed_fragment_mix_video_detail_page", new int[]{R.layout.dto}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.dto, mixDetailPage);
        configsByName.put("mix_feed_fragment_mix_video_detail_page", mixDetailPage);
        PreloadManager2.register(mixDetailPage);

        PreloadConfig2 mixDetailDialog = new PreloadConfig2("mix_feed_mix_detail_dialog_fragment", new int[]{R.layout.dtr}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.dtr, mixDetailDialog);
        configsByName.put("mix_feed_mix_detail_dialog_fragment", mixDetailDialog);
        PreloadManager2.register(mixDetailDialog);

        // "profile_item_aweme" and "profile_item_aweme_mine" differ only by a suffix but use
        // separate ids, ell and elm.
        PreloadConfig2 profileItem = new PreloadConfig2("profile_item_aweme", new int[]{R.layout.ell}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ell, profileItem);
        configsByName.put("profile_item_aweme", profileItem);
        PreloadManager2.register(profileItem);

        PreloadConfig2 profileItemMine = new PreloadConfig2("profile_item_aweme_mine", new int[]{R.layout.elm}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.elm, profileItemMine);
        configsByName.put("profile_item_aweme_mine", profileItemMine);
        PreloadManager2.register(profileItemMine);

        PreloadConfig2 detailBcInsights = new PreloadConfig2("detail_feed_bc_insights_bottom", new int[]{R.layout.bm1}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bm1, detailBcInsights);
        configsByName.put("detail_feed_bc_insights_bottom", detailBcInsights);
        PreloadManager2.register(detailBcInsights);

        // From here the entries cover homepage containers, tab dots and feed overlays again. Each
        // has its own id, so adding them late in the method does not change earlier lookups.
        PreloadConfig2 homepageAdFullscreen = new PreloadConfig2("homepage_common_ad_default_fullscreen_container", new int[]{R.layout.cfh}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cfh, homepageAdFullscreen);
        configsByName.put("homepage_common_ad_default_fullscreen_container", homepageAdFullscreen);
        PreloadManager2.register(homepageAdFullscreen);

        PreloadConfig2 homepageNoticeWrapper = new PreloadConfig2("homepage_common_compliance_toast_policy_notice_tmp_wrapper", new int[]{R.layout.cfi}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cfi, homepageNoticeWrapper);
        configsByName.put("homepage_common_compliance_toast_policy_notice_tmp_wrapper", homepageNoticeWrapper);
        PreloadManager2.register(homepageNoticeWrapper);

        PreloadConfig2 mainTabDotStub = new PreloadConfig2("homepage_common_view_main_tab_item_dot_stub", new int[]{R.layout.cg1}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cg1, mainTabDotStub);
        configsByName.put("homepage_common_view_main_tab_item_dot_stub", mainTabDotStub);
        PreloadManager2.register(mainTabDotStub);

        PreloadConfig2 lineProgressBar = new PreloadConfig2("view_line_progress_bar", new int[]{R.layout.ijs}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ijs, lineProgressBar);
        configsByName.put("view_line_progress_bar", lineProgressBar);
        PreloadManager2.register(lineProgressBar);

        PreloadConfig2 mutualRelation = new PreloadConfig2("layout_mutual_relation_view", new int[]{R.layout.dal}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.dal, mutualRelation);
        configsByName.put("layout_mutual_relation_view", mutualRelation);
        PreloadManager2.register(mutualRelation);

        // The _opt variant of the detail page fragment at R.layout.bmo. The plain version at
        // R.layout.bmn was stored earlier and is not touched by this put.
        PreloadConfig2 detailPageFragmentOpt = new PreloadConfig2("detail_feed_fragment_detail_page_opt", new int[]{R.layout.bmo}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bmo, detailPageFragmentOpt);
        configsByName.put("detail_feed_fragment_detail_page_opt", detailPageFragmentOpt);
        PreloadManager2.register(detailPageFragmentOpt);

        PreloadConfig2 microAppCardView = new PreloadConfig2("common_feed_micro_app_card_view", new int[]{R.layout.bao}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bao, microAppCardView);
        configsByName.put("common_feed_micro_app_card_view", microAppCardView);
        PreloadManager2.register(microAppCardView);

        PreloadConfig2 feedSwipeUpLayout = new PreloadConfig2("common_feed_swipe_up_strengthen_layout", new int[]{R.layout.bbw}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bbw, feedSwipeUpLayout);
        configsByName.put("common_feed_swipe_up_strengthen_layout", feedSwipeUpLayout);
        PreloadManager2.register(feedSwipeUpLayout);

        // The journey entries (activity, new-user part, welcome screen, interest select) are
        // spread over this run, each under its own id: d3t, d4e, d3z and d4_.
        PreloadConfig2 journeyActivity = new PreloadConfig2("journey_activity", new int[]{R.layout.d3t}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.d3t, journeyActivity);
        configsByName.put("journey_activity", journeyActivity);
        PreloadManager2.register(journeyActivity);

        PreloadConfig2 feedQuickComment = new PreloadConfig2("common_feed_view_video_quick_comment", new int[]{R.layout.bcm}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bcm, feedQuickComment);
        configsByName.put("common_feed_view_video_quick_comment", feedQuickComment);
        PreloadManager2.register(feedQuickComment);

        PreloadConfig2 feedEmojiAnim = new PreloadConfig2("common_feed_emoji_anim_layout", new int[]{R.layout.b7f}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b7f, feedEmojiAnim);
        configsByName.put("common_feed_emoji_anim_layout", feedEmojiAnim);
        PreloadManager2.register(feedEmojiAnim);

        // Keyed by R.layout.ig8. The other upvote entries further down, at igc and igq, are
        // separate configs.
        PreloadConfig2 upvoteWhiteBarsOpt = new PreloadConfig2("upvote_layout_feed_white_bars_opt_v2", new int[]{R.layout.ig8}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ig8, upvoteWhiteBarsOpt);
        configsByName.put("upvote_layout_feed_white_bars_opt_v2", upvoteWhiteBarsOpt);
        PreloadManager2.register(upvoteWhiteBarsOpt);

        PreloadConfig2 journeyNewUserPart1 = new PreloadConfig2("journey_view_newuser_journey_part1", new int[]{R.layout.d4e}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.d4e, journeyNewUserPart1);
        configsByName.put("journey_view_newuser_journey_part1", journeyNewUserPart1);
        PreloadManager2.register(journeyNewUserPart1);

        PreloadConfig2 journeyWelcomeScreen = new PreloadConfig2("journey_fragment_journey_welcomescreen", new int[]{R.layout.d3z}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.d3z, journeyWelcomeScreen);
        configsByName.put("journey_fragment_journey_welcomescreen", journeyWelcomeScreen);
        PreloadManager2.register(journeyWelcomeScreen);

        PreloadConfig2 widgetWelcomeVideo = new PreloadConfig2("widget_welcome_video", new int[]{R.layout.im9}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.im9, widgetWelcomeVideo);
        configsByName.put("widget_welcome_video", widgetWelcomeVideo);
        PreloadManager2.register(widgetWelcomeVideo);

        PreloadConfig2 journeyInterestSelect = new PreloadConfig2("journey_item_journey_interest_select", new int[]{R.layout.d4_}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.d4_, journeyInterestSelect);
        configsByName.put("journey_item_journey_interest_select", journeyInterestSelect);
        PreloadManager2.register(journeyInterestSelect);

        // The instant-messaging inbox cells that follow (single chat, group chat, message request)
        // map to cqy, cqu and cqx. findByLayoutId on any of those ids returns only the matching
        // cell config.
        PreloadConfig2 imEmojiPanelV2 = new PreloadConfig2("im_layout_choose_emoji_panelv2", new int[]{R.layout.cry}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cry, imEmojiPanelV2);
        configsByName.put("im_layout_choose_emoji_panelv2", imEmojiPanelV2);
        PreloadManager2.register(imEmojiPanelV2);

        PreloadConfig2 imSingleChat = new PreloadConfig2("im_item_session_inbox_single_chat_cell", new int[]{R.layout.cqy}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cqy, imSingleChat);
        configsByName.put("im_item_session_inbox_single_chat_cell", imSingleChat);
        PreloadManager2.register(imSingleChat);

        PreloadConfig2 imGroupChat = new PreloadConfig2("im_item_session_inbox_group_chat_cell", new int[]{R.layout.cqu}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cqu, imGroupChat);
        configsByName.put("im_item_session_inbox_group_chat_cell", imGroupChat);
        PreloadManager2.register(imGroupChat);

        PreloadConfig2 imMessageRequest = new PreloadConfig2("im_item_session_inbox_message_request_cell", new int[]{R.layout.cqx}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cqx, imMessageRequest);
        configsByName.put("im_item_session_inbox_message_request_cell", imMessageRequest);
        PreloadManager2.register(imMessageRequest);


        // The relation user card entries from here to the horizontal list each get a single id.
        // Nothing shares objects between them.
        PreloadConfig2 usercardTitleItem = new PreloadConfig2("relation_usercard_title_item", new int[]{R.layout.esl}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.esl, usercardTitleItem);
        configsByName.put("relation_usercard_title_item", usercardTitleItem);
        PreloadManager2.register(usercardTitleItem);

        PreloadConfig2 usercardRectangle = new PreloadConfig2("relation_rec_user_card_rectangle", new int[]{R.layout.es3}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.es3, usercardRectangle);
        configsByName.put("relation_rec_user_card_rectangle", usercardRectangle);
        PreloadManager2.register(usercardRectangle);

        PreloadConfig2 usercardSquare = new PreloadConfig2("relation_rec_user_card_sqaure", new int[]{R.layout.es8}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.es8, usercardSquare);
        configsByName.put("relation_rec_user_card_sqaure", usercardSquare);
        PreloadManager2.register(usercardSquare);

        PreloadConfig2 usercardRectangleVideo = new PreloadConfig2("relation_rec_user_card_rectangle_video", new int[]{R.layout.es5}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.es5, usercardRectangleVideo);
        configsByName.put("relation_rec_user_card_rectangle_video", usercardRectangleVideo);
        PreloadManager2.register(usercardRectangleVideo);

        // The square and rectangle permission cards are stored at ffw and ffv, two separate
        // entries.
        PreloadConfig2 socialPermissionSquare = new PreloadConfig2("social_widget_permission_card_square", new int[]{R.layout.ffw}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ffw, socialPermissionSquare);
        configsByName.put("social_widget_permission_card_square", socialPermissionSquare);
        PreloadManager2.register(socialPermissionSquare);

        PreloadConfig2 socialPermissionRectangle = new PreloadConfig2("social_widget_permission_card_rectangle", new int[]{R.layout.ffv}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ffv, socialPermissionRectangle);
        configsByName.put("social_widget_permission_card_rectangle", socialPermissionRectangle);
        PreloadManager2.register(socialPermissionRectangle);

        PreloadConfig2 relationUserCardList = new PreloadConfig2("relation_user_card_list", new int[]{R.layout.esg}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.esg, relationUserCardList);
        configsByName.put("relation_user_card_list", relationUserCardList);
        PreloadManager2.register(relationUserCardList);

        PreloadConfig2 relationUserCardHorizontalList = new PreloadConfig2("relation_user_card_horizontal_list", new int[]{R.layout.esf}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.esf, relationUserCardHorizontalList);
        configsByName.put("relation_user_card_horizontal_list", relationUserCardHorizontalList);
        PreloadManager2.register(relationUserCardHorizontalList);

        // Differs from the entry at R.layout.ab9 only by the _side suffix and its own id,
        // R.layout.ab_. findByName on the name without the suffix returns that earlier object
        // instead.
        PreloadConfig2 inboxPopNotificationSide = new PreloadConfig2("awemenotice_mus_new_popview_notification_side", new int[]{R.layout.ab_}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ab_, inboxPopNotificationSide);
        configsByName.put("awemenotice_mus_new_popview_notification_side", inboxPopNotificationSide);
        PreloadManager2.register(inboxPopNotificationSide);

        // The notification container, inbox, template and result entries in this run all use the
        // standard arguments and 1 as the last value.
        PreloadConfig2 inboxFragmentNav = new PreloadConfig2("awemenotice_fragment_navigation_container", new int[]{R.layout.a9n}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a9n, inboxFragmentNav);
        configsByName.put("awemenotice_fragment_navigation_container", inboxFragmentNav);
        PreloadManager2.register(inboxFragmentNav);

        PreloadConfig2 inboxFragment = new PreloadConfig2("awemenotice_fragment_inbox_layout", new int[]{R.layout.a9g}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a9g, inboxFragment);
        configsByName.put("awemenotice_fragment_inbox_layout", inboxFragment);
        PreloadManager2.register(inboxFragment);

        PreloadConfig2 inboxItemTemplate = new PreloadConfig2("awemenotice_mus_item_notification_template", new int[]{R.layout.aay}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.aay, inboxItemTemplate);
        configsByName.put("awemenotice_mus_item_notification_template", inboxItemTemplate);
        PreloadManager2.register(inboxItemTemplate);

        PreloadConfig2 inboxNotificationV2 = new PreloadConfig2("awemenotice_fragment_notification_v2", new int[]{R.layout.a9o}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a9o, inboxNotificationV2);
        configsByName.put("awemenotice_fragment_notification_v2", inboxNotificationV2);
        PreloadManager2.register(inboxNotificationV2);

        PreloadConfig2 inboxResultNotification = new PreloadConfig2("awemenotice_fragment_result_notification", new int[]{R.layout.a9p}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a9p, inboxResultNotification);
        configsByName.put("awemenotice_fragment_result_notification", inboxResultNotification);
        PreloadManager2.register(inboxResultNotification);

        PreloadConfig2 inboxFollowerV2 = new PreloadConfig2("awemenotice_fragment_inbox_follower_v2_layout", new int[]{R.layout.a9f}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a9f, inboxFollowerV2);
        configsByName.put("awemenotice_fragment_inbox_follower_v2_layout", inboxFollowerV2);
        PreloadManager2.register(inboxFollowerV2);

        // The chat list item and its _new variant are two objects at cot and cou.
        PreloadConfig2 imMafChatList = new PreloadConfig2("im_item_maf_chat_list", new int[]{R.layout.cot}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cot, imMafChatList);
        configsByName.put("im_item_maf_chat_list", imMafChatList);
        PreloadManager2.register(imMafChatList);

        PreloadConfig2 imMafChatListNew = new PreloadConfig2("im_item_maf_chat_list_new", new int[]{R.layout.cou}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cou, imMafChatListNew);
        configsByName.put("im_item_maf_chat_list_new", imMafChatListNew);
        PreloadManager2.register(imMafChatListNew);

        // "awemenotice_inbox_item_activity_entrance" and "awemenotice_inbox_item_activity" use a_d
        // and a_c. A name lookup must include or leave out the _entrance suffix exactly.
        PreloadConfig2 inboxItemEntrance = new PreloadConfig2("awemenotice_inbox_item_activity_entrance", new int[]{R.layout.a_d}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a_d, inboxItemEntrance);
        configsByName.put("awemenotice_inbox_item_activity_entrance", inboxItemEntrance);
        PreloadManager2.register(inboxItemEntrance);

        PreloadConfig2 inboxItemActivity = new PreloadConfig2("awemenotice_inbox_item_activity", new int[]{R.layout.a_c}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.a_c, inboxItemActivity);
        configsByName.put("awemenotice_inbox_item_activity", inboxItemActivity);
        PreloadManager2.register(inboxItemActivity);

        PreloadConfig2 storyInboxTopList = new PreloadConfig2("story_item_new_inbox_top_list_cell", new int[]{R.layout.fio}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fio, storyInboxTopList);
        configsByName.put("story_item_new_inbox_top_list_cell", storyInboxTopList);
        PreloadManager2.register(storyInboxTopList);

        PreloadConfig2 mentionPanel = new PreloadConfig2("im_layout_mention_panel", new int[]{R.layout.ct2}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ct2, mentionPanel);
        configsByName.put("im_layout_mention_panel", mentionPanel);
        PreloadManager2.register(mentionPanel);

        // "friends_tab_top_dot" at ccq and "social_second_tab_top_dot" at ffq further down are
        // separate entries.
        PreloadConfig2 friendsTabTopDot = new PreloadConfig2("friends_tab_top_dot", new int[]{R.layout.ccq}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ccq, friendsTabTopDot);
        configsByName.put("friends_tab_top_dot", friendsTabTopDot);
        PreloadManager2.register(friendsTabTopDot);

        PreloadConfig2 socialSecondTabContainer = new PreloadConfig2("social_second_tab_layout_container_fragment", new int[]{R.layout.ffn}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ffn, socialSecondTabContainer);
        configsByName.put("social_second_tab_layout_container_fragment", socialSecondTabContainer);
        PreloadManager2.register(socialSecondTabContainer);

        PreloadConfig2 socialFriendsTabFragment = new PreloadConfig2("friends_tab_social_friends_tab_fragment_layout", new int[]{R.layout.ccp}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ccp, socialFriendsTabFragment);
        configsByName.put("friends_tab_social_friends_tab_fragment_layout", socialFriendsTabFragment);
        PreloadManager2.register(socialFriendsTabFragment);

        // The friends tab v3 entries run from here to the comments footer. All of them use 1 as
        // the last argument except the single photo, single photo _opt and photo mode item
        // entries, which pass 2.
        PreloadConfig2 friendsTabV3PostItem = new PreloadConfig2("friends_tab_v3_post_item", new int[]{R.layout.cdi}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cdi, friendsTabV3PostItem);
        configsByName.put("friends_tab_v3_post_item", friendsTabV3PostItem);
        PreloadManager2.register(friendsTabV3PostItem);

        PreloadConfig2 friendsTabV3PostItemLeftAlign = new PreloadConfig2("friends_tab_v3_post_item_left_align", new int[]{R.layout.cdj}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cdj, friendsTabV3PostItemLeftAlign);
        configsByName.put("friends_tab_v3_post_item_left_align", friendsTabV3PostItemLeftAlign);
        PreloadManager2.register(friendsTabV3PostItemLeftAlign);

        PreloadConfig2 friendsTabV3UserInfoArea = new PreloadConfig2("friends_tab_v3_user_info_area_layout", new int[]{R.layout.ce9}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ce9, friendsTabV3UserInfoArea);
        configsByName.put("friends_tab_v3_user_info_area_layout", friendsTabV3UserInfoArea);
        PreloadManager2.register(friendsTabV3UserInfoArea);

        PreloadConfig2 friendsTabV3VideoContent = new PreloadConfig2("friends_tab_v3_video_content", new int[]{R.layout.cea}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cea, friendsTabV3VideoContent);
        configsByName.put("friends_tab_v3_video_content", friendsTabV3VideoContent);
        PreloadManager2.register(friendsTabV3VideoContent);

        // Passes 2 as the last argument. The same value is used by the _opt twin on the next block
        // and by the photo mode item, but not by the surrounding friends tab v3 entries.
        PreloadConfig2 friendsTabV3SinglePhoto = new PreloadConfig2("friends_tab_v3_single_photo", new int[]{R.layout.cdv}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 2);
        configsByLayoutId.put(R.layout.cdv, friendsTabV3SinglePhoto);
        configsByName.put("friends_tab_v3_single_photo", friendsTabV3SinglePhoto);
        PreloadManager2.register(friendsTabV3SinglePhoto);

        // The _opt variant at R.layout.cdw, also with 2 as the last argument. It is stored
        // separately from the plain single photo entry at cdv.
        PreloadConfig2 friendsTabV3SinglePhotoOpt = new PreloadConfig2("friends_tab_v3_single_photo_opt", new int[]{R.layout.cdw}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 2);
        configsByLayoutId.put(R.layout.cdw, friendsTabV3SinglePhotoOpt);
        configsByName.put("friends_tab_v3_single_photo_opt", friendsTabV3SinglePhotoOpt);
        PreloadManager2.register(friendsTabV3SinglePhotoOpt);

        PreloadConfig2 friendsTabV3PhotoContent = new PreloadConfig2("friends_tab_v3_photo_content", new int[]{R.layout.cdd}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cdd, friendsTabV3PhotoContent);
        configsByName.put("friends_tab_v3_photo_content", friendsTabV3PhotoContent);
        PreloadManager2.register(friendsTabV3PhotoContent);

        // Passes 2 like the single photo entries. The photo content entry just above, at cdd,
        // passes 1.
        PreloadConfig2 friendsTabV3PhotoModeItem = new PreloadConfig2("friends_tab_v3_photo_mode_item", new int[]{R.layout.cdg}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 2);
        configsByLayoutId.put(R.layout.cdg, friendsTabV3PhotoModeItem);
        configsByName.put("friends_tab_v3_photo_mode_item", friendsTabV3PhotoModeItem);
        PreloadManager2.register(friendsTabV3PhotoModeItem);

        PreloadConfig2 friendsTabV3LiveContent = new PreloadConfig2("friends_tab_v3_live_content", new int[]{R.layout.cd9}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cd9, friendsTabV3LiveContent);
        configsByName.put("friends_tab_v3_live_content", friendsTabV3LiveContent);
        PreloadManager2.register(friendsTabV3LiveContent);

        PreloadConfig2 friendsTabV3RepostDesc = new PreloadConfig2("friends_tab_v3_repost_desc", new int[]{R.layout.cdp}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cdp, friendsTabV3RepostDesc);
        configsByName.put("friends_tab_v3_repost_desc", friendsTabV3RepostDesc);
        PreloadManager2.register(friendsTabV3RepostDesc);

        // The repost description, content, video content and photo card entries use cdp, cdo, cdu
        // and cdt. Each is its own config even though they share a prefix.
        PreloadConfig2 friendsTabV3RepostContent = new PreloadConfig2("friends_tab_v3_repost_content", new int[]{R.layout.cdo}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cdo, friendsTabV3RepostContent);
        configsByName.put("friends_tab_v3_repost_content", friendsTabV3RepostContent);
        PreloadManager2.register(friendsTabV3RepostContent);

        PreloadConfig2 friendsTabV3RepostVideoContent = new PreloadConfig2("friends_tab_v3_repost_video_content", new int[]{R.layout.cdu}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cdu, friendsTabV3RepostVideoContent);
        configsByName.put("friends_tab_v3_repost_video_content", friendsTabV3RepostVideoContent);
        PreloadManager2.register(friendsTabV3RepostVideoContent);

        PreloadConfig2 friendsTabV3RepostPhotoCard = new PreloadConfig2("friends_tab_v3_repost_photo_card_content", new int[]{R.layout.cdt}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cdt, friendsTabV3RepostPhotoCard);
        configsByName.put("friends_tab_v3_repost_photo_card_content", friendsTabV3RepostPhotoCard);
        PreloadManager2.register(friendsTabV3RepostPhotoCard);

        PreloadConfig2 friendsTabV3PublishItem = new PreloadConfig2("friends_tab_v3_publish_item", new int[]{R.layout.cdk}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cdk, friendsTabV3PublishItem);
        configsByName.put("friends_tab_v3_publish_item", friendsTabV3PublishItem);
        PreloadManager2.register(friendsTabV3PublishItem);

        PreloadConfig2 friendsTabV3Lvb = new PreloadConfig2("friends_tab_v3_lvb", new int[]{R.layout.cda}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cda, friendsTabV3Lvb);
        configsByName.put("friends_tab_v3_lvb", friendsTabV3Lvb);
        PreloadManager2.register(friendsTabV3Lvb);

        PreloadConfig2 friendsTabV3StoryReveal = new PreloadConfig2("friends_tab_v3_story_reveal_promo_card", new int[]{R.layout.ce4}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ce4, friendsTabV3StoryReveal);
        configsByName.put("friends_tab_v3_story_reveal_promo_card", friendsTabV3StoryReveal);
        PreloadManager2.register(friendsTabV3StoryReveal);

        PreloadConfig2 friendsTabV3RepostEntrance = new PreloadConfig2("friends_tab_v3_repost_entrance", new int[]{R.layout.cdq}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cdq, friendsTabV3RepostEntrance);
        configsByName.put("friends_tab_v3_repost_entrance", friendsTabV3RepostEntrance);
        PreloadManager2.register(friendsTabV3RepostEntrance);

        // The interact area and its left-aligned variant are separate objects at cd5 and cd6, and
        // so is the repost interact area at cdr.
        PreloadConfig2 friendsTabV3Interact = new PreloadConfig2("friends_tab_v3_interact_area", new int[]{R.layout.cd5}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cd5, friendsTabV3Interact);
        configsByName.put("friends_tab_v3_interact_area", friendsTabV3Interact);
        PreloadManager2.register(friendsTabV3Interact);

        PreloadConfig2 friendsTabV3InteractLeft = new PreloadConfig2("friends_tab_v3_interact_area_left_align", new int[]{R.layout.cd6}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cd6, friendsTabV3InteractLeft);
        configsByName.put("friends_tab_v3_interact_area_left_align", friendsTabV3InteractLeft);
        PreloadManager2.register(friendsTabV3InteractLeft);

        PreloadConfig2 friendsTabV3RepostInteract = new PreloadConfig2("friends_tab_v3_repost_interact_area", new int[]{R.layout.cdr}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cdr, friendsTabV3RepostInteract);
        configsByName.put("friends_tab_v3_repost_interact_area", friendsTabV3RepostInteract);
        PreloadManager2.register(friendsTabV3RepostInteract);

        PreloadConfig2 friendsTabV3CommentInput = new PreloadConfig2("friends_tab_v3_comment_input_bar", new int[]{R.layout.ccu}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ccu, friendsTabV3CommentInput);
        configsByName.put("friends_tab_v3_comment_input_bar", friendsTabV3CommentInput);
        PreloadManager2.register(friendsTabV3CommentInput);

        PreloadConfig2 friendsTabV3LikeIcon = new PreloadConfig2("friends_tab_v3_like_icon_layout", new int[]{R.layout.cd7}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cd7, friendsTabV3LikeIcon);
        configsByName.put("friends_tab_v3_like_icon_layout", friendsTabV3LikeIcon);
        PreloadManager2.register(friendsTabV3LikeIcon);

        // The button entries come in pairs: plain and _with_bg, with digg at ccy and ccz and
        // comment at ccs and cct. Each member of a pair is looked up on its own.
        PreloadConfig2 friendsTabV3Digg = new PreloadConfig2("friends_tab_v3_digg_button", new int[]{R.layout.ccy}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ccy, friendsTabV3Digg);
        configsByName.put("friends_tab_v3_digg_button", friendsTabV3Digg);
        PreloadManager2.register(friendsTabV3Digg);

        PreloadConfig2 friendsTabV3DiggBg = new PreloadConfig2("friends_tab_v3_digg_button_with_bg", new int[]{R.layout.ccz}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ccz, friendsTabV3DiggBg);
        configsByName.put("friends_tab_v3_digg_button_with_bg", friendsTabV3DiggBg);
        PreloadManager2.register(friendsTabV3DiggBg);

        PreloadConfig2 friendsTabV3Comment = new PreloadConfig2("friends_tab_v3_comment_button", new int[]{R.layout.ccs}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ccs, friendsTabV3Comment);
        configsByName.put("friends_tab_v3_comment_button", friendsTabV3Comment);
        PreloadManager2.register(friendsTabV3Comment);

        PreloadConfig2 friendsTabV3CommentBg = new PreloadConfig2("friends_tab_v3_comment_button_with_bg", new int[]{R.layout.cct}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cct, friendsTabV3CommentBg);
        configsByName.put("friends_tab_v3_comment_button_with_bg", friendsTabV3CommentBg);
        PreloadManager2.register(friendsTabV3CommentBg);

        PreloadConfig2 friendsTabV3Message = new PreloadConfig2("friends_tab_v3_message_button", new int[]{R.layout.cdb}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.cdb, friendsTabV3Message);
        configsByName.put("friends_tab_v3_message_button", friendsTabV3Message);
        PreloadManager2.register(friendsTabV3Message);

        PreloadConfig2 friendsTabV3CommentFooter = new PreloadConfig2("friends_tab_v3_comments_view_more_footer", new int[]{R.layout.ccw}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ccw, friendsTabV3CommentFooter);
        configsByName.put("friends_tab_v3_comments_view_more_footer", friendsTabV3CommentFooter);
        PreloadManager2.register(friendsTabV3CommentFooter);

        PreloadConfig2 secondTabTopDot = new PreloadConfig2("social_second_tab_top_dot", new int[]{R.layout.ffq}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ffq, secondTabTopDot);
        configsByName.put("social_second_tab_top_dot", secondTabTopDot);
        PreloadManager2.register(secondTabTopDot);

        // Keyed by R.layout.c_0, with the standard arguments.
        PreloadConfig2 followFeedItemFollow = new PreloadConfig2("follow_feed_item_feed_follow", new int[]{R.layout.c_0}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.c_0, followFeedItemFollow);
        configsByName.put("follow_feed_item_feed_follow", followFeedItemFollow);
        PreloadManager2.register(followFeedItemFollow);

        // The story detail page and its _new variant at bn6 and bn7 are independent entries.
        // Neither lookup falls back to the other.
        PreloadConfig2 storyDetailPage = new PreloadConfig2("detail_feed_story_detail_page", new int[]{R.layout.bn6}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bn6, storyDetailPage);
        configsByName.put("detail_feed_story_detail_page", storyDetailPage);
        PreloadManager2.register(storyDetailPage);

        PreloadConfig2 storyDetailPageNew = new PreloadConfig2("detail_feed_story_detail_page_new", new int[]{R.layout.bn7}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bn7, storyDetailPageNew);
        configsByName.put("detail_feed_story_detail_page_new", storyDetailPageNew);
        PreloadManager2.register(storyDetailPageNew);

        PreloadConfig2 storyNormalCreatorBottom = new PreloadConfig2("detail_feed_story_normal_creator_bottom", new int[]{R.layout.bn8}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bn8, storyNormalCreatorBottom);
        configsByName.put("detail_feed_story_normal_creator_bottom", storyNormalCreatorBottom);
        PreloadManager2.register(storyNormalCreatorBottom);

        // The story entries from here on are numerous but follow the same three steps each time. A
        // missing put line would leave that story layout findable only by the key that was put.
        PreloadConfig2 storyPlayerView = new PreloadConfig2("story_layout_feed_list_player_view", new int[]{R.layout.fj3}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fj3, storyPlayerView);
        configsByName.put("story_layout_feed_list_player_view", storyPlayerView);
        PreloadManager2.register(storyPlayerView);

        PreloadConfig2 storyCollection = new PreloadConfig2("story_item_immersive_collection", new int[]{R.layout.fij}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fij, storyCollection);
        configsByName.put("story_item_immersive_collection", storyCollection);
        PreloadManager2.register(storyCollection);

        PreloadConfig2 storyProgressBar = new PreloadConfig2("story_uploading_progress_bar", new int[]{R.layout.fl_}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fl_, storyProgressBar);
        configsByName.put("story_uploading_progress_bar", storyProgressBar);
        PreloadManager2.register(storyProgressBar);

        PreloadConfig2 storyItemVideo = new PreloadConfig2("story_item_video", new int[]{R.layout.fit}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fit, storyItemVideo);
        configsByName.put("story_item_video", storyItemVideo);
        PreloadManager2.register(storyItemVideo);

        // This social detail transition entry sits inside the story run but uses the common_feed
        // prefix and id bbj. Placement in the method has no effect on lookups.
        PreloadConfig2 socialDetailTransition = new PreloadConfig2("common_feed_social_detail_transition_snapshot", new int[]{R.layout.bbj}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bbj, socialDetailTransition);
        configsByName.put("common_feed_social_detail_transition_snapshot", socialDetailTransition);
        PreloadManager2.register(socialDetailTransition);

        PreloadConfig2 storyInvisibleVideo = new PreloadConfig2("story_item_invisible_video", new int[]{R.layout.fin}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fin, storyInvisibleVideo);
        configsByName.put("story_item_invisible_video", storyInvisibleVideo);
        PreloadManager2.register(storyInvisibleVideo);

        PreloadConfig2 storyArchiveFragment = new PreloadConfig2("story_fragment_archive", new int[]{R.layout.fi6}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fi6, storyArchiveFragment);
        configsByName.put("story_fragment_archive", storyArchiveFragment);
        PreloadManager2.register(storyArchiveFragment);

        // The story arch list assem (fi1) and the arch list cell (fk3) are separate objects, and
        // so is the arch guide at fiz.
        PreloadConfig2 storyArchListAssem = new PreloadConfig2("story_assem_story_arch_list", new int[]{R.layout.fi1}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fi1, storyArchListAssem);
        configsByName.put("story_assem_story_arch_list", storyArchListAssem);
        PreloadManager2.register(storyArchListAssem);

        PreloadConfig2 storyArchListCell = new PreloadConfig2("story_layout_story_arch_list_cell", new int[]{R.layout.fk3}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fk3, storyArchListCell);
        configsByName.put("story_layout_story_arch_list_cell", storyArchListCell);
        PreloadManager2.register(storyArchListCell);

        PreloadConfig2 storyArchGuide = new PreloadConfig2("story_layout_arch_guide", new int[]{R.layout.fiz}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fiz, storyArchGuide);
        configsByName.put("story_layout_arch_guide", storyArchGuide);
        PreloadManager2.register(storyArchGuide);

        PreloadConfig2 storyItemPhoto = new PreloadConfig2("story_item_photo", new int[]{R.layout.fiq}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fiq, storyItemPhoto);
        configsByName.put("story_item_photo", storyItemPhoto);
        PreloadManager2.register(storyItemPhoto);

        PreloadConfig2 storyItemNote = new PreloadConfig2("story_item_note", new int[]{R.layout.fip}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fip, storyItemNote);
        configsByName.put("story_item_note", storyItemNote);
        PreloadManager2.register(storyItemNote);

        PreloadConfig2 storyImmersiveGuideUploadCard = new PreloadConfig2("story_item_immersive_guide_upload_card", new int[]{R.layout.fik}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fik, storyImmersiveGuideUploadCard);
        configsByName.put("story_item_immersive_guide_upload_card", storyImmersiveGuideUploadCard);
        PreloadManager2.register(storyImmersiveGuideUploadCard);

        PreloadConfig2 storyNoteView = new PreloadConfig2("story_layout_note_view", new int[]{R.layout.fjs}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjs, storyNoteView);
        configsByName.put("story_layout_note_view", storyNoteView);
        PreloadManager2.register(storyNoteView);

        PreloadConfig2 storyPhotoView = new PreloadConfig2("story_layout_photo_view", new int[]{R.layout.fjv}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjv, storyPhotoView);
        configsByName.put("story_layout_photo_view", storyPhotoView);
        PreloadManager2.register(storyPhotoView);

        PreloadConfig2 storyAbRollView = new PreloadConfig2("story_layout_ab_roll_view", new int[]{R.layout.fiy}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fiy, storyAbRollView);
        configsByName.put("story_layout_ab_roll_view", storyAbRollView);
        PreloadManager2.register(storyAbRollView);

        PreloadConfig2 storyImmersiveUserFeed = new PreloadConfig2("story_layout_immersive_user_feed", new int[]{R.layout.fjp}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjp, storyImmersiveUserFeed);
        configsByName.put("story_layout_immersive_user_feed", storyImmersiveUserFeed);
        PreloadManager2.register(storyImmersiveUserFeed);

        // The skylight container at c9_ passes 1. The friends v3 story cell at the end of the
        // method, c9c, passes 4.
        PreloadConfig2 skylightContainer = new PreloadConfig2("feed_skylight_container_layout", new int[]{R.layout.c9_}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.c9_, skylightContainer);
        configsByName.put("feed_skylight_container_layout", skylightContainer);
        PreloadManager2.register(skylightContainer);

        PreloadConfig2 guideCardVideo = new PreloadConfig2("story_layout_guide_card_video", new int[]{R.layout.fj7}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fj7, guideCardVideo);
        configsByName.put("story_layout_guide_card_video", guideCardVideo);
        PreloadManager2.register(guideCardVideo);

        PreloadConfig2 guideCardPhoto = new PreloadConfig2("story_layout_guide_card_photo", new int[]{R.layout.fj4}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fj4, guideCardPhoto);
        configsByName.put("story_layout_guide_card_photo", guideCardPhoto);
        PreloadManager2.register(guideCardPhoto);

        PreloadConfig2 guideCardSingleAvatar = new PreloadConfig2("story_layout_guide_card_single_avatar", new int[]{R.layout.fj5}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fj5, guideCardSingleAvatar);
        configsByName.put("story_layout_guide_card_single_avatar", guideCardSingleAvatar);
        PreloadManager2.register(guideCardSingleAvatar);

        PreloadConfig2 guideCardThought = new PreloadConfig2("story_layout_guide_card_thought", new int[]{R.layout.fj6}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fj6, guideCardThought);
        configsByName.put("story_layout_guide_card_thought", guideCardThought);
        PreloadManager2.register(guideCardThought);

        PreloadConfig2 highlightsCover = new PreloadConfig2("story_layout_highlights_cover", new int[]{R.layout.fjf}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjf, highlightsCover);
        configsByName.put("story_layout_highlights_cover", highlightsCover);
        PreloadManager2.register(highlightsCover);

        PreloadConfig2 userAvatar = new PreloadConfig2("story_layout_user_avatar", new int[]{R.layout.fk8}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fk8, userAvatar);
        configsByName.put("story_layout_user_avatar", userAvatar);
        PreloadManager2.register(userAvatar);

        PreloadConfig2 musicCover = new PreloadConfig2("story_music_cover", new int[]{R.layout.fki}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fki, musicCover);
        configsByName.put("story_music_cover", musicCover);
        PreloadManager2.register(musicCover);

        PreloadConfig2 immersiveQuit = new PreloadConfig2("story_layout_immersive_quit", new int[]{R.layout.fjm}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjm, immersiveQuit);
        configsByName.put("story_layout_immersive_quit", immersiveQuit);
        PreloadManager2.register(immersiveQuit);

        PreloadConfig2 remixExitButton = new PreloadConfig2("story_remix_exit_button", new int[]{R.layout.fkt}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fkt, remixExitButton);
        configsByName.put("story_remix_exit_button", remixExitButton);
        PreloadManager2.register(remixExitButton);

        PreloadConfig2 storyLoading = new PreloadConfig2("story_layout_loading", new int[]{R.layout.fjr}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjr, storyLoading);
        configsByName.put("story_layout_loading", storyLoading);
        PreloadManager2.register(storyLoading);

        // A common_feed name placed among the story entries. It is stored under R.layout.b9s and
        // is registered like every other entry.
        PreloadConfig2 addToStory = new PreloadConfig2("common_feed_layout_add_to_story_button_immersive_feed", new int[]{R.layout.b9s}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b9s, addToStory);
        configsByName.put("common_feed_layout_add_to_story_button_immersive_feed", addToStory);
        PreloadManager2.register(addToStory);

        PreloadConfig2 selfBottomBar = new PreloadConfig2("story_layout_self_bottom_bar", new int[]{R.layout.fjz}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjz, selfBottomBar);
        configsByName.put("story_layout_self_bottom_bar", selfBottomBar);
        PreloadManager2.register(selfBottomBar);

        PreloadConfig2 progressBar = new PreloadConfig2("story_layout_over_length_sliding_progress_bar", new int[]{R.layout.fju}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fju, progressBar);
        configsByName.put("story_layout_over_length_sliding_progress_bar", progressBar);
        PreloadManager2.register(progressBar);

        PreloadConfig2 standardButton = new PreloadConfig2("story_layout_standard_button", new int[]{R.layout.fk1}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fk1, standardButton);
        configsByName.put("story_layout_standard_button", standardButton);
        PreloadManager2.register(standardButton);

        PreloadConfig2 storyAdSetting = new PreloadConfig2("story_ad_setting", new int[]{R.layout.fhi}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fhi, storyAdSetting);
        configsByName.put("story_ad_setting", storyAdSetting);
        PreloadManager2.register(storyAdSetting);

        // The label, button and tag entries in this stretch each use a distinct id from the fh and
        // fi ranges. Changing one id changes only that entry's id lookup.
        PreloadConfig2 aigcLabel = new PreloadConfig2("story_aigc_label", new int[]{R.layout.fhl}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fhl, aigcLabel);
        configsByName.put("story_aigc_label", aigcLabel);
        PreloadManager2.register(aigcLabel);

        PreloadConfig2 abRoll = new PreloadConfig2("story_ab_roll_button", new int[]{R.layout.fhg}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fhg, abRoll);
        configsByName.put("story_ab_roll_button", abRoll);
        PreloadManager2.register(abRoll);

        PreloadConfig2 blinkDiversion = new PreloadConfig2("story_blink_diversion_button", new int[]{R.layout.fi2}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fi2, blinkDiversion);
        configsByName.put("story_blink_diversion_button", blinkDiversion);
        PreloadManager2.register(blinkDiversion);

        PreloadConfig2 twoBtnBottom = new PreloadConfig2("story_layout_two_btn_bottom", new int[]{R.layout.fk5}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fk5, twoBtnBottom);
        configsByName.put("story_layout_two_btn_bottom", twoBtnBottom);
        PreloadManager2.register(twoBtnBottom);

        PreloadConfig2 aiTheaterButton = new PreloadConfig2("story_ai_theater_bottom_button", new int[]{R.layout.fhk}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fhk, aiTheaterButton);
        configsByName.put("story_ai_theater_bottom_button", aiTheaterButton);
        PreloadManager2.register(aiTheaterButton);

        PreloadConfig2 highlightsThemeTag = new PreloadConfig2("story_highlights_theme_tag", new int[]{R.layout.fif}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fif, highlightsThemeTag);
        configsByName.put("story_highlights_theme_tag", highlightsThemeTag);
        PreloadManager2.register(highlightsThemeTag);

        PreloadConfig2 useSoundComponent = new PreloadConfig2("story_layout_use_sound_component", new int[]{R.layout.fk7}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fk7, useSoundComponent);
        configsByName.put("story_layout_use_sound_component", useSoundComponent);
        PreloadManager2.register(useSoundComponent);

        PreloadConfig2 viewerEntrance = new PreloadConfig2("story_layout_viewer_entrance", new int[]{R.layout.fkb}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fkb, viewerEntrance);
        configsByName.put("story_layout_viewer_entrance", viewerEntrance);
        PreloadManager2.register(viewerEntrance);

        PreloadConfig2 shareStory = new PreloadConfig2("story_layout_share", new int[]{R.layout.fk0}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fk0, shareStory);
        configsByName.put("story_layout_share", shareStory);
        PreloadManager2.register(shareStory);

        PreloadConfig2 otherBottomBar = new PreloadConfig2("story_layout_other_bottom_bar", new int[]{R.layout.fjt}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjt, otherBottomBar);
        configsByName.put("story_layout_other_bottom_bar", otherBottomBar);
        PreloadManager2.register(otherBottomBar);

        PreloadConfig2 abRollTryItView = new PreloadConfig2("story_layout_ab_roll_try_it_view", new int[]{R.layout.fix}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fix, abRollTryItView);
        configsByName.put("story_layout_ab_roll_try_it_view", abRollTryItView);
        PreloadManager2.register(abRollTryItView);

        PreloadConfig2 audienceTag = new PreloadConfig2("story_layout_audience_tag_view", new int[]{R.layout.fj0}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fj0, audienceTag);
        configsByName.put("story_layout_audience_tag_view", audienceTag);
        PreloadManager2.register(audienceTag);

        PreloadConfig2 visibilityTag = new PreloadConfig2("story_layout_visibility_tag_view", new int[]{R.layout.fkg}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fkg, visibilityTag);
        configsByName.put("story_layout_visibility_tag_view", visibilityTag);
        PreloadManager2.register(visibilityTag);

        PreloadConfig2 externalLinkView = new PreloadConfig2("story_layout_external_link_view", new int[]{R.layout.fj2}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fj2, externalLinkView);
        configsByName.put("story_layout_external_link_view", externalLinkView);
        PreloadManager2.register(externalLinkView);

        PreloadConfig2 secretReplyTagView = new PreloadConfig2("story_layout_secret_reply_tag_view", new int[]{R.layout.fjy}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjy, secretReplyTagView);
        configsByName.put("story_layout_secret_reply_tag_view", secretReplyTagView);
        PreloadManager2.register(secretReplyTagView);

        // The highlights layout, share and overlay entries use fje, fjh and fjg. Each name
        // resolves only to its own config.
        PreloadConfig2 highlightsLayout = new PreloadConfig2("story_layout_highlights", new int[]{R.layout.fje}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fje, highlightsLayout);
        configsByName.put("story_layout_highlights", highlightsLayout);
        PreloadManager2.register(highlightsLayout);

        PreloadConfig2 highlightsShare = new PreloadConfig2("story_layout_highlights_share", new int[]{R.layout.fjh}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjh, highlightsShare);
        configsByName.put("story_layout_highlights_share", highlightsShare);
        PreloadManager2.register(highlightsShare);

        PreloadConfig2 highlightsOverlay = new PreloadConfig2("story_layout_highlights_overlay", new int[]{R.layout.fjg}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjg, highlightsOverlay);
        configsByName.put("story_layout_highlights_overlay", highlightsOverlay);
        PreloadManager2.register(highlightsOverlay);

        PreloadConfig2 livePhotoLabel = new PreloadConfig2("story_layout_live_photo_label", new int[]{R.layout.fjq}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjq, livePhotoLabel);
        configsByName.put("story_layout_live_photo_label", livePhotoLabel);
        PreloadManager2.register(livePhotoLabel);

        PreloadConfig2 relationLabelInfo = new PreloadConfig2("story_relation_label_info", new int[]{R.layout.fks}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fks, relationLabelInfo);
        configsByName.put("story_relation_label_info", relationLabelInfo);
        PreloadManager2.register(relationLabelInfo);

        // The story video digg, dislike, follow and dislike undo toast entries are four objects at
        // fla, flb, fld and flc.
        PreloadConfig2 storyVideoDigg = new PreloadConfig2("story_video_digg", new int[]{R.layout.fla}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fla, storyVideoDigg);
        configsByName.put("story_video_digg", storyVideoDigg);
        PreloadManager2.register(storyVideoDigg);

        PreloadConfig2 videoDislike = new PreloadConfig2("story_video_dislike", new int[]{R.layout.flb}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.flb, videoDislike);
        configsByName.put("story_video_dislike", videoDislike);
        PreloadManager2.register(videoDislike);

        PreloadConfig2 videoFollow = new PreloadConfig2("story_video_follow", new int[]{R.layout.fld}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fld, videoFollow);
        configsByName.put("story_video_follow", videoFollow);
        PreloadManager2.register(videoFollow);

        PreloadConfig2 videoDislikeUndo = new PreloadConfig2("story_video_dislike_undo_toast", new int[]{R.layout.flc}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.flc, videoDislikeUndo);
        configsByName.put("story_video_dislike_undo_toast", videoDislikeUndo);
        PreloadManager2.register(videoDislikeUndo);

        PreloadConfig2 unfollowOtherBottomBar = new PreloadConfig2("story_layout_unfollow_other_bottom_bar", new int[]{R.layout.fk6}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fk6, unfollowOtherBottomBar);
        configsByName.put("story_layout_unfollow_other_bottom_bar", unfollowOtherBottomBar);
        PreloadManager2.register(unfollowOtherBottomBar);

        PreloadConfig2 quickDmDarkMode = new PreloadConfig2("story_quick_dm_bottom_bar_dark_mode", new int[]{R.layout.fkr}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fkr, quickDmDarkMode);
        configsByName.put("story_quick_dm_bottom_bar_dark_mode", quickDmDarkMode);
        PreloadManager2.register(quickDmDarkMode);

        // Keyed by R.layout.b_d, another common_feed entry placed among the story ones.
        PreloadConfig2 prohibitedTip = new PreloadConfig2("common_feed_layout_prohibited_tip", new int[]{R.layout.b_d}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.b_d, prohibitedTip);
        configsByName.put("common_feed_layout_prohibited_tip", prohibitedTip);
        PreloadManager2.register(prohibitedTip);

        PreloadConfig2 immersiveBottomInfo = new PreloadConfig2("story_layout_immersive_bottom_info", new int[]{R.layout.fjj}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjj, immersiveBottomInfo);
        configsByName.put("story_layout_immersive_bottom_info", immersiveBottomInfo);
        PreloadManager2.register(immersiveBottomInfo);

        PreloadConfig2 highlightsAnchor = new PreloadConfig2("story_immersive_feed_highlights_anchor", new int[]{R.layout.fig}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fig, highlightsAnchor);
        configsByName.put("story_immersive_feed_highlights_anchor", highlightsAnchor);
        PreloadManager2.register(highlightsAnchor);

        PreloadConfig2 relationButton = new PreloadConfig2("story_layout_immersive_relation_button", new int[]{R.layout.fjn}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjn, relationButton);
        configsByName.put("story_layout_immersive_relation_button", relationButton);
        PreloadManager2.register(relationButton);

        // The reveal tag, opt-out and unlock button entries are independent: fkv, fjw and fkw.
        PreloadConfig2 storyRevealTag = new PreloadConfig2("story_reveal_tag", new int[]{R.layout.fkv}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fkv, storyRevealTag);
        configsByName.put("story_reveal_tag", storyRevealTag);
        PreloadManager2.register(storyRevealTag);

        PreloadConfig2 storyWheeTag = new PreloadConfig2("story_whee_tag", new int[]{R.layout.fle}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fle, storyWheeTag);
        configsByName.put("story_whee_tag", storyWheeTag);
        PreloadManager2.register(storyWheeTag);

        PreloadConfig2 storyShareSubtitle = new PreloadConfig2("story_share_reshare_subtitle", new int[]{R.layout.fky}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fky, storyShareSubtitle);
        configsByName.put("story_share_reshare_subtitle", storyShareSubtitle);
        PreloadManager2.register(storyShareSubtitle);

        PreloadConfig2 revealOptOut = new PreloadConfig2("story_layout_reveal_opt_out", new int[]{R.layout.fjw}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fjw, revealOptOut);
        configsByName.put("story_layout_reveal_opt_out", revealOptOut);
        PreloadManager2.register(revealOptOut);

        PreloadConfig2 storyRevealUnlock = new PreloadConfig2("story_reveal_unlock_button", new int[]{R.layout.fkw}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fkw, storyRevealUnlock);
        configsByName.put("story_reveal_unlock_button", storyRevealUnlock);
        PreloadManager2.register(storyRevealUnlock);

        // The collection variant at egv passes 1. The later "post_mode_feed_item_slide_photos_v2"
        // entry at egw passes 2, so the two post mode entries differ in their last argument as
        // well as their id.
        PreloadConfig2 postModeCollection = new PreloadConfig2("post_mode_feed_item_slide_photos_in_collection", new int[]{R.layout.egv}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.egv, postModeCollection);
        configsByName.put("post_mode_feed_item_slide_photos_in_collection", postModeCollection);
        PreloadManager2.register(postModeCollection);

        PreloadConfig2 repostedList = new PreloadConfig2("upvote_layout_reposted_list_item", new int[]{R.layout.igc}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.igc, repostedList);
        configsByName.put("upvote_layout_reposted_list_item", repostedList);
        PreloadManager2.register(repostedList);

        PreloadConfig2 whiteBarGuide = new PreloadConfig2("upvote_view_white_bar_guide_v2", new int[]{R.layout.igq}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.igq, whiteBarGuide);
        configsByName.put("upvote_view_white_bar_guide_v2", whiteBarGuide);
        PreloadManager2.register(whiteBarGuide);

        // Last single-layout entry before the two multi-layout configs below.
        PreloadConfig2 tnsCommonLayout = new PreloadConfig2("common_feed_tns_common_layout", new int[]{R.layout.bc_}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bc_, tnsCommonLayout);
        configsByName.put("common_feed_tns_common_layout", tnsCommonLayout);
        PreloadManager2.register(tnsCommonLayout);

        // One config is built for three layouts, and only "ad_web_nav_bar_start_view" is passed to
        // the constructor. The other two names exist only as map keys further down, so
        // findByName("spark_api_web_nav_bar") returns an object whose constructor name is the
        // start view's.
        PreloadConfig2 adWebNav = new PreloadConfig2("ad_web_nav_bar_start_view", new int[]{R.layout.ms, R.layout.mr, R.layout.fg6}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        // Each of the three layout ids from the array gets its own put, each pointing at adWebNav.
        // Leaving out a put would make that id return null even though it is listed in the
        // constructor's array.
        configsByLayoutId.put(R.layout.ms, adWebNav);
        configsByName.put("ad_web_nav_bar_start_view", adWebNav);
        configsByLayoutId.put(R.layout.mr, adWebNav);
        // An alias name added only to the map. Renaming it here does not change the object's
        // constructor name.
        configsByName.put("ad_web_nav_bar_end_view", adWebNav);
        configsByLayoutId.put(R.layout.fg6, adWebNav);
        configsByName.put("spark_api_web_nav_bar", adWebNav);
        // Registered once, although it is stored under three ids and three names. A caller that
        // loops over the maps' values would meet this same object three times.
        PreloadManager2.register(adWebNav);

        // Five layouts share one config, and "common_feed_anchor_multi_anchor" is the only name
        // given to the constructor. The capcut, POI feed and two commerce animation names are
        // map-only aliases of the same object.
        PreloadConfig2 anchorTypes = new PreloadConfig2("common_feed_anchor_multi_anchor", new int[]{R.layout.b64, R.layout.b6f, R.layout.e__, R.layout.alb, R.layout.alc}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        // The ids are put in the same order as the array above, each paired with a name on the
        // following line. After the block, findByLayoutId(R.layout.alc) and
        // findByName("common_feed_capcut_anchor") return the same object.
        configsByLayoutId.put(R.layout.b64, anchorTypes);
        configsByName.put("common_feed_anchor_multi_anchor", anchorTypes);
        configsByLayoutId.put(R.layout.b6f, anchorTypes);
        configsByName.put("common_feed_capcut_anchor", anchorTypes);
        configsByLayoutId.put(R.layout.e__, anchorTypes);
        // Makes "poi_layout_feed_anchor" an alias of the shared anchor config. It does not point
        // to the separate "poi_layout_comment_anchor" entry stored earlier under R.layout.e8t.
        configsByName.put("poi_layout_feed_anchor", anchorTypes);
        configsByLayoutId.put(R.layout.alb, anchorTypes);
        configsByName.put("commerce_anchor_animation_v1_view", anchorTypes);
        configsByLayoutId.put(R.layout.alc, anchorTypes);
        configsByName.put("commerce_anchor_animation_v2_view", anchorTypes);
        // One register call for all five layouts. PreloadManager2 receives this object once.
        PreloadManager2.register(anchorTypes);

        PreloadConfig2 autoPlayNext = new PreloadConfig2("creator_monetization_auto_play_next", new int[]{R.layout.bhx}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.bhx, autoPlayNext);
        configsByName.put("creator_monetization_auto_play_next", autoPlayNext);
        PreloadManager2.register(autoPlayNext);

        // Passes 2 as the last argument, like the friends tab single photo entries. The collection
        // variant stored earlier under egv passes 1.
        PreloadConfig2 modeSinglePx = new PreloadConfig2("post_mode_feed_item_slide_photos_v2", new int[]{R.layout.egw}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 2);
        configsByLayoutId.put(R.layout.egw, modeSinglePx);
        configsByName.put("post_mode_feed_item_slide_photos_v2", modeSinglePx);
        PreloadManager2.register(modeSinglePx);

        // The explore entries from here to the text-to-image bar use c7a through c7s. Only
        // explore_item and explore_recommend_topic_inner_item pass 3 as the last argument.
        PreloadConfig2 exploreFragment = new PreloadConfig2("explore_fragment", new int[]{R.layout.c7a}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.c7a, exploreFragment);
        configsByName.put("explore_fragment", exploreFragment);
        PreloadManager2.register(exploreFragment);

        // Passes 3 as the last argument, the same as explore_recommend_topic_inner_item and
        // music_dsp_api_view_audio_view_new. The other explore entries pass 1.
        PreloadConfig2 exploreItem = new PreloadConfig2("explore_item", new int[]{R.layout.c7b}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 3);
        configsByLayoutId.put(R.layout.c7b, exploreItem);
        configsByName.put("explore_item", exploreItem);
        PreloadManager2.register(exploreItem);

        PreloadConfig2 exploreRecommendTopicItem = new PreloadConfig2("explore_recommend_topic_item", new int[]{R.layout.c7n}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.c7n, exploreRecommendTopicItem);
        configsByName.put("explore_recommend_topic_item", exploreRecommendTopicItem);
        PreloadManager2.register(exploreRecommendTopicItem);

        // The inner item at c7m passes 3, while its outer "explore_recommend_topic_item" at c7n
        // passes 1.
        PreloadConfig2 exploreRecommendTopicInnerItem = new PreloadConfig2("explore_recommend_topic_inner_item", new int[]{R.layout.c7m}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 3);
        configsByLayoutId.put(R.layout.c7m, exploreRecommendTopicInnerItem);
        configsByName.put("explore_recommend_topic_inner_item", exploreRecommendTopicInnerItem);
        PreloadManager2.register(exploreRecommendTopicInnerItem);

        PreloadConfig2 exploreTopicFragment = new PreloadConfig2("explore_topic_fragment", new int[]{R.layout.c7s}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.c7s, exploreTopicFragment);
        configsByName.put("explore_topic_fragment", exploreTopicFragment);
        PreloadManager2.register(exploreTopicFragment);

        PreloadConfig2 exploreRecommendTopicFragment = new PreloadConfig2("explore_recommend_topic_fragment", new int[]{R.layout.c7l}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.c7l, exploreRecommendTopicFragment);
        configsByName.put("explore_recommend_topic_fragment", exploreRecommendTopicFragment);
        PreloadManager2.register(exploreRecommendTopicFragment);

        PreloadConfig2 exploreListFooterLoading = new PreloadConfig2("explore_list_footer_loading", new int[]{R.layout.c7i}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.c7i, exploreListFooterLoading);
        configsByName.put("explore_list_footer_loading", exploreListFooterLoading);
        PreloadManager2.register(exploreListFooterLoading);

        PreloadConfig2 exploreDmGroup = new PreloadConfig2("explore_item_dm_group", new int[]{R.layout.c7c}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.c7c, exploreDmGroup);
        configsByName.put("explore_item_dm_group", exploreDmGroup);
        PreloadManager2.register(exploreDmGroup);

        PreloadConfig2 exploreTextToImage = new PreloadConfig2("explore_text_2_image_bar", new int[]{R.layout.c7q}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.c7q, exploreTextToImage);
        configsByName.put("explore_text_2_image_bar", exploreTextToImage);
        PreloadManager2.register(exploreTextToImage);

        // "profile_fragment_optimize_my_mt" and its _v2 variant are stored at ekr and eks. The two
        // profile_platform entries below use eoe and eof, which includes a separate _tablet entry.
        PreloadConfig2 profileOptimizeMt = new PreloadConfig2("profile_fragment_optimize_my_mt", new int[]{R.layout.ekr}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ekr, profileOptimizeMt);
        configsByName.put("profile_fragment_optimize_my_mt", profileOptimizeMt);
        PreloadManager2.register(profileOptimizeMt);

        PreloadConfig2 profileOptimizeMtV2 = new PreloadConfig2("profile_fragment_optimize_my_mt_v2", new int[]{R.layout.eks}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.eks, profileOptimizeMtV2);
        configsByName.put("profile_fragment_optimize_my_mt_v2", profileOptimizeMtV2);
        PreloadManager2.register(profileOptimizeMtV2);

        PreloadConfig2 profilePlatformMt = new PreloadConfig2("profile_platform_fragment_my_mt", new int[]{R.layout.eoe}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.eoe, profilePlatformMt);
        configsByName.put("profile_platform_fragment_my_mt", profilePlatformMt);
        PreloadManager2.register(profilePlatformMt);

        PreloadConfig2 profilePlatformMtTablet = new PreloadConfig2("profile_platform_fragment_my_mt_tablet", new int[]{R.layout.eof}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.eof, profilePlatformMtTablet);
        configsByName.put("profile_platform_fragment_my_mt_tablet", profilePlatformMtTablet);
        PreloadManager2.register(profilePlatformMtTablet);

        // The fixed-location avatar layout (ej7) and the new avatar layout (ej8) are two entries,
        // each found only by its own id or name.
        PreloadConfig2 profileAvatarFixed = new PreloadConfig2("profile_avatar_layout_fixed_location", new int[]{R.layout.ej7}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ej7, profileAvatarFixed);
        configsByName.put("profile_avatar_layout_fixed_location", profileAvatarFixed);
        PreloadManager2.register(profileAvatarFixed);

        PreloadConfig2 profileAvatarLayoutNew = new PreloadConfig2("profile_avatar_layout_new", new int[]{R.layout.ej8}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.ej8, profileAvatarLayoutNew);
        configsByName.put("profile_avatar_layout_new", profileAvatarLayoutNew);
        PreloadManager2.register(profileAvatarLayoutNew);

        // The three profile tab view entries (alert badge image, profile image, additional
        // support) use eq0, eq1 and epy.
        PreloadConfig2 profileAlertBadge = new PreloadConfig2("profile_view_tab_profile_alert_badge_image", new int[]{R.layout.eq0}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.eq0, profileAlertBadge);
        configsByName.put("profile_view_tab_profile_alert_badge_image", profileAlertBadge);
        PreloadManager2.register(profileAlertBadge);

        PreloadConfig2 profileTabProfileImage = new PreloadConfig2("profile_view_tab_profile_image", new int[]{R.layout.eq1}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.eq1, profileTabProfileImage);
        configsByName.put("profile_view_tab_profile_image", profileTabProfileImage);
        PreloadManager2.register(profileTabProfileImage);

        PreloadConfig2 profileTabAdditionalSupport = new PreloadConfig2("profile_view_tab_additional_support_layout", new int[]{R.layout.epy}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.epy, profileTabAdditionalSupport);
        configsByName.put("profile_view_tab_additional_support_layout", profileTabAdditionalSupport);
        PreloadManager2.register(profileTabAdditionalSupport);

        // Keyed by R.layout.fil, apart from the friends tab v3 story reveal entry at ce4, which
        // uses a different name and id.
        PreloadConfig2 storyImmersiveRevealPromo = new PreloadConfig2("story_item_immersive_reveal_promo_card", new int[]{R.layout.fil}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 1);
        configsByLayoutId.put(R.layout.fil, storyImmersiveRevealPromo);
        configsByName.put("story_item_immersive_reveal_promo_card", storyImmersiveRevealPromo);
        PreloadManager2.register(storyImmersiveRevealPromo);

        // Passes 4 as the last argument, the only entry in the method that does. The other values
        // used are 1, 2 and 3.
        PreloadConfig2 skylightV3StoryCell = new PreloadConfig2("feed_skylight_friends_v3_story_cell_layout", new int[]{R.layout.c9c}, CreateStrategy.AT_ONCE, CacheLifetime.INFINITE, InstanceCount.MUTIPLE, PreloadSettings.settings.getDefaultValue(), 4);
        configsByLayoutId.put(R.layout.c9c, skylightV3StoryCell);
        configsByName.put("feed_skylight_friends_v3_story_cell_layout", skylightV3StoryCell);
        // Last statement of initConfigs. New entries added before this closing brace stay under
        // the single null check at the top, so they are skipped whenever settings is null, like
        // all the others.
        PreloadManager2.register(skylightV3StoryCell);
    }

    /**
     * Plain HashMap lookup with no fallback to the id map. It returns null for an unknown name,
     * for any name when initConfigs returned early, and for a null argument, since HashMap accepts
     * a null key. Alias names such as "ad_web_nav_bar_end_view" return the shared config, not an
     * object of their own.
     */
    public static PreloadConfig2 findByName(String name) {
        return configsByName.get(name);
    }

    /**
     * SparseArray.get finds the id by binary search over its sorted keys and returns null when the
     * id is absent, including 0 and any id not put by initConfigs. Each id of a multi-layout
     * config returns the one shared object, for example R.layout.mr and R.layout.fg6 both return
     * the config stored for R.layout.ms.
     */
    public static PreloadConfig2 findByLayoutId(int layoutResId) {
        return configsByLayoutId.get(layoutResId);
    }
}
