package app.ui

import Y.ACListenerS160S0100000_33_I1
import Y.ACListenerS165S0100000_38_I1
import Y.ARunnableS74S0200000_23_I1
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.ecommerce.base.selector.EcChoosePhotoActivity
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.IEcPermissionAbility
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaViewModel
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.EcPermissionVM
import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressConfig
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior
import kotlin.jvm.internal.AFwS217S0000000_38_I1
import kotlin.jvm.internal.AFwS221S0000000_41_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R
import app.listeners.AxS667S0100000_33_I1
import app.listeners.AxS671S0100000_38_I1

class ChoosePhotoScene : ParentScene(), SceneLifecycleListener, ItemDisplayAware {

    var bottomSheetBehavior: ViewPagerBottomSheetBehavior<View>? = null

    var headerView: View? = null

    var bottomContainer: View? = null

    var titleView: TextView? = null

    var closeButton: ImageView? = null

    var albumTabArrow: View? = null

    var albumTabLayout: View? = null

    var photoFragment: PhotoFragment? = null

    var albumFragment: MvChooseAlbumFragment2? = null

    var selectedList: List<TikTokMediaModel>? = null

    var selectLimit: Int = 0

    var pendingFlag: Int = 0

    var resultCode: Int = 0

    var chooseMediaViewModel: ChooseMediaViewModel? = null

    var isAlbumFragmentAdded = false

    var actionLayout: LinearLayout? = null

    var actionButton: ButtonView? = null

    var backIcon: TuxIconView? = null

    var permissionVm: EcPermissionVM? = null

    var permissionAbility: IEcPermissionAbility? = null

    var coverLayout: LinearLayout? = null

    var videoCover: ImageTargetView? = null

    var bottomSheetFrame: FrameLayout? = null

    var chooseIcon: TuxIconView? = null

    var confirmButton: TuxTextView? = null

    var safeHandler: SafeHandler? = null

    val handlerMode: Int = HandlerConfig.mode

    // 仅当 handlerMode < 0 时使用延迟创建的 Handler
    val lazyHandler = if (handlerMode < 0) LazyFactory.create(AwS541S0100000_38_I1(this, 554)) else null

    val pendingListeners: ArrayList<ExtraItem> = ArrayList()

    val itemDisplay: Int = 1

    fun updateCoverPreview(selected: TikTokMediaModel?) {
        if (selected != null) {
            ViewVisibility.show(coverLayout)
            val dpToPx = DensityUtils.roundToPx(
                DimensionUtils.dp(
                    56
                )
            )
            ThumbnailUpdater.loadCover(videoCover, selected, Size(dpToPx, dpToPx))

            confirmButton?.let { ViewUtils.setAlpha(it, 1.0f) }
        } else {
            ViewVisibility.hide(coverLayout)

            confirmButton?.let { ViewUtils.setAlpha(it, 0.5f) }
        }
    }


    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getReceiverForHostVM(): ChatContentType? = null

    override fun getActualReceiver(): ChatContentType = this

