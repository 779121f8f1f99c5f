/*
 * Shows one bubble style template in a grid, using the style loaded for the item's styleId.
 * Binding launches a coroutine to draw the preview, either a loaded image or a rounded
 * solid-colour block, and sets the title, active tag, title colour and a time line. loadJob holds
 * the current preview coroutine. Each bind cancels the previous one and unBind cancels and clears
 * it, so a recycled cell does not finish a preview started for its previous item.
 */
package com.ss.android.ugc.aweme.ui.sheet

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import X.BackgroundViewInitializer
import X.BubbleStyleHelper
import X.CollectionUtils
import X.CustomizeGridItem
import X.DateFormatStyle
import X.DateFormatter
import X.DpConverter
import X.ImageLoadHelperProvider
import X.IntBoxer
import X.LoadingViewInitializer
import X.PreviewImageInitializer
import X.ResUtils
import X.ResourceHelperProvider
import X.TagViewInitializer
import X.TimeTextInitializer
import X.TitleTextInitializer
import X.hide
import X.show
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.im.common.experiment.IMMessageBubbleAGSLSetting
import com.ss.android.ugc.aweme.models.MessageBubbleStyle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 气泡模板网格列表的预览卡片。
 */
class CustomizeGridCell : PowerCell<CustomizeGridItem>() {

    private var loadJob: Job? = null

    private val previewImage: SmartImageView by lazy(PreviewImageInitializer(this))
    private val backgroundView: View by lazy(BackgroundViewInitializer(this))
    private val titleText: TextView by lazy(TitleTextInitializer(this))
    private val tagView: View by lazy(TagViewInitializer(this))
    private val loadingView: View by lazy(LoadingViewInitializer(this))
    private val timeText: TextView by lazy(TimeTextInitializer(this))

    /**
     * Exactly one of previewImage and backgroundView is left visible, depending on whether a style
     * was found.
     */
    suspend fun loadPreview(style: MessageBubbleStyle?) {
        if (style == null) {
            // 无样式时用配置中的第二个颜色绘制圆角纯色背景
            val colorString = CollectionUtils.getOrNull(1, IMMessageBubbleAGSLSetting.get().colors) as String?
            val color = if (colorString != null) ColorProtector.parseColor(colorString) else Color.rgb(0, 152, 234)
            previewImage.hide()
            val view = backgroundView
            view.show()
            val drawable = ShapeDrawable()
            val radius = DpConverter.toPx(IntBoxer.box(24))
            // All eight values (x and y radius for each of the four corners) get the same radius,
            // giving uniform corners; null inset and inner radii make a filled shape.
            drawable.shape = RoundRectShape(FloatArray(8) { radius }, null, null)
            drawable.setTint(color)
            view.background = drawable
        } else {
            val view = previewImage
            view.show()
            val helper = ImageLoadHelperProvider.get()
            // If no helper is available, the image view stays visible but nothing is loaded into
            // it.
            helper?.loadPreviewImage(view, style)
            backgroundView.hide()
        }
    }

    override fun getLayoutId(): Int = 2080702467

    override fun onBindItemView(item: CustomizeGridItem) {
        super.onBindItemView(item)
        // style is null when styleId is null, no resource helper is available or the lookup finds
        // nothing; the rest of the bind handles that case.
        val style = item.styleId?.let { ResourceHelperProvider.get()?.getLoadedBubbleStyle(it) }

        // Cancel before relaunching so that only the latest bind's preview can write into the
        // views.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            loadPreview(style)
        }

        loadingView.hide()
        // Falls back to a string resource when there is no style or its title is null.
        titleText.text = style?.title ?: ResUtils.getString(2131831561)
        if (BubbleStyleHelper.isActiveStyle(style)) {
            tagView.show()
        } else {
            tagView.hide()
        }
        // Uses the same active check as the tag, so tag visibility and title colour always agree.
        val colorRes = if (BubbleStyleHelper.isActiveStyle(style)) 2131100660 else 2131100652
        titleText.setTextColor(ResUtils.getColor(colorRes))
        // 优先显示标签文案，否则显示起止日期区间
        if (style != null) {
            val data = style.data
            if (data != null) {
                val startDate = data.startDate
                val endDate = data.endDate
                val label: String?
                if (style.label.length > 0) {
                    label = style.label
                } else {
                    // With no label and either date missing, the time line is hidden and the bind
                    // ends here.
                    if (startDate == null || endDate == null) {
                        timeText.hide()
                        return
                    }
                    // Both dates are multiplied by 1000 before formatting, so a startDate of 60 is
                    // passed as 60000.
                    label = DateFormatter.formatRange(startDate * 1000L, 1000L * endDate, DateFormatStyle.M)
                }
                // If the formatter returns null, control falls through and the time line is hidden
                // below.
                if (label != null) {
                    val view = timeText
                    view.text = label
                    view.show()
                    return
                }
            }
        }
        // Reached when there is no style, the style has no data, or no label text was produced.
        timeText.hide()
    }

    /**
     * Cancels any preview still loading so that an unbound cell is not drawn into afterwards.
     */
    override fun unBind() {
        super.unBind()
        loadJob?.cancel()
        loadJob = null
    }
}
