/*
 * Sends clicks on chat message cards and search operation cards to one of four handlers chosen by
 * kind. Each handler reads its targets back out of the untyped message and data fields by cast.
 * Kinds 0 and 1 treat message as a TakoSendBaseAssem and data as a ChatState6 for up and down
 * collapse clicks. Kind 2 opens a video detail route for the first video of an image-text card,
 * and kind 3 opens a search operation link and logs the click. The flag field means something
 * different for each kind, and any kind outside 0 to 3 ignores the click.
 */
package Y

import android.view.View
import app.ui.ActionLogger2
import app.ui.ChatState6
import app.ui.JsonParser
import app.ui.ListUtils3
import app.ui.LogParamsBuilder
import app.ui.PageEvent8
import app.ui.SearchPresenterBase
import app.ui.SearchResultLogger
import app.ui.SearchResultPresenter
import app.ui.SendImageTextAssemData
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.discover.model.SearchOperation
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoSendBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.send.imagetext.TakoSendImageTextAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

class ACListenerS35S0210000_33_I1 : View.OnClickListener {
    @JvmField
    val kind: Int

    /**
     * message and data have no fixed type; each handler casts them, so a constructor pairing that
     * does not match kind fails with ClassCastException on click.
     */
    @JvmField
    var message: Any?

    @JvmField
    var data: Any?

    @JvmField
    var flag: Boolean

    /**
     * flag is set to false here, so a search click built through this constructor skips the extra
     * SearchResultLogger event in onClickSearch.
     */
    constructor(searchResultPresenter: SearchResultPresenter, searchOperation: SearchOperation, kind: Int) {
        this.kind = kind
        this.message = searchResultPresenter
        this.data = searchOperation
        this.flag = false
    }

    constructor(obj: Any?, obj2: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.message = obj
        this.data = obj2
        this.flag = flag
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                onClickUp(this, view)
                return
            }
            1 -> {
                onClickDown(this, view)
                return
            }
            2 -> {
                onClickVideo(this, view)
                return
            }
            3 -> {
                onClickSearch(this, view)
                return
            }
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun onClickUp(clickListener: ACListenerS35S0210000_33_I1, view: View) {
            (clickListener.message as TakoSendBaseAssem).reportCollapseClick("up")
            // The collapse click is reported before any state is read or changed.
            val takoSendBaseAssem = clickListener.message as TakoSendBaseAssem
            val chatState6 = clickListener.data as ChatState6
            val flag = clickListener.flag
            val message: Message = chatState6.wrapper.message
            ActionLogger2.log(null)
            // The pending selection and selected message id are cleared on every up click,
            // whichever branch follows.
            takoSendBaseAssem.pendingSelection = null
            takoSendBaseAssem.selectedMessageId = null
            // When a message ability is attached, selection is handed to it, and the local toggle
            // and re-layout below are skipped entirely.
            if (takoSendBaseAssem.messageAbility != null) {
                val messageAbility: IMessageAbility? = takoSendBaseAssem.messageAbility
                if (messageAbility != null) {
                    messageAbility.selectMessage(message)
                }
                return
            }
            // Toggles the message's selection.
            val wasSelected = message.selected == true
            message.selected = !wasSelected
            val text = chatState6.text
            // The text layout and the icons are both rebuilt with the new selection value; a null
            // text is laid out as an empty string.
            takoSendBaseAssem.updateTextLayout(text ?: "", flag, !wasSelected)
            takoSendBaseAssem.bindIconViews(chatState6, flag, !wasSelected)
        }

        @JvmStatic
        fun onClickDown(clickListener: ACListenerS35S0210000_33_I1, view: View) {
            (clickListener.message as TakoSendBaseAssem).reportCollapseClick("down")
            (clickListener.message as TakoSendBaseAssem).applyMessageState(clickListener.data as ChatState6, clickListener.flag)
        }

        @JvmStatic
        fun onClickVideo(clickListener: ACListenerS35S0210000_33_I1, view: View) {
            // For this kind, flag gates the whole handler; when it is false the click does
            // nothing. Only the first video is opened, and a missing list or missing first item is
            // also a no-op.
            if (clickListener.flag) {
                val videos: List<BaseVideo>? = (clickListener.message as SendImageTextAssemData).videos
                if (videos != null) {
                    val baseVideo: BaseVideo? = ListUtils3.firstItem(videos)
                    if (baseVideo != null) {
                        // The try also covers the cast of data, the JSON conversion and the route
                        // opening, so any Exception among them silently ends the click.
                        try {
                            val uuid = (clickListener.data as TakoSendImageTextAssem).cardMessage.uuid
                            val videoModel = baseVideo.videoModel
                            val fileHash = baseVideo.fileHash
                            val vid = baseVideo.vid
                            val urlList: List<String>? = baseVideo.urlList
                            val width = baseVideo.width
                            val height = baseVideo.height
                            val videoUrl = baseVideo.videoUrl
                            val duration: Double? = baseVideo.duration
                            // The duration is multiplied by 1000 and truncated: 2.5 becomes 2500,
                            // 2.0004 becomes 2000, and null becomes 0.
                            val durationMillis = ((duration ?: 0.0) * 1000).toLong()
                            val expireTime = baseVideo.expireTime
                            val contextAbility: ITakoContextAbility? = (clickListener.data as TakoSendImageTextAssem).contextAbility
                            val json = JsonParser.toJson(PageEvent8(videoModel, vid, fileHash, urlList, width, height, null, null, videoUrl, durationMillis, expireTime, uuid, null, contextAbility?.commonParams, false, 20672, null))
                            val buildRoute: SmartRoute = SmartRouter.buildRoute(view.context, "//tako/video/detail")
                            // The event serialized to JSON travels as the video_info route
                            // parameter; a null JSON result is sent as an empty string.
                            buildRoute.withParam("video_info", json ?: "")
                            buildRoute.open()
                        } catch (e: Exception) {
                            // Failures while opening the video detail page are ignored.
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onClickSearch(clickListener: ACListenerS35S0210000_33_I1, view: View) {
            val searchResultPresenter = clickListener.message as SearchResultPresenter
            val searchOperation = clickListener.data as SearchOperation
            // The link is opened with the presenter's context before any logging, so logging here
            // runs only after that call returns.
            ServiceManager.get().getService(IMainService::class.java).startAdsAppActivity(searchResultPresenter.context, searchOperation.link, null)
            // The click is logged with log_pb, card_id, search id and keyword taken from the
            // presenter's current search params.
            val logParams = LogParamsBuilder()
            logParams.put("log_pb", searchResultPresenter.searchParams.logPb)
            logParams.put("card_id", searchOperation.cardId)
            logParams.putSearchId(searchResultPresenter.searchParams.searchId)
            logParams.put("search_keyword", searchResultPresenter.searchParams.keyword)
            logParams.send()
            searchResultPresenter.sendEvent("search_result_click")
            // Only listeners built with flag true also send a SearchResultLogger event from the
            // same search params.
            if (clickListener.flag) {
                val presenterBase: SearchPresenterBase = clickListener.message as SearchResultPresenter
                SearchResultLogger(presenterBase.searchParams).send()
            }
        }
    }
}
