package com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells

import app.ui.ActualReceiver
import shared.CellVMScope
import app.ui.CircleOptions
import shared.CoroutineLauncher
import shared.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.FallbackVMScope
import shared.FeatureFlags
import shared.FiveArgFunction
import shared.FourArgFunction
import app.ui.ImageDisplayOptions
import shared.ImageLoader
import app.ui.ImagePriority
import shared.ImageResultCallback
import shared.LayoutParamsFactory
import shared.LazyFactory
import shared.LazyValue
import app.ui.LifecycleOwnerHolder
import app.ui.PreviewCellContract
import shared.ReceiverHolder
import shared.ResultBindingBlock
import app.ui.ResultItem
import app.ui.ShareActions
import app.ui.SixArgFunction
import app.ui.StateSelector
import shared.StateSubscription
import shared.SubscribeConfig
import app.ui.SubscribeHelper
import shared.ThreeArgFunction
import shared.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import shared.Tuple5
import app.ui.ViewModelHost
import app.ui.ViewState
import shared.ViewUtils
import lambdas.LazyLookupLambda
import lambdas.LazyProviderLambda
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseViewModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS417S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1

class ResultV2Cell : PowerCell<ResultItem>(), ViewModelHost, PreviewCellContract {
    private var cachedMargin: Int? = null
    private var cachedCellSize: Int? = null
    var imageView: SmartImageView? = null
    var animatable: Animatable? = null

