/*
 * Routes debounced clicks to one of thirty-three actions, chosen by an integer id, each acting on
 * a host object stored at construction. The constructor sets the debounce interval handed to the
 * base listener. onDebouncedClick switches on id, casts callParam to the host type that branch
 * expects, and either calls the host directly or hands off to a private handler. The handlers
 * cover AI portrait generation entry, cover selection, effect hint sheets, the sticker favorite
 * animation, text mode entry, the AIGC mode change, record proceed checks and chart click logging,
 * and several of them send tracking events. Each id must be paired with a host of the matching
 * type, because a wrong type fails the cast on click.
 */
package app.listeners

import app.ui.ActivityLauncher
import app.ui.AIPortraitServiceHolder
import app.ui.AigcEditHost
import app.ui.AigcEventDispatcher
import app.ui.AnchorStateError
import app.ui.AnchorStateIdle
import app.ui.AnchorStateLoading
import app.ui.AnchorStateNeedProfile
import app.ui.AnchorStateReady
import app.ui.AutoApplyHintFirst
import app.ui.AutoApplyHintSecond
import app.ui.BaseEffectViewHolder
import app.ui.BookmarkInfo
import app.ui.BookmarkLambda
import app.ui.CaptionVisibilityHelper
import app.ui.ComposableLambda
import app.ui.ContextProvider3
import app.ui.ContextUtils
import app.ui.CreativeIntentHelper
import app.ui.DebouncedClickListener2
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.EditPreviewApi2
import app.ui.EditTextUtils
import app.ui.EffectEditSheetStyle
import app.ui.EffectInfoHintAction
import app.ui.EffectInfoSheetStyle
import app.ui.EffectItemHolder
import app.ui.EncodedText
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.ExperimentManager3
import app.ui.FeatureFlags66
import app.ui.FragmentNavigator
import app.ui.FragmentUtils3
import app.ui.IntentLauncher
import app.ui.ListUtils
import app.ui.MenuItem2
import app.ui.ModeChangeEvent
import app.ui.ModeChangeState
import app.ui.ObserverOwner
import app.ui.PanelActionHost
import app.ui.PhotoHintView
import app.ui.RecordEnvProvider
import app.ui.RecordToolbarItems
import app.ui.RequestIdGenerator
import app.ui.SceneActions
import app.ui.SettingsManager2
import app.ui.SheetBuilder
import app.ui.ShortVideoUtils
import app.ui.SlideSlot
import app.ui.StickerRepository4
import app.ui.TextModeHost
import app.ui.ToastBuilder
import app.ui.ToastHelper10
import app.ui.TransitionHelper
import app.ui.UnknownStateException
import app.anim.AnimatorEndAdapter
import app.anim.AnimatorStartAdapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View

import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.aiportrait.detail.AIPortraitDetailFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ftc.pages.FTCChooseCoverActivity
import com.ss.android.ugc.aweme.ftc.pages.FTCVideoPublishFragment
import com.ss.android.ugc.aweme.mention.ui.assem.VideoCaptionMentionRecommendListAssem
import com.ss.android.ugc.aweme.poi.detail.chartv3.horizontallist.PoiDetailChartsV3PageCardReusedAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditIconV2Assem
import com.ss.android.ugc.aweme.prop.mobileefffect.hint.EffectIconAutoApplyHintFragment
import com.ss.android.ugc.aweme.prop.mobileefffect.hint.EffectInfoHintFragment
import com.ss.android.ugc.aweme.publish.detail.categoryicon.EffectPublishCategoryIconAssem
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.favorite.FavoriteSticker
import com.ss.android.ugc.gamora.recorder.progress.RecordProgress

import java.io.Serializable

import kotlin.jvm.internal.AwS385S0200000_20_I1
import kotlin.jvm.internal.AwS470S0200000_17_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1

import online.lihon.tiktok.R

/**
 * 动作点击监听器
 *
 * 带防抖的点击监听器，通过 id 区分点击事件类型，callParam 为对应的宿主对象。
 */
class ActionClickListener : DebouncedClickListener2 {
    /**
     * Selects the branch in onDebouncedClick. Values match the ID_ constants in the companion, and
     * any other value falls through to the base class handler.
     */
    @JvmField
    val id: Int

    /**
     * Host object that the chosen branch casts to its expected type. A value of another type makes
     * that cast throw ClassCastException when the click arrives. It is a var, so replacing it
     * changes the host used by the next click.
     */
    @JvmField
    var callParam: Any?

    constructor(holder: BaseEffectViewHolder, id: Int) : super(800L) {
        // View holder clicks pass an 800L debounce interval to the base listener.
        this.id = id
        this.callParam = holder
    }

    /**
     * Observer owners pass 600L.
     */
    constructor(owner: ObserverOwner, id: Int) : super(600L) {
        this.id = id
        this.callParam = owner
    }

    /**
     * Leaves the debounce interval at the base class default.
     */
    constructor(target: Any?, id: Int) : super() {
        this.id = id
        this.callParam = target
    }

