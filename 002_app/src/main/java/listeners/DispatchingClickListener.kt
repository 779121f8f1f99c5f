package listeners

import common.AccountProxy
import app.ui.ActivityTracker
import common.AlertDialogBuilder
import common.AppContextHolder
import common.AppDispatchers
import common.AssemHosts
import common.AssemItems
import common.ChoosePhotoExitJob
import common.ClosablePanel
import common.CollectionUtils
import app.ui.ContextUtils
import common.CoroutineLauncher
import common.DialogButtons
import common.DialogPresenter
import common.DismissAction
import common.EffectDoneJob
import common.EventParams
import common.EventTracker
import common.FeedItem
import common.HostTask
import common.KeyboardUtils
import Y.MapBuilder
import common.OfflineModeManageJob
import common.ServerTimeProvider
import common.SheetUtils
import common.TaskHost
import common.TaskRunner
import common.ThemeUtils
import common.ToastBuilder
import app.ui.UrlBuilder
import common.UserService

import android.content.Context
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bytedance.ies.ugc.aweme.commercialize.compliance.thirdparty.ClearHistorySheet
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.api.experiments.DigitalWellbeingEntranceSettings
import com.ss.android.ugc.aweme.feed.model.getUniqueId
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMAIBotCreationVM
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMBotCreateFailAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMBotCreateProgressAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackPanelFragment
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.creator.CreatorAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.instruction.InstructionContentAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.instruction.InstructionSectionCardAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.instruction.edit.InstructionEditAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.instruction.edit.InstructionEditVM
import com.ss.android.ugc.aweme.offlinemode.ui.sheet.OfflineModeSheetPageAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneVM
import com.ss.android.ugc.aweme.search.ecommerce.core.ui.ProductSeeAllCell
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3EntranceAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3PanelAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoKeyFrameViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.InputInnerAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeServerDrivenActivity

import kotlin.jvm.internal.AFwS174S0000000_13_I1
import kotlin.jvm.internal.AwS12S0010000_13_I1
import kotlin.jvm.internal.AwS204S0300000_13_I1
import kotlin.jvm.internal.AwS378S0200000_13_I1
import kotlin.jvm.internal.AwS409S0200000_13_I1
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlin.jvm.internal.AwS547S0100000_13_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

import online.lihon.tiktok.R

/**
 * Click listener shared by many screens: [type] selects the handler, [target] is the object the handler acts on.
 */
open class DispatchingClickListener(@JvmField var target: Any?, @JvmField val type: Int) : View.OnClickListener {

    final override fun onClick(view: View) {
        when (type) {
            0 -> onInputInnerClick(this, view)
            1 -> onTaskHostClick(this, view)
            2 -> onCreateFailCloseClick(this, view)
            3 -> onCreateRetryClick(this, view)
            4 -> onCreateProgressCloseClick(this, view)
            5 -> onCreateProgressFinishClick(this, view)
            6 -> onCreatorFirstOptionClick(this, view)
            7 -> onCreatorSecondOptionClick(this, view)
            8 -> onInstructionInputHideClick(this, view)
            9 -> onInstructionInputResetClick(this, view)
            10 -> onInstructionEditSubmitClick(this, view)
            11 -> onContainerClick(this, view)
            12 -> onEffectDoneClick(this, view)
            13 -> onProductSeeAllClick(this, view)
            14 -> onChoosePhotoBackClick(this, view)
            15 -> onKeyframePanelCollapseClick(this, view)
            16 -> onKeyframeEntranceClick(this, view)
            17 -> onPanelCloseClick(this, view)
            18 -> onScheduledBreakSettingsClick(this, view)
            19 -> onScheduledBreakPermissionClick(this, view)
            20 -> onFeedbackPanelDismissClick(this, view)
            21 -> onInstructionContentCloseClick(this, view)
            22 -> onInstructionSectionCardClick(this, view)
            23 -> onInstructionSectionCardArrowClick(this, view)
            24 -> onOfflineModeManageClick(this, view)
            25 -> onClearHistoryCancelClick(this, view)
            else -> return
        }
    }

