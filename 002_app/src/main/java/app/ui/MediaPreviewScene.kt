/*
 * Shows a full-screen pager of media items over a dimmable backdrop, with a bottom bar, a confirm
 * label and a cover thumbnail. All setup runs in onActivityCreated: views are looked up in the
 * inflated layout, the pager gets its adapter, and two view-model subscriptions push item lists
 * into that adapter. The enclosing transition's slide offset drives the backdrop alpha and whether
 * the bottom bar shows. loadCurrentMedia reads the pager's current index to pick the item whose
 * thumbnail fills the cover image. Leaving either goes through the navigation scene or removes the
 * scene from a parent SceneHost.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaViewModel
import online.lihon.tiktok.R

/**
 * The scene is its own lifecycle owner and subscription receiver, so every subscription made below
 * is tied to this scene.
 */
class MediaPreviewScene : SceneHost(), MediaPreviewContract, ViewModelHost {
    var viewPager: ViewPager? = null
    var adapter: Adapter? = null
    var pageChangeListener: PageScrollListener? = null
    var viewModel: ChooseMediaViewModel? = null
    var titleText: TextView? = null
    var bottomBar: View? = null
    var nextButton: View? = null
    var subtitleText: TextView? = null
    var closeButton: View? = null
    var confirmText: TextView? = null
    var mediaCount: Int = 0
    var host: MediaPreviewHost? = null
    var videoCoverLayout: LinearLayout? = null
    var coverView: View? = null
    var coverImage: AvatarImageView? = null
    var coverContainer: FrameLayout? = null
    /**
     * Starts true and is cleared by disableDismiss; nothing shown sets it back, so isDismissible
     * stays false once disabled.
     */
    var canDismiss: Boolean = true
    /**
     * Cleared the first time onSlideOffset sees an offset of exactly 1.
     */
    var firstLaunch: Boolean = true

    /**
     * The returned view always comes from host, so it is null when host is unset.
     */
    override fun getTransitionView(): View? {
        adapter?.mediaList?.let {
            val current = viewPager?.currentItem ?: -1
            SafeListAccess.getOrNull(current, it)
        }
        return host?.getTransitionView()
    }

    override fun onSlideOffset(offset: Float) {
        // Maps the offset linearly onto backdrop alpha: 0.5 gives (255 * 0.5).toInt() = 127 and 1
        // gives 255, while a negative offset is clamped to 0 by max.
        val alpha = Math.max(0, (255 * offset).toInt())
        viewPager?.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        // The bar shows only at exactly 1f, the fully open position. Any other offset, including
        // mid-slide, makes it INVISIBLE, which keeps its layout space.
        if (offset == 1f) {
            if (firstLaunch) {
                firstLaunch = false
            }
            bottomBar?.let { ViewProxies.setVisibility(View.VISIBLE, it) }
            // Asks for a new layout pass once the bar is visible again.
            bottomBar?.requestLayout()
        } else {
            bottomBar?.let { ViewProxies.setVisibility(View.INVISIBLE, it) }
        }
    }

    override fun disableDismiss() {
        canDismiss = false
    }

    override fun isDismissible(): Boolean = canDismiss

    /**
     * Returns without calling onLoaded when SafeListAccess.getOrNull yields null for the current
     * index; the index is -1 when no pager is set. Otherwise it updates the confirm label and
     * loads the item's thumbnail.
     */
    fun loadCurrentMedia(mediaList: List<TikTokMediaModel>, onLoaded: (Boolean) -> Unit) {
        val current = viewPager?.currentItem ?: -1
        val model = SafeListAccess.getOrNull(current, mediaList) ?: return

        // The label is fully opaque only when a host exists and canConfirm returns true; with no
        // host it is also dimmed to 0.5.
        if (host?.canConfirm() == true) {
            confirmText?.let { ViewProxies.setAlpha(1.0f, it) }
        } else {
            confirmText?.let { ViewProxies.setAlpha(0.5f, it) }
        }

        // The callback sets the cover image only for a non-null bitmap but always calls onLoaded,
        // passing false when loading failed.
        MediaThumbnailLoader.load(model.mediaPath(), true) { bitmap ->
            bitmap?.let { coverImage?.setImageBitmap(it) }
            onLoaded(bitmap != null)
        }
    }

