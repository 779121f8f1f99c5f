package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import online.lihon.tiktok.R

/**
 * Grid of sticker categories, three per row. Each card shows the category
 * name and its first two icons.
 */
class StickerCategoryAdapter(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val categoryRepository: CategoryRepository<StickerSetCategory>,
    effectListProvider: EffectListProviderLive,
    parent: ViewGroup?,
    categoryEnabled: Boolean,
    categoryCallback: Function1<*, *>,
    private val effectLoader: EffectHolderFactory
) : BaseStickerListView<StickerSetCategory>(
    context,
    lifecycleOwner,
    categoryRepository,
    effectListProvider,
    parent,
    spanCount = 3,  // Display 3 categories per row
    initialMaxLines = false,
    enableDefaultCategory = true,
    loadCategories = true,
    categoryEnabled = categoryEnabled,
    categoryCallback = categoryCallback
) {
    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner
    override val columnCount: Int = 3
    override val countProvider: (() -> Int)?
        get() = AFwS141S0000000_20_I1.`get$arr$`(22) as Function0<Int>?
    
    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any,
        downloadState: DownloadState3,
        alpha: Int?
    ) {
        val category = item as StickerSetCategory
        if (holder is StickerCategoryViewHolder) {
            holder.category = category
            holder.downloadState = downloadState
            holder.boundPosition = position
            val nameView = holder.nameView
            nameView.text = category.name
            nameView.textSize = 12.0f
            nameView.letterSpacing = -0.036f
            nameView.setTypeface(null, 3)
            val sceneTag = "${holder.enterFrom}@@${holder.enterMethod}"
            val iconUrls = category.set_icon_url
            if (iconUrls != null && !iconUrls.isEmpty()) {
                StickerImageLoader.load(
                    holder.firstIconView,
                    ListProtector.get(iconUrls, 0),
                    holder.iconSize,
                    holder.iconSize,
                    null,
                    null,
                    IconLoadListener(category.id, ListProtector.get(iconUrls, 0)),
                    sceneTag
                )
                StickerImageLoader.load(
                    holder.secondIconView,
                    ListProtector.get(iconUrls, 1),
                    holder.iconSize,
                    holder.iconSize,
                    null,
                    null,
                    IconLoadListener(category.id, ListProtector.get(iconUrls, 1)),
                    sceneTag
                )
            }
            holder.itemView.contentDescription = category.name
        }
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        listener: () -> Unit
    ): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(
            ViewUtils.layoutInflater(context),
            R.layout.ijr,
            parent,
            false
        )
        return StickerCategoryViewHolder(view, listener)
    }
    
    override fun setupRecyclerView(view: View): RecyclerView {
        val recyclerView = super.setupRecyclerView(view)
        val padding = DimenUtils.px(DpConverter.dp(16.0f))
        recyclerView.applyPaddings(
            padding,
            DimenUtils.px(DpConverter.dp(12.0f)),
            padding,
            DimenUtils.px(DpConverter.dp(12.0f))
        )
        return recyclerView
    }
    
    override fun onPanelShown() {
        super.onPanelShown()
        PanelTracker2.onShown()
    }
    
    override fun getItemDecoration(): SpacingDecoration {
        // Spacing of 7dp, 12dp and 0dp between category items
        return PaddingSpec(
            DimenUtils.px(DpConverter.dp(7f)),
            DimenUtils.px(DpConverter.dp(12f)),
            DimenUtils.px(DpConverter.dp(0f))
        )
    }
}
