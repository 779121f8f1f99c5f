package kotlin.jvm.internal

import app.ui.ValueHolder2
import app.ui.AbTestRecorder
import app.ui.MapUtils
import app.ui.EmptyItemList
import app.ui.AbSdkVersionStore
import app.ui.ListUtils3
import app.ui.AbFlagChecker
import app.ui.VersionFormatter
import app.ui.AbSdkConfigSetter
import app.ui.ActionDispatcher
import app.ui.AssemBinding
import app.ui.ComponentBuilder
import app.ui.AssemBindingHolder
import app.ui.UserHolder
import app.ui.ParamBuilder2
import app.ui.ServiceLocator13
import app.ui.ArrayHolder
import app.ui.EventSender4
import app.ui.PrefetchEventParams
import app.ui.AbVersionResolver
import app.ui.AutoRotationState
import app.ui.SlotConfig4
import app.ui.MissingServiceException
import app.ui.AdapterItem3
import app.ui.ChatSendState
import app.ui.InputMode4
import app.ui.InputFeatureEvent
import app.ui.InputConfig2
import app.ui.AiChatRoomViewState
import app.ui.ChatPageState2
import app.ui.ColorStyle
import app.ui.ChatPageDefaults
import app.ui.PreGenState
import app.ui.SearchHelpPostCardState
import app.ui.ServiceKey3
import app.ui.LambdaBase
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.log.AdWebLogModel
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.SeriesPlayNextConflictAssem
import com.ss.android.ugc.aweme.sidebar.components.SideBarRootComponent
import com.ss.android.ugc.aweme.sidebar.components.SidebarUserGuideAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelButtonAssem
import com.ss.android.ugc.aweme.upvote.detail.replypanel.assem.RepostThenNoteAssem
import com.ss.android.ugc.aweme.upvote.detail.repostfeed.RepostFeedEntranceAssem
import com.ss.android.ugc.tools.chat.message.cell.genereatingcell.AIGeneratingAssem
import com.ss.android.ugc.tools.chat.message.cell.reusableslot.ImagesContentSlotAssem
import java.lang.ref.Reference
import java.util.Arrays

