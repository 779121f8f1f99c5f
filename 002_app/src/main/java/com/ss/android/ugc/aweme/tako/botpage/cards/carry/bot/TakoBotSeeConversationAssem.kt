/*
 * Renders one line of text that names the bot and holds a tappable link, and reports a show event
 * each time it is bound. onViewCreated prepares the text view, the reply button and a 13dp
 * placeholder icon. onBind builds the text in one of two ways: with an icon when the bot has an
 * avatar, or with the bot's emoji when it has none. It then reads the chat context to fill in the
 * event parameters. bindBotName, applyIcon and createLinkedText work as a chain: format the text,
 * add the click span, then put the icon span on a space. resolveChatContext supplies the chat
 * context, either lazily or through a cached field, as chosen by a flag.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.carry.bot

import common.AbilityLocator
import common.AttrResolver
import common.ChatContext
import app.ui.DimenUtils
import app.ui.DpConverter
import common.DrawableLoadCallback
import common.EventReporters
import common.FeatureFlags
import common.ImageLoader
import app.ui.ImageUrlList
import common.LazyFactory
import common.MapUtils
import common.NumberUtils
import common.ReusableSlot
import app.ui.RoundedIconSpan
import app.ui.RtlUtils
import common.SeeConversationClickSpan
import common.SlotItem
import common.StringBuilderUtils
import common.StringFormatter
import common.StringResolver
import common.StringUtils
import app.ui.TakoBotBindData
import app.ui.TuxIconParams

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

import java.util.Collections

import online.lihon.tiktok.R

class TakoBotSeeConversationAssem : ReusedUISlotAssem<TakoBotSeeConversationAssem>(), ReusableSlot {
  var feedView: TakoBotBindData? = null
  var editModel: TuxTextView? = null
  var chatContext: ChatContext? = null

  /**
   * Read once, when the object is built. A negative value selects the lazy path in
   * resolveChatContext, and the field chatContext is then never used.
   */
  val chatContextFlag = FeatureFlags.lazyContextMode
  val chatContextLazy = if (chatContextFlag < 0) LazyFactory.create {
    AbilityLocator.findAbility(AbilityLocator.getAbilityContext(this), ITakoContextAbility::class.java, null)
        ?.getLoadFlow()?.currentValue()
  } else null

  var iconDrawable: TuxIconDrawable? = null

  override fun getLayoutId(): Int = R.layout.fto

  override fun onViewCreated(view: View) {
    editModel = view.findViewById(R.id.pch)
    // LinkMovementMethod lets the click span set in createLinkedText receive taps. A highlight
    // color of 0 stops a tap from painting a background over the link.
    editModel?.movementMethod = LinkMovementMethod.getInstance()
    editModel?.highlightColor = 0
    val findDepended = AbilityLocator.findAbility(AbilityLocator.getAbilityContext(this), ITakoContextAbility::class.java, null)
    val withMagicProcess = findDepended?.hasActiveFragment() ?: false
    StringResolver.updateReplyButton(view.findViewById(R.id.myu), withMagicProcess, false)

    // This placeholder has the same 13dp size that applyIcon sets as bounds, so the line keeps its
    // layout when the avatar later replaces it.
    iconDrawable = TuxIconParams().apply {
        iconWidth = DimenUtils.roundPx(DpConverter.toPx(13))
        iconHeight = DimenUtils.roundPx(DpConverter.toPx(13))
        iconRes = R.raw.icon_ellipsis_single
        iconAttr = R.attr.bv
    }.build(view.context)
  }

  override fun onDetached() {
  }

  override fun onItemPreBind(item: Any?) {
  }

  override fun canBind(item: Any?): Boolean = true

  /**
   * Payloads are ignored. Every partial update rebuilds the whole text and sends the show event
   * again.
   */
  override fun onBindPayloads(item: SlotItem, payloads: List<*>) {
    onBind(item)
  }

  override fun onBind(v: Any?) {
    feedView = v as TakoBotBindData?
    val assemContext = context
    var chatId: String? = null
    if (assemContext != null) {
      val botInfo = feedView?.botInfo
      if (botInfo != null) {
        if (StringUtils.isNotEmpty(botInfo.botAvatar)) {
          // The text is drawn at once with the placeholder icon. When the avatar loads, the
          // callback draws it a second time with the avatar image. A load that yields null leaves
          // the placeholder in place.
          iconDrawable?.let {
            bindBotName(assemContext, botInfo, it)
          }
          val avatarContext = context
          val avatarUrl = feedView?.botInfo?.botAvatar
          val onAvatarLoaded = { drawable: Drawable? ->
            if (drawable != null) {
              bindBotName(assemContext, botInfo, drawable)
            }
          }
          if (avatarContext != null) {
            if (StringUtils.isNotEmpty(avatarUrl) && avatarUrl != null) {
              val request = ImageLoader.load(ImageUrlList(Collections.singletonList(avatarUrl)))
              request.bindContext(avatarContext)
              request.fetch(DrawableLoadCallback(avatarContext, onAvatarLoaded))
            } else {
              onAvatarLoaded(null)
            }
          }
        } else {
          // With no avatar, the text has no icon. The emoji goes after the name in RTL layouts and
          // before it otherwise, separated by one space.
          val name = assemContext.getString(R.string.iyf)
          val botName = if (StringUtils.isNotEmpty(botInfo.botEmoji)) {
            val rtlContext = context
            if (rtlContext != null && RtlUtils.isRtl(rtlContext)) {
              StringBuilderUtils.release(StringBuilderUtils.obtain().append(botInfo.botName).append(' ').append(botInfo.botEmoji))
            } else {
              StringBuilderUtils.release(StringBuilderUtils.obtain().append(botInfo.botEmoji).append(' ').append(botInfo.botName))
            }
          } else {
            botInfo.botName
          }
          val text = StringFormatter.format(assemContext.getString(R.string.iyg), *arrayOf<Any?>(name, botName))
          editModel?.text = createLinkedText(assemContext, text, name)
        }
      }
    }
    //add report
    val bindData = feedView
    if (bindData != null) {
      // Each parameter calls resolveChatContext again. On the cached path, only the first call
      // that finds a context performs the lookup.
      val processId = resolveChatContext()?.processId
      val takoSessionId = resolveChatContext()?.sessionId ?: ""
      val enterFrom = resolveChatContext()?.enterFrom
      val enterMethod = resolveChatContext()?.enterMethod
      val actionItemId = resolveChatContext()?.actionItemId
      val botId = bindData.feedHolder.dirty.currentFeed()?.bot?.botInfo?.botId
      val lastSubProcessId = bindData.feedHolder.dirty.currentFeed()?.bot?.botSessionId
      chatId = resolveChatContext()?.chatId
      val reporter = EventReporters.get()
      // The map starts with these four keys even when their values are null. The checks below add
      // keys only for values that are set, such as bot_id and action_item_id only when they are
      // above 0.
      val params = MapUtils.mutableMapOfPairs(
          Pair("process_id", processId),
          Pair("enter_from", enterFrom),
          Pair("enter_method", enterMethod),
          Pair("last_sub_process_id", lastSubProcessId)
      )
      if (botId != null && botId > 0L) {
        params["bot_id"] = botId.toString()
      }
      if (StringUtils.isNotEmpty(lastSubProcessId) && lastSubProcessId != null) {
        params["last_sub_process_id"] = lastSubProcessId
      }
      if (NumberUtils.orZero(actionItemId) > 0L) {
        params["action_item_id"] = actionItemId.toString()
      }
      if (StringUtils.isNotEmpty(takoSessionId)) {
        params["tako_session_id"] = takoSessionId
      }
      if (chatId != null && StringUtils.isNotEmpty(chatId)) {
        params["tako_chat_id"] = chatId
      }
      reporter.onEvent("tikbot_see_conversation_show", params)
    }
  }

  /**
   * The avatar icon is placed on one of two spaces added beside the bot name. In LTR, for botName
   * "Bob", the text holds "  Bob" and the icon covers the first space, which sits at indexOf("
   * Bob"). The second space keeps a gap between the icon and the name.
   */
  fun bindBotName(context: Context, botInfo: TakoBotInfo, iconDrawable: Drawable) {
    val cardNoName = context.getString(R.string.iyf)
    val assemContext = this.context
    if (assemContext != null && RtlUtils.isRtl(assemContext)) {
      val text = StringResolver.getString(
          R.string.iyg,
          cardNoName,
          StringBuilderUtils.release(StringBuilderUtils.obtain().append(botInfo.botName).append("  "))
      )
      // The icon goes onto the second of the two spaces after the bot name
      editModel?.text = applyIcon(context, text, cardNoName, iconDrawable, text.indexOf(botInfo.botName) + botInfo.botName.length + 1)
    } else {
      val botName = StringBuilderUtils.release(StringBuilderUtils.obtain().append("  ").append(botInfo.botName))
      val text = StringResolver.getString(R.string.iyg, cardNoName, botName)
      editModel?.text = applyIcon(context, text, cardNoName, iconDrawable, text.indexOf(botName))
    }
  }

  /**
   * The span covers exactly one character, so the drawable takes the place of that space. An
   * offset outside the text, such as -1 when the name is not found, adds no icon. Any error from
   * setSpan is swallowed, and the text with only the link is returned.
   */
  fun applyIcon(context: Context, text: String, linkText: String, iconDrawable: Drawable, offset: Int): SpannableStringBuilder {
    val ssb = createLinkedText(context, text, linkText)
    iconDrawable.setBounds(0, 0, DimenUtils.roundPx(DpConverter.toPx(13)), DimenUtils.roundPx(DpConverter.toPx(13)))
    val span = RoundedIconSpan(iconDrawable, DynamicDrawableSpan.ALIGN_CENTER)
    if (offset in text.indices) {
      try {
        ssb.setSpan(span, offset, offset + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      } catch (e: Throwable) {
      }
    }
    return ssb
  }

  /**
   * Only the first occurrence of linkText becomes clickable. If it is not found, the text is
   * returned with no span. The link color falls back to 0 when the attribute does not resolve.
   */
  fun createLinkedText(
      context: Context,
      text: String,
      linkText: String
  ): SpannableStringBuilder {
    val start = text.indexOf(linkText)
    val color = AttrResolver.resolveColor(R.attr.a2g, context) ?: 0
    val ssb = SpannableStringBuilder(text)

    if (start >= 0) {
      val clickableSpan = SeeConversationClickSpan(this, context, color)
      try {
        ssb.setSpan(clickableSpan, start, start + linkText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      } catch (e: Throwable) {
      }
    }
    return ssb
  }

  override fun unBind() {
  }

  /**
   * On the lazy path, the lookup runs once, and its result, null included, is kept. On the other
   * path, a null result is not stored, so the lookup runs again on later calls until a context is
   * found.
   */
  fun resolveChatContext(): ChatContext? = if (chatContextFlag < 0) chatContextLazy?.value as ChatContext? else chatContext ?: let {
    AbilityLocator.findAbility(AbilityLocator.getAbilityContext(this), ITakoContextAbility::class.java, null)
        ?.getLoadFlow()?.currentValue().also { chatContext = it }
  }
}
