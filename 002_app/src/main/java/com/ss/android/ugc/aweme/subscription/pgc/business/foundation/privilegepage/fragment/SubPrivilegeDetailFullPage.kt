/*
 * Hosts the subscription privilege detail as a full-screen page: arguments read in onCreate become
 * a SubscriptionSceneContext that is published to SceneContextHolder and later drives
 * onViewCreated. onViewCreated then sets up the status bar and paddings, registers the page as a
 * PrivilegePageListener under a cache key, embeds the detail fragment, and starts collecting
 * bridge view model state. Privilege updates arrive through the listener callbacks and are kept in
 * subPrivilegeDetail. Both ways of closing the page call returnSubscribeResult before finishing
 * the activity. View references are looked up lazily and cleared in onDestroyView, and share cards
 * are loaded through showShareCard and captured with captureViewBitmap.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.privilegepage.fragment

import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ActivityHost
import app.ActivityResultHelper
import app.AnchorNameUtils
import app.CallSiteInfo
import app.FeatureFlags
import app.FullPageInsetLayout
import app.ui.ImmersionBarHelper
import app.IntRef
import app.LifecycleFlow
import app.PaddingInsetsListener
import app.ui.PovLayoutHelper
import app.ui.PrivilegeCacheKey
import app.PrivilegeDetailFragments
import app.ui.PrivilegeError
import app.PrivilegeErrorCollector
import app.ui.PrivilegePageListener
import app.PrivilegePageType
import app.PrivilegeRepositories
import app.ui.PrivilegeState2
import app.PrivilegeStateCollector
import app.ui.PrivilegeStateHolder
import app.QrImageRequest
import app.SceneContextHolder
import app.SelectorFlow
import app.ShareCardCallback
import app.ShareIconClickListener
import app.ShareImageLoader
import app.ui.ShareImageView
import app.ThemeAttrs
import app.ThemeContextWrapper
import app.ThemeUtils
import app.UserUtils
import app.ui.ViewInsetsHelper
import app.ViewUtils
import app.ViewVisibility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.google.gson.n_2
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.subscription.pgc.api.bridge.SubscriptionSceneContext
import com.ss.android.ugc.aweme.subscription.pgc.bridge.SubscriptionBridgeViewModel
import com.ss.android.ugc.aweme.subscription.pgc.commonui.fragment.PgcBaseFragment
import com.ss.android.ugc.aweme.subscription.pgc.data.network.DataResponse

import online.lihon.tiktok.R

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse

/**
 * Full-page fragment that embeds the detail fragment and also acts as a PrivilegePageListener
 * registered with a privilege repository, so it receives updates through onPrivilegeUpdated and
 * onPrivilegeError.
 */
class SubPrivilegeDetailFullPage : PgcBaseFragment(), PrivilegePageListener {
    var titleView: TuxTextView? = null

    var contentLayout: ConstraintLayout? = null
    var bottomLayout: ConstraintLayout? = null
    var backIcon: TuxIconView? = null

    var subtitleView: TuxTextView? = null

    var bottomPanel: ActionButton2? = null

    var containerLayout: FrameLayout? = null
    var shareIcon: TuxIconView? = null

    var anchorNameView: TextView? = null
    var headerLayout: ConstraintLayout? = null
    var shareBgImage: ShareImageView? = null
    var shareLogoImage: ShareImageView? = null
    var shareCardLayout: ConstraintLayout? = null
    var qrImage: ShareImageView? = null
    var avatarImage: ShareImageView? = null
    var shareTiktokLogo: ShareImageView? = null
    var shareState: Int = 0