open class AFwS215S0000000_37_I1 : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        @JvmStatic
        fun `invoke$316`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = ((r as ServiceLocator13).lookup(AdWebLogModel::class.java) ?: throw MissingServiceException(
            AdWebLogModel::class.java
        )).isWebUrl()

        @JvmStatic
        fun `invoke$317`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = ((r as ServiceLocator13).lookup(AdWebLogModel::class.java) ?: throw MissingServiceException(
            AdWebLogModel::class.java
        )).getIxToExternalurl()

        @JvmStatic
        fun `invoke$318`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = ((r as ServiceLocator13).lookup(AdWebLogModel::class.java) ?: throw MissingServiceException(
            AdWebLogModel::class.java
        )).getWebUrl()

        @JvmStatic
        fun `invoke$319`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = ((r as ServiceLocator13).lookup(AdWebLogModel::class.java) ?: throw MissingServiceException(
            AdWebLogModel::class.java
        )).getRefer()

        @JvmStatic
        fun `invoke$32`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ServiceLocator13).lookup(ServiceKey3::class.java) ?: throw MissingServiceException(
                ServiceKey3::class.java
            ); return null
        }

        @JvmStatic
        fun `invoke$320`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (((r as ServiceLocator13).lookup(AdWebLogModel::class.java) ?: throw MissingServiceException(
            AdWebLogModel::class.java
        )).getSessionId() ?: "0")

        @JvmStatic
        fun `invoke$321`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = ((r as ServiceLocator13).lookup(AdWebLogModel::class.java) ?: throw MissingServiceException(
            AdWebLogModel::class.java
        )).getPreloadChannel()

        @JvmStatic
        fun `invoke$322`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as EventSender4).send(MapUtils.mapOf("is_close" to "1"))
            return Unit
        }

        @JvmStatic
        fun `invoke$323`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ActionDispatcher).dispatch(
            AFwS163S0000000_37_I1.`get$arr$`(
                286
            ))
            return Unit
        }

        @JvmStatic
        fun `invoke$324`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as SearchHelpPostCardState).copy(preGenState = PreGenState.FAILED)

        @JvmStatic
        fun `invoke$325`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as AssemBindingHolder).avatarView = SeriesPlayNextConflictAssem()
            return Unit
        }

        @JvmStatic
        fun `invoke$326`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            r as ActionDispatcher
            r.dispatch(
            AFwS163S0000000_37_I1.`get$arr$`(
                298
            ))
            r.dispatch(
            AFwS161S0000000_36_I1.`get$arr$`(
                128
            ))
            return Unit
        }
        @JvmStatic
        fun `invoke$327`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            val key = r as String?
            if (key != null) {
                AbTestRecorder.endTrace("method_ab_test_sdk_init_task_before_combined_vid_duration", false)
                AbTestRecorder.beginTrace("method_ab_test_sdk_init_task_combined_vid_duration", false)
                AbSdkVersionStore.update(key)
                val abTestSdk = AbSdkVersionStore.getCombinedVersion()
                AbTestRecorder.endTrace("method_ab_test_sdk_init_task_combined_vid_duration", false)
                AbTestRecorder.beginTrace("method_ab_test_sdk_init_task_after_combined_vid_duration", false)
                val abTestSdkFinal = if (AbFlagChecker.isEnabled()) abTestSdk else VersionFormatter.format(abTestSdk)
                AppLog.setAbSDKVersion(abTestSdkFinal)
                val parts = Regex(",").split(abTestSdk, 0)
                // drop trailing empty entries
                var versionList: List<String> = EmptyItemList
                if (!parts.isEmpty()) {
                    val iterator = parts.listIterator(parts.size)
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().length != 0) {
                            versionList = ListUtils3.take(parts, iterator.nextIndex() + 1)
                            break
                        }
                    }
                }
                AbSdkConfigSetter.setVersions(Arrays.asList(*versionList.toTypedArray()))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$328`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ComponentBuilder).also { it.assemClass = SideBarRootComponent::class; it.containerId =
                online.lihon.tiktok.R.id.wet
            ; it.name = "side_bar_root" }
            return Unit
        }

        @JvmStatic
        fun `invoke$329`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as AssemBinding).also { it.assemClass = SidebarUserGuideAssem::class; it.containerId =
                online.lihon.tiktok.R.id.weu
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$33`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ServiceLocator13).lookup(ServiceKey3::class.java) ?: throw MissingServiceException(
                ServiceKey3::class.java
            ); return null
        }

        @JvmStatic
        fun `invoke$330`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ComponentBuilder).also { it.assemClass = SideBarRootComponent::class; it.containerId =
                online.lihon.tiktok.R.id.wet
            ; it.name = "side_bar_root" }
            return Unit
        }

        @JvmStatic
        fun `invoke$331`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$332`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$333`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as AdapterItem3).copy(content = "", isMySelf = true, isTyping = false, retryCount = 0)

        @JvmStatic
        fun `invoke$334`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as AdapterItem3).copy(isMySelf = false, isTyping = true)

        @JvmStatic
        fun `invoke$335`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as Reference<*>).get() == null

        @JvmStatic
        fun `invoke$336`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$337`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$338`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$339`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ComponentBuilder).also { it.containerId =
                online.lihon.tiktok.R.id.ubj
            ; it.assemClass = RepostFeedEntranceAssem::class }
            return Unit
        }

        @JvmStatic
        fun `invoke$34`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ServiceLocator13).lookup(ServiceKey3::class.java) ?: throw MissingServiceException(
                ServiceKey3::class.java
            ); return null
        }

        @JvmStatic
        fun `invoke$340`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as UpvoteStruct).user?.uid

        @JvmStatic
        fun `invoke$341`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$342`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$343`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$344`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$345`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$346`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$347`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ArrayHolder).also { it.enabled = false; it.size = 48 }
            return Unit
        }

        @JvmStatic
        fun `invoke$348`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ArrayHolder).also { it.enabled = false; it.size = 28 }
            return Unit
        }

        @JvmStatic
        fun `invoke$349`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$35`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ServiceLocator13).lookup(ServiceKey3::class.java) ?: throw MissingServiceException(
                ServiceKey3::class.java
            ); return null
        }

        @JvmStatic
        fun `invoke$350`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$351`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as AssemBinding).also { it.assemClass = RepostThenNoteAssem::class; it.containerId =
                online.lihon.tiktok.R.id.gnm
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$352`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as AssemBinding).also { it.assemClass = RepostPanelButtonAssem::class; it.containerId =
                online.lihon.tiktok.R.id.ij9
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$353`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$354`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$355`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$356`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatSendState).copy(isTyping = true)

        @JvmStatic
        fun `invoke$357`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatSendState).copy(isSending = true)

        @JvmStatic
        fun `invoke$358`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatSendState).copy(isGenerating = true)

        @JvmStatic
        fun `invoke$359`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$36`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ServiceLocator13).lookup(ServiceKey3::class.java) ?: throw MissingServiceException(
                ServiceKey3::class.java
            ); return null
        }

        @JvmStatic
        fun `invoke$360`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as InputConfig2).copy(inputMode = InputMode4.DEFAULT)

        @JvmStatic
        fun `invoke$361`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as InputConfig2).copy(toast = InputFeatureEvent.STOPPING_TOAST)

        @JvmStatic
        fun `invoke$362`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as InputConfig2).copy(toast = InputFeatureEvent.GENERATE_TOAST)

        @JvmStatic
        fun `invoke$363`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as InputConfig2).copy(toast = InputFeatureEvent.CHANGE_COLOR)

        @JvmStatic
        fun `invoke$364`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as InputConfig2).copy(toast = InputFeatureEvent.PROMPT_TOAST)

        @JvmStatic
        fun `invoke$365`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as SlotConfig4).also { it.slotId =
                online.lihon.tiktok.R.id.j_s
            ; it.assemClass = ImagesContentSlotAssem::class }
            return Unit
        }

        @JvmStatic
        fun `invoke$366`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as SlotConfig4).also { it.slotId =
                online.lihon.tiktok.R.id.j_t
            ; it.assemClass = AIGeneratingAssem::class }
            return Unit
        }

        @JvmStatic
        fun `invoke$367`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatPageState2).copy(cachedUiStyle = ColorStyle)

        @JvmStatic
        fun `invoke$368`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatPageState2).copy(cachedUiStyle = ColorStyle)

        @JvmStatic
        fun `invoke$369`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatPageState2).copy(cachedUiStyle = ChatPageDefaults)

        @JvmStatic
        fun `invoke$37`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ServiceLocator13).lookup(ServiceKey3::class.java) ?: throw MissingServiceException(
                ServiceKey3::class.java
            ); return null
        }

        @JvmStatic
        fun `invoke$370`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatPageState2).copy(uiStyle = ColorStyle)

        @JvmStatic
        fun `invoke$371`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatPageState2).copy(uiStyle = ChatPageDefaults)

        @JvmStatic
        fun `invoke$372`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatPageState2).copy(pendingUiStyle = null)

        @JvmStatic
        fun `invoke$373`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatPageState2).copy(uiStyle = ChatPageDefaults)

        @JvmStatic
        fun `invoke$374`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatPageState2).copy(uiStyle = ColorStyle)

        @JvmStatic
        fun `invoke$375`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as ChatPageState2).copy(displayUiStyle = ColorStyle)

        @JvmStatic
        fun `invoke$376`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as AiChatRoomViewState).copy(enableSlide = ValueHolder2(true))

        @JvmStatic
        fun `invoke$377`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            val key = (r as String?) ?: ""
            AbSdkVersionStore.update(key)
            val abTestSdk = AbSdkVersionStore.getCombinedVersion()
            val abTestSdkFinal = if (AbFlagChecker.isEnabled()) abTestSdk else (AbVersionResolver.resolve(abTestSdk) ?: "")
            AppLog.setAbSDKVersion(abTestSdkFinal)
            val parts = Regex(",").split(abTestSdk, 0)
            // drop trailing empty entries
            var versionList: List<String> = EmptyItemList
            if (!parts.isEmpty()) {
                val iterator = parts.listIterator(parts.size)
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length != 0) {
                        versionList = ListUtils3.take(parts, iterator.nextIndex() + 1)
                        break
                    }
                }
            }
            AbSdkConfigSetter.setVersions(Arrays.asList(*versionList.toTypedArray()))
            return Unit
        }

        @JvmStatic
        fun `invoke$378`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as EventSender4).send(MapUtils.mapOf("is_close" to "1"))
            return Unit
        }

        @JvmStatic
        fun `invoke$379`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$38`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ServiceLocator13).lookup(ServiceKey3::class.java) ?: throw MissingServiceException(
                ServiceKey3::class.java
            ); return null
        }

        @JvmStatic
        fun `invoke$380`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$381`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$382`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$383`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = r

        @JvmStatic
        fun `invoke$384`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            (r as ParamBuilder2).also { it.withParam(PrefetchEventParams.PREFETCH_TYPE, "prefetchHTML"); it.withParam(
                PrefetchEventParams.PREFETCH_STATUS, "hit"
            ) }
            return Unit
        }

        @JvmStatic
        fun `invoke$385`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? {
            val state = r as AutoRotationState
            state.copy(rotationLocked = !state.rotationLocked)
            return state.copy(forceSensorMode = true)
        }

        @JvmStatic
        fun `invoke$386`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as AutoRotationState).copy(rotationLocked = !r.rotationLocked, forceSensorMode = false)

        @JvmStatic
        fun `invoke$387`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as AutoRotationState).copy(rotationLocked = !r.rotationLocked)

        @JvmStatic
        fun `invoke$388`(thiz: AFwS215S0000000_37_I1, r: Any?): Any? = (r as UserHolder).featureEnabledCache
    }
}
