/*
 * Shows a notice line for an intercepted chat message and removes that message through the message
 * ability. In onBind, card type 1022 gets an error text with a tappable "try again" link and a
 * show event that is reported once per conversation; other items show their plain text. On pads,
 * card type 1012 is also restyled. The message and context abilities come either from lazy holders
 * or from fields cached on first use, depending on lookupMode. textView is only set in
 * onViewCreated, so that must run before any bind.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.interceptor

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import common.AbilityLocator
import app.ui.AssemVMFactory
import common.AttrResolver
import common.ColoredClickSpan
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.EventReporter39
import app.ui.FeatureFlags52
import common.InterceptorReportCache
import common.LyraModule
import common.MultipleSelectStateInit
import app.ui.NoopComponentMarker
import common.PadUtils
import common.PaddingUtils
import common.SafeMaps
import app.ui.StringResolver13
import common.TakoInterceptorItem
import app.ui.ViewHolder2
import online.lihon.tiktok.R

open class TakoInterceptorAssem : ReusedUISlotAssem<TakoInterceptorAssem>(),
  LyraModule {
  /**
   * Both caches are assigned even when the lookup returns null, so a null result is looked up
   * again on the next access.
   */
  var cachedContextAbility: ITakoContextAbility? = null
  var cachedMessageAbility: IMessageAbility? = null
  /**
   * Reading this before onViewCreated throws UninitializedPropertyAccessException.
   */
  lateinit var textView: TuxTextView
  /**
   * Remembers the last bound id so that rebinding the same item does not delete its message again.
   */
  var lastMessageId: String? = null

  // A negative mode resolves abilities through lazy holders instead of caching them on first access.
  val lookupMode: Int = FeatureFlags52.value
  val messageAbilityLazy: Lazy<IMessageAbility?>? = if (lookupMode < 0) lazy {
    AbilityLocator.getAbility(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
  } else null
  val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (lookupMode < 0) lazy {
    AbilityLocator.getAbility(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
  } else null
  val multipleSelectVM: TakoMultipleSelectVM by run {
    val vmClass = TakoMultipleSelectVM::class
    AssemVMFactory.create(
      this,
      AssemVMFactory.resolveScope(this, vmClass),
      NoopComponentMarker.INSTANCE,
      DslBuilderHolder.DEFAULT,
      { vmClass.java.name },
      MultipleSelectStateInit.INSTANCE,
      null,
      true
    )
  }

  val contextAbility: ITakoContextAbility?
    get() {
      if (lookupMode < 0) {
        return contextAbilityLazy!!.value
      }
      return cachedContextAbility
        ?: AbilityLocator.getAbility(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
          .also { cachedContextAbility = it }
    }

  public override fun onBind(data: Any?) {
    data as TakoInterceptorItem
    // A missing mix-feed or card type makes this comparison false, so the plain text is shown.
    if (data.messageItem.message.toMixFeed()?.cardType ?. let { it == 1022 } == true) {
      setupErrorMessageView(data)
    } else {
      textView.text = data.text
    }
    textView.visibility = View.VISIBLE
    if (PadUtils.isPad()) {
      // On pads, card type 1012 is start-aligned, gets 16dp horizontal padding and uses font 71.
      // Other types keep the layout defaults.
      data.messageItem.message.toMixFeed()?.let {
        if (it.cardType == 1012) {
          textView.gravity = Gravity.START
          PaddingUtils.updatePaddingRelative(
            textView,
            DimenUtils.roundToPx(DpConverter.dpToPx(16)),
            0,
            DimenUtils.roundToPx(DpConverter.dpToPx(16)),
            0
          )
          textView.setTuxFont(71)
        }
      }
    }

    val message = data.messageItem.message
    // The message is deleted only when a new id arrives. For example, binding A deletes A,
    // rebinding A skips the delete, and binding B deletes B.
    if (data.messageId != lastMessageId && message != null) {
      val messageAbility = if (lookupMode < 0) {
        messageAbilityLazy!!.value
      } else {
        cachedMessageAbility
          ?: AbilityLocator.getAbility(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
            .also { cachedMessageAbility = it }
      }
      messageAbility?.deleteMessage(message)
    }

    // This is updated even when the message is null, so a later bind with the same id does not
    // retry the delete.
    lastMessageId = data.messageId
  }

  private fun setupErrorMessageView(data: TakoInterceptorItem) {
    // The movement method lets the span receive clicks, and the transparent highlight hides the
    // tap highlight box.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.highlightColor = Color.TRANSPARENT
    getContext_2()?.let { context ->
      val tryAgainText = context.getString(2131822553)
      val text = String.format(context.getString(2131822552), tryAgainText)
      // This reads cachedMessageAbility directly, so it deletes only if onBind already filled that
      // cache, and then it restores the item's plain text.
      val onTryAgainClick: (View) -> Unit = {
        cachedMessageAbility?.deleteMessage(data.messageItem.message)
        textView.text = data.text
      }
      // The "try again" string is found inside the formatted sentence. If it is not found (-1), no
      // link is attached.
      val startIndex = text.indexOf(tryAgainText)
      // If the attribute cannot be resolved, the link colour falls back to 0.
      val linkColor = AttrResolver.resolveColor(R.attr.a2g, context) ?: 0
      val spannable = SpannableStringBuilder(text).apply {
        if (startIndex >= 0) {
          val clickableSpan = ColoredClickSpan(linkColor, onTryAgainClick)
          // A failure from setSpan is swallowed, which leaves the text shown without the link.
          kotlin.runCatching {
            setSpan(clickableSpan, startIndex, startIndex + tryAgainText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
          }
        }
      }
      textView.text = spannable
    }

    // Each intercepted message is reported only once per conversation.
    val loadedMessageId = contextAbility?.loadFlow?.current()?.conversationId ?: ""
    val messageId = data.messageItem.message.uuid
    val reportedIds = InterceptorReportCache.reportedIds
    val reported = SafeMaps.get(loadedMessageId, reportedIds) as List<String>?
    if (reported != null && reported.contains(messageId)) return
    // Example: conversation "c1" holding ["m1"] becomes ["m1","m2"] when m2 is shown. Showing m1
    // again returned early above, so it is not reported twice.
    val loadedNetMessageIds = SafeMaps.get(loadedMessageId, reportedIds) as MutableList<String>? ?: ArrayList()
    loadedNetMessageIds.add(messageId)
    reportedIds[loadedMessageId] = loadedNetMessageIds
    // A source card type of 301 is reported as image generation; any other, missing or non-numeric
    // value counts as text generation.
    val cardType = data.messageItem.message.toMixFeed() ?. msgExt ?. get("source_card_type")
    EventReporter39.reportTryAgainShow(
      contextAbility?.loadFlow ?. current() ?. botId,
      contextAbility?.loadFlow ?. current() ?. enterFrom,
      contextAbility?.loadFlow ?. current() ?. conversationId,
      messageId,
      if (cardType?.toIntOrNull() == 301) "image_generation" else "text_generation",
      "try again",
      contextAbility?.loadFlow ?. current() ?. botType ?: "",
      contextAbility?.loadFlow ?. current() ?. chatScene ?: ""
    )
  }

  public override fun onBindWithPayloads(holder: ViewHolder2, data: List<*>) {
    onBind(holder)
  }

  public override fun shouldBind(item: Any?): Boolean = true

  public override fun onPreBind(item: Any?) {}

  public override fun getLayoutResId(): Int = R.layout.fuf

  override fun onViewCreated(view: View) {
    textView = view.findViewById(R.id.pch)
    // This row is visible only when the context ability reports an active fragment. The lookup
    // here goes straight to the locator and skips both caches.
    val layout = view.findViewById<View>(R.id.n1v)
    StringResolver13.setVisible(
      layout,
      AbilityLocator.getAbility(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
        ?.hasActiveFragment() == true,
      false
    )
  }

  public override fun unBind() {}

  public override fun onViewRecycled() {}
}
