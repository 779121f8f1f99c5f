package app.listeners

import app.ui.AnimatedTooltipView
import app.ui.AutoPickPreviewFragment
import app.ui.CallbackBundle2
import app.ui.CameraTemplateCallbacks
import app.ui.DebouncedClickListener2
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.DismissableView
import app.ui.EditPreviewStickerScene
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FragmentUtils3
import app.ui.GridPresenterHost
import app.ui.GuestAudienceModel
import app.ui.IntentLauncher
import app.ui.ListPresenterHost
import app.ui.ListUtils3
import app.ui.MediaAdapter
import app.ui.SceneFragment
import app.ui.SelectableItem
import app.ui.StringBuilderUtils
import app.ui.SugItem
import app.ui.TemplatePreviewCallbacks
import app.ui.ToastHelper10

import android.content.Intent
import android.view.View

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.live.LiveRecordModel
import com.ss.android.ugc.aweme.search.detail.asktako.ui.InflowAskTakoSugCell
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.UgcTemplatePreviewFragment
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView

import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1

open class ClickDispatcherCreative : DebouncedClickListener2 {
    @JvmField
    val caseIndex: Int

    @JvmField
    var target: Any?

    constructor(target: Any?, i: Int) : super() {
        this.caseIndex = i
        this.target = target
    }

    constructor(function: Function0<*>, i: Int) : super(1000L) {
        this.caseIndex = i
        this.target = function
    }

    constructor(mediaAdapter: MediaAdapter, i: Int) : super(600L) {
        this.caseIndex = i
        this.target = mediaAdapter
    }

    final override fun onClick(view: View) {
        when (caseIndex) {
            7 -> refreshWithDebounce(view)
            21 -> handleBackOrLoad(view)
            20 -> dismissTooltip(view)
            3 -> dispatch10(view)
            8 -> clearAutoCutAndLive(view)
            1 -> invokeActionCallback(view)
            18 -> invokeLoadAction(view)
            14 -> invokeSelectionListener(view)
            19 -> openAppSettings(view)
            16 -> invokeItemCallback(view)
            6 -> retryMediaChooser(view)
            15 -> invokeSelectionListenerCopy(view)
            9 -> invokeCallbackA(view)
            12 -> showConfirmDialog(view)
            11 -> invokeCallbackC(view)
            2 -> invokePresenterCallback(view)
            10 -> invokeCallbackB(view)
            17 -> invokeFunction(view)
            5 -> refreshMediaChooser(view)
            4 -> notifySelectedPage(view)
            0 -> dismissRemovableView(view)
            13 -> submitSelection(view)
            22 -> handleBackPressed(view)
            else -> super.onClick(view)
        }
    }

    fun invokeSelectionListenerCopy(view: View) {
        val item = this.target as SelectableItem
        item.selectionListener?.invoke(item)
    }

    fun refreshWithDebounce(view: View) {
        val fragment = this.target as AutoPickPreviewFragment
        // Ignore taps that follow the previous one within 500 ms.
        if (System.currentTimeMillis() - fragment.lastClickTime in 1L..499L) {
            return
        }
        (this.target as AutoPickPreviewFragment).lastClickTime = System.currentTimeMillis()
        (this.target as AutoPickPreviewFragment).onSelectIconClicked()
    }

    fun handleBackOrLoad(view: View) {
        if ((this.target as EditPreviewStickerScene).isLoading()) {
            return
        }
        if (!(this.target as EditPreviewStickerScene).isAnimating) {
            val activity = (this.target as EditPreviewStickerScene).mActivity
            if (activity != null) {
                val builder = CreativeToastBuilder()
                builder.messageRes(2131830256)
                builder.isTuxToastLegacy(true)
                ToastHelper10.show(activity, 3076, builder)
            }
            return
        }
        AwS517S0100000_14_I1(this.target as EditPreviewStickerScene, 686).invoke()
    }

    fun dismissTooltip(view: View) {
        val tooltip = (this.target as AnimatedTooltipView).tooltip
        if (tooltip != null) {
            tooltip.dismiss()
        }
    }

    fun dispatch10(view: View) {
        ((this.target as GridPresenterHost).callbackBundle() as CallbackBundle2)
            .action.invoke()
    }

    fun clearAutoCutAndLive(view: View) {
        val context = (this.target as AutoPickPreviewFragment).shortVideoContext
        if (context != null) {
            val creativeModel = context.creativeModel
            if (creativeModel != null) {
                creativeModel.autoCutModel = AutoCutModel()
            }
        }
        val context2 = (this.target as AutoPickPreviewFragment).shortVideoContext
        if (context2 != null) {
            val creativeModel2 = context2.creativeModel
            if (creativeModel2 != null) {
                creativeModel2.liveRecordModel = LiveRecordModel(ArrayList())
            }
        }
        AutoPickPreviewFragment.handleNextClick(this.target as AutoPickPreviewFragment, false, false, 7)
    }

    fun invokeActionCallback(view: View) {
        (this.target as GuestAudienceModel).actionCallback?.invoke()
    }

    fun invokeLoadAction(view: View) {
        (this.target as MediaAdapter).changeAvatarApi?.invoke()
    }

    fun invokeSelectionListener(view: View) {
        val item = this.target as SelectableItem
        item.selectionListener?.invoke(item)
    }

    fun retryMediaChooser(view: View) {
        (this.target as AutoPickPreviewFragment).onSelectIconClicked()
    }

