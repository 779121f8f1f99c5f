/*
 * Static handlers that react to exposure, click, load-state and visibility callbacks for several
 * chat-card and camera UI components. Each handler takes the host instance and two untyped
 * arguments. It casts host.target to the component type it expects, reads state and abilities from
 * that component, reports analytics through EventReporter39, and for mix-picture clicks opens an
 * image viewer or routes a link. The only shared state is target, which must hold the matching
 * component before a handler is called, and every handler returns Unit.
 */
package kotlin.jvm.internal

import app.ui.AbilityLocator
import app.ui.ActionConfig4
import app.ui.AnswerFilter
import app.ui.AnswerState
import app.ui.AssemState6
import app.ui.CardTypeMapper
import app.ui.ContentItemBuilder
import app.ui.EventReporter39
import app.ui.ExposureKey2
import app.ui.FragmentUtils3
import app.ui.ImageListNavigator
import app.ui.JsonParser2
import app.ui.LambdaBase
import app.ui.ListUtils3
import app.ui.LoadState36
import app.ui.ParamsResolver
import app.ui.SceneGate
import app.ui.StringBuilderUtils
import app.ui.TakoRouter
import app.ui.TakoTaskEntrySource
import app.ui.TaskLauncher
import app.ui.ViewVisibility2
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.choice.TakoNovelChoiceAssem
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.assem.TakoNewMarkdownAssem
import com.ss.android.ugc.aweme.tako.botpage.components.mixpic.TakoMixPicListAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixPicItem
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskInspirationsParams
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import kotlin.jvm.functions.Function2

