/*
 * Builds a fixed-size sticker for the game daily rank, stacking header, secondary and footer
 * sections in one container and reporting its show and removal. All sizing happens once in the
 * constructor, which stores the widest section width and the summed heights that size() returns.
 * onShow pauses the game rank center from the data channel and observes game sticker models,
 * passing each rank model to showRank, which reports only while that center is paused. Controller
 * loads and refreshes re-run showRank from the sticker's extra JSON once a show has been reported.
 * remove resumes the center, clears the state channel, reports removal for the anchor and releases
 * the controller.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra
import com.bytedance.android.live.rank.impl.sticker.game.GameDailyRankStickerModel
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import online.lihon.tiktok.R

class GameRankStickerView(sticker: RoomSticker, context: Context, dataChannel: DataChannel) : BaseStickerView(context, sticker, dataChannel, R.layout.htt), RankStickerHost {

    val headerMeasurer = HeaderMeasurer(findViewById(R.id.igu), 2131857689)

    val secondaryMeasurer: SecondaryMeasurer

    val footerMeasurer: GameFooterMeasurer

    val rankLoader: RankController

    val totalHeight: Int

    val maxWidth: Int

    /**
     * Turns true after showRank first reports a show; onLoadData and onReload call showRank only
     * after that, so the observed model channel must trigger the first report.
     */
    var rankShown = false

    init {
        val rankType: RankTypeV2 = RankTypeV2.GAME_DAILY
        this.secondaryMeasurer = SecondaryMeasurer(findViewById(R.id.igu), rankType)
        this.footerMeasurer = GameFooterMeasurer(findViewById(R.id.igu), false)
        this.rankLoader = RankController(dataChannel, rankType)
        val headerSize: Pair<Int, Int> = this.headerMeasurer.measure()
        val secondarySize: Pair<Int, Int> = this.secondaryMeasurer.measure()
        val footerSize: Pair<Int, Int> = this.footerMeasurer.measure()
        // Heights add because the sections stack, and the width takes the largest section; e.g.
        // (90,18), (150,32) and (110,22) give 150 wide and 72 high.
        this.totalHeight = headerSize.second!! + secondarySize.second!! + footerSize.second!!
        var maxWidth: Int = headerSize.first!!
        val secondaryWidth: Int = secondarySize.first!!
        if (maxWidth < secondaryWidth) {
            maxWidth = secondaryWidth
        }
        val footerWidth: Int = footerSize.first!!
        this.maxWidth = if (maxWidth < footerWidth) footerWidth else maxWidth
        val view: RankContainerView = findViewById(R.id.igu)
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.width = this.maxWidth
        layoutParams.height = this.totalHeight
        ViewUtils.setLayoutParams(view, layoutParams)
        view.setEnableFixedSize(true)
        this.footerMeasurer.host = this
    }

    private val rankStickerCenter: RankStickerCenter?
        get() = this.dataChannel.get(GameRankCenterChannel::class.java) as RankStickerCenter?

    override fun layout(): DualCallback {
        return DualCallback { }
    }

    override fun onShow() {
        super.onShow()
        // Pausing the center is the precondition showRank checks before reporting anything.
        rankStickerCenter?.setPaused(true)
        dataChannel.observe(GameDailyRankStickerModel::class.java, this) { model ->
            model?.getRankStickerModel()?.let { model ->
                showRank(model)
            }
        }
    }

    override fun onDetachView() {
        super.onDetachView()
        footerMeasurer.onDestroy()
        dataChannel.removeObserver(this)
    }

    override fun onLoadData() {
        rankLoader.load { model ->
            if (rankShown) {
                // Called once the controller's load answers; the callback's model is ignored and
                // the sticker's extra JSON is parsed again.
                showRank(GsonProtectorUtils.fromJson(GsonHolder.gson, sticker.extra, RankStickerExtra::class.java))
            }
        }
        if (rankShown) {
            showRank(GsonProtectorUtils.fromJson(GsonHolder.gson, sticker.extra, RankStickerExtra::class.java))
        }
    }

    override fun onReload() {
        rankLoader.refresh { model ->
            if (rankShown) {
                showRank(GsonProtectorUtils.fromJson(GsonHolder.gson, sticker.extra, RankStickerExtra::class.java))
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun size(): Pair<Int, Int> {
        return Pair(maxWidth, totalHeight)
    }

    override fun hide() {
        super.hide()
    }

    override fun remove() {
        super.remove()
        footerMeasurer.onDestroy()
        dataChannel.removeObserver(this)
        rankStickerCenter?.setPaused(false)
        dataChannel.put(GameRankStickerStateChannel::class.java, null)
        if (dataChannel.isAnchor()) {
            // Any exception from parsing the extra or reporting is swallowed here, so the
            // controller is still released afterwards.
            runCatching {
                // This block may throw exceptions
                val stickerDetail: RankStickerExtra = GsonHolder.gson.fromJson(sticker.extra, RankStickerExtra::class.java)
                RankDataUtils.reportRemove(
                    dataChannel,
                    RankTypeMapper.map(stickerDetail.rankType, 0),
                    stickerDetail.showType,
                    rankLoader.rankData()
                )
            }
        }
        // Kept after the removal report, which reads the controller's rankData().
        rankLoader.release()
    }

    fun showRank(rankStickerModel: RankStickerExtra?) {
        if (rankStickerModel == null) {
            return
        }
        val rankStickerCenter = rankStickerCenter ?: return
        if (rankStickerCenter.isPaused()) {
            // A first show is reported regardless of status; once rankShown is true, a repeat
            // report needs the controller's status code to equal 2, and null data or status
            // returns early.
            if (rankShown && (rankLoader.rankData()?.status?.code != 2)) {
                return
            }
            RankDataUtils.reportShow(
                dataChannel,
                RankTypeMapper.map(rankStickerModel.rankType, 0),
                rankStickerModel.showType,
                rankLoader.rankData()
            )
            rankShown = true
        }
    }
}
