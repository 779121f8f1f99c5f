/*
 * Binds a horizontal list of filter effects to FilterViewHolder rows. Each row gets its icon, its
 * name and a selected or unselected look based on selectedPosition. The downloadIcon visibility
 * depends on the lazy-download setting and on filterViewModel. Rows are built in
 * onCreateViewHolder and bound in bindItem, and the selection, recycle and detach hooks from
 * BaseEffectAdapter then change only the highlight and the download icon.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.effect.datastore.base.BaseEffectViewModel
import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel
import com.bytedance.android.livesdk.livesetting.effect.LiveAlbumBeautyLazyDownloadSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.abmock.SettingsManager
import kotlin.jvm.internal.AwS382S0200000_17_I1
import listeners.SharedClickListener
import online.lihon.tiktok.R

class LiveComposerFilterAdapter(
    val context: Context,
    val filterViewModel: ComposerFilterViewModel,
    handler: FilterActionHandler
) : BaseEffectAdapter() {
    /**
     * The handler passed to the constructor is kept here as an EffectSelectListener.
     */
    val clickListener: EffectSelectListener = handler
    /**
     * This is the adapter position that bindItem draws as selected. It starts at the first item.
     */
    var selectedPosition = 0

    companion object {
        @JvmStatic
        fun bindSelectedState(nameView: FilterViewHolder) {
            if (ThemeHelper2.isDarkTheme()) {
                nameView.background.setBackgroundResource(R.drawable.dqj)
            } else {
                nameView.background.setBackgroundResource(R.drawable.dqi)
                nameView.nameView.setTextColor(ColorUtils3.getThemeColor(R.attr.f39, nameView.itemView.getContext()))
            }
            nameView.nameView.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            nameView.nameView.setSelected(true)
        }

        @JvmStatic
        fun bindUnselectedState(nameView: FilterViewHolder) {
            nameView.background.setBackgroundResource(R.drawable.dqk)
            nameView.nameView.setEllipsize(null)
            nameView.nameView.setSelected(false)
            nameView.nameView.setTextColor(ResourceUtils.getColor(R.color.a5d))
        }
    }

    override fun onViewRecycled(position: Int, holder: RecyclerView.ViewHolder, effect: Any?) {
        // The value 8 is View.GONE, so a recycled row never shows a stale download icon.
        ViewUtils.setVisibility(8, (holder as FilterViewHolder).downloadIcon)
    }

    override fun showIndicatorIfEnabled(position: Int, holder: RecyclerView.ViewHolder, effect: Any?) {
        val filterView = holder as FilterViewHolder
        // The icon is shown (0 is View.VISIBLE) only when the lazy-download filter option is on.
        // Otherwise it keeps whatever visibility it already has.
        if (LiveAlbumBeautyLazyDownloadSetting.enableFilterOpt()) {
            ViewUtils.setVisibility(0, filterView.downloadIcon)
        }
    }

    override fun onViewDetached(position: Int, holder: RecyclerView.ViewHolder, effect: Any?) {
        ViewUtils.setVisibility(8, (holder as FilterViewHolder).downloadIcon)
    }

    override fun onItemSelected(position: Int, holder: RecyclerView.ViewHolder, data: Any?) {
        bindSelectedState(holder as FilterViewHolder)
    }

    override fun onItemDeselected(position: Int, holder: RecyclerView.ViewHolder, data: Any?) {
        bindUnselectedState(holder as FilterViewHolder)
    }

    override fun bindItem(position: Int, holder: RecyclerView.ViewHolder, data: Any?) {
        val filterView = holder as FilterViewHolder
        val effect = data as LiveEffect
        // When the list is empty or the position lies past its size, the method only logs an error
        // and leaves the holder with its previous content.
        if (this.filterEffects.isEmpty() || position > this.filterEffects.size) {
            Logger7.logError(
                "LiveComposerFilterAdapter_onBindViewHolder",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("filterEffects[position]=").append(this.filterEffects).append("[position]")
                )
            )
        } else {
            // The null-safe chain passes null URLs when LIZJ or its icon is missing.
            ImageLoader3.get().setUrls(effect.LIZJ?.getIconUrl()?.getUrlList()).into(
                filterView.iconView
            )
            filterView.nameView.setText(if (effect.LIZJ != null) effect.LIZJ.getName() else null)
            // The value 4 is View.INVISIBLE, so the indicator keeps its layout space but is never
            // drawn by this adapter.
            ViewUtils.setViewVisibility(4, filterView.selectedIndicator)
            if (position == this.selectedPosition) {
                bindSelectedState(filterView)
            } else {
                bindUnselectedState(filterView)
            }
            // With the setting on, the icon is hidden when r53 or Or is true for the effect, or
            // when LIZJ is null. Otherwise it is shown only when the effect appears in
            // filterViewModel.LL.effects.
            if (LiveAlbumBeautyLazyDownloadSetting.enableFilterOpt()) {
                if (this.filterViewModel.r53(effect) || effect.Or() || effect.LIZJ == null) {
                    ViewUtils.setVisibility(8, filterView.downloadIcon)
                } else {
                    if (this.filterViewModel.LL != null && this.filterViewModel.LL.effects.contains(effect)) {
                        ViewUtils.setVisibility(0, filterView.downloadIcon)
                    } else {
                        ViewUtils.setVisibility(8, filterView.downloadIcon)
                    }
                }
            } else {
                // With the setting off, the download icon is always hidden. For effects that pass
                // neither r53 nor Or, o53 is called with a callback that holds this adapter and
                // the effect.
                ViewUtils.setVisibility(8, filterView.downloadIcon)
                if (!this.filterViewModel.r53(effect) && !effect.Or()) {
                    BaseEffectViewModel.o53(
                        this.filterViewModel, effect, AwS382S0200000_17_I1(this, effect, 68), 28
                    )
                }
            }
            // The click listener is rebuilt on every bind, so it always carries the current
            // effect, position and holder.
            ViewUtils.bindClickListener(SharedClickListener(this, effect, position, filterView, 2), filterView.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = FilterViewHolder(
            ViewUtils.inflate(ViewUtils.from(this.context), R.layout.gn2, parent, false)
        )
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                // Failures while tagging the view with its resolved fragment are swallowed on
                // purpose, so creating the holder cannot fail at this step.
                itemView.setTag(R.id.ex3, FragmentResolver.resolve(parent))
            }
        } catch (_: Throwable) {
        }
        // The parent's hash code is stored so later code can tell which RecyclerView created this
        // item.
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // A freshly inflated item view must not already have a parent; detach it if it does
            if (holder.itemView.getParent() != null) {
                // The detach step runs by default. It is skipped only when the setting reads
                // false, and if reading the setting throws, the default of true is kept.
                var flag = true
                try {
                    SettingsManager.LIZLLL().javaClass
                    flag = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (flag) {
                    ErrorLogger.logMessage(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(FilterViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name).append(" viewType ").append(viewType).toString())
                    // The view is removed from its old parent so that attaching it to the
                    // RecyclerView does not throw for a child that already has a parent.
                    val view = holder.itemView.getParent() as ViewGroup?
                    if (view != null) {
                        ViewUtils.removeFromParent(holder.itemView, view)
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger3.logException(e)
            ErrorReporter.report(e)
        }
        // The holder class name is recorded last, once the holder is fully set up.
        CrashContext.holderClassName = FilterViewHolder::class.java.getName()
        return holder
    }
}
