/*
 * Renders one media-picker grid cell inside a box scope. It first emits a box node whose modifier
 * adds a selection overlay when the item is selected, and fills it with a thumbnail sized from the
 * cell dimensions in pixels. For items with a preview, it then adds a selection badge. When the
 * corner-preview config flag is on and the item is selected, it also adds a corner preview
 * control. Click lambdas are cached in the composer's remembered slots and rebuilt only when their
 * captured values change. Every startReplaceGroup and node start must be closed on every branch,
 * or the composer's group structure breaks.
 */
package app.ui

import android.util.Size

import androidx.compose.foundation.layout.c

import boxlayout.BoxMeasurePolicies

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

import kotlin.jvm.internal.AwS1S0400001_18_I1
import kotlin.jvm.internal.AwS21S0000100_18_I1
import kotlin.jvm.internal.AwS240S0300000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1

import uinode.NodeOperations

/**
 * Captures the cell's state, resource, view model, callbacks, list state and cell size; invoke is
 * called with the box scope, the composer and an integer of change flags.
 */
class MediaItemContent(
    val itemState: MediaItemState,
    val onItemClick: (SocMediaResource) -> Unit,
    val resource: SocMediaResource,
    val viewModel: SocialMediaPickerViewModel,
    val onPreviewClick: (SocMediaResource, FloatRect) -> Unit,
    val listState: MutableStateHolder<ItemCoordinates>,
    val cellWidth: Float,
    val cellHeight: Float
) : LambdaBase(3), TriFunction {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val m = o as BoxScope
        val z = o1 as Composer
        val intValue = (o2 as Number).toInt()
        // If the caller left these bits at zero, the scope's change status is computed here. For
        // example, intValue 16 with an unchanged scope gives 16 or 2 = 18.
        val changedFlags = if ((intValue and 6) == 0) intValue or (if (z.changed(m)) 4 else 2) else intValue
        // Continuing that example, 18 and 0x13 is 18, so the whole body is skipped when the
        // composer allows skipping; any other result recomposes.
        if ((changedFlags and 0x13) == 18 && z.skipping()) {
            z.skipToGroupEnd()
        } else {
            val defaultModifier = UiModifier.EMPTY
            val preconfiguredBoxWithTapFocus = c.LJ(defaultModifier)
            z.startReplaceGroup(-2027192814)
            // The overlay is drawn behind only for selected items. The group keeps slot positions
            // stable whether or not this branch runs.
            val preconfiguredBoxWithPreviewState = if (this.itemState.selected) {
                ModifierFactory.drawBehind(defaultModifier, AwS21S0000100_18_I1(AppTheme.colors(z).selectedOverlay, 5))
            } else {
                defaultModifier
            }
            z.endReplaceGroup()
            val resolvedModifier = preconfiguredBoxWithTapFocus.then(preconfiguredBoxWithPreviewState)
            val selectedItem = AlignmentHelper.boxContent
            val viewModelInstance = this.viewModel
            val itemStateInstance = this.itemState
            val resourceInstance = this.resource
            val widthInstance = this.cellWidth
            val heightInstance = this.cellHeight
            // The alignment and the false flag select the measure policy that is later set on the
            // box node.
            val clickHandler = BoxMeasurePolicies.policyFor(selectedItem, false)
            val iconView = ComposeKeyHelper.currentKeyHash(z)
            val environmentProvider = z.currentCompositionLocalMap()
            val callbackHandler = BoxLayout.materializeModifier(z, resolvedModifier)
            val clickWrapper = NodeOperations.Setters.nodeFactory
            val updaterContainer = z.applier()

            // Any other applier aborts composition: invalidApplier is called, then a
            // NullPointerException is thrown.
            if (updaterContainer !is ApplierMarker) {
                ComposeKeyHelper.invalidApplier()
                throw NullPointerException()
            }
            z.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (z.inserting()) {
                z.createNode(clickWrapper)
            } else {
                z.useNode()
            }

            ComposeSetter.set(z, clickHandler, NodeOperations.Setters.setMeasurePolicy)
            ComposeSetter.set(z, environmentProvider, NodeOperations.Setters.setLocalMap)

            val nestedEditorContainer = NodeOperations.Setters.setKeyHash
            // The key hash is stored and reapplied only when inserting or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (z.inserting() || z.rememberedValue() != iconView) {
                z.updateRememberedValue(iconView)
                z.apply(iconView, nestedEditorContainer)
            }
            ComposeSetter.set(z, callbackHandler, NodeOperations.Setters.setModifier)

            val gridTemplate = MediaCellDefaults.INSTANCE
            val mediaPlaybackEngine = viewModelInstance.mediaEngine
            // The crop flag and the zoom-animation flag come from the same media-area config.
            val enableSquareThumbnail = viewModelInstance.pickerConfig.mediaAreaUIConfig.forceCenterCropThumbnail
            val enablePreviewAnim = viewModelInstance.pickerConfig.mediaAreaUIConfig.enableSelectionZoomAnimation
            // The zoom is shown only when the config enables it and this item is selected, while
            // enablePreviewAnim passes the config flag alone.
            val shouldShowSelectionZoom = viewModelInstance.pickerConfig.mediaAreaUIConfig.enableSelectionZoomAnimation && itemStateInstance.selected

            val densityLocal = CompositionLocals.localDensity
            // roundToPx with the current density converts the float cell size into the integer
            // Size the thumbnail expects.
            val widthDp = (z.consume(densityLocal) as DensityScope2).roundToPx(widthInstance)
            val heightDp = (z.consume(densityLocal) as DensityScope2).roundToPx(heightInstance)

            MediaCell.thumbnail(
                gridTemplate,
                resourceInstance,
                mediaPlaybackEngine,
                false,
                enablePreviewAnim,
                shouldShowSelectionZoom,
                enableSquareThumbnail,
                0,
                Size(widthDp, heightDp),
                false,
                z,
                6,
                324
            )
            // Closes the box node, so the badge and corner icon below are not children of it.
            z.endNode()

            // Items without a preview get neither the badge nor the corner control.
            if (this.itemState.hasPreview) {
                val cellModifier = m.align(defaultModifier, AlignmentHelper.indicatorCorner)
                val customCellModifier = PaddingHelper.padding(cellModifier, 5)

                val tagVal = this.itemState.tag
                val selectedVal = this.itemState.selected
                z.startReplaceGroup(-1633490746)
                // The click lambda is rebuilt when the callback or the resource changes, or when
                // the slot is empty. Otherwise the same instance is reused, so selectionBadge sees
                // a stable argument.
                val itemClickChanged = z.changed(this.onItemClick) or z.changed(this.resource)
                var itemClickHandler = z.rememberedValue()
                if (itemClickChanged || itemClickHandler === SlotMarkers.EMPTY) {
                    itemClickHandler = AwS414S0200000_18_I1(this.onItemClick, this.resource, 147)
                    z.updateRememberedValue(itemClickHandler)
                }
                val itemClickCallback = itemClickHandler as () -> Unit
                z.endReplaceGroup()

                MediaCell.selectionBadge(customCellModifier, tagVal, selectedVal, itemClickCallback, z, 0)

                if (this.viewModel.pickerConfig.mediaAreaUIConfig.enableItemCornerPreviewIcon && this.itemState.selected) {
                    val hitSizeDp = this.viewModel.pickerConfig.mediaAreaUIConfig.itemCornerPreviewHitSizeDp
                    z.startReplaceGroup(-2027138430)
                    // A hit size above 16 takes the enlarged-touch path. For example, 24 gives
                    // minTouchSize 24f, while 16 or less falls back to the plain 16-by-16 icon.
                    if (hitSizeDp > 16) {
                        val minTouchSize = hitSizeDp.toFloat()
                        val touchConfigLocal = CompositionLocals.localTouchConfig
                        val densityContext = z.consume(touchConfigLocal) as Context2
                        z.startReplaceGroup(-1633490746)
                        // The wrapper is rebuilt when either the touch configuration or the
                        // minimum size changes.
                        val densityChanged = z.changed(densityContext) or z.changed(minTouchSize)
                        var memoizedDensity = z.rememberedValue()
                        if (densityChanged || memoizedDensity === SlotMarkers.EMPTY) {
                            memoizedDensity = DensityWrapper(densityContext, minTouchSize)
                            z.updateRememberedValue(memoizedDensity)
                        }
                        z.endReplaceGroup()
                        // Only content inside customDensityLambda sees the replaced touch
                        // configuration; it receives the box scope, minTouchSize, onPreviewClick,
                        // resource and listState.
                        val localDensity = touchConfigLocal.provides(memoizedDensity)
                        val customDensityLambda = ComposableLambdaFactory.composableLambda(-2016728008, AwS1S0400001_18_I1(m, minTouchSize, this.onPreviewClick, this.resource, this.listState, 0), z)
                        CompositionLocalProvider.provide(localDensity, customDensityLambda, z, 56)
                        // Each branch closes the group opened before the size check, so exactly
                        // one endReplaceGroup runs on each path.
                        z.endReplaceGroup()
                    } else {
                        z.endReplaceGroup()
                        val cornerModifier = m.align(defaultModifier, AlignmentHelper.previewCorner)
                        val paddedCorner = PaddingHelper.padding(cornerModifier, 1)

                        // append background
                        val backgroundModifier = BackgroundModifier.background(paddedCorner, AppTheme.colors(z).cornerIconBackground, DpValue.roundedCorners(3))
                        val paddedCornerBackground = PaddingHelper.padding(backgroundModifier, 2)

                        z.startReplaceGroup(-1746271574)
                        // listState is compared by instance rather than by equality, so a new
                        // holder object rebuilds the handler even if its contents are equal.
                        val cornerClickChanged = z.changed(this.onPreviewClick) or z.changed(this.resource) or z.changedInstance(this.listState)
                        var cornerClickHandler = z.rememberedValue()
                        if (cornerClickChanged || cornerClickHandler === SlotMarkers.EMPTY) {
                            cornerClickHandler = AwS240S0300000_18_I1(this.onPreviewClick, this.resource, this.listState, 32)
                            z.updateRememberedValue(cornerClickHandler)
                        }
                        val cornerClickCallback = cornerClickHandler as () -> Unit
                        z.endReplaceGroup()

                        // The padded, rounded background becomes the click target, so the tappable
                        // area includes the padding around the 16-by-16 icon.
                        val clickableCorner = ClickableModifier.clickable(paddedCornerBackground, false, null, null, cornerClickCallback, 7)

                        AppButton.icon(
                            IconRegistry.cornerPreview,
                            null,
                            clickableCorner,
                            AppTheme.colors(z).cornerIconTint,
                            16F,
                            16F,
                            false,
                            z,
                            221232,
                            64
                        )
                    }
                }
            }
        }
        return Unit
    }
}
