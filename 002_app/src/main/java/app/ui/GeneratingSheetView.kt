/*
 * Builds the sheet shown while AI Live generation runs, inflated from layout wl with a nav bar and
 * a rounded container holding a draft cell and a stop cell. Cell taps reach sheetListener at click
 * time. updateDuration rewrites the nav title with the elapsed time unless NavTitleExperiment is
 * on.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

/**
 * Sheet view displayed when AI Live generation is in progress.
 * Shows a cell for processing draft and a cell to stop generating.
 */
class GeneratingSheetView(context: Context) : FrameLayout(context, null, 0) {

    private val navBar by LazyFactory.lazy {
        context.navBar {
            singleTitle {
            }
        }
    }
    private val navBarView: TuxNavBar? by LazyFactory.lazy {
        findViewById(R.id.b0m)
    }
    private val cellContainer: LinearLayout? by LazyFactory.lazy {
        findViewById(R.id.bfc)
    }
    private val processDraftCell: AccessoryHolder? by LazyFactory.lazy {
        findViewById(R.id.bqv)
    }
    private val stopGeneratingCell: AccessoryHolder? by LazyFactory.lazy {
        findViewById(R.id.bs_)
    }
    var sheetListener: AiLiveSheetEventListener? = null

    init {
        val inflater = ViewUtils.layoutInflater(context)
        ViewUtils.inflate(inflater, R.layout.wl, this, true)
        navBarView?.setNavActions(navBar)
        cellContainer?.outlineProvider = RoundOutlineProvider2(28)
        cellContainer?.clipToOutline = true
        // With FeatureFlags100 off, the draft cell gets visibility 8, which is View.GONE, so only
        // the stop cell shows; its click listener is still attached.
        if (FeatureFlags100.isEnabled) {
            processDraftCell?.setIcon { icon -> icon.iconRes = R.raw.icon_drafts }
        } else {
            processDraftCell?.let { cell -> ViewUtils.setVisibility(cell, 8) }
        }
        stopGeneratingCell?.setIcon { icon -> icon.iconRes = R.raw.icon_stop }
        processDraftCell?.setOnClickListener { sheetListener?.onProcessDraftClick() }
        stopGeneratingCell?.setOnClickListener { sheetListener?.onStopGeneratingClick() }
    }

    fun updateDuration(durationMs: Long) {
        if (NavTitleExperiment.isEnabled()) return
        // Returns without touching the title when context is null. Otherwise durationMs is
        // formatted by TimeFormatter4 with two fixed ids and set as a NavTitle through LJIJJ.
        val sec = TimeFormatter4.format(
            2131755023, 2131755024, durationMs, context ?: return
        )
        navBarView?.LJIJJ(
            NavTitle().apply { text = sec }
        )
    }

    fun setAILivePhotoSheetEventListener(listener: AiLiveSheetEventListener?) {
        sheetListener = listener
    }
}
