package com.ss.android.ugc.aweme.inbox.bulletin

import X.AbilityDelegate
import X.AbilityHost
import X.AbilityHost2
import X.AbilityHostFinder
import X.AbilityLoadListener
import X.AbilityLocator
import X.AbilityProvider
import X.AbilityRegistrar
import X.AbilityScopeOwner
import X.AccountProxy
import X.ActivityCallbacks
import X.ActivityResultCallback
import X.ActivityVMScope
import X.AnalyticsRef
import X.AnchorChecker
import X.AssemReceiver
import X.AssemState
import X.AssemSubscriber
import X.AssemVMFactory
import X.BackNavHelper
import X.BoardInfoTask
import X.BulletinAccountStatus
import X.BulletinArchiveState
import X.BulletinBoardParam
import X.BulletinChannelStatus
import X.BulletinCompleteFlag
import X.BulletinDataCenter
import X.BulletinDcGate
import X.BulletinEmojiConfig
import X.BulletinEmojiPoolCache
import X.BulletinEmojiSetup
import X.BulletinEnterTracker
import X.BulletinEventTracker
import X.BulletinListAbility
import X.BulletinPageTracker
import X.BulletinPostAbility
import X.BulletinReducerRegistry
import X.BulletinSessionConfig
import X.BulletinStateRegistry
import X.BulletinTaskListType
import X.BulletinTaskRunner
import X.BulletinViewState
import X.CellLoadListener
import X.ChannelInfoLogger
import X.CollectionsHelper
import X.CommentListContract
import X.ComponentBinder
import X.ContextOwners
import X.CoroutineBuilders
import X.CoroutineLauncher
import X.DataCenterSyncTask
import X.DispatcherProvider
import X.DraftFeatureFlag
import X.DraftParams2
import X.EmojiConfigStore
import X.EmojiGeckoFetchTask
import X.EmojiViewPool
import X.EventLogger
import X.FeatureToggles3
import X.FragmentEntry
import X.FragmentVMScope
import X.HierarchyVMLazyFactory
import X.HierarchyVMScope
import X.HostActionProducer
import X.HostLifecycleProducer
import X.HostReceiverProducer
import X.HostStoreProducer
import X.IMSharePanelHolder
import X.IdentityType
import X.InputStateInitialState
import X.IntentExtrasHelper
import X.JsonParser
import X.LifecycleOwnerHolder
import X.LifecycleOwnerProducer
import X.ListInitialState
import X.LocateStatus
import X.Logger21
import X.MediaInitialState
import X.MessageLocateTask
import X.NetworkErrorType
import X.ObserveSpec
import X.ObserveSubscribeTask
import X.OperatorCallback
import X.OperatorTask
import X.PageAbility
import X.PageStateProperty3
import X.PageStatusInitialState
import X.PanelStateInitialState
import X.PatInteractionInitialState
import X.PollAbilityKey
import X.PollNewProductGuideAction
import X.PostScriptManager
import X.ProfileBoardInfoCallback
import X.ProfileLocateCallback
import X.ProfileMessageCallback
import X.ProfileOperator
import X.ProfileOperatorCallback
import X.ProfileStateProperty
import X.PublicLazy
import X.PublishInitialState
import X.ReceiverHolder
import X.ScopeUtils
import X.ScrollToInitialState
import X.SettingsManager2
import X.ShareResultText
import X.SheetCloseAction
import X.SheetUtils
import X.SparkShareHandler
import X.StepResult
import X.StoreOwnerProducer
import X.SubscribeHelper
import X.SubscribeStatus2
import X.SubscriptionConfig
import X.SubscriptionHandle
import X.SuccessResult
import X.TextToast
import X.ToastBuilder
import X.ToastEvent
import X.TransitionArgs
import X.Tuple1
import X.Tuple2
import X.Tuple3
import X.Tuple4
import X.Tuple5
import X.UserService
import X.VMArgumentsAcquirer
import X.ViewLifecycleProducers
import X.ViewModelFactoryCache
import X.ViewModelLazy2
import X.ViewTreeOwnerActivity
import X.ViewUtils
import X.VoiceCreatorGate

import Y.ACListenerS102S0200000_21_I1
import Y.AObjectS44S0000000_15_I1
import Y.AObjectS81S0100000_15_I1
import Y.ARunnableS111S0100000_15_I1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.emoji.common.sysemoji.ImSysEmojiModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.comment.BulletinCommentSheetFragment
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinTaskData
import com.ss.android.ugc.aweme.inbox.bulletin.datacenter.BulletinDCStore
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.listener.BulletinListUpdateAbility
import com.ss.android.ugc.aweme.inbox.bulletin.pat.viewmodel.PatInteractionViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListPageStatusViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListScrollToViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMediaViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPublishViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCellVmHolder
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo

import java.util.UUID

