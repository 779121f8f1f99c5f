/*
 * An option adapter for the feelgood survey, built on `BaseOptionAdapter`, that sizes every option
 * icon to 32dp. It picks the icon builder from one of two lazily created builders, depending on
 * highlight. When creating a holder, it tags the item view with a resolved fragment and the
 * parent's hash. If the new view already has a parent, it logs this and detaches it when the
 * setting allows, and reports any exception without failing creation.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData
import java.util.ArrayList

class FeelgoodOptionAdapter(context: Context, items: ArrayList<FeelgoodOptionData>) : BaseOptionAdapter<FeelgoodOptionData>(context, items) {
    /**
     * Each builder is created at most once per adapter, on first access.
     */
    val highlightLazy = LazyFactory.create(LazyHighlightFactory())
    val defaultLazy = LazyFactory.create(LazyDefaultFactory())

    override fun isVersionAtLeast(version: Int): Boolean = featureEnabledCache >= version

    /**
     * A highlighted option gets `defaultLazy`'s builder; any other option gets `highlightLazy`'s.
     */
    override fun buildIcon(name: String, highlighted: Boolean): IconDrawableBuilder =
        if (highlighted) defaultLazy.value else highlightLazy.value

    override fun createViewHolder(viewType: Int, parent: ViewGroup): CardViewHolder4 {
        val holder = super.createViewHolder(viewType, parent)
        // The icon's existing layout params are reused with both sides set to 32dp converted to
        // pixels.
        ViewUtils.applyLayoutParams(
            holder.iconView,
            (holder.iconView.layoutParams as ViewGroup.LayoutParams).apply {
                width = DensityUtils.toPx(DimensionUtils.dp(32))
                height = DensityUtils.toPx(DimensionUtils.dp(32))
            }
        )
        return holder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createViewHolder(viewType, parent)
        // A failing fragment lookup is swallowed, so holder creation continues without that tag.
        try {
            holder.itemView?.setTag(2131368625, FragmentResolver.resolve(parent))
        } catch (unused: Throwable) {
        }
        holder.itemView.setTag(2131397078, parent.hashCode())
        try {
            // A freshly created item view must not already be attached; detach it if it is.
            if (holder.itemView.parent != null) {
                // If the settings read throws, reporting and detaching still happen, because the
                // default is true.
                var shouldReport = true
                try {
                    SettingsManager.LIZLLL()
                    shouldReport = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (ex: Exception) {
                }
                if (shouldReport) {
                    ErrorLogger.log("onCreateViewHolder getParent() != null crash hook, holder ${CardViewHolder4::class.java.name} parent ${parent.javaClass.name} viewType $viewType")
                    (holder.itemView.parent as ViewGroup?)?.let { ViewUtils.removeFromParent(holder.itemView, it) }
                }
            }
        } catch (ex: Exception) {
            // Exceptions from the check are sent to both reporters and the holder is still
            // returned.
            ErrorLogger3.report(ex)
            ErrorReporter.report(ex)
        }
        CrashContext.lastHolderClassName = CardViewHolder4::class.java.name
        return holder
    }
}
