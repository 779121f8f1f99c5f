/*
 * Shows effect resources as icon tiles in the shared effect panel. Each tile is inflated and sized
 * from itemHeight, and its bind loads the icon image and shows selection and download state. The
 * fragment adds four state subscriptions and a footer click handler to those of the base class.
 * After the base view is built, it shows the footer and sets the root height to the store's
 * panelHeight plus 44 dp.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.listener.MergedClickListener
import kotlin.jvm.internal.AwS569S0100000_35_I1
import online.lihon.tiktok.R

class ResourceIconPanelFragment(
    val fitCenter: Boolean = false
) : EffectPanelFragment<ResourceIconItemViewHolder, TextStyleViewState>() {

    /**
     * Height in pixels for each tile's R.id.lob view; 0 or less leaves the inflated layout height.
     * It is read when a holder is created and again on every bind, so a later change reaches
     * recycled holders at their next bind.
     */
    var itemHeight: Int = 0

    override fun createViewHolder(viewGroup: ViewGroup): ResourceIconItemViewHolder {
        val itemLayout = if (LayoutExperiment.isEnabled()) R.layout.g0h else R.layout.g0g
        return ResourceIconItemViewHolder(
            PadUtils.inflate(PadUtils.layoutInflaterFrom(requireSceneContext()), itemLayout, viewGroup, false)
        ).apply {
            val height = itemHeight
            if (height > 0) {
                rootView.findViewById<View>(R.id.lob)?.run {
                    layoutParams?.height = height
                }
            }
        }
    }

    override fun bindItemViewHolder(viewHolder: ResourceIconItemViewHolder, effectHolder: EffectHolder6) {
        viewHolder.run {
            with(itemHeight) {
                if (this > 0) {
                    rootView.findViewById<View>(R.id.lob)?.run {
                        layoutParams?.height = itemHeight
                    }
                }
            }
            effectHolder.effect?.iconUrl?.url_list?.let {
                val scaleType = if (fitCenter) ImageScaleType.FIT_CENTER else ImageScaleType.CENTER_CROP
                val request = ImageLoader.load(ImageUrlList(it))
                request.scaleType = scaleType
                request.into(thumbnail)
                PadUtils.displayImage(request)
            }
            container.isSelected = effectHolder.selected
            // On success the bar is forced to 100 before it is hidden; on failure only the bar is
            // hidden and the icon keeps whatever visibility the holder last had.
            when (effectHolder.downloadState) {
                DownloadState3.DOWNLOADING -> {
                    VisibilityUtils.show(backgroundView)
                    VisibilityUtils.hide(icon)
                }

                DownloadState3.DOWNLOAD_SUCCESS -> {
                    backgroundView.setProgress(100)
                    VisibilityUtils.hide(backgroundView)
                    VisibilityUtils.hide(icon)
                }

                DownloadState3.DOWNLOAD_FAILED -> {
                    VisibilityUtils.hide(backgroundView)
                }

                else -> {
                    VisibilityUtils.hide(backgroundView)
                    VisibilityUtils.hide(icon)
                }
            }

            // This runs after the state switch, so a non-null progress wins: a success state
            // carrying progress 40 ends with the bar at 40, not 100.
            effectHolder.progress?.run { backgroundView.setProgress(this) }
        }
    }

    override fun observeViewModel() {
        // The height subscription is registered before the base subscriptions, and the other three
        // after them.
        observeProperty(stateStore(), IconPanelHeightDelegate, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 286))
        super.observeViewModel()
        stateStore().selectLiveState(SelectedItemIdDelegate)
            .LJIIIZ(this, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 287))
        observeProperty(stateStore(), IconShowStateDelegate, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 288))
        BaseFragment2.observeEvent(this, stateStore(), DownloadProgressEventProperty, AwS569S0100000_35_I1(this, 289))
    }

    override fun bindListeners() {
        super.bindListeners()
        footerView?.let { PadUtils.bindClickListener(MergedClickListener(this, 57), it) }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup {
        return super.onCreateView(layoutInflater, viewGroup, bundle).apply {
            // The base onCreateView hides the footer, so it is shown again here.
            footerView?.let { PadUtils.setVisibility(0, it) }
            // With panelHeight 600 px at density 3, 44 dp rounds to 132 px and the root becomes
            // 732 px tall; a panelHeight of 0 keeps the inflated height.
            if (stateStore().state.panelHeight > 0) {
                layoutParams?.run {
                    height = stateStore().state.panelHeight +
                            NumberUtils.roundToInt(DimenUtils.dpToPx(44))
                }
            }
        }
    }
}
