/*
 * Shows a header row above one row per language item. The header takes position 0, so binding
 * reads the item at position minus one, and the holder's index does the same. A row looks selected
 * when its code is in the shared selectedCodes set, which is checked on each bind. One style
 * switch picks both the row layout and the margin scheme used at bind time.
 */
package app.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.LinkedHashSet
import java.util.Locale
import online.lihon.tiktok.R

class LanguageAdapter(
    val items: List<LanguageItem>,
    title: String?,
    val subtitle: String?,
    val onItemClick: Function1<Int, Unit>
) : HeaderListAdapter(title) {

    /**
     * Codes counted as selected, kept in insertion order; rows read it only when bound, so a
     * change shows after rebinding.
     */
    val selectedCodes = LinkedHashSet<String>()

    /**
     * One content row per item; the header row is not counted here.
     */
    override fun getContentItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The same switch is read again when binding, which pairs each layout with its own margin
        // scheme.
        val layoutId = if (NewLanguageStyle.isEnabled()) R.layout.d4b else R.layout.d49
        val inflater = ViewProxies.layoutInflater(parent.context)
        val view = ViewProxies.inflate(inflater, layoutId, parent, false)
        return LanguageViewHolder(this, view)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val headerHolder = LanguageHeaderFactory.create(parent, title ?: "", subtitle ?: "")
        val layoutParams = (headerHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Puts a 28dp gap below the header; this assumes the header's layout params are margin
            // params.
            bottomMargin = ScreenUtils2.dpToPx(28f, headerHolder.itemView.context).toInt()
        }
        ViewProxies.setLayoutParams(headerHolder.itemView, layoutParams)
        return headerHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LanguageViewHolder) return
        
        // Position 0 is the header, so position 1 binds items[0].
        val item = ListProtector.get(items, position - 1)
        holder.item = item
        holder.iconView.isSelected = CollectionHelpers.contains(item.code, holder.adapter.selectedCodes)
        holder.titleView.text = item.title
        holder.subtitleView.text = item.subtitle
        
        if (NewLanguageStyle.isEnabled()) {
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            val index = holder.getItemIndex()
            
            // Both branches give 8dp, so every row in this style gets the same top margin.
            layoutParams.topMargin = if (index <= 1) {
                ScreenUtils2.dpToPx(8f, holder.itemView.context).toInt()
            } else {
                ScreenUtils2.dpToPx(8f, holder.itemView.context).toInt()
            }
            
            // Even indexes get no left margin and odd ones get 8dp; for example, index 3 gets 8dp.
            layoutParams.leftMargin = if (index % 2 == 0) 0 else 
                ScreenUtils2.dpToPx(8f, holder.itemView.context).toInt()
            
            val languageCode = ViewProxies.getLanguage(Locale.getDefault())
            val rtlLanguages = listOf("ar", "he", "iw", "ur")
            // Title and subtitle switch to right-to-left only for these device languages when the
            // flag is 1; otherwise only the subtitle is set to left-to-right.
            if (rtlLanguages.contains(languageCode) && (RtlDirectionFlagA.valueLazy.value as Number).toInt() == 1) {
                listOf(holder.subtitleView, holder.titleView).forEach { view ->
                    view.setTextDirection(4)  // View.TEXT_DIRECTION_RTL
                    view.setTextAlignment(5)  // View.TEXT_ALIGNMENT_VIEW_START
                    view.setGravity(Gravity.START)
                }
            } else {
                holder.subtitleView.setTextDirection(3)  // View.TEXT_DIRECTION_LTR
            }
            ViewProxies.setLayoutParams(holder.itemView, layoutParams)
        } else {
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            val index = holder.getItemIndex()
            
            // From index 2 onward, a negative top margin pulls rows up by 8dp; indexes 0 and 1 get
            // 0.
            layoutParams.topMargin = if (index <= 1) {
                0
            } else {
                -ScreenUtils2.dpToPx(8f, holder.itemView.context).toInt()
            }
            
            layoutParams.leftMargin = if (index % 2 == 0) 0 else 
                -ScreenUtils2.dpToPx(0f, holder.itemView.context).toInt()
            
            ViewProxies.setLayoutParams(holder.itemView, layoutParams)
        }
    }
}