    // Opens the system app-details screen for the hosting activity's package.
    fun openAppSettings(view: View) {
        (this.target as TakoMediaChooseView).onOpenSettings()
        val activity = FragmentUtils3.findActivity(this.target as TakoMediaChooseView)
        if (activity != null) {
            try {
                val uri = UriProtector.parse(StringBuilderUtils.build(StringBuilderUtils.obtain().append("package:").append(activity.packageName)))
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
                intent.addFlags(268435456)
                RouterPageMonitor.dispatcher.dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
                IntentLauncher.prepare(intent, activity)
                EditTextUtils.startActivity(activity, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0SeIG7CUfRSNWhLA3XSYnl/nvsyHlRmsZAMelyfvZsfu5DzFmk/B02br3fju2mn2mVUtMcURq9KKgbFL9AiCGz3Y+CO15ZFDFSyAK07g9OCH5gwb9FmXMkTOyTXV6wKFRuILBWPWqqLhJCOpKdIM9swRiz3oZxTMU0cQk9z1QVXvBlgrMy3NHAizlsZ7VhrUQEXT8melY9CYOLzgyuz1Qaq8rhQKljYyJWZ8tWB3XmnJDMPXfZCx91Zq1am4N5+jd8EFm1swqG1iPXn9fpw4mhUgd01hujyb5IrdOyoKvp57NH0y7MDAAqNdzNflas3qElVOBDfTPVM5As2Xqw3KRHLCnSvoBqpdmU/buWudEhPjzxAO", null))
            } catch (ignored: Exception) {
            }
        }
    }

    fun handleBackPressed(view: View) {
        val scene = this.target as EditPreviewStickerScene
        if (scene.isBackAllowed()) {
            val activity = scene.mActivity
            if (activity != null) {
                activity.onBackPressed()
            }
            return
        }
        if (!scene.isLocked) {
            if (scene.isLoading()) {
                val model = (this.target as EditPreviewStickerScene).viewModel!!
                model.uploadDisposable?.dispose()
                model.setState(AFwS213S0000000_36_I1.`get$arr$`(531))
            } else {
                val activity = (this.target as EditPreviewStickerScene).mActivity
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
        }
    }

    fun submitSelection(view: View) {
        val fragment = this.target as SceneFragment
        var mediaModel: NLEModel? = null
        val selection = fragment.selectedItems
        var hasContent = selection != null
        if (selection != null) {
            hasContent = selection.filter { !it.path.isNullOrEmpty() }.isNotEmpty()
        }
        if (fragment.selectedItems != null && !fragment.selectedItems.isNullOrEmpty() && hasContent) {
            mediaModel = requireNotNull(fragment.previewBundle().editorHolder()).nleEditor.model
        }
        val callbacks = fragment.callbackBundle() as CameraTemplateCallbacks
        callbacks.selectCallback.invoke(fragment.selectedItems, mediaModel)
    }

    fun notifySelectedPage(view: View) {
        val fragment = this.target as AutoPickPreviewFragment
        val adapter = fragment.pagerAdapter
        val mediaList = adapter!!.mediaList
        val viewPager = fragment.viewPager
        val mediaModel = ListUtils3.getOrNull(viewPager!!.currentItem, mediaList)
        if (mediaModel != null) {
            val callback = (this.target as AutoPickPreviewFragment).onMediaSelected
            if (callback != null) {
                (callback as Function1<Any?, Unit>).invoke(mediaModel)
            }
        }
    }

    fun refreshMediaChooser(view: View) {
        (this.target as AutoPickPreviewFragment).onSelectIconClicked()
    }

    fun invokeCallbackB(view: View) {
        ((this.target as UgcTemplatePreviewFragment).callbackBundle() as TemplatePreviewCallbacks)
            .callbackB.invoke()
    }

    fun invokeCallbackA(view: View) {
        ((this.target as UgcTemplatePreviewFragment).callbackBundle() as TemplatePreviewCallbacks)
            .callbackA.invoke()
    }

    fun invokeFunction(view: View) {
        (this.target as Function0<*>).invoke()
    }

    fun invokePresenterCallback(view: View) {
        ((this.target as ListPresenterHost).callbackBundle() as CallbackBundle2)
            .action.invoke()
    }

    fun invokeCallbackC(view: View) {
        ((this.target as UgcTemplatePreviewFragment).callbackBundle() as TemplatePreviewCallbacks)
            .callbackC.invoke()
    }

    fun invokeItemCallback(view: View) {
        val item = (this.target as InflowAskTakoSugCell).item as SugItem?
        if (item != null) {
            val callback = item.clickCallback
            if (callback != null) {
                callback()
            }
        }
    }

    fun showConfirmDialog(view: View) {
        val fragment = this.target as SceneFragment
        val context = fragment.requireSceneContext()
        val builder = DialogBuilder3(context)
        builder.cancelable = false
        builder.setTitleRes(2131851756)
        DialogHelper3.configure(builder, AwS548S0100000_14_I1(fragment, 238))
        DialogShower(builder).show()
    }

    fun dismissRemovableView(view: View) {
        (this.target as DismissableView).pendingState = 0
        val removedView = (this.target as DismissableView).removedView
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this.target as DismissableView, removedView)
        (this.target as DismissableView).removeView(removedView)
        (this.target as DismissableView).onDismissed?.invoke()
    }
}
