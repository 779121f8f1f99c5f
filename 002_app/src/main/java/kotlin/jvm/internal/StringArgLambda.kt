/*
 * Builds a one-argument function whose behaviour is fixed at construction by an index, and each
 * branch combines the argument with one captured string. invoke casts the argument to the type its
 * branch expects, so each index must be paired with a matching argument type or the cast throws.
 * Some branches are state reducers that return a copied or rebuilt state. Others call into a
 * callback, editor, tracker or service and return Unit, and two are predicates that return a
 * Boolean. Several branches ignore the argument, and any index outside 0 to 47 yields null.
 */
package kotlin.jvm.internal

import app.ui.AnalyticsEvent2
import app.ui.AnalyticsLazy
import app.ui.AnalyticsParams
import app.ui.ActionHost4
import app.ui.ActionMsgFactory
import app.ui.ActionParams2
import app.ui.ApplyCallback
import app.ui.AutoCutEditDelegate
import app.ui.AutoCutPageState
import app.ui.AutoCutPreloader
import app.ui.AutoCutUiState
import app.ui.ChatHeaderState
import app.ui.ChatPanelState
import app.ui.ChatState5
import app.ui.ChatType3
import app.ui.CommentCopier
import app.ui.ConfigState3
import app.ui.DeviceFeatureFlags
import app.ui.EditorHolder
import app.ui.EmojiType
import app.ui.EmptyItemList
import app.ui.EntryPoint2
import app.ui.ErrorResult
import app.ui.ErrorResult2
import app.ui.GroupTypeHelper
import app.ui.InviteLinkState
import app.ui.LambdaBase
import app.ui.LimitedSetState
import app.ui.ListState6
import app.ui.LoadState3
import app.ui.MapUtils2
import app.ui.MaterialItem
import app.ui.NleEditorUtil
import app.ui.PairState
import app.ui.ProfileItemVMState
import app.ui.ReportParams3
import app.ui.ReportServiceProvider
import app.ui.RequestInfo4
import app.ui.ResponseInfo
import app.ui.ResultHolder
import app.ui.SearchState
import app.ui.SetUtils2
import app.ui.SmartReplyTracker
import app.ui.StickerHolder
import app.ui.StickerPanelConfig2
import app.ui.StringHolder2
import app.ui.StringWrapper
import app.ui.TaskConfig
import app.ui.TemplateType
import app.ui.ValueHolder
import app.ui.ViewHolderState
import app.ui.ViewUtils

import android.app.Activity
import android.os.Bundle

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.b2c.actionbar.ActionBarButtonConfBusiness
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.ugc.android.editor.core.listener.ActionMsg

import java.util.Collections

import kotlin.text.b0

/**
 * One-argument function that runs the body selected by [switchIndex],
 * each body working with [boundString].
 */
open class StringArgLambda(@JvmField var boundString: String?, @JvmField val switchIndex: Int) : LambdaBase(1), (Any?) -> Any? {

