/*
 * Immutable video cell in the carousel, used for list diffing. Two cells are the same item when
 * both are CarouselVideoItem with an equal elementId. Their contents match only when every
 * constructor field is equal under data class equality. No change payload or item id is supplied.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.VideoConfig
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * 轮播中的视频项。
 * 值对象类带 areContentsTheSame/areItemTheSame，供列表 diff 使用。
 */
data class CarouselVideoItem(
    val elementId: String,
    val position: Int,
    val video: Video,
    val image: Image?,
    val allVideoAreaClick: Boolean = false,
    val videoConfig: VideoConfig?
) : CellItem3 {
    /**
     * Callers that omit allVideoAreaClick get false.
     */
    constructor(
        elementId: String,
        position: Int,
        video: Video,
        image: Image?,
        videoConfig: VideoConfig?
    ) : this(elementId, position, video, image, false, videoConfig)

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other is CarouselVideoItem && this.elementId == other.elementId
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return this == other
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    override fun getItemId(): String? {
        return null
    }
}
