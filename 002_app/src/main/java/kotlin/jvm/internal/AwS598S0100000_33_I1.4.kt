package kotlin.jvm.internal

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.listeners.MergedAnimatorListener
import app.ui.AbilityLocator
import app.ui.AdEventDefinitions
import app.ui.AdEventType
import app.ui.AutoPlayConfig
import app.ui.BottomInputState
import app.ui.CoverBinder
import app.ui.EventReporter
import app.ui.FollowAdHolder
import app.ui.FollowStatus
import app.ui.FragmentUtils
import app.ui.HeightUpdateListener
import app.ui.LambdaBase
import app.ui.LocateState
import app.ui.MapUtils
import app.ui.MaskFlag
import app.ui.MaskFollowAdHolder
import app.ui.MediaSelection
import app.ui.RawAdHandler
import app.ui.RecyclerAdapter
import app.ui.ScrollStateChecker
import app.ui.SearchAnchorController
import app.ui.SelectionState
import app.ui.SendButtonState
import app.ui.UnknownStateException
import app.ui.ValueHolder
import app.ui.ViewUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.nimblecard.tako.component.video.NimbleVideoItemAssem
import com.ss.android.ugc.aweme.ogc.declaration.page.AddDateAndLocationPage
import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBottomBarAssem
import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoFloatingSugAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.InputInnerAssem
import com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer.BottomDisclaimerAssem
import com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer.BottomDisclaimerAssemV2
import com.ss.android.ugc.aweme.tako.botpage.components.loading.TakoLoadingAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.singlevideo.TakoSingleVideoAssem
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAbility
import com.ss.android.ugc.aweme.tako.multipletemplate.album.TakoMediaChooseAlbumAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.picker.TakoGalleryPickerActivity
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.HorizontalTemplateListAssem
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment
import com.ss.android.ugc.aweme.tako.ui.TakoMultiTurnThinkingAssem
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import kotlin.jvm.functions.Function2

