/*
 * Shows a one-time league promotion banner over a gift ranking list that extends GiftListFragment.
 * Promotion data reaches showLeaguePromotion in two ways: from the view model's
 * leaguePromotionData observer set up in onViewCreated, or from its current value when the
 * fragment becomes visible. Shown flags and last timestamps for each rank type are kept on
 * RankEventBus, and they decide whether an event was already displayed. promotionInflated stops a
 * second display within one fragment instance. The banner is inflated lazily, filled with text and
 * an animated icon that depend on the rank type, and then reported.
 */
package com.bytedance.android.live.rank.impl.list.fragment.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ActionButton3
import app.ui.AnimatedImageView
import app.ui.DataChannelProvider
import app.ui.DisableChangeItemAnimator
import common.ImageLoader2
import app.ui.ImageRequest5
import common.LeaguePromotion
import common.PromotionListener
import common.PromotionLoadCallback
import common.PromotionTag
import app.ui.RankEventBus
import common.RankEventHandler
import common.RankLeagueEvent
import common.RankRefreshEvent
import common.RankRefreshHandler
import app.ui.RankReporter
import common.ResourceUtils
import common.ServiceRegistry
import app.ui.TickCountDownTimer
import common.ViewUtils
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import kotlin.jvm.internal.AwS541S0100000_38_I1
import online.lihon.tiktok.R
import callbacks.RankObserver

class RankLeagueFragment : GiftListFragment() {

    @JvmField
    var promotionView: View? = null
    @JvmField
    var promotionIcon: AnimatedImageView? = null
    @JvmField
    var promotionTitle: TextView? = null
    @JvmField
    var promotionSubtitle: TextView? = null
    @JvmField
    var promotionButton: ActionButton3? = null
    /**
     * Set before inflating in showLeaguePromotion and never reset here, so each fragment instance
     * shows the banner at most once.
     */
    @JvmField
    var promotionInflated = false
    @JvmField
    var countDownTimer: TickCountDownTimer? = null
    @JvmField
    val promotionListener = PromotionListener(this)

    override fun bindRankInfo(info: RankListV2Response.RankInfo?) {
        super.bindRankInfo(info)
        if (info != null) {
            val view = aimeRepository
            // Rank strings longer than three characters, such as "1000", get a smaller 13f text
            // size, while shorter ones keep the size the parent set.
            if (view != null && info.rankStr.length > 3) {
                view.setTextSize(13f)
            }
        }
    }

    override fun registerEvents(bus: ServiceRegistry) {
        super.registerEvents(bus)
        // Both handlers are keyed by this fragment's hashCode and are registered after the
        // parent's events.
        bus.register(RankLeagueEvent::class.java, RankEventHandler(hashCode(), DataChannelProvider.channelOf(this), AwS541S0100000_38_I1(bus, 56)))
        bus.register(RankRefreshEvent::class.java, RankRefreshHandler(hashCode(), AwS541S0100000_38_I1(bus, 57)))
    }

    // Returns true if the stored id for this rank type already equals timestamp; otherwise stores it and returns false.
    fun isNewRankEvent(rankType: Int, timestamp: Long): Boolean {
        // Rank types outside 1 to 3 count as already seen. For example, with 100 stored, a
        // timestamp of 100 returns true, while 200 stores 200 and returns false.
        return when (rankType) {
            1 -> RankEventBus.lastPromotionTimestamp1.let {
                if (it.read() != timestamp) {
                    it.write(timestamp)
                    false
                } else true
            }
            2 -> RankEventBus.lastPromotionTimestamp2.let {
                if (it.read() != timestamp) {
                    it.write(timestamp)
                    false
                } else true
            }
            3 -> RankEventBus.lastPromotionTimestamp3.let {
                if (it.read() != timestamp) {
                    it.write(timestamp)
                    false
                } else true
            }
            else -> true
        }
    }

