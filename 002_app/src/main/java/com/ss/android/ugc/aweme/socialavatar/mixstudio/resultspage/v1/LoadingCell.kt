/*
 * Renders a list cell with a round 40dp tile centred in a 48dp square. The tile shows a 16dp
 * spinner while the results view model reports loading and an 18dp plus icon otherwise. Each dp
 * size is converted to pixels once, then cached either in a shared lazy or in a per-instance
 * field, depending on a flag read when the cell is constructed. onCreateItemView builds the view
 * tree and keeps the spinner and icon in fields. onItemViewCreated subscribes to the loading state
 * and toggles those two views, and its null-checked calls make a toggle do nothing while either
 * field is still null. The view models come from createViewModelLazy, whose branch follows a fixed
 * scope value.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v1

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.AttrResolver
import app.ui.CellModel
import app.ui.CellOutlineProvider
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.GlobalVMScope
import app.ui.LayoutParamsFactory2
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadingStateProperty
import app.ui.ParentVMScope
import app.ui.SelfVMScope
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseViewModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import kotlin.reflect.KClass
import online.lihon.tiktok.R

class LoadingCell : PowerCell<CellModel>() {

    // A negative flag selects the shared lazies; otherwise values are cached in fields on first use.
    private val lazyFlag: Int = FeatureFlags52.lazyInitMode

    /**
     * The repository is looked up through pluggableSpi only on first access, either via the shared
     * lazy or the cached field below.
     */
    private val statusRepositoryLazy: LazyValue<MixStudioStatusRepository>? = if (lazyFlag < 0) {
        LazyFactory.create { MixStudioStatusRepository::class.java.pluggableSpi() }
    } else {
        null
    }
    private var statusRepository: MixStudioStatusRepository? = null
    fun getStatusRepository(): MixStudioStatusRepository {
        if (lazyFlag < 0) {
            return statusRepositoryLazy!!.getValue()
        }
        return statusRepository ?: MixStudioStatusRepository::class.java.pluggableSpi().also {
            statusRepository = it
        }
    }

    /**
     * Both view models are created lazily by the delegate on first access, so the scope check
     * inside createViewModelLazy runs once per property.
     */
    private val baseVM: MixStudioBaseViewModel by createViewModelLazy(MixStudioBaseViewModel::class)

    private val resultsVM: MixStudioResultsPageViewModel by createViewModelLazy(MixStudioResultsPageViewModel::class)

    /**
     * With the centred children below, the 48dp container leaves 4dp around the 40dp circle, 16dp
     * around the 16dp spinner and 15dp around the 18dp icon.
     */
    private val containerSizeLazy: LazyValue<Int>? = if (lazyFlag < 0) {
        LazyFactory.create { DimenUtils.toPixels(DpConverter.dp(48)) }
    } else {
        null
    }
    private var containerSize: Int? = null
    fun getContainerSize(): Int {
        if (lazyFlag < 0) {
            return containerSizeLazy!!.getValue()
        }
        return containerSize ?: DimenUtils.toPixels(DpConverter.dp(48)).also {
            containerSize = it
        }
    }

    /**
     * Passed as the third argument when the container's layout params are built.
     */
    private val paddingValueLazy: LazyValue<Int>? = if (lazyFlag < 0) {
        LazyFactory.create { DimenUtils.toPixels(DpConverter.dp(2)) }
    } else {
        null
    }
    private var paddingValue: Int? = null
    private fun getPaddingValue(): Int {
        if (lazyFlag < 0) {
            return paddingValueLazy!!.getValue()
        }
        return paddingValue ?: DimenUtils.toPixels(DpConverter.dp(2)).also {
            paddingValue = it
        }
    }

    private val circleSizeLazy: LazyValue<Int>? = if (lazyFlag < 0) {
        LazyFactory.create { DimenUtils.toPixels(DpConverter.dp(40)) }
    } else {
        null
    }
    private var circleSize: Int? = null
    fun getCircleSize(): Int {
        if (lazyFlag < 0) {
            return circleSizeLazy!!.getValue()
        }
        return circleSize ?: DimenUtils.toPixels(DpConverter.dp(40)).also {
            circleSize = it
        }
    }

    /**
     * Holds 3dp converted to pixels; the views below set their elevation from a literal instead.
     */
    private val elevationLazy: LazyValue<Float>? = if (lazyFlag < 0) {
        LazyFactory.create { DimenUtils.toPixels(DpConverter.dp(3)).toFloat() }
    } else {
        null
    }
    private var elevation: Float? = null

    private val spinnerSizeLazy: LazyValue<Int>? = if (lazyFlag < 0) {
        LazyFactory.create { DimenUtils.toPixels(DpConverter.dp(16)) }
    } else {
        null
    }
    private var spinnerSize: Int? = null
    fun getSpinnerSize(): Int {
        if (lazyFlag < 0) {
            return spinnerSizeLazy!!.getValue()
        }
        return spinnerSize ?: DimenUtils.toPixels(DpConverter.dp(16)).also {
            spinnerSize = it
        }
    }

    private val iconSizeLazy: LazyValue<Int>? = if (lazyFlag < 0) {
        LazyFactory.create { DimenUtils.toPixels(DpConverter.dp(18)) }
    } else {
        null
    }
    private var iconSize: Int? = null
    fun getIconSize(): Int {
        if (lazyFlag < 0) {
            return iconSizeLazy!!.getValue()
        }
        return iconSize ?: DimenUtils.toPixels(DpConverter.dp(18)).also {
            iconSize = it
        }
    }

    private var spinner: TuxSpinner? = null
    private var iconView: TuxIconView? = null

    // Builds the view model lazy for the cell's view model scope.
    private fun <VM : AssemViewModel<*>> createViewModelLazy(viewModelClass: KClass<VM>): AssemVMLazy<VM> {
        // The branch taken depends only on this fixed scope value.
        val scope: Any = DefaultVMScope
        val viewModelClassProducer = { viewModelClass }
        // Returns whatever state it receives, unchanged.
        val stateSetter = { state: Any? -> state }
        return if (scope == SelfVMScope) {
            AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { it },
                { this@LoadingCell },
                { this@LoadingCell },
                { this@LoadingCell },
                stateSetter,
                { this@LoadingCell },
                null,
                { this@LoadingCell }
            )
        } else if (scope is ParentVMScope) {
            // The parent owner is resolved at most once through the lazy, and every owner-type
            // producer then shares that same value.
            val ownerProducer = { this@LoadingCell }
            val hostProducer = { this@LoadingCell }
            val keyProducer = { viewModelClass.java.name }
            val parentOwner = LazyFactory.create { scope.resolveOwner(ownerProducer) }
            AssemVMLazy(
                keyProducer,
                viewModelClassProducer,
                DefaultViewModelFactory(),
                { parentOwner.getValue() },
                { parentOwner.getValue() },
                hostProducer,
                stateSetter,
                { parentOwner.getValue() },
                { parentOwner.getValue() },
                { parentOwner.getValue() }
            )
        } else if (scope == DefaultVMScope) {
            // The key is the view model class's fully qualified name, so view models of different
            // classes never collide within this cell.
            AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { it },
                { this@LoadingCell },
                { this@LoadingCell },
                { this@LoadingCell },
                stateSetter,
                { this@LoadingCell },
                null,
                { this@LoadingCell }
            )
        } else {
            // Any scope outside the four handled kinds fails with IllegalArgumentException when
            // the delegate is created, which happens during property initialisation.
            if (scope != GlobalVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            // Differs from the default branch only in passing null as the eighth producer.
            AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { it },
                { this@LoadingCell },
                { this@LoadingCell },
                { this@LoadingCell },
                stateSetter,
                null,
                null,
                { this@LoadingCell }
            )
        }
    }

    override fun onItemViewCreated() {
        // True shows the spinner and hides the icon, and false does the reverse, so once a value
        // has arrived exactly one of the two is visible.
        resultsVM.selectSubscribe(LoadingStateProperty.INSTANCE) { isLoading: Boolean ->
            spinner?.visibility = if (isLoading) View.VISIBLE else View.GONE
            iconView?.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val container = FrameLayout(parent.context)
        // Both width and height use the 48dp container size, giving a square cell.
        ViewUtils.updateLayoutParams(
            container,
            LayoutParamsFactory2.create(getContainerSize(), getContainerSize(), getPaddingValue())
        )

        val circleView = View(parent.context).apply {
            // If the theme attribute fails to resolve to a colour, the circle keeps no background.
            AttrResolver.resolveColor(R.attr.a23, context)?.let { setBackgroundColor(it) }
            clipToOutline = true
            outlineProvider = CellOutlineProvider(this@LoadingCell)
            // Inside apply this sets the view's own elevation to 3 raw pixels, not the cell's
            // dp-based elevation field.
            elevation = 3.0f
            // Re-invalidating after each layout change makes the outline provider recompute the
            // clip once the view has its real size.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> invalidateOutline() }
        }
        container.addView(
            circleView,
            FrameLayout.LayoutParams(
                getCircleSize(),
                getCircleSize(),
                Gravity.CENTER
            )
        )

        // The spinner icon is set only when the theme colour resolves; otherwise the spinner keeps
        // its default icon.
        spinner = TuxSpinner(parent.context, null, 6, 0).apply {
            elevation = 3.0f
            AttrResolver.resolveColor(R.attr.a2d, parent.context)?.let {
                setSpinnerIcon(R.raw.icon_spinner_normal, it)
            }
        }

        iconView = TuxIconView(parent.context).apply {
            // The icon starts hidden, so before the first loading-state value only the spinner can
            // show.
            ViewUtils.setVisibility(this, View.GONE)
            iconWidth = this@LoadingCell.getIconSize()
            iconHeight = this@LoadingCell.getIconSize()
            setIconRes(R.raw.icon_plus)
            setTintColorRes(R.attr.a2d)
            elevation = 3.0f
        }

        // The spinner is added after the circle so that it sits above it.
        container.addView(
            spinner,
            FrameLayout.LayoutParams(getSpinnerSize(), getSpinnerSize(), Gravity.CENTER)
        )
        container.addView(
            iconView,
            FrameLayout.LayoutParams(getIconSize(), getIconSize(), Gravity.CENTER)
        )

        return container
    }
}