open class AwS598S0100000_33_I1() : LambdaBase(), Function2<Any?, Any?, Any?> {
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$196`(target: AwS598S0100000_33_I1, owner: Any?, locked: Any?): Any? {
            val value: Boolean = locked as Boolean
            val thisObj = target.l0 as BottomDisclaimerAssem
            thisObj.locked = value
            thisObj.pendingJob?.cancel(null)
            (target.l0 as BottomDisclaimerAssem).refreshDisclaimer()
            return Unit
        }

        @JvmStatic
        fun `invoke$197`(target: AwS598S0100000_33_I1, owner: Any?, blocked: Any?): Any? {
            val value: Boolean = blocked as Boolean
            val thisObj = target.l0 as BottomDisclaimerAssemV2
            thisObj.blocked = value
            thisObj.stateHolder?.cancel(null)
            (target.l0 as BottomDisclaimerAssemV2).refreshDisclaimer()
            return Unit
        }

        @JvmStatic
        fun `invoke$198`(target: AwS598S0100000_33_I1, owner: Any?, isVisible: Any?): Any? {
            val visible: Boolean = isVisible as Boolean
            val thisObj = target.l0 as TakoMediaChooseAlbumAssem
            if (visible) {
                ViewUtils.setViewVisibility(0, thisObj.getAlbumView())
            }
            val to = if (visible) 0f else -1f
            val from = if (visible) -1f else 0f
            val height = thisObj.getAlbumView().height.toFloat()
            val arrowAnimator = ValueAnimator.ofFloat(*floatArrayOf(from, to)).setDuration(500)
            arrowAnimator.interpolator = AccelerateDecelerateInterpolator()
            arrowAnimator.addUpdateListener(HeightUpdateListener(thisObj, to, height))
            arrowAnimator.addListener(MergedAnimatorListener(thisObj, visible, 1))
            arrowAnimator.start()
            (target.l0 as TakoMediaChooseAlbumAssem).updateContentHeight()
            return Unit
        }

        @JvmStatic
        fun `invoke$199`(target: AwS598S0100000_33_I1, handler: Any?, enabled: Any?): Any? {
            val thisObj = handler as RawAdHandler
            if (enabled as Boolean) {
                thisObj.enableAd(target.l0 as AwemeRawAd)
                return thisObj
            }
            thisObj.disableAd(target.l0 as AwemeRawAd)
            return thisObj
        }

        @JvmStatic
        fun `invoke$2`(target: AwS598S0100000_33_I1, owner: Any?, raw: Any?): Any? {
            val holder = raw as ValueHolder
            val thisObj = target.l0 as InputInnerAssem
            val state = holder.value as SendButtonState?
            val editView = thisObj.inputView
            if (editView == null) {
                return Unit
            }
            val containerView: View = thisObj.containerView ?: return Unit
            val focusable = (thisObj.getBottomInputViewModel().getState_2() as BottomInputState).focusable
            editView.setCursorVisible(state != SendButtonState.VOICE_TALK_V2)
            when (state!!) {
                SendButtonState.ACTIVE_SEND, SendButtonState.ACTIVE_SEND_WITH_VOICE_ICON -> {
                    ViewUtils.setViewVisibility(0, containerView)
                    val leadingView = thisObj.leadingView
                    if (leadingView != null) {
                        ViewUtils.setViewVisibility(8, leadingView)
                    }
                    ViewUtils.updateVisibility(editView, 0)
                    thisObj.updateSendButton(true)
                    val trailingView = thisObj.trailingView
                    if (trailingView != null) {
                        ViewUtils.setViewVisibility(0, trailingView)
                    }
                    if (focusable) {
                        val compactContainer = thisObj.compactContainer
                        if (compactContainer != null) {
                            ViewUtils.setViewVisibility(0, compactContainer)
                        }
                    }
                }
                SendButtonState.EMPTY -> {
                    ViewUtils.setViewVisibility(8, containerView)
                    val leadingView = thisObj.leadingView
                    if (leadingView != null) {
                        ViewUtils.setViewVisibility(8, leadingView)
                    }
                    ViewUtils.updateVisibility(editView, 0)
                    val trailingView = thisObj.trailingView
                    if (trailingView != null) {
                        ViewUtils.setViewVisibility(8, trailingView)
                    }
                    if (focusable) {
                        val compactContainer = thisObj.compactContainer
                        if (compactContainer != null) {
                            ViewUtils.setViewVisibility(0, compactContainer)
                        }
                    }
                }
                SendButtonState.NOT_ACTIVE_SEND -> {
                    ViewUtils.setViewVisibility(0, containerView)
                    val leadingView = thisObj.leadingView
                    if (leadingView != null) {
                        ViewUtils.setViewVisibility(8, leadingView)
                    }
                    ViewUtils.updateVisibility(editView, 0)
                    thisObj.updateSendButton(false)
                    val trailingView = thisObj.trailingView
                    if (trailingView != null) {
                        ViewUtils.setViewVisibility(0, trailingView)
                    }
                    if (focusable) {
                        val compactContainer = thisObj.compactContainer
                        if (compactContainer != null) {
                            ViewUtils.setViewVisibility(0, compactContainer)
                        }
                    }
                }
                SendButtonState.STOP -> {
                    ViewUtils.setViewVisibility(8, containerView)
                    val leadingView = thisObj.leadingView
                    if (leadingView != null) {
                        ViewUtils.setViewVisibility(0, leadingView)
                    }
                    ViewUtils.updateVisibility(editView, 0)
                    val trailingView = thisObj.trailingView
                    if (trailingView != null) {
                        ViewUtils.setViewVisibility(0, trailingView)
                    }
                    if (focusable) {
                        val compactContainer = thisObj.compactContainer
                        if (compactContainer != null) {
                            ViewUtils.setViewVisibility(0, compactContainer)
                        }
                    }
                }
                SendButtonState.VOICE_TALK_V2 -> {
                    ViewUtils.setViewVisibility(0, containerView)
                    val leadingView = thisObj.leadingView
                    if (leadingView != null) {
                        ViewUtils.setViewVisibility(8, leadingView)
                    }
                    thisObj.updateSendButton(true)
                    val visibility: Int = if (focusable) {
                        0
                    } else {
                        8
                    }
                    ViewUtils.updateVisibility(editView, visibility)
                    val trailingView = thisObj.trailingView
                    if (trailingView != null) {
                        ViewUtils.setViewVisibility(0, trailingView)
                    }
                    if (focusable) {
                        val compactContainer = thisObj.compactContainer
                        if (compactContainer != null) {
                            ViewUtils.setViewVisibility(8, compactContainer)
                        }
                    }
                }
                else -> throw UnknownStateException()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$20`(target: AwS598S0100000_33_I1, owner: Any?, data: Any?): Any? {
            if (data != null) {
                val adapter: RecyclerAdapter? = (target.l0 as ExploreFeedComponent).getRecyclerView().getAdapter()
                if (adapter != null) {
                    val adapter2: RecyclerAdapter? = (target.l0 as ExploreFeedComponent).getRecyclerView().getAdapter()
                    adapter.notifyItemRangeInserted(0, if (adapter2 != null) adapter2.getItemCount() else 0)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$200`(target: AwS598S0100000_33_I1, owner: Any?, visibleFlag: Any?): Any? {
            val param = visibleFlag as Boolean
            val thisObj = target.l0 as TakoBottomBarAssem
            thisObj.visibleFlag = param
            thisObj.updateVisibility(true)
            return Unit
        }

        @JvmStatic
        fun `invoke$201`(target: AwS598S0100000_33_I1, owner: Any?, triggered: Any?): Any? {
            if (triggered as Boolean) {
                val viewModelLazy = (target.l0 as TakoFloatingSugAssem).fragmentViewModelLazy
                (viewModelLazy.value as TakoFragmentViewModel).sendEvent(7)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$202`(target: AwS598S0100000_33_I1, owner: Any?, suppressHide: Any?): Any? {
            val param = suppressHide as Boolean
            val thisObj: TakoBottomBarAssem = target.l0 as TakoBottomBarAssem
            thisObj.suppressHide = param
            thisObj.updateVisibility(true)
            return Unit
        }

        @JvmStatic
        fun `invoke$203`(target: AwS598S0100000_33_I1, view: Any?, arg: Any?): Any? {
            val v: View? = view as View?
            val referenceId: String? = (target.l0 as TakoLoadingAssem).referenceId
            if (referenceId != null && v != null && v.visibility == View.VISIBLE && v.isClickable) {
                val params = (target.l0 as TakoLoadingAssem).getReferenceParams()
                EventReporter.report("tikbot_reference_show", referenceId, "thinking", null, params ?: MapUtils.emptyMap())
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$204`(target: AwS598S0100000_33_I1, owner: Any?, arg: Any?): Any? {
            val thisObj = target.l0 as TakoSingleVideoAssem
            val host = AbilityLocator.hostOf(thisObj)
            val videoList = thisObj.indexProvider?.getVideoList()
            val item = if (videoList == null) null else ListProtector.get(videoList, 0)
            val card = thisObj.getCardAbility()
            val uuid = card?.getMessage()?.uuid ?: ""
            CoverBinder.bindCover(host, 0, item, uuid, null)
            return Unit
        }

        @JvmStatic
        fun `invoke$205`(target: AwS598S0100000_33_I1, view: Any?, visible: Any?): Any? {
            val v: View? = view as View?
            val resource = (target.l0 as TakoMultiTurnThinkingAssem).getThinkingViewModel().getState_2() as LocateState
            val referenceId: String? = resource.referenceId
            if (referenceId != null && v != null && v.visibility == View.VISIBLE && resource.visible) {
                val ability = (target.l0 as TakoMultiTurnThinkingAssem).getContextAbility()
                val commonParams = ability?.getCommonParams() ?: MapUtils.emptyMap()
                EventReporter.report("tikbot_reference_show", referenceId, "answer_now", null, commonParams)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$206`(target: AwS598S0100000_33_I1, owner: Any?, arg: Any?): Any? {
            (target.l0 as TakoBaseFragment).getTemplateListViewModel().setState(AFwS207S0000000_33_I1.`get$arr$`(644))
            return Unit
        }

        @JvmStatic
        fun `invoke$207`(target: AwS598S0100000_33_I1, owner: Any?, newId: Any?): Any? {
            if (((newId as ValueHolder).value as Number).toInt() == 1) {
                val rootView = (target.l0 as TakoBaseFragment).rootView
                if (rootView != null) {
                    val menuWindow: TakoMenuWindowAbility? = AbilityLocator.locateAbility(
                        FragmentUtils.findHost(target.l0 as TakoBaseFragment, null),
                        TakoMenuWindowAbility::class.java, null)
                    menuWindow?.showMenu(rootView, false)
                }
                (target.l0 as TakoBaseFragment).getTemplateListViewModel().setState(AFwS207S0000000_33_I1.`get$arr$`(645))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$208`(target: AwS598S0100000_33_I1, owner: Any?, newSelectedMenu: Any?): Any? {
            val newSelectedMenuHolder = newSelectedMenu as ValueHolder
            val it: TakoBaseFragment = target.l0 as TakoBaseFragment
            val menuWindow: TakoMenuWindowAbility? = AbilityLocator.locateAbility(FragmentUtils.findHost(it, null), TakoMenuWindowAbility::class.java, null)
            menuWindow?.hideMenu()
            val menuWindow2: TakoMenuWindowAbility? = AbilityLocator.locateAbility(FragmentUtils.findHost(it, null), TakoMenuWindowAbility::class.java, null)
            menuWindow2?.clearSelection()
            val model = (target.l0 as TakoBaseFragment).getTemplateListViewModel()
            val selectedMenus = newSelectedMenuHolder.value as List<*>
            model.setState(AwS567S0100000_33_I1(selectedMenus, 803))
            return Unit
        }

        @JvmStatic
        fun `invoke$209`(target: AwS598S0100000_33_I1, owner: Any?, newSelection: Any?): Any? {
            val mediaSelection = (newSelection as ValueHolder).value as MediaSelection?
            if (mediaSelection != null) {
                val model = (target.l0 as TakoBaseFragment).getFragmentViewModel()
                val list: List<TikTokMediaModel> = mediaSelection.mediaList
                model.setState(AwS567S0100000_33_I1(list, 834))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$21`(target: AwS598S0100000_33_I1, owner: Any?, arg: Any?): Any? {
            val thisObj = target.l0 as NimbleVideoItemAssem
            val cellData = thisObj.cellData
            if (cellData != null) {
                val ability = thisObj.getListDependAbility()
                ability?.onVideoClick(cellData)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$210`(target: AwS598S0100000_33_I1, owner: Any?, newList: Any?): Any? {
            val holder = newList as ValueHolder
            val model = (target.l0 as TakoBaseFragment).getFragmentViewModel()
            val list = holder.value as List<*>
            model.setState(AwS567S0100000_33_I1(list, 835))
            return Unit
        }

        @JvmStatic
        fun `invoke$211`(target: AwS598S0100000_33_I1, owner: Any?, enabled: Any?): Any? {
            val confirmButton = (target.l0 as AddDateAndLocationPage).confirmButton
            confirmButton?.setEnabled(enabled == true)
            return Unit
        }

        @JvmStatic
        fun `invoke$212`(target: AwS598S0100000_33_I1, selection: Any?, changed: Any?): Any? {
            val state = selection as SelectionState
            val viewModel = target.l0 as TakoPhotoChooseViewModel
            val list = ArrayList<Any?>(state.selectedIds)
            val albumId = state.albumId
            viewModel.withState(AwS98S1200000_33_I1(list, viewModel, albumId, 19))
            return Unit
        }

        @JvmStatic
        fun `invoke$213`(target: AwS598S0100000_33_I1, selection: Any?, changed: Any?): Any? {
            val state = selection as SelectionState
            val viewModel = target.l0 as TakoPhotoChooseViewModel
            val list = ArrayList<Any?>(state.selectedIds)
            val albumId = (target.l0 as TakoPhotoChooseViewModel).selectedAlbumId.value as String?
            viewModel.withState(AwS98S1200000_33_I1(list, viewModel, albumId, 19))
            return Unit
        }

        @JvmStatic
        fun `invoke$214`(target: AwS598S0100000_33_I1, owner: Any?, status: Any?): Any? {
            if (status == FollowStatus.FOLLOWED) {
                (target.l0 as FollowAdHolder).setFollowed(true)
                val adLogger = (target.l0 as FollowAdHolder).adContext.adLogger
                adLogger.logAd(AdEventDefinitions.followEvent as AdEventType)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$215`(target: AwS598S0100000_33_I1, owner: Any?, status: Any?): Any? {
            if (status == FollowStatus.FOLLOWED) {
                val adLogger = (target.l0 as MaskFollowAdHolder).adContext.adLogger
                adLogger.logAd(AdEventDefinitions.maskFollowEvent as AdEventType)
                (target.l0 as MaskFollowAdHolder).markFollowed(true)
                val maskController = (target.l0 as MaskFollowAdHolder).adContext.maskController
                maskController?.onMaskEvent(MaskFlag.MASK_FOLLOW_CLICK)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$216`(target: AwS598S0100000_33_I1, owner: Any?, event: Any?): Any? {
            val eventCode = (event as Number).toInt()
            // 3 and 4 mark the page as started; 5 closes the picker once nothing is left on the back stack
            if (eventCode != 3 && eventCode != 4) {
                if (eventCode == 5) {
                    val activity = target.l0 as TakoGalleryPickerActivity
                    if (activity.pageStarted && activity.supportFragmentManager.backStackEntryCount <= 0) {
                        val activity2 = target.l0 as TakoGalleryPickerActivity
                        activity2.finishPicker(null, TakoGalleryPickerActivity.defaultResult())
                    }
                }
            } else {
                (target.l0 as TakoGalleryPickerActivity).pageStarted = true
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$217`(target: AwS598S0100000_33_I1, anchorType: Any?, arg: Any?): Any? {
            val controller = target.l0 as SearchAnchorController
            if (anchorType == "search_enhanced_style_anchor") {
                val clickAction = controller.anchorDelegate.getClickAction()
                clickAction?.invoke()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$218`(target: AwS598S0100000_33_I1, owner: Any?, scrollState: Any?): Any? {
            val idle = ScrollStateChecker.isIdle((scrollState as Number).toInt())
            val thisObj = target.l0 as HorizontalTemplateListAssem
            val config: AutoPlayConfig
            if (thisObj.selectedIndex < 0) {
                config = thisObj.autoPlayConfigLazy.value as AutoPlayConfig
            } else {
                var cached = thisObj.autoPlayConfig
                if (cached == null) {
                    cached = AutoPlayConfig(true)
                    thisObj.autoPlayConfig = cached
                }
                config = cached
            }
            config.setActive(idle)
            return Unit
        }
    }
}