    /**
     * Passes a 400L debounce interval to the base listener.
     */
    constructor(target: Any?, id: Int, variant: Int) : super(400L) {
        this.id = id
        this.callParam = target
    }

    /**
     * Each branch reads callParam at click time, so a replaced host takes effect on the next
     * click. Ids 10 to 15 expect a SlideSlot, 21 to 25 an EffectItemHolder, 27 to 29 a
     * PoiDetailChartsV3PageCardReusedAssem, and 30 to 32 a PanelActionHost.
     */
    override fun onDebouncedClick(v: View) {
        when (id) {
            ID_JUMP_EDIT_OR_GENERATE -> {
                launchPortraitEditEntry(v)
            }

            ID_JUMP_COVER_EDIT -> {
                openCoverSelectActivity(v)
            }

            ID_SHOW_MENTION_TOAST -> {
                showMentionToast(v)
            }

            ID_SHOW_EFFECT_EDIT_HINT_SHEET -> {
                showEffectEditHintSheet(v)
            }

            ID_FAVORITE_STICKER -> {
                playStickerAddAnimation(v)
            }

            ID_JUMP_TEXT_MODE_FROM_SHOOT -> {
                jumpToTextModeFromShootPage(v)
            }

            ID_JUMP_TEXT_MODE_FROM_TOOLBAR -> {
                jumpToTextModeFromToolbar(v)
            }

            // Hands the click straight to the ObserverOwner host with no checks of its own.
            ID_OWNER_CLICK -> {
                (callParam as ObserverOwner).handleClick()
            }

            ID_AIGC_EFFECT_CLICK -> {
                onAigcEffectClick(v)
            }

            ID_RECORD_PROCEED -> {
                onRecordProceed(v)
            }

            // The primary and context actions both come from the slot's SceneActions, and the
            // context action receives the slot's scene context as its argument.
            ID_PRIMARY_ACTION -> {
                ((callParam as SlideSlot).sceneActions() as SceneActions).primaryAction.invoke()
            }

            ID_CONTEXT_ACTION -> {
                ((callParam as SlideSlot).sceneActions() as SceneActions).contextAction
                    .invoke((callParam as SlideSlot).requireSceneContext())
            }

            ID_SHOW_BOOKMARK_MENU -> {
                // 显示书签菜单
                val slot = callParam as SlideSlot
                // The menu is built only when the slot has a scene context; otherwise the click is
                // ignored.
                if (slot.sceneContext != null) {
                    val showMenu = (slot.sceneActions() as SceneActions).showMenu
                    val ctx = slot.requireSceneContext()
                    val anchor = slot.bookmarkIcon
                    val isBookmarked = (slot.bookmarkData().value as BookmarkInfo).isBookmarked
                    // The icon depends on bookmark state and style. Bookmarked with simple style
                    // gives icon_bookmark_fill and with full style gives c79; not bookmarked gives
                    // icon_bookmark for simple style and icon_bookmark_add for full style.
                    val iconRes = if (isBookmarked) {
                        if (slot.isSimpleBookmarkStyle()) R.raw.icon_bookmark_fill
                        else R.drawable.c79
                    } else {
                        if (slot.isSimpleBookmarkStyle()) R.raw.icon_bookmark
                        else R.raw.icon_bookmark_add
                    }
                    // Builds a one-item menu whose label switches between two strings by bookmark
                    // state. The same state and the chosen icon go into BookmarkLambda, and the
                    // click action is built around the slot.
                    val items = ListUtils.asList(
                        arrayOf(
                            MenuItem2(
                                text = if (isBookmarked) slot.requireSceneContext()
                                    .getString(R.string.tmv) else slot.requireSceneContext()
                                    .getString(R.string.cne),
                                clickAction = AwS523S0100000_20_I1(slot, 543),
                                icon = BookmarkLambda(slot, isBookmarked, iconRes),
                                iconRepeatable = slot.iconRepeatable,
                            )
                        )
                    )
                    // The showMenu callback from SceneActions displays the list, anchored on the
                    // slot's bookmark icon.
                    showMenu.invoke(ctx, anchor, items)
                }
            }

            // Ids 13, 14 and 15 all run the same secondary action from the slot's SceneActions.
            ID_SECONDARY_ACTION_1 -> {
                ((callParam as SlideSlot).sceneActions() as SceneActions).secondaryAction.invoke()
            }

            ID_SECONDARY_ACTION_2 -> {
                ((callParam as SlideSlot).sceneActions() as SceneActions).secondaryAction.invoke()
            }

            ID_SECONDARY_ACTION_3 -> {
                ((callParam as SlideSlot).sceneActions() as SceneActions).secondaryAction.invoke()
            }

            // Refreshes the hint view with the fixed arguments true and 2.
            ID_REFRESH_VIEW -> {
                (callParam as PhotoHintView).refresh(true, 2)
            }

            ID_ITEM_CLICK -> {
                // A reported adapter position of -1 ends the click here, so no item callback fires
                // for such a holder.
                if ((callParam as BaseEffectViewHolder).adapterPosition == -1) {
                    return
                }
                val holder = callParam as BaseEffectViewHolder
                val data = holder.data
                // Null data also ends the click. Otherwise the item, its position and its download
                // status are passed to onItemClick.
                if (data != null) {
                    holder.onItemClick.invoke(data, holder.itemPosition, holder.downloadStatus)
                }
            }

            // Both auto-apply hint ids send an action to the same fragment through
            // FragmentNavigator; they differ only in the action object, first versus second.
            ID_AUTO_APPLY_HINT_1 -> {
                TuxSheet._pnsPageId
                FragmentNavigator.dispatch(
                    callParam as EffectIconAutoApplyHintFragment,
                    AutoApplyHintFirst
                )
            }

            ID_AUTO_APPLY_HINT_2 -> {
                TuxSheet._pnsPageId
                FragmentNavigator.dispatch(
                    callParam as EffectIconAutoApplyHintFragment,
                    AutoApplyHintSecond
                )
            }

            // Sends EffectInfoHintAction to the hint fragment that is the host.
            ID_EFFECT_INFO_HINT -> {
                TuxSheet._pnsPageId
                FragmentNavigator.dispatch(callParam as EffectInfoHintFragment, EffectInfoHintAction)
            }

            // Ids 21 to 25 share this body. When the holder has an item listener, the holder's
            // current item is passed to onItemSelected; without a listener nothing happens.
            ID_NOTIFY_ITEM_1 -> {
                // 通知选中项
                val holder = callParam as EffectItemHolder
                val listener = holder.itemListener
                if (listener != null) {
                    holder.bindingAdapterPosition
                    listener.onItemSelected((callParam as EffectItemHolder).item)
                }
            }

            ID_NOTIFY_ITEM_2 -> {
                // 通知选中项
                val holder = callParam as EffectItemHolder
                val listener = holder.itemListener
                if (listener != null) {
                    holder.bindingAdapterPosition
                    listener.onItemSelected((callParam as EffectItemHolder).item)
                }
            }

            ID_NOTIFY_ITEM_3 -> {
                // 通知选中项
                val holder = callParam as EffectItemHolder
                val listener = holder.itemListener
                if (listener != null) {
                    holder.bindingAdapterPosition
                    listener.onItemSelected((callParam as EffectItemHolder).item)
                }
            }

            ID_NOTIFY_ITEM_4 -> {
                // 通知选中项
                val holder = callParam as EffectItemHolder
                val listener = holder.itemListener
                if (listener != null) {
                    holder.bindingAdapterPosition
                    listener.onItemSelected((callParam as EffectItemHolder).item)
                }
            }

            ID_NOTIFY_ITEM_5 -> {
                // 通知选中项
                val holder = callParam as EffectItemHolder
                val listener = holder.itemListener
                if (listener != null) {
                    holder.bindingAdapterPosition
                    listener.onItemSelected((callParam as EffectItemHolder).item)
                }
            }

            ID_SHOW_CATEGORY_ICON_SHEET -> {
                // 显示类别图标底部面板
                showCategoryIconSheet(v)
            }

            // Ids 27 to 29 each log a chart click on the POI chart card, each with its own label.
            ID_VIEW_ALL -> {
                viewAllCharts(v)
            }

            ID_TITLE_WORD -> {
                navigateToTitleWord(v)
            }

            ID_TITLE_BLANK -> {
                navigateToTitleBlank(v)
            }

            // Ids 30 to 32 map in order to the primary, secondary and tertiary callbacks of
            // PanelActionHost.
            ID_FIRST_ACTION -> {
                (callParam as PanelActionHost).onPanelPrimaryClick()
            }

            ID_SECOND_ACTION -> {
                (callParam as PanelActionHost).onPanelSecondaryClick()
            }

            ID_THIRD_ACTION -> {
                (callParam as PanelActionHost).onPanelTertiaryClick()
            }

            else -> super.onDebouncedClick(v)
        }
    }