// Two-argument callback whose handlers act on the object held in target.
open class AwS598S0100000_33_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Must be set before any handler runs; each handler casts it to a different concrete
     * component, so a null or mismatched target throws at the first cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * Handlers take the host as an explicit parameter rather than using this, so they can be
     * invoked statically with any instance whose target is prepared.
     */
    companion object {
        @JvmStatic
        fun exposeImageButton(host: AwS598S0100000_33_I1, arg1: Any?, arg2: Any?): Any {
            // Exposure is skipped when the item's state ability already reports it handled; this
            // handler does not set that flag itself, so repeated calls report again unless
            // something else does.
            val stateAbility = ((host.target) as TakoAnswerImageListItemAssem).getItemStateAbility()
            if (stateAbility != null) {
                if (stateAbility.isExposureHandled()) {
                    return Unit
                }
            }
            // Nothing is reported unless both the card ability and its message are present; a
            // missing image in the state still reports, with a null image id.
            val ability = ((host.target) as TakoAnswerImageListItemAssem).getItemCardAbility()
            if (ability != null) {
                val message = ability.getMessage()
                if (message != null) {
                    // The event combines the image id from the component's ActionConfig4 state,
                    // the message, the component's ability container and the fixed label
                    // "exposed_button".
                    EventReporter39.reportImageEvent(
                        EventReporter39.INSTANCE,
                        ContentItemBuilder.buildButtonEvent(
                            (ParamsResolver.getState((host.target) as TakoAnswerImageListItemAssem) as ActionConfig4).image?.imageId,
                            message,
                            AbilityLocator.getContainer((host.target) as TakoAnswerImageListItemAssem),
                            "exposed_button"
                        )
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun onAnswerExposed(host: AwS598S0100000_33_I1, arg1: Any?, arg2: Any?): Any {
            // Runs only when the answer payload has content; exposure of an empty answer changes
            // no timestamps or listeners.
            if ((ParamsResolver.getState((host.target) as TakoAnswerBaseAssem) as AnswerState).payload.content != null) {
                ((host.target) as TakoAnswerBaseAssem).lastDetachTime = System.currentTimeMillis()
                ((host.target) as TakoAnswerBaseAssem).wasDetached = false
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("exposeCallback, itemId = ")
                        .append((ParamsResolver.getState((host.target) as TakoAnswerBaseAssem) as AnswerState).itemId)
                        .append("，text = ")
                        .append((ParamsResolver.getState((host.target) as TakoAnswerBaseAssem) as AnswerState).mixFeed?.text)
                )
                ((host.target) as TakoAnswerBaseAssem).markVisibleCharsRead()
                ((host.target) as TakoAnswerBaseAssem).registerMessageListener()
            }
            return Unit
        }

        /**
         * The message argument may be null, and the state argument must be a LoadState36 or the
         * cast throws.
         */
        @JvmStatic
        fun onNovelChoiceState(host: AwS598S0100000_33_I1, message: Any?, state: Any?): Any {
            val msg = message as Message?
            when (state as LoadState36) {
                // Loading renders with the busy flag set and no message, so an earlier message is
                // not passed while a reload is pending.
                LoadState36.LOADING -> {
                    val assem = host.target as TakoNovelChoiceAssem
                    assem.renderState(ParamsResolver.getState(assem) as AssemState6, true, null)
                    return Unit
                }
                // FAILED and SUCCESS render identically, with the flag cleared and the current
                // message; any other state leaves the view untouched.
                LoadState36.FAILED -> {
                    val assem = host.target as TakoNovelChoiceAssem
                    assem.renderState(ParamsResolver.getState(assem) as AssemState6, false, msg)
                    return Unit
                }
                LoadState36.SUCCESS -> {
                    val assem = host.target as TakoNovelChoiceAssem
                    assem.renderState(ParamsResolver.getState(assem) as AssemState6, false, msg)
                    return Unit
                }
                else -> return Unit
            }
        }

        @JvmStatic
        fun onTakePhotoVisibilityChanged(host: AwS598S0100000_33_I1, arg1: Any?, arg2: Any?): Any {
            // The second argument carries the visibility as a Boolean, and the first is ignored.
            val visible = arg2 as Boolean
            val activity = host.target as EcTakePhotoActivity
            // In QR-code mode the scan ability hears both shown and hidden changes, while
            // everything below runs only when the panel becomes visible.
            if (activity.isQrCodeMode()) {
                val ability = activity.getQrCodeScanAbility()
                if (ability != null) {
                    ability.onVisibilityChanged(visible)
                }
            }
            if (visible) {
                (host.target as EcTakePhotoActivity).onPanelShown()
                val previewActivity = host.target as EcTakePhotoActivity
                // Preview starts only if one is pending and none has started, so repeated show
                // events do not restart it.
                if (previewActivity.pendingPreview && !previewActivity.previewStarted) {
                    previewActivity.startPreview()
                }
                ViewVisibility2.updateVisibility((host.target as EcTakePhotoActivity).getPanelView())
                val viewActivity = host.target as EcTakePhotoActivity
                // The view is looked up once and cached; if findViewById returns null the lookup
                // repeats on the next show.
                var view = viewActivity.cachedView
                if (view == null) {
                    view = viewActivity.findViewById<View>(online.lihon.tiktok.R.id.r1i)
                    viewActivity.cachedView = view
                }
                ViewVisibility2.updateVisibility(view)
            }
            return Unit
        }

        @JvmStatic
        fun onMarkdownExposed(host: AwS598S0100000_33_I1, arg1: Any?, arg2: Any?): Any {
            // The first argument is the exposure key and the second the RecyclerView; both go to
            // the component's exposure helper, and nothing happens when it has none.
            val key = arg1 as ExposureKey2
            val rv = arg2 as RecyclerView
            val exposureHelper = (host.target as TakoNewMarkdownAssem).getExposureHelper()
            if (exposureHelper != null) {
                exposureHelper.onExposure(key, rv)
            }
            return Unit
        }

        @JvmStatic
        fun onMixPicExposed(host: AwS598S0100000_33_I1, arg1: Any?, arg2: Any?): Any {
            // The first argument is the picture index as a Number; the item is fetched from the
            // current pic list, and a missing list or item yields null.
            val index = (arg1 as Number).toInt()
            val uiState = (host.target as TakoMixPicListAssem).picListState
            val picList = uiState?.getPicItems()
            val item = if (picList != null) ListUtils3.getOrNull(index, picList) as TakoMixPicItem? else null
            val assem = host.target as TakoMixPicListAssem
            if (item == null) {
                return Unit
            }
            // Each link of the context, load-flow and current-card chain must be present, or the
            // handler returns without reporting.
            val ability = assem.getContextAbility() ?: return Unit
            val loadFlow = ability.getLoadFlow() ?: return Unit
            val card = loadFlow.current() ?: return Unit
            val reporter = EventReporter39.INSTANCE

            val pictureTypeName = TakoMixPicListAssem.getPictureTypeName(item)

            // Missing page, session, uuid, conversation and entry fields become "". The bot id
            // falls back to 1 when there is no message or its botId is not positive, so 0 gives
            // "1" and 42 gives "42". The answer position is selectedAnswerIndex + 1 only for
            // multi-answer messages, so index 0 gives 1; otherwise it is null.
            EventReporter39.reportPicShow(
                reporter, card.pageName ?: "", card.sessionId ?: "",
                assem.getCardAbility()?.getMessage()?.uuid ?: "",
                card.conversationId ?: "", card.enterFrom ?: "",
                card.logExtra, (assem.getCardAbility()?.getMessage()?.let { msg -> if (msg.botId > 0) msg.botId else 1L } ?: 1L).toString(),
                assem.getCardAbility()?.getMessage()?.actionId,
                assem.getCardAbility()?.getMessage()?.subSessionId,
                card.requestId, "pic", AnswerFilter.getImage(item)?.imageId ?: "",
                assem.getCardAbility()?.getCardIndex()?.toString(),
                CardTypeMapper.toCardTypeName(assem.getCardAbility()?.getMessage()?.getMixFeed()?.cardType),
                AnswerFilter.getImage(item)?.urlList?.let { ListUtils3.firstOrNull(it) }, pictureTypeName, null,
                null,
                if (assem.getCardAbility()?.getMessage()?.isMultiAnswer == true) "multi_answer" else "default",
                assem.getCardAbility()?.getMessage()?.takeIf { it.isMultiAnswer }?.let { it.selectedAnswerIndex + 1 },
                null, null, null, null, null, null, null, null, null, false, 0, "tikbot", 0, null, 2145845248, 4
            )
            // A pushed picture with a jump URL adds a common parameter pairing its first image
            // URL, or "" if none, with that URL; a missing card ability skips it.
            val opPushPic = item.opPushPic
            if (opPushPic != null) {
                val jumpUrl = opPushPic.jumpUrl
                if (jumpUrl != null) {
                    val cardAbility = assem.getCardAbility()
                    if (cardAbility != null) {
                        val opPushPic1 = item.opPushPic
                        cardAbility.addCommonParam(opPushPic1?.image?.urlList?.let { ListUtils3.firstOrNull(it) } ?: "", jumpUrl)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun onMixPicClicked(host: AwS598S0100000_33_I1, arg1: Any?, arg2: Any?): Any {
            // The lookup matches the exposure handler, but here a null item only skips the click
            // report, and navigation below still runs.
            val index = (arg1 as Number).toInt()
            val uiState = (host.target as TakoMixPicListAssem).picListState
            val picList = uiState?.getPicItems()
            val item = if (picList != null) ListUtils3.getOrNull(index, picList) as TakoMixPicItem? else null
            val assem = host.target as TakoMixPicListAssem
            if (item != null) {
                val ability = assem.getContextAbility()
                if (ability != null) {
                    val loadFlow = ability.getLoadFlow()
                    if (loadFlow != null) {
                        val card = loadFlow.current()
                        if (card != null) {
                            val reporter = EventReporter39.INSTANCE

                            val pictureTypeName = TakoMixPicListAssem.getPictureTypeName(item)

                            // Field derivation matches the exposure report, including the bot id
                            // fallback to 1 and the one-based multi-answer position.
                            EventReporter39.reportPicClick(
                                reporter, card.pageName ?: "", card.sessionId ?: "",
                                assem.getCardAbility()?.getMessage()?.uuid ?: "",
                                card.conversationId ?: "", card.enterFrom ?: "",
                                card.logExtra, (assem.getCardAbility()?.getMessage()?.let { msg -> if (msg.botId > 0) msg.botId else 1L } ?: 1L).toString(),
                                assem.getCardAbility()?.getMessage()?.actionId,
                                assem.getCardAbility()?.getMessage()?.subSessionId,
                                card.requestId, "pic", AnswerFilter.getImage(item)?.imageId ?: "",
                                assem.getCardAbility()?.getCardIndex()?.toString(),
                                CardTypeMapper.toCardTypeName(assem.getCardAbility()?.getMessage()?.getMixFeed()?.cardType),
                                AnswerFilter.getImage(item)?.urlList?.let { ListUtils3.firstOrNull(it) }, pictureTypeName, null, null,
                                if (assem.getCardAbility()?.getMessage()?.isMultiAnswer == true) "multi_answer" else "default",
                                assem.getCardAbility()?.getMessage()?.takeIf { it.isMultiAnswer }?.let { it.selectedAnswerIndex + 1 },
                                null, null, null, null, null, null, null, null, null, 0, "tikbot", 0, null, 1072103424, 2
                            )
                        }
                    }
                }
            }
            // With no link URL, or an empty one, the click opens the image list viewer at the
            // clicked index, even when no item was found for that index.
            val linkUrl = (host.target as TakoMixPicListAssem).linkInfo.linkUrl
            if (linkUrl == null || linkUrl.length == 0) {
                val listAssem = host.target as TakoMixPicListAssem
                val parent = FragmentUtils3.getFragment(listAssem)
                val localPicList = listAssem.picListState?.getPicItems()
                val ability2 = listAssem.getContextAbility()
                val ability3 = listAssem.getCardAbility()
                // Screen type comes from the lazy ability or a cached lookup; defaults to full screen.
                val ability4 = if (listAssem.containerIndex < 0) {
                    // A negative containerIndex uses the lazily created ability; otherwise the
                    // screen-type ability is found through the container.
                    listAssem.extraAbilityLazy.value
                } else {
                    val cached = listAssem.cachedScreenTypeAbility
                    if (cached != null) {
                        cached
                    } else {
                        val container = AbilityLocator.getContainer(listAssem)
                        val ability = AbilityLocator.findAbility(container, ITakoScreenTypeAbility::class.java, null)
                        // The lookup result is stored even when null, and since a null cache does
                        // not count as a hit, only a found ability spares later lookups.
                        listAssem.cachedScreenTypeAbility = ability
                        ability
                    }
                }
                // Either a missing ability or a null screen type from it falls back to
                // "full_screen".
                val screenType = if (ability4 == null) "full_screen" else (ability4.getScreenType() ?: "full_screen")
                ImageListNavigator.open(parent, localPicList, (arg1 as Number).toInt(), ability2, ability3, screenType)
                return Unit
            }
            val link = (host.target as TakoMixPicListAssem).linkInfo.linkUrl
            // This branch runs only for a non-empty link, and a link that UriProtector cannot
            // parse does nothing.
            if (link != null && link.length > 0) {
                val uri = UriProtector.parse(link)
                if (uri != null) {
                    val linkAssem = host.target as TakoMixPicListAssem
                    val container2 = AbilityLocator.getContainer(linkAssem)
                    // The page context may be null; it is passed to the router or serialized to
                    // JSON for inspiration tasks.
                    val ability5 = AbilityLocator.findAbility(container2, ITakoChatPageAbility::class.java, null)
                    val ctx = ability5?.getPageContext()
                    // Inspiration links act only when the chat UI ability exists and navigation is
                    // not locked.
                    if (TakoRouter.isInspirationUri(uri)) {
                        val chatAbility = linkAssem.getChatUIAbility()
                        if (chatAbility != null && !chatAbility.isNavigationLocked()) {
                            val context = linkAssem.getContext_2()
                            // With a context and the "i_in_chat" scene enabled, an inspiration
                            // task is launched with the URI's tab_id parameter and the serialized
                            // page context; otherwise the URI goes to TakoRouter.openUri, whose
                            // context may be null.
                            if (context != null && SceneGate.isSceneEnabled("i_in_chat")) {
                                TaskLauncher.INSTANCE.launch(
                                    context, "", "", null,
                                    TakoTaskInspirationsParams(
                                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "tab_id"), null, null, null,
                                        GsonProtectorUtils.toJson(JsonParser2.getGson(), ctx), null,
                                        TakoTaskEntrySource.URL_OPEN, null
                                    )
                                )
                            } else {
                                TakoRouter.openUri(context, uri, ctx, null, 56)
                            }
                            // After routing, a tracking parameter pairs the item's pushed-picture
                            // first URL, or "" if there is no item or image, with the link URL.
                            val cardAbility2 = linkAssem.getCardAbility()
                            if (cardAbility2 != null) {
                                val opPushPic2 = item?.opPushPic
                                cardAbility2.putTrackParam(opPushPic2?.image?.urlList?.let { ListUtils3.firstOrNull(it) } ?: "", linkAssem.linkInfo.linkUrl ?: "")
                            }
                        }
                    }
                    // This check is independent of the inspiration check, so a URI matching both
                    // would run both branches in order.
                    if (TakoRouter.isTemplateUri(uri)) {
                        val chatAbility2 = linkAssem.getChatUIAbility()
                        if (chatAbility2 != null && !chatAbility2.isNavigationLocked()) {
                            // The template id comes from the URI's template_id query parameter and
                            // is passed along with the page context.
                            TakoRouter.openTemplate(
                                linkAssem.getContext_2(),
                                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "template_id"),
                                ctx, null, null, null, null, 24
                            )
                            // Tracking mirrors the inspiration branch, so a missing item still
                            // records "" alongside the link URL.
                            val cardAbility3 = linkAssem.getCardAbility()
                            if (cardAbility3 != null) {
                                val opPushPic3 = item?.opPushPic
                                cardAbility3.putTrackParam(opPushPic3?.image?.urlList?.let { ListUtils3.firstOrNull(it) } ?: "", linkAssem.linkInfo.linkUrl ?: "")
                            }
                        }
                    }
                }
            }
            return Unit
        }
    }
}
