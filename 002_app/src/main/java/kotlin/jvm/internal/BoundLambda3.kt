/*
 * Forwards two-argument callbacks to the object captured in a BoundLambda3's target. Each static
 * companion function casts self.target and its arguments to the types it expects, then calls that
 * target to show or dismiss dialogs, track analytics events, route bridge calls, toggle panels,
 * bind badges and titles, or queue alpha videos. The functions share no state with each other; any
 * state they touch lives on the target. A wrong target or argument type fails at the cast with a
 * ClassCastException. Most functions return Unit, but the bridge handlers and handleDebugCommand
 * return a value to their caller.
 */
package kotlin.jvm.internal

import app.ViewUtils
import app.StringBuilderUtils
import app.MapUtils
import app.MapUtils2
import app.LambdaBase
import app.ui.AppContextHolder3
import app.LogConfig
import app.ui.Logger5
import app.AssemHost
import app.ui.ParamMap2
import app.AbilityLocator
import app.ui.ToastBuilder2
import app.ui.DialogParams
import app.ui.ValueHolder5
import app.ui.ImMessageStore
import app.ui.ServiceLocator15
import app.ChatMessage2
import app.ui.DebugServiceHolder
import app.ui.ActiveStatusManager
import app.ui.EventType2
import app.ui.TimingEvent
import app.ui.TextBuilder
import app.ui.FeatureFlags38
import app.ui.ActiveStatusScene2
import app.ui.ListBuilder
import app.ui.MemberRoleRepo
import app.ui.CurrentPageResolver
import app.ui.MemberRole
import app.ui.DialogUtils3
import app.ui.DimenConverter3
import app.ui.MinisSession
import app.ui.MinisFeatureFlags
import app.ui.LiveReactionTarget
import app.ui.AiBridgeHandlerA
import app.ui.AiBridgeHandlerC
import app.ui.AiBridgeHandlerD
import app.ui.AiBridgeHandlerB
import app.ui.AiBridgeHandlerE
import app.ui.MinisRevisitAction
import app.ui.PerfReporter
import app.ui.CanvasResultWrapper
import app.ui.CanvasResultPreviewTrack
import app.ui.TaskCardItem
import app.CanvasLogger
import app.ui.ChatListTarget2
import app.ui.ComposerPanel
import app.ui.AiLuiMessage
import app.ui.ConversationEventHub
import app.ui.AlphaVideoInfo
import app.ui.SourceHolder3
import app.ui.AdminRole
import app.ui.OwnerRole
import app.ui.RoleBadge
import app.ui.SheetLauncher3
import app.ui.DismissReason4
import app.ui.LoadingDialog3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.canvas.composer.BaseCreationFragment
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiConversationAssem
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiCreationFragment
import com.ss.android.ugc.aweme.im.ai.canvas.preview.assem.AiCanvasResultPagerAssem
import com.ss.android.ugc.aweme.im.chatroom.api.animation.IAnimationQueueManager
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.`SingleTitleBarCenterAssem$initAccuracyClient$1`
import com.ss.android.ugc.aweme.im.debug.api.IIMDebugService
import com.ss.android.ugc.aweme.im.message.content.ShareCompilationContent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.StreakAlphaVideoAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.UsernameReusedSkeletonUIContent
import com.ss.android.ugc.aweme.minis.api.revisitedu.IMinisRevisitMissionService
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.BottomInputAssemV2
import online.lihon.tiktok.R

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.json.JSONObject

// Callbacks of a grouped lambda class. Each one receives the lambda instance, whose
// target holds the captured object, and the two invocation arguments.
open class BoundLambda3(@JvmField var target: Any?) : LambdaBase(), Function2<Any?, Any?, Any?> {

