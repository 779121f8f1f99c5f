/*
 * Holds a single captured `target` object and a set of static two-argument handlers, each of which
 * casts `target` to one specific UI, ad or state type and acts on it. Each handler takes the
 * owning instance plus the two `Function2` arguments `p1` and `p2`, and usually ignores one of
 * them. Most handlers return `Unit`. A few return a value instead: some return the ad log builder,
 * and one passes `p2` straight back. The handlers share no state beyond `target`. They cover video
 * pause and resume, ad logging, card analytics, image picking and deletion, input view rebuilding,
 * feedback logging, highlight reset and search landing page updates.
 */
package kotlin.jvm.internal

import X.AdLogBuilder
import X.AnalyticsServices
import X.CardClickHandler
import X.CardTypeMapper
import X.ChatPageState
import X.ClickArea
import X.ComposableLambdaFactory
import X.ComposeContext
import X.DeclarationItemState
import X.DislikeTracker
import X.EnhancedCardResolver
import X.EventReporter
import X.EventWrapper
import X.HighlightController
import X.ImageCreateSettings
import X.ImagePreview
import X.ImageResultItem
import X.ImageUtils
import X.KeyboardUtils
import X.LambdaBase
import X.ListUtils
import X.LoadState
import X.OptionSheet
import X.PhotoChooseState
import X.PickedImage
import X.PreviewScaleMode
import X.SearchCardAssem
import X.StateHolder
import X.StringBuilderPool
import X.TextChecks
import X.ValueRef
import X.VideoMessageCell
import X.ViewUtils
import X.BottomInputState
import android.graphics.Bitmap
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.ogc.declaration.page.AddDateAndLocationPage
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.landingpage.ui.SearchSimpleLandingPageFragment
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.text.ui.SearchTop1CardMarkdownAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.text.ui.SearchTop1CardTextAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.BottomInputAssemV2
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.PlaceholderInfoModel
import com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhancedlist.item.TakoEnhancedVideoCell
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.TemplateCell
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateFragment
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateTabFragment
import org.json.JSONObject
import scope.FragmentScopes

/**
 * Implements `Function2`, so one instance can stand in for any two-argument callback. The object
 * it acts on comes only from `target`, and each handler's cast of `target` throws if the stored
 * object is of a different type.
 */
