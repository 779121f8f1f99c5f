package com.ss.android.ugc.aweme.relation.auth

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.AccountServiceHolder
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AttrResolver
import app.ui.AuthPermissionHelper
import app.ui.AuthStateHolder
import app.ui.AvatarHolder
import app.ui.AvatarUrlMapper
import app.ui.BackgroundBuilder
import app.ui.ButtonView
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DispatcherProvider
import app.ui.EventLogger
import app.ui.EventParams
import app.ui.FeatureFlags
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.PageAnnotation
import app.ui.ShareChannel
import app.ui.SkeletonUtils
import app.ui.SuggestAuthCallback
import app.ui.SuggestAuthCoroutine
import app.ui.UserInfoProvider
import app.ui.ViewSizeUtils
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R
import app.listeners.AxS502S0200000_24_I1

@PageAnnotation(attachActivity = SuggestAuthHostActivity::class)
class SuggestAuthPage : BaseFragment()
{
    /* Cached Views */
    @JvmField var navBar         : TuxNavBar?     = null
    @JvmField var iconView       : TuxIconView?   = null
    @JvmField var titleView      : TuxTextView?   = null
    @JvmField var subtitleView   : TuxTextView?   = null
    @JvmField var actionButton   : ButtonView?    = null
    @JvmField var imageView      : SmartImageView?= null
    @JvmField var avatarView     : AvatarHolder? = null
    @JvmField var frameLayout    : FrameLayout?   = null
    @JvmField var contentLayout  : LinearLayout?  = null

                                                /** Display mode flag. */
    @JvmField val displayMode    : Int            = FeatureFlags.layoutMode
                                                /** Share channel type. */
    @JvmField var shareChannel   : ShareChannel   = ShareChannel.CONTACT
    @JvmField var compactCache   : Boolean?       = null
    @JvmField val enterFromArg   : LazyValue<String?>
    @JvmField val enterMethodArg : LazyValue<String?>
    val enterFrom      : String?
        get() = enterFromArg.value
    @JvmField val enterPositionArg : LazyValue<String?>
    val enterMethod    : String?
        get() = enterMethodArg.value
    @JvmField val sceneTypeArg   : LazyValue<String?>

    @JvmField val compactLazy    : LazyValue<Boolean>?

    fun limitWidth()
    {
        val na = getActionButton()
        val lp = na.getLayoutParams()
        if (lp is ViewGroup.MarginLayoutParams)
        {
            val mlp = lp
            val screenWidth = getResources().getDisplayMetrics().widthPixels
            val h = screenWidth - mlp.leftMargin - mlp.rightMargin
            if (h <= 0) return
            val maxItemWidth = DensityUtils.toIntPx(DimensionUtils.dpToPx(400))
            val limit = Math.min(h, maxItemWidth)
            if (mlp.width != limit)
            {
                mlp.width = limit
                ViewUtils.applyLayoutParams(na, mlp)
            }
        }
    }

    /* View getters with caching. */
    fun getActionButton(       ): ButtonView {
        return actionButton
            ?: (view?.findViewById<ButtonView>(R.id.bfe).also { actionButton = it }) as ButtonView
    }
    fun getFrameLayout(        ): FrameLayout {
        return frameLayout
            ?: (view?.findViewById<FrameLayout>(R.id.bpn).also { frameLayout = it }) as FrameLayout
    }
    fun getImageView(          ): SmartImageView {
        return imageView
            ?: (view?.findViewById<SmartImageView>(R.id.bta).also { imageView = it }) as SmartImageView
    }
    fun getSubtitleView(       ): TuxTextView {
        return subtitleView
            ?: (view?.findViewById<TuxTextView>(R.id.cd7).also { subtitleView = it }) as TuxTextView
    }
    fun getAvatarView(         ): AvatarHolder
    {
        return avatarView
            ?: (view?.findViewById<AvatarHolder>(R.id.pqn).also { avatarView = it }) as AvatarHolder
    }
    fun getIconView(           ): TuxIconView
    {
        return iconView
            ?: (view?.findViewById<TuxIconView>(R.id.z36).also { iconView = it }) as TuxIconView
    }
    fun getTitleView(          ): TuxTextView
    {
        return titleView
            ?: (view?.findViewById<TuxTextView?>(R.id.title).also { titleView = it }) as TuxTextView
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        imageView     = null
        contentLayout = null
        avatarView    = null
        frameLayout   = null
        iconView      = null
        titleView     = null
        subtitleView  = null
        actionButton  = null
        navBar        = null
    }

