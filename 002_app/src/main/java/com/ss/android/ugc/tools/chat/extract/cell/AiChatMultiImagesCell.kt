/*
 * List cell that shows the image of one ImageItem, with a spinner and a clickable container. Views
 * are looked up once in onItemViewCreated. Each bind then stores the item and, if the image view
 * exists, starts a load whose source is chosen from the URL's prefix. Load results are reported to
 * a MultiImageLoadListener built from this cell and the item.
 */
package com.ss.android.ugc.tools.chat.extract.cell

import android.view.View
import android.widget.LinearLayout
import app.ui.AiImagineLog
import app.ui.FeatureFlags52
import app.ui.FrameSaver
import app.ImageItem
import app.ImageLoader
import app.LazyFactory
import app.LazyValue
import app.ui.ListItem2
import app.LocalFile
import app.MultiImageLoadListener
import app.ui.ScaleType2
import app.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.status.loading.TuxSpinner
import online.lihon.tiktok.R

class AiChatMultiImagesCell : PowerCell() {
    var imageContainer: LinearLayout? = null
    var loadingSpinner: TuxSpinner? = null
    var imageView: SmartImageView? = null

    var item: ImageItem? = null

    var imageListener: FrameSaver? = null
    var lastBindTime = 0L
    var isBound = false

    val featureFlag: Int = FeatureFlags52.flag

    // Only created when the flag is negative
    val lazyState: LazyValue<*>? = if (featureFlag < 0) LazyFactory.create { null } else null

    override fun getLayoutId(): Int {
        return R.layout.bhh
    }

    override fun onItemViewCreated() {
        // Must run before onBindItemView, which returns early while imageView is still null.
        imageView = itemView.findViewById(R.id.dzv)
        loadingSpinner = itemView.findViewById(R.id.l14)
        imageContainer = itemView.findViewById(R.id.l2b)

        // 设置图片点击事件
        imageContainer?.let {
            ViewUtils.setListener(it, View.OnClickListener {
            })
        }
    }


    private fun loadImage() {
        val imageView = imageView ?: return
        val item = item ?: return
        var imageRequestBuilder = if (item.url.startsWith("http")) {
            ImageLoader.loadUrl(item.url)
        } else if (item.url.startsWith("file://")){
            ImageLoader.loadFile(UriProtector.parse(item.url))
        }else{
            ImageLoader.loadLocal(LocalFile(item.url))
        }
        // Scales to fill the view while keeping the aspect ratio, cropping the overflow.
        imageRequestBuilder.scaleType = ScaleType2.CENTER_CROP
        imageRequestBuilder.into(imageView)

        imageRequestBuilder.listener(MultiImageLoadListener(this, item))
    }


    override fun onBindItemView(u: ListItem2) {
        // The cast throws ClassCastException if the list hands this cell anything other than an
        // ImageItem.
        val item = u as ImageItem
        super.onBindItemView(item)

        // Stored before the null check so that loadImage, which reads this field, sees the current
        // item.
        this.item = item

        if (imageView == null) {
            AiImagineLog.logWarn("AiChatMultiImagesCell", "onBindItemView: imageContainer is null", null)
            return
        }
        loadImage()
    }
}
