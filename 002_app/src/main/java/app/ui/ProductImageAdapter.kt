package app.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import callbacks.SharedClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import online.lihon.tiktok.R

class ProductImageAdapter(galleryCallback: MediaGalleryFunction) : BaseListAdapter() {
    val onImageSelected: (Int, String) -> Unit = galleryCallback
    var images: List<String> = emptyList()
    var imageBinder: ImageBinder? = null
    var loading = false
    var loadState: ImageLoadState = ImageLoadState.NONE

    fun updateImages(newImages: List<String>, isLoading: Boolean, isFinalNoImage: Boolean): Boolean {
        val newLoadState = when {
            isLoading -> ImageLoadState.LOADING
            isFinalNoImage -> ImageLoadState.FINAL_NO_IMAGE
            else -> ImageLoadState.NONE
        }
        if (images === newImages && this.loading == isLoading && loadState == newLoadState) return false
        val oldImages = images
        val oldLoading = loading
        val oldLoadState = loadState
        images = CollectionUtils.toList(newImages)
        loading = isLoading
        loadState = newLoadState
        if (oldLoading != isLoading || oldLoadState != newLoadState) {
            notifyDataSetChanged()
            return true
        }
        DiffUtilHelper.calculate(ImageDiffCallback(oldImages, images), true).dispatchTo(this)
        return oldImages != images
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewUtils.getLayoutInflater(parent.context)
        val view = ViewUtils.inflate(inflater, R.layout.idw, parent, false)
        val holder = ImageHolder(view)
        try {
            holder.itemView.setTag(R.id.ex3, FragmentResolver.resolve(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // A freshly inflated item view must not already be attached; detach it if it is.
            if (holder.itemView.parent != null) {
                val isSettingsEnabled = try {
                    SettingsManager.LIZLLL()
                    SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    true
                }
                if (isSettingsEnabled) {
                    val msg = "onCreateViewHolder getParent() != null crash hook, holder ${ImageHolder::class.java.name} parent ${parent.javaClass.name} viewType $viewType"
                    ErrorLogger.log(msg)
                    val outerParent = holder.itemView.parent as ViewGroup?
                    outerParent?.let { div -> ViewUtils.removeView(holder.itemView, div) }
                }
            }
        } catch (e: Exception) {
            ExceptionMonitor.report(e)
            ErrorReporter.report(e)
        }
        CrashContext.holderClassName = ImageHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageHolder = holder as ImageHolder
        if (loadState == ImageLoadState.LOADING) {
            ViewUtils.setClickListener(imageHolder.imageView, null)
            imageHolder.imageView.setImageDrawable(null)
            imageHolder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageHolder.imageView.setBackgroundResource(R.drawable.fml)
            return
        }
        val isFinalNoImage = loadState == ImageLoadState.FINAL_NO_IMAGE
        if (isFinalNoImage || images.isEmpty()) {
            ViewUtils.setClickListener(imageHolder.imageView, null)
            imageHolder.imageView.background = null
            ImageViewStyler.applyPlaceholderStyle(imageHolder.imageView)
            return
        }
        val url = ListProtector.get(images, position)
        ViewUtils.setClickListener(imageHolder.imageView, SharedClickListener(imageHolder, this, 57))
        imageHolder.imageView.background = null
        imageHolder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val imageBinderExecutor = imageBinder
        if (imageBinderExecutor != null) {
            imageBinderExecutor.invoke(imageHolder.imageView, url, position, AFwS177S0000000_15_I1.`get$arr$`(709))
        } else {
            ServiceHub.getInstance().loadImage(url, imageHolder.imageView, 0f, false, false, true, AFwS177S0000000_15_I1.`get$arr$`(710))
        }
    }

    override fun getItemCount(): Int {
        return if (loading || images.isEmpty()) {
            1
        } else {
            images.size
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val imageHolder = holder as ImageHolder
        imageHolder.imageView.setImageDrawable(null)
        super.onViewRecycled(holder)
    }
}
