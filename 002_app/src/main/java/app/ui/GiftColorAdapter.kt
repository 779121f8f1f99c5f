/*
 * Binds GiftColorItem rows into a color list and reports taps on unselected colors.
 * onCreateViewHolder inflates, sizes and tags each row, and detaches it from any stray parent;
 * onBindViewHolder then sets the row's background, title, typeface, image and click handler.
 * selectedItem is shared with GiftColorSelectorView, which reads it to scroll. The highlight comes
 * only from each item's isSelected, so a tap changes it only when a new list is submitted.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import online.lihon.tiktok.R

/**
 * 礼物颜色适配器
 */
class GiftColorAdapter(
    private val palette: BannerPalette?,
    private val clickListener: (item: GiftColorItem, isSelected: Boolean, groupIndex: Int) -> Unit
) : DiffListAdapter<GiftColorItem>(GiftColorDiffCallback) {
    /**
     * Set by the owner on bind and replaced by a tap on an unselected row; nothing here clears it.
     */
    var selectedItem: GiftColorItem? = null

    /**
     * Selected rows show the title and unselected rows hide it, and each case takes a different
     * holder background.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GiftItemViewHolder
        val item = getItem(position)
        with(viewHolder) {
            if (item.isSelected) {
                backgroundView.background = viewHolder.normalBackground
                titleText.isVisible = true
            } else {
                backgroundView.background = viewHolder.selectedBackground
                titleText.isVisible = false
            }
            // A selected color with a null or empty name still hides the title, so no blank label
            // shows.
            if (item.colorInfo.colorName.isNullOrEmpty() && item.isSelected) {
                titleText.isVisible = false
            }
            titleText.text = item.colorInfo.colorName
            if (TypefaceConfig.isTypefaceEnabled()) {
                titleText.typeface = Typefaces.createTypeface(
                    titleText.textSize,
                    500,
                    titleText.context
                )
            }
            iconView.run {
                GiftImageLoader.load(
                    this,
                    item.colorInfo.colorImage,
                    null,
                    null,
                    GiftColorBindListener(item, viewHolder),
                    false
                )
            }
            contentView.run {
                // Taps on the already selected row do nothing. Other taps pass false, and the
                // bind-time position as groupIndex, then record the item as selectedItem.
                setOnClickListener {
                    if (!item.isSelected) {
                        clickListener(item, false, position)
                        selectedItem = item
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.h8p, parent, false)

        // 修改动图的width、height
        val firstItem = pendingItems.firstOrNull()
        // The first pending item's colorImageSize sizes every holder created here as a dp square;
        // zero keeps the layout size. For example, 40 gives 120 px at density 3.
        if (firstItem != null) {
            val colorImageSize = firstItem.colorInfo.colorImageSize
            if (colorImageSize != 0L) {
                itemView.findViewById<AnimatedImageView>(R.id.sdz)
                    .updateLayoutParams {
                        width = DimenUtils
                            .dpToPx(colorImageSize.toFloat())
                            .toInt()
                        height = DimenUtils
                            .dpToPx(colorImageSize.toFloat())
                            .toInt()
                    }
            }
        }

        val resultViewHolder = GiftItemViewHolder(itemView, palette)
        try {
            resultViewHolder.itemView.setTag(R.id.ex3, ViewHolderTracker.parentInfo(parent))
        } catch (e: Throwable) {
            // Tagging is best effort only
        }
        resultViewHolder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // A row inflated with attachToRoot false normally has no parent. If it has one and
            // catch_onCreateViewHolder_crash allows it (true by default or when unreadable), the
            // row is logged and removed so RecyclerView can attach it.
            if (resultViewHolder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // Keep the default when the setting can't be read
                }
                if (catchCrash) {
                    HookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                            GiftItemViewHolder::class.java.name +
                            " parent " + parent.javaClass.name +
                            " viewType " + viewType
                    )
                    // Detach the item view from its old parent so it can be attached again
                    val oldParent = resultViewHolder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        oldParent.removeView(resultViewHolder.itemView)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure in the guard is reported, and the holder is still returned.
            ExceptionMonitor.report(e)
            ThrowableReporter.report(e)
        }
        CrashContext.holderName = GiftItemViewHolder::class.java.name

        return resultViewHolder
    }
}