import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS411S0200000_15_I1
import kotlin.jvm.internal.AwS442S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.reflect.KProperty1
import kotlin.text.v

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@FragmentEntry
class BulletinPageFragment : BaseFragment(), ActivityCallbacks, BulletinCommonAbility, ActivityResultCallback,
    Observer<SubscribeStatus2>, AssemSubscriber, PageAbility, AbilityHost2, AbilityScopeOwner {

    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArHELIOSZic5JSM2PCwiZw0mJCkpPSY9GCQrLAkhKSIhLCEn"

        @JvmField
        val ITEM_ID_KEYS: Array<String> = arrayOf(
            "item_id", "bulletin_item_id", "bulletin_board_item_id", "bulletin_id", "locate_item_id"
        )

        @JvmField
        val COMMENT_ID_KEYS: Array<String> = arrayOf(
            "comment_id", "bulletin_comment_id"
        )

        @JvmField
        val REPLY_ID_KEYS: Array<String> = arrayOf(
            "reply_id", "bulletin_reply_id"
        )

        @JvmField
        val CREATE_TIME_KEYS: Array<String> = arrayOf(
            "bulletin_item_create_time", "bulletin_create_time"
        )

        @JvmField
        val REFLOW_ENTER_FROMS: List<String> = listOf(
            "share_reflow_page", "push", "in_app_push"
        )
    }

    var cachedSessionId: String? = null
    var bulletinBoardId: Long = 0L
    var enterTime: Long = 0L
    var halfScreen: Boolean = false
    var fromLive: Boolean = false
    var stateFlag: Boolean = false
    var boardParam: BulletinBoardParam? = null
    var viewModelFactory: ViewModelFactoryCache? = null
    var commentListContract: CommentListContract? = null
    var listAbility: BulletinListAbility? = null
    var postAbility: BulletinPostAbility? = null
    var listUpdateAbility: BulletinListUpdateAbility? = null
    var pollAbility: PollAbilityKey? = null
    var viewState: BulletinViewState? = null
    var cachedHost: AbilityHost? = null
    var cachedScope: AbilityHost2? = null
    val sessionIdFlag: Int = BulletinSessionConfig.mode
    var enableAction = true

    // ==================== ViewModels (via AssemVMFactory) ====================

    val inputStateVmLazy: AssemVMLazy<*>

    val editVmLazy: ViewModelLazy2<*>

    val panelStateVmLazy: AssemVMLazy<*>

    val profileVmLazy: ViewModelLazy2<*>

    val holderListVmLazy: AssemVMLazy<*>

    val holderScrollToVmLazy: AssemVMLazy<*>

    val holderPublishVmLazy: AssemVMLazy<*>

    val holderMediaVmLazy: AssemVMLazy<*>

    val patInteractionVmLazy: AssemVMLazy<*>

    val commentListVmLazy: ViewModelLazy2<*>

    val emojiVmLazy: ViewModelLazy2<*>

    val sessionIdLazy: Lazy<Any?>?

    val dcLazy: PublicLazy<Any?>

    init {
        val scope: Any = FragmentVMScope

        val inputStateClass = BulletinInputStateViewModel::class
        val inputStateKey = AObjectS81S0100000_15_I1(inputStateClass, 80)
        inputStateVmLazy = if (scope == ActivityVMScope) {
            AssemVMLazy<BulletinInputStateViewModel>(
                AssemVMFactory.keyFactory(this, inputStateClass), inputStateKey, VMArgumentsAcquirer(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true),
                AObjectS81S0100000_15_I1(this, 74), InputStateInitialState, HostLifecycleProducer(this, true),
                HostStoreProducer(this, true), HostReceiverProducer(this, true)
            )
        } else if (scope is HierarchyVMScope) {
            HierarchyVMLazyFactory.create(
                this, scope, AssemVMFactory.keyFactory(this, inputStateClass), inputStateKey,
                AObjectS81S0100000_15_I1(this, 77), InputStateInitialState, null, null, null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<BulletinInputStateViewModel>(
                AssemVMFactory.keyFactory(this, inputStateClass), inputStateKey, VMArgumentsAcquirer(),
                AssemVMFactory.storeOwnerProducer(this), AssemVMFactory.lifecycleOwnerProducer(this),
                AObjectS81S0100000_15_I1(this, 79), InputStateInitialState, HostLifecycleProducer(this, false),
                HostStoreProducer(this, false), HostReceiverProducer(this, false)
            )
        }

        editVmLazy = ViewModelLazy2<BulletinEditViewModel>(
            BulletinEditViewModel::class, AwS518S0100000_15_I1(this, 240), VMArgumentsAcquirer(),
            AssemVMFactory.storeOwnerProducer(this), ViewLifecycleProducers.of(this),
            AFwS177S0000000_15_I1.`get$arr$`(96), HostLifecycleProducer(this, false),
            HostStoreProducer(this, true), HostActionProducer(this)
        )

        val panelStateClass = PanelStateViewModel::class
        val panelStateKey = AObjectS81S0100000_15_I1(panelStateClass, 81)
        panelStateVmLazy = if (scope == ActivityVMScope) {
            AssemVMLazy<PanelStateViewModel>(
                AssemVMFactory.keyFactory(this, panelStateClass), panelStateKey, VMArgumentsAcquirer(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true),
                AObjectS81S0100000_15_I1(this, 84), PanelStateInitialState, HostLifecycleProducer(this, true),
                HostStoreProducer(this, true), HostReceiverProducer(this, true)
            )
        } else if (scope is HierarchyVMScope) {
            HierarchyVMLazyFactory.create(
                this, scope, AssemVMFactory.keyFactory(this, panelStateClass), panelStateKey,
                AObjectS81S0100000_15_I1(this, 85), PanelStateInitialState, null, null, null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<PanelStateViewModel>(
                AssemVMFactory.keyFactory(this, panelStateClass), panelStateKey, VMArgumentsAcquirer(),
                AssemVMFactory.storeOwnerProducer(this), AssemVMFactory.lifecycleOwnerProducer(this),
                AObjectS81S0100000_15_I1(this, 63), PanelStateInitialState, HostLifecycleProducer(this, false),
                HostStoreProducer(this, false), HostReceiverProducer(this, false)
            )
        }

        // The page status lazy is created but never kept
        val pageStatusClass = BulletinListPageStatusViewModel::class
        val pageStatusKey = AObjectS81S0100000_15_I1(pageStatusClass, 65)
        if (scope == ActivityVMScope) {
            AssemVMLazy<BulletinListPageStatusViewModel>(
                AssemVMFactory.keyFactory(this, pageStatusClass), pageStatusKey, VMArgumentsAcquirer(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true),
                AObjectS81S0100000_15_I1(this, 68), PageStatusInitialState, HostLifecycleProducer(this, true),
                HostStoreProducer(this, true), HostReceiverProducer(this, true)
            )
        } else if (scope is HierarchyVMScope) {
            HierarchyVMLazyFactory.create(
                this, scope, AssemVMFactory.keyFactory(this, pageStatusClass), pageStatusKey,
                AObjectS81S0100000_15_I1(this, 69), PageStatusInitialState, null, null, null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<BulletinListPageStatusViewModel>(
                AssemVMFactory.keyFactory(this, pageStatusClass), pageStatusKey, VMArgumentsAcquirer(),
                AssemVMFactory.storeOwnerProducer(this), AssemVMFactory.lifecycleOwnerProducer(this),
                AObjectS81S0100000_15_I1(this, 71), PageStatusInitialState, HostLifecycleProducer(this, false),
                HostStoreProducer(this, false), HostReceiverProducer(this, false)
            )
        }

        profileVmLazy = ViewModelLazy2<BulletinProfileViewModel>(
            BulletinProfileViewModel::class, AwS518S0100000_15_I1(this, 239), VMArgumentsAcquirer(),
            AssemVMFactory.storeOwnerProducer(this), ViewLifecycleProducers.of(this),
            AFwS177S0000000_15_I1.`get$arr$`(97), HostLifecycleProducer(this, false),
            HostStoreProducer(this, true), HostActionProducer(this)
        )

        val listClass = BulletinListViewModel::class
        val listKey = AObjectS81S0100000_15_I1(listClass, 73)
        holderListVmLazy = if (scope == ActivityVMScope) {
            AssemVMLazy<BulletinListViewModel>(
                AssemVMFactory.keyFactory(this, listClass), listKey, VMArgumentsAcquirer(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true),
                AObjectS81S0100000_15_I1(this, 76), ListInitialState, HostLifecycleProducer(this, true),
                HostStoreProducer(this, true), HostReceiverProducer(this, true)
            )
        } else if (scope is HierarchyVMScope) {
            HierarchyVMLazyFactory.create(
                this, scope, AssemVMFactory.keyFactory(this, listClass), listKey,
                AObjectS81S0100000_15_I1(this, 78), ListInitialState, null, null, null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<BulletinListViewModel>(
                AssemVMFactory.keyFactory(this, listClass), listKey, VMArgumentsAcquirer(),
                AssemVMFactory.storeOwnerProducer(this), AssemVMFactory.lifecycleOwnerProducer(this),
                AObjectS81S0100000_15_I1(this, 82), ListInitialState, HostLifecycleProducer(this, false),
                HostStoreProducer(this, false), HostReceiverProducer(this, false)
            )
        }

        val scrollToClass = BulletinListScrollToViewModel::class
        val scrollToKey = AObjectS81S0100000_15_I1(scrollToClass, 83)
        holderScrollToVmLazy = if (scope == ActivityVMScope) {
            AssemVMLazy<BulletinListScrollToViewModel>(
                AssemVMFactory.keyFactory(this, scrollToClass), scrollToKey, VMArgumentsAcquirer(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true),
                AObjectS81S0100000_15_I1(this, 86), ScrollToInitialState, HostLifecycleProducer(this, true),
                HostStoreProducer(this, true), HostReceiverProducer(this, true)
            )
        } else if (scope is HierarchyVMScope) {
            HierarchyVMLazyFactory.create(
                this, scope, AssemVMFactory.keyFactory(this, scrollToClass), scrollToKey,
                AObjectS81S0100000_15_I1(this, 87), ScrollToInitialState, null, null, null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<BulletinListScrollToViewModel>(
                AssemVMFactory.keyFactory(this, scrollToClass), scrollToKey, VMArgumentsAcquirer(),
                AssemVMFactory.storeOwnerProducer(this), AssemVMFactory.lifecycleOwnerProducer(this),
                AObjectS81S0100000_15_I1(this, 88), ScrollToInitialState, HostLifecycleProducer(this, false),
                HostStoreProducer(this, false), HostReceiverProducer(this, false)
            )
        }

        val publishClass = BulletinPublishViewModel::class
        val publishKey = AObjectS81S0100000_15_I1(publishClass, 89)
        holderPublishVmLazy = if (scope == ActivityVMScope) {
            AssemVMLazy<BulletinPublishViewModel>(
                AssemVMFactory.keyFactory(this, publishClass), publishKey, VMArgumentsAcquirer(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true),
                AObjectS81S0100000_15_I1(this, 90), PublishInitialState, HostLifecycleProducer(this, true),
                HostStoreProducer(this, true), HostReceiverProducer(this, true)
            )
        } else if (scope is HierarchyVMScope) {
            HierarchyVMLazyFactory.create(
                this, scope, AssemVMFactory.keyFactory(this, publishClass), publishKey,
                AObjectS81S0100000_15_I1(this, 91), PublishInitialState, null, null, null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<BulletinPublishViewModel>(
                AssemVMFactory.keyFactory(this, publishClass), publishKey, VMArgumentsAcquirer(),
                AssemVMFactory.storeOwnerProducer(this), AssemVMFactory.lifecycleOwnerProducer(this),
                AObjectS81S0100000_15_I1(this, 60), PublishInitialState, HostLifecycleProducer(this, false),
                HostStoreProducer(this, false), HostReceiverProducer(this, false)
            )
        }

        val mediaClass = BulletinMediaViewModel::class
        val mediaKey = AObjectS81S0100000_15_I1(mediaClass, 61)
        holderMediaVmLazy = if (scope == ActivityVMScope) {
            AssemVMLazy<BulletinMediaViewModel>(
                AssemVMFactory.keyFactory(this, mediaClass), mediaKey, VMArgumentsAcquirer(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true),
                AObjectS81S0100000_15_I1(this, 62), MediaInitialState, HostLifecycleProducer(this, true),
                HostStoreProducer(this, true), HostReceiverProducer(this, true)
            )
        } else if (scope is HierarchyVMScope) {
            HierarchyVMLazyFactory.create(
                this, scope, AssemVMFactory.keyFactory(this, mediaClass), mediaKey,
                AObjectS81S0100000_15_I1(this, 64), MediaInitialState, null, null, null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<BulletinMediaViewModel>(
                AssemVMFactory.keyFactory(this, mediaClass), mediaKey, VMArgumentsAcquirer(),
                AssemVMFactory.storeOwnerProducer(this), AssemVMFactory.lifecycleOwnerProducer(this),
                AObjectS81S0100000_15_I1(this, 66), MediaInitialState, HostLifecycleProducer(this, false),
                HostStoreProducer(this, false), HostReceiverProducer(this, false)
            )
        }

        val patInteractionClass = PatInteractionViewModel::class
        val patInteractionKey = AObjectS81S0100000_15_I1(patInteractionClass, 67)
        patInteractionVmLazy = if (scope == ActivityVMScope) {
            AssemVMLazy<PatInteractionViewModel>(
                AssemVMFactory.keyFactory(this, patInteractionClass), patInteractionKey, VMArgumentsAcquirer(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true),
                AObjectS81S0100000_15_I1(this, 70), PatInteractionInitialState, HostLifecycleProducer(this, true),
                HostStoreProducer(this, true), HostReceiverProducer(this, true)
            )
        } else if (scope is HierarchyVMScope) {
            HierarchyVMLazyFactory.create(
                this, scope, AssemVMFactory.keyFactory(this, patInteractionClass), patInteractionKey,
                AObjectS81S0100000_15_I1(this, 72), PatInteractionInitialState, null, null, null
            )
        } else {
            if (scope != scope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy<PatInteractionViewModel>(
                AssemVMFactory.keyFactory(this, patInteractionClass), patInteractionKey, VMArgumentsAcquirer(),
                AssemVMFactory.storeOwnerProducer(this), AssemVMFactory.lifecycleOwnerProducer(this),
                AObjectS81S0100000_15_I1(this, 75), PatInteractionInitialState, HostLifecycleProducer(this, false),
                HostStoreProducer(this, false), HostReceiverProducer(this, false)
            )
        }

        commentListVmLazy = ViewModelLazy2<BulletinCommentListViewModel>(
            BulletinCommentListViewModel::class, null, VMArgumentsAcquirer(),
            AssemVMFactory.storeOwnerProducer(this), ViewLifecycleProducers.of(this),
            AFwS177S0000000_15_I1.`get$arr$`(98), HostLifecycleProducer(this, false),
            HostStoreProducer(this, true), HostActionProducer(this)
        )

        emojiVmLazy = ViewModelLazy2<BulletinEmojiViewModel>(
            BulletinEmojiViewModel::class, AwS518S0100000_15_I1(this, 242), VMArgumentsAcquirer(),
            AssemVMFactory.storeOwnerProducer(this), ViewLifecycleProducers.of(this),
            AFwS177S0000000_15_I1.`get$arr$`(99), HostLifecycleProducer(this, false),
            HostStoreProducer(this, true), HostActionProducer(this)
        )

        sessionIdLazy = if (sessionIdFlag < 0) lazy(AwS518S0100000_15_I1(this, 241)) else null

        val dataCenterProducer = AwS518S0100000_15_I1(this, 238)
        val storeOwner = AssemVMFactory.storeOwnerProducer(this)
        dcLazy = PublicLazy(AwS411S0200000_15_I1(dataCenterProducer, storeOwner, 45))
    }

    override fun getActivityId(): String {
        val activityList = getProfileVm().getState_2().latestBbData()?.activityList
        return activityList?.let { CollectionsHelper.getOrNull(0, it) }?.activityId ?: ""
    }

    fun getAbilityScope(): AbilityHost2 {
        var scope = cachedScope
        if (scope == null) {
            var host = cachedHost
            if (host == null) {
                host = ScopeUtils.hostOf(this)
                cachedHost = host
            }
            scope = ScopeUtils.findScope(host, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
            cachedScope = scope
        }
        return scope
    }

    override fun closePage() {
        if (halfScreen) {
            TuxSheet._pnsPageId
            SheetUtils.dismiss(this, SheetCloseAction)
            return
        }
        activity?.finish()
    }

    override fun getUserRole(): Int {
        return getProfileVm().getUserRole()
    }

    override fun onSaveState(bundle: Bundle?) {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onDetachScope(host: AbilityHost) {
        ScopeUtils.getScope(host, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
            .unbindAbility(getProfileVm(), BulletinViewState::class.java)
    }

    override fun onActivityNewIntent(intent: Intent?) {
        Logger21.lifecycle("bulletin_board_page", "onActivityNewIntent")
        IntentExtrasHelper.handle(this, arguments, 1001)
    }

    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        BackNavHelper.onResult(this, requestCode, resultCode, data)
    }

    override fun onActivityAttached(activity: Activity?) {
        activity?.window?.setSoftInputMode(48)
    }

    override fun isLive(): Boolean {
        return fromLive
    }

    override fun isHalfScreen(): Boolean {
        return halfScreen
    }

    override fun isLiveHalfScreen(): Boolean {
        return fromLive && halfScreen
    }

    override fun getBulletinParam(): BulletinBoardParam? {
        return boardParam
    }

    override fun isProfileLoaded(): Boolean {
        return getProfileVm().isProfileLoaded()
    }

    override fun onHostBackPressed() {
        BackNavHelper.onBack(this)
    }

    override fun getIdentityValue(): Int {
        return (getProfileVm().getState_2().identityData() ?: IdentityType.INVALID).value
    }

    override fun getCommentPollInfo(): Long {
        return getProfileVm().getState_2().commentPollInfo
    }

    override fun isActionEnabled(): Boolean {
        return enableAction
    }

    override fun getChannelType(): Int {
        return getProfileVm().getChannelType()
    }

    override fun isAuthor(): Boolean {
        return getProfileVm().isAuthor()
    }

    override fun isChannelAvailable(): Boolean {
        return getProfileVm().isChannelAvailable()
    }

    override fun getBoardInfo(): BulletinBoardInfo? {
        return getProfileVm().getState_2().bbInfoData()
    }

    override fun getBoardId(): Long {
        return bulletinBoardId
    }

    override fun getBulletinOpenStatus(): String {
        val openStatus = getProfileVm().getState_2().bbStatus.bulletinAccountStatus
            .firstOrNull { it == BulletinAccountStatus.BULLETIN_OPEN_NORMAL }
        return if (openStatus != null) "open" else "close"
    }

    override fun bindAbility(value: Any, key: Class<*>) {
        when (key) {
            CommentListContract::class.java -> commentListContract = value as CommentListContract?
            BulletinListAbility::class.java -> listAbility = value as BulletinListAbility?
            BulletinPostAbility::class.java -> postAbility = value as BulletinPostAbility?
            BulletinListUpdateAbility::class.java -> listUpdateAbility = value as BulletinListUpdateAbility?
            PollAbilityKey::class.java -> pollAbility = value as PollAbilityKey?
            BulletinViewState::class.java -> viewState = value as BulletinViewState?
        }
        AbilityDelegate.bind(this, value, key)
    }

    override fun unbindAbility(value: Any, key: Class<*>) {
        when (key) {
            CommentListContract::class.java -> commentListContract = null
            BulletinListAbility::class.java -> listAbility = null
            BulletinPostAbility::class.java -> postAbility = null
            BulletinListUpdateAbility::class.java -> listUpdateAbility = null
            PollAbilityKey::class.java -> pollAbility = null
            BulletinViewState::class.java -> viewState = null
        }
        AbilityDelegate.unbind(this, value, key)
    }

    override fun getAbility(key: Class<*>): Any? {
        return when (key) {
            CommentListContract::class.java -> commentListContract
            BulletinListAbility::class.java -> listAbility
            BulletinPostAbility::class.java -> postAbility
            BulletinListUpdateAbility::class.java -> listUpdateAbility
            PollAbilityKey::class.java -> pollAbility
            BulletinViewState::class.java -> viewState
            else -> null
        }
    }

    override fun checkParentScope() {
        ScopeUtils.checkParentScope(
            this,
            arrayOf<Class<*>>(
                BulletinFragmentScope::class.java,
                BulletinEditFragmentScope::class.java,
                BulletinFragmentScope::class.java,
                BulletinEditFragmentScope::class.java
            )
        )
    }

    override fun getScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(BulletinFragmentScope::class.java)
        scopes.add(BulletinEditFragmentScope::class.java)
        return scopes
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(BulletinFragmentScope::class.java)
        scopes.add(BulletinEditFragmentScope::class.java)
        scopes.add(BulletinFragmentScope::class.java)
        scopes.add(BulletinEditFragmentScope::class.java)
        return scopes
    }

    override val uniqueOnlyDefault: Boolean get() = true

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): AssemReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<AssemReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getReceiverForHostVM(): AssemReceiver? = null

    fun getInputStateVm(): BulletinInputStateViewModel = inputStateVmLazy.value as BulletinInputStateViewModel

    fun getProfileVm(): BulletinProfileViewModel = profileVmLazy.value as BulletinProfileViewModel

    fun getSessionId(): String {
        if (sessionIdFlag < 0) {
            return sessionIdLazy!!.value as String
        }
        var id = cachedSessionId
        if (id == null) {
            id = arguments?.getString("dc_session_id")
            if (id == null) {
                id = UUID.randomUUID().toString()
                val args = arguments
                if (args != null) {
                    ViewUtils.putString("dc_session_id", id, args)
                }
            }
            cachedSessionId = id
        }
        return id
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactory
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val current = viewModelFactory
            if (current != null) {
                return current
            }
            val creators = arrayOf<Any>(
                BulletinListViewModel::class.java, AObjectS81S0100000_15_I1(this, 446),
                BulletinPublishViewModel::class.java, AObjectS81S0100000_15_I1(this, 447),
                BulletinCommentListViewModel::class.java, AObjectS44S0000000_15_I1(this, 10)
            )
            return ViewModelFactoryCache(creators, defaultFactory).also { viewModelFactory = it }
        }
    }

    // ========== 生命周期 ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger21.lifecycle("bulletin_board_page", "onCreate")
        bulletinBoardId = Logger21.getLong(arguments, "bulletin_board_id")
        zS(AFwS177S0000000_15_I1.`get$arr$`(94))
        activityConfiguration(AFwS177S0000000_15_I1.`get$arr$`(95))
        AbilityRegistrar.register(AbilityHostFinder.find(this, null))
        super.onCreate(savedInstanceState)

        val scope = lifecycleScope
        if (BulletinEmojiConfig.isGeckoEnabled() && EmojiConfigStore.getState().config == null) {
            Logger21.log("BulletinBoard starts to fetch emoji gecko data")
            CoroutineBuilders.launchDefault(scope, DispatcherProvider.background, null, EmojiGeckoFetchTask(null), 2)
        }

        EventBus.getDefault().register(this)
        BulletinEmojiSetup.isActive = false

        val tasks = arguments?.getString("bulletin_tasks")
        if (!tasks.isNullOrBlank()) {
            return
        }
        IntentExtrasHelper.handle(this, arguments, 1001)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.a99, container, false)
        runCatching {
            if (view != null) {
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ComponentBinder.bind(activity as? ViewTreeOwnerActivity)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger21.lifecycle("bulletin_board_page", "onViewCreated")
        AbilityLocator.register(AbilityHostFinder.find(this, null), this, BulletinCommonAbility::class.java, null, null)

        if (FeatureToggles3.isCellVmHolderEnabled()) {
            val host = AbilityHostFinder.find(this, null)
            val cellVmHolder = BulletinCellVmHolder(
                AwS518S0100000_15_I1(this, 249),
                AwS518S0100000_15_I1(this, 250),
                AwS518S0100000_15_I1(this, 251),
                AwS518S0100000_15_I1(this, 252),
                AwS518S0100000_15_I1(this, 253),
                AwS518S0100000_15_I1(this, 254),
                AwS518S0100000_15_I1(this, 255),
                AwS518S0100000_15_I1(this, 256),
                AwS518S0100000_15_I1(this, 257),
                AwS518S0100000_15_I1(this, 243),
                AwS518S0100000_15_I1(this, 244),
                AwS518S0100000_15_I1(this, 245),
                AwS518S0100000_15_I1(this, 246),
                AwS518S0100000_15_I1(this, 247),
                AwS518S0100000_15_I1(this, 248)
            )
            AbilityLocator.register(host, cellVmHolder, BulletinCellVmHolder::class.java, null, null)
        }

        val accountStatus: Int = arguments?.getString("bulletin_account_status")?.toIntOrNull() ?: -1
        val previousPage: String? = arguments?.getString("previous_page")
        val enterFromCreate = arguments?.getBoolean("enter_from_create") ?: false
        val conversationId: String? = arguments?.getString("conv_short_id")
        val messageId: String? = arguments?.getString("msg_id")
        val hideBackButton = arguments?.getBoolean("hide_back_button") ?: false
        val fromScene: String? = arguments?.getString("from_scene")
        @Suppress("UNCHECKED_CAST")
        val followLogParams = arguments?.getSerializable("follow_log_params") as? Map<String, String>

        halfScreen = arguments?.getString("open_type") == "half_screen"
            || arguments?.containsKey("sheet_height_ratio") == true

        if (halfScreen) {
            enableAction = arguments?.getString("enable_action", "0") == "1"
            fromLive = fromScene == "live"
        }

        Logger21.info("bulletin_board_page", buildString {
            append("channelID: ").append(bulletinBoardId)
            append("  bulletinBoardStatus: ").append(accountStatus)
            append(" previousPage: ").append(previousPage)
            append(" enterFromCreate: ").append(enterFromCreate)
            append(" conversationId: ").append(conversationId)
            append(" messageId: ").append(messageId)
            append(" hideBackButton: ").append(hideBackButton)
            append(" fromScene: ").append(fromScene)
            append(" liveFollowLogParams: ").append(followLogParams)
            append(' ')
        })

        var taskList: List<BulletinTaskData>? = null
        try {
            @Suppress("UNCHECKED_CAST")
            taskList = arguments?.getString("bulletin_tasks")?.let {
                JsonParser.fromJson(it, BulletinTaskListType().type) as List<BulletinTaskData>?
            }
        } catch (e: Exception) {
        }

        BulletinStateRegistry.of(bulletinBoardId.toString()).start()

        enterTime = System.currentTimeMillis()
        // Each key list is read in order; the first usable value wins
        val locateItemId = ITEM_ID_KEYS.asSequence().map(AwS549S0100000_15_I1(this, 200))
            .firstOrNull { (it as String).isNotEmpty() && it != "0" } as String?
        val locateCreateTime = CREATE_TIME_KEYS.asSequence().map(AwS549S0100000_15_I1(this, 199))
            .firstOrNull { (it as Number).toLong() > 0L } as Long?
        val locateCommentId = COMMENT_ID_KEYS.asSequence().map(AwS549S0100000_15_I1(this, 197))
            .firstOrNull { (it as String).isNotEmpty() && it != "0" } as String?
        val locateReplyId = REPLY_ID_KEYS.asSequence().map(AwS549S0100000_15_I1(this, 198))
            .firstOrNull { (it as String).isNotEmpty() && it != "0" } as String?

        val channelIdText = bulletinBoardId.toString()
        val isHalfScreenPage = halfScreen
        val actionEnabled = enableAction
        val pageEnterTime = enterTime
        val sessionId = getSessionId()
        val enterMethod = arguments?.getString("enter_method")
        val openCommentSheet = Logger21.getString(arguments, "open_comment_sheet") == "1"
            || Logger21.getString(arguments, "next_action") == "enter_bb_comment_panel"
        val pinComment = Logger21.getString(arguments, "pin_comment") == "1"
        val openKeyboard = Logger21.getString(arguments, "open_keyboard") == "1"
        val pageParam = BulletinBoardParam(
            channelId = channelIdText,
            previousPage = previousPage,
            enterFromCreate = enterFromCreate,
            accountStatus = accountStatus,
            conversationId = conversationId,
            messageId = messageId,
            hideBackButton = hideBackButton,
            isHalfScreen = isHalfScreenPage,
            enableAction = actionEnabled,
            fromScene = fromScene,
            followLogParams = followLogParams,
            tasks = taskList,
            enterTime = pageEnterTime,
            sessionId = sessionId,
            enterMethod = enterMethod,
            locateItemId = locateItemId,
            locateCreateTime = locateCreateTime,
            openCommentSheet = openCommentSheet,
            pinComment = pinComment,
            locateCommentId = locateCommentId,
            locateReplyId = locateReplyId,
            openKeyboard = openKeyboard
        )
        boardParam = BulletinBoardParam(
            channelIdText, previousPage, enterFromCreate, accountStatus, pageParam.conversationId,
            pageParam.messageId, hideBackButton, pageParam.entranceExtra, pageParam.isHalfScreen,
            pageParam.enableAction, pageParam.fromScene, pageParam.followLogParams, pageParam.tasks,
            pageParam.enterTime, pageParam.sessionId, pageParam.enterMethod, pageParam.locateItemId,
            pageParam.locateCreateTime, pageParam.openCommentSheet, pageParam.pinComment,
            pageParam.locateCommentId, pageParam.locateReplyId, pageParam.locateExtra, pageParam.openKeyboard
        )

        val archiveSessionId = getSessionId()
        val needToast = Logger21.getString(arguments, "need_toast") == "1"
        val toastMsg = Logger21.getString(arguments, "toast_msg").takeIf { it.isNotEmpty() }
        val toastReason = Logger21.getString(arguments, "toast_reason").takeIf { it.isNotEmpty() }
        var archiveState: BulletinArchiveState? = BulletinArchiveState(
            channelIdText,
            pageParam.locateItemId ?: "",
            pageParam.locateCommentId,
            pageParam.locateReplyId,
            pageParam.locateCreateTime,
            pageParam.openCommentSheet,
            pageParam.pinComment,
            pageParam.openKeyboard,
            previousPage ?: "activity_message_page",
            null,
            LocateStatus.NONE,
            needToast,
            toastMsg,
            toastReason
        )
        if (pageParam.locateItemId.isNullOrEmpty()) {
            archiveState = null
        }
        if (archiveState == null) {
            BulletinEmojiPoolCache.cache.remove(archiveSessionId)
        } else {
            BulletinEmojiPoolCache.cache.put(archiveSessionId, archiveState)
        }

        CoroutineLauncher.launch(this, false, null, AwS380S0200000_15_I1(this, pageParam, 60), 3)

        // ===== BulletinDataCenter 接入 =====
        val dataCenter = dcLazy.value as BulletinDataCenter?
        if (dataCenter != null && BulletinDcGate.isEnabled()) {
            getProfileVm().initProfile(bulletinBoardId, conversationId, messageId, getSessionId())
            val profileVm = getProfileVm()
            profileVm.dataCenter = dataCenter
            Logger21.log("BBArch [ProfileVM] startDCSync: bbId=${dataCenter.bbId}")
            CoroutineBuilders.launchDefault(
                profileVm.assemVMScope, null, null, DataCenterSyncTask(dataCenter, profileVm, null), 3
            )
            val subscribeAction = AwS549S0100000_15_I1(profileVm, 735)
            val buildObserveSpec = AwS549S0100000_15_I1(profileVm, 716)
            val observeSpec = ObserveSpec(dataCenter)
            buildObserveSpec.invoke(observeSpec)
            if (!observeSpec.subscriptions.isEmpty()) {
                CoroutineBuilders.launchDefault(
                    profileVm.assemVMScope, null, null, ObserveSubscribeTask(observeSpec, subscribeAction, null), 3
                )
            }

            val stateVm = getProfileVm()
            stateVm.setStateImmediate(AFwS177S0000000_15_I1.`get$arr$`(618))
            if (stateVm.getState_2().bbInfoData !is SuccessResult
                || stateVm.getState_2().bbStatus == BulletinChannelStatus.UNINITIALIZED) {
                stateVm.setState(AFwS177S0000000_15_I1.`get$arr$`(619))
            }

            val completeFlag = BulletinCompleteFlag()
            val channelBoardId = bulletinBoardId
            getSessionId()
            val taskRunner = BulletinTaskRunner(dataCenter, completeFlag, channelBoardId, pageParam)
            BulletinDCStore.register(getSessionId(), bulletinBoardId, taskRunner, viewLifecycleOwner.lifecycle)
            val taskVm = getProfileVm()
            val operator = taskVm.getDataStore().operator as ProfileOperator
            taskRunner.submit(BoardInfoTask(ProfileBoardInfoCallback(taskVm)))
            val taskConversationId = pageParam.conversationId
            val taskMessageId = pageParam.messageId
            val messageCallback = ProfileMessageCallback(taskVm)
            val locateCallback = ProfileLocateCallback(taskVm)
            taskRunner.submit(MessageLocateTask(taskConversationId, taskMessageId, locateCallback, messageCallback))
            val operatorCallback = OperatorCallback(operator, null)
            val profileOperatorCallback = ProfileOperatorCallback(taskVm)
            taskRunner.submit(OperatorTask(profileOperatorCallback, operatorCallback))
            Logger21.log("BBArch [ProfileVM] submitTasks: 3 tasks submitted")
            Logger21.log("BBArch [Fragment] scheduler created and tasks submitted: bbId=$bulletinBoardId")
        } else {
            getProfileVm().initProfile(bulletinBoardId, conversationId, messageId, null)
        }

        Logger21.log(
            "BBArch [Fragment] onViewCreated: bbId=$bulletinBoardId, dcEnabled=${dcLazy.value != null}, sessionId=${getSessionId()}"
        )

        val templateBundle = arguments
        if (DraftFeatureFlag.isEnabled()) {
            val emojiConfig = EmojiConfigStore.getState().config
            val emojiModels: List<ImSysEmojiModel> = if (emojiConfig == null) {
                emptyList()
            } else {
                val models = ArrayList<ImSysEmojiModel>()
                val groups = emojiConfig.group
                if (groups != null) {
                    for (group in groups) {
                        if (group?.groupName != "Recently used" && group != null) {
                            val emojis = group.emojis ?: continue
                            for (item in emojis) {
                                if (item != null) {
                                    val emoji = item.emoji
                                    if (emoji != null && !emoji.isEmpty()) {
                                        val model = ImSysEmojiModel()
                                        model.setEmojiList(ArrayList(CollectionsHelper.toList(emoji)))
                                        model.setPreviewEmoji(CollectionsHelper.previewOf(emoji))
                                        models.add(model)
                                    }
                                }
                            }
                        }
                    }
                }
                models
            }
            CoroutineLauncher.launch(this, false, null, AwS380S0200000_15_I1(this, emojiModels, 218), 3)

            val context = context
            if (context != null) {
                val templateText = templateBundle?.getString("bulletin_template_text")
                val inspirationText = templateBundle?.getString("inspirational_content")
                val templateEnterMethod = templateBundle?.getString("enter_method") ?: "write"
                val interactiveMethod = templateBundle?.getString("interactive_method")
                val templateType = templateBundle?.getString("template_type")
                val photoInfo = getProfileVm().getPhotoInfo(context)
                val enableActivityEvent = templateBundle?.getString("enable_activity_event")?.toIntOrNull()
                val activityTaskId = templateBundle?.getString("task_id")
                val activityUniqueKey = templateBundle?.getString("unique_key")
                val activityTextInputMode = templateBundle?.getString("text_input_mode")?.toIntOrNull() ?: 0

                val draftParams = DraftParams2(
                    templateText,
                    inspirationText,
                    templateEnterMethod,
                    interactiveMethod,
                    templateType,
                    photoInfo,
                    enableActivityEvent,
                    activityTaskId,
                    activityUniqueKey,
                    activityTextInputMode
                )
                getInputStateVm().setState(AwS549S0100000_15_I1(draftParams, 739))
                (editVmLazy.value as BulletinEditViewModel).applyDraftParams(draftParams)
            }
        }

        if (!VoiceCreatorGate.isEnabled()
            && SettingsManager2.getInstance().getInt(31744, 1, "consumer_bulletin_board_exp_v2", true) != 1) {
            BulletinStateRegistry.of(bulletinBoardId.toString()).report(
                "account_info",
                StepResult.FAIL,
                NetworkErrorType.LOCAL_LIBRA_CONTROL.statusCode
            )
            CoroutineLauncher.launch(this, false, null, AwS549S0100000_15_I1(this, 864), 3)
        } else {
            CoroutineLauncher.launch(this, false, null, AwS549S0100000_15_I1(this, 863), 3)
        }

        SubscribeHelper.selectSubscribeWithDefaults(
            this,
            getProfileVm(),
            ProfileStateProperty,
            null,
            AwS442S0200000_15_I1(this, pageParam, 13),
            6
        )

        val ownerContext = context
        if (ownerContext != null) {
            val owner = ContextOwners.lifecycleOwnerOf(ownerContext)
            if (owner != null) {
                BulletinReducerRegistry.observe(bulletinBoardId, owner, this)
            }
        }

        SubscribeHelper.selectSubscribeWithDefaults(
            this, getInputStateVm(), PageStateProperty3, null, AwS580S0100000_15_I1(this, 249), 6
        )

        val enterTracker = BulletinEnterTracker.tracker
        enterTracker.enterFrom = previousPage
        enterTracker.begin()
        if (enterTracker.isEnabled()) {
            BulletinEnterTracker.stayTimer.resume()
            BulletinEnterTracker.pageTimer.resume()
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PollNewProductGuideAction(this))
    }

    override fun onResume() {
        super.onResume()
        Logger21.lifecycle("bulletin_board_page", "onResume")

        val tracker = BulletinPageTracker.tracker
        tracker.begin()
        if (tracker.isEnabled()) {
            BulletinPageTracker.stayTimer.resume()
        }

        if (getInputStateVm().isFullScreen()
            && getInputStateVm().getState_2().lastTransitionTrigger == TransitionArgs.KEY_BOARD) {
            view?.let {
                HandlerHook.viewPostDelay(it, ARunnableS111S0100000_15_I1(this, 156), 300L)
            }
        } else {
            view?.let { v ->
                val inputMethodService = ViewUtils.getSystemService(v.context, "input_method")
                if (inputMethodService is InputMethodManager) {
                    inputMethodService.hideSoftInputFromWindow(v.windowToken, 0)
                }
                v.findFocus()?.clearFocus()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Logger21.lifecycle("bulletin_board_page", "onPause")

        val tracker = BulletinPageTracker.tracker
        val channelId = getProfileVm().channelId.toString()
        val previousPage = arguments?.getString("previous_page")
        val isAuthor = if (getProfileVm().isAuthor()) 1 else 0
        if (tracker.isActive()) {
            tracker.enterFrom = previousPage
            tracker.putString("channel_id", channelId)
            tracker.putInt(isAuthor, "is_author")
            val stayTimer = BulletinPageTracker.stayTimer
            stayTimer.pause()
            tracker.putValue("duration", stayTimer.getDuration().toString())
            tracker.send()
        }

        runCatching { (holderMediaVmLazy.value as BulletinMediaViewModel).stopPlayback() }
    }

    // ========== 退出 ==========

    override fun onDestroy() {
        Logger21.lifecycle("bulletin_board_page", "onDestroy")

        EventLogger.onEvent(
            "bulletin_total_stay_time",
            mapOf(
                "enter_from" to arguments?.getString("previous_page"),
                "channel_id" to getProfileVm().channelId.toString(),
                "duration" to (System.currentTimeMillis() - enterTime).toString(),
                "is_author" to if (getProfileVm().isAuthor()) "1" else "0"
            )
        )

        BulletinStateRegistry.of(bulletinBoardId.toString()).release()

        val ctx = context
        if (ctx != null && ContextOwners.lifecycleOwnerOf(ctx) != null) {
            val curUserId = (AccountProxy.userService() as UserService).curUserId
            val holder = BulletinReducerRegistry.userStates[curUserId]
            if (holder != null) {
                holder.liveDataMap[bulletinBoardId]?.removeObserver(this)
                holder.observerMap[bulletinBoardId]?.remove(this)
            }
        }

        if (SettingsManager2.getInstance().getBoolean(31744, "bulletin_emoji_flow_view_pool_keep_on_exit", true, true)) {
            EmojiViewPool.keep()
        } else {
            EmojiViewPool.clear()
        }
        BulletinEmojiPoolCache.cache.remove(getSessionId())
        val sessionId = getSessionId()
        synchronized(AnchorChecker) {
            val sessions = AnchorChecker.sessions
            sessions.value = sessions.value - sessionId
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        BulletinEmojiSetup.isActive = false
        AnalyticsRef.itemCache.clear()
        AnalyticsRef.positionCache.clear()

        Logger21.log("PostScriptManager.onChannelExit()")
        PostScriptManager.currentChannelId = null
        PostScriptManager.currentScript = null
        PostScriptManager.scrollOffset = 0
        PostScriptManager.positions.clear()

        // Clear detail page state
        BulletinCommentSheetFragment.lastOpenedItemId = 0L
        BulletinCommentListViewModel.lastItemId = 0L
        BulletinCommentListViewModel.cachedCursor = null
        BulletinCommentListViewModel.cachedList = null
    }

    @Subscribe
    fun onShareCompleteEvent(event: CellLoadListener) {
        if ("bulletin_board_page" == event.enterFrom) {
            val param = boardParam ?: return
            val channelId = param.channelId ?: return

            ChannelInfoLogger.log(
                channelId,
                "channel_share",
                mapOf("platform" to if (event.isMerge) "chat_merge" else "chat_head")
            )

            val platform = if (event.isMerge) "chat_merge" else "chat_head"
            val isAuthor = if (getProfileVm().isAuthor()) 1 else 0
            val userRole = getProfileVm().getUserRole()
            BulletinEventTracker.logChannelShare(
                isAuthor,
                channelId,
                userRole,
                platform,
                "share_panel",
                "bulletin_board_page",
                "creation_guide"
            )
            BulletinEventTracker.logShareSuccess(
                channelId,
                if (!event.isMerge) "chat_head" else "chat_merge",
                "share_panel",
                "bulletin_board_page",
                if (getProfileVm().isAuthor()) 1 else 0,
                getProfileVm().getUserRole(),
                1,
                "creation_guide"
            )

            val hostActivity = activity
            val successText = if (hostActivity != null) ShareResultText.build(hostActivity, event) else null

            val toast = ToastBuilder(this)
            toast.setText(successText)
            toast.setDuration(3000L)
            val config = toast.config
            config.offsetX = 0
            config.offsetY = 0
            config.onClickListener = ACListenerS102S0200000_21_I1(event, this, 13)
            toast.show()
        }

        if (TextUtils.equals("live_event", event.shareSource)) {
            try {
                activity?.supportFragmentManager?.fragments?.let { fragments ->
                    for (fragment in fragments) {
                        val tag = fragment.tag
                        if (tag != null && v.LJJIIZI(tag, "SparkPopup", false)) {
                            val api = IMSharePanelHolder.get()
                            if (api != null && api.shareService != null) {
                                SparkShareHandler.onShareComplete(fragment, event, null)
                            }
                            return
                        }
                    }
                    if (fragments.size > 0) {
                        val api = IMSharePanelHolder.get()
                        if (api != null && api.shareService != null) {
                            SparkShareHandler.onShareComplete(ListProtector.get(fragments, 0), event, null)
                        }
                    }
                }
            } catch (_: Error) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToastEvent(event: ToastEvent) {
        if (!isResumed) return
        val targetChannelId = bulletinBoardId
        val eventChannelId = event.channelId.toLongOrNull()
        if (eventChannelId != null && targetChannelId == eventChannelId) {
            val toast = TextToast(this)
            toast.setText(event.message)
            toast.show()
        }
    }

    override fun onChanged(value: SubscribeStatus2) {
        if (value == SubscribeStatus2.CHANNEL_NOT_SUBSCRIBED) {
            Logger21.log("onChanged: CHANNEL_NOT_SUBSCRIBED, delete bbId: $bulletinBoardId")
            val service = pluggableSpi(IBulletinBoardDataService::class.java)
            service?.deleteBoard(bulletinBoardId.toString())
        }
    }

    override fun onAttachScope(host: AbilityHost) {
        ScopeUtils.getScope(host, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
            .bindAbility(getProfileVm(), BulletinViewState::class.java)
    }

    override fun onActivityStopped() {
    }

    override fun onActivityFinish() {
    }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun provideAbility(key: String): AbilityProvider? {
        // Only the ability key matching this hash is served by the page itself
        if (key.hashCode() != -330571869) {
            return null
        }
        return this
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    override fun <S : AssemState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A, B, C, D, E) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : AssemState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A, B, C, D) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : AssemState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A, B, C) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : AssemState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscriptionConfig<Tuple2<A, B>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A, B) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : AssemState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriptionConfig<Tuple1<A>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : AssemState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriptionConfig<Tuple1<A>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : AssemState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(S) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }
}
