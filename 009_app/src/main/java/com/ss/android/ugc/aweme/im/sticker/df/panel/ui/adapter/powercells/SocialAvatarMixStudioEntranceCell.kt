/*
 * Shows a square mix studio entrance tile in the sticker panel, sized to the panel's icon size.
 * The status repository and the entrance control are fetched on demand. A negative feature-flag
 * mode uses lazy holders; otherwise the first lookup is cached. Binding first reports an AI canvas
 * entrance event when the canvas is enabled and ready for the item's sticker. It then sets the
 * click listener and resizes the container: at once if the container is already laid out, or
 * through a layout change listener after the pending layout pass.
 */
package com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.ui.AiCanvasServiceHolder
import app.ui.AiContextFactory
import app.ui.ControlDelegate
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EntranceControlInitializer
import app.ui.EntranceLoadBlock
import app.ui.EntranceTrackFactory
import app.ui.EventBuilder9
import app.ui.FeatureFlags52
import app.ui.LayoutChangeListener
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MixStudioEntranceClickListener
import app.ui.MixStudioEntranceItem
import app.ui.StatusRepositoryInitializer
import app.ui.StickerPanel3
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository

class SocialAvatarMixStudioEntranceCell : PowerCell<MixStudioEntranceItem>() {

    // A negative mode resolves the dependencies through the lazy holders below.
    @JvmField
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    @JvmField
    val statusRepositoryLazy: LazyValue<MixStudioStatusRepository>? =
        if (lazyInitMode < 0) LazyFactory.create(StatusRepositoryInitializer()) else null
    @JvmField
    var statusRepository: MixStudioStatusRepository? = null
    /**
     * In the non-negative mode the first service lookup is cached in statusRepository and returned
     * on later reads.
     */
    val getStatusRepository: MixStudioStatusRepository?
        get() = if (lazyInitMode < 0) statusRepositoryLazy!!.value else {
            statusRepository ?: pluggableSpi(MixStudioStatusRepository::class.java)
                .also { statusRepository = it }
        }

    @JvmField
    var container: LinearLayout? = null

    @JvmField
    val entranceControlLazy: LazyValue<MixStudioEntranceControl>? =
        if (lazyInitMode < 0) LazyFactory.create(EntranceControlInitializer()) else null
    @JvmField
    var entranceControl: MixStudioEntranceControl? = null
    val getEntranceControl: MixStudioEntranceControl?
        get() = if (lazyInitMode < 0) entranceControlLazy!!.value else {
            entranceControl ?: pluggableSpi(MixStudioEntranceControl::class.java)
                .also { entranceControl = it }
        }

    /**
     * control below is read through this delegate on every access and may be null.
     */
    @JvmField
    val controlDelegate = ControlDelegate(this)
    private val control: StickerPanel3? by controlDelegate

    /**
     * Gives the initial square size in onCreateItemView and the size of the entrance view. Without
     * a control it falls back to 72 dp converted to pixels.
     */
    val iconSize: Int
        get() = control?.getPanelIconSize()
            ?: DpConverter.toPx(DimenUtils.dp(72))

    override fun onBindItemView(item: MixStudioEntranceItem) {
        super.onBindItemView(item)

        val canvasService = AiCanvasServiceHolder.getCanvasService()
        // The canvas service is fetched again below, and it must also report isReady before
        // anything is tracked.
        val shouldReportAiCanvasEntrance = canvasService?.isCanvasEnabled(item.stickerId) == true

        if (shouldReportAiCanvasEntrance) {
            val facade = AiCanvasServiceHolder.getCanvasService()
            if (facade != null && facade.isReady()) {
                val aiContext = AiContextFactory.create(item.stickerId)

                val entranceTrack = EntranceTrackFactory.create()
                entranceTrack?.track(
                    item.stickerId,
                    "social_avatar_sticker_panel",
                    EventBuilder9.build(
                        aiContext.contextId,
                        aiContext.sourceType,
                        aiContext.extra,
                        null,
                    ),
                )
            }
        }

        // Set on every bind, so the listener holds the item currently bound.
        container?.let {
            ViewUtils.bindClickListener(MixStudioEntranceClickListener(this, item), it)
        }

        // Without a control there is no target size, so the tile keeps its current size and no
        // entrance view is added.
        val size = control?.getPanelIconSize() ?: return

        container?.let {

            // Only a view that has been laid out, with no layout request pending, has a width
            // worth comparing.
            if (it.isLaidOut && !it.isLayoutRequested) {

                // Example: a 216 px wide tile with a panel icon size of 180 becomes 180 by 180 and
                // gets the entrance view. If the width already equals the size, nothing is changed
                // or added.
                if (it.width != size) {
                    val lp = it.layoutParams as ViewGroup.LayoutParams
                    lp.width = size
                    lp.height = size
                    ViewUtils.applyLayoutParams(it, lp)

                    container?.let { layout -> ViewUtils.refreshLayout(layout) }

                    // The entrance view is added only in this resize path, at iconSize, which now
                    // reads the control's size.
                    container?.addView(getEntranceControl?.createEntranceView(itemView.context, iconSize))
                }

                return
            }

            // Resize once the pending layout pass has finished.
            it.addOnLayoutChangeListener(LayoutChangeListener(size, this))
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        ViewUtils.applyLinearLayoutParams(
            this,
            LinearLayout.LayoutParams(
                iconSize,
                iconSize
            )
        )
        // With clipping off, children can draw outside the tile's bounds.
        clipChildren = false

        clipToPadding = false

        // Kept so onBindItemView can attach the click listener to this layout and resize it.
        container = this
    }

    override fun onItemViewCreated() {
        // Runs EntranceLoadBlock, given this cell, in the cell's own lifecycle scope.
        CoroutineLauncher.launch(lifecycleScope, null, null, EntranceLoadBlock(this, null), 3)
    }
}