    override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType> = this

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder = this

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.aw4, container, false) as ViewGroup
    }

    override fun onDestroy() {
        super.onDestroy()
        (SelectorCache.cache as LinkedHashMap<*, *>).clear()

        if (requireActivity() !is EcChoosePhotoActivity) {
            val hostActivity = requireActivity() as HostActivity

            val supportFragmentManager = hostActivity.supportFragmentManager
            val fragmentTransaction = supportFragmentManager.LJIIJ()

            val photoPager =
                supportFragmentManager.LJJJJZI(StringBuilderUtils.release(StringBuilderUtils.obtain().append("android:switcher:").append(R.id.r6m).append(':').append(0)))
            photoPager?.let {
                fragmentTransaction.LJIJ(it)
            }

            val albumFragment = supportFragmentManager.LJJJJZI("album_Fragment")
            albumFragment?.let {
                fragmentTransaction.LJIJ(it)
            }

            fragmentTransaction.LJIIJJI()

            // 清理 ViewModel 数据
            chooseMediaViewModel?.let { vm ->
                vm.selectedMedia.clear()
                vm.setState(AFwS217S0000000_38_I1.`get$arr$`(125))
            }
            chooseMediaViewModel = null
        }
    }

    override fun onStart() {
        super.onStart()

        val context = sceneContext
        if (context != null && !PermissionUtils4.hasFullMediaAccess(context) &&
            PermissionUtils4.hasPartialMediaAccess(context) && pendingListeners.isEmpty()
        ) {

            pendingListeners.add(PendingListener(ACListenerS160S0100000_33_I1(this, 215)))

            photoFragment?.let { mp ->
                val list = pendingListeners
                mp.extraItems = list
                mp.mediaAdapter?.let { adapter ->
                    adapter.extraItems = list
                    adapter.notifyExtraItemsChanged()
                }
            }
            photoFragment?.let { mp ->
                mp.extraItems?.let { list ->
                    val size = list.size
                    if (size > 0) {
                        mp.mediaAdapter?.notifyItemRangeChanged(0, size)
                    }
                }
            }
        }

        ensureAlbumFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = requireActivity() as HostActivity
        val immersionBar = ImmersionBar.LJIIZILJ(host)
        val tuxImmersionBar = TuxImmersionBar(host, immersionBar)
        immersionBar.LJIILL()
        tuxImmersionBar.LIZLLL()

        requireActivity()
        val arguments = arguments
        if (arguments != null) {
            resultCode = arguments.getInt("result_code", 0)
        }
        chooseMediaViewModel = ViewModelProviderHelper.of(this).get(
            ChooseMediaViewModel::class.java
        )
        chooseMediaViewModel?.let { vm ->
            vm.c63(this, ChooseMediaStateHolder.INSTANCE, SelectorConfig(),
                AwS572S0100000_38_I1(this, 351)
            )
            BaseJediViewModel.b63(vm, this, ChooseMediaListHolder.INSTANCE,
                AwS572S0100000_38_I1(this, 352)
            )
        }

        sceneContext?.let { context ->
            val radius = DimensionUtils.dp(6)

            // 初始化 View
            actionLayout = requireView().findViewById(R.id.udf)
            actionButton = requireView().findViewById(R.id.jjz)
            backIcon = requireView().findViewById(R.id.ea3)
            coverLayout = requireView().findViewById(R.id.video_cover_layout)
            videoCover = requireView().findViewById(R.id.video_cover)
            videoCover?.scaleType = ImageView.ScaleType.CENTER_CROP
            bottomSheetFrame = requireView().findViewById(R.id.fwz)
            chooseIcon = requireView().findViewById(R.id.fwx)
            confirmButton = requireView().findViewById(R.id.pz0)

            // 处理 RTL
            val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

            if (isRtl) {
                // RTL 布局
                chooseIcon?.let {
                    it.background = BackgroundBuilder().apply {
                        colorAttr = R.attr.a2d
                        topLeftRadius = radius
                        bottomLeftRadius = radius
                    }.build(context)
                }
            } else {
                // 左到右布局
                chooseIcon?.let {
                    it.background = BackgroundBuilder().apply {
                        colorAttr = R.attr.a2d
                        topRightRadius = radius
                        bottomRightRadius = radius
                    }.build(context)
                }
            }

            bottomSheetFrame?.let {
                ViewUtils.bindClick(AxS671S0100000_38_I1(this, 4), it)
            }

            // 初始化 UI 元素
            closeButton = findViewById(R.id.bs7)
            titleView = findViewById(R.id.tv_title)
            albumTabArrow = findViewById(R.id.mk_)
            headerView = findViewById(R.id.ayk)
            bottomContainer = findViewById(R.id.z9g)
            albumTabLayout = findViewById(R.id.dve)

            // 设置 titleView 样式
            if (titleView is TuxTextView) {
                (titleView as TuxTextView)?.apply {

                    layoutParams.height = -2
                    ViewSpacing.update(
                        this, null, null, DensityUtils.roundToPx(DimensionUtils.dp(6)), null,
                        false, 27
                    )
                    maxWidth = DensityUtils.roundToPx(DimensionUtils.dp(200))
                    minWidth = DensityUtils.roundToPx(DimensionUtils.dp(20))
                    isSingleLine = true
                    setTuxFont(43)
                    textSize = 15f
                    AttrResolver.resolveColor(R.attr.a2a, context)?.let { colorValue ->
                        setTextColor(colorValue)
                    }
                }
            }


            // 设置 albumTabArrow 样式
            albumTabArrow?.apply {
                layoutParams.height = ScreenUtils2.dpToPx(16f, context).toInt()
                layoutParams.width = ScreenUtils2.dpToPx(16f, context).toInt()
                AttrResolver.resolveColor(R.attr.a2a, context)?.let {
                    val color = it

                    (this as? TuxIconView)?.apply {
                        setTintColor(color)
                    }
                }

            }

            // 设置 albumTabLayout 样式
            albumTabLayout?.apply {
                layoutParams.height = ScreenUtils2.dpToPx(36f, context).toInt()
                setPadding(
                    DensityUtils.roundToPx(DimensionUtils.dp(16)),
                    DensityUtils.roundToPx(DimensionUtils.dp(0)),
                    DensityUtils.roundToPx(DimensionUtils.dp(12)),
                    DensityUtils.roundToPx(DimensionUtils.dp(0))
                )
                background = BackgroundBuilder().apply {
                    colorAttr = R.attr.a0q
                    cornerRadius = DimensionUtils.dp(18)
                }.build(context)
            }

            // 处理关闭按钮点击事件
            closeButton?.let { button ->
                ViewUtils.setOnClickListener(button, ACListenerS165S0100000_38_I1(this, 153))
            }

            val handler: Handler
            if (handlerMode < 0) {
                handler = lazyHandler!!.value as Handler
            } else {
                handler = safeHandler ?: SafeHandler(this).also { safeHandler = it }
            }
            handler.post(ARunnableS74S0200000_23_I1(this, context, 53))

            findViewById<View>(R.id.ww4)?.let { view ->
                view.minimumHeight = ViewMetrics.statusBarHeight(context)
            }

            // 初始化 photoFragment
            val hostActivity = requireActivity() as HostActivity
            val supportFragmentManager = hostActivity.supportFragmentManager

            val photo =
                (supportFragmentManager.LJJJJZI("photo_Fragment") as? PhotoFragment)
                    ?: PhotoFragment()
            photoFragment = photo
            photo.selectionListener = PhotoSelectListener(this)
            photoFragment?.let { mp ->
                val list = pendingListeners
                mp.extraItems = list
                mp.mediaAdapter?.let { adapter ->
                    adapter.extraItems = list
                    adapter.notifyExtraItemsChanged()
                }
            }
            photoFragment?.let { fragment ->
                beginTransaction()
                FragmentTransactionHelper.addFragment(this, R.id.r6m, fragment, "photo_Fragment")
                commitTransaction()
            }

            albumTabArrow?.let { tabArrow ->
                ViewUtils.setVisibility(0, tabArrow)
            }

            // 设置 titleView 文本
            titleView?.text = sceneContext?.resources?.getString(R.string.mm8) ?: "All"

            // 处理 headerView 背景
            headerView?.let { view ->
                view.background = BackgroundBuilder().apply {
                    val radius = DimensionUtils.dp(14).toFloat()
                    topLeftRadius = radius
                    topRightRadius = radius
                    colorAttr = R.attr.bx
                }.build(context)
            }

            // 处理部分相册权限状态
            if (!PermissionUtils4.hasFullMediaAccess(context) && PermissionUtils4.hasPartialMediaAccess(context)) {
                if (ViewSwitchFlag.isOn) {
                    return@let
                }

                // 显示 actionLayout
                actionLayout?.let { ViewVisibility.show(it) }

                actionButton?.apply {
                    configure(AwS545S0100000_11_I1(this, 124))

                    ViewUtils.bindClick(AxS667S0100000_33_I1(this@ChoosePhotoScene, 17), this)
                }

                // 处理返回按钮点击事件
                backIcon?.let { icon ->
                    ViewUtils.bindClick(AxS671S0100000_38_I1(this, 5), icon)
                }
            }

            // 设置确认按钮
            confirmButton?.apply {
                this.context?.let { ctx ->
                    // 设置文本颜色
                    AttrResolver.resolveColor(R.attr.a1c, ctx)?.let {
                        val colorValue = it

                        setTextColor(colorValue.toInt())
                    } ?: setTextColor(Color.WHITE)

                    // 设置背景
                    background = BackgroundBuilder().apply {
                        colorAttr = R.attr.a0r
                        cornerRadius = DimensionUtils.dp(10)
                    }.build(ctx)

                    // 点击事件
                    ViewUtils.bindClick(AxS671S0100000_38_I1(this@ChoosePhotoScene, 6), this)
                }
            }

            // 更新封面预览
            updateCoverPreview(null)
        }


        SceneStateInitializer.init(this, AFwS221S0000000_41_I1.`get$arr$`(104))

        ActivityResolver.resolve(this, "MvChoosePhotoScene",
            false, AwS557S0100000_23_I1(this, 1067), 2)
        ContainerUnwrapper.unwrap(this, "MvChoosePhotoScene", AFwS217S0000000_38_I1.`get$arr$`(112))

        val peekHeight: Int
        if ((AddressConfigProvider.config.value as AddressConfig).enableE2E) {
            peekHeight = ScreenUtils.getFullScreenHeight(getSceneContext())
        } else {
            peekHeight = ScreenUtils
                .getScreenHeight(getSceneContext()) + ViewMetrics.statusBarHeight(getSceneContext())
        }
        val behavior = ViewPagerBottomSheetBehavior.from<View>(findViewById<View>(R.id.g1i))
        bottomSheetBehavior = behavior
        bottomSheetBehavior?.setBottomSheetCallback(BottomSheetStateCallback(this))
        bottomSheetBehavior?.setPeekHeight(peekHeight)
        bottomSheetBehavior?.setHideable(true)
        if (titleView != null) {
            titleView?.setText(sceneContext?.resources?.getString(R.string.mm8)
                                   ?: "All")
        }
        albumTabLayout?.let {
            ViewUtils.bindClick(ACListenerS165S0100000_38_I1(this, 151), it)
        }
        val listener = PreviewSelectionListener(this)
        photoFragment?.mediaItemListener = listener
    }

    fun indexOfMedia(media: TikTokMediaModel?): Int {
        val photoFragment = this.photoFragment ?: return -1
        val mediaAdapter = photoFragment.mediaAdapter ?: return -1
        val headerCount = mediaAdapter.headerCount
        for (i in mediaAdapter.mediaList.indices) {
            val item = ListUtils2.getOrNull(
                i,
                mediaAdapter.mediaList
            ) as MediaModel?
            if (TextUtils.equals(
                    item?.id,
                    (media as MediaModel).id
                )
            ) {
                return i + headerCount
            }
        }
        return -1
    }

    fun confirmSelection() {
        if (ListUtils4.isNotEmpty(selectedList)) {
            val intent = Intent()
            intent.putParcelableArrayListExtra(
                "choose_photo",
                selectedList?.let { ListConverter.toArrayList(it) } ?: ArrayList()
            )

            mActivity?.let { activity ->
                ActivityResultHelper.setResult(
                    resultCode, activity, intent,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LAdj/Y/yaYwNkLtwNy3CDW60pYi7OM/eDfcpSZPnI1uFpkAGN2LDfzgM3rLh8wYCAlRK46pxhVu", null)
                )
            }
            if (mActivity != null) {
                requireActivity().finish()
            }
            mActivity?.let { activity ->
                ViewUtils.overrideTransition(0, activity, R.anim.l0)
            }
        }
    }

    fun ensureAlbumFragment() {
        if (!PermissionUtils4.hasFullMediaAccess(sceneContext) &&
            !PermissionUtils4.hasPartialMediaAccess(sceneContext)
        ) {
            photoFragment?.submitMedia(EmptyMediaList.INSTANCE, true)
            return
        }

        // 在获取权限后初始化相册 Fragment，不显示
        if (mActivity != null &&
            lifecycle.getCurrentState() !== Lifecycle.State.DESTROYED
        ) {
            if (!isAlbumFragmentAdded) {
                val albumFragment2 = MvChooseAlbumFragment2().also {
                    albumFragment = it
                    it.albumListener = AlbumSelectListener(this@ChoosePhotoScene)
                }
                beginTransaction()
                FragmentTransactionHelper.addFragment(
                    this,
                    R.id.j03,
                    albumFragment2,
                    "album_Fragment"
                )
                hide(albumFragment2)

                commitTransaction()
            }
            isAlbumFragmentAdded = true
        }
    }

    fun animAlbumTabImg(z: Boolean) {
        val anim: ObjectAnimator
        run {
            val view = albumTabArrow
            if (view != null) {
                anim = ObjectAnimator.ofFloat(
                    view, "rotation", *floatArrayOf(
                        (if (z) 0f else 180f).toFloat(), (if (z) 180f else 0f).toFloat()
                    )
                )
                anim.duration = 150
                ViewUtils.startAnimator(anim)
            }
        }
        val albumFragment2 = albumFragment
        if (albumFragment2 != null) {
            albumFragment2.expanded = z
            // 移动 AlbumFragment
            val fromHeightRatio = if (z) -1.0f else 0.0f
            val finalHeightRatio = if (z) 0.0f else -1.0f
            val screenHeight = ScreenUtils.getScreenHeight(AppContextHolder.context)

            ValueAnimator.ofFloat(fromHeightRatio, finalHeightRatio).run {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(AlbumSlideUpdateListener(albumFragment2, finalHeightRatio, screenHeight))
                start()
            }
        }
    }

    fun fullRefreshMediaSelectorData() {
        selectedList = null

        // 清空 mediaSelectorList
        chooseMediaViewModel?.setState(AFwS217S0000000_38_I1.`get$arr$`(124))

        // 清空 PhotoFragment 选择媒体
        photoFragment?.let { mp ->
            mp.mediaAdapter?.apply {
                selectedMedia.forEach { item -> item.selectIndex = -1 }
                (mediaList as ArrayList<TikTokMediaModel>).forEach { item -> item.selectIndex = -1 }
                selectedMedia.clear()
                notifySelectionChanged()
            }
        }

        // 重置相册状态
        albumFragment?.let { album ->
            album.sceneContext?.let { context ->
                SceneCoroutines.launch(album, SceneDispatchers.background, LoadDataV2Coroutine(album, context, null))
            }
        }
    }

    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        prop4: FlowScope<S, out D>,
        prop5: FlowScope<S, out E>,
        scheduler: MainScheduler<Quint<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A, B, C, D, E) -> Unit,
    ): SubscriptionHandle = AssemEventBinder.selectSubscribe5(
        this, viewModel, prop1, prop2, prop3,
        prop4, prop5, scheduler, onError, subscriber
    )

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        prop4: FlowScope<S, out D>,
        scheduler: MainScheduler<Quad<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A, B, C, D) -> Unit,
    ): SubscriptionHandle = AssemEventBinder.selectSubscribe4(
        this, viewModel, prop1, prop2, prop3,
        prop4, scheduler, onError, subscriber
    )

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        scheduler: MainScheduler<Triple2<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A, B, C) -> Unit,
    ): SubscriptionHandle = AssemEventBinder.selectSubscribe3(
        this, viewModel, prop1, prop2,
        prop3, scheduler, onError, subscriber
    )

    override fun <S : ViewModelState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        scheduler: MainScheduler<Pair2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A, B) -> Unit,
    ): SubscriptionHandle = AssemEventBinder.selectSubscribe2(
        viewModel, this, scheduler, onError, subscriber,
        prop1, prop2
    )

    override fun <S : ViewModelState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop: FlowScope<S, out A>,
        scheduler: MainScheduler<AsyncResult<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A) -> Unit,
    ): SubscriptionHandle = AssemEventBinder.selectSubscribe1(
        this, viewModel, prop, scheduler, onError, subscriber
    )

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop: FlowScope<S, out A>,
        scheduler: MainScheduler<AsyncResult<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, A) -> Unit,
    ): SubscriptionHandle = AssemEventBinder.selectSubscribeOnAsync(
        this, viewModel, prop, scheduler, onError, subscriber
    )

    override fun <S : ViewModelState> subscribe(
        viewModel: AssemViewModel<S>,
        scheduler: MainScheduler<S>,
        onError: (Throwable) -> Unit,
        subscriber: (ChatContentType, S) -> Unit,
    ): SubscriptionHandle = AssemEventBinder.subscribe(
        this, viewModel, scheduler, onError, subscriber
    )
}