    /**
     * ### 功能说明
     * 存储 view_title 与 n53 的原始边距
     *
     * ### 实现原理
     * - 使用 -1 作为初始值，表示尚未保存过
     * - 首次调用时保存当前 paddingTop/paddingBottom
     */
    var savedPaddingTop: Int = -1
    /**
     * Reset to -1 in onDestroyView along with savedPaddingTop, so a recreated view captures the
     * base paddings from its own new layout.
     */
    var savedPaddingBottom: Int = -1
    /**
     * Passed to the scene context and the detail fragment; the value "others_homepage" is one of
     * the two conditions for returning a subscribe result.
     */
    var enterFrom: String = ""
    var logPb: String = ""
    var enterMethod: String = ""
    var pageParam: String = ""
    /**
     * Only checked for null: while it is null, each privilege update hides the share icon.
     */
    var privilegeState: PrivilegeStateHolder? = null
    var detailFragment: SubscriptionPrivilegeDetailFragment? = null
    /**
     * Overwritten on every privilege update; onViewCreated reads its anchor detail once to build
     * the displayed anchor name.
     */
    var subPrivilegeDetail: PGCGetSubPrivilegeDetailResponse.Data? = null
    /**
     * Set to true by the detail fragment's action callback and read only by returnSubscribeResult.
     */
    var showSuccessTip: Boolean = false

    /**
     * Looks the view up once and caches it; returns null while no view exists, and after
     * onDestroyView the next call looks it up again in the new view.
     */
    fun findTitleView(): TuxTextView? {
        if (titleView == null) {
            titleView = view?.findViewById(R.id.xm8)
        }
        return titleView
    }

    fun findShareIcon(): TuxIconView? {
        if (shareIcon == null) {
            shareIcon = view?.findViewById(R.id.xpm)
        }
        return shareIcon
    }

    /**
     * Sets RESULT_OK with extra subscribe_success = "1" only when both conditions hold; otherwise
     * the activity result is left untouched. Both close paths call this before finish() so the
     * result is in place before the activity ends.
     */
    fun returnSubscribeResult() {
        if (enterFrom == "others_homepage" && showSuccessTip) {
            val bundle = Intent().apply {
                putExtra("subscribe_success", "1")
            }
            activity?.let {
                ActivityResultHelper.setResult(
                    Activity.RESULT_OK,
                    bundle,
                    it,
                    CallSiteInfo(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm9YYzNzjswHj2F3VAulxUa0OAqDFRqxwzyTj883OIPvjFpOJdiszMyrkSGaaQdQPIi/2Ad6RKUpLNX9LKx2o+ZJnpI1M1Ur0nMNLVT8yhlNoGc8RVjtTIh8TovcNisHyoWxNNtWGxvSrKFtyJp+EHzhTdY",
                        null
                    )
                )
            }
        }
    }


    /**
     * Stores the detail whether or not it came from cache. onViewCreated shows the share icon at
     * its end, so an update that arrives later while privilegeState is null hides it again.
     */
    override fun onPrivilegeUpdated(state: PrivilegeState2, fromCache: Boolean) {
        subPrivilegeDetail = state.detail
        if (privilegeState == null) {
            findShareIcon()?.let { ViewVisibility.hide(it) }
        }
    }

    /**
     * Errors leave the page as it is.
     */
    override fun onPrivilegeError(error: PrivilegeError) {

    }

    // bridgeMode < 0 时通过 lazy 获取 ViewModel，否则手动缓存
    val bridgeMode = FeatureFlags.bridgeViewModelMode
    /**
     * The lazy delegate exists exactly when bridgeMode < 0; otherwise it is null and the manual
     * cache below is used.
     */
    val lazyBridgeViewModel: Lazy<SubscriptionBridgeViewModel>? =
        if (bridgeMode < 0) lazy { ViewModelProvider(this).get(SubscriptionBridgeViewModel::class.java) } else null

    /**
     * Both paths ask ViewModelProvider(this), so either way the view model is scoped to this
     * fragment. The !! depends on lazyBridgeViewModel being non-null exactly when bridgeMode < 0,
     * and both are read from the same val.
     */
    fun getBridgeViewModel(): SubscriptionBridgeViewModel {
        if (bridgeMode < 0) {
            return lazyBridgeViewModel!!.value
        }
        return (cachedBridgeViewModel ?: ViewModelProvider(this).get(SubscriptionBridgeViewModel::class.java).also {
            cachedBridgeViewModel = it
        })
    }