    /**
     * The scene serves as its own lifecycle owner, holder and receiver. With no host lifecycle
     * owner and no host view-model receiver, subscriptions bind to this scene alone.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        AlsTracker.track(this, { })
        ActivityResolver.resolve(this, "PreviewRootScene", false, { activity }, 2)

        ActivityHelper.install(this, "PreviewRootScene", { })

        // The adapter is attached to the pager before the view-model subscriptions near the end of
        // this method start, so any list they push goes to an adapter the pager already shows.
        adapter = Adapter(this, this)
        viewPager = findViewById(R.id.view_pager)
        viewPager?.adapter = adapter

        // Stored in a field because the two subscriptions near the end of this method reach the
        // view model through it.
        viewModel = ViewModelProviderHelper.of(this).get(ChooseMediaViewModel::class.java)

        getSceneContext()?.let {
            // Takes the navigation bar colour from theme attribute R.attr.ed and falls back to
            // black when it does not resolve. This runs only when a scene context exists.
            mActivity?.window?.navigationBarColor = AttrResolver.resolveColor(R.attr.ed, requireSceneContext()) ?: Color.BLACK
        }

        bottomBar = findViewById(R.id.sqp)
        nextButton = findViewById(R.id.cj0)
        titleText = findViewById(R.id.wgp)
        subtitleText = findViewById(R.id.l2j)

        findViewById<TuxIconView>(R.id.pw1)?.let {
            // The listener gets a lambda that returns the receiver cast to View; the safe cast
            // yields null if the receiver is not a View.
            ViewProxies.setIconClickListener(it) { getActualReceiver() as? View }
        }
        closeButton = findViewById(R.id.vot)
        // The close button leads to onExit, the same exit path the scene uses elsewhere.
        closeButton?.let { ViewProxies.setClickAction({ onExit() }, it) }

        confirmText = findViewById(R.id.pz0)
        videoCoverLayout = mView.findViewById(R.id.video_cover_layout)
        coverView = mView.findViewById(R.id.spn)
        coverImage = mView.findViewById<AvatarImageView>(R.id.video_cover)?.apply {
            // CENTER_CROP fills the cover completely and crops any overflow instead of leaving
            // empty bands.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        coverContainer = mView.findViewById(R.id.fwz)

        videoCoverLayout?.let { layout ->
            layout.setBackgroundColor(layout.context?.let { AttrResolver.resolveColor(R.attr.ef, it) } ?: Color.BLACK)
        }

        coverView?.let { cover ->
            cover.context?.let { ctx ->
                val drawable = GradientDrawableBuilder().apply {
                    strokeColorAttr = R.attr.a0r
                    strokeWidth = DimenUtils.round(DpConverter.dp2px(2))
                    radius = DpConverter.dp2px(6)
                }.build(ctx)
                coverView?.background = drawable
            }
        }

        // Looked up but not used.
        mView.findViewById<View>(R.id.fwx)
        // The confirm label gets a solid fill in the same attribute colour as the cover stroke,
        // with a 10dp corner radius.
        confirmText?.let { label ->
            label.context?.let { ctx ->
                GradientDrawableBuilder().apply {
                    solidColorAttr = R.attr.a0r
                    radius = DpConverter.dp2px(10)
                }.build(ctx).let { drawable ->
                    confirmText?.background = drawable
                }
            }
        }

        confirmText?.let { ViewProxies.setTextClickListener(it) { getActualReceiver() as? View } }

        // The listener is kept in a field. The !! on the next line relies on this assignment
        // having just run.
        pageChangeListener = PageScrollListener(this, 7)
        viewPager?.addOnPageChangeListener(pageChangeListener!!)

        // Two subscriptions both feed adapter.setMediaList. The first copies its items with
        // toList, the second passes them as they are. Whichever emits last decides the list the
        // pager shows.
        viewModel?.let { model ->
            BaseJediViewModel.b63(model, this, ChooseMediaSelector) { items ->
                adapter?.setMediaList(items.toList())
            }
        }

        viewModel?.c63(this, MediaPreviewSelector, SubscriptionOptions(), { items ->
            adapter?.setMediaList(items)
        })

        // Registers a SceneCallback for this scene with the navigation scene returned by
        // requireNavigationScene.
        NavigationSceneFinder.requireNavigationScene(this).LLLILZLLLI(this, SceneCallback(this))
    }

    /**
     * Inflates without attaching to container and casts the result to ViewGroup, so the layout's
     * root must be a ViewGroup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup = ViewProxies.inflate(inflater, R.layout.aw6, container, false) as ViewGroup

    /**
     * Under a NavigationScene it sends a request carrying an empty NavigationResult and returns.
     * Under a SceneHost it removes itself. Under any other parent it does nothing.
     */
    override fun onExit() {
        if (mParentScene is NavigationScene) {
            NavigationSceneFinder.getNavigationScene(this)?.LLLLLLLZIL(NavigationRequest().apply { result = NavigationResult() }.build())
            return
        }
        if (mParentScene is SceneHost) {
            (mParentScene as SceneHost).remove(this)
        }
    }

