/*
 * Share-panel channel that opens the in-app chat share panel for a SharePackage. Construction
 * initializes the properties in order and runs init, which sets an ApiShareListener on the share
 * helper. onShow reports the first show with its rank. onClick goes through source, login,
 * activity and shareEnabled checks before it logs the click, opens the panel and, for ads, sends
 * ad share logs.
 */
package com.ss.android.ugc.aweme.share.improve.channel

import app.ui.ActivityLocator
import app.ui.ApiShareListener
import app.ui.AppContextHolder3
import app.ui.AwemeAdHelper
import app.ui.EventBuilderFactory
import app.ui.EventSender2
import app.ui.IMSharePanelHolder
import app.ui.ImShareListener
import app.ui.ImShareRequest
import app.ui.InternalShareServiceFactory
import app.ui.ShareContext
import app.ui.ShareEventTracker
import app.ui.ServiceLocator3
import app.ui.ShareExtra
import app.ui.StringResolver2
import app.ui.ToastBuilder
import app.ui.TuxIconParams
import app.ui.UserService2
import app.ui.ViewUtils

import android.content.Context
import android.graphics.drawable.Drawable

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.channel.share.model.PureLogicChannel
import com.ss.android.ugc.aweme.commercialize.log.FeedRawAdLogUtilsImpl
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.sharer.model.SharePackage

import online.lihon.tiktok.R

class ImChannel(
    val sharePackage: SharePackage,
    val source: String
) : PureLogicChannel() {
    override fun key() = "chat_merge"

    override fun getLabel() = StringResolver2.getString(2131847379)

    override fun onShow(position: Int) {
        // needsRankReport limits this to the first show of the instance; for example, if the item
        // is shown at position 2 and then at 5, only rank_num 2 is reported.
        if (needsRankReport) {
            sharePackage.extras.putInt("rank_num", position)
            ViewUtils.putString("button_type", "airplane", sharePackage.extras)
            InternalShareServiceFactory.get().getMobHelper().mobShow(sharePackage)
            needsRankReport = false
        }
    }

    override fun getIcon(context: Context?, showRedDot: Boolean): Drawable? {
        if (context == null) return null

        return TuxIconParams().apply {
            // The red-dot flag picks which of the two icon resources is built.
            iconRes = if (showRedDot) {
                R.raw.icon_color_paperplane_square
            } else {
                R.raw.icon_color_dm_icon_experiment_v1
            }
        }.build(context)
    }

    override fun onClick(
        shareContext: ShareContext,
        context: Context,
        shareExtra: ShareExtra?
    ): Boolean {
        // Only for this source is the entrance click reported, using clicked_time from the extras
        // or the current time as a fallback; it runs before the login check, so logged-out users
        // are counted too.
        if (source == "homepage_hot") {
            shareService?.onEntranceClick(
                sharePackage.extras.getLong(
                    "clicked_time",
                    System.currentTimeMillis()
                ), "icon"
            )
        }
        if ((ServiceLocator3.getUserService() as UserService2).isLogin.not()) {
            EventSender2.requestLogin(
                ActivityLocator.getActivity(context),
                source,
                "click_shareim_button",
                null,
                null
            )
            return true
        }

        // Without an activity the click is not consumed and nothing is logged.
        val activity = ActivityLocator.getActivity(context) ?: return false
        if (!shareEnabled) {
            val builder = ToastBuilder(activity)
            builder.setText(2131848862)
            builder.show()
            return true
        }
        ViewUtils.putString(
            "button_type",
            "airplane",
            sharePackage.extras
        )
        InternalShareServiceFactory.get().getMobHelper().mobClick(sharePackage)
        // If shareService is null no panel opens, but the channel is still recorded below; a
        // dialog is shown only if one is returned.
        shareService?.openSharePanel(
            activity,
            sharePackage,
            null,
            null,
            true,
            ImShareListener(this),
            false,
            null,
            false,
            true,
            false,
            false,
            null,
            false,
            false,
            false,
            "more_tiktok_contacts"
        )?.let {
            ViewUtils.showDialog(it)
        }
        ShareEventTracker.recordChannel("chat_merge")

        // An ad_id of 0 skips ad logging; otherwise the Aweme is looked up by the id as a string
        // and logged only when it is found and marked as ad traffic.
        val adId = sharePackage.extras.getLong("ad_id")
        if (adId != 0L) {
            val feedAweme = ServiceManager.get().getService(
                IAwemeService::class.java
            ).getAwemeById(adId.toString())
            if (feedAweme != null && feedAweme.isAdTraffic()) {
                FeedRawAdLogUtilsImpl.getInstance().logShare(context, feedAweme)
                EventBuilderFactory.create("draw_ad", "share", feedAweme.awemeRawAd).apply {
                    this.appendParam(
                        AwemeAdHelper.getAnchorId(feedAweme),
                        "anchor_id"
                    )
                    this.appendParam(AwemeAdHelper.getRoomId(feedAweme), "room_id")
                }.send()
            }
        }
        return true
    }

    override fun isVisible(context: Context, shareContext: ShareContext): Boolean {
        return true
    }

    /**
     * Read once at construction; when null, both the entrance report and the panel opening are
     * skipped.
     */
    val shareService = IMSharePanelHolder.get()?.shareService
    var pendingShare: ImShareRequest? = null
    /**
     * Starts true; when false, a click shows a toast instead of opening the panel.
     */
    var shareEnabled: Boolean = true
    var needsRankReport = true

    /**
     * Runs on every construction and gives the listener the application context rather than the
     * click context.
     */
    init {
        val shareHelper = InternalShareServiceFactory.get().getShareHelper()
        val shareListener = ApiShareListener(
            AppContextHolder3.getContext(),
            sharePackage
        )
        shareHelper.setShareListener(shareListener)
    }
}