    /**
     * AI 头像详情页锚点点击：编辑形象或发起生成
     */
    private fun launchPortraitEditEntry(v: View) {
        // The host must be the AI portrait detail fragment.
        val fragment = callParam as AIPortraitDetailFragment
        // When this setting is on (its default argument is true), the anchor-state branch below
        // decides what happens. When it is off, the choice rests on hasPortrait alone.
        val isEnableAnchorHasCameoCondition = SettingsManager2.getInstance()
            .getBoolean(31744, "fix_ai_portrait_anchor_has_cameo_condition", true, true)
        if (!isEnableAnchorHasCameoCondition) {
            // With no portrait, a fresh request id links the reported entrance click to the
            // profile editor launch. If the fragment has no activity, the event is still reported
            // but nothing opens.
            if (!fragment.hasPortrait()) {
                val requestId = RequestIdGenerator.generate()
                AIPortraitDetailFragment.eventService()
                    ?.reportEditProfileEntranceClick(fragment.buildEditProfileEvent(requestId))
                val activity = fragment.activity ?: return
                fragment.startEditProfile(activity, requestId, fragment.editEntranceParams())
            } else {
                // With a portrait, the generation built from the selected template is reported
                // twice, as a create-video-page event and as a generation start. onGenerateStart
                // runs after both reports.
                val generation = fragment.buildGeneration(fragment.selectedTemplate())
                val service = AIPortraitDetailFragment.eventService()
                if (service != null) {
                    val entranceInfo = generation.entranceInfo
                    // The copy keeps every field except entranceInfo, which is replaced by a copy
                    // whose refPageName is TemplateDetailPage. A null entranceInfo stays null.
                    service.reportTTCrtCreateVideoPage(
                        generation.copy(
                            entranceInfo?.copy(refPageName = AIGC.RefPageName.TemplateDetailPage),
                            generation.creationId, generation.entranceTemplateId,
                            generation.entranceTemplateType, generation.entranceTemplatePos,
                            generation.entranceTemplateStatus, generation.isRefImage, generation.promptSource,
                            generation.promptLength, generation.enterWay, generation.isRegenerate,
                            generation.actionType, generation.eventPage, generation.stayTime,
                            generation.serverTaskId, generation.oriTplTp, generation.oriTplPos
                        )
                    )
                }
                AIPortraitDetailFragment.eventService()?.reportTTCrtAIGenerationStart(generation)
                fragment.onGenerateStart(fragment.selectedTemplate())
                // Opening the generate page needs a context. Without one, the generation start has
                // already been reported but no page opens.
                fragment.context?.let { context ->
                    if (SettingsManager2.getInstance()
                            .getBoolean(31744, "fix_ai_portrait_anchor_follow_failed", true, true)
                    ) {
                        // 仅在可生成状态下才拉起生成页
                        val state = fragment.anchorState()
                        if (state is AnchorStateReady) {
                            AIPortraitServiceHolder.getService()?.launcher()
                                ?.launchGeneratePage(fragment.buildLaunchParams(fragment.selectedTemplate()), context)
                        }
                    } else {
                        // With the second setting off, the generate page opens whatever the anchor
                        // state is.
                        AIPortraitServiceHolder.getService()?.launcher()
                            ?.launchGeneratePage(fragment.buildLaunchParams(fragment.selectedTemplate()), context)
                    }
                }
            }
        } else {
            // The anchor click is reported before the state is read, so it is logged even when the
            // state then makes the click do nothing.
            fragment.reportAnchorClick()
            val state = fragment.anchorState()
            when (state) {
                // A null or loading state ends the click after the report.
                null, is AnchorStateLoading -> {
                    return
                }

                is AnchorStateIdle, is AnchorStateNeedProfile -> {
                    // Idle and profile-needed states follow the same edit-profile path as the
                    // no-portrait case above, including the early return when there is no
                    // activity.
                    val requestId = RequestIdGenerator.generate()
                    AIPortraitDetailFragment.eventService()
                        ?.reportEditProfileEntranceClick(fragment.buildEditProfileEvent(requestId))
                    val activity = fragment.activity ?: return
                    fragment.startEditProfile(activity, requestId, fragment.editEntranceParams())
                }

                is AnchorStateError -> {
                    // The error state only shows a toast.
                    val toastBuilder = ToastBuilder(fragment)
                    toastBuilder.setMessageRes(R.string.ehn)
                    toastBuilder.show()
                }

                is AnchorStateReady -> {
                    // The ready state reports, starts and launches generation the same way as the
                    // portrait case above, but launches without any further state check.
                    val generation = fragment.buildGeneration(fragment.selectedTemplate())
                    val service = AIPortraitDetailFragment.eventService()
                    if (service != null) {
                        val entranceInfo = generation.entranceInfo
                        service.reportTTCrtCreateVideoPage(
                            generation.copy(
                                entranceInfo?.copy(refPageName = AIGC.RefPageName.TemplateDetailPage),
                                generation.creationId, generation.entranceTemplateId,
                                generation.entranceTemplateType, generation.entranceTemplatePos,
                                generation.entranceTemplateStatus, generation.isRefImage, generation.promptSource,
                                generation.promptLength, generation.enterWay, generation.isRegenerate,
                                generation.actionType, generation.eventPage, generation.stayTime,
                                generation.serverTaskId, generation.oriTplTp, generation.oriTplPos
                            )
                        )
                    }
                    AIPortraitDetailFragment.eventService()?.reportTTCrtAIGenerationStart(generation)
                    fragment.onGenerateStart(fragment.selectedTemplate())
                    fragment.context?.let { context ->
                        AIPortraitServiceHolder.getService()?.launcher()
                            ?.launchGeneratePage(fragment.buildLaunchParams(fragment.selectedTemplate()), context)
                    }
                }

                else -> throw UnknownStateException()
            }
        }
    }