    /**
     * Each selectSubscribe overload forwards to the SubscribeHelper variant of matching arity,
     * with this scene as receiver.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        subscribeConfig: SelectSubscribeConfig<Quintuple<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        onValue: SixArgFunction<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeQuintuple(
        this,
        model,
        prop1,
        prop2,
        prop3,
        prop4,
        prop5,
        subscribeConfig,
        onError,
        onValue
    )

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        subscribeConfig: SelectSubscribeConfig<Quad<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        onValue: FiveArgFunction<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeQuadruple(
        this,
        model,
        prop1,
        prop2,
        prop3,
        prop4,
        subscribeConfig,
        onError,
        onValue
    )

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        subscribeConfig: SelectSubscribeConfig<ValueTriple<A, B, C>>,
        onError: (Throwable) -> Unit,
        onValue: FourArgFunction<in ActualReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeTriple(
        this,
        model,
        prop1,
        prop2,
        prop3,
        subscribeConfig,
        onError,
        onValue
    )

    /**
     * Unlike the other overloads, the pair variant takes the model first and the selectors last,
     * matching that helper's parameter order.
     */
    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        subscribeConfig: SelectSubscribeConfig<Tuple2<A, B>>,
        onError: (Throwable) -> Unit,
        onValue: ThreeArgFunction<in ActualReceiver, in A, in B, Unit>
    ): SubscriptionHandle = SubscribeHelper.selectSubscribePair(
        model,
        this,
        subscribeConfig,
        onError,
        onValue,
        prop1,
        prop2
    )

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        subscribeConfig: SelectSubscribeConfig<AsyncValue<A>>,
        onError: (Throwable) -> Unit,
        onValue: (ActualReceiver, A) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeSingle(
        this,
        model,
        prop1,
        subscribeConfig,
        onError,
        onValue
    )

    /**
     * Same as the single-selector selectSubscribe but delegates to the OnAsync helper.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        subscribeConfig: SelectSubscribeConfig<AsyncValue<A>>,
        onError: (Throwable) -> Unit,
        onValue: (ActualReceiver, A) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeSingleOnAsync(
        this,
        model,
        prop1,
        subscribeConfig,
        onError,
        onValue
    )

    /**
     * Subscribes to the whole state object rather than to selected properties.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        subscribeConfig: SelectSubscribeConfig<S>,
        onError: (Throwable) -> Unit,
        onValue: (ActualReceiver, S) -> Unit
    ): SubscriptionHandle = SubscribeHelper.subscribeState(
        this,
        model,
        subscribeConfig,
        onError,
        onValue
    )
}
