/*
 * Provides the bottom creator bar of a bulletin board: a list of quick-post cells for camera,
 * image and share video, plus the routing that opens each post flow. Publish requests arrive two
 * ways: through dispatchPublish, which this class implements as a BulletinPostTypeAbility, or as
 * TemplatePostEvent messages on the default EventBus. The bus registration is made in onCreate and
 * removed in onDestroy. Both paths are gated on refineEnabled, which the profile view model pushes
 * in from onViewCreated, and then pick a route by post type and report an enter or upload event.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom

import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AlbumServiceCallback
import app.ui.AssemConfig
import app.ui.AssemContextProvider
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.BoardParamKey
import app.ui.BulletinArchiveReporter
import app.ui.BulletinBarSelector
import app.ui.BulletinBoardParam
import app.ui.BulletinEmojiMerger
import app.ui.BulletinHybridSettings
import app.ui.BulletinRecyclerView
import app.ui.BulletinVideoUploadSettings
import app.ui.BundleUtils
import app.ui.CameraServiceCallback
import app.ui.CardRegistry
import app.ui.ConsumeBinding
import app.ui.ContactSelectionCallback
import app.ui.DividerDecoration
import app.ui.EmptyCallback
import app.ui.FeedbackToastBuilder
import app.ui.FragmentFinder
import app.ui.HybridPostType
import app.ui.JsonParser
import app.ui.LazyModeConfig
import app.ui.ListVmConfig
import app.ui.LiveEventToggle
import app.ui.MenuItem
import app.ui.PollNewProductGuide
import app.ui.PostRouteBuilder
import app.ui.ProfileEvent
import app.ui.ProfileSelector
import app.ui.PublishActionType
import app.ui.PublishConfigSupplier
import app.ui.SparkUrlHelper
import app.ui.StringResolver
import app.ui.Subscribe
import app.ui.TemplatePostEvent
import app.ui.ViewModelDelegate

import android.view.View

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinQuickPostCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollCreateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPublishViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinHybridAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinPostTypeAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardKV
import com.ss.android.ugc.aweme.services.IExternalService

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class BulletinCreatorEditAssem : BulletinBottomBaseAssem(), BulletinPostTypeAbility, AbilityHost {
    /**
     * Cache for isAlbumSupported, used only when lazyMode is not negative; null means the setting
     * has not been read yet.
     */
    private var albumSupported: Boolean? = null

    /**
     * Filled on the first hybridAbility read in non-lazy mode; a null lookup result leaves it
     * null, so the lookup runs again on the next read.
     */
    private var hybridAbilityCache: BulletinHybridAbility? = null

    private var tooltipAbilityCache: BulletinTooltipAbility? = null

    /**
     * Holds the result of the cellView lookup so containerView is searched only until the list
     * view is found.
     */
    private var recyclerView: BulletinRecyclerView? = null

    /**
     * Updated from the ProfileEvent subscription; while false, dispatchPublish and
     * showTemplatePost call showLoginDialog instead of opening a post flow.
     */
    private var refineEnabled: Boolean = false

    // A negative mode resolves the album flag and the abilities through the lazies below
    private val lazyMode = LazyModeConfig.mode

    /**
     * Built only when lazyMode is negative, and isAlbumSupported dereferences it with !! under
     * that same condition, so both checks must stay in step.
     */
    private val albumSupportedLazy: Lazy<Boolean>? =
        if (lazyMode < 0) lazy { BulletinVideoUploadSettings.isBulletinVideoUploadEnabled } else null

    /**
     * Supplies the board id and previous page used by every route builder and reporter here; each
     * of them accepts a null value.
     */
    val bulletinParam: BulletinBoardParam? by AssemLazyValue(
        checkSupervisorPrepared(),
        BoardParamKey(this, BulletinBoardParam::class.java, "bulletin_board_param"),
    )

    /**
     * Source of refineEnabled (via ProfileEvent), the bar selectors that refill the menu,
     * bulletinQuota and isCurrentBoard.
     */
    val profileViewModel: BulletinProfileViewModel by ViewModelDelegate(
        BulletinProfileViewModel::class,
        { this },
        EmptyCallback(),
        AssemViewModelFactory.storeOwnerOf(this),
        AssemContextProvider.provide(this),
        { state -> state },
        { this },
        ConsumeBinding(this, true, true),
        ContactSelectionCallback(this),
    )

    /**
     * Only openTextPost touches it, storing the board id before routing.
     */
    val editViewModel: BulletinEditViewModel by ViewModelDelegate(
        BulletinEditViewModel::class,
        { this },
        EmptyCallback(),
        AssemViewModelFactory.storeOwnerOf(this),
        AssemContextProvider.provide(this),
        { state -> state },
        { this },
        ConsumeBinding(this, true, true),
        ContactSelectionCallback(this),
    )

    /**
     * Same pattern as albumSupportedLazy: present only in the negative mode, and dereferenced with
     * !! by hybridAbility under that condition.
     */
    private val hybridAbilityLazy: Lazy<BulletinHybridAbility?>? =
        if (lazyMode < 0) {
            lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinHybridAbility::class.java, null) }
        } else {
            null
        }

    /**
     * Present only in the negative mode; tooltipAbility dereferences it with !! when lazyMode < 0.
     */
    private val tooltipAbilityLazy: Lazy<BulletinTooltipAbility?>? =
        if (lazyMode < 0) {
            lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinTooltipAbility::class.java, null) }
        } else {
            null
        }

    private val pollCreateViewModel: BulletinPollCreateViewModel by ViewModelDelegate(
        BulletinPollCreateViewModel::class,
        { this },
        EmptyCallback(),
        AssemViewModelFactory.storeOwnerOf(this),
        AssemContextProvider.provide(this),
        { state -> state },
        { this },
        ConsumeBinding(this, true, true),
        ContactSelectionCallback(this),
    )

    private val publishVm: BulletinPublishViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, BulletinPublishViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        { BulletinPublishViewModel::class.java.name },
        PublishConfigSupplier,
        null,
        true,
    )

    private val listVm: BulletinListViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, BulletinListViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        { BulletinListViewModel::class.java.name },
        ListVmConfig,
        null,
        true,
    )

    // true until consumeFirstShow() is called for the first time
    private var showOnce = true

    /**
     * Set into the cell list each time the profile selectors fire. Each entry runs with
     * isQuickPost false: camera reports an upload event "camera", share video reports upload
     * "post", and the image picker reports "upload" or enter "album" depending on
     * isAlbumSupported.
     */
    private val menuItems: List<MenuItem> = listOf(
        MenuItem(
            StringResolver.get(2131828387),
            {
                openCamera(false)
            },
            R.raw.icon_camera,
        ),
        MenuItem(
            StringResolver.get(2131828388),
            {
                openImagePicker(false)
            },
            R.raw.icon_image_square,
        ),
        MenuItem(
            StringResolver.get(2131828389),
            {
                openShareVideo(null, false)
            },
            R.raw.icon_post,
        ),
    )

    /**
     * Decides both the layout in getLayoutId and the enter method for image uploads, so it is read
     * before any view exists.
     */
    val isAlbumSupported: Boolean
        get() {
            if (lazyMode < 0) {
                return albumSupportedLazy!!.value
            }
            // Non-lazy path: the first read stores the setting, and later reads return the stored
            // value even if the setting changes.
            return albumSupported ?: BulletinVideoUploadSettings.isBulletinVideoUploadEnabled.also {
                albumSupported = it
            }
        }

    /**
     * Resolves the hybrid ability from this assem's scope, notified at the end of dispatchPublish.
     */
    private val hybridAbility: BulletinHybridAbility?
        get() {
            if (lazyMode < 0) {
                return hybridAbilityLazy!!.value
            }
            // A null lookup result is written back as null, so a missing ability is looked up
            // again on every read.
            return hybridAbilityCache
                ?: AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinHybridAbility::class.java, null).also {
                    hybridAbilityCache = it
                }
        }

    val tooltipAbility: BulletinTooltipAbility?
        get() {
            if (lazyMode < 0) {
                return tooltipAbilityLazy!!.value
            }
            // Same caching rule as hybridAbility: only a non-null result stops further lookups.
            return tooltipAbilityCache
                ?: AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinTooltipAbility::class.java, null).also {
                    tooltipAbilityCache = it
                }
        }

    val cellView: BulletinRecyclerView?
        get() = recyclerView ?: containerView?.findViewById<BulletinRecyclerView>(R.id.tn6).also {
            recyclerView = it
        }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * Evaluating isAlbumSupported here fixes its cached value in non-lazy mode, so the layout and
     * the later enter-method choices agree.
     */
    override fun getLayoutId(): Int = if (isAlbumSupported) R.layout.a63 else R.layout.a62

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Registers the quick-post cell type, clears the animation, passes orientation 0 and adds
        // a divider before any items are set.
        cellView?.apply {
            registerCells(BulletinQuickPostCell::class.java)
            animation = null
            setOrientation(0)
            addItemDecoration(DividerDecoration())
        }
        // Keeps refineEnabled in step with the profile state; the publish gates read it on each
        // request.
        profileViewModel.asyncSubscribe(ProfileEvent, this) {
            refineEnabled = it
        }
        val model = profileViewModel
        // Whenever the ProfileSelector or BulletinBarSelector values change, menuItems is set
        // again; the scope is chosen by usedInReusedScene.
        selectSubscribe(
            model,
            ProfileSelector,
            BulletinBarSelector,
            AssemScopes.of(model.usedInReusedScene),
            null,
        ) { _, _ ->
            cellView?.setItems(menuItems)
        }
    }

    fun openTextPost(extraInfo: Map<String, Any>, isQuickPost: Boolean) {
        // Stores the board id on the edit view model before the text route opens.
        editViewModel.bulletinId = bulletinParam?.bulletinId
        val route = SmartRouter.buildRoute(context, "aweme://inbox/bulletin_board/post_text")
            .withParam("bulletin_board_id", bulletinParam?.bulletinId)
            .withParam("previous_page", bulletinParam?.previousPage)
        // Only non-quick entries get the inspirational_content text loaded from resources.
        if (!isQuickPost) {
            route.withParam("inspirational_content", containerView.context.getString(2131828449))
        }
        // Values are stringified, and an entry is skipped if the key or the string is blank. For
        // example, {"a" to 1, "" to "x", "b" to " "} adds only a=1.
        extraInfo.forEach { (key, value) ->
            if (key.isNotBlank() && value.toString().isNotBlank()) {
                route.withParam(key, value.toString())
            }
        }
        route.open()
        // Reports "write" as an enter event whether or not the post is quick.
        logEnterEvent("write")
    }

    fun openShareVideo(
        extraInfo: Map<String, String?>?,
        isQuickPost: Boolean,
    ) {
        // The route is built from the hosting fragment rather than a context.
        val route = SmartRouter.buildRoute(
            FragmentFinder.findFragment(this),
            "//im/bulletin_board/open_share_video_panel",
        )
        // A null map adds nothing, and entries with null values are dropped.
        extraInfo?.forEach { (key, value) ->
            if (value != null) {
                route.withParam(key, value)
            }
        }
        route.open()
        // Quick posts report enter "quick_post"; others report upload "post".
        if (isQuickPost) {
            logEnterEvent("quick_post")
            return
        }
        logUploadEvent("post")
    }

    fun openPollPost(pollContent: String?, isQuickPost: Boolean) {
        // The same string is sent as the enter_method route parameter and used as the logged event
        // name.
        val enterMethod = if (isQuickPost) "quick_vote" else "vote"
        val route = SmartRouter.buildRoute(FragmentFinder.findFragment(this), "aweme://inbox/bulletin_board/post_poll")
            .withParam("bulletin_board_id", bulletinParam?.bulletinId)
            .withParam("previous_page", bulletinParam?.previousPage)
            .withParam("enter_method", enterMethod)
        // Template poll content is forwarded only when it is non-blank and the hybrid base is
        // enabled. dispatchPublish passes null, so only showTemplatePost can forward content.
        if (!pollContent.isNullOrBlank() && BulletinHybridSettings.isHybridBaseEnabled) {
            route.withParam("bulletin_template_poll_content", pollContent)
        }
        route.open()
        if (isQuickPost) {
            logEnterEvent(enterMethod)
        } else {
            logUploadEvent(enterMethod)
        }

        PollNewProductGuide.getGuideRepo()
    }

    fun openCamera(isQuickPost: Boolean) {
        // Without an activity, the method returns with no service call and no event.
        val fm = FragmentFinder.findActivity(this) ?: return
        // The camera service is started asynchronously, and the event below is logged right away,
        // not when the callback runs.
        ServiceManager.get()
            .getService(IExternalService::class.java)
            .asyncService(fm, "bulletin_board", CameraServiceCallback(fm))

        // Non-quick reports upload "camera"; quick reports enter "quick_camera".
        if (!isQuickPost) {
            logUploadEvent("camera")
        } else {
            logEnterEvent("quick_camera")
        }
    }

    fun openImagePicker(isQuickPost: Boolean) {
        val fm = FragmentFinder.findActivity(this) ?: return
        ServiceManager.get()
            .getService(IExternalService::class.java)
            .asyncService(fm, "bulletin_board", AlbumServiceCallback(this, fm))
        // With album support, both quick and non-quick calls report enter "album". Without it,
        // quick reports enter "quick_upload" and non-quick reports upload "upload".
        if (!isAlbumSupported) {
            if (isQuickPost) {
                logEnterEvent("quick_upload")
                return
            }
            logUploadEvent("upload")
            return
        }
        logEnterEvent("album")
    }

    fun logEnterEvent(enterMethod: String) {
        // Nothing is reported when bulletinParam is null, and a null previous page is sent as an
        // empty string.
        bulletinParam?.run {
            BulletinArchiveReporter.reportEnterEvent(
                bulletinId,
                mapOf(
                    "previous_page" to (previousPage ?: ""),
                    "enter_method" to enterMethod,
                ),
            )
        }
    }

    fun logUploadEvent(enterMethod: String) {
        // Same payload as logEnterEvent, but sent as an upload event.
        bulletinParam?.run {
            BulletinArchiveReporter.reportUploadEvent(
                bulletinId,
                mapOf(
                    "previous_page" to (previousPage ?: ""),
                    "enter_method" to enterMethod,
                ),
            )
        }
    }

    override fun consumeFirstShow(): Boolean {
        // Returns true on the first call and false on every later call.
        return showOnce.also { showOnce = false }
    }

    override fun onCreate() {
        super.onCreate()
        // Needed for showTemplatePost to receive events; paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removes the bridge keyed "bulletin_live_event_page", the same tag that dispatchPublish
        // appends as spark_perf_biz.
        if (LiveEventToggle.enableLiveEvent) {
            CardRegistry.unRegisterBridge("bulletin_live_event_page")
        }
    }

    override fun onParentSet() {
        AbilityLocator.bind(this)
    }

    /**
     * Steps: gate on refineEnabled, record the enter method in the shared firstPageMap, open the
     * generic post route, run the type-specific flow, then notify the hybrid ability.
     */
    override fun dispatchPublish(
        postType: Int,
        schema: String?,
        infoList: List<BulletinCardKV?>?,
        isQuickPost: Boolean,
    ) {
        if (!refineEnabled) {
            showLoginDialog()
            return
        }
        // firstPageMap is shared, so it is cleared first to keep keys from an earlier publish from
        // carrying over; only enter_method is set here.
        BulletinEmojiMerger.firstPageMap.clear()
        // With album support and the IMAGE_UPLOAD type, the result is "album" even for a quick
        // post; otherwise a quick post gives "quick_post" and any other gives "post".
        val enterMethod = when {
            // 图片post（相册）
            isAlbumSupported && postType == PublishActionType.IMAGE_UPLOAD.postType -> "album"

            // 快速入口
            isQuickPost -> "quick_post"

            // 默认入口
            else -> "post"
        }
        BulletinEmojiMerger.firstPageMap["enter_method"] = enterMethod

        // Opened for every post type, before the branches below, so a camera publish opens both
        // this route and the camera service. A null board id becomes an empty string.
        val postRoute = PostRouteBuilder.getRoute(
            bulletinParam?.bulletinId ?: "",
            if (isQuickPost) "quick_post" else "post",
            mapOf("post_type" to postType.toString()),
        )
        SmartRouter.buildRoute(containerView.context, postRoute).open()
        // Known types delegate to the open methods with the same isQuickPost, and those methods
        // log their own events; the poll flow receives no template content.
        if (postType == PublishActionType.CAMERA.postType) {
            openCamera(isQuickPost)
        } else if (postType == PublishActionType.AWEME_POST.postType) {
            openShareVideo(null, isQuickPost)
        } else if (postType == PublishActionType.IMAGE_UPLOAD.postType) {
            openImagePicker(isQuickPost)
        } else if (postType == PublishActionType.POLL.postType) {
            openPollPost(pollContent = null, isQuickPost)
        } else if (!schema.isNullOrBlank()) {
            // Schema-based types need a positive quota; a quota of 0 or less shows the dialog and
            // returns before the hybrid notification runs.
            val quota = profileViewModel.state.bulletinQuota
            if (quota <= 0L) {
                showLoginDialog() // 不可发
                return
            }

            // Appends enter_from, quota and board id, then every infoList pair whose key and value
            // are both non-blank; null entries become blanks and are skipped. For example, quota
            // 3, board "b1" and infoList [k=v, null] add bulletin_quota=3, bulletin_board_id=b1
            // and k=v.
            val builder = UriProtector.parse(schema).buildUpon()
                .appendQueryParameter("enter_from", bulletinParam?.previousPage ?: "")
                .appendQueryParameter("bulletin_quota", quota.toString())
                .appendQueryParameter("bulletin_board_id", bulletinParam?.bulletinId ?: "")
            infoList?.forEach { kv ->
                val key1 = kv?.key ?: ""
                val value1 = kv?.value ?: ""
                if (key1.isNotBlank() && value1.isNotBlank()) {
                    builder.appendQueryParameter(key1, value1)
                }
            }
            var realSchema = builder.build().toString()
            // Spark URLs are rebuilt through the helper with no extra params and then tagged with
            // spark_perf_biz.
            realSchema = if (SparkUrlHelper.isSparkUrl(realSchema)) {
                UriProtector.parse(SparkUrlHelper.getSparkUrlWithParams(realSchema, emptyMap())).buildUpon()
                    .appendQueryParameter(
                        "spark_perf_biz", "bulletin_live_event_page",
                    )
                    .build().toString()
            } else {
                realSchema
            }
            SmartRouter.buildRoute(containerView.context, realSchema).open()
            // Reports the non-blank info pairs plus previous_page, as an enter event for quick
            // posts or an upload event otherwise. previous_page is written last, so it replaces an
            // info key of the same name.
            if (isQuickPost) {
                bulletinParam?.run {
                    val extraInfoMap = LinkedHashMap<String, String>().also { m ->
                        infoList?.forEach { kv ->
                            val key1 = kv?.key ?: ""
                            val value1 = kv?.value ?: ""
                            if (key1.isNotBlank() && value1.isNotBlank()) {
                                m[key1] = value1
                            }
                        }
                        m["previous_page"] = previousPage ?: ""
                    }
                    BulletinArchiveReporter.reportEnterEvent(bulletinId, extraInfoMap)
                }
            } else {
                bulletinParam?.run {
                    val extraInfoMap = LinkedHashMap<String, String>().also { m ->
                        infoList?.forEach { kv ->
                            val key1 = kv?.key ?: ""
                            val value1 = kv?.value ?: ""
                            if (key1.isNotBlank() && value1.isNotBlank()) {
                                m[key1] = value1
                            }
                        }
                        m["previous_page"] = previousPage ?: ""
                    }
                    BulletinArchiveReporter.reportUploadEvent(bulletinId, extraInfoMap)
                }
            }
        }
        // Runs after any route, including unknown types with a blank schema, and is skipped only
        // by the refineEnabled and quota early returns.
        hybridAbility?.onPublish(
            if (isQuickPost) HybridPostType.QUICK_POST else HybridPostType.POST,
            postType,
            null,
        )
    }

    fun showLoginDialog() {
        // Reports a video-post event only when a board id is present, then shows a feedback toast
        // with a resolved string on the hosting fragment; if no fragment is found, nothing is
        // shown.
        bulletinParam?.run {
            if (bulletinId != null) {
                BulletinArchiveReporter.reportVideoPost(bulletinId!!)
            }
        }
        FragmentFinder.findFragment(this)?.run {
            val toast = FeedbackToastBuilder(this)
            toast.setMessage(StringResolver.get(2131828384))
            toast.show()
        }
    }

    /**
     * Delivered on the main thread; events are ignored when the hybrid base is off, the assem is
     * inactive, or the event's profile is not the current board.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showTemplatePost(event: TemplatePostEvent) {
        if (!BulletinHybridSettings.isHybridBaseEnabled) {
            return
        }

        if (!BundleUtils.isActive(this)) {
            return
        }

        if (!profileViewModel.isCurrentBoard(event.profileId)) {
            return
        }

        if (!refineEnabled) {
            showLoginDialog()
            return
        }

        // Replaces the shared firstPageMap with the event's extra info, with values stringified
        // and blank entries skipped.
        BulletinEmojiMerger.firstPageMap.clear()
        event.extraInfoMap.forEach { (key, value) ->
            if (key.isNotBlank() && value.toString().isNotBlank()) {
                BulletinEmojiMerger.firstPageMap[key] = value.toString()
            }
        }
        val postType = event.type

        when (postType) {
            // Image and video uploads both go to the image picker as quick posts.
            PublishActionType.IMAGE_UPLOAD.postType,
            PublishActionType.VIDEO_UPLOAD.postType,
            -> {
                openImagePicker(true)
            }

            // unique_key is forwarded only if it is a String; otherwise its value is null and
            // openShareVideo drops it.
            PublishActionType.AWEME_POST.postType -> openShareVideo(
                mapOf("unique_key" to event.schemaMap["unique_key"] as? String),
                true,
            )

            PublishActionType.CAMERA.postType -> openCamera(true)
            // The whole schemaMap is serialized to JSON and sent as poll content.
            PublishActionType.POLL.postType -> openPollPost(
                pollContent = JsonParser.toJsonString(event.schemaMap),
                true,
            )

            // The map plus operator lets schemaMap values override extraInfoMap on shared keys;
            // the call is non-quick, so inspirational_content is added too.
            PublishActionType.TEXT.postType -> openTextPost(
                extraInfo = event.extraInfoMap + event.schemaMap,
                false,
            )

            else -> {
                // Unlike dispatchPublish, this path has no quota gate, and the board id comes from
                // the event's profileId rather than bulletinParam.
                val builder = UriProtector.parse(event.schemaMap["post_schema"].toString()).buildUpon()
                    .appendQueryParameter("enter_from", bulletinParam?.previousPage ?: "")
                    .appendQueryParameter("bulletin_quota", profileViewModel.state.bulletinQuota.toString())
                    .appendQueryParameter("bulletin_board_id", event.profileId.toString())
                // post_schema is left out because it is already the base URI. Extra-info entries
                // are appended afterwards, so a key in both maps appears twice in the query.
                event.schemaMap.forEach { (key, value) ->
                    if (key.isNotBlank() && value.toString().isNotBlank() && key != "post_schema") {
                        builder.appendQueryParameter(key, value.toString())
                    }
                }
                event.extraInfoMap.forEach { (key, value) ->
                    val key1 = key
                    val value1 = value.toString()
                    if (key1.isNotBlank() && value1.isNotBlank()) {
                        builder.appendQueryParameter(key1, value1)
                    }
                }
                // Live-event posts also carry unique_key as bb_inspiration_card_key.
                if (event.type == PublishActionType.LIVE_EVENT.postType) {
                    builder.appendQueryParameter(
                        "bb_inspiration_card_key",
                        event.schemaMap["unique_key"] as? String,
                    )
                }
                // No enter or upload event is reported on this path.
                SmartRouter.buildRoute(containerView.context, builder.build().toString()).open()
            }
        }
    }

    override fun provideAbility(abilityName: String): Ability? {
        // Returns this only for a name whose hashCode equals the constant; every other name gets
        // null.
        return when {
            abilityName.hashCode() == 1276376500 -> this
            else -> null
        }
    }
}
