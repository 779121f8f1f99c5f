/*
 * Binds AIPlaygroundChipsModel items to chip views that show a title and an optional cover image,
 * and uses AIPlaygroundChipDiffCallback to diff them. selectedPosition marks one chip as selected.
 * A full bind sets the text, image, selection, click listener and content description. A partial
 * bind whose first payload is "sel" refreshes only the selected flag. Tapping an unselected chip
 * reports the item and its bound position to onChipClick with isFromUser true. Holder creation
 * inflates the layout, tags the view and detaches it from any parent it already has before
 * returning it.
 */
package app.ui

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel
import online.lihon.tiktok.R

internal class AIPlaygroundChipAdapter(
    val onChipClick: (AIPlaygroundChipsModel, position: Int, isFromUser: Boolean) -> Unit
) :
    RecyclerAdapterBase<AIPlaygroundChipsModel, AIPlaygroundChipViewHolder>(
        AIPlaygroundChipDiffCallback
    ) {

    /**
     * Index of the selected chip, or NO_POSITION when none is selected; the adapter reads it only
     * while binding, so a change shows only after a rebind.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: AIPlaygroundChipViewHolder, position: Int) {
        val item = getItem(position)
        holder.titleText.text = item.title
        // A null or empty cover path passes a null request, so no image is fetched; otherwise
        // RGB_565 stores two bytes per pixel instead of four.
        holder.coverImage.load(
            if (!TextUtils.isEmpty(item.coverPath)) {
                createRequest(
                    bitmapConfig = Bitmap.Config.RGB_565,
                    urlList = item.coverPath,
                )
            } else {
                null
            },
            null,
            true,
            null
        )

        holder.itemView.isSelected = position == selectedPosition

        holder.itemView.bindClickListener {
            // Tapping the chip that is already selected does nothing; the position passed is the
            // one captured at this full bind.
            if (it.isSelected) return@bindClickListener
            onChipClick(item, position, true)
        }
        holder.itemView.contentDescription = item.title
    }

    override fun onBindViewHolder(
        holder: AIPlaygroundChipViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A missing payload, or any first payload other than "sel", leads to a full rebind.
        if (payloads.isEmpty() || ListProtector.get(payloads, 0) != "sel") {
            onBindViewHolder(holder, position)
        } else {
            holder.itemView.isSelected = position == selectedPosition
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AIPlaygroundChipViewHolder {
        val view = parent.context.layoutInflater.inflate(R.layout.ns, parent, false)
        val holder = AIPlaygroundChipViewHolder(view)
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, ViewHolderTags.tagOf(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        // Detaches an item view that is still attached to another parent.
        try {
            // RecyclerView rejects a new holder whose item view already has a parent. The settings
            // flag decides whether to log and detach; it stays true when reading the settings
            // fails.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                            AIPlaygroundChipViewHolder::class.java.name + " parent " +
                            parent.javaClass.name + " viewType " + viewType
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        holder.itemView.detachFrom(itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionPrinter.print(e)
            ExceptionReporter.report(e)
        }
        ViewHolderTracker.lastCreatedHolderName = AIPlaygroundChipViewHolder::class.java.name
        return holder
    }
}
