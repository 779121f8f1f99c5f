/*
 * Handles a tap on a GIF inside a chat message by opening sticker UI for that GIF, or by doing
 * nothing for streak messages. A fragment-scoped SendMessageVM, created lazily, receives anything
 * sent from that UI. When the sticker switch is on, the click goes to the sticker service's
 * sendGifClick with tracking and page info. Otherwise a sticker panel is shown with the GIF's
 * info, a source type taken from the message or the URL host, and reply options taken from the
 * message.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.gif

import app.ui.ActivityVMScope
import app.ui.AiChatbotChecker
import app.ui.AssemVMHelper
import app.ui.ChatMessage
import app.ui.ClickTracker
import app.ui.ComposerConfig
import app.ui.CustomVMScope
import app.ui.DefaultVMConfig
import app.ui.EmptyArgumentsAcceptor
import app.ui.FragmentVMScope
import app.ui.GifStickerInfo
import app.ui.HostAssemProducer
import app.ui.HostLifecycleProducer
import app.ui.HostStoreProducer
import app.ui.ReplyInfoExtractor
import app.ui.ScopedAssemVMLazy
import app.ui.SendMessageHolder
import app.ui.StickerPageInfo
import app.ui.StickerPanelParams
import app.ui.StickerPreviewInfo
import app.ui.StickerSwitchHelper
import app.ui.StickerType
import app.ui.ViewModelOwnerProducer
import app.ui.ViewModelStoreProducer
import app.ui.findActivity
import app.ui.firstItem
import app.ui.isPreviewable

import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListGifClickAbility
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.mountCapsule
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.service.service.IIMNudgeAndStreakService
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

import kotlin.text.b0

/**
 * 默认 GIF 消息点击处理器：点击消息中的 GIF 时打开表情面板。
 */