    /**
     * The result type depends on the branch: a new state object, a Boolean for the predicate
     * branches 4 and 22, Unit for side effects, or null for an unknown index.
     */
    final override fun invoke(p1: Any?): Any? {
        // switchIndex is a val, so every call on one instance takes the same branch, while
        // boundString is a var and can change between calls.
        return when (switchIndex) {
            0 -> {
                val each = p1 as RequestInfo4
                // Ignores nothing from the request except passing it through: the response pairs
                // the captured string with the incoming request.
                ResponseInfo(boundString,each)
            }
            1 -> {
                // Ignores the argument and builds a fresh event each call, tagged with the PUGC
                // template type value and "mv".
                val event = AnalyticsEvent2("AIChatEditorTemplatePipelineAdapter",boundString, 5)
                event.setTemplateInfo(TemplateType.PUGC_TEMPLATE.value,"mv")
                event
            }
            2 -> {
                val each = p1 as LimitedSetState
                // Only processedIds is rebuilt with the string added; recentIds is carried over
                // unchanged.
                val newProcessedIds = SetUtils2.withElement(boundString, each.processedIds)
                LimitedSetState(each.recentIds, newProcessedIds)
            }
            3 -> {
                val each = p1 as ResultHolder
                each.value = StringWrapper(boundString)
                Unit
            }

            4 -> {
                // Predicate: true only when the button's actionSchema has a "url" query parameter,
                // and that URL in turn has a "pageId" parameter equal to boundString.
                val each = p1 as ActionBarButtonConfBusiness
                val url = each.actionSchema
                    ?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(it), "url") }
                // A null schema or a missing "url" parameter makes url null, and the short-circuit
                // returns false without parsing further.
                url != null && UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(url), "pageId") == boundString
            }
            5 -> {
                val each = p1 as LimitedSetState
                // apply adds to the existing recentIds collection in place, so the returned state
                // shares that same collection object with the input state.
                val updated = each.recentIds.apply {
                    add(boundString)
                    // keep at most 200 entries by dropping the oldest one
                    if (size > 200) {
                        // After adding, a size of 201 drops the first element in iteration order,
                        // bringing it back to 200; an add that does not grow the collection skips
                        // this.
                        val iterator = iterator()
                        iterator.next()
                        iterator.remove()
                    }
                }
                LimitedSetState(updated, each.processedIds)
            }
            6 -> {
                // Ignores the argument; a null boundString becomes an empty keyword, so the
                // keyword is never null.
                ListState6(EmptyItemList, true, boundString ?: "")
            }
            7 -> {
                val each = p1 as CommentCopier
                // Removes every draft whose id equals the string, not just the first match, and
                // then records the string as the sticker.
                val newDrafts = each.drafts.filter { it.id != boundString }
                each.copy(drafts = newDrafts, sticker = ValueHolder(StickerHolder(boundString)))
            }
            8 -> {
                val each = p1 as ApplyCallback
                // Branches 8, 12 and 14 report the apply start, success and failure to the same
                // callback type, each passing the string.
                each.onApplyStart(boundString)
                Unit
            }
            9 -> {
                val each = p1 as AutoCutPreloader
                // Branches 9, 10, 11, 13, 15 and 16 each set one field on the preloader from the
                // same captured string and return Unit.
                each.setTemplateId(boundString)
                Unit
            }
            10 -> {
                val each = p1 as AutoCutPreloader
                each.setEnterFrom(boundString)
                Unit
            }
            11 -> {
                val each = p1 as AutoCutPreloader
                each.setMusicId(boundString)
                Unit
            }
            12 -> {
                val each = p1 as ApplyCallback
                each.onApplySuccess(boundString)
                Unit
            }
            13 -> {
                val each = p1 as AutoCutPreloader
                each.setCreationId(boundString)
                Unit
            }
            14 -> {
                val each = p1 as ApplyCallback
                each.onApplyFailed(boundString)
                Unit
            }
            15 -> {
                val each = p1 as AutoCutPreloader
                each.setShootWay(boundString)
                Unit
            }
            16 -> {
                val each = p1 as AutoCutPreloader
                each.setMaterialId(boundString)
                Unit
            }
            17 -> {
                val each = p1 as AutoCutUiState
                // A missing entry starts from AutoCutPageState(0), so after this call the key
                // always maps to a page whose loadState is SUCCESS.
                val currentPage = each.reportedLoadComplete[boundString] ?: AutoCutPageState(0)
                val updatedPage = currentPage.copy(loadState = LoadState3.SUCCESS)
                // The map is replaced through MapUtils2.plus rather than edited, and the new pair
                // overrides any existing entry for the key.
                each.copy(reportedLoadComplete = MapUtils2.plus(each.reportedLoadComplete, boundString to updatedPage))
            }
            18 -> {
                val each = p1 as AutoCutUiState
                val currentPage = each.reportedLoadComplete[boundString]
                // Only a page that exists and is still loading is changed; otherwise the same
                // state instance is returned, so the call is a no-op.
                if (currentPage != null && currentPage.isLoading) {
                    val updatedPage = currentPage.copy(isLoading = false)
                    each.copy(reportedLoadComplete = MapUtils2.plus(each.reportedLoadComplete, boundString to updatedPage))
                } else {
                    each
                }
            }
            19 -> {
                val each = p1 as AutoCutEditDelegate
                each.onTemplateSelected(boundString)
                Unit
            }
            20 -> {
                val each = p1 as EditorHolder
                // The action message carries the string as its first field and empty strings for
                // the other four.
                val message = ActionMsg(boundString, "", "", "", "")
                NleEditorUtil.commit(each.nleEditor, true, ActionMsgFactory.wrap(message), false, true)
                Unit
            }
            21 -> {
                val each = p1 as ConfigState3
                each.copy(translateTo = StringHolder2(boundString))
            }
            22 -> {
                val each = p1 as MaterialItem
                // Any null along the holder, asset or id chain gives a null itemId, which matches
                // only when boundString is also null.
                val itemId = each.getAssetHolder()?.asset?.getAsset_id()
                itemId == boundString
            }
            23 -> {
                val each = p1 as ConfigState3
                each.copy(dmVibePageSource = boundString)
            }
            24 -> {
                val each = p1 as TaskConfig
                // Sets the text and raises textChanged together, so a reader of textChanged sees
                // the text that was just set.
                each.text = boundString
                each.textChanged = true
                Unit
            }
            25 -> {
                val each = p1 as TextStickerModel
                each.copy(textStrWithLineBreak = boundString)
            }
            26 -> {
                val each = p1 as TextStickerModel
                // Mutates the existing compat model first, then copies the sticker with that same
                // model object, so the input sticker sees the change too.
                each.getCompatModel().setSelectPovText(boundString)
                each.copy(compatModel = each.getCompatModel())
            }
            27 -> {
                val each = p1 as TextStickerModel
                each.copy(textStr = boundString)
            }
            28 -> {
                val each = p1 as TextStickerModel
                each.copy(textStr = boundString)
            }
            29 -> {
                val each = p1 as Bundle
                // Writes two string entries into the caller's bundle: the avatar uri from the
                // string and a fixed "direct_post" enter method.
                ViewUtils.putString("new_avatar_uri", boundString, each)
                ViewUtils.putString("enter_method", "direct_post", each)
                Unit
            }
            30 -> {
                val each = p1 as InviteLinkState
                // A null string gives an empty entry id, while the error result wraps a Throwable
                // whose message is the string, which may be null.
                each.copy(entryId = ValueHolder(boundString ?: ""), linkInfo = ErrorResult(Throwable(boundString)))
            }
            31 -> {
                ErrorResult2(boundString)
            }
            32 -> {
                val each = p1 as ChatPanelState
                // Stores the string form of whatever b0.LJLJI returns for the captured string.
                each.copy(dMVibeJsEventName = b0.LJLJI(boundString).toString())
            }
            33 -> {
                val each = p1 as ProfileItemVMState
                each.copy(previewButtonText = boundString)
            }
            34 -> {
                val each = p1 as String?
                if (boundString == null) {
                    SmartReplyTracker.trackEvent(
                        1,
                        "smart_reply_chatroom_creator",
                        each
                    )
                } else {
                    SmartReplyTracker.trackEvent(
                        1,
                        boundString,
                        each
                    )
                }
                Unit
            }
            35 -> {
                val each = p1 as SearchState
                each.copy(previousKeyword = boundString)
            }
            36 -> {
                val each = p1 as ListState6
                val filteredList = each.items.filter {
                    (it.payload as? ChatHeaderState)?.chatId != boundString
                }
                ListState6(filteredList, each.isLoading, each.keyword)
            }
            37 -> {
                val each = p1 as PairState
                // Replaces the first value with the string and keeps enabledEvent unchanged.
                PairState(ValueHolder(boundString), each.enabledEvent)
            }
            38 -> {
                // Branches 38 and 39 behave identically: only an ActionParams2 gets a new
                // targetChatId, and any other host, including null, is returned unchanged.
                val each = p1 as ActionHost4?
                when (each) {
                    is ActionParams2 -> {
                        each.copy(
                            targetChatId = boundString
                        )
                    }
                    else -> each
                }
            }
            39 -> {
                val each = p1 as ActionHost4?
                when (each) {
                    is ActionParams2 -> {
                        each.copy(
                            targetChatId = boundString
                        )
                    }
                    else -> each
                }
            }
            40 -> {
                // A null activity skips both the report and the click log.
                val each = p1 as Activity?
                each?.let {
                    // If the report service is absent, the report is skipped but the click is
                    // still logged below.
                    ReportServiceProvider.get()?.openReport(
                        ReportParams3(boundString, "button", "group_setting", "im_details_page", 8),
                        it,
                        "5",
                        null,
                        false
                    )
                    IMGroupChatDetailAnalytics.logClick(
                        "group_setting",
                        "",
                        "im",
                        "button"
                    )
                }
                Unit
            }
            41 -> {
                AnalyticsLazy.lazyInstance.value?.logEntry(
                    EntryPoint2.GROUP_SETTING,
                    if (GroupTypeHelper.instance.isPublicGroup(boundString) || GroupTypeHelper.isOpenGroup(boundString)) {
                        ChatType3.PUBLIC_GROUP
                    } else {
                        ChatType3.GROUP
                    },
                    boundString,
                    AnalyticsParams.current()
                )
                Unit
            }
            42 -> {
                // Ignores the argument and wraps the string as the second field, with the first
                // field null.
                ViewHolderState(ChatState5(null, boundString))
            }
            43 -> {
                val each = p1 as AutoCutUiState
                val existingPage = each.reportedLoadComplete[boundString]
                // Same rule as branch 18: only clear isLoading on an existing, loading page;
                // otherwise return the input unchanged.
                if (existingPage != null && existingPage.isLoading) {
                    val updatedPage = existingPage.copy(isLoading = false)
                    each.copy(reportedLoadComplete = MapUtils2.plus(each.reportedLoadComplete, boundString to updatedPage))
                } else {
                    each
                }
            }
            44 -> {
                val each = p1 as AutoCutUiState
                val page = each.reportedLoadComplete[boundString]
                // A missing page leaves the state alone rather than creating an entry, unlike
                // branch 17.
                if (page == null) {
                    each
                } else {
                    val updatedPage = page.copy(loadState = LoadState3.IDLE)
                    // The copy uses structural equality, so a page already IDLE compares equal and
                    // the original state instance is returned.
                    if (updatedPage == page) {
                        each
                    } else {
                        each.copy(reportedLoadComplete = MapUtils2.plus(each.reportedLoadComplete, boundString to updatedPage))
                    }
                }
            }
            45 -> {
                // Ignores the argument; as in branch 41, nothing is logged when the lazy analytics
                // instance is null.
                AnalyticsLazy.lazyInstance.value?.logEntry(
                    EntryPoint2.CHAT_DETAIL,
                    ChatType3.PRIVATE,
                    boundString,
                    AnalyticsParams.current()
                )
                Unit
            }
            46 -> {
                val each = p1 as ResultHolder
                // Replaces the holder's value with a panel config that has a single input tab,
                // custom emoji when the device flag allows it and system emoji otherwise. GIFs are
                // disabled, and the same attribute is used for both backgrounds.
                each.value = StickerPanelConfig2(
                    availableInputPanelTabs = Collections.singletonList(
                        if (DeviceFeatureFlags.isCustomEmojiEnabled()) EmojiType.CUSTOM_EMOJI else EmojiType.SYSTEM_EMOJI
                    ),
                    panelBackgroundAttr = online.lihon.tiktok.R.attr.a04,
                    tabBackgroundAttr = online.lihon.tiktok.R.attr.a04,
                    conversationId = boundString,
                    enableGif = false
                )
                Unit
            }
            47 -> {
                // Ignores the argument; if no implementation is registered for the service,
                // nothing is preloaded.
                val service = pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?
                service?.preloadRoom(boundString)
                Unit
            }
            else -> null
        }
    }

}
