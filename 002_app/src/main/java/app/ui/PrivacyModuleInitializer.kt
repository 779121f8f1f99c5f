/*
 * Wires the privacy settings module into the render framework once per process. initialize
 * registers card and item renderers, the item provider, entrance keys, page styles, entrance
 * section hooks and three page creators, then sets up extra modules and notifies the dependency
 * service. Loading the object runs initialize, and the @Synchronized check on initialized keeps
 * later calls from repeating the work. Lazy holders expose the render manager and PopupManager2
 * singletons to Java callers through static getters.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import com.ss.android.ugc.tiktok.tns.commentsafety.creator.commentfilter.toolkit.ICommentFilterToolService
import com.ss.android.ugc.tiktok.tpsc.core.render.TPSCRenderManager

object PrivacyModuleInitializer {

    /**
     * Set only as the last step of initialize, so if any registration throws, it stays false and
     * the next call starts over from the beginning.
     */
    @JvmField
    var initialized = false

    // 类加载时即完成初始化
    init {
        // Property initializers and init blocks run in source order, so initialized is already
        // false here. If this block sat above that field, the field's initializer would run
        // afterwards and reset the flag to false after initialize had run.
        initialize()
    }

    /**
     * lazy uses synchronized initialization by default, and both values are existing object
     * singletons, so these holders only defer taking the reference.
     */
    @JvmField
    val renderManagerLazy: Lazy<TPSCRenderManager> = lazy { TPSCRenderManager }

    @JvmField
    val inboxBusLazy: Lazy<PopupManager2> = lazy { PopupManager2 }

    @JvmStatic
    fun getInboxBus(): PopupManager2 = inboxBusLazy.value

    @JvmStatic
    fun getRenderManager(): TPSCRenderManager = renderManagerLazy.value

    @JvmStatic
    fun registerEntrances() {
        // Every key below gets the same EntranceHandler, and the calls run in order within
        // EntranceRegistry's scope.
        val handler = EntranceHandler
        with(EntranceRegistry) {
            register("private_account_item", handler)
            register("activity_status_item", handler)
            register("activity_status_v2_entrance", handler)
            register("activity_status_v2_options", handler)
            register("activity_status_v2_popup_options", handler)
            register("comment_entrance", handler)
            register("mention_entrance", handler)
            register("direct_message_entrance", handler)
            register("content_reuse_entrance", handler)
            register("ai_remix_reuse_entrance", handler)
            register("display_profile_entrance", handler)
            register("download_entrance", handler)
            register("following_list_permission_entrance", handler)
            register("liked_videos_permission_entrance", handler)
            register("favorite_music_entrance", handler)
            register("viewer_history_entrance", handler)
            register("video_view_history_entrance", handler)
            register("profile_view_history_entrance", handler)
            register("privacy_checkup_entrance", handler)
            register("blocked_accounts_entrance", handler)
            register("comment_permission_entrance", handler)
            register("comment_batch", handler)

            // The comment filter tool service registers its items between comment_batch and
            // comment_options. If no implementation is found, the call is skipped and the
            // remaining keys still register.
            val service =
                pluggableSpi<ICommentFilterToolService>()
            service?.registerItems()

            register("comment_options", handler)
            register("mention_permission_entrance", handler)
            register("mention_options", handler)
            register("direct_message_permission_entrance", handler)
            register("dm_permission_entrance", handler)
            register("tcm_message_item", handler)
            register("safe_mode_item", handler)
            register("nude_filter_item", handler)
            register("restrict_sharing_item", handler)
            register("direct_message_options", handler)
            register("dm_friends_permission_entrance", handler)
            register("dm_potential_connection_permission_entrance", handler)
            register("dm_others_permission_entrance", handler)
            register("dm_friends_options", handler)
            register("dm_potential_connection_options", handler)
            register("dm_others_options", handler)
            register("pause_interactions_entrance", handler)
            register("content_reuse_permission_entrance", handler)
            register("remix_reuse_permission_entrance", handler)
            register("content_reuse_permission_batch_entrance", handler)
            register("manage_associated_videos_content_reuse_entrance", handler)
            register("content_reuse_options", handler)
            register("ai_remix_reuse_options", handler)
            register("story_remix_reuse_options", handler)
            register("display_profile_when_sharing_links_item", handler)
            register("download_item", handler)
            register("following_list_options", handler)
            register("like_videos_options", handler)
            register("favorite_music_item", handler)
            register("viewer_history_item", handler)
            register("video_view_history_item", handler)
            register("profile_view_history_item", handler)
        }
    }

    @Synchronized
    fun initialize() {
        // The early return runs under the lock, so concurrent callers wait and then return once
        // the first run has finished.
        if (initialized) return

        val renderManager = TPSCRenderManager
        renderManager.renderConfig = PrivacyRenderConfig()
        TPSCRenderManager.registerCard(PrivacyCard::class.java, PrivacyCardFactory)
        // Eight item classes each get a binder: ListItemBinder and OptionItemBinder get fresh
        // instances, while the rest share DEFAULT instances.
        TPSCRenderManager.registerRender(RadioItem::class.java, RadioOptionBinder.DEFAULT)
        TPSCRenderManager.registerRender(ListItemSpec::class.java, PrivacyItemHolderSpecBinder.DEFAULT)
        TPSCRenderManager.registerRender(OptionItemSpec::class.java, OptionItemSpecBinder.DEFAULT)
        TPSCRenderManager.registerRender(EntranceItem::class.java, ListItem5.DEFAULT)
        TPSCRenderManager.registerRender(PublishItemHolder::class.java, SwitchItemBinder.DEFAULT)
        TPSCRenderManager.registerRender(ListItem4::class.java, ListItemBinder())
        TPSCRenderManager.registerRender(TitleItem::class.java, TitleItemBinder.DEFAULT)
        TPSCRenderManager.registerRender(OptionItem::class.java, OptionItemBinder())

        val itemRegistry = ItemRegistry
        itemRegistry.register(PrivacyItemProvider(), RegistryCallbacks())

        registerEntrances()
        // Style keys are bound to constructor references, so no page renderer object is built
        // during initialize.
        StyleRegistry.register("comment", ::CommentSettingCardRender)
        StyleRegistry.register("comment_permission", ::CommentPermissionLpRender)
        StyleRegistry.register("download", ::DownloadPage)
        StyleRegistry.register("viewer_history", ::ViewerHistoryPage)
        StyleRegistry.register("dm_potential_connection", ::PotentialPage)
        StyleRegistry.register("dm_others", ::OthersPage)
        StyleRegistry.register("main", ::MainSettingsPage)
        StyleRegistry.register("private_account_permission", ::PrivateAccountPage)

        val sectionProvider = SectionProvider()
        val entranceInterceptor = EntranceInterceptor()
        val fallbackCreator = ::DefaultEntranceSection
        EntranceRegistry.sectionProvider = sectionProvider
        EntranceRegistry.interceptor = entranceInterceptor
        EntranceRegistry.fallbackCreator = fallbackCreator

        // Three more pages are bound to creator constructors directly on the render manager rather
        // than through StyleRegistry.
        TPSCRenderManager.registerPage("video_view_history", ::TPSCCardCreator6)
        TPSCRenderManager.registerPage("profile_view_history", ::TPSCCardCreator7)
        TPSCRenderManager.registerPage("liked_videos_permission", ::TPSCCardCreator8)

        ExtraModules.setup()

        // Runs after every registration above, so the dependency service is notified only once the
        // module is fully registered, though before the flag is set.
        pluggableSpi<IPrivacySettingsDepService>()?.onPrivacySettingsInitialized()

        initialized = true
    }
}
