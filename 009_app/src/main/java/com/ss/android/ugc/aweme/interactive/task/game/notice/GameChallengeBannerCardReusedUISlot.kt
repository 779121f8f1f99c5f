/*
 * Renders a reusable game challenge banner card in a chat. onViewCreated styles it once, and
 * onBind fills in the effect name, the title and a thumbnail. The action button and the close icon
 * both call dismiss. dismiss marks the card as dismissed, builds a fake message tied to the
 * current session, shows it, and hands it to the fake-message operator service as a notice.
 * Session info comes from the chat context, either cached or lazy depending on a settings mode. If
 * the slot is destroyed before dismiss runs, the banner frequency tracker is told of a dismissal.
 */
package com.ss.android.ugc.aweme.interactive.task.game.notice

import app.ui.ActionButton
import app.ui.AssemBindable
import app.ui.AssemContextFactory
import app.ui.AssemContextLazy
import app.ui.AttrResolver
import app.ui.ChatContext
import app.ui.ChatRoomEntrySource
import app.ui.ColorPalette
import app.ui.DpConverter
import app.ui.FakeMsgBuilder
import app.ui.GameBannerSettings
import app.ui.GameChallengeBannerFrequency
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.UrlModelConverter
import app.ui.UrlModelFactory
import app.ui.ViewUtils

import android.view.View
import android.widget.TextView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.game.GameChallengeBannerContent
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService

class GameChallengeBannerCardReusedUISlot : ReusedUISlotAssem<GameChallengeBannerCardReusedUISlot>(),
  AssemBindable<GameChallengeBannerContent> {

  /**
   * Read once at construction; it decides which session-info path getSessionInfo takes for the
   * life of the slot.
   */
  val sessionInfoMode = GameBannerSettings.sessionInfoMode
  val chatContextHolder = AssemContextLazy(
    checkSupervisorPrepared(),
    AssemContextFactory(this, ChatContext::class.java, null)
  )

  // A negative mode resolves the session info lazily instead of caching it from the chat context
  val lazySessionInfo: Lazy<SessionInfo?>? =
    if (sessionInfoMode < 0) lazy { chatContextHolder.value?.sessionInfo } else null
  /**
   * Used only when sessionInfoMode is zero or above.
   */
  var cachedSessionInfo: SessionInfo? = null

  /**
   * With a mode of zero or above, this reads the chat context on each call until it gets a
   * non-null session, then caches it, so a null result is retried later. With a negative mode, it
   * returns the lazy value, which is computed once, even if that is null. The non-null assertion
   * relies on lazySessionInfo existing exactly when the mode is negative.
   */
  fun getSessionInfo(): SessionInfo? {
    if (sessionInfoMode >= 0) {
      return cachedSessionInfo ?: (chatContextHolder.value?.sessionInfo).also {
        cachedSessionInfo = it
      }
    }
    return lazySessionInfo!!.value
  }

  /**
   * Each view is looked up on first access and reused afterwards.
   */
  val actionButton by lazy { containerView.findViewById<ActionButton>(R.id.start_rl) }
  val closeIcon by lazy { containerView.findViewById<TuxIconView>(R.id.icon_iv) }
  /**
   * Declared nullable, so onBind skips image loading when this view is missing.
   */
  val thumbnailView: SmartImageView? by lazy { containerView.findViewById<SmartImageView>(R.id.thumbnail_siv) }
  val effectNameView by lazy { containerView.findViewById<TextView>(R.id.effect_name_tv) }
  val titleView by lazy { containerView.findViewById<TextView>(R.id.title_tv) }
  val backgroundView by lazy { containerView.findViewById<View>(R.id.background_root_view) }

  /**
   * Set by dismiss; onBeforeDestroy reads it to tell an explicit dismissal apart from the card
   * simply going away.
   */
  var dismissed = false

  override fun onViewCreated(view: View) {
    val context = view.context
    actionButton.background = GradientDrawableBuilder().apply {
      color = AttrResolver.resolveColor(2131100591, context)
      cornerRadius = DpConverter.toPx(20)
    }.build(context)

    backgroundView.background = GradientDrawableBuilder().apply {
      color = AttrResolver.resolveColor(2131100646, context)
      cornerRadius = ColorPalette.radiusLarge
    }.build(context)

    actionButton.setTextColorRes(2131100616)

    actionButton.text = context.getString(2131832581)

    ViewUtils.setOnButtonClick(actionButton) { dismiss() }

    closeIcon.background = GradientDrawableBuilder().apply {
      colorRes = 2131100571
      cornerRadius = DpConverter.toPx(12)
    }.build(view.context)
    ViewUtils.setOnIconClick(closeIcon) { dismiss() }
  }

  override fun onBind(data: GameChallengeBannerContent) {
    // With no context attached, no view is touched.
    val context = context ?: return
    effectNameView.text = data.effectName
    titleView.text = context.getString(2131832579)
    val thumbnails = data.thumbnails
    thumbnailView?.run {
      val request = ImageLoader.load(UrlModelConverter.convert(UrlModelFactory.create(thumbnails)))
      // The placeholder and the error image use the same drawable.
      request.placeholder(context.getDrawable(2130972330))
      request.error(context.getDrawable(2130972330))
      request.into(this)
      ViewUtils.display(request)
    }
  }

  override fun onBindWithPayloads(data: GameChallengeBannerContent, payloads: List<Any>) {
    // Payloads are ignored and every update does a full rebind.
    onBind(data)
  }

  override fun onPreBind(data: GameChallengeBannerContent) {}

  override fun isBindable(data: GameChallengeBannerContent): Boolean {
    return true
  }

  override fun onRecycled() {}

  override fun unBind() {}

  override fun getLayoutId(): Int {
    return 2080702500
  }

  fun dismiss() {
    // Set before the session check, so even when no session is found, onBeforeDestroy will not
    // also report a dismissal.
    dismissed = true
    val sessionInfo = getSessionInfo() ?: return
    val fakeMsg = FakeMsgBuilder().apply {
      setSource(ChatRoomEntrySource.entrySource, sessionInfo)
      uuid = "game_challenge_get_started_uuid"
      setType(34)
    }
    // Shown locally before it is sent; if the service lookup yields null, only the local show
    // happens.
    fakeMsg.show(context)

    pluggableSpi(FakeMsgOperatorService::class.java)?.sendNotice(
      sessionInfo.conversationId,
      fakeMsg,
      sessionInfo.uuid,
      null
    )
  }

  override fun onBeforeDestroy() {
    if (!dismissed) {
      GameChallengeBannerFrequency.instance.onDismissBanner()
    }
  }
}
