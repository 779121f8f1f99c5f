/*
 * View holder for one topic card in the recommend-topic row. The card width is 72% of the screen
 * width, so a 1080 px screen gives 777 px after truncation. The holder reads its current topic
 * from the adapter by binding position and holds any feed repository started by the preload
 * coroutine. The button background is styled once at construction.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicStruct
import kotlin.jvm.internal.AwS399S0200000_34_I1
import online.lihon.tiktok.R

class RecommendTopicViewHolder(
    val adapter: RecommendTopicAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /** 卡片宽度：屏幕宽度的 72% */
    val cardWidth: Int = (ScreenUtils3.getScreenWidth(itemView.context) * 0.72).toInt()

    /** 预加载的 feed 仓库 */
    var feedPreloader: ExploreTopicFeedRepository? = null

    val button: ActionButton2 = itemView.findViewById(R.id.zmd)

    /** 当前条目对应的 topic（通过 adapter 取） */
    val topic: ExploreCustomTopicStruct?
        get() {
            val list = adapter.dataChannel
            val index = getBindingAdapterPosition()
            // Returns null rather than throwing when the position is outside the list, for example
            // while the holder is not bound.
            return ListUtils3.getOrNull(index, list)
        }

    /**
     * Background styling failures are swallowed so that a theme or resource problem cannot stop
     * the holder from being created.
     */
    init {
        try {
            val builder = GradientDrawableBuilder()
            builder.colorAttr = R.attr.a06
            builder.strokeWidth = itemView.context.resources.getDimension(R.dimen.b4)
            builder.strokeColorAttr = R.attr.a0q
            builder.topLeftRadius = DimenUtils.roundToInt(DpConverter.dpToPx(0.5))
            val bg = builder.build(itemView.context)
            button.applyBackground(AwS399S0200000_34_I1(bg, this, 93))
        } catch (e: Throwable) {
            // 忽略样式设置失败
        }
    }
}
