/*
 * Binds a picture message to a reused card slot inside a chat room scope. onBind and
 * bindWithPayloads both route into bindPhoto and applyBackground. bindPhoto feeds candidate
 * resolutions and cover sources into the MaskedMediaCard; applyBackground sets rounding and a
 * shaped background on the content view. The media card and rounding layout come from lazy holders
 * and the chat context from a board lookup. bindPhoto returns quietly when either is unavailable,
 * and reports to the camera feedback reporter when photo content is missing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.ArrayUtils
import app.ui.AssemBindable
import app.ui.AttachStateDispatcher
import app.ui.AttrResolver
import app.ui.BackgroundConfig2
import app.ui.BoardLazy
import app.ui.BoardParamKey
import app.ui.CameraFeedbackProvider
import app.ui.CameraLogger
import app.ui.ChangeFlags
import app.ui.ChatContentType
import app.ui.ChatContext
import app.ui.ChatItem
import app.ui.ChatMessage2
import app.ui.CoverFactory
import app.ui.EmptyItems
import app.ui.FallbackResolver
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.MaskedMediaCard
import app.ui.MediaType6
import app.ui.MessageConverter2
import app.ui.MessageExtUtils
import app.ui.MessageScrollController
import app.ui.PayloadItem
import app.ui.PictureCardAssemState
import app.ui.PressLatencyTracker
import app.ui.RoundedBackgroundHelper
import app.ui.ScopeChecker
import app.ui.ScopeHolder
import app.ui.ScopeProvider
import app.ui.StickerUtils3
import app.ui.ViewUtils

import Y.ACListenerS156S0100000_29_I1

import android.graphics.drawable.Drawable
import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageOnScreenAnalyticsAbility
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryRemixDmFeature
import com.ss.android.ugc.aweme.views.RoundingCornerLayout

import kotlin.jvm.internal.AwS394S0200000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1

import online.lihon.tiktok.R

abstract class DMCameraPhotoCardAssem<
  T : PictureCardAssemState,
  RECEIVER : ChatContentType
> : ReusedUISlotAssem<RECEIVER>(),
  AssemBindable,
  ScopeProvider {

  @Volatile
  @JvmField
  var messageScrollController: MessageScrollController? = null

  @JvmField
  var abilityHost: AbilityHost? = null

  @JvmField
  var scopeHolder: ScopeHolder? = null

  @JvmField
  val roundingLayout: LazyValue<RoundingCornerLayout> = LazyFactory4.create(AwS532S0100000_29_I1(this, 668))

  // Looked up from the board with ChatContext as the key; bindPhoto needs its session and stops
  // when this resolves to null.
  @JvmField
  val chatContext = BoardLazy<ChatContext>(checkSupervisorPrepared(), BoardParamKey(this, ChatContext::class.java, null))

  @JvmField
  val state: LazyValue<MaskedMediaCard?> = LazyFactory4.create(AwS532S0100000_29_I1(this, 669))

  // Gets one record, tagged "photo", for each bindPhoto call that passes its content, context and
  // card checks.
  @JvmField
  val analyticsHelper = PressLatencyTracker()

  // Must match the scope array checked in checkParentScope; both name only ChatRoomScope.
  final override val parentScopes: List<Class<*>>
    get() = arrayListOf(
      ChatRoomScope::class.java
    )

  final override fun checkParentScope() {
    ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
  }

  override fun onViewCreated(view: View) {
    // The f50 child is stored on the root view under the kwj tag key.
    view.setTag(R.id.kwj, view.findViewById<View>(R.id.f50))
    // A missing f5z view throws IllegalStateException via error.
    val contentLayout = this.contentView.findViewById<View>(R.id.f5z)
      ?: error("content layout must be found")

    ViewUtils.setOnClickListener(ACListenerS156S0100000_29_I1(this, 102), contentLayout)
    view.addOnAttachStateChangeListener(AttachStateDispatcher(this, 15))

    view.findViewById<TuxSpinner>(R.id.ocq).apply {
      val color = AttrResolver.resolveColor(R.attr.nr, slotView.context)
      // Falls back to color 0 when the nr attribute does not resolve.
      setSpinnerIcon(R.raw.icon_spinner_normal, color ?: 0)
    }
  }

  final override fun getLayoutResId(): Int = R.layout.cov

  final override fun onDataChanged(payload: Any?) {
  }

  final override fun isBindable(item: Any?): Boolean = true

  final override fun onBind(item: Any) {
    // The item must be a PictureCardAssemState, or this cast throws ClassCastException.
    val photoItem = item as PictureCardAssemState
    bindPhoto(photoItem)
    applyBackground(photoItem.backgroundConfig)
  }

  override fun bindWithPayloads(t: T, list: List<Any>?) {
    // Null or empty payloads mean a full rebind. Otherwise only ChangeFlags inside PayloadItem
    // entries act, and other payloads are ignored. For example, contentChanged alone reruns only
    // bindPhoto, backgroundChanged alone reruns only applyBackground, and fullChanged reruns both.
    if (list.isNullOrEmpty()) {
      bindPhoto(t)
      applyBackground(t.backgroundConfig)
    } else {
      list.filterIsInstance<PayloadItem>().forEach { item ->
        when (val p = item.payload) {
          is ChangeFlags -> {
            if (p.fullChanged || p.contentChanged) {
              bindPhoto(t)
            }
            if (p.backgroundChanged || p.fullChanged) {
              applyBackground(t.backgroundConfig)
            }
          }
        }
      }
    }
  }

  final override fun onRecycle() {
  }

  fun applyBackground(config: BackgroundConfig2) {
    val roundingParams = config.roundingParams
    getMediaCard()
    // Rounding is applied even for remixable messages; only the background drawable depends on
    // remix status.
    roundingLayout.value.setRoundingParams(roundingParams)
    val feature = StoryRemixDmFeature.Companion.getInstance()
    // Remixable messages get no background and skip the alpha step below.
    if (feature != null && feature.isRemixable(getMessage())) {
      this.contentView.background = null
      return
    }
    this.contentView.background =
      RoundedBackgroundHelper.buildShapeDrawable(config, this.contentView.context)
    val background: Drawable = this.contentView.background
    val mediaCard = getMediaCard()
    // Opaque (255) unless a media card exists and has backgroundCleared set, in which case it is
    // fully transparent (0).
    background.alpha = if (mediaCard == null || !mediaCard.backgroundCleared) 255 else 0
  }

  // Returns false when no message is bound, when MessageOnScreenAnalyticsAbility is not found for
  // this owner, or when it answers null for the message uuid.
  fun isMessageOnScreen(): Boolean {
    val bag = getMessage()
    if (bag != null) {
      val visibleService = AbilityLocator.getAbility(
        AbilityLocator.getOwner(this),
        MessageOnScreenAnalyticsAbility::class.java,
        null
      )
      if (visibleService != null) {
        val onScreen = visibleService.isOnScreen(bag.uuid)
        if (onScreen != null) {
          return onScreen
        }
      }
    }
    return false
  }

  override fun unBind() {}

  // Passes null to the converter when there is no item holder.
  fun getMessage(): ChatMessage2? = MessageConverter2.convert(itemHolder?.item as ChatItem?)

  open fun getMediaCard(): MaskedMediaCard? = state.value

  fun bindPhoto(t: PictureCardAssemState) {
    val content = t.content
    // Missing content is logged with the message id. If a reporter exists, it is also reported as
    // receive_parse_null for the PHOTO type, with the message's creation time and uuid. Nothing is
    // bound.
    if (content == null) {
      CameraLogger.log("bind skipped: photo content unavailable, msgId=" + t.messageWrapper.model.message.msgId)
      val reporter = CameraFeedbackProvider.getReporter()
      if (reporter != null) {
        val type = MediaType6.PHOTO.type
        val uuid = t.messageWrapper.model.message.uuid
        reporter.report(
          t.messageWrapper.model.message.createdAt,
          "receive_parse_null",
          type,
          uuid,
          "photo content unavailable"
        )
      }
      return
    }

    val chatContext = chatContext.value ?: return
    val mediaCard = getMediaCard() ?: return

    analyticsHelper.record(getMessage(), "photo")

    // Candidate resolutions, null entries are dropped.
    val components = arrayOfNulls<ResolutionComponent>(5)
    val remixComponent = ResolutionComponent(162, 216)
    val feature = StoryRemixDmFeature.Companion.getInstance()
    // Order after filtering: first a fixed 162x216 entry for remixable messages, then the preview
    // and full resolutions from MessageExtUtils, then the thumbnail and image resolutions from the
    // content. For a non-remixable message with neither preview nor full resolution, only the last
    // two remain.
    components[0] = if (feature != null && feature.isRemixable(getMessage())) remixComponent else null
    components[1] = MessageExtUtils.getResolution(getMessage(), "preview")
    components[2] = MessageExtUtils.getResolution(getMessage(), "full")
    components[3] = content.thumbnailComponent.resolution
    components[4] = content.imageComponent.resolution
    mediaCard.applyResolution(ArrayUtils.filterNotNull(components))

    val bag = getMessage()
    val fallbackInfo = FallbackResolver.resolve(content.fallbackInfo)
    val coverBag = getMessage()
    val coverUri = MessageExtUtils.getCoverUri(coverBag)
    // Thumbnail and image are read from the holder's current item rather than from t.
    val thumbnail = (itemHolder?.item as PictureCardAssemState).content?.thumbnailComponent
    val image = (itemHolder?.item as PictureCardAssemState).content?.imageComponent
    // The cover URL list is the preview URLs followed by the full URLs; either list becomes
    // EmptyItems when missing.
    val previewUrls = MessageExtUtils.getUrlList(coverBag, "preview", null) ?: EmptyItems
    val fullUrls = MessageExtUtils.getUrlList(coverBag, "full", null)

    // Masking follows the session's isMediaMsgMasking flag, and the fifth argument is always false
    // here.
    mediaCard.bindMessage(
      bag,
      content,
      fallbackInfo,
      CoverFactory.create(
        coverUri,
        thumbnail,
        image,
        ListUtils3.concat(previewUrls, fullUrls ?: EmptyItems)
      ),
      false,
      chatContext.session.isMediaMsgMasking(),
      chatContext.session,
      StickerUtils3.getStickerId(content),
      AwS394S0200000_29_I1(this, t, 34)
    )
  }

  fun trackVisibility(view: View, visible: Boolean) {
    // Without a media card nothing happens.
    val mediaCard = getMediaCard() ?: return
    val action = AwS532S0100000_29_I1(this, 667)
    val listener = ACListenerS156S0100000_29_I1(action, 45)

    // When visible is true, handleClick is never called; when false, the action runs only if
    // handleClick returns false. In both cases a message must be bound (!! throws
    // NullPointerException otherwise) and must report success status.
    if ((visible || !mediaCard.handleClick(listener, view)) && getMessage()!!.isSuccessStatus()) {
      action.invoke()
    }
  }
}
