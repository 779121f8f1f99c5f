/*
 * Builds and binds the rows of the filter panel list, where each item is a pair of a filter bean
 * and its download state. onCreateViewHolder inflates a row layout, creates a filter item view
 * with the presenter's text setup, inserts it into the row, wraps the row in a FilterViewHolder
 * and detaches the row if it already has a parent. onBindViewHolder reads the presenter's selected
 * bean and config to set the thumbnail, name, selection and download indicator. Each holder
 * remembers the state it last showed, so the indicator is only redrawn when that state changes.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.filter.FilterBean
import online.lihon.tiktok.R

class FilterListAdapter(val presenter: FilterPanelPresenter) :
    BaseListAdapter<Pair<FilterBean, FilterDownloadState>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = presenter.stateListener
        val root = ViewUtils.inflate(
            ViewUtils.layoutInflater(parent.context),
            R.layout.tw,
            parent,
            false
        )
        // The text setup is passed both as a value and inside a lambda, and the lambda does
        // nothing when the setup is null.
        val view = ViewFactory7.create(
            root.context,
            presenter.config.textSetup,
            { presenter.config.textSetup?.invoke(it) }
        )
        // -2 is WRAP_CONTENT in both directions; ensureLayoutParams runs before these params
        // replace whatever it set.
        val lp = ViewGroup.LayoutParams(-2, -2)
        view.ensureLayoutParams()
        view.layoutParams = lp
        // This id has to be assigned and the view added before FilterViewHolder is built, because
        // its constructor finds filterView by R.id.lp8.
        view.id = R.id.lp8
        val container = root.findViewById<ViewGroup>(R.id.loc)
        // Index 0 puts the item view ahead of the container's existing children.
        container.addView(view, 0)
        val holder: RecyclerView.ViewHolder = FilterViewHolder(root, presenter.config, listener)
        try {
            // A failed page tag lookup is swallowed, so it cannot stop holder creation.
            holder.itemView.setTag(R.id.ex3, PageTagUtils.getTag(parent))
        } catch (e: Throwable) {
            // ignored
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        // Detach an item view that already has a parent before handing it to the RecyclerView
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    // The flag defaults to true, including when reading it throws, so detaching
                    // only turns off when the setting is explicitly false.
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // ignored
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(FilterViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.removeView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure during detachment is reported to both reporters, and the holder is still
            // returned.
            ExceptionMonitor.report(e)
            ErrorReporter.report(e)
        }
        HolderTracker.lastHolderClassName = FilterViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val (bean, state) = getItem(position) as Pair<FilterBean, FilterDownloadState>
        // Holders of any other type are left untouched.
        val vh = holder as? FilterViewHolder ?: return
        val currentBean = presenter.selectedBean
        // With no selected bean, no row shows as selected.
        val selected = if (currentBean != null) bean.isSameFilter(currentBean) else false
        val config = presenter.config
        // When pinning is on, the normal filter gets a localized name and a 20 dp block icon over
        // a 52 dp filled background instead of its thumbnail.
        if (config.pinNormalFilter && bean.enName.equals("normal", ignoreCase = true)) {
            bean.name = presenter.recyclerView.context.resources.getString(R.string.n2e)
            val icon = TuxIconParams().apply {
                resId = R.raw.icon_block
                tintAttr = R.attr.er
                width = DimenUtils.toPx(DpConverter.dpToPx(20))
                height = DimenUtils.toPx(DpConverter.dpToPx(20))
            }
            val drawable = icon.build(presenter.recyclerView.context)
            val background = GradientDrawableBuilder().apply {
                fillColorAttr = R.attr.eh
                // A huge radius makes the corners fully round, so the 52 by 52 background is drawn
                // as a circle.
                radius = Float.MAX_VALUE
                width = DimenUtils.toPx(DpConverter.dpToPx(52))
                height = DimenUtils.toPx(DpConverter.dpToPx(52))
            }.build(presenter.recyclerView.context)
            val combined = RtlUtils.layered(drawable, background)
            if (combined != null) {
                vh.filterView.getImageView().setImageDrawable(combined)
            } else {
                ImageLoader9.load(vh.filterView.getImageView(), bean.thumbnailFileUri?.toString(), -1, -1, null, null, null, "story_filter_panel@@creation")
            }
        } else {
            ImageLoader9.load(vh.filterView.getImageView(), bean.thumbnailFileUri?.toString(), -1, -1, null, null, null, "story_filter_panel@@creation")
        }
        vh.filterView.setText(bean.name)
        vh.filterView.setCustomSelected(selected)
        val previousState = vh.boundState
        // For example, rebinding a DOWNLOADING row that is still DOWNLOADING skips this block, so
        // its running spinner is not restarted.
        if (previousState != state && !AbTestFlags2.flagManager.isEnabled()) {
            when (state) {
                FilterDownloadState.FILTER_STATE_UNKNOWN,
                FilterDownloadState.FILTER_STATE_DOWNLOAD_SUCCESS -> {
                    // Unknown and successful states hide the icon after resetting it; not
                    // downloaded and failed states show the reset placeholder.
                    vh.resetDownloadIcon()
                    ViewUtils.setVisibility(View.GONE, vh.iconView)
                }
                FilterDownloadState.FILTER_STATE_NOT_DOWNLOAD,
                FilterDownloadState.FILTER_STATE_DOWNLOAD_FAILED -> {
                    vh.resetDownloadIcon()
                    ViewUtils.setVisibility(View.VISIBLE, vh.iconView)
                }
                FilterDownloadState.FILTER_STATE_DOWNLOADING -> {
                    ViewUtils.setVisibility(View.VISIBLE, vh.iconView)
                    val customIcon = vh.config.iconResId
                    // An iconResId of 0 selects the built-in downloading drawable.
                    val resId = if (customIcon != 0) customIcon else R.drawable.aao
                    vh.iconView.setImageResource(resId)
                    // One full turn every 800 ms, repeating indefinitely; the animator is kept so
                    // resetDownloadIcon can cancel it later.
                    val animator = ObjectAnimator.ofFloat(vh.iconView, "rotation", 0f, 360f).apply {
                        duration = 800
                        repeatMode = 1
                        repeatCount = -1
                    }
                    ViewUtils.startAnimator(animator)
                    vh.spinAnimator = animator
                }
                else -> {}
            }
        }
        // These are stored on every bind, even when the indicator was not redrawn, so clicks
        // report the latest item and the next bind compares against this state.
        vh.boundBean = bean
        vh.boundState = state
        vh.itemView.isSelected = selected
    }
}