class DefaultGifClickHandler(
  private val fragment: Fragment,
  private val sessionInfo: SessionInfo,
) : MessageListGifClickAbility {

  /** 按作用域从 [fragment] 获取 [SendMessageVM]。 */
  private val sendMessageVM: SendMessageVM by run {
    // The scope is fixed here, so the when below takes the FragmentVMScope branch; a scope object
    // matching none of the branches throws IllegalArgumentException.
    val scope: Any = FragmentVMScope
    val vmClass = SendMessageVM::class
    val keyFactory = { vmClass.java.name }
    val argumentsAcceptor = EmptyArgumentsAcceptor
    when {
      // Activity scope ties the view model to the fragment's activity, passing true to the owner,
      // store and host producers.
      scope == ActivityVMScope -> AssemVMLazy(
        AssemVMHelper.resolveViewModelClass(fragment, vmClass),
        keyFactory,
        DefaultVMConfig(),
        ViewModelOwnerProducer(fragment, true),
        ViewModelStoreProducer(fragment, true),
        { fragment.requireActivity() },
        argumentsAcceptor,
        HostAssemProducer(fragment, true),
        HostStoreProducer(fragment, true),
        HostLifecycleProducer(fragment, true),
      )
      // A custom scope is handed whole to ScopedAssemVMLazy.create, which gets the fragment as its
      // owner source and null for the three trailing producers.
      scope is CustomVMScope -> ScopedAssemVMLazy.create(
        fragment,
        scope,
        AssemVMHelper.resolveViewModelClass(fragment, vmClass),
        keyFactory,
        { fragment },
        argumentsAcceptor,
        null,
        null,
        null,
      )
      // Fragment scope gets the view model from the fragment's own owner and store producers, and
      // passes false to the host producers where activity scope passes true.
      scope == FragmentVMScope -> AssemVMLazy(
        AssemVMHelper.resolveViewModelClass(fragment, vmClass),
        keyFactory,
        DefaultVMConfig(),
        AssemVMHelper.fragmentOwnerProducer(fragment),
        AssemVMHelper.fragmentStoreProducer(fragment),
        { fragment },
        argumentsAcceptor,
        HostAssemProducer(fragment, false),
        HostStoreProducer(fragment, false),
        HostLifecycleProducer(fragment, false),
      )
      else -> throw IllegalArgumentException("Do not support this scope here.")
    }
  }

  /**
   * Nothing is shown when the streak service reports the message as streak-eligible or as a streak
   * message, or when the view's context yields no activity; if the service itself is null, neither
   * streak check stops the click.
   */
  override fun onGifClick(content: GifContent, curMsg: ChatMessage, view: View) {
    val streak = IIMNudgeAndStreakService.get()
    if (streak?.isStreakEligible(curMsg) == true) return
    if (IIMNudgeAndStreakService.get()?.isStreakMessage(curMsg) == true) return
    val activity = view.context?.findActivity() ?: return
    val sendMsgHolder = SendMessageHolder(sendMessageVM)
    // Reply options are extracted before the branch, but only the panel path below passes them on.
    val giphyOptions = ReplyInfoExtractor.extractOptions(activity, curMsg, sendMsgHolder)
    // A non-zero type from the message is kept as is; only 0 falls back to checking the first
    // URL's host.
    var gifSourceType = AiChatbotChecker.messageTypeOf(curMsg)
    // 消息未标明 GIF 来源时，按图片地址的 host 判断：tenor 为 2，giphy 为 1，其余为 0
    if (gifSourceType == 0) {
      val firstUrl = content.url?.urlList?.firstItem()
      gifSourceType = if (firstUrl != null) {
        // A null URI or any exception while parsing maps to 0 instead of aborting the click; tenor
        // is checked before giphy, so a host that passes both checks gives 2.
        try {
          val uri = UriProtector.parse(firstUrl)
          if (uri == null) {
            0
          } else if (uri.host?.let { b0.LJJIJIIJI(it, "tenor", false) } == true) {
            2
          } else if (uri.host?.let { b0.LJJIJIIJI(it, "giphy", false) } == true) {
            1
          } else {
            0
          }
        } catch (e: Exception) {
          0
        }
      } else {
        0
      }
    }
    // With the switch on, the GIF is reported through sendGifClick and the method returns before
    // the panel path.
    if (StickerSwitchHelper.isEnabled()) {
      val giphyUrl = content.url
      // The first URL is both the sticker URL and the preview URL, empty strings are dropped from
      // the server list, an empty list or empty uri is passed as null, and messages sent from the
      // resulting UI go through sendMessageVM.sendMessage.
      IMStickerApi.getStickerService().imStickerInputPanelService.sendGifClick(
        activity,
        ClickTracker(
          stickerInfo = GifStickerInfo(
            content.stickerId,
            null,
            StickerType.GIPHY.type,
            giphyUrl?.urlList?.firstItem(),
          ),
          giphyPreviewInfo = StickerPreviewInfo(
            previewUrl = giphyUrl?.urlList?.firstItem(),
            serverUrlList = (giphyUrl?.urlList)?.let { rawList ->
              rawList.filter { url -> url.isNotEmpty() }.takeIf { filtered -> filtered.isNotEmpty() }
            },
            uri = giphyUrl?.uri?.takeIf { it.isNotEmpty() },
            previewWidth = content.width,
            previewHeight = content.height,
            isOldGiphy = true,
          ),
          sourceType = "chat_gif_click",
          conversationId = sessionInfo.conversationId,
          conversationType = curMsg.uuid,
        ),
        StickerPageInfo(
          curMsg.uuid,
          sessionInfo,
          curMsg.isPreviewable,
          null,
          null,
          null,
          mountCapsule(ComposerConfig(), fragment).generatingCapsule,
        ),
        { message -> sendMessageVM.sendMessage(message) },
      )
      // Returning here keeps the panel below from also opening.
      return
    }
    val stickerPanelService = IMStickerApi.getStickerService().imStickerInputPanelService
    // The panel type is always GIPHY; the computed source type travels separately inside
    // IMGiphyInfo.
    val panelParams = StickerPanelParams()
    panelParams.stickerType = StickerType.GIPHY.type
    // Only the first URL is passed, with gifSourceType in the source position.
    panelParams.giphyInfo = IMGiphyInfo(
      content.stickerId,
      content.url?.urlList?.firstItem(),
      content.width,
      content.height,
      content.imageType,
      null,
      false,
      gifSourceType,
      null,
    )
    // Opening the GIF page sends this message's GIF content through sendGifSticker; a sticker
    // click listener that sends through sendSticker is attached only when the message is not
    // previewable.
    stickerPanelService.showStickerPanel(
      view,
      panelParams,
      enterMethod = "click",
      tenorTracker = null,
      giphyOptions = giphyOptions,
      dismissListener = null,
      bizPreviewInfo = null,
      openProductStickerPanel = false,
      openGifPage = { sendModel -> sendMessageVM.sendGifSticker(view, content, curMsg, sendModel) },
      gifClickListener = if (!curMsg.isPreviewable) { sticker, sendModel ->
        sendMessageVM.sendSticker(view, curMsg, sticker, sendModel)
      } else null,
      openCanvasStickerPage = null,
      sessionInfo = sessionInfo,
    )
  }
}