open class AwS598S0100000_33_I1 : LambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Mutable and nullable, but every handler casts it to a non-null type, so it must be assigned
     * before any handler runs.
     */
    @JvmField
    var target: Any? = null

    /**
     * The handlers receive their owner explicitly rather than through `this`. Each uses
     * `owner.target` as its subject.
     */
    companion object {

        /**
         * When `p2` is true the template cell's video controller resumes, and when it is false it
         * pauses. A missing controller makes either branch a no-op.
         */
        @JvmStatic
        fun `invoke$219`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            if (p2 as Boolean) {
                val controller = (owner.target as TemplateCell).videoController
                if (controller != null) {
                    controller.resume()
                }
            } else {
                val controller = (owner.target as TemplateCell).videoController
                if (controller != null) {
                    controller.pause()
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$22`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // A null state is ignored. Otherwise the date item view takes the state's title and
            // end status, if that view exists.
            val state = p2 as DeclarationItemState?
            if (state != null) {
                val itemView = (owner.target as AddDateAndLocationPage).dateItemView
                if (itemView != null) {
                    itemView.setTitle(state.title)
                    itemView.setEndStatus(state.endStatus)
                }
            }
            return Unit
        }

        /**
         * Attaches the target ad to the builder in `p1`. `p2` chooses the detail form or the plain
         * form. The same builder is returned so callers can keep chaining.
         */
        @JvmStatic
        fun `invoke$220`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            val builder = p1 as AdLogBuilder
            if (p2 as Boolean) {
                builder.withAdDetail(owner.target as AwemeRawAd)
                return builder
            }
            builder.withAd(owner.target as AwemeRawAd)
            return builder
        }

        @JvmStatic
        fun `invoke$221`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            val cell = owner.target as TakoEnhancedVideoCell
            // The card context is looked up from the cell's fragment scope and card key. When it
            // is null, no event is reported.
            val context = EnhancedCardResolver.resolve(FragmentScopes.of(cell), (owner.target as TakoEnhancedVideoCell).cardKey)
            if (context != null) {
                val item = context.card.videoItem
                val reporter = EventReporter.INSTANCE
                val chat = context.chatContext
                // Missing entry, chat and id strings become empty strings. `previousPage`,
                // `actionId`, `subSessionId` and `searchId` stay nullable.
                val enterFrom = chat.enterFrom ?: ""
                val enterMethod = chat.enterMethod ?: ""
                val message = context.message
                val uuid = message?.uuid ?: ""
                val conversationId = chat.conversationId ?: ""
                val chatType = chat.chatType ?: ""
                val previousPage = chat.previousPage
                // `toString` on a nullable value yields the text "null" when there is no message,
                // so `botId` is never null.
                val botId = (message?.botId).toString()
                val actionId = context.message?.actionId
                val subSessionId = context.message?.subSessionId
                val searchId = context.chatContext.searchId
                // Builds the key as group id, underscore, position. For example, group "g1" at
                // position 3 gives "g1_3". The pooled builder is released and its text returned in
                // one step.
                val groupKey = StringBuilderPool.release(
                    StringBuilderPool.acquire().append(context.card.groupId).append('_').append(context.card.position)
                )
                val awemeId = item.awemeId
                val sourceTag = context.sourceTag
                val cardType = context.message?.getMixFeed()?.cardType
                val cardTypeName = CardTypeMapper.nameOf(cardType)
                // Uses the first cover URL, or an empty string when the list gives none.
                val coverUrl = ListUtils.firstOrNull(item.cover.urlList) ?: ""
                val answerMessage = context.message
                // Multi-answer messages report "multi_answer" with a one-based index, so a
                // selected index of 0 is sent as 1. All other messages report "default" with a
                // null index.
                val answerType = if (answerMessage != null && answerMessage.isMultiAnswer) "multi_answer" else "default"
                val answerIndex = if (answerMessage != null && answerMessage.isMultiAnswer)
                    answerMessage.selectedAnswerIndex + 1 else null
                val card = context.card
                val position = card.position
                val stats = card.stats
                val rank: Int?
                val subRank: Int?
                if (stats != null) {
                    rank = stats.rank
                    subRank = stats.subRank
                } else {
                    rank = null
                    subRank = null
                }
                val awemeType = item.awemeType
                val total = stats?.total
                val itemConversationId = context.chatContext.conversationId
                val itemUuid = context.message?.uuid
                val cardAwemeId = card.videoItem.awemeId
                // The item id combines the conversation id, the message uuid and the card video's
                // aweme id.
                val itemId = EventReporter.buildItemId(itemConversationId, itemUuid, cardAwemeId)
                // Converts the auto-played flag to 1 or 0 for the event.
                val autoPlayed = if (context.card.isAutoPlayed) 1 else 0
                val extraParams = context.extraParams
                // Arguments are positional and include many nullable neighbours of the same type,
                // so a shifted argument would still compile. Keep this order exactly in step with
                // `reportCardEvent`. The trailing numeric constants are passed through unchanged.
                EventReporter.reportCardEvent(reporter, enterFrom, enterMethod, uuid, conversationId, chatType, previousPage,
                        botId, actionId, subSessionId, searchId, "video", awemeId, sourceTag, cardTypeName, coverUrl, null,
                        null, groupKey, answerType, answerIndex, position, rank, subRank, null, awemeType, null, total,
                        itemId, null, false, 1, "tikbot", autoPlayed, extraParams, 1694728192, 0)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$222`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // `p2` arrives as a `Number` and is narrowed to `Int`. The selection callback gets
            // `p1` and that index before the sheet is dismissed, so it runs while the sheet is
            // still showing.
            val index = (p2 as Number).toInt()
            ((owner.target as OptionSheet).config.onItemSelected as Function2<Any?, Any?, Any?>).invoke(p1, index)
            (owner.target as OptionSheet).dismiss()
            return Unit
        }

        @JvmStatic
        fun `invoke$223`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Stores the model's `transValue` into the shared reference, then returns `p2`
            // unchanged so the caller's accumulated value passes through.
            val model = p1 as PlaceholderInfoModel
            (owner.target as ValueRef<Any?>).element = model.transValue
            return p2
        }

        @JvmStatic
        fun `invoke$224`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Action 0 is `MotionEvent.ACTION_DOWN`. The flag is only ever set to true here, never
            // cleared.
            if ((p2 as MotionEvent).action == 0) {
                (owner.target as TakoImageCreateFragment).hasTouchDown = true
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$225`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Hides the album panel by setting its bottom-sheet behavior to state 5, then turns
            // each URI in the event payload into a picked image. A null payload stops after the
            // panel change.
            val event = p2 as EventWrapper
            val behavior = (owner.target as TakoImageCreateFragment).getAlbumPanel().bottomSheetBehavior
            if (behavior != null) {
                behavior.setState(5)
            }
            val uris = event.payload as List<*>?
            if (uris != null) {
                val lazy = (owner.target as TakoImageCreateFragment).photoChooseViewModel
                // The selected-media list is read once, before the loop, and every URI is matched
                // against that same snapshot.
                val selected: List<TikTokMediaModel> = (lazy.value.getState_2() as PhotoChooseState).selectedMedia
                for (uri in uris as List<Uri>) {
                    val path = uri.toString()
                    // Width, height and file size come from reading the image at this path.
                    val info = ImageUtils.readImageInfo((owner.target as TakoImageCreateFragment).activity, path)
                    // Find the picked media that refers to this uri
                    var matched: TikTokMediaModel? = null
                    // A candidate matches if its origin local URI path, its file path or its local
                    // URI string equals the path. The first match wins, and with no match the
                    // media id is null.
                    for (candidate in selected) {
                        if (candidate.originLocalUriPath == path || candidate.getFilePath() == path
                                || candidate.localUri?.toString() == path) {
                            matched = candidate
                            break
                        }
                    }
                    val viewModel = (owner.target as TakoImageCreateFragment).getImageCreateViewModel()
                    val width = info.width.toInt()
                    val height = info.height.toInt()
                    val fileSize = info.fileSize
                    // Only width, height, path, the "album" source label and file size are filled
                    // in. The remaining slots take fixed values.
                    val image = BaseImage(null, null, null, null, width, height, path, null, null, null, null, "album",
                            null, fileSize, null, 0, 0, null, 251791, null)
                    val picked = PickedImage(image, matched?.id)
                    // One state update is pushed per URI, so three picked URIs cause three
                    // separate updates.
                    viewModel.setState(AwS567S0100000_33_I1(picked, 900))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$226`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // The photo list is always handed to the picker, even when empty. The keyboard is
            // hidden only when at least one photo is present.
            val photos = p2 as List<*>
            val picker = (owner.target as TakoImageCreateFragment).photoPicker
            if (picker != null) {
                picker.setPhotos(photos)
            }
            if (!photos.isEmpty()) {
                val view = (owner.target as TakoImageCreateFragment).view
                if (view != null) {
                    KeyboardUtils.hideKeyboard(view)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$227`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Passes the flag to the picker when the picker exists.
            val enabled = p2 as Boolean
            val picker = (owner.target as TakoImageCreateFragment).photoPicker
            if (picker != null) {
                picker.setEnablePhotoPick(enabled)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$228`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // The flag is inverted, so true disables user swiping on the pager and false enables
            // it.
            val value = p2 as Boolean
            (owner.target as TakoImageCreateTabFragment).getPagerController().setUserInputEnabled(!value)
            return Unit
        }

        @JvmStatic
        fun `invoke$229`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Handles image deletion. "delete_image" is logged whenever a picked image is present.
            // The album selection is updated only when album sync is enabled.
            val event = p2 as EventWrapper?
            if (event != null) {
                val picked = event.payload as PickedImage?
                if (picked != null) {
                    TakoImageCreateFragment.logEvent("delete_image")
                    if (ImageCreateSettings.isAlbumSyncEnabled()) {
                        val lazy = (owner.target as TakoImageCreateFragment).photoChooseViewModel
                        val selected: List<TikTokMediaModel> = (lazy.value.getState_2() as PhotoChooseState).selectedMedia
                        val mediaId = picked.mediaId
                        var found: TikTokMediaModel? = null
                        val model: TikTokMediaModel?
                        if (mediaId != null) {
                            for (candidate in selected) {
                                if (candidate.id == mediaId) {
                                    found = candidate
                                    break
                                }
                            }
                            model = found
                        } else {
                            val uri = picked.image.uri
                            for (candidate in selected) {
                                // `continue` happens only when none of the three forms equals the
                                // image URI. Any single match falls through and selects the
                                // candidate.
                                if (candidate.originLocalUriPath != uri && candidate.getFilePath() != uri) {
                                    if (candidate.localUri?.toString() != uri) {
                                        continue
                                    }
                                }
                                found = candidate
                                break
                            }
                            model = found
                        }
                        // Only a found media entry is removed, with `true` passed to
                        // `removeMedia`. Otherwise the selection is left as it is.
                        if (model != null) {
                            val chooseLazy = (owner.target as TakoImageCreateFragment).photoChooseViewModel
                            (chooseLazy.value as TakoPhotoChooseViewModel).removeMedia(model, true)
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$23`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Same update as for the date item, applied to the location item view.
            val state = p2 as DeclarationItemState?
            if (state != null) {
                val itemView = (owner.target as AddDateAndLocationPage).locationItemView
                if (itemView != null) {
                    itemView.setTitle(state.title)
                    itemView.setEndStatus(state.endStatus)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$230`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            val view = p1 as View
            // The click is handled unless the message's mix-feed extension marks `isBigVideo` as
            // 1. A missing message or extension counts as not big, so the click is handled.
            val message = (owner.target as VideoMessageCell).item.message
            val ext = message?.getMixFeed()?.ext
            if (ext == null || ext.isBigVideo != 1) {
                CardClickHandler.handleClick(view)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$231`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Only this exact component key in `p1` triggers the bottom CTA click. Any other
            // value, and `p2`, are ignored.
            if (p1 == "search_single_card_native_cta") {
                (owner.target as SearchCardAssem).onCardAreaClick(ClickArea.BOTTOM_CTA)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$232`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Pending query and source are cleared first, even if no context is available and
            // nothing is rebuilt afterwards.
            val assem = owner.target as BottomInputAssemV2
            assem.pendingQuery = null
            assem.pendingSource = null
            // In dark theme the context is wrapped in a `ContextThemeWrapper` with a fixed style
            // before rebuilding. Otherwise the plain context is used.
            if ((assem.getInputViewModel().getState_2() as BottomInputState).isDarkTheme) {
                val baseContext = assem.getContext_2()
                if (baseContext != null) {
                    val context = ContextThemeWrapper(baseContext, online.lihon.tiktok.R.style.z6)
                    assem.rebuildInputView(context)
                }
            } else {
                val context = assem.getContext_2()
                if (context != null) {
                    assem.rebuildInputView(context)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$233`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Forwards the boolean in `p1` to the target function. `p2` is unused.
            val value = p1 as Boolean
            (owner.target as Function1<Any?, Any?>).invoke(value)
            return Unit
        }

        @JvmStatic
        fun `invoke$234`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            val option = p1 as String
            val text = p2 as String
            // If a dislike is pending, it is marked submitted and reported with the chosen option
            // and text. The analytics event below is logged either way.
            val dislike = DislikeTracker.pendingDislike
            if (dislike != null) {
                DislikeTracker.submitted = true
                EventReporter.reportFeedbackEvent(EventReporter.INSTANCE, dislike.enterFrom, dislike.botId,
                        dislike.conversationId, "dislike", "submit", null, null, null, null, null, null,
                        dislike.messageId, option, text, dislike.actionId, dislike.extra, 67552)
            }
            val params = owner.target as Map<*, *>
            val logger = AnalyticsServices.get()
            val json = JSONObject()
            // Target map entries are copied in first, so the two feedback keys added afterwards
            // overwrite any same-named entries.
            EventReporter.putParams(json, params)
            // When `TextChecks.hasText` reports no text, null is put, and `JSONObject.put` with
            // null removes the key instead of storing it.
            json.put("feedback_text", if (!TextChecks.hasText(text)) null else text)
            json.put("feedback_option", option)
            logger.onEvent("tikbot_feedback_submit", json)
            return Unit
        }

        @JvmStatic
        fun `invoke$235`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Same logic as the other ad builder handler: `p2` chooses the detail or plain ad
            // form, and the builder is returned.
            val builder = p1 as AdLogBuilder
            if (p2 as Boolean) {
                builder.withAdDetail(owner.target as AwemeRawAd)
                return builder
            }
            builder.withAd(owner.target as AwemeRawAd)
            return builder
        }

        @JvmStatic
        fun `invoke$236`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // When the low two bits of the changed flags in `p2` equal 2 and the composer is
            // skipping, the whole group is skipped.
            val composer = p1 as ComposeContext
            // Skip recomposition when nothing changed
            if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The bitmap comes from the item's state holder. While it is null, no preview is
                // emitted.
                val bitmap = ((owner.target as ImageResultItem).bitmapState as StateHolder).value as Bitmap?
                if (bitmap != null) {
                    ImagePreview.render(54, 0, composer, PreviewScaleMode.Auto,
                            ComposableLambdaFactory.remember(822468421,
                                    AwS459S0200000_33_I1(bitmap, owner.target as ImageResultItem, 38), composer))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$237`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // The highlight is torn down only when `p2` is false, a session exists and is active,
            // and the chat page is idle.
            val value = p2 as Boolean
            val controller = owner.target as HighlightController
            val session = controller.session
            if (!value && session != null && session.active && (controller.viewModel.getState_2() as ChatPageState).isIdle()) {
                // The session is deactivated and its target cleared before the renderer is hidden,
                // reset and invalidated. The cache's current entry and map are emptied in between.
                session.active = false
                session.pendingTarget = null
                session.renderer.setVisible(false)
                session.renderer.reset()
                val cache = session.cache
                cache.current = null
                (cache.entries as LinkedHashMap<*, *>).clear()
                session.renderer.invalidate()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$24`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // The query is loaded only once page data has a value. Earlier queries are dropped.
            val query = p2 as String
            if ((owner.target as SearchSimpleLandingPageFragment).pageData.value != null) {
                (owner.target as SearchSimpleLandingPageFragment).loadContent(query)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$25`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Only `APPENDING` sets the flag. Every other load state clears it.
            val loadState = p2 as LoadState
            val fragment = owner.target as SearchSimpleLandingPageFragment
            val appending = when (loadState) {
                LoadState.APPENDING -> true
                else -> false
            }
            fragment.isAppending = appending
            // The follow-up work is posted to the list view, so it runs after the current frame's
            // processing rather than inline.
            ViewUtils.post(fragment.getListView(), AwS567S0100000_33_I1(fragment, 485))
            return Unit
        }

        @JvmStatic
        fun `invoke$26`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Forwards both arguments unchanged to the card model's link-click callback. A missing
            // model or callback does nothing.
            val model = (owner.target as SearchTop1CardMarkdownAssem).getCardModel()
            if (model != null) {
                val callback = model.onLinkClick
                if (callback != null) {
                    (callback as Function2<Any?, Any?, Any?>).invoke(p1, p2)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$27`(owner: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // Same forwarding as the markdown card, applied to the text card's model.
            val model = (owner.target as SearchTop1CardTextAssem).getCardModel()
            if (model != null) {
                val callback = model.onLinkClick
                if (callback != null) {
                    (callback as Function2<Any?, Any?, Any?>).invoke(p1, p2)
                }
            }
            return Unit
        }
    }
}
