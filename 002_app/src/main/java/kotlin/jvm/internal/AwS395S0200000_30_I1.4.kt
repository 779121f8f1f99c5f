package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.ActionRunner
import app.ui.ActivityAction
import app.ui.ActivityCallback
import app.ui.ActivityHelper
import app.ui.ActivityLauncher
import app.ui.ActivityResultHandler
import app.ui.AddressEditArgs
import app.ui.AddressInputSection
import app.ui.AddressInputTracker
import app.ui.ApiCallTracker
import app.ui.BlockItem
import app.ui.BlockPresenter
import app.ui.BooleanRef
import app.ui.CancelCallback
import app.ui.ContentHolder3
import app.ui.ContextAction
import app.ui.ContextLauncher
import app.ui.ContextPrompt
import app.ui.ContextTask
import app.ui.DeliveryInstructionPanel
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EntryModel
import app.ui.EntryPresenter
import app.ui.HostActivity
import app.ui.InteractStickerHandler
import app.ui.ItemPayload
import app.ui.ItemSource4
import app.ui.LambdaBase
import app.ui.ListenerRegistry
import app.ui.LoginMethodAdapter
import app.ui.LoginMethodHandler
import app.ui.ManageTopicsContentVMState
import app.ui.ManageTopicsRepository
import app.ui.MusicItemHandler
import app.ui.MusicPermissionManager
import app.ui.ObjectRef
import app.ui.PanelHost
import app.ui.PanelItem
import app.ui.PayloadConsumer
import app.ui.PayloadListener
import app.ui.PayloadObserver
import app.ui.PayloadProcessor
import app.ui.PayloadReceiver
import app.ui.PayloadWatcher
import app.ui.PopupBuilder2
import app.ui.PopupPosition
import app.ui.RefreshController
import app.ui.RegisteredListener
import app.ui.SchedulerProvider
import app.ui.SectionBinder
import app.ui.SectionModel
import app.ui.SectionRenderer
import app.ui.SecurityCheckUpState
import app.ui.SettingsItem
import app.ui.SettingsPresenter
import app.ui.SocialLinkItem
import app.ui.SuggestWordsHost
import app.ui.SwitchInputListener
import app.ui.ToggleHandler
import app.ui.TopicListMapper
import app.ui.TranslationFeedbackItem
import app.ui.TucFlowConfig
import app.ui.TucFlowController
import app.ui.TucFlowNode
import app.ui.TucProcessHandler
import app.ui.TucProcessObserver
import app.ui.ValuePair
import app.ui.ViewOffsets
import Y.CallbackDispatcher6
import callbacks.IdCallbackDispatcher
import form.FieldHostView

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.account.login.auth.ui.login.UnifiedInputViewModel
import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment
import com.ss.android.ugc.aweme.account.login.twostep.TrustedDevicesItemCell
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.security.SecurityCheckUpInfoApiResponse
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment
import com.ss.android.ugc.aweme.commercialize.preview.ui.AdsPreviewFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AddressToCandidateItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.PhoneInputItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.SwitchInputItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.PUDOAddressEditStrategyService
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.USAddressEditViewModel
import com.ss.android.ugc.aweme.inbox.professional.switchcreatorinbox.ui.SwitchCreatorInboxRootFragment
import com.ss.android.ugc.aweme.legacy.network.viewmodel.SuggestWordsViewModel
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentPage
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.UpdateStrengthRequest
import com.ss.android.ugc.aweme.profile.model.AGSWarningPopupWindow
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.profile.business.live.notificationlive.ui.NotificationChoiceState
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationStatus
import com.ss.android.ugc.profile.business.profile.edit.list.cell.ProfileEditSocialLinkCell
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioFragment
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import com.ss.android.ugc.tiktok.tuc.model.TUCProcessData
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

