/*
 * Renders one entry of a template list as a recycled cell that shows either a preview video or a
 * static cover image, plus an optional decoration image on top. onItemViewCreated styles the cover
 * background once and, when the auto-play flag is on, finds the video view and subscribes to the
 * list view model's pageStatus. onBindItemView then restyles the cell for the current item, sizes
 * the cover and picks the video path or the image path. onResume and onPause write pageStatus 1
 * and 2 into the view model, and the subscription plays the video again when the value is 1.
 * getAutoPlayEvent repeats the bind-time video test, so only cells that are showing a video hand
 * out their auto-play event.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.templatelist

import X.ActivityVMScope
import X.AppEnvironment
import X.AutoPlayFeatureFlag
import X.BackgroundBuilder
import X.BackgroundDrawableBuilder
import X.CellLifecycle
import X.CellVMScope
import X.CoverImageView
import X.FragmentVMScope
import X.FrameworkCalls
import X.GradientOrientation
import X.GradientShape
import X.ImageLoadMonitor
import X.ImageLoader
import X.ItemDisplayAware
import X.LifecycleOwnerHolder
import X.ListStyle
import X.OutlineProvider
import X.ParentVMScope
import X.ReceiverHolder
import X.ScopeStateProvider
import X.SingleTemplateChecker
import X.StrokeBuilder
import X.TemplateAutoPlayEvent
import X.TemplateVideoView
import X.ThemeColors
import X.ThemeContexts
import X.TransitionHelper
import X.VideoAutoPlayChecker
import X.ViewInitializer
import X.ViewModelReceiver
import X.ViewStyleUtils
import X.ViewVisibility
import X.dp
import X.topx
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class TemplateCell : PowerCell<ListStyle>(), ItemDisplayAware, CellLifecycle {

    /**
     * Each view lookup runs once, on first access after itemView exists, and later binds reuse the
     * same view.
     */
    val featureEnabledCache by lazy { itemView.findViewById<CoverImageView>(R.id.bi9) }

    val coverBackgroundView by lazy { itemView.findViewById<View>(R.id.bip) }

    val iconView by lazy { itemView.findViewById<TuxIconView>(R.id.bi_) }

    val videoBadgeView by lazy { itemView.findViewById<View>(R.id.bic) }

    val editPreviewApi by lazy { itemView.findViewById<SmartImageView>(R.id.bia) }

    val editExitApi by lazy { itemView.findViewById<View>(R.id.bi6) }

    /**
     * Assigned only in onItemViewCreated when the auto-play flag is on. While it is null, every
     * bind takes the image path and getAutoPlayEvent returns null.
     */
    private var editStickerScene: TemplateVideoView? = null

    // Picks the view model store according to the scope; only the cell scope is used here.
    val templateListViewModel: TemplateListViewModel by run {
        val scope: Any = CellVMScope
        val viewModelClass = TemplateListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val stateHook = { state: Any? -> state }
        if (scope == CellVMScope) {
            AssemVMLazy<TemplateListViewModel>(
                { viewModelClass.java },
                keyFactory,
                { args: Any? -> args },
                { getActualLifecycleOwner() },
                { getOwnLifecycleOwner() },
                { getActualReceiver() },
                stateHook,
                { getHostLifecycleOwner() },
                null,
                { getReceiverForHostVM() }
            )
        } else if (scope is ParentVMScope) {
            // In this branch the parent owner is resolved lazily, once, from this cell's lifecycle
            // owner, and the owner, host and holder lambdas all read from that resolved parent.
            val lifecycleOwnerProvider = { getActualLifecycleOwner() }
            val receiverProvider = { getActualReceiver() }
            val parentOwner = lazy { scope.resolveOwner(lifecycleOwnerProvider()) }
            AssemVMLazy<TemplateListViewModel>(
                { viewModelClass.java },
                keyFactory,
                ScopeStateProvider(),
                { parentOwner.value.getActualLifecycleOwner() },
                { parentOwner.value.getOwnLifecycleOwner() },
                receiverProvider,
                stateHook,
                { parentOwner.value.getHostLifecycleOwner() },
                { parentOwner.value.getActualLifecycleOwnerHolder() },
                { parentOwner.value.getReceiverForHostVM() }
            )
        } else if (scope == FragmentVMScope) {
            AssemVMLazy<TemplateListViewModel>(
                { viewModelClass.java },
                keyFactory,
                { args: Any? -> args },
                { getActualLifecycleOwner() },
                { getOwnLifecycleOwner() },
                { getActualReceiver() },
                stateHook,
                { getHostLifecycleOwner() },
                null,
                { getReceiverForHostVM() }
            )
        } else {
            // A scope other than the four handled here fails with IllegalArgumentException when
            // the delegate is built.
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<TemplateListViewModel>(
                { viewModelClass.java },
                keyFactory,
                { args: Any? -> args },
                { getActualLifecycleOwner() },
                { getOwnLifecycleOwner() },
                { getActualReceiver() },
                stateHook,
                null,
                null,
                { getReceiverForHostVM() }
            )
        }
    }

    /**
     * Created once per cell on the first request from getAutoPlayEvent and reused across binds.
     */
    private val autoPlayEvent by lazy { TemplateAutoPlayEvent(this) }

    override fun getViewHolder(): RecyclerView.ViewHolder = this

    /**
     * The lambdas in the view model delegate call these overrides. The cell itself is passed as
     * lifecycle owner and receiver, while the host owner and the host receiver are null.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ViewModelReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ViewModelReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ViewModelReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * attachToRoot is false because RecyclerView adds the item view itself.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return FrameworkCalls.inflate(
            FrameworkCalls.getLayoutInflater(parent.context),
            R.layout.fz4,
            parent,
            false
        )
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // Built once per view: an 8dp rounded background layered under a stroke. onBindItemView
        // replaces it for new-UI items.
        val drawable = BackgroundBuilder().apply {
            DimensionAttr = R.attr.a00
            AllCorner = 8.dp
        }.build(itemView.context)
        val stroke = StrokeBuilder().apply {
            ColorAttr = R.attr.pc
            AllWidth = 6.dp
            EffectiveSize = 24.dp
            LineWidth = 8.dp
        }.build(itemView.context)
        coverBackgroundView.background = ViewStyleUtils.layer(drawable, stroke)

        if (AutoPlayFeatureFlag.enabled()) {
            editStickerScene = itemView.findViewById(R.id.bi8)
            // The subscription is made only when SingleTemplateChecker.check() is false. It plays
            // the preview when pageStatus becomes 1, which onResume sets, so the video restarts on
            // returning to the page.
            if (!SingleTemplateChecker.check()) {
                selectSubscribe(templateListViewModel, TemplateListState::pageStatus) { status ->
                    if (status == 1) {
                        editStickerScene?.play()
                    }
                }
            }
        }
    }

    override fun onBindItemView(data: ListStyle) {
        // For new-UI items, the cover background loses its padding and gets a 16dp (buildFlag)
        // corner background. The icon shrinks to 20x20dp with a theme tint, and the badge moves to
        // the top-end corner with 6dp margins over a dark gradient.
        if (data.useNewUIOfUnify) {
            editExitApi.setPadding(0, 12.dp.topx, 0, 0)
            ViewStyleUtils.updatePadding(coverBackgroundView, 0, 0, 0, 0)
            coverBackgroundView.background = BackgroundBuilder().apply {
                DimensionAttr = R.attr.a04
                AllCorner = buildFlag
            }.build(itemView.context)
            iconView.run {
                layoutParams.height = 20.dp.topx
                layoutParams.width = 20.dp.topx
                // When no theme color resolves, the tint falls back to color 0.
                setTintColor(ThemeColors.resolveColor(R.attr.a1b, ThemeContexts.wrap(context, false)) ?: 0)
            }
            videoBadgeView.run {
                (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    gravity = Gravity.TOP or Gravity.END
                    marginStart = 0
                    topMargin = 6.dp.topx
                    marginEnd = 6.dp.topx
                    bottomMargin = 0
                }
                setPadding(6.dp.topx, 6.dp.topx, 6.dp.topx, 6.dp.topx)
                background = BackgroundDrawableBuilder().apply {
                    ColorA = Color.BLACK
                    ColorAlpha = 0.2f
                    ColorBAlpha = 0f
                    Orientation = GradientOrientation.LINEAR
                    Shape = GradientShape.RADIAL
                }.build(itemView.context)
                requestLayout()
            }
        }

        // Width and height are the item's size in dp converted to pixels. Reassigning layoutParams
        // after editing them makes the view re-measure. Each bind replaces the click listener, so
        // a click reports the item currently bound.
        featureEnabledCache.run {
            val params = layoutParams
            params.width = data.getSize().width.dp.topx
            params.height = data.getSize().height.dp.topx
            ViewInitializer.init(this)
            layoutParams = params
            FrameworkCalls.setOnClickListener(
                View.OnClickListener { templateListViewModel.onTemplateClick(data) },
                this
            )
        }
        // The video path needs all three conditions: the video view exists, the item is a
        // generated video, and canAutoPlay passes. The cover, icon and badge are then hidden so
        // that only the video shows.
        if (editStickerScene != null && data.isGenerateVideo && VideoAutoPlayChecker.canAutoPlay(
                data
            )
        ) {
            // If getVideoData is null, the video view is still made visible but gets no new data.
            // Playback starts here under the same check as the subscription.
            data.getVideoData()?.let { video ->
                editStickerScene?.setData(video)
                if (!SingleTemplateChecker.check()) {
                    editStickerScene?.play()
                }
            }
            editStickerScene?.let { FrameworkCalls.setVisibility(View.VISIBLE, it) }
            // Rounded clipping is 16dp for new-UI items and 4dp otherwise, the same values the
            // image path uses below.
            editStickerScene?.outlineProvider =
                OutlineProvider(if (data.useNewUIOfUnify) buildFlag else 4.dp)
            editStickerScene?.clipToOutline = true
            FrameworkCalls.setVisibility(View.GONE, featureEnabledCache)
            ViewVisibility.gone(iconView)
            ViewVisibility.gone(videoBadgeView)
        } else {
            // On the image path the video view, when present, is hidden, and the cover and its
            // background are shown.
            editStickerScene?.let { FrameworkCalls.setVisibility(View.GONE, it) }
            FrameworkCalls.setVisibility(View.VISIBLE, featureEnabledCache)
            FrameworkCalls.setVisibility(View.VISIBLE, coverBackgroundView)
            val uri = data.getImageUri()
            // A null or blank uri starts no request and sets no outline clip on the cover.
            if (!uri.isNullOrBlank()) {
                val request = ImageLoader.load(data.getImageUri())
                // Animated images play automatically only for generated-video items.
                request.autoPlayAnimations = data.isGenerateVideo
                request.into(featureEnabledCache)
                request.setBusinessId("tako_template_cell")
                request.monitorListener = ImageLoadMonitor(
                    "tako_template_cover",
                    AppEnvironment.get(),
                    featureEnabledCache,
                    data.getImageUri()
                )
                FrameworkCalls.submit(request)
                featureEnabledCache.outlineProvider =
                    OutlineProvider(if (data.useNewUIOfUnify) buildFlag else 4.dp)
                featureEnabledCache.clipToOutline = true
            }
            // The badge marks generated-video items that still took the image path, for example
            // with the flag off or canAutoPlay false.
            FrameworkCalls.setVisibility(if (data.isGenerateVideo) View.VISIBLE else View.GONE, videoBadgeView)
        }

        // With a decoration uri, the overlay is loaded with a transition helper and the method
        // returns early. Otherwise the overlay is hidden, so a recycled cell drops the previous
        // item's decoration.
        val decoration = data.getCoverContainerDecoration()
        if (!decoration.isNullOrBlank()) {
            ViewVisibility.visible(editPreviewApi)
            val request = ImageLoader.load(data.getCoverContainerDecoration())
            request.into(editPreviewApi)
            request.monitorListener = ImageLoadMonitor(
                "tako_template_cover_decoration",
                AppEnvironment.get(),
                editPreviewApi,
                data.getCoverContainerDecoration()
            )
            request.display(TransitionHelper(this, data))
            return
        }
        ViewVisibility.gone(editPreviewApi)
    }

    /**
     * Payload binds add nothing here and only delegate to the base class.
     */
    override fun onBindItemView(data: ListStyle, payloads: List<Any>) {
        super.onBindItemView(data, payloads)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The video view exists only when the flag is on, so release is skipped otherwise.
        editStickerScene?.release()
    }

    override fun onPause() {
        // The subscription in onItemViewCreated acts only on the value 1, so writing 2 triggers no
        // play there.
        templateListViewModel.updatePageStatus(2)
    }

    override fun onResume(visibleToUser: Boolean) {
        templateListViewModel.updatePageStatus(1)
    }

    override fun getCellView(): View = itemView

    override fun getAutoPlayEvent(): TemplateAutoPlayEvent? {
        // With no bound item this returns null. Otherwise it applies the same three-part test as
        // the video path in onBindItemView.
        val item = getItem() ?: return null
        if (editStickerScene != null && item.isGenerateVideo && VideoAutoPlayChecker.canAutoPlay(item))
            return autoPlayEvent
        return null
    }

    companion object {
        /**
         * Corner radius for new-UI backgrounds and for outline clipping of the cover and the
         * video.
         */
        val buildFlag = 16.dp
    }
}