    fun showLeaguePromotion(event: LeaguePromotion) {
        val rankType = event.rankType
        val timestamp = event.timestamp
        // Nothing happens unless the root view model explicitly enables league promotion; a null
        // view model or flag counts as disabled.
        if (editPreviewApi?.rootViewModel()?.leaguePromotionEnabled != true) return

        // A rank type returns early only when its shown flag is already true and the timestamp
        // matches the stored one. A first showing sets the flag without calling isNewRankEvent, so
        // no timestamp is stored then. With the flag set and 100 stored, an event at 100 stops
        // here, while one at 200 records 200 and continues. Unknown rank types return.
        when (rankType) {
            1 -> RankEventBus.promotionShown1.also {
                if (it.read() == true && isNewRankEvent(rankType, timestamp)) return else it.write(true)
            }
            2 -> RankEventBus.promotionShown2.also {
                if (it.read() == true && isNewRankEvent(rankType, timestamp)) return else it.write(true)
            }
            3 -> RankEventBus.promotionShown3.also {
                if (it.read() == true && isNewRankEvent(rankType, timestamp)) return else it.write(true)
            }
            else -> return
        }
        if (promotionInflated) return
        promotionInflated = true

        // Inflated without attaching, and only when the fragment view is a ViewGroup; an already
        // created view is reused.
        if (promotionView == null && view is ViewGroup) {
            promotionView = ViewUtils.inflate(layoutInflater, R.layout.hbd, view as ViewGroup, false)
        }
        promotionView?.let { view ->
            ViewUtils.setVisibility(0, view)
            // Attached through the page decorator only when a page controller is available.
            rankPageController()?.pageDecorator?.attach(view, false)
            ViewUtils.bindClickListener(PromotionTag.CLICK, view)

            promotionIcon = view.findViewById(R.id.mg9)
            promotionTitle = view.findViewById(R.id.tv_rank_league_promotion_title)
            promotionSubtitle = view.findViewById(R.id.tv_rank_league_promotion_subtitle)
            promotionButton = view.findViewById(R.id.d0o)

            // 0 is the value of View.VISIBLE and 4 of View.INVISIBLE, so the button keeps its
            // layout space while hidden.
            promotionIcon?.let { ViewUtils.setImageVisibility(it, 0) }
            promotionTitle?.let { ViewUtils.setTextVisibility(0, it) }
            promotionSubtitle?.let { ViewUtils.setTextVisibility(0, it) }
            promotionButton?.let { ViewUtils.setButtonVisibility(it, 4) }

            // League types other than 1 or 2 leave an empty subtitle for rank types 2 and 3.
            val leagueName = when (event.leagueType) {
                1 -> ResourceUtils.getString(2131845880)
                2 -> ResourceUtils.getString(2131845878)
                else -> ""
            }

            // Rank type 1 uses a fixed subtitle instead of the league name.
            when (rankType) {
                2 -> {
                    promotionTitle?.setText(ResourceUtils.getString(2131845881))
                    promotionSubtitle?.setText(leagueName)
                }
                3 -> {
                    promotionTitle?.setText(ResourceUtils.getString(2131845879))
                    promotionSubtitle?.setText(leagueName)
                }
                1 -> {
                    promotionTitle?.setText(ResourceUtils.getString(2131845885))
                    promotionSubtitle?.setText(ResourceUtils.getString(2131845884))
                }
            }

            promotionIcon?.let {
                // The animated icon plays a single loop, and the load result goes to
                // PromotionLoadCallback.
                ImageLoader2.load(ImageRequest5().apply {
                    autoPlay = true
                    loopCount = 1
                    target = it
                    sourceId = "tiktok_live_revenue_demand_1"
                    fileName = "ttlive_icon_rank_league_promotion.webp"
                    callback = PromotionLoadCallback(this@RankLeagueFragment)
                })
            }

            // Reported only when the promotion view exists, since this runs inside its let block.
            RankReporter.reportPromotion(
                DataChannelProvider.channelOf(this),
                editPreviewApi?.listViewModel()?.rankView,
                diContainer,
                true
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Promotion data changes are observed with this fragment as the lifecycle owner, and
        // change animations on the list are turned off.
        editPreviewApi?.listViewModel()?.leaguePromotionData?.observe(this, RankObserver(this, 2))
        (lifecycleHelper?.itemAnimator as DisableChangeItemAnimator).supportsChangeAnimations = false
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        // Becoming visible replays the latest stored promotion, if any, so one posted while hidden
        // can still show. The shown flags and promotionInflated keep it from repeating.
        if (isVisible) {
            (editPreviewApi?.listViewModel()?.leaguePromotionData?.value as LeaguePromotion?)?.let { showLeaguePromotion(it) }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiOy49I2slJD8/ZiHELIOSklOjt9LjctLiI2JjFiJSYgPGseKCE4BCAtLjo2DjctLiI2JjE="
    }
}