open class AwS395S0200000_30_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    val `$t`: Int

    @JvmField
    var l0: Any?

    @JvmField
    var l1: Any?

    // Case 30 keeps the given order; every other case swaps the captured values.
    constructor(handler: LoginMethodHandler, method: BaseLoginMethod, i: Int) : super(1) {
        `$t` = i
        if (30 - i != 0) {
            l0 = method
            l1 = handler
        } else {
            l0 = handler
            l1 = method
        }
    }

    // Case 76 swaps the captured values; every other case keeps the given order.
    constructor(host: SuggestWordsHost, model: SuggestWordsViewModel, i: Int) : super(1) {
        `$t` = i
        if (76 - i != 0) {
            l0 = host
            l1 = model
        } else {
            l0 = model
            l1 = host
        }
    }

    constructor(activity: HostActivity, drawable: LayerDrawable, i: Int) : super(1) {
        `$t` = i
        l0 = activity
        l1 = drawable
    }

    constructor(activity: HostActivity, fragment: ProfileEditFragment, i: Int) : super(1) {
        `$t` = i
        l0 = activity
        l1 = fragment
    }

    constructor(activity: HostActivity, function: Function0<*>, i: Int) : super(1) {
        `$t` = i
        l0 = activity
        l1 = function
    }

    constructor(ref: ObjectRef<*>, keva: Keva, i: Int) : super(1) {
        `$t` = i
        l0 = ref
        l1 = keva
    }

    constructor(flag: BooleanRef, ref: ObjectRef<*>, i: Int) : super(1) {
        `$t` = i
        l0 = flag
        l1 = ref
    }

    constructor(flag: BooleanRef, handler: ToggleHandler, i: Int) : super(1) {
        `$t` = i
        l0 = flag
        l1 = handler
    }

    constructor(flag: BooleanRef, controller: RefreshController, i: Int) : super(1) {
        `$t` = i
        l0 = flag
        l1 = controller
    }

    constructor(flag: BooleanRef, model: USAddressEditViewModel, i: Int) : super(1) {
        `$t` = i
        l0 = flag
        l1 = model
    }

    constructor(adapter: LoginMethodAdapter, fragment: LoginMethodListFragment, i: Int) : super(1) {
        `$t` = i
        l0 = adapter
        l1 = fragment
    }

    constructor(action: ContextAction, context: Context, i: Int) : super(1) {
        `$t` = i
        l0 = action
        l1 = context
    }

    constructor(action: ActivityAction, activity: HostActivity, i: Int) : super(1) {
        `$t` = i
        l0 = activity
        l1 = action
    }

    constructor(handler: MusicItemHandler, model: MusicModel, i: Int) : super(1) {
        `$t` = i
        l0 = handler
        l1 = model
    }

    constructor(listener: SwitchInputListener, holder: SwitchInputItemViewHolder, i: Int) : super(1) {
        `$t` = i
        l0 = listener
        l1 = holder
    }

    constructor(task: ContextTask, context: Context, i: Int) : super(1) {
        `$t` = i
        l0 = task
        l1 = context
    }

    constructor(consumer: PayloadConsumer, payload: ItemPayload, i: Int) : super(1) {
        `$t` = i
        l0 = consumer
        l1 = payload
    }

    constructor(observer: PayloadObserver, payload: ItemPayload, i: Int) : super(1) {
        `$t` = i
        l0 = observer
        l1 = payload
    }

    constructor(receiver: PayloadReceiver, payload: ItemPayload, i: Int) : super(1) {
        `$t` = i
        l0 = receiver
        l1 = payload
    }

    constructor(processor: PayloadProcessor, payload: ItemPayload, i: Int) : super(1) {
        `$t` = i
        l0 = processor
        l1 = payload
    }

    constructor(watcher: PayloadWatcher, payload: ItemPayload, i: Int) : super(1) {
        `$t` = i
        l0 = watcher
        l1 = payload
    }

    constructor(listener: PayloadListener, payload: ItemPayload, i: Int) : super(1) {
        `$t` = i
        l0 = listener
        l1 = payload
    }

    constructor(binder: SectionBinder, model: SectionModel, i: Int) : super(1) {
        `$t` = i
        l0 = binder
        l1 = model
    }

    constructor(renderer: SectionRenderer, model: SectionModel, i: Int) : super(1) {
        `$t` = i
        l0 = renderer
        l1 = model
    }

    constructor(runner: ActionRunner, function: Function0<*>, i: Int) : super(1) {
        `$t` = i
        l0 = runner
        l1 = function
    }

    constructor(presenter: EntryPresenter, model: EntryModel, i: Int) : super(1) {
        `$t` = i
        l0 = presenter
        l1 = model
    }

    constructor(presenter: SettingsPresenter, item: SettingsItem, i: Int) : super(1) {
        `$t` = i
        l0 = presenter
        l1 = item
    }

    constructor(callback: CancelCallback, flag: BooleanRef, i: Int) : super(1) {
        `$t` = i
        l0 = callback
        l1 = flag
    }

    constructor(item: SocialLinkItem, cell: ProfileEditSocialLinkCell, i: Int) : super(1) {
        `$t` = i
        l0 = cell
        l1 = item
    }

    constructor(launcher: ActivityLauncher, activity: Activity, i: Int) : super(1) {
        `$t` = i
        l0 = launcher
        l1 = activity
    }

    constructor(holder: ContentHolder3, point: PointF, i: Int) : super(1) {
        `$t` = i
        l0 = holder
        l1 = point
    }

    constructor(helper: ActivityHelper, activity: HostActivity, i: Int) : super(1) {
        `$t` = i
        l0 = helper
        l1 = activity
    }

    constructor(node: TucFlowNode, config: TucFlowConfig, i: Int) : super(1) {
        `$t` = i
        l0 = node
        l1 = config
    }

    constructor(handler: TucProcessHandler, data: TUCProcessData, i: Int) : super(1) {
        `$t` = i
        l0 = handler
        l1 = data
    }

    constructor(observer: TucProcessObserver, data: TUCProcessData, i: Int) : super(1) {
        `$t` = i
        l0 = observer
        l1 = data
    }

    constructor(controller: TucFlowController, node: TucFlowNode, i: Int) : super(1) {
        `$t` = i
        l0 = controller
        l1 = node
    }

    constructor(presenter: BlockPresenter, item: BlockItem, i: Int) : super(1) {
        `$t` = i
        l0 = presenter
        l1 = item
    }

    constructor(host: PanelHost, item: PanelItem, i: Int) : super(1) {
        `$t` = i
        l0 = host
        l1 = item
    }

    constructor(host: PanelHost, context: Context, i: Int) : super(1) {
        `$t` = i
        l0 = host
        l1 = context
    }

    constructor(launcher: ContextLauncher, context: Context, i: Int) : super(1) {
        `$t` = i
        l0 = launcher
        l1 = context
    }

    constructor(tracker: AddressInputTracker, holder: AddressToCandidateItemViewHolder, i: Int) : super(1) {
        `$t` = i
        l0 = tracker
        l1 = holder
    }

    constructor(tracker: AddressInputTracker, holder: PhoneInputItemViewHolder, i: Int) : super(1) {
        `$t` = i
        l0 = tracker
        l1 = holder
    }

    constructor(section: AddressInputSection, tracker: AddressInputTracker, i: Int) : super(1) {
        `$t` = i
        l0 = section
        l1 = tracker
    }

    constructor(panel: DeliveryInstructionPanel, state: DeliveryInstructionState, i: Int) : super(1) {
        `$t` = i
        l0 = panel
        l1 = state
    }

    constructor(prompt: ContextPrompt, context: Context, i: Int) : super(1) {
        `$t` = i
        l0 = prompt
        l1 = context
    }

    constructor(handler: InteractStickerHandler, struct: InteractStickerStruct, i: Int) : super(1) {
        `$t` = i
        l0 = handler
        l1 = struct
    }

    constructor(registry: ListenerRegistry, listener: RegisteredListener, i: Int) : super(1) {
        `$t` = i
        l0 = listener
        l1 = registry
    }

    constructor(activity: Activity, callback: ActivityCallback, i: Int) : super(1) {
        `$t` = i
        l0 = callback
        l1 = activity
    }

    constructor(activity: Activity, handler: ActivityResultHandler, i: Int) : super(1) {
        `$t` = i
        l0 = activity
        l1 = handler
    }

    constructor(activity: Activity, window: AGSWarningPopupWindow, i: Int) : super(1) {
        `$t` = i
        l0 = activity
        l1 = window
    }

    constructor(activity: Activity, function: Function0<*>, i: Int) : super(1) {
        `$t` = i
        l0 = activity
        l1 = function
    }

    constructor(context: Context, model: UnifiedInputViewModel, i: Int) : super(1) {
        `$t` = i
        l0 = context
        l1 = model
    }

    constructor(context: Context, cell: TrustedDevicesItemCell, i: Int) : super(1) {
        `$t` = i
        l0 = context
        l1 = cell
    }

    constructor(context: Context, fragment: BaseUpdatePasswordFragment, i: Int) : super(1) {
        `$t` = i
        l0 = context
        l1 = fragment
    }

    constructor(context: Context, fragment: AdsPreviewFragment, i: Int) : super(1) {
        `$t` = i
        l0 = context
        l1 = fragment
    }

    constructor(context: Context, fragment: AddressAssociateFragment, i: Int) : super(1) {
        `$t` = i
        l0 = context
        l1 = fragment
    }

    constructor(context: Context, page: ManageTopicsContentPage, i: Int) : super(1) {
        `$t` = i
        l0 = context
        l1 = page
    }

    constructor(context: Context, function: Function0<*>, i: Int) : super(1) {
        `$t` = i
        l0 = context
        l1 = function
    }

    constructor(view: FieldHostView, tracker: AddressInputTracker, i: Int) : super(1) {
        `$t` = i
        l0 = view
        l1 = tracker
    }

    constructor(view: FieldHostView, text: EditText, i: Int) : super(1) {
        `$t` = i
        l0 = view
        l1 = text
    }

    constructor(assembler: Assembler, fragment: SwitchCreatorInboxRootFragment, i: Int) : super(1) {
        `$t` = i
        l0 = assembler
        l1 = fragment
    }

    constructor(middleware: ListMiddleware<*, *, *>, function: Function1<*, *>, i: Int) : super(1) {
        `$t` = i
        l0 = function
        l1 = middleware
    }

    companion object {
        // Places the popup above the point when enough room is left above it, else below.
        @JvmStatic
        fun `invoke$85`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            val popupBuilder = p1 as PopupBuilder2
            val contentHolder = receiver.l0 as ContentHolder3
            val point = receiver.l1 as PointF
            val topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(48))
            val minSpace = DimenUtils.roundToPx(DpConverter.dpToPx(92))
            val popupPosition = if (point.y - topMargin - ViewOffsets.offsetOf(contentHolder.anchor) > minSpace) PopupPosition.TOP else PopupPosition.BOTTOM
            popupBuilder.options.position = popupPosition
            return popupBuilder
        }

        @JvmStatic
        fun `invoke$86`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            (receiver.l0 as MutableMap<Any?, Any?>).put(receiver.l1, p1)
            return Unit
        }

        @JvmStatic
        fun `invoke$87`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            (receiver.l0 as MutableMap<Any?, Any?>).put(receiver.l1, p1)
            return Unit
        }

        @JvmStatic
        fun `invoke$88`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? =
            (receiver.l0 as Function2<Any?, Any?, Any?>).invoke(p1, (receiver.l1 as Fragment).arguments)

        // Copies the hotsoon state into the captured refs.
        @JvmStatic
        fun `invoke$89`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            val notificationChoiceState = p1 as NotificationChoiceState
            (receiver.l0 as BooleanRef).element = notificationChoiceState.isHotsoonHasMore
            (receiver.l1 as ObjectRef<String>).element = notificationChoiceState.hotsoonText
            return Unit
        }

        // Asks the PUDO strategy service about the selected index.
        @JvmStatic
        fun `invoke$9`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            val intValue = (p1 as Number).toInt()
            return (receiver.l0 as PUDOAddressEditStrategyService).resolveStrategy(intValue, 1, receiver.l1 as AddressEditArgs)
        }

        @JvmStatic
        fun `invoke$90`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? =
            (receiver.l0 as Function2<Any?, Any?, Any?>).invoke(p1, (receiver.l1 as Fragment).arguments)

        // Copies the hotsoon state into the captured refs.
        @JvmStatic
        fun `invoke$91`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            val postNotificationStatus = p1 as PostNotificationStatus
            (receiver.l0 as BooleanRef).element = postNotificationStatus.isHotSoonHasMore
            (receiver.l1 as ObjectRef<String>).element = postNotificationStatus.hotSoonText
            return Unit
        }

        @JvmStatic
        fun `invoke$92`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            (p1 as Assembler).assemble(receiver.l0 as ProfileEditBioFragment, AwS564S0100000_30_I1(receiver.l1 as View, 359))
            return Unit
        }

        @JvmStatic
        fun `invoke$93`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            val viewGroup = p1 as ViewGroup
            val imageView = ImageView(receiver.l0 as HostActivity)
            imageView.setImageDrawable(receiver.l1 as LayerDrawable)
            viewGroup.addView(imageView)
            return Unit
        }

        // Refreshes unless the captured flag is set.
        @JvmStatic
        fun `invoke$94`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            if (!(receiver.l0 as BooleanRef).element) {
                (receiver.l1 as RefreshController).refresh()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$95`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            val securityCheckUpState = p1 as SecurityCheckUpState
            val items = receiver.l0 as List<*>
            val data = (receiver.l1 as SecurityCheckUpInfoApiResponse).data
            val adaptiveIllustrations = data != null && data.adaptiveIllustrations
            return SecurityCheckUpState.copyWith(securityCheckUpState, items, adaptiveIllustrations, false, false, false, false, 56)
        }

        // Overrides the block flags with the captured values where they are given.
        @JvmStatic
        fun `invoke$96`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            val item = p1 as TranslationFeedbackItem
            val blockBegin = (receiver.l0 as Boolean?) ?: item.blockBegin
            val blockEnd = (receiver.l1 as Boolean?) ?: item.blockEnd
            return TranslationFeedbackItem.copyWith(item, false, blockEnd, blockBegin, 31)
        }

        @JvmStatic
        fun `invoke$97`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            (receiver.l0 as CancelCallback).onCanceled()
            val element = (receiver.l1 as BooleanRef).element
            MusicPermissionManager.updateState(false, element)
            return Unit
        }

        // Applies the topic list locally, then sends the new strengths and keeps only the latest request alive.
        @JvmStatic
        fun `invoke$98`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            val cachedList = (p1 as ManageTopicsContentVMState).contentState.currentList()
            if (cachedList != null) {
                val mappedList = TopicListMapper.map(cachedList, false)
                (receiver.l0 as ManageTopicsContentVM).setState(AwS564S0100000_30_I1(mappedList, 389))
            }
            (receiver.l0 as ManageTopicsContentVM).setState(AFwS203S0000000_30_I1.`get$arr$`(316))
            val list = (receiver.l0 as ManageTopicsContentVM).topicsCache
            val currentList = (receiver.l1 as ValuePair).first as List<*>
            val vmHashCode = (receiver.l0 as ManageTopicsContentVM).hashCode()
            val actionSuccess = AwS419S0200000_23_I1(receiver.l0 as ManageTopicsContentVM, receiver.l1 as ValuePair, 101)
            val actionFailure = AwS419S0200000_23_I1(receiver.l0 as ManageTopicsContentVM, receiver.l1 as ValuePair, 100)
            val subscription = ApiCallTracker.track(list.api.updateStrength(UpdateStrengthRequest(currentList)), "/tiktok/v1/topic-preferences/setting/update", null)
                .`LJLI`(SchedulerProvider.get())
                .`LJJZ`(IdCallbackDispatcher(vmHashCode, actionSuccess, 2), CallbackDispatcher6(actionFailure, 20))
            val previous = ManageTopicsRepository.updateDisposable
            if (previous != null) {
                previous.dispose()
            }
            ManageTopicsRepository.updateDisposable = subscription
            return Unit
        }

        @JvmStatic
        fun `invoke$99`(receiver: AwS395S0200000_30_I1, p1: Any?): Any? {
            val cachedList = (p1 as ManageTopicsContentVMState).contentState.currentList()
            if (cachedList != null) {
                val mappedList = TopicListMapper.map(cachedList, true)
                (receiver.l0 as ManageTopicsContentVM).setState(AwS564S0100000_30_I1(mappedList, 383))
            }
            (receiver.l0 as ManageTopicsContentVM).setState(AwS564S0100000_30_I1(receiver.l1 as ItemSource4, 384))
            return Unit
        }
    }
}