    companion object {

        @JvmStatic
        fun onInputInnerClick(listener: DispatchingClickListener, view: View) {
            val lazy = (listener.target as InputInnerAssem).messageViewModelLazy
            val value = lazy.value as MessageViewModel
            value.withState(AwS567S0100000_33_I1(value, 442))
        }

        @JvmStatic
        fun onTaskHostClick(listener: DispatchingClickListener, view: View) {
            TaskRunner.run(HostTask(listener.target as TaskHost))
        }

        @JvmStatic
        fun onInstructionEditSubmitClick(listener: DispatchingClickListener, view: View) {
            (listener.target as InstructionEditAssem).viewModel()
            val limit = InstructionEditVM.limitState.value
            // While the limit applies, only show a toast instead of submitting.
            if (limit != null && limit.isLimited(ServerTimeProvider.getInstance().serverTimeMills, "")) {
                val context = view.context
                val message = if (context != null) context.getString(2131847801) else null
                val toast = ToastBuilder(view)
                toast.setText(message)
                toast.show()
                return
            }
            val editViewModel = (listener.target as InstructionEditAssem).viewModel()
            val callback = AwS516S0100000_13_I1(listener.target as InstructionEditAssem, 67)
            editViewModel.withState(AwS204S0300000_13_I1(editViewModel, view, callback, 12))
        }

        @JvmStatic
        fun onContainerClick(listener: DispatchingClickListener, view: View) {
            val root = listener.target as View?
            if (root != null) {
                val child = root.findViewById<View>(R.id.lh6)
                if (child != null) {
                    KeyboardUtils.hide(child)
                }
            }
        }

        @JvmStatic
        fun onEffectDoneClick(listener: DispatchingClickListener, view: View) {
            val lazy = (listener.target as EffectDoneAssem).effectDoneViewModelLazy
            val value = lazy.value as EffectDoneVM
            CoroutineLauncher.launch(value.assemVMScope, null, null, EffectDoneJob(value, null), 3)
        }

        @JvmStatic
        fun onProductSeeAllClick(listener: DispatchingClickListener, view: View) {
            val item = (listener.target as ProductSeeAllCell).item
            if (item != null) {
                val function = item.onSeeAllClick
                if (function != null) {
                    function.invoke()
                }
            }
        }

        @JvmStatic
        fun onChoosePhotoBackClick(listener: DispatchingClickListener, view: View) {
            ServiceManager.get().getService(IMixEditingFeatureExtractionService::class.java).cancelExtraction()
            if (!(listener.target as MvChoosePhotoScene).isFromEditorTab) {
                (listener.target as MvChoosePhotoScene).setResult(60000, null)
                (listener.target as MvChoosePhotoScene).onFinish(false)
                return
            }
            CoroutineLauncher.launch(
                (listener.target as MvChoosePhotoScene).lifecycleScope, null, null,
                ChoosePhotoExitJob(listener.target as MvChoosePhotoScene, null), 3
            )
        }

        @JvmStatic
        fun onKeyframePanelCollapseClick(listener: DispatchingClickListener, view: View) {
            val model = (listener.target as SearchKeyframeOptDir3PanelAssem).keyFrameViewModel()
            val callback = AwS409S0200000_13_I1(view, listener.target as SearchKeyframeOptDir3PanelAssem, 21)
            val item = model.currentItem
            if (item != null) {
                val uniqueId = item.aweme.getUniqueId()
                if (uniqueId != null) {
                    SearchVideoKeyFrameViewModel.expandStates.put(uniqueId, false)
                    model.setState(AwS12S0010000_13_I1(false, 5))
                }
            }
            model.withState(AwS547S0100000_13_I1(callback, 166))
        }

        @JvmStatic
        fun onKeyframeEntranceClick(listener: DispatchingClickListener, view: View) {
            val entrance = listener.target as SearchKeyframeOptDir3EntranceAssem
            val delegate = entrance.keyFrameViewModelDelegate
            val properties = SearchKeyframeOptDir3EntranceAssem.delegatedProperties
            val value = delegate.getValue(entrance, properties[0]) as SearchVideoKeyFrameViewModel
            val pairs = arrayOfNulls<Pair<String, Any>>(3)
            pairs[0] = Pair("chapters_type", "3")
            pairs[1] = Pair("is_click_abbre", "0")
            val video = (AssemItems.itemOf(listener.target as SearchKeyframeOptDir3EntranceAssem) as FeedItem).aweme.video
            // First image of the first big thumbnail, or "" when there is none.
            val albumUrl: Any = video?.bigThumbs
                ?.let { CollectionUtils.firstOrNull(it) }
                ?.imgUrls
                ?.let { CollectionUtils.firstOrNull(it) }
                ?: ""
            pairs[2] = Pair("album_url", albumUrl)
            value.logEntranceClick(view, MapBuilder.mapOfPairs(pairs))
            val entrance1 = listener.target as SearchKeyframeOptDir3EntranceAssem
            val value1 = entrance1.keyFrameViewModelDelegate.getValue(entrance1, properties[0]) as SearchVideoKeyFrameViewModel
            val callback = AwS409S0200000_13_I1(listener.target as SearchKeyframeOptDir3EntranceAssem, view, 22)
            val item = value1.currentItem
            if (item != null) {
                val uniqueId = item.aweme.getUniqueId()
                if (uniqueId != null) {
                    SearchVideoKeyFrameViewModel.expandStates.put(uniqueId, true)
                    value1.setState(AwS12S0010000_13_I1(true, 5))
                }
            }
            value1.withState(AwS547S0100000_13_I1(callback, 167))
        }

        @JvmStatic
        fun onPanelCloseClick(listener: DispatchingClickListener, view: View) {
            (listener.target as ClosablePanel).controller.dismiss("button_close")
        }

        @JvmStatic
        fun onScheduledBreakSettingsClick(listener: DispatchingClickListener, view: View) {
            val params = EventParams()
            params.put("type", "state_law")
            params.put("action", "view_settings")
            EventTracker.onEvent("click_scheduled_break_block", params.map)
            val builder = UrlBuilder(DigitalWellbeingEntranceSettings.getUrl("aweme://lynxview/?channel=fe_tns_screen_time_homepage&bundle=digital-wellbeing-react/template.js&hide_nav_bar=1&use_spark=1&enable_canvas=1&wait_gecko_update=1&use_forest=1"))
            builder.addParam("user_id", (AccountProxy.userService() as UserService).curUserId)
            builder.addParam("enter_from", "scheduled_break_block")
            builder.addParam("group", "digital_wellbeing")
            val url = builder.build()
            SmartRouter.buildRoute(ContextUtils.fromActivity(listener.target as ScheduleDowntimeServerDrivenActivity), url).open()
        }

        @JvmStatic
        fun onScheduledBreakPermissionClick(listener: DispatchingClickListener, view: View) {
            val params = EventParams()
            params.put("type", "state_law")
            params.put("action", "get_permission")
            EventTracker.onEvent("click_scheduled_break_block", params.map)
            // Prefer the current activity's context, else the application context.
            val context: Context = ActivityTracker.getCurrent()?.getContext() ?: AppContextHolder.getContext()
            if (ThemeUtils.isDarkMode(context)) {
                context.setTheme(R.style.y1)
            } else {
                context.setTheme(R.style.xy)
            }
            val dialogBuilder = AlertDialogBuilder(context)
            DialogButtons.attach(dialogBuilder, AwS547S0100000_13_I1(listener.target as ScheduleDowntimeServerDrivenActivity, 227))
            dialogBuilder.setTitle(2131821636)
            dialogBuilder.setMessage(2131821637)
            DialogPresenter(dialogBuilder).show()
            EventTracker.onEvent("show_scheduled_break_permission_popup", EventParams().map)
        }

        @JvmStatic
        fun onCreateFailCloseClick(listener: DispatchingClickListener, view: View) {
            val activity = AssemHosts.activityOf(listener.target as IMBotCreateFailAssem)
            if (activity != null) {
                activity.finish()
            }
        }

        @JvmStatic
        fun onFeedbackPanelDismissClick(listener: DispatchingClickListener, view: View) {
            SheetUtils.dismiss(listener.target as FeedbackPanelFragment, DismissAction.DEFAULT)
        }

        @JvmStatic
        fun onInstructionContentCloseClick(listener: DispatchingClickListener, view: View) {
            val activity = AssemHosts.activityOf(listener.target as InstructionContentAssem)
            if (activity != null) {
                activity.finish()
            }
        }

        @JvmStatic
        fun onInstructionSectionCardClick(listener: DispatchingClickListener, view: View) {
            (listener.target as InstructionSectionCardAssem).onCardClick()
        }

        @JvmStatic
        fun onInstructionSectionCardArrowClick(listener: DispatchingClickListener, view: View) {
            (listener.target as InstructionSectionCardAssem).onCardClick()
        }

        @JvmStatic
        fun onOfflineModeManageClick(listener: DispatchingClickListener, view: View) {
            val vm = (listener.target as OfflineModeSheetPageAssem).managerViewModel()
            val callback = AwS516S0100000_13_I1(listener.target as OfflineModeSheetPageAssem, 291)
            CoroutineLauncher.launch(vm.viewModelScope, AppDispatchers.io, null, OfflineModeManageJob(vm, callback, null), 2)
        }

        @JvmStatic
        fun onClearHistoryCancelClick(listener: DispatchingClickListener, view: View) {
            SheetUtils.dismiss(listener.target as ClearHistorySheet, DismissAction.DEFAULT)
            val params = EventParams()
            params.put("click_choice", "cancel")
            EventTracker.onEvent("exit_clear_activity_page", params.map)
        }

        @JvmStatic
        fun onCreateRetryClick(listener: DispatchingClickListener, view: View) {
            val context = (listener.target as IMBotCreateFailAssem).getHostContext()
            if (context != null) {
                val lazy = (listener.target as IMBotCreateFailAssem).creationViewModelLazy
                val value = lazy.value as IMAIBotCreationVM
                value.setState(AFwS174S0000000_13_I1.`get$arr$`(198))
                value.startCreation(context)
            }
        }

        @JvmStatic
        fun onCreateProgressCloseClick(listener: DispatchingClickListener, view: View) {
            val activity = AssemHosts.activityOf(listener.target as IMBotCreateProgressAssem)
            if (activity != null) {
                activity.finish()
            }
        }

        @JvmStatic
        fun onCreateProgressFinishClick(listener: DispatchingClickListener, view: View) {
            val activity = AssemHosts.activityOf(listener.target as IMBotCreateProgressAssem)
            if (activity != null) {
                activity.finish()
            }
        }

        @JvmStatic
        fun onCreatorFirstOptionClick(listener: DispatchingClickListener, view: View) {
            val model = (listener.target as CreatorAssem).panelViewModel()
            model.withState(AwS378S0200000_13_I1(model, view, 99))
            val fragment = AssemHosts.fragmentOf(listener.target as CreatorAssem)
            if (fragment != null) {
                SheetUtils.dismiss(fragment, DismissAction.DEFAULT)
            }
        }

        @JvmStatic
        fun onCreatorSecondOptionClick(listener: DispatchingClickListener, view: View) {
            val model = (listener.target as CreatorAssem).panelViewModel()
            model.withState(AwS378S0200000_13_I1(model, view, 98))
            val fragment = AssemHosts.fragmentOf(listener.target as CreatorAssem)
            if (fragment != null) {
                SheetUtils.dismiss(fragment, DismissAction.DEFAULT)
            }
        }

        @JvmStatic
        fun onInstructionInputHideClick(listener: DispatchingClickListener, view: View) {
            val input = (listener.target as InstructionEditAssem).inputView()
            if (input != null) {
                KeyboardUtils.hide(input)
            }
        }

        @JvmStatic
        fun onInstructionInputResetClick(listener: DispatchingClickListener, view: View) {
            val input = (listener.target as InstructionEditAssem).inputView()
            if (input != null) {
                KeyboardUtils.hide(input)
            }
            (listener.target as InstructionEditAssem).viewModel().setState(AFwS174S0000000_13_I1.`get$arr$`(274))
        }
    }
}