    /**
     * Filled on the first getBridgeViewModel call, and only when bridgeMode >= 0.
     */
    var cachedBridgeViewModel: SubscriptionBridgeViewModel? = null
    /**
     * Built in onCreate; onViewCreated reads its roomId and live tier for the cache key and passes
     * it to the detail fragment, so onCreate has to run first.
     */
    var sceneContext: SubscriptionSceneContext? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle.EMPTY
        // Non-numeric ids fall back to 0: "abc" gives 0L, and "12345" gives 12345L, which also
        // sets isFromChatRoom.
        val roomId = args.getString("room_id", "0").toLongOrNull() ?: 0L
        val anchorId = args.getString("anchor_id", "0").toLongOrNull() ?: 0L
        val scenario = args.getString("scenario", "live") ?: ""
        // Only the exact string "true" turns on the new style; "TRUE" or "1" leave it off.
        val useNewStyle = args.getString("use_new_style", "") == "true"
        val logParam = args.getString("log_param", "") ?: ""
        val extraLogPb = args.getString("extra_log_pb", "") ?: ""
        val previousPage = args.getString("previous_page") ?: ""
        // An empty url becomes null, and so does one that UriProtector.parse throws on, because
        // runCatching swallows the exception.
        val originalUrl = args.getString("original_url", "").orEmpty().ifEmpty { null }?.let {
            kotlin.runCatching { UriProtector.parse(it) }.getOrNull()
        }
        val enterFromMerge = args.getString("enter_from_merge", "") ?: ""
        val enterMethod = args.getString("enter_method", "") ?: ""
        val requestId = args.getString("request_id", "") ?: ""
        val videoId = args.getString("video_id", "") ?: ""
        val isFromChatRoom = roomId > 0
        val packageId = args.getString("package_id", "") ?: ""
        this.sceneContext = SubscriptionSceneContext(
            roomId,
            anchorId,
            this.enterMethod,
            enterFromMerge,
            enterMethod,
            this.enterFrom,
            requestId,
            videoId,
            isFromChatRoom,
            false,
            scenario,
            useNewStyle,
            packageId,
            logParam = logParam,
            extraLogPb = extraLogPb,
            previousPage = previousPage,
            originalUrl = originalUrl
        )
        // Publishes the context globally. onDestroy clears it only while it still holds this
        // page's context.
        SceneContextHolder.set(this.sceneContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Failures while wiring the view-tree owners are swallowed by runCatching, and the
        // inflated view is returned anyway.
        val view = ViewUtils.inflate(inflater, R.layout.fmc, container, false)
        kotlin.runCatching {
            view?.let {
                // Setting lifecycle, ViewModelStore and saved-state owners on the root lets views
                // inside this tree find owners scoped to this fragment.
                it.setViewTreeLifecycleOwner(viewLifecycleOwner)
                it.setViewTreeViewModelStoreOwner(this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses equals, so a context set later by another page is not cleared by this one.
        if (SceneContextHolder.get() == this.sceneContext) {
            SceneContextHolder.set(null)
        }
    }

    /**
     * Cached references point into the destroyed view, so they are nulled; the lazy finders then
     * look them up again in the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // 重置视图引用
        titleView = null
        contentLayout = null
        bottomLayout = null
        backIcon = null
        subtitleView = null
        bottomPanel = null

        containerLayout = null
        shareIcon = null
        anchorNameView = null
        headerLayout = null
        shareBgImage = null
        shareLogoImage = null
        shareCardLayout = null
        qrImage = null
        avatarImage = null
        shareTiktokLogo = null
        savedPaddingTop = -1
        savedPaddingBottom = -1
    }

    /**
     * Every view inflated through this fragment's inflater uses the wrapped themed context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val standardInflater = super.onGetLayoutInflater(savedInstanceState)
        val themedContext = ThemeContextWrapper.wrap(standardInflater.context)
        return standardInflater.cloneInContext(themedContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bar: TuxImmersionBar = ImmersionBarHelper.forFragment(this)
        // darkFont is true in light mode. It is handed to the bar together with the colour from
        // theme attribute fcn, and LIZLLL is called last, after both are set.
        val darkFont = !ThemeUtils.isDarkMode(context)
        bar.LIZIZ.LJIILIIL(darkFont)
        bar.LJIIIZ(ThemeAttrs.getColor(R.attr.fcn, context))
        bar.LIZLLL()

        view.findViewById<View?>(R.id.view_title)?.let { view_title ->
            view.findViewById<View?>(R.id.n53)?.let { n53 ->
                // 首次调用时保存原始边距
                if (savedPaddingTop < 0) {
                    savedPaddingTop = view_title.paddingTop
                }
                if (savedPaddingBottom < 0) {
                    savedPaddingBottom = n53.paddingBottom
                }

                // The saved base values are applied rather than the current paddings.
                // PaddingInsetsListener gets the same base values, so the paddings start from the
                // layout's originals each time the view is set up.
                val topPading = savedPaddingTop
                val bottomPadding = savedPaddingBottom

                view_title.setPadding(view_title.paddingLeft, topPading, view_title.paddingRight, view_title.paddingBottom)
                n53.setPadding(n53.paddingLeft, n53.paddingTop, n53.paddingRight, bottomPadding)
                (n53 as? FullPageInsetLayout)?.let {
                    // Only set when n53 is a FullPageInsetLayout; any other view type skips it.
                    it.enableFullPageBottomInsetFallback = true
                }

                ViewInsetsHelper.setOnApplyWindowInsets(view, PaddingInsetsListener(this, view_title, topPading, n53, bottomPadding))
                PovLayoutHelper.apply(view)
            }
        }

        // 以缓存键注册当前页面为特权数据监听者
        (PrivilegeRepositories.obtain(enterMethod, this@SubPrivilegeDetailFullPage)).let {
            val enterMethod = this@SubPrivilegeDetailFullPage.enterMethod
            val roomId = sceneContext?.roomId?.toString() ?: ""
            val liveTier = sceneContext?.liveSubOnlyLiveTier ?: 0L
            // With no sceneContext, roomId "" becomes "0" and the tier is 0L. Pages that share
            // tier, enterMethod and room go into one listener list.
            val key = PrivilegeCacheKey(liveTier, enterMethod, roomId.ifBlank { "0" })
            // The first listener for a key creates the list and later ones are appended, so every
            // page for that key receives updates.
            if (it.listenerMap[key] == null) {
                it.listenerMap[key] = mutableListOf<PrivilegePageListener>(
                    this
                )
            } else {
                it.listenerMap[key]?.add(this)
            }
        }

        // Created as the FULL_PAGE type with an empty LinkedHashMap.
        val fragment = PrivilegeDetailFragments.create(
            sceneContext,
            enterFrom,
            logPb,
            LinkedHashMap(),
            null,
            PrivilegePageType.FULL_PAGE,
            enterMethod,
            pageParam,
            null
        )
        detailFragment = fragment
        // A successful action only marks showSuccessTip; options events are ignored; close sets
        // the result and then finishes.
        fragment.setActionCallback { _, _ -> showSuccessTip = true }
        fragment.setOptionsCallback { _ -> }
        fragment.setCloseCallback {
            returnSubscribeResult()
            activity?.finish()
        }
        detailFragment?.let {
            // commit() schedules the transaction, so the child fragment is added after this method
            // returns.
            childFragmentManager.beginTransaction().replace(R.id.sww, it, null).commit()
        }
        if (containerLayout == null) {
            containerLayout = this.view?.findViewById(R.id.bs3)
        }
        // Tapping the bs3 container closes the page by the same path as the child's close
        // callback.
        containerLayout?.let {
            ViewUtils.setOnClickListener(it, View.OnClickListener {
                returnSubscribeResult()
                activity?.finish()
            })
        }

        // Both selectors read the bridge view model's featureEnabledCache, and both are collected
        // with this fragment as the lifecycle owner.
        LifecycleFlow.collect(SelectorFlow(getBridgeViewModel().featureEnabledCache, 9), this, PrivilegeStateCollector(this, null))
        LifecycleFlow.collect(SelectorFlow(getBridgeViewModel().featureEnabledCache, 4), this, PrivilegeErrorCollector(this, null))

        val user: User? = ServiceManager.get().getService(IUserService::class.java)
            ?.getCurrentUser()
        // Fallback chain: the anchor from subPrivilegeDetail if an update has already arrived;
        // otherwise the current user's unique id and nickname if that name is not blank; otherwise
        // the display user. The name is set only here and is not refreshed by later updates.
        val anchorName = subPrivilegeDetail?.anchorDetail?.let {
            AnchorNameUtils.fromAnchor(it)
        } ?: AnchorNameUtils.fromUniqueIdAndNickname(user?.uniqueId, user?.nickname).takeIf {
            it.isNotBlank()
        } ?: AnchorNameUtils.fromUser(UserUtils.toDisplayUser(user))
        if (anchorNameView == null) {
            anchorNameView = this.view?.findViewById<TextView>(R.id.ng6)
        }
        anchorNameView?.text = "@$anchorName"

        findShareIcon()?.let { ViewUtils.setOnIconClickListener(it, ShareIconClickListener(this)) }
        findShareIcon()?.let { ViewVisibility.show(it) }
    }

    /**
     * Raw responses are ignored.
     */
    override fun onPrivilegeResponse(response: DataResponse<n_2>) {
    }

    /**
     * Shows the card layout and starts its image loads, all reporting to one ShareCardCallback.
     * That callback gets the caller's imageCount and a fresh IntRef shared by every load from this
     * call. This call starts two loads without a logo view and three with one: background, logo
     * and QR.
     */
    fun showShareCard(
        layout: ConstraintLayout,
        context: Context,
        imageUrl: String?,
        qrData: Any?,
        bgImageView: ShareImageView,
        qrImageView: ShareImageView,
        logoImageView: ShareImageView?,
        imageCount: Int,
        onSuccess: ((Bitmap) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        ViewUtils.setVisibility(View.VISIBLE, layout)
        val multiCallCount = IntRef()
        val imageLoadCallback = ShareCardCallback(imageCount, context, layout, this,
            onError,
            onSuccess,
            multiCallCount)
        // Background and logo both load imageUrl, each with its own asset name.
        ShareImageLoader.load(
            bgImageView,
            imageUrl,
            "ttlive_sub_link_share_img_bg.png",
            ImageView.ScaleType.CENTER_CROP,
            imageLoadCallback
        )
        logoImageView?.let {
            ShareImageLoader.load(
                it,
                imageUrl,
                "ttlive_sub_link_share_tiktok_logo.png",
                ImageView.ScaleType.CENTER_CROP,
                imageLoadCallback
            )
        }
        // 二维码图片与背景图共用同一个加载回调
        val qrRequest = QrImageRequest()
        qrRequest.content = qrData
        qrRequest.callback = imageLoadCallback
        qrRequest.into(qrImageView)
    }

    companion object {

        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiLyAmJiHELIOSEtPSY8Jms8OyYlISkpLiojKSIpZykhKSIhLCEnZhY5Kx8hITMlJSo0LQEpPS46JAM5JSMDKSIp"

        /**
         * 获取当前View的BitMap
         */
        @JvmStatic
        fun captureViewBitmap(view: View, context: Context): Bitmap {
            // Sized from the measured dimensions, so the view must already be measured; a width or
            // height of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            // Gives the bitmap the screen density so it scales like the on-screen view.
            bitmap.density = context.resources.displayMetrics.densityDpi
            // Without a drawing-cache background colour the new ARGB_8888 bitmap stays transparent
            // behind the content.
            if (view.drawingCacheBackgroundColor != 0) {
                bitmap.eraseColor(view.drawingCacheBackgroundColor)
            }
            val canvas = Canvas(bitmap)
            // Offsets by the scroll position the way a parent does before drawing a scrolled
            // child, so the visible region lands at the bitmap origin; with scrollY 200, content
            // at y 200 is drawn at the top.
            canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(canvas)
            return bitmap
        }
    }


}
