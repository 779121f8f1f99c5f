/*
 * Renders one result item as a small square tile in a PowerCell list and marks whether it is the
 * selected result. onCreateItemView builds a FrameLayout holding a rounded background, an image
 * view and an overlay, and keeps the image view and overlay in fields. onBindItemView then loads
 * the item's result URL into that image view, makes a tap select the item through the results-page
 * view model, and hides the overlay on whichever tile matches the selected result.
 * onCreateItemView must run before binding, or the image load is skipped. Pixel sizes come from
 * four getters that read either per-instance lazies or cached fields, depending on lazyInitMode.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v1

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseViewModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel
import app.ui.ActualReceiver
import helpers.AttrResolver
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import helpers.HostVMScope
import helpers.ImageLoader
import helpers.LayoutParamsFactory
import helpers.LazyInitConfig
import app.ui.LifecycleOwnerHolder
import helpers.OverlayView
import helpers.PairSubscriber
import helpers.ProvidedVMScope
import helpers.QuadSubscriber
import helpers.QuintSubscriber
import helpers.ReceiverHolder
import app.ui.ResultImageLoadListener
import app.ui.ResultItem
import helpers.RoundOutlineProvider
import helpers.SelectedResultSelector
import helpers.SelfVMScope
import app.ui.StateSelector
import helpers.SubscribeConfig
import app.ui.SubscribeHelper
import helpers.Subscription
import helpers.TripleSubscriber
import helpers.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import helpers.Tuple5
import helpers.ViewHelper
import app.ui.ViewModelHost
import app.ui.ViewState
import online.lihon.tiktok.R

/**
 * The cell is its own view-model host: it acts as receiver and lifecycle owner, and its
 * subscription overloads all forward to SubscribeHelper with this cell as receiver.
 */
class ResultV1Cell : PowerCell<ResultItem>(), ViewModelHost {

    // Sizes come from the lazies when lazyInitMode is negative, otherwise they are cached on first use.
    @JvmField
    var paddingV: Int? = null

    @JvmField
    var avatarBoIconSizeOverrideCache: Float? = null

    @JvmField
    var avatarBoIconSize: Int? = null

    @JvmField
    var boW: Int? = null

    @JvmField
    var avatarHeadMaxSize: Int? = null

    @JvmField
    var paddingStart: Int? = null

    /**
     * Stays null until onCreateItemView assigns the created SmartImageView. onBindItemView does no
     * image load while it is null.
     */
    @JvmField
    var previewImage: SmartImageView? = null

    /**
     * Assigned in onCreateItemView and shown or hidden by the selection subscription. The ?. call
     * in that subscriber does nothing while it is still null.
     */
    @JvmField
    var previewView: OverlayView? = null

    /**
     * Read once at construction, so a later change to LazyInitConfig.mode does not affect this
     * instance. The lazies below are non-null exactly when this is negative, which is why the
     * getters can use !! on them in that case.
     */
    @JvmField
    val lazyInitMode: Int = LazyInitConfig.mode

    /**
     * Each of these lazies is created only when lazyInitMode is negative and stays null otherwise.
     * Its value is computed on first read and then reused.
     */
    @JvmField
    val paddingStartDefault: Lazy<Int>? =
        if (lazyInitMode < 0) lazy { DpConverter.toPixels(DimenUtils.dp(48)) } else null

    @JvmField
    val paddingVDefault: Lazy<Int>? =
        if (lazyInitMode < 0) lazy { DpConverter.toPixels(DimenUtils.dp(2)) } else null

    @JvmField
    val boWDefault: Lazy<Int>? =
        if (lazyInitMode < 0) lazy { DpConverter.toPixels(DimenUtils.dp(40)) } else null

    @JvmField
    val avatarBoIconSizeOverride: Lazy<Float>? =
        if (lazyInitMode < 0) lazy { DimenUtils.dp(16) } else null

    @JvmField
    val avatarHeadMaxSizeDefault: Lazy<Int>? =
        if (lazyInitMode < 0) lazy { DpConverter.toPixels(DimenUtils.dp(32)) } else null

    @JvmField
    val avatarBoIconSizeDefault: Lazy<Int>? =
        if (lazyInitMode < 0) lazy { DpConverter.toPixels(DimenUtils.dp(48)) } else null