    /**
     * 打开封面选择页并上报事件
     */
    private fun openCoverSelectActivity(v: View) {
        FTCChooseCoverActivity._pnsPageId
        // The host is the publish fragment. requireActivity throws when the fragment is not
        // attached to an activity.
        val act = (callParam as FTCVideoPublishFragment).requireActivity()
        val model = (callParam as FTCVideoPublishFragment).editModel
        val intent = Intent(act, FTCChooseCoverActivity::class.java)
        // Two launch flags are added to the intent before the extras are attached.
        intent.addFlags(536870912)
        intent.addFlags(67108864)
        // The edit model travels as a Serializable extra, and its creative model is attached
        // separately through CreativeIntentHelper.
        intent.putExtra("KEY_VIDEO_PUBLISH_EDIT_MODEL", model as Serializable)
        CreativeIntentHelper.putCreativeModel(intent, model.creativeModel)
        // The router monitor and IntentLauncher both see the intent before it is started.
        RouterPageMonitor.dispatcher.dispatchActivityOpReached(act, intent, "Activity_startActivityForResult_2")
        IntentLauncher.prepare(intent, act)
        // Starts the cover screen with request code 4, the intent, the activity and an encoded
        // text argument.
        EditTextUtils.startActivityForResult(
            4, intent, act,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOy8YNHe3TXgfoJFPsYk7vCV/+UtUyV0c+Gh1NMCr7KQIGVuFFas+p3Yc5tubJsLjjIIopiKMA1f9i0/EyjyPCWBg0yBfJiYOuT9rzxCS3d3eA2FjDU7VijQW12sUa0w+CdyPSr/8cTztkOlygmcl1K+SWwfvjQuFvCpYtj/hzvWfXALdf3fN6Q8ogdZ/DvfxEK9kYxD10i06LI6cL2nBmxBu5C1N/XM1U5FiVTWRs6TwPtpqsmuorFpvooFPxGIs8p2rMNrAvFLS81AVw4fw+mG6K0qGysjNTYida3qNYxX/h8Rrz6N8gIuf6ozyi4/nALZxWr6l2xyX44+KXQRZ2Xq",
                null
            )
        )
        // Custom enter and exit animations are applied right after the start call.
        TransitionHelper.overrideTransition(act, R.anim.a7, R.anim.a8)
        // select_cover reports the creation id with enter_from set to video_post_page.
        val selectParams = EventParams3()
        selectParams.put("creation_id", (callParam as FTCVideoPublishFragment).editModel.creationId)
        selectParams.put("enter_from", "video_post_page")
        // draft_id is added only when it is non-zero, so a zero draft id is never sent.
        if ((callParam as FTCVideoPublishFragment).editModel.draftId != 0) {
            selectParams.putInt((callParam as FTCVideoPublishFragment).editModel.draftId, "draft_id")
        }
        EventTracker2.sendEvent("select_cover", selectParams.params)
        // A second event, cover_click, is sent with enter_from video_edit_page and direct_shoot
        // for both shoot_entrance and shoot_way.
        val clickParams = EventParams3()
        clickParams.put("creation_id", (callParam as FTCVideoPublishFragment).editModel.creationId)
        clickParams.put("enter_from", "video_edit_page")
        clickParams.put("shoot_entrance", "direct_shoot")
        clickParams.put("shoot_way", "direct_shoot")
        EventTracker2.sendEvent("cover_click", clickParams.params)
    }

    /**
     * Shows a toast whose text comes from experiment settings. When the assem has no activity,
     * nothing is shown.
     */
    private fun showMentionToast(v: View) {
        val activity = FragmentUtils3.activityOf(callParam as VideoCaptionMentionRecommendListAssem)
        if (activity != null) {
            val toastBuilder = ToastBuilder(activity)
            toastBuilder.setMessageText(ExperimentManager3.instance.settings().toastText())
            toastBuilder.show()
        }
    }

    /**
     * 在编辑页显示特效信息底部面板
     */
    private fun showEffectEditHintSheet(v: View) {
        // The sheet is shown only when the assem has a fragment, that fragment has a child
        // fragment manager, and the assem has a host context; otherwise the click does nothing.
        val assem = callParam as EffectEditIconV2Assem
        val fragment = FragmentUtils3.fragmentOf(assem)
        if (fragment != null) {
            val childFragmentManager = fragment.childFragmentManager
            if (childFragmentManager != null && assem.getHostContext() != null) {
                // Builds the sheet with an EffectInfoHintFragment as content, height 0 with
                // fitsContentHeight, no dragging and no divider. showCategoryIconSheet does the
                // same except for the style provider and the show tag.
                val builder = SheetBuilder(false)
                val hintFragment = EffectInfoHintFragment()
                builder.sheet.contentFragment = hintFragment
                builder.setHeight(0)
                val sheet = builder.sheet
                sheet.fitsContentHeight = true
                sheet.draggable = false
                sheet.showDivider = false
                sheet.styleProvider = EffectEditSheetStyle
                sheet.show(childFragmentManager, "EffectEditIconV2Assem")
            }
        }
    }

    /**
     * 在发布详情页显示特效信息底部面板
     */
    private fun showCategoryIconSheet(v: View) {
        // Same sheet as showEffectEditHintSheet, differing only in EffectInfoSheetStyle and the
        // tag passed to the child fragment manager.
        val assem = callParam as EffectPublishCategoryIconAssem
        val fragment = FragmentUtils3.fragmentOf(assem)
        if (fragment != null) {
            val childFragmentManager = fragment.childFragmentManager
            if (childFragmentManager != null && assem.getHostContext() != null) {
                val builder = SheetBuilder(false)
                val hintFragment = EffectInfoHintFragment()
                builder.sheet.contentFragment = hintFragment
                builder.setHeight(0)
                val sheet = builder.sheet
                sheet.fitsContentHeight = true
                sheet.draggable = false
                sheet.showDivider = false
                sheet.styleProvider = EffectInfoSheetStyle
                sheet.show(childFragmentManager, "EffectPublishCategoryIconAssem")
            }
        }
    }

    /**
     * chartType is null when the card or its tab is null, and logChartClick receives it as it is,
     * with the label view_all.
     */
    private fun viewAllCharts(v: View) {
        val assem = callParam as PoiDetailChartsV3PageCardReusedAssem
        val chartType = assem.chartCard?.chartTab?.chartType
        assem.logChartClick(chartType, "view_all")
    }

    /**
     * Same lookup as viewAllCharts, logged with the label title_word.
     */
    private fun navigateToTitleWord(v: View) {
        val assem = callParam as PoiDetailChartsV3PageCardReusedAssem
        val chartType = assem.chartCard?.chartTab?.chartType
        assem.logChartClick(chartType, "title_word")
    }

    /**
     * Same lookup as viewAllCharts, logged with the label title_blank.
     */
    private fun navigateToTitleBlank(v: View) {
        val assem = callParam as PoiDetailChartsV3PageCardReusedAssem
        val chartType = assem.chartCard?.chartTab?.chartType
        assem.logChartClick(chartType, "title_blank")
    }

    /**
     * 收藏贴纸：未登录时先登录，已登录时播放收藏动画
     */
    private fun playStickerAddAnimation(v: View) {
        // The host is the favorite sticker component, which supplies the login helper, activity
        // and target view.
        val sticker = callParam as FavoriteSticker
        // A logged-out user gets the login flow with source favorite_sticker and a callback bound
        // to the sticker. No animation plays in that case.
        if (!sticker.loginHelper.isLogin()) {
            sticker.loginHelper.onLoginRequired()
            sticker.loginHelper.showLogin(
                sticker.hostActivity, "favorite_sticker", 242, null,
                AwS523S0100000_20_I1(sticker, 276)
            )
            return
        }

        val target = sticker.favoriteView
        // clearAnimation drops any view animation still attached before the property animators
        // start.
        target.clearAnimation()
        val c1 = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 1.08f)
        val c2 = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 1.08f)
        // Every animator below lasts 100 ms, so each of the two sets runs for 200 ms.
        val pop = 100L
        c1.setDuration(pop)
        c2.setDuration(pop)
        val back1 = ObjectAnimator.ofFloat(target, "scaleX", 1.08f, 0.0f)
        val back2 = ObjectAnimator.ofFloat(target, "scaleY", 1.08f, 0.0f)
        back1.setDuration(pop)
        back2.setDuration(pop)
        val fade1 = ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f)
        val fade2 = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f)
        fade2.setDuration(pop)
        fade1.setDuration(pop)

        // 先放大再缩小淡出
        val set1 = AnimatorSet()
        // set1 scales from 1 to 1.08 in the first 100 ms. In the next 100 ms it scales from 1.08
        // to 0 while alpha goes from 1 to 0, leaving the view shrunk and invisible.
        set1.play(c1).with(c2)
        set1.play(back1).with(back2).with(fade2).after(c1)
        val grow1 = ObjectAnimator.ofFloat(target, "scaleX", 0.0f, 1.08f)
        val grow2 = ObjectAnimator.ofFloat(target, "scaleY", 0.0f, 1.08f)
        grow1.setDuration(pop)
        grow2.setDuration(pop)
        val settle1 = ObjectAnimator.ofFloat(target, "scaleX", 1.08f, 1.0f)
        val settle2 = ObjectAnimator.ofFloat(target, "scaleY", 1.08f, 1.0f)
        settle1.setDuration(pop)
        settle2.setDuration(pop)

        // 再淡入放大并回弹到原始大小
        val set2 = AnimatorSet()
        // set2 scales from 0 to 1.08 while alpha goes from 0 to 1, then from 1.08 back to 1,
        // returning the view to its original scale and full opacity.
        set2.play(grow1).with(grow2).with(fade1)
        set2.play(settle1).with(settle2).after(grow1)
        // set2 is not started here. It is handed to the end listener attached to set1, and set2
        // gets its own start listener on the same view.
        set1.addListener(AnimatorEndAdapter(set2, target, 1))
        set2.addListener(AnimatorStartAdapter(target, 3))
        set1.start()
    }

    /**
     * Deactivates the sticker repository, if its delegate holds one, before opening the text mode
     * canvas. The delegates are read with propertyRefs indexes 3, 2 and 0.
     */
    private fun jumpToTextModeFromShootPage(v: View) {
        val host = callParam as TextModeHost
        val refs = TextModeHost.propertyRefs
        (host.stickerRepositoryDelegate.getValue(host, refs[3]) as StickerRepository4?)?.setActive(false)
        // The external service opens the text mode canvas with the record environment taken from
        // the record environment delegate.
        ServiceManager.get().getService(IExternalService::class.java).openTextNextService()
            .openTextModeCanvas((host.recordEnvDelegate.getValue(host, refs[2]) as RecordEnvProvider).provideRecordEnv(), 10)
        // click_text_mode_entrance carries the creation id and shoot way from the
        // ShortVideoContext delegate.
        val params = EventParams3()
        params.put("creation_id", (host.shortVideoContextDelegate.getValue(host, refs[0]) as ShortVideoContext).currentCreationId())
        params.put("shoot_way", (host.shortVideoContextDelegate.getValue(host, refs[0]) as ShortVideoContext).shootWay)
        params.put("enter_from", "video_shoot_page")
        EventTracker2.sendEvent("click_text_mode_entrance", params.params)
    }

    /**
     * Same flow as jumpToTextModeFromShootPage, but the toolbar host reads the repository at index
     * 0 and the environment from bottomTabApiLazy at index 2, and takes the ids from
     * cameraContext().
     */
    private fun jumpToTextModeFromToolbar(v: View) {
        val host = callParam as RecordToolbarItems
        val refs = RecordToolbarItems.propertyRefs
        (host.stickerRepositoryDelegate.getValue(host, refs[0]) as StickerRepository4?)?.setActive(false)
        ServiceManager.get().getService(IExternalService::class.java).openTextNextService()
            .openTextModeCanvas((host.bottomTabApiLazy.getValue(host, refs[2]) as RecordEnvProvider).provideRecordEnv(), 10)
        val params = EventParams3()
        params.put("creation_id", host.cameraContext().currentCreationId())
        params.put("shoot_way", host.cameraContext().shootWay)
        params.put("enter_from", "video_shoot_page")
        EventTracker2.sendEvent("click_text_mode_entrance", params.params)
    }

    private fun onAigcEffectClick(v: View) {
        val host = callParam as AigcEditHost
        // The edit model is read through a property delegate using propertyRefs index 0.
        val videoPublishEditModel =
            host.editModelDelegate.getValue(host, AigcEditHost.propertyRefs[0]) as VideoPublishEditModel
        // The mode change event is sent only for AIGC effects. Caption visibility is updated in
        // every case.
        if (videoPublishEditModel.creativeModel.aigcMetadataModel.isAigcEffect) {
            val dispatcherHost = callParam as AigcEditHost
            val aigcEventDispatcher: AigcEventDispatcher
            // A negative sceneId uses the lazy dispatcher. Otherwise the host's own field is used;
            // it is created and stored on first use, so later clicks reuse the same dispatcher.
            if (dispatcherHost.sceneId < 0) {
                aigcEventDispatcher = dispatcherHost.eventDispatcherLazy.value as AigcEventDispatcher
            } else {
                var dispatcher = dispatcherHost.eventDispatcher
                if (dispatcher == null) {
                    dispatcher = AigcEventDispatcher()
                    dispatcherHost.eventDispatcher = dispatcher
                }
                aigcEventDispatcher = dispatcher
            }
            // Sends a mode change event carrying state 0.
            aigcEventDispatcher.onEvent(ModeChangeEvent(ModeChangeState(0)))
        }
        // Caption visibility is updated with false and 3 on every click.
        CaptionVisibilityHelper.updateVisibility(
            (callParam as AigcEditHost).canvasApiLazy.value as EditPreviewApi2,
            false,
            3
        )
    }

    /**
     * 处理拍摄页点击“下一步”的操作
     */
    private fun onRecordProceed(v: View) {
        // The host is RecordProgress, which supplies the short video context, the next button and
        // the activity.
        val progress = callParam as RecordProgress
        // When the context requires a selection and the next button is not selected, a toast is
        // shown if an activity exists and the click stops either way.
        if (ShortVideoUtils.shouldCheckSelection(progress.shortVideoContext)) {
            if (!progress.nextButton.isSelected) {
                progress.mActivity?.let { activity ->
                    val toastBuilder = CreativeToastBuilder()
                    toastBuilder.messageRes(R.string.nyq)
                    toastBuilder.isTuxToastLegacy(true)
                    ToastHelper10.show(activity, 6018, toastBuilder)
                }
                return
            }
        }

        // isRecording is 1 while recording and 0 otherwise. It adds the in-progress segment to the
        // count, and its inverse is the pause flag. For example, 3 finished segments while
        // recording give current_segment_cnt 4 and pause 0; when paused they give 3 and 1.
        val isRecording = if (progress.recordState.isRecording) 1 else 0
        val clickParams = EventParams3()
        clickParams.put("creation_id", progress.shortVideoContext.currentCreationId())
        clickParams.put("shoot_way", progress.shortVideoContext.shootWay)
        // A null shoot_enter_from is sent as an empty string, and a null record_result is sent as
        // video.
        clickParams.put("shoot_enter_from", progress.shortVideoContext.creativeModel.commonMobModel.shootEnterFrom ?: "")
        clickParams.putInt(progress.shortVideoContext.videoSegments().size + isRecording, "current_segment_cnt")
        clickParams.putInt(isRecording xor 1, "pause")
        clickParams.put("shoot_tab_name", progress.shortVideoContext.shootTabName())
        clickParams.putList(progress.shortVideoContext.creativeModel.recordData.recordTypeList, "record_type_list")
        clickParams.put("record_result", progress.shortVideoContext.creativeModel.commonMobModel.recordResult ?: "video")
        // The proceed event is sent before the retake check, so it is logged even when that check
        // blocks the step.
        EventTracker2.sendEvent("record_video_proceed", clickParams.params)

        // 重拍模式下时长未满时不进入下一步
        val context = progress.shortVideoContext
        // In retake mode, proceeding is blocked while the recorded duration is below the maximum,
        // and every path in this block returns without calling proceedToEdit.
        if (context.cameraComponentModel.isRetakeMode && context.recordedDuration() < progress.shortVideoContext.maxDuration()) {
            // With retake content a confirmation dialog is shown; without it, a toast.
            if (progress.shortVideoContext.hasRetakeContent()) {
                val hostContext = ContextProvider3.contextOf(progress)
                if (hostContext != null) {
                    // A classic dialog is used when the feature flag is off or no host activity is
                    // found. Otherwise a composable dialog is shown through ActivityLauncher.
                    if (!FeatureFlags66.isEnabled() || ContextUtils.findHostActivity(hostContext) == null) {
                        val builder = DialogBuilder3(hostContext)
                        builder.setTitle(hostContext.resources.getString(R.string.ciw))
                        builder.setMessage(hostContext.resources.getString(R.string.civ))
                        // The dialog actions come from a callback bound to the context and the
                        // progress host.
                        DialogHelper3.applyActions(builder, AwS385S0200000_20_I1(hostContext, progress, 198))
                        DialogShower(builder).show()
                        return
                    }
                    val content = AwS470S0200000_17_I1(hostContext, progress, 3)
                    ActivityLauncher.showDialog(hostContext, ComposableLambda(true, 2061809769, content))
                }
            } else {
                // The toast appears only when an activity exists. The return after this block ends
                // the click when there is no activity.
                progress.mActivity?.let { activity ->
                    val toastBuilder = CreativeToastBuilder()
                    toastBuilder.messageRes(R.string.b6h)
                    toastBuilder.isTuxToastLegacy(true)
                    ToastHelper10.show(activity, 1068, toastBuilder)
                    return
                }
            }
            return
        }

        // Reached only when no check above has returned.
        progress.proceedToEdit()
    }

    /**
     * Ids passed to the constructors, each selecting exactly one branch in onDebouncedClick. Ids
     * 13 to 15 share one behavior, as do ids 21 to 25.
     */
    private companion object {
        const val ID_JUMP_EDIT_OR_GENERATE = 0
        const val ID_JUMP_COVER_EDIT = 1
        const val ID_SHOW_MENTION_TOAST = 2
        const val ID_SHOW_EFFECT_EDIT_HINT_SHEET = 3
        const val ID_FAVORITE_STICKER = 4
        const val ID_JUMP_TEXT_MODE_FROM_SHOOT = 5
        const val ID_JUMP_TEXT_MODE_FROM_TOOLBAR = 6
        const val ID_OWNER_CLICK = 7
        const val ID_AIGC_EFFECT_CLICK = 8
        const val ID_RECORD_PROCEED = 9
        const val ID_PRIMARY_ACTION = 10
        const val ID_CONTEXT_ACTION = 11
        const val ID_SHOW_BOOKMARK_MENU = 12
        const val ID_SECONDARY_ACTION_1 = 13
        const val ID_SECONDARY_ACTION_2 = 14
        const val ID_SECONDARY_ACTION_3 = 15
        const val ID_REFRESH_VIEW = 16
        const val ID_ITEM_CLICK = 17
        const val ID_AUTO_APPLY_HINT_1 = 18
        const val ID_AUTO_APPLY_HINT_2 = 19
        const val ID_EFFECT_INFO_HINT = 20
        const val ID_NOTIFY_ITEM_1 = 21
        const val ID_NOTIFY_ITEM_2 = 22
        const val ID_NOTIFY_ITEM_3 = 23
        const val ID_NOTIFY_ITEM_4 = 24
        const val ID_NOTIFY_ITEM_5 = 25
        const val ID_SHOW_CATEGORY_ICON_SHEET = 26
        const val ID_VIEW_ALL = 27
        const val ID_TITLE_WORD = 28
        const val ID_TITLE_BLANK = 29
        const val ID_FIRST_ACTION = 30
        const val ID_SECOND_ACTION = 31
        const val ID_THIRD_ACTION = 32
    }
}