    companion object {
        @JvmStatic
        fun onLoadingStateChanged(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // A true arg1 shows the card assem's loading dialog and a false one dismisses it; arg0
            // is not read in either branch.
            if (arg1 as Boolean) {
                val assem = self.target as CCDCAddCardAssem
                // Any failure while showing is caught and dropped without logging, while the
                // dismiss branch below sends its failures to Logger5.
                runCatching {
                    val dialog: Dialog? = assem.loadingDialog()
                    if (dialog != null) {
                        // Making the dialog non-cancelable means the back key or an outside touch
                        // cannot close it, so only the false branch dismisses it.
                        dialog.setCancelable(false)
                        DialogUtils3.showSafely(dialog)
                    }
                }
            } else {
                val assem = self.target as CCDCAddCardAssem
                try {
                    val dialog: LoadingDialog3? = assem.loadingDialog()
                    if (dialog != null) {
                        DialogUtils3.dismissSafely(dialog)
                    }
                } catch (e: Throwable) {
                    Logger5.logError(e)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onSheetRequested(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // The dismiss reason and the continuation are passed to launch unchanged, so the
            // continuation runs only if the launcher calls it.
            val reason = arg0 as DismissReason4
            val continuation = arg1 as Function0<Unit>
            (self.target as SheetLauncher3).launch(reason, continuation)
            return Unit
        }

        @JvmStatic
        fun handleLiveReaction(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val data = arg0 as JSONObject
            val number = arg1 as Number
            // The JSON arrives as arg0 and the number as arg1, but handle takes them in the
            // opposite order; whatever handle returns goes back to the caller.
            return (self.target as LiveReactionTarget).handle(number, data)
        }

        @JvmStatic
        fun onInvitePopupClick(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // arg0 is sent as the string "1" or "0" in is_has_social_avatar, and arg1 is stored as
            // button_name without any conversion.
            val hasSocialAvatar = arg0 as Boolean
            val reporter = (self.target as BaseCreationFragment).getViewModel().editExitApi.value
            // The current page is derived from the source id in the reporter's event context, not
            // from the fragment itself.
            val currentPage = CurrentPageResolver.resolve(reporter.eventContext.sourceId)
            val params = ParamMap2<String, Any?>()
            params.put("current_page", currentPage)
            params.put("scene", "ai_canvas_mention_friends")
            params.put("is_has_social_avatar", if (hasSocialAvatar) "1" else "0")
            params.put("button_name", arg1)
            // The parameters are turned into a map before tracking, so the event carries exactly
            // the four keys set above.
            reporter.trackEvent("ttsocial_sa_invite_popup_click", MapUtils.toMap(params))
            return Unit
        }

        @JvmStatic
        fun onLuiMessageTextUpdated(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val item = arg0 as TaskCardItem
            val msg = arg1 as AiLuiMessage
            val assem = self.target as AiLuiConversationAssem
            // If textOf yields null, updateText is skipped and the card keeps its earlier text.
            val newValue = AiLuiConversationAssem.textOf(msg)
            if (newValue != null) {
                assem.getPresenter().updateText(item, newValue)
            }
            return Unit
        }

        @JvmStatic
        fun handleDebugCommand(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val testId = arg0 as String
            val service: IIMDebugService? = DebugServiceHolder.service
            // With no registered debug service, or with the service disabled, the function returns
            // false and the command counts as not handled.
            if (service == null) {
                return false
            }
            if (!service.isEnabled()) {
                return false
            }
            val resolver = (self.target as AiLuiConversationAssem).creationVmLazy
            // The debug panel opens only when the lazy resolver exists and finds an entry for the
            // test id, and true is returned only in that case.
            if (resolver != null && resolver.resolve(testId) != null) {
                service.showDebugPanel()
                return true
            }
            return false
        }

        @JvmStatic
        fun onCreationPanelToggled(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // A true arg1 shows the creation panel and a false one hides it; arg0 is ignored.
            val isSend = arg1 as Boolean
            val fragment = self.target as AiLuiCreationFragment
            if (isSend) {
                fragment.showCreationPanel()
            } else {
                fragment.hideCreationPanel()
            }
            return Unit
        }

        @JvmStatic
        fun onComposerPanelToggled(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val panel = arg0 as ComposerPanel
            val isEnabled = arg1 as Boolean
            val container = self.target as ChatListTarget2
            val switcher = container.containerSwitcher
            // Without a container switcher, both the enable and the disable requests do nothing.
            if (switcher != null) {
                if (isEnabled) {
                    runCatching {
                        // A failure while creating the panel view is only logged, for example
                        // "ComposerPanelAction.createPanelView failed: <panel class>, <exception
                        // message>".
                        switcher.createPanelView(panel, BoundPairLambda(panel, container, 87))
                    }.onFailure { t ->
                        val message = StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append("ComposerPanelAction.createPanelView failed: ")
                                .append(panel.javaClass.name)
                                .append(", ")
                                .append(t.message)
                        )
                        CanvasLogger.log("ComposerActionBar", message)
                    }
                } else {
                    // Disabling hides an existing panel view with GONE, and if no view is found
                    // for the panel, nothing happens.
                    val containerView = switcher.findPanelView(panel)
                    if (containerView != null) {
                        ViewUtils.setVisibility(View.GONE, containerView)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun handleFirstBridgeCall(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // Like handleLiveReaction, this takes the JSON as arg0 and the number as arg1, swaps
            // them for handle, and returns handle's result unchanged.
            val data = arg0 as JSONObject
            val number = arg1 as Number
            return (self.target as AiBridgeHandlerA).handle(number, data)
        }

        @JvmStatic
        fun handleSecondBridgeCall(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // This has the same swap of argument order as the other bridge calls, here routed to
            // the second handler.
            val data = arg0 as JSONObject
            val number = arg1 as Number
            return (self.target as AiBridgeHandlerB).handle(number, data)
        }

        @JvmStatic
        fun handleThirdBridgeCall(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val data = arg0 as JSONObject
            val number = arg1 as Number
            return (self.target as AiBridgeHandlerC).handle(number, data)
        }

        @JvmStatic
        fun handleFourthBridgeCall(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val data = arg0 as JSONObject
            val number = arg1 as Number
            return (self.target as AiBridgeHandlerD).handle(number, data)
        }

        @JvmStatic
        fun onShortcutAdded(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val success = arg0 as Boolean
            // The log messages below are built but not written anywhere.
            LogConfig.logLevel
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("invokeToAddShortcut legacy, success:").append(success)
                    .append(", t:").append(arg1)
            )
            // The application context is used to format the message and convert the offset, so the
            // message is formatted even when no activity is available.
            val context = AppContextHolder3.appContext()
            // The recent activity is read only when the recentInstance flag is on; without an
            // activity the toast is skipped, but the mission step and the target callback still
            // run.
            val activity: Activity? = if (MinisFeatureFlags.isEnabled("recentInstance")) {
                MinisSession.recentActivity()
            } else {
                null
            }
            // When the minisName flag is off or no meta response exists, the name falls back to an
            // empty string in the formatted message.
            val resp: MinisMetaResp? = if (MinisFeatureFlags.isEnabled("minisName")) MinisSession.metaResp else null
            val name = resp?.name ?: ""
            // Success and failure each select their own string resource, and both are formatted
            // with the same name.
            val message = if (success) context.getString(2131822433, name) else context.getString(2131822432, name)
            // The toast offset is 39.3 dp converted to pixels for the current display density.
            val offset = DimenConverter3.dpToPx(39.3, AppContextHolder3.appContext())
            if (activity != null) {
                // The icon type is 2 on failure and 0 on success, and the builder applies it
                // together with display mode 3 through its params.
                val iconType = if (!success) 2 else 0
                val builder = ToastBuilder2(activity)
                builder.setStyle(R.style.y1)
                val params: DialogParams = builder.params
                params.iconType = iconType
                params.displayMode = 3
                builder.setOffset(offset)
                builder.setMessage(message)
                builder.show()
            }
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("showLegacyResultToast, instance:").append(activity)
            )
            // Only a successful add completes the revisit mission. The client key is passed only
            // when the clientKey flag is on, and the step is skipped if no service is found.
            if (success) {
                val service = pluggableSpi(IMinisRevisitMissionService::class.java) as IMinisRevisitMissionService?
                if (service != null) {
                    service.completeMission(
                        MinisRevisitAction.ADD_TO_HOME_SCREEN,
                        if (MinisFeatureFlags.isEnabled("clientKey")) MinisSession.clientKey() else null
                    )
                }
            }
            (self.target as Function1<Any?, Any?>).invoke(success)
            // Just before this return, the target, which is itself a Function1, is called with the
            // success flag, so it learns the outcome after the toast and the mission step.
            return Unit
        }

        @JvmStatic
        fun handleFifthBridgeCall(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val data = arg0 as JSONObject
            val number = arg1 as Number
            return (self.target as AiBridgeHandlerE).handle(number, data)
        }

        @JvmStatic
        fun bindUsernameBadge(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val usernameReusedSkeletonUIContent = arg0 as UsernameReusedSkeletonUIContent
            val message = self.target as ChatMessage2
            val conversationId = message.conversationId
            val sender = message.sender
            // The message store lookup may return null, and in that case the owner check below
            // falls through to the role repository.
            val store: ImMessageStore? = ServiceLocator15.find(ImMessageStore.Companion)
            var badge: RoleBadge? = null
            val coreInfo = store?.findConversation(conversationId)?.coreInfo
            // The conversation owner taken from core info wins first. Otherwise a role equal to
            // the OWNER value gives the owner badge, ADMIN gives the admin badge, and any other
            // role leaves the badge null.
            if (coreInfo != null && coreInfo.owner == sender) {
                badge = OwnerRole.INSTANCE
            } else {
                val role = MemberRoleRepo.INSTANCE.roleOf(sender, conversationId)
                if (role == MemberRole.OWNER.value) {
                    badge = OwnerRole.INSTANCE
                } else if (role == MemberRole.ADMIN.value) {
                    badge = AdminRole.INSTANCE
                }
            }
            // The same badge value, including null, is used both to update the view and to measure
            // the maximum username width, so the two always agree.
            usernameReusedSkeletonUIContent.updateBadge(badge)
            usernameReusedSkeletonUIContent.getUsernameView().setMaxWidth(
                usernameReusedSkeletonUIContent.measureTextWidth(message, badge)
            )
            return Unit
        }

        @JvmStatic
        fun postTimingEvent(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // Both numbers are widened to Long whatever their boxed type, so an Int of 1200
            // becomes 1200L before the event is built.
            val firstMessageSentMs = (arg0 as Number).toLong()
            val messages = (arg1 as Number).toLong()
            val bus = (self.target as ConversationEventHub).eventBus
            // The event is posted under the TIMING type on the conversation hub's bus; delivery is
            // then up to the bus.
            bus.post(EventType2.TIMING, TimingEvent(firstMessageSentMs, messages))
            return Unit
        }

        @JvmStatic
        fun onKeyboardingStateChanged(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // arg0 is unused. The holder's value must be a Boolean: true sets the bottom spacing
            // to 0 and false sets it to 12.
            val state = arg1 as ValueHolder5
            // Elapsed realtime is sampled around the update so the report measures only
            // updateBottomSpacing, in milliseconds, under the fixed key.
            val started = SystemClock.elapsedRealtime()
            (self.target as BottomInputAssemV2).updateBottomSpacing(if (state.value as Boolean) 0 else 12)
            PerfReporter.report(
                SystemClock.elapsedRealtime() - started,
                "tako_bottom_input_assem_subscribe_keyboarding_state"
            )
            return Unit
        }

        @JvmStatic
        fun onInputThemeChanged(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val host = arg0 as AssemHost
            // True wraps the host context in a themed ContextThemeWrapper and false passes the
            // plain context; if the host has no context, nothing is applied in either case.
            if (arg1 as Boolean) {
                val context = host.context
                if (context != null) {
                    (self.target as BottomInputAssemV2).applyContext(ContextThemeWrapper(context, R.style.z6))
                }
            } else {
                val context = host.context
                if (context != null) {
                    (self.target as BottomInputAssemV2).applyContext(context)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onPreviewResolved(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val result = arg1 as CanvasResultWrapper
            // When there is no preview result, neither the error log nor the tracking event is
            // sent.
            val preview = result.previewResult
            if (preview != null) {
                val errorMessage = preview.errorMessage
                if (errorMessage != null) {
                    CanvasLogger.log("CanvasResultPreviewVM", errorMessage)
                }
                // The base parameters come from the preview's track context, and duration, result
                // and reason are merged on top of them.
                val baseParams = CanvasResultPreviewTrack.baseParams(preview.trackContext)
                // A negative duration is clamped before it becomes a string, so -5 is sent as "0"
                // and 250 as "250".
                CanvasResultPreviewTrack.send(
                    CanvasResultPreviewTrack.INSTANCE,
                    "im_ai_canvas_result_preview_resolve",
                    MapUtils2.plus(
                        baseParams,
                        MapUtils2.mapOf(
                            Pair("duration_ms", preview.durationMs.coerceAtLeast(0L).toString()),
                            Pair("result", preview.result),
                            Pair("reason", preview.reason)
                        )
                    )
                )
            }
            return Unit
        }

        /**
         * This and the four similar functions below turn auto scroll off whatever arg1 holds; the
         * casts only require arg1 to have the expected type.
         */
        @JvmStatic
        fun resetAutoScrollOnFirstFlag(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            (arg1 as Boolean)
            (self.target as AiCanvasResultPagerAssem).setAutoScroll(false)
            return Unit
        }

        @JvmStatic
        fun resetAutoScrollOnSecondFlag(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            (arg1 as Boolean)
            (self.target as AiCanvasResultPagerAssem).setAutoScroll(false)
            return Unit
        }

        @JvmStatic
        fun resetAutoScrollOnThirdFlag(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            (arg1 as Boolean)
            (self.target as AiCanvasResultPagerAssem).setAutoScroll(false)
            return Unit
        }

        /**
         * Here arg1 must be a Number, but its value does not change the result.
         */
        @JvmStatic
        fun resetAutoScrollOnIndex(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            (arg1 as Number).toInt()
            (self.target as AiCanvasResultPagerAssem).setAutoScroll(false)
            return Unit
        }

        @JvmStatic
        fun resetAutoScrollOnTime(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            (arg1 as Number).toLong()
            (self.target as AiCanvasResultPagerAssem).setAutoScroll(false)
            return Unit
        }

        @JvmStatic
        fun setIconEnabled(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // arg0 is ignored, and the icon's enabled state simply follows the Boolean in arg1.
            val isActivated = arg1 as Boolean
            (self.target as TuxIconView).setEnabled(isActivated)
            return Unit
        }

        @JvmStatic
        fun onTitleBarUserChanged(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // A null user returns at once, so the badges and the active status client are left as
            // they were.
            if (arg1 == null) return Unit
            val assem = self.target as SingleTitleBarCenterAssem
            // The badge controller may be null, and then both the item update and the visibility
            // change are skipped.
            assem.getBadgeController()?.setItems(ListBuilder.build(LambdaArrays.getArray(200), arg1))
            // The badges are made visible with the assem's fallback mode passed along.
            assem.getBadgeController()?.setVisible(true, assem.fallbackMode)
            val titleBar = self.target as SingleTitleBarCenterAssem
            val avatarView: AvatarComponentView? = titleBar.avatarView
            // The active status client is created only once per title bar.
            if (avatarView != null
                && FeatureFlags38.isActiveStatusEnabled()
                && titleBar.accuracyClient == null) {
                // If statusClient returns null, accuracyClient stays null, so a later call enters
                // this branch again.
                titleBar.accuracyClient = ActiveStatusManager.instance().statusClient()
                    ?.bind(ActiveStatusScene2.CHAT_ROOM, avatarView, titleBar, titleBar.context, null)
                // The observer is registered on the title bar's lifecycle together with the client
                // binding.
                titleBar.lifecycle.addObserver(`SingleTitleBarCenterAssem$initAccuracyClient$1`(titleBar))
            }
            return Unit
        }

        @JvmStatic
        fun bindCompilationTitle(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            val textBuilder = arg0 as TextBuilder
            val context = arg1 as Context
            // The final text reads "<resource label> • <compilation title>", and the content is
            // cast as nullable before its title is read.
            val builder = StringBuilderUtils.newBuilder().append(context.getString(R.string.ov0))
                .append(" • ")
            val content = self.target as ShareCompilationContent?
            textBuilder.setText(StringBuilderUtils.build(builder.append(content?.title)))
            return Unit
        }

        @JvmStatic
        fun playAlphaVideo(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // The holder's value is taken through consume(). A null holder, a null info or a null
            // result ends the call without playing anything.
            val videoInfo = arg1 as ValueHolder5?
            if (videoInfo != null) {
                val info = videoInfo.consume() as AlphaVideoInfo?
                if (info != null) {
                    // When the info has a config, the video goes through an animation queue.
                    // Without a config it plays directly, and its URL is recorded as the current
                    // source.
                    val config = info.config
                    if (config != null) {
                        val assem = self.target as ChatRoomAlphaVideoAssem
                        val manager: IAnimationQueueManager?
                        // A negative queue type uses the lazily created manager; otherwise the
                        // manager is looked up once and cached on the assem.
                        if (assem.queueType < 0) {
                            manager = assem.animationQueueLazy.value as IAnimationQueueManager?
                        } else {
                            val cached = assem.animationQueueManager
                            if (cached != null) {
                                manager = cached
                            } else {
                                manager = AbilityLocator.find(
                                    AbilityLocator.scopeOf(assem),
                                    IAnimationQueueManager::class.java,
                                    null
                                )
                                assem.animationQueueManager = manager
                            }
                        }
                        // If no queue manager can be found, the configured video is not played at
                        // all.
                        if (manager == null) {
                            return Unit
                        }
                        // The info and the assem are bound into the two callbacks, and the
                        // config's resource id, priority, loop count and fallback URL are passed
                        // through.
                        manager.enqueue(
                            BoundPairCallback(info, self.target as ChatRoomAlphaVideoAssem, 29),
                            BoundCallback(self.target as ChatRoomAlphaVideoAssem, 495),
                            config.resourceId, null, config.priority, config.loopCount, 10000L, config.fallbackUrl
                        )
                    } else {
                        val assem = self.target as ChatRoomAlphaVideoAssem
                        // currentSource is set before the video is shown, and
                        // onAlphaVideoStopRequested compares against it.
                        assem.currentSource = info.url
                        assem.showAlphaVideo(info.url, info.width, info.height, info.scale)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun onAlphaVideoStopRequested(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // A null holder or a null consumed source returns without stopping anything.
            val videoInfo = arg1 as ValueHolder5? ?: return Unit
            val source = videoInfo.consume() as SourceHolder3? ?: return Unit
            val assem = self.target as ChatRoomAlphaVideoAssem
            // The video is stopped only when the request names the source that is currently
            // playing, so a stop request for a different source is ignored.
            if (assem.currentSource == source.source) {
                assem.stopAlphaVideo()
            }
            return Unit
        }

        @JvmStatic
        fun onStreakVisibilityChanged(self: BoundLambda3, arg0: Any?, arg1: Any?): Any? {
            // A true arg1 does nothing. A false one clears the view model's pending video by
            // setting it to null.
            if (arg1 as Boolean) return Unit
            (self.target as StreakAlphaVideoAssem).alphaVideoViewModel().setPendingVideo(null)
            return Unit
        }
    }
}