    // Negative values read the sizes from lazy holders instead of the per-cell caches.
    private val lazyMode = FeatureFlags.lazyMode
    private val marginLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(424)) else null
    private val cellSizeLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(425)) else null

    // The view-model store is picked by the scope; unknown scopes are rejected.
    private val resultsVM: MixStudioResultsPageViewModel by run {
        val scope: Any = DefaultVMScope
        val vmClass = MixStudioResultsPageViewModel::class
        val keyFactory = AwS524S0100000_21_I1(vmClass, 786)
        val extrasFactory = AFwS187S0000000_21_I1.`get$arr$`(288)
        when {
            scope == CellVMScope -> AssemVMLazy<MixStudioResultsPageViewModel>(
                AwS524S0100000_21_I1(vmClass, 778), keyFactory, AFwS142S0000000_21_I1.`get$arr$`(429),
                AwS524S0100000_21_I1(this, 771), AwS524S0100000_21_I1(this, 779),
                LazyLookupLambda(this, 437), extrasFactory, AwS524S0100000_21_I1(this, 782), null,
                AwS524S0100000_21_I1(this, 783)
            )
            scope is CustomVMScope -> {
                val ownerProvider = AwS524S0100000_21_I1(this, 768)
                val receiverProvider = LazyLookupLambda(this, 432)
                val classProvider = AwS524S0100000_21_I1(vmClass, 772)
                val holder = LazyFactory.create(LazyProviderLambda(scope, ownerProvider, 0))
                AssemVMLazy<MixStudioResultsPageViewModel>(
                    classProvider, keyFactory, DefaultViewModelFactory(),
                    LazyLookupLambda(holder, 434), LazyLookupLambda(holder, 435), receiverProvider, extrasFactory,
                    LazyLookupLambda(holder, 436), LazyLookupLambda(holder, 438), LazyLookupLambda(holder, 439)
                )
            }
            scope == scope -> AssemVMLazy<MixStudioResultsPageViewModel>(
                AwS524S0100000_21_I1(vmClass, 784), keyFactory, AFwS142S0000000_21_I1.`get$arr$`(428),
                AwS524S0100000_21_I1(this, 787), AwS524S0100000_21_I1(this, 788),
                LazyLookupLambda(this, 444), extrasFactory, AwS524S0100000_21_I1(this, 789), null,
                AwS524S0100000_21_I1(this, 790)
            )
            else -> {
                if (scope != FallbackVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy<MixStudioResultsPageViewModel>(
                    AwS524S0100000_21_I1(vmClass, 791), keyFactory, AFwS142S0000000_21_I1.`get$arr$`(430),
                    AwS524S0100000_21_I1(this, 793), AwS524S0100000_21_I1(this, 795),
                    AwS524S0100000_21_I1(this, 761), extrasFactory, null, null,
                    AwS524S0100000_21_I1(this, 762)
                )
            }
        }
    }

    private val baseVM: MixStudioBaseViewModel by run {
        val scope: Any = DefaultVMScope
        val vmClass = MixStudioBaseViewModel::class
        val keyFactory = AwS524S0100000_21_I1(vmClass, 764)
        val extrasFactory = AFwS187S0000000_21_I1.`get$arr$`(287)
        when {
            scope == CellVMScope -> AssemVMLazy<MixStudioBaseViewModel>(
                AwS524S0100000_21_I1(vmClass, 767), keyFactory, AFwS142S0000000_21_I1.`get$arr$`(427),
                AwS524S0100000_21_I1(this, 770), AwS524S0100000_21_I1(this, 773),
                LazyLookupLambda(this, 433), extrasFactory, AwS524S0100000_21_I1(this, 776), null,
                AwS524S0100000_21_I1(this, 780)
            )
            scope is CustomVMScope -> {
                val ownerProvider = AwS524S0100000_21_I1(this, 781)
                val receiverProvider = LazyLookupLambda(this, 440)
                val classProvider = AwS524S0100000_21_I1(vmClass, 785)
                val holder = LazyFactory.create(LazyProviderLambda(scope, ownerProvider, 1))
                AssemVMLazy<MixStudioBaseViewModel>(
                    classProvider, keyFactory, DefaultViewModelFactory(),
                    LazyLookupLambda(holder, 441), LazyLookupLambda(holder, 442), receiverProvider, extrasFactory,
                    LazyLookupLambda(holder, 443), LazyLookupLambda(holder, 445), LazyLookupLambda(holder, 446)
                )
            }
            scope == scope -> AssemVMLazy<MixStudioBaseViewModel>(
                AwS524S0100000_21_I1(vmClass, 792), keyFactory, AFwS142S0000000_21_I1.`get$arr$`(431),
                AwS524S0100000_21_I1(this, 794), AwS524S0100000_21_I1(this, 796),
                LazyLookupLambda(this, 431), extrasFactory, AwS524S0100000_21_I1(this, 763), null,
                AwS524S0100000_21_I1(this, 765)
            )
            else -> {
                if (scope != FallbackVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy<MixStudioBaseViewModel>(
                    AwS524S0100000_21_I1(vmClass, 766), keyFactory, AFwS142S0000000_21_I1.`get$arr$`(426),
                    AwS524S0100000_21_I1(this, 769), AwS524S0100000_21_I1(this, 774),
                    AwS524S0100000_21_I1(this, 775), extrasFactory, null, null,
                    AwS524S0100000_21_I1(this, 777)
                )
            }
        }
    }

    val cellSize: Int
        get() {
            if (lazyMode < 0) {
                return cellSizeLazy!!.value as Int
            }
            return cachedCellSize ?: ShareActions.cellSize().also { cachedCellSize = it }
        }

    override fun onCreateItemView(parent: ViewGroup): View {
        return FrameLayout(parent.context).apply {
            val size = cellSize
            val margin = if (lazyMode < 0) {
                marginLazy!!.value as Int?
            } else {
                cachedMargin ?: DimenUtils.dimenOf(DpConverter.dpToPx(2)).also { cachedMargin = it }
            }
            ViewUtils.applyLayoutParams(
                this,
                LayoutParamsFactory.create(
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = size,
                    marginLeft = margin
                )
            )

            val imageView = SmartImageView(parent.context).apply { elevation = 3f }
            addView(imageView, FrameLayout.LayoutParams(cellSize, cellSize, Gravity.CENTER))

            this@ResultV2Cell.imageView = imageView
        }
    }

    override fun onBindItemView(item: ResultItem) {
        super.onBindItemView(item)

        val url = item.imageUrl.value
        val imageView = imageView
        if (url != null && imageView != null) {
            loadImage(
                url as String,
                imageView,
                cacheOnly = false,
                onComplete = AwS417S0200000_21_I1(item, this, 68)
            )
        }

        CoroutineLauncher.launch(lifecycleScope, null, null, ResultBindingBlock(item, this, null), 3)
    }

    fun loadImage(url: String, imageView: SmartImageView, cacheOnly: Boolean, onComplete: () -> Unit) {
        val loadStartTime = System.currentTimeMillis()
        val request = ImageLoader.load(url)
        request.into(imageView)
        request.tag("ResultCellV2")
        request.priority = ImagePriority.HIGH
        request.memoryCacheEnabled = false
        request.bitmapConfig = Bitmap.Config.ARGB_8888
        val options = ImageDisplayOptions()
        options.cornerRadius = DpConverter.dpToPx(10)
        request.displayOptions = CircleOptions(options)
        request.submit(ImageResultCallback(this, loadStartTime, onComplete, cacheOnly))
    }

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun onPageSelected(pos: Int) {
        animatable?.start()
    }

    override fun stopAnimation() {
        animatable?.stop()
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        prop5: StateSelector<S, E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        action: SixArgFunction<ActualReceiver, A, B, C, D, E, Unit>
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, action)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        action: FiveArgFunction<ActualReceiver, A, B, C, D, Unit>
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, action)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        action: FourArgFunction<ActualReceiver, A, B, C, Unit>
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, action)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        action: ThreeArgFunction<ActualReceiver, A, B, Unit>
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe2(model, this, config, onError, action, prop1, prop2)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        action: ActualReceiver.(A) -> Unit
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, action)
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        action: ActualReceiver.(A) -> Unit
    ): StateSubscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, action)
    }

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        action: ActualReceiver.(S) -> Unit
    ): StateSubscription {
        return SubscribeHelper.subscribe(this, model, config, onError, action)
    }
}
