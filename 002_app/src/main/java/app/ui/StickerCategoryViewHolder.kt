package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners.EffectClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import online.lihon.tiktok.R
import u4.AppConfig

/**
 * ViewHolder for a sticker category card with a name and two square icons.
 *
 * @property view Category card layout view
 * @property onClickListener Click listener for category selection
 */
class StickerCategoryViewHolder(
    view: View,
    onClickListener: () -> Unit
) : RecyclerView.ViewHolder(view) {
    
    /**
     * Bound StickerSetCategory.
     */
    var category: StickerSetCategory? = null
    var boundPosition: Int = 0
    
    /**
     * Download state of the bound category.
     */
    var downloadState: DownloadState3 = DownloadState3.NOT_DOWNLOAD
    val enterMethod = "creation"
    
    val enterFrom = "sticker_list_panel"
    
    /**
     * Icon edge length: 48% of a third of the screen width less 46dp.
     */
    val iconSize = ((ScreenUtils3.screenWidth(view.context) - window2.dp(46f)) / 3 * 0.48).toInt()
    
    val nameView: TuxTextView
    val firstIconView: FrescoImageView
    val secondIconView: FrescoImageView
    
    /**
     * Kotlin runs initializers in declaration order, so iconSize must stay declared above this
     * block that reads it.
     */
    init {
        // Width of one of the three category cards
        val cardWidth: Float = (ScreenUtils3.screenWidth(view.context) - window2.dp(46f)) / 3
        // Leftover card height below the icon, in dp, minus 32 and 18 plus 8; goes negative when
        // that leftover is under 42dp.
        val nameBottomMargin: Int = window2.pxToDp(cardWidth - iconSize, view.context) - 32 - 18 + 8
        // Icons sit 24dp higher above the bottom than the name row.
        val iconBottomMargin: Int = nameBottomMargin + 24
        
        ViewUtils.bindClickListener(EffectClickListener(this, onClickListener, 0), view)
        AppConfig.setAccessibilityDelegate(view, ButtonAccessibilityDelegate(0))
        
        view.findViewById<View>(R.id.xbb).updateMargins(bottom = DimenUtils.px(DpConverter.dp(nameBottomMargin)))
        nameView = view.findViewById(R.id.xbc)
        
        val roundingParams = CornerRounding.fromRadius(DpConverter.dp(4))
        
        // Both icons share one rounding spec and the same square size and bottom margin.
        firstIconView = view.findViewById<FrescoImageView>(R.id.xb_).apply {
            hierarchy.applyRoundingParams(roundingParams)
            layoutParams.width = iconSize
            layoutParams.height = iconSize
            updateMargins(bottom = DimenUtils.px(DpConverter.dp(iconBottomMargin)))
        }
        
        secondIconView = view.findViewById<FrescoImageView>(R.id.xba).apply {
            hierarchy.applyRoundingParams(roundingParams)
            layoutParams.width = iconSize
            layoutParams.height = iconSize
            updateMargins(bottom = DimenUtils.px(DpConverter.dp(iconBottomMargin)))
        }
    }
    
}
