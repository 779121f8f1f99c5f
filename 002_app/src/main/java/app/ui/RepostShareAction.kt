package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishExtraData
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishMobParam
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import online.lihon.tiktok.R

class RepostShareAction(private val aweme: Aweme) : ShareItem {

    companion object {
        // 0 and 2 enable the action; 0 and 1 show the plain repost icon
        var repostState: Int = 1
    }

    private val repostServiceLazy = if (FeatureFlags52.flag < 0) {
        LazyFactory.createDefault(AFwS154S0000000_29_I1.`get$arr$`(489))
    } else {
        null
    }
    var repostService: RepostService? = null

    init {
        val lib = FeatureFlags52.flag
        val aid = aweme.aid
        if (aid != null) {
            val service = if (lib < 0) {
                repostServiceLazy!!.value as RepostService
            } else {
                repostService ?: run {
                    val created = CommentEventTracker.instance.repostService()
                    repostService = created
                    created
                }
            }
            repostState = service.getRepostState(aid)
        } else {
            repostState = 1
        }
    }

    override fun iconAlpha(): Float {
        return -1.0f
    }

    override fun onShown() {}

    override fun selectedIconRes(): Int {
        return if (repostState == 0 || repostState == 1) {
            R.raw.icon_repost_fill
        } else {
            R.raw.icon_repost_tick
        }
    }

    override fun iconRes(): Int {
        return if (repostState == 0 || repostState == 1) {
            R.raw.icon_repost
        } else {
            R.raw.icon_repost_tick
        }
    }

    override fun hasBadge(): Boolean {
        return false
    }

    override fun buttonType(): ShareItemType {
        return ShareItemType.ShareButton
    }

    override fun description(): String {
        return ""
    }

    override fun disabledState(): Int {
        return if (enable()) 0 else 1
    }

    override fun execute(context: Context?, basePackage: BaseSharePackage?) {
        val extras = basePackage!!.extras
        val aid = extras.getString("aid")
        if (aid == null) {
            return
        }
        val enterFrom = extras.getString("enter_from", "")
        val authorId = extras.getString("author_id", "")
        val followStatus = extras.getInt("follow_status", -1).toString()
        val panelSource = extras.getString("panel_source", "")
        val awemeType = extras.getInt("aweme_type", -1).toString()
        val isTextMode = extras.getBoolean("is_text_mode", false)
        val poiId = ServiceManager.get().getService(IPoiService::class.java).getPoiId(aweme)
        val tabName = extras.getString("tab_name", "")
        val requestId = aweme.requestId
        val isThreePointAction = false

        val data = UpvotePublishMobParam(
            enterFrom,
            null,
            aid,
            authorId,
            followStatus,
            null,
            panelSource,
            false,
            null,
            awemeType,
            isTextMode,
            null,
            null,
            null,
            poiId,
            0.0,
            isThreePointAction,
            null,
            null,
            null,
            0,
            null,
            null,
            tabName,
            isThreePointAction,
            null,
            null,
            null,
            null,
            null,
            requestId ?: "",
            null,
            null,
            0,
            null,
            null,
            null
        )

        if (StringUtils4.isNotEmpty(extras.getString("search_type"))) {
            data.searchId = extras.getString("search_id")
            data.searchResultId = extras.getString("search_result_id")
            data.searchKeyword = extras.getString("search_keyword")
            data.searchType = extras.getString("search_type")
        }
        val uploadData = UpvotePublishExtraData(aweme, extras.getInt("page_type", -1))
        val service = CommentEventTracker.instance.repostService()
        service.publish(uploadData, data, aid, null)
    }

    override fun iconTint(): Int? {
        return null
    }

    override fun bindLabel(view: TextView?) {
        ShareItemDefaults.bindLabel(this, view)
    }

    override fun badgeCount(): Int {
        return 0
    }

    override fun onViewBound(view: View?, basePackage: BaseSharePackage?) {}

    override fun bindIcon(imageView: ImageView?, view: View?, index: Int) {}

    override fun labelColor(): Int? {
        return null
    }

    override fun dismissOnClick(): Boolean {
        return true
    }

    override fun iconUrl(): String {
        return ""
    }

    override fun onLongClick(context: Context?, basePackage: BaseSharePackage?) {}

    override fun onPanelShown(basePackage: BaseSharePackage?) {}

    override fun setCallback(callback: ShareItemCallback?) {}

    override fun backgroundColor(): Int? {
        return null
    }

    override fun needsLogin(): Boolean {
        return false
    }

    override fun weight(): Int {
        return 100
    }

    override fun onItemShow(view: View?, basePackage: BaseSharePackage?) {
        ShareItemDefaults.onItemShow(this, view, basePackage)
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun itemStyle(): ShareItemStyle {
        return ShareItemStyle.NORMAL
    }

    override fun onItemClick(view: View?, basePackage: BaseSharePackage?) {
        ShareItemDefaults.onItemClick(this, view, basePackage)
    }

    override fun prepare(context: Context?, basePackage: BaseSharePackage?) {
        ShareItemDefaults.prepare(context, basePackage, this)
    }

    override fun labelRes(): Int {
        return if (repostState == 0 || repostState == 1) {
            2131847879
        } else {
            2131847880
        }
    }

    override fun iconSize(fz: ChannelLayoutParams?): Int {
        return ShareItemDefaults.iconSize(fz)
    }

    override fun isHighlighted(): Boolean {
        return false
    }

    override fun enable(): Boolean {
        return repostState == 0 || repostState == 2
    }

    override fun key(): String {
        return "repost"
    }
}