    fun openTargetPage(enabled: Boolean)
    {
        if (!enabled) return
        getActivity()?.finish()
        when (shareChannel)
        {
            ShareChannel.CONTACT  ->
            {
                val route = SmartRouter.buildRoute(getContext(), "//friends/contact")
                route.withParam("scene_type",   sceneTypeArg.value)
                route.withParam("enter_from",   enterFrom)
                route.withParam("enter_method", enterMethod)
                route.open()
            }
            ShareChannel.FACEBOOK ->
            {
                val route = SmartRouter.buildRoute(getContext(), "//friends/facebook")
                route.open()
            }
            else                  -> {}
        }
    }

    override
    fun onConfigurationChanged(newConfig: Configuration)
    {
        super.onConfigurationChanged(newConfig)
        limitWidth()
    }

    override
    fun onCreate(savedInstanceState: Bundle?)
    {
        registerOnCreateHook(AFwS192S0000000_24_I1.`get$arr$`(214))
        super.onCreate(savedInstanceState)
    }

    override
    fun onViewCreated
    (view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        if (isCompactLayout())
        {
            ViewSizeUtils.setHeight(DensityUtils.toIntPx(DimensionUtils.dpToPx(196)), getImageView())
            var llc = contentLayout
            if (llc == null)
            {
                llc = getView()?.findViewById<LinearLayout>(R.id.f4d)
                contentLayout = llc
            }
            ViewSizeUtils.setMargins(llc, 0, DensityUtils.toIntPx(DimensionUtils.dpToPx(142)), 0, 0)
            ViewSizeUtils.setHeight(DensityUtils.toIntPx(DimensionUtils.dpToPx(108)), getAvatarView())
            getAvatarView().apply {
                val lp = getLayoutParams()
                lp.width = DensityUtils.toIntPx(DimensionUtils.dpToPx(108))
                ViewUtils.setLayoutParams(this, lp)
            }
            ViewSizeUtils.setHeight(DensityUtils.toIntPx(DimensionUtils.dpToPx(108)), getFrameLayout())
            getFrameLayout().apply {
                val lp = getLayoutParams()
                lp.width = DensityUtils.toIntPx(DimensionUtils.dpToPx(108))
                ViewUtils.setLayoutParams(this, lp)
            }
            getAvatarView()
                .setBorderWidthPx(DensityUtils.toIntPx(DimensionUtils.dpToPx(6)).toFloat())
            ViewSizeUtils.setHeight(DensityUtils.toIntPx(DimensionUtils.dpToPx(39)), getIconView())
            getIconView().apply {
                val lp = getLayoutParams()
                lp.width = DensityUtils.toIntPx(DimensionUtils.dpToPx(39))
                ViewUtils.setLayoutParams(this, lp)
            }
            getIconView().setIconHeight(DensityUtils.toIntPx(DimensionUtils.dpToPx(21)).toFloat())
            getIconView().setIconWidth(DensityUtils.toIntPx(DimensionUtils.dpToPx(21)).toFloat())
            ViewSizeUtils.setMargins(
                getIconView(),
                0,
                0,
                DensityUtils.toIntPx(DimensionUtils.dpToPx(3)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(3))
            )
            ViewSizeUtils.setMargins(
                getTitleView(),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(24)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(12)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(24)),
                0
            )
            ViewSizeUtils.setMargins(
                getSubtitleView(),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(24)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx( 8)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(24)),
                0
            )
            ViewSizeUtils.setMargins(
                getActionButton(),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(24)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(20)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(24)),
                0
            )
        }
        else
        {
            ViewSizeUtils.setHeight(DensityUtils.toIntPx(DimensionUtils.dpToPx(276)), getImageView())
            var llc = contentLayout
            if (llc == null)
            {
                llc = getView()?.findViewById<LinearLayout>(R.id.f4d)
                contentLayout = llc
            }
            ViewSizeUtils.setMargins(llc, 0, DensityUtils.toIntPx(DimensionUtils.dpToPx(208)), 0, 0)
            ViewSizeUtils.setHeight(DensityUtils.toIntPx(DimensionUtils.dpToPx(136)), getFrameLayout())
            getFrameLayout().apply {
                val lp = getLayoutParams()
                lp.width = DensityUtils.toIntPx(DimensionUtils.dpToPx(136))
                ViewUtils.setLayoutParams(this, lp)
            }
            ViewSizeUtils.setHeight(DensityUtils.toIntPx(DimensionUtils.dpToPx(136)), getAvatarView())
            getAvatarView().apply {
                val lp = getLayoutParams()
                lp.width = DensityUtils.toIntPx(DimensionUtils.dpToPx(136))
                ViewUtils.setLayoutParams(this, lp)
            }
            getAvatarView()
                .setBorderWidthPx(DensityUtils.toIntPx(DimensionUtils.dpToPx(8)).toFloat())
            ViewSizeUtils.setHeight(DensityUtils.toIntPx(DimensionUtils.dpToPx(49)), getIconView())
            ViewSizeUtils.setHeight(DensityUtils.toIntPx(DimensionUtils.dpToPx(49)), getIconView())
            ViewSizeUtils.setMargins(
                getIconView(),
                0,
                0,
                DensityUtils.toIntPx(DimensionUtils.dpToPx(4)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(4))
            )
            ViewSizeUtils.setMargins(
                getTitleView(),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(32)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(18)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(32)),
                0
            )
            ViewSizeUtils.setMargins(
                getSubtitleView(),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(32)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(8)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(32)),
                0
            )
            ViewSizeUtils.setMargins(
                getActionButton(),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(32)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(32)),
                DensityUtils.toIntPx(DimensionUtils.dpToPx(32)), 0
            )
        }
        var nb = navBar
        if (nb == null)
        {
            nb = getView()?.findViewById<TuxNavBar>(R.id.prm)
            navBar = nb
        }
        nb!!.setNavActions(
            NavActions().apply {
                addActions(
                    NavBarIconConfig().apply {
                        this.applyDefaults()
                        iconRes        = R.raw.icon_chevron_left_offset_ltr
                        iconFlipForRtl = true
                        contentDesc    = getString(R.string.tux_common_back)
                        this.setClickAction { requireActivity().finish() }
                    }
                )
            }
        )
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(DispatcherProvider.dispatcher),
            null, null,
            SuggestAuthCoroutine(this, null), 3
        )
        getAvatarView().setBorderAttrRes(R.attr.a0b)
        val cur = (AccountServiceHolder.get() as UserInfoProvider).getCurUser()
        if (cur != null)
        {
            val model: UrlModel? = cur.getAvatar300()
                ?: cur.getAvatarMedium()
                ?: cur.getAvatar168()
                ?: cur.getAvatarThumb()
            val request = ImageLoader.load(AvatarUrlMapper.toImageModel(model))
            request.into(getAvatarView())
            request.setCallerId("[ffp]")
            ViewUtils.displayImage(request)
        }
        getIconView().setBackground(
            BackgroundBuilder().apply {
                solidColorAttr = R.attr.zr
                cornerRadius   = DimensionUtils.dpToPx(if (isCompactLayout()) 12 else 16).toFloat()
                strokeWidth    = DensityUtils.toIntPx(DimensionUtils.dpToPx(if (isCompactLayout()) 4 else 5)).toFloat()
                borderColorAttr= R.attr.a0b
            }.build(getIconView().getContext())
        )
        // Title formatting
        val titleTpl      = getString(R.string.relation_phrase_id_authentication_suggest_connect_1)
        val displayed     : String
        val highlightColor: Int?
        when (shareChannel)
        {
            ShareChannel.CONTACT  ->
            {
                displayed      = getString(R.string.relaiton_entrance_contact)
                highlightColor = AttrResolver.resolveColor(R.attr.tq , getTitleView().getContext())
            }
            ShareChannel.FACEBOOK ->
            {
                displayed      = getString(R.string.relation_entrance_facebook)
                highlightColor = AttrResolver.resolveColor(R.attr.tr, getTitleView().getContext())
            }
            else                  ->
            {
                displayed      = ""
                highlightColor = null
            }
        }
        val msg =
            SpannableStringBuilder(
                ViewUtils.formatString(
                    titleTpl,
                    displayed
                )
            )
        val start = msg.indexOf(
            displayed, 0, false
        )
        val end = start + displayed.length
        if (start != -1 && start <= end)
        {
            val span = if (highlightColor != null) ForegroundColorSpan(highlightColor)
            else null
            runCatching {
                msg.setSpan(
                    span,
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        getTitleView().apply {
            this.setTuxFont(13)
            this.setTextColorRes(R.attr.a2a)
            this.setText(msg)
        }
        getSubtitleView().apply {
            this.setTuxFont(101)
            this.setTextColorRes(R.attr.a2c)
            this.setText(this.getContext().getString(R.string.relation_phrase_id_authentication_agree_to_connect))
        }
        getActionButton().apply {
            when (shareChannel)
            {
                ShareChannel.CONTACT  ->
                {
                    setButtonStartIcon(R.raw.icon_phone_book_fill)
                    AttrResolver.resolveColor(R.attr.tq, getContext())
                        ?.let { setBackgroundColor(it) }
                }
                ShareChannel.FACEBOOK ->
                {
                    setButtonStartIcon(R.raw.icon_facebook_circle)
                    AttrResolver.resolveColor(R.attr.tr, getContext())
                        ?.let { setBackgroundColor(it) }
                }
                else                  -> {}
            }
            SkeletonUtils.applyRadius(this, DimensionUtils.dpToPx(10), null, null, null, null)
        }.let { btn ->
            ViewUtils.bindClickListener(AxS502S0200000_24_I1(this, btn, 12), btn)
        }
        limitWidth()
        val eventParams = EventParams()
        eventParams.put("enter_from",   enterFrom)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("platform",     shareChannel.getString())
        EventLogger.onEvent("show_auth_page", eventParams.values)
        if (enterMethod != "inbox_add_phone_banner")
        {
            AuthPermissionHelper.request(
                shareChannel,
                requireContext(),
                AuthStateHolder(
                    enterFrom   ?: "",
                    enterMethod ?: ""
                ),
                SuggestAuthCallback(this)
            )
        }
    }

    override
    fun onCreateView
    (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = ViewUtils.inflateView(
            inflater,
            R.layout.cbk,
            container,
            false
        ) as? View
        runCatching {
            if (view != null)
            {
                ViewTreeLifecycleOwner.set    (view, getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(getActivity() as? ActivityHost)
            }
        }
        return view
    }

    init
    {
        enterMethodArg = RouteArgExtension.optionalArg(
            this,
            AFwS192S0000000_24_I1.`get$arr$`(212),
            "enter_method",
            String::class.java
        )
        enterFromArg = RouteArgExtension.optionalArg(
            this,
            AFwS192S0000000_24_I1.`get$arr$`(211),
            "enter_from",
            String::class.java
        )
        enterPositionArg = RouteArgExtension.optionalArg(
            this,
            AFwS192S0000000_24_I1.`get$arr$`(213),
            "enter_position",
            String::class.java
        )
        sceneTypeArg = RouteArgExtension.optionalArg(
            this,
            AFwS192S0000000_24_I1.`get$arr$`(215),
            "scene_type",
            String::class.java
        )
        compactLazy =
            if (displayMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 575))
            else            null
    }

    fun isCompactLayout(): Boolean =
        if (displayMode < 0)
            compactLazy!!.getValue()
        else
            compactCache
                ?: (getContext()
                        ?.let(ViewSizeUtils::isCompactScreen)
                        ?: false)
                        .also { compactCache = it }

    companion object
    {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpHELIOSJS4nISoiZy4mPC1iGjo0LyA/PQ4mPC0cKCg2"
    }
}
