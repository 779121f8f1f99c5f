package kotlin.jvm.internal

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import callbacks.OneValueDismissListener
import Y.SwitchConsumer
import callbacks.ThreeValueRunnable
import callbacks.TwoValueClickListener
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.aigc.AIGCAvatarServiceImpl
import com.ss.android.ugc.aweme.aime.assem.AIMEDetailPromptAssem
import com.ss.android.ugc.aweme.aime.model.AIMEDetailModel
import com.ss.android.ugc.aweme.base.share.ShareInfo
import com.ss.android.ugc.aweme.feed.assem.collab.CollabInvitedButtonAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistFragmentAssem
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistViewModel
import com.ss.android.ugc.aweme.mix.model.MixStruct
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellSimilarSoundsAssem
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment
import com.ss.android.ugc.aweme.voiceconversion.model.VoiceConversionDetailsResponse
import com.ss.android.ugc.aweme.voiceconversion.viewmodel.VoiceConversionConversionDetailsViewModel
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.EditCaptionStandardBannerAssem
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseStyleFragment
import online.lihon.tiktok.R
import app.ui.ActionEvent10
import shared.ActionEventType
import app.ui.ActionTarget
import app.ui.AssemBinder3
import app.ui.AvatarSource
import app.ui.BannerInput
import app.ui.BlockManagerHolder
import shared.BlockResultMapper
import app.ui.BubbleState4
import shared.CloseSource
import app.ui.CollabTracker
import app.ui.ConfirmDialogBuilder
import app.ui.ContextOwners
import app.ui.ContextUtils
import app.ui.CopyLinkContext
import app.ui.DefaultRequestOptions
import shared.DialogBuilder3
import app.ui.DialogBuilder4
import shared.DialogHandle
import app.ui.DialogHelper3
import app.ui.DialogShower
import shared.DimenUtils
import shared.DismissTracker
import app.ui.DpConverter
import app.ui.EditPlaylistState
import shared.EmptyItemList
import app.ui.EventTracker2
import shared.FollowStatus2
import shared.GenerationSpeed
import shared.HostActivity
import shared.InactiveAccountController
import app.ui.IoScheduler
import shared.LambdaBase
import app.ui.ListState3
import app.ui.MusicCellItem
import shared.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import shared.NetworkUtils2
import app.ui.PopupBuilder
import shared.RemovingFragmentFactory
import shared.ResultWrapper
import app.ui.RtlUtils
import shared.SchedulerProvider
import shared.SheetBuilder
import shared.SuccessResult
import shared.ToastBuilder
import app.ui.UserCallback2
import shared.ViewUtils