    /**
     * The local scope is fixed to DefaultVMScope, so the when picks the first branch whose test
     * matches it. A scope that matches no test throws IllegalArgumentException when the delegate
     * is built.
     */
    val resultsVM: MixStudioResultsPageViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = MixStudioResultsPageViewModel::class
        // The lookup key is the class's JVM name, here the fully qualified name of
        // MixStudioResultsPageViewModel.
        val keyFactory = { viewModelClass.java.name }
        when {
            scope == SelfVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { MixStudioResultsPageViewModel() },
                { this@ResultV1Cell }, { this@ResultV1Cell },
                { this@ResultV1Cell }, { it }, { this@ResultV1Cell }, null,
                { this@ResultV1Cell }
            )
            // Resolves the provided scope's holder lazily, at most once, and passes it for most
            // provider slots. It uses DefaultViewModelFactory instead of a direct constructor
            // call.
            scope is ProvidedVMScope -> {
                val ownerProvider = { this@ResultV1Cell }
                val holder = lazy { scope.resolve(ownerProvider) }
                AssemVMLazy(
                    { viewModelClass }, keyFactory, DefaultViewModelFactory(),
                    { holder.value }, { holder.value },
                    { this@ResultV1Cell }, { it }, { holder.value }, { holder.value },
                    { holder.value }
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { MixStudioResultsPageViewModel() },
                { this@ResultV1Cell }, { this@ResultV1Cell },
                { this@ResultV1Cell }, { it }, { this@ResultV1Cell }, null,
                { this@ResultV1Cell }
            )
            // Same as the DefaultVMScope branch except that the eighth provider argument is null
            // as well.
            scope == HostVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { MixStudioResultsPageViewModel() },
                { this@ResultV1Cell }, { this@ResultV1Cell },
                { this@ResultV1Cell }, { it }, null, null,
                { this@ResultV1Cell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Built the same way as resultsVM, but for MixStudioBaseViewModel with its own class-name key.
     */
    val baseVM: MixStudioBaseViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = MixStudioBaseViewModel::class
        val keyFactory = { viewModelClass.java.name }
        when {
            scope == SelfVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { MixStudioBaseViewModel() },
                { this@ResultV1Cell }, { this@ResultV1Cell },
                { this@ResultV1Cell }, { it }, { this@ResultV1Cell }, null,
                { this@ResultV1Cell }
            )
            scope is ProvidedVMScope -> {
                val ownerProvider = { this@ResultV1Cell }
                val holder = lazy { scope.resolve(ownerProvider) }
                AssemVMLazy(
                    { viewModelClass }, keyFactory, DefaultViewModelFactory(),
                    { holder.value }, { holder.value },
                    { this@ResultV1Cell }, { it }, { holder.value }, { holder.value },
                    { holder.value }
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { MixStudioBaseViewModel() },
                { this@ResultV1Cell }, { this@ResultV1Cell },
                { this@ResultV1Cell }, { it }, { this@ResultV1Cell }, null,
                { this@ResultV1Cell }
            )
            scope == HostVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { MixStudioBaseViewModel() },
                { this@ResultV1Cell }, { this@ResultV1Cell },
                { this@ResultV1Cell }, { it }, null, null,
                { this@ResultV1Cell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override val actualReceiver: ActualReceiver get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver> get() = this

    override val actualLifecycleOwner: LifecycleOwner get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder get() = this

    /**
     * No host receiver or host lifecycle owner is supplied, so only this cell's own receiver and
     * lifecycle are offered.
     */
    override val receiverForHostVM: ActualReceiver? get() = null

    override val hostLifecycleOwner: LifecycleOwner? get() = null

    override val ownLifecycleOwner: LifecycleOwner get() = this

    override val uniqueOnlyDefault: Boolean get() = true

    override fun onBindItemView(item: ResultItem) {
        // The URL is read once per bind. If it is null, nothing is loaded and the image view keeps
        // whatever it showed before.
        val url = item.resultUrl.value
        val avatarHead = previewImage
        if (url != null && avatarHead != null) {
            val ue = ImageLoader.load(UriProtector.parse(url))
            ue.into(avatarHead)
            ue.tag("ResultPowerCell")
            ue.skipCache = false
            // ARGB_8888 stores each pixel in four bytes with full alpha.
            ue.bitmapConfig = Bitmap.Config.ARGB_8888
            // The listener is given both the bound item and this cell.
            ue.submit(ResultImageLoadListener(item, this))
        }

        // Replaces any earlier click listener on itemView, so a rebound cell selects only its
        // current item.
        ViewHelper.setClickListener(View.OnClickListener { resultsVM.selectResult(item) }, itemView)
        // Watches the selected result through SelectedResultSelector. The overlay is hidden (GONE)
        // when the selected value equals this bound item and visible otherwise. For example,
        // selecting tile B hides B's overlay and shows it again on the tile that was selected
        // before.
        SubscribeHelper.selectSubscribeWithDefaults(
            this,
            resultsVM,
            SelectedResultSelector.INSTANCE,
            null,
            { _: ActualReceiver, selected: Any? ->
                previewView?.visibility = if (item == selected) View.GONE else View.VISIBLE
            },
            6
        )
    }

    /**
     * Builds the view tree once per cell. The tile uses getPaddingStart() for both width and
     * height, and the margin is computed from the 2 value.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val layout = FrameLayout(parent.context)
        val width = getPaddingStart()
        val height = getPaddingStart()
        // In negative mode the margin comes from paddingVDefault. Otherwise it is computed on the
        // first call and stored in paddingV, so later cells of this instance reuse it.
        val margin: Int? = if (lazyInitMode < 0) {
            paddingVDefault!!.value
        } else {
            paddingV ?: DpConverter.toPixels(DimenUtils.dp(2)).also { paddingV = it }
        }
        ViewHelper.applyLayoutParams(layout, LayoutParamsFactory.create(width, height, margin, 0, 0, 248))

        val avatarBo = View(parent.context)
        // If the attribute resolves to no color, the background is left unset.
        val color = AttrResolver.resolveColor(R.attr.a23, avatarBo.context)
        if (color != null) {
            avatarBo.setBackgroundColor(color)
        }
        // Clipping to the outline rounds the background's corners using RoundOutlineProvider.
        avatarBo.clipToOutline = true
        avatarBo.outlineProvider = RoundOutlineProvider(this)
        avatarBo.elevation = 3f
        // The outline depends on the view's bounds, so it is invalidated on every layout change to
        // keep the rounded clip matching the current size.
        avatarBo.addOnLayoutChangeListener(View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            avatarBo.invalidateOutline()
        })
        // The background is a square centered in the tile, sized by getBoW().
        layout.addView(avatarBo, FrameLayout.LayoutParams(getBoW(), getBoW(), Gravity.CENTER))

        val avatarHead = SmartImageView(parent.context)
        avatarHead.elevation = 3f
        layout.addView(
            avatarHead,
            FrameLayout.LayoutParams(getAvatarHeadMaxSize(), getAvatarHeadMaxSize(), Gravity.CENTER)
        )
        // The image view is kept so onBindItemView can load into it.
        previewImage = avatarHead

        val avatarBoIcon = OverlayView(parent.context)
        layout.addView(
            avatarBoIcon,
            FrameLayout.LayoutParams(getAvatarBoIconSize(), getAvatarBoIconSize(), Gravity.CENTER)
        )
        // The overlay is kept so the selection subscriber can toggle its visibility.
        previewView = avatarBoIcon

        return layout
    }

    /**
     * Each overload passes this cell as receiver together with the caller's config, error handler
     * and subscriber.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, S) -> Unit
    ): Subscription {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop, config, onError, subscriber)
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: PairSubscriber<in ActualReceiver, in A, in B, Unit>
    ): Subscription {
        // This helper takes the model before the receiver and the selectors last, so the arguments
        // are ordered to match it rather than the other overloads.
        return SubscribeHelper.selectSubscribePair(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: TripleSubscriber<in ActualReceiver, in A, in B, in C, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribeTriple(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: QuadSubscriber<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribeQuad(
            this, model, prop1, prop2, prop3, prop4, config, onError, subscriber
        )
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: QuintSubscriber<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribeQuint(
            this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber
        )
    }

    /**
     * In negative mode the size comes from boWDefault. Otherwise, the first call finds boW null,
     * converts the 40 value, stores it and returns it, and every later call returns the stored
     * number without converting again.
     */
    fun getBoW(): Int {
        if (lazyInitMode < 0) {
            return boWDefault!!.value
        }
        var size = boW
        if (size == null) {
            size = DpConverter.toPixels(DimenUtils.dp(40))
            boW = size
        }
        return size
    }

    /**
     * Uses the same pattern as getBoW, with the 48 value cached in avatarBoIconSize.
     */
    fun getAvatarBoIconSize(): Int {
        if (lazyInitMode < 0) {
            return avatarBoIconSizeDefault!!.value
        }
        var size = avatarBoIconSize
        if (size == null) {
            size = DpConverter.toPixels(DimenUtils.dp(48))
            avatarBoIconSize = size
        }
        return size
    }

    /**
     * Uses the same pattern with the 48 value cached in paddingStart. onCreateItemView uses it for
     * both the tile's width and its height.
     */
    fun getPaddingStart(): Int {
        if (lazyInitMode < 0) {
            return paddingStartDefault!!.value
        }
        var size = paddingStart
        if (size == null) {
            size = DpConverter.toPixels(DimenUtils.dp(48))
            paddingStart = size
        }
        return size
    }

    /**
     * Uses the same pattern with the 32 value cached in avatarHeadMaxSize, which sizes the
     * centered image view.
     */
    fun getAvatarHeadMaxSize(): Int {
        if (lazyInitMode < 0) {
            return avatarHeadMaxSizeDefault!!.value
        }
        var size = avatarHeadMaxSize
        if (size == null) {
            size = DpConverter.toPixels(DimenUtils.dp(32))
            avatarHeadMaxSize = size
        }
        return size
    }
}
