/*
 * Binds a fixed list of sticker items to image rows in a diff-based list adapter. Binding loads
 * each sticker's mid-resolution URLs into the holder's image, sets a click listener for the item,
 * and uses the first expression as the content description. Creating a row inflates the layout,
 * tags the row with its parent's tag and hash code, and detaches the row from any parent it came
 * with.
 */
package app.ui

import android.view.ViewGroup
import app.callbacks.StickerClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import online.lihon.tiktok.R

class StickerListAdapter(
    private val items: List<StickerItem4>,
    diff: StickerDiffCallback,
    private val onItemClick: (Effect, String) -> Unit
) : DiffListAdapter<StickerItem4, StickerViewHolder>(diff) {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        // A null URL list becomes an empty one, so the image model can still be built.
        val urls = item.struct.midResolutionUrl ?: emptyList()
        val request = ImageLoader.load(ImageUrlModel(urls))
        request.into(holder.imageViewLazy.value)
        ViewUtils.displayImage(request)
        ViewUtils.setOnClickListener(StickerClickListener(item, holder), holder.itemView)
        val imageView = holder.imageViewLazy.value
        val expression = item.struct.expression
        // A null or empty expression list leaves the content description null.
        imageView.contentDescription = expression?.firstOrNull()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val holder = StickerViewHolder(
            ViewUtils.inflate(
                inflater = ViewUtils.layoutInflater(parent.context),
                resource = R.layout.dco,
                root = parent,
                attachToRoot = false
            ),
            onItemClick
        )
        // Any failure while setting this tag is ignored, so the holder is still created.
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, RecyclerTagHelper.parentTag(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        // An inflated item view that already has a parent is detached, unless the setting turns this off
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    // Defaults to true when the setting is absent or reading it throws.
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(StickerViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewUtils.detachView(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while detaching are reported to both monitors, and the holder is still
            // returned.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastCreatedHolderName = StickerViewHolder::class.java.name
        return holder
    }
}