// Holder for merged lambdas that capture two values; each invoke$N method holds one lambda body.
open class AwS389S0200000_24_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$176`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val first = lambda.l0 as BannerInput
            val second = lambda.l1 as BannerCommonAction
            first.bannerHost.bannerController().addAction(BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_SEARCH_TAKO_TEXT_ICON, ActionEvent10(ActionEventType.SECONDARY, second))
            return Unit
        }

        @JvmStatic
        fun `invoke$177`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val first = lambda.l0 as SuccessResult<*>
            val response = first.value as VoiceConversionDetailsResponse
            val second = lambda.l1 as VoiceConversionConversionDetailsViewModel
            response.info?.run {
                second.player().setPreview(voiceId ?: "", previewAudioUrl?.urlList ?: EmptyItemList.INSTANCE)
            }
            return ResultWrapper(SuccessResult(response))
        }

        @JvmStatic
        fun `invoke$178`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val dialogBuilder = arg as DialogBuilder4
            val context = (lambda.l0 as View).context
            val context2 = (lambda.l0 as View).context
            val chooseStyleFragment = lambda.l1 as ProfileAigcChooseStyleFragment
            dialogBuilder.addButton(0, context.resources.getString(2131820630), AwS558S0100000_24_I1(chooseStyleFragment, 720))
            dialogBuilder.addButton(1, context2.resources.getString(2131820662), AFwS192S0000000_24_I1.`get$arr$`(633))
            return Unit
        }

        @JvmStatic
        fun `invoke$179`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val hasNetwork = arg as Boolean
            val generationSpeed = lambda.l0 as GenerationSpeed
            val hostActivity = lambda.l1 as HostActivity
            if (hasNetwork) {
                if (generationSpeed == GenerationSpeed.FAST) {
                    AIGCAvatarServiceImpl.instance().openIntro(hostActivity, AvatarSource.SOCIAL, "ai_avatar_intro_page", "fast_path", true)
                } else {
                    AIGCAvatarServiceImpl.instance().openIntroSlow(
                        AvatarSource.SOCIAL, hostActivity, null, null, true, "ai_avatar_intro_page", "slow_path"
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$18`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val aimeDetailModel = arg as AIMEDetailModel
            val assem = lambda.l0 as AIMEDetailPromptAssem
            val assem2 = lambda.l1 as View
            assem.promptView!!.setText(aimeDetailModel.aimeInfo?.bizParam?.visibleEditablePrompt)
            if (aimeDetailModel.aimeInfo?.bizParam?.visibleEditablePrompt.isNullOrEmpty()) {
                ViewUtils.setVisibility(View.GONE, assem2)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$180`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val assem = lambda.l0 as CollabInvitedButtonAssem
            val video = lambda.l1 as VideoItemParams

            if (!NetworkUtils2.isConnected(assem.rootView().context)) {
                val toast = ToastBuilder(assem.rootView())
                toast.setTextRes(2131839086)
                toast.show()
            } else {
                ContextUtils.findHostActivity(assem.rootView().context)?.let {
                    CollabTracker.INSTANCE.reportResponse(it, video.aweme, true)
                }
                val toast = ToastBuilder(assem.rootView())
                toast.setText(assem.rootView().context.getString(2131829248))
                toast.show()
                CollabInvitedButtonAssem.reportAuthorizePopup(video, true, "accept")
                ViewUtils.setVisibility(View.GONE, assem.rootView())
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$181`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val assem = lambda.l0 as CollabInvitedButtonAssem
            val video = lambda.l1 as VideoItemParams

            if (!NetworkUtils2.isConnected(assem.rootView().context)) {
                val toast = ToastBuilder(assem.rootView())
                toast.setTextRes(2131839086)
                toast.show()
            } else {
                ContextUtils.findHostActivity(assem.rootView().context)?.let {
                    CollabTracker.INSTANCE.reportResponse(it, video.aweme, false)
                }
                val toast = ToastBuilder(assem.rootView())
                toast.setText(assem.rootView().context.getString(2131829249))
                toast.show()
                CollabInvitedButtonAssem.reportAuthorizePopup(video, true, "decline")
                ViewUtils.setVisibility(View.GONE, assem.rootView())
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$182`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val video = lambda.l1 as VideoItemParams
            CollabInvitedButtonAssem.reportAuthorizePopup(video, true, "not_now")
            return Unit
        }

        @JvmStatic
        fun `invoke$183`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val builder = arg as DialogBuilder4
            val assem = lambda.l0 as CollabInvitedButtonAssem
            val video = lambda.l1 as VideoItemParams

            val string1 = assem.rootView().context.getString(2131829243)
            builder.addButton(0, string1, AwS389S0200000_24_I1(assem, video, 180))

            val string2 = assem.rootView().context.getString(2131829244)
            builder.addButton(1, string2, AwS389S0200000_24_I1(assem, video, 181))

            val string3 = assem.rootView().context.getString(2131829245)
            builder.addButton(1, string3, AwS389S0200000_24_I1(assem, video, 182))

            builder.cancelable = true
            return Unit
        }

        @JvmStatic
        fun `invoke$184`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val status = arg as FollowStatus2
            val user = lambda.l0 as User
            val holder = lambda.l1 as UserCallback2

            if (!CopyLinkContext.INSTANCE.userRelation().isAllowed(listOf(user), false)) {
                ViewUtils.setVisibilityOf(holder.badgeView, View.GONE)
            } else {
                if (holder.badgeView.visibility != View.VISIBLE) {
                    ViewUtils.setVisibilityOf(holder.badgeView, View.VISIBLE)
                }

                when {
                    ContextOwners.wideSet.contains(status.value) -> {
                        val dpValue = DpConverter.dpValue(4)
                        RtlUtils.setPadding(holder.badgeView, DimenUtils.dpToPx(dpValue), null, null, null, false, 30)
                    }
                    ContextOwners.narrowSet.contains(status.value) -> {
                        val dpValue2 = DpConverter.dpValue(7)
                        RtlUtils.setPadding(holder.badgeView, DimenUtils.dpToPx(dpValue2), null, null, null, false, 30)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$185`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val assem = lambda.l0 as InactiveAccountController
            val assem2 = lambda.l1 as HostActivity
            InactiveAccountController.hasConfirmedRemoval = true

            val createBlockManager = BlockManagerHolder.manager

            createBlockManager?.run {
                val requestOptions = DefaultRequestOptions().apply {
                    this.connectTimeout = 120 * 1000L
                    this.readTimeout = 120 * 1000L
                    this.writeTimeout = 120 * 1000L
                }

                userBatchBlock(null, 0, 2, requestOptions)
                    ?.subscribeOn(SchedulerProvider.computation())
                    ?.observeOn(IoScheduler.mainThread())
                    ?.map(BlockResultMapper.INSTANCE)
                    ?.subscribe(
                        SwitchConsumer(assem, assem2, 9),
                        SwitchConsumer(assem, assem2, 10)
                    )
            }

            val assem3 = lambda.l0 as InactiveAccountController
            val assem4 = lambda.l1 as HostActivity

            val builder = SheetBuilder(false)
            builder.sheet.actions = NavActionsBuilder().apply {
                addActions(arrayOf<NavAction>(NavIconAction().apply {
                    hideTitle()
                    iconRes = R.raw.icon_x_mark_small
                    setOnClick(AwS527S0100000_24_I1(assem3, 1332))
                }))
            }
            builder.sheet.footer = null

            val fragment = RemovingFragmentFactory.newInstance(0, "removing")

            builder.sheet.apply {
                this.content = fragment
                this.dismissListener = OneValueDismissListener(assem3, 13)
            }.also {
                assem3.sheet = it
                assem3.isRemoving = true
            }.show(assem4.supportFragmentManager, "RemovingAccounts")

            EventTracker2.onEventV3("remove_inactive_account_confirm")
            return Unit
        }

        @JvmStatic
        fun `invoke$186`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val controller = arg as ActionTarget
            controller.handled = true
            val assem = lambda.l0 as InactiveAccountController
            val assem2 = lambda.l1 as HostActivity

            val builder = ConfirmDialogBuilder().apply {
                title = assem2.getString(2131827921)
                setMessage(assem2.getString(2131827920))
                setPositiveButton(assem2.getString(2131827918), AwS389S0200000_24_I1(assem, assem2, 185))
                setNegativeButton(assem2.getString(2131827916), AwS558S0100000_24_I1(assem2, 741))
                cancelable = true
            }

            val sheet = builder.build().sheet
            assem.sheet = sheet
            sheet?.show(assem2.supportFragmentManager, "RemoveInactiveAccounts")

            EventTracker2.onEventV3("remove_inactive_account")
            return Unit
        }

        @JvmStatic
        fun `invoke$187`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val assembler = arg as Assembler
            val fragment = lambda.l0 as TakoBaseFragment

            AssemBinder3.bind(fragment, assembler, AwS558S0100000_24_I1(lambda.l1 as ComposeView, 749))
            return Unit
        }

        @JvmStatic
        fun `invoke$188`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val actionBuilder = arg as StandardFeedBottomBannerConfig.ActionBuilder
            val assem = lambda.l0 as EditCaptionStandardBannerAssem
            val video = lambda.l1 as VideoItemParams

            actionBuilder.setBannerClick(TwoValueClickListener(assem, video, 85))
            return Unit
        }

        @JvmStatic
        fun `invoke$189`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val builder = arg as PopupBuilder
            val cell = lambda.l0 as MusicCellItem
            val assem = lambda.l1 as MusicCellSimilarSoundsAssem

            builder.dismissAction = AwS527S0100000_24_I1(cell, 1350)
            builder.setContent(AwS445S0200000_18_I1(cell, assem, 69))
            return Unit
        }

        @JvmStatic
        fun `invoke$19`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val function = lambda.l0 as Function2<Any?, Any?, Any?>
            val f = lambda.l1 as Fragment

            return function.invoke(arg, f.arguments)
        }

        @JvmStatic
        fun `invoke$190`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val params = arg as MutableMap<Any?, Any?>

            params["page_name"] = "live_take_page"
            params["bubble_position"] = if ((lambda.l0 as BubbleState4).businessIcon) "business_icon" else "product_icon"
            params["is_bubble_clickable"] = "0"
            params["is_bubble_text_show"] = "1"

            val extraParams = lambda.l1 as Map<*, *>?
            extraParams?.forEach {
                params[it.key] = "${it.value}"
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$191`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val tracker = lambda.l0 as DismissTracker
            if (!tracker.dismissed) {
                DismissTracker.report(if (tracker.isCloseX) "close_x" else "close_backdrop", false)
                (lambda.l0 as DismissTracker).dismissed = true
            }

            if ((lambda.l0 as DismissTracker).isCloseX) {
                (lambda.l1 as Function1<CloseSource, Unit>?)?.invoke(CloseSource.BUTTON)
            } else {
                (lambda.l1 as Function1<CloseSource, Unit>?)?.invoke(CloseSource.BLANK)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$192`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val playlistState = arg as EditPlaylistState
            val viewModel = lambda.l0 as EditPlaylistViewModel

            viewModel.newState(ListState3.create(playlistState.playlistName, null, null, null, lambda.l1 as List<*>, 7))
            return Unit
        }

        @JvmStatic
        fun `invoke$193`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val builder = arg as DialogBuilder4

            val string1 = (lambda.l0 as Context).getString(2131831032)
            builder.addButton(2, string1, AwS558S0100000_24_I1(lambda.l1 as EditPlaylistFragmentAssem, 811))

            val string2 = (lambda.l0 as Context).getString(R.string.f_t)
            builder.addButton(1, string2, AFwS192S0000000_24_I1.`get$arr$`(664))
            return Unit
        }

        @JvmStatic
        fun `invoke$194`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val playlistState = arg as EditPlaylistState
            val assem = lambda.l0 as EditPlaylistFragmentAssem

            HandlerHook.viewPost(assem.getListAssem(), ThreeValueRunnable(playlistState, assem, lambda.l1 as DialogHandle, 14))
            return Unit
        }

        @JvmStatic
        fun `invoke$195`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val editPlaylistState = arg as EditPlaylistState
            val context = lambda.l0 as Context

            val builder = DialogBuilder3(context).apply {
                setMessage(context.getString(2131831049, editPlaylistState.dataSource))
                setTitle(2131831050)
            }
            DialogHelper3.setup(builder, AwS389S0200000_24_I1(lambda.l0 as Context, lambda.l1 as EditPlaylistFragmentAssem, 193))

            DialogShower(builder).show()
            return Unit
        }

        @JvmStatic
        fun `invoke$196`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val shareInfo = (arg as MixStruct?)?.shareInfo
            if (shareInfo != null) {
                val assem = lambda.l0 as EditPlaylistFragmentAssem
                val function = lambda.l1 as Function1<ShareInfo, Unit>
                assem.getViewModel().shareInfo = shareInfo
                function.invoke(shareInfo)
            }
            return Unit
        }
    }
}
