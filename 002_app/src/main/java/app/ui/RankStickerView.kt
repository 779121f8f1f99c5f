package app.ui

import android.content.Context
import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra
import com.bytedance.android.live.rank.impl.sticker.classrank.ClassRankStickerModel
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import kotlin.jvm.internal.AFwS164S0000000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R

class RankStickerView(sticker: RoomSticker, context: Context, dataChannel: DataChannel) :
    BaseStickerView(context, sticker, dataChannel, R.layout.gac), RankStickerWidget2 {

    val topSection = RankTopSection(findViewById(R.id.igu))
    val middleSection = RankMiddleSection(findViewById(R.id.igu), RankTypeV2.CLASS_RANK)
    val bottomSection = RankBottomSection(findViewById(R.id.igu), false)
    val rankController = RankController(dataChannel, RankTypeV2.CLASS_RANK)

    var isRankSent = false

    val totalHeight: Int
    val maxWidth: Int

    init {
        // The container is as wide as the widest section and as high as all sections together
        val topSize = topSection.measure()
        val middleSize = middleSection.measure()
        val bottomSize = bottomSection.measure()
        totalHeight = topSize.second + middleSize.second + bottomSize.second
        val w = if (topSize.first < middleSize.first) middleSize.first else topSize.first
        maxWidth = if (w < bottomSize.first) bottomSize.first else w
        val containerView = findViewById<RankContainerView>(R.id.igu)
        val params = containerView.layoutParams
        params.width = maxWidth
        params.height = totalHeight
        ViewUtils.updateLayoutParams(containerView, params)
        containerView.setEnableFixedSize(true)
    }

    private val stickerCenter: CountdownController?
        get() = dataChannel.get(RankStickerCenterKey::class.java) as CountdownController?

    override fun buildInfo(): DualCallback {
        return DualCallback(AFwS164S0000000_38_I1.`get$arr$`(258))
    }

    override fun onEnter() {
        super.onEnter()
        stickerCenter?.setPaused(true)
        bottomSection.owner = this
        dataChannel.observe(
            ClassRankStickerModel::class.java,
            this,
            AwS572S0100000_38_I1(this, 374)
        )
    }

    override fun onExit() {
        super.onExit()
        bottomSection.onDestroy()
        dataChannel.removeObservers(this)
    }

    override fun onCountdownFinished() {
        rankController.startRefresh(AwS572S0100000_38_I1(this, 376))
        if (isRankSent) {
            applyRankData(
                GsonProtectorUtils.fromJson(
                    GsonHolder3.protectedGson,
                    sticker.extra,
                    RankStickerExtra::class.java
                )
            )
        }
    }

    override fun refreshRank() {
        rankController.stopRefresh(AwS572S0100000_38_I1(this, 375))
    }

    override fun onShow() {
        super.onShow()
    }

    override fun getSize(): Pair<Int, Int> {
        return Pair(maxWidth, totalHeight)
    }

    override fun hide() {
        super.hide()
    }

    override fun remove() {
        super.remove()
        isRankSent = false
        bottomSection.onDestroy()
        dataChannel.removeObservers(this)
        stickerCenter?.setPaused(false)
        dataChannel.put(RankDataKey::class.java, null)
        if (ViewUtils4.isChannelReady(dataChannel)) {
            runCatching {
                val extra = GsonHolder3.protectedGson.fromJson(
                    sticker.extra,
                    RankStickerExtra::class.java
                )
                RankDataUtils.hideRank(
                    dataChannel,
                    RankTypeMapper.map(extra.rankType, 0),
                    extra.showType,
                    rankController.currentModel()
                )
            }
        }
        rankController.release()
    }

    fun applyRankData(data: RankStickerExtra?) {
        if (data == null) return
        val center = stickerCenter
        if (center == null || !center.isPaused()) return
        // Once sent, the rank is only shown again when the countdown phase is 2
        if (isRankSent) {
            if (rankController.currentModel()?.phase?.code != 2) return
        }
        RankDataUtils.showRank(
            dataChannel,
            RankTypeMapper.map(data.rankType, 0),
            data.showType,
            rankController.currentModel()
        )
        isRankSent = true
    }
}
