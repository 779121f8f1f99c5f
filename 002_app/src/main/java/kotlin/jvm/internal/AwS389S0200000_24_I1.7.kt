package kotlin.jvm.internal

import shared.ActionButton
import shared.AssemBinder
import shared.AssemConfig
import app.ui.AssemDefaultPolicy
import shared.AssemHelper
import app.ui.AwemeResult
import shared.CellModel
import shared.ClassReferences
import shared.CollectionUtils
import shared.ColorUtils
import app.ui.ContextUtils
import shared.DetailListState
import app.ui.DetailPanel
import shared.DialogAction
import shared.DialogBuilder
import shared.DimenUtils
import app.ui.DpConverter
import app.ui.ImageDisplayOptions
import shared.ImageLoader
import shared.ImageModel
import shared.IntentLauncher
import app.ui.InvitePanelHolder
import shared.LambdaBase
import app.ui.ListAppender
import shared.ListItem
import kotlin.jvm.internal.ListUtils
import shared.LoadStatus
import app.ui.MainThreadExecutor
import shared.MainThreadPoster
import app.ui.MiniDramaPageController
import shared.MixManageState
import shared.MixVideosState
import shared.PanelDismissEvent
import app.ui.ProfileRecListener
import app.ui.ReminderActionListener
import app.ui.RichText
import app.ui.SeriesCenterPageDelegate
import app.ui.SeriesLibraryPageDelegate
import shared.ThemeColors
import shared.ToastBuilder
import shared.ToggleHolder
import shared.ToolCellConfig
import app.ui.ToolsState
import app.ui.TuxIconParams
import shared.ValueHolder
import shared.ValueRef
import shared.VibeFeedState
import shared.ViewUtils

import callbacks.IntRefsRunnable
import callbacks.PairCaptureClickListener
import callbacks.RefFlagRefRunnable
import callbacks.ThreeRefFlagRunnable
import callbacks.TwoRefFlagRunnable

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.aime.AIMEDetailFragment
import com.ss.android.ugc.aweme.aime.model.AIMEDetailModel
import com.ss.android.ugc.aweme.app.R
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem
import com.ss.android.ugc.aweme.detail.prefab.HeaderBtnsAssem
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosManageViewModel
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel
import com.ss.android.ugc.aweme.profilerec.vm.ProfileRecViewModel
import com.ss.android.ugc.aweme.story.model.SwitchToStoryResponse
import com.ss.android.ugc.aweme.tako.botpage.components.action.cell.TakoActionCell
import com.ss.android.ugc.aweme.vibefeed.model.VibeFeedStatusResponse
import com.ss.android.ugc.aweme.vibefeed.viewmodel.VibeFeedUser

open class AwS389S0200000_24_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun `invoke$212`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val config = arg as AssemConfig
            config.assemClass = ClassReferences.classOf(DetailPageContainerAssem::class.java)
            config.containerId = online.lihon.tiktok.R.id.f7f
            config.policy = AssemDefaultPolicy.DEFAULT
            AssemBinder.bind(config, AwS558S0100000_24_I1(lambda.l0 as AIMEDetailModel, 878))
            config.slot("content", AFwS192S0000000_24_I1.`get$arr$`(732))
            val model = lambda.l0 as AIMEDetailModel
            config.slot("header", AwS389S0200000_24_I1(lambda.l1 as AIMEDetailFragment, model, 211))
            config.slot("status", AwS558S0100000_24_I1(lambda.l1 as AIMEDetailFragment, 879))
            config.slot("record", AFwS192S0000000_24_I1.`get$arr$`(737))
            return Unit
        }

        @JvmStatic
        fun `invoke$213`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val fragment = lambda.l0 as AIMEDetailFragment
            AssemHelper.assemble(fragment, AwS389S0200000_24_I1(fragment, lambda.l1 as AIMEDetailModel, 212))
            return Unit
        }

        @JvmStatic
        fun `invoke$214`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            if (arg as Boolean) {
                val textView = (lambda.l0 as TakoActionCell).itemView
                    .findViewById<TuxTextView>(online.lihon.tiktok.R.id.a5r)
                if (textView != null) {
                    val tintColor: Int? = (lambda.l1 as CellModel).tintColor
                    if (tintColor != null) {
                        textView.setTextColorRes(tintColor)
                    }
                }
                val iconView = (lambda.l0 as TakoActionCell).itemView.findViewById<View>(online.lihon.tiktok.R.id.a59)
                val model = lambda.l1 as CellModel
                (iconView as TuxIconView).setTuxIcon(model.icon)
                (lambda.l0 as TakoActionCell).itemView.isClickable = true
            } else {
                val textView = (lambda.l0 as TakoActionCell).itemView
                    .findViewById<TextView>(online.lihon.tiktok.R.id.a5r)
                if (textView != null) {
                    val tintColor: Int? = (lambda.l1 as CellModel).tintColor
                    if (tintColor != null) {
                        val textColor = ThemeColors.resolveColor(tintColor)
                        textView.setTextColor(ColorUtils.withAlpha(textColor, (Color.alpha(textColor) * 0.4f).toInt()))
                    }
                }
                val iconView = (lambda.l0 as TakoActionCell).itemView.findViewById<View>(online.lihon.tiktok.R.id.a59)
                val model = lambda.l1 as CellModel
                val tuxIconView = iconView as TuxIconView
                val icon: TuxIconParams? = model.icon
                if (icon != null) {
                    val tint: Int? = icon.tint
                    val iconColor = ThemeColors.resolveColor(tint ?: 0)
                    // dimmed copy of the icon for the disabled state
                    val dimmedIcon = TuxIconParams()
                    dimmedIcon.style = icon.style
                    dimmedIcon.width = DimenUtils.toPixelSize(DpConverter.dpToPx(model.width))
                    dimmedIcon.height = DimenUtils.toPixelSize(DpConverter.dpToPx(model.height))
                    dimmedIcon.color = ColorUtils.withAlpha(iconColor, (Color.alpha(iconColor) * 0.4f).toInt())
                    tuxIconView.setTuxIcon(dimmedIcon)
                }
                (lambda.l0 as TakoActionCell).itemView.isClickable = false
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$215`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val pair = Pair(2, (lambda.l0 as Aweme).aid)
            val aweme = (lambda.l1 as SwitchToStoryResponse).aweme
            return AwemeResult(pair, aweme)
        }

        @JvmStatic
        fun `invoke$216`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val container = arg as ViewGroup
            val attributes = container.context
                .obtainStyledAttributes(null, R.styleable.TuxBottomToast, online.lihon.tiktok.R.attr.xz, 0)
            val linkTextSize = attributes.getInt(R.styleable.TuxBottomToast__tux_bottomToastLinkTextSize, 0)
            attributes.recycle()
            val linkText = RichText(container.context.getString(2131835219))
            linkText.setSize(linkTextSize)
            val textView = TuxTextView(container.context, null, 6, 0)
            textView.setTextColor(-1)
            textView.setTuxFont(linkTextSize)
            textView.setText(linkText)
            container.addView(textView)
            ViewUtils.setClickListener(
                textView,
                PairCaptureClickListener(lambda.l0 as ToastBuilder, lambda.l1 as Function0<*>, 97)
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$217`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val dialog = arg as DialogBuilder
            val title = (lambda.l0 as Context).getString(2131835388)
            val callback = lambda.l1 as Function1<*, *>
            val context = lambda.l0 as Context
            dialog.addItem(0, title, AwS384S0200000_19_I1(context, callback, 17))
            dialog.addItem(1, (lambda.l0 as Context).getString(2131835389), AFwS192S0000000_24_I1.`get$arr$`(746))
            dialog.cancelable = true
            return Unit
        }

        @JvmStatic
        fun `invoke$218`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val event = arg as PanelDismissEvent
            (lambda.l0 as Function0<*>).invoke()
            if (event.dismissReason != 0) {
                (lambda.l1 as Function1<Any?, Any?>).invoke(if (event.dismissReason == 1) "cancel" else "close")
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$219`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val assembler = arg as Assembler
            assembler.assembleUi(
                lambda.l0 as Fragment,
                AwS558S0100000_24_I1(lambda.l1 as SeriesLibraryPageDelegate, 897)
            )
            assembler.assembleLogic(lambda.l0 as Fragment, AFwS192S0000000_24_I1.`get$arr$`(747))
            return Unit
        }

        @JvmStatic
        fun `invoke$22`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            (arg as DialogAction).actionFlag().setResult(null)
            val activity = ContextUtils.findActivity(lambda.l0 as Context)
            if (activity != null) {
                IntentLauncher.launch(activity, lambda.l1 as Intent)
                ServiceManager.get().getService(ILiveOuterService::class.java).getEntryHelper().onEntryLaunched()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$220`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val assembler = arg as Assembler
            assembler.assembleUi(
                lambda.l0 as Fragment,
                AwS558S0100000_24_I1(lambda.l1 as SeriesCenterPageDelegate, 898)
            )
            assembler.assembleLogic(lambda.l0 as Fragment, AFwS192S0000000_24_I1.`get$arr$`(748))
            return Unit
        }

        @JvmStatic
        fun `invoke$221`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val assembler = arg as Assembler
            assembler.assembleLogic(lambda.l0 as Fragment, AFwS192S0000000_24_I1.`get$arr$`(749))
            assembler.assembleUi(
                lambda.l0 as Fragment,
                AwS558S0100000_24_I1(lambda.l1 as MiniDramaPageController, 900)
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$222`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val enabled = arg as Boolean
            MainThreadPoster.postIfIdle(
                RefFlagRefRunnable(lambda.l0 as ActionButton, enabled, lambda.l1 as InvitePanelHolder, 1)
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$223`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            if (arg as Boolean) {
                (lambda.l0 as ReminderActionListener).onLoaded.invoke()
            } else {
                (lambda.l1 as ActionButton).setLoading(false)
                (lambda.l1 as ActionButton).setEnabled(false)
                ViewUtils.setViewAlpha(lambda.l1 as ActionButton, 0.4f)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$224`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val userRelation = (arg as Number).toInt()
            val panel = lambda.l0 as InvitePanelHolder
            val button = lambda.l1 as ActionButton
            MainThreadPoster.postIfIdle(IntRefsRunnable(userRelation, button, panel, 2))
            return Unit
        }

        @JvmStatic
        fun `invoke$225`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            if (arg as Boolean) {
                (lambda.l0 as ToggleHolder).onConfirmed.invoke()
            } else {
                (lambda.l1 as ActionButton).setLoading(false)
                (lambda.l1 as ActionButton).setEnabled(false)
                ViewUtils.setViewAlpha(lambda.l1 as ActionButton, 0.4f)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$226`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            return MixManageState.copy(
                arg as MixManageState, (lambda.l0 as ValueRef<*>).element as List<*>?,
                null, null, null, null, lambda.l1 as List<*>, null, 94
            )
        }

        @JvmStatic
        fun `invoke$227`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val state = arg as MixManageState
            val model = lambda.l0 as MixVideosManageViewModel
            val awemeList = lambda.l1 as List<Aweme>
            val currentState = model.vmDispatcher.getState() as MixManageState
            val pageKeys: List<String>? = currentState.pageKeys
            val mergedPageKeys = ValueRef<ArrayList<String>>()
            val keys = ArrayList<String>()
            mergedPageKeys.element = keys
            if (pageKeys != null) {
                ListAppender.appendAll(keys, ListUtils.copyOf(pageKeys))
                val aids = ArrayList<String>(CollectionUtils.sizeOrDefault(awemeList, 10))
                for (aweme in awemeList) {
                    aids.add(aweme.aid)
                }
                mergedPageKeys.element.addAll(0, aids)
            }
            // drop hidden keys; the index shifts by the number already removed
            var delPos = 0
            val size = mergedPageKeys.element.size
            for (pos in 0 until size) {
                val key = ListProtector.get(mergedPageKeys.element, pos - delPos)
                val hiddenKeys: List<String>? = currentState.hiddenKeys
                if (hiddenKeys != null && hiddenKeys.contains(key)) {
                    ListProtector.remove(mergedPageKeys.element, pos - delPos)
                    delPos++
                }
            }
            val updatedSelected = ArrayList<String>()
            val selectedKeys: List<String>? = currentState.selectedKeys
            if (selectedKeys != null) {
                outer@ for (key in selectedKeys) {
                    for (aweme in awemeList) {
                        if (key == aweme.aid) {
                            continue@outer
                        }
                    }
                    updatedSelected.add(key)
                }
            }
            model.setState(AwS558S0100000_24_I1(updatedSelected, 924))
            model.setState(AwS558S0100000_24_I1(mergedPageKeys, 926))
            return MixManageState.copy(state, null, null, null, null, ValueHolder(true), null, null, 111)
        }

        @JvmStatic
        fun `invoke$228`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val state = arg as MixVideosState
            val awemeList: List<Aweme> = state.awemeList
            val newList = lambda.l1 as List<*>
            return MixVideosState.copy(
                state, MixVideosViewModel.mergeLists(awemeList, newList), null, null, 3, false, 0, null, null,
                ValueHolder(true), 502
            )
        }

        @JvmStatic
        fun `invoke$229`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val mixVideos = (lambda.l0 as MixVideosResponse).mixVideos
            val awemes = ArrayList<Any?>()
            val viewModel = lambda.l1 as MixVideosViewModel
            val response = lambda.l0 as MixVideosResponse
            viewModel.minCursor = response.minCursor
            viewModel.isRefreshing = response.hasMore
            if (mixVideos != null) {
                viewModel.setState(AwS41S0301000_24_I1(awemes, mixVideos, viewModel, 2, 2))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$23`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            (arg as Assembler).assembleChildren(lambda.l0 as HeaderBtnsAssem, lambda.l1 as List<*>)
            return Unit
        }

        @JvmStatic
        fun `invoke$230`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val dialog = arg as DialogBuilder
            dialog.setPositive(2131825017, AwS558S0100000_24_I1(lambda.l0 as Function0<*>, 931))
            dialog.setNegative(2131825018, AwS558S0100000_24_I1(lambda.l1 as Function0<*>, 932))
            return Unit
        }

        @JvmStatic
        fun `invoke$231`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            return ToolCellConfig.copy(
                arg as ToolCellConfig, null,
                PairCaptureClickListener(lambda.l0 as ToolsState, lambda.l1 as CreatorToolsActivity, 106), true,
                null, null, false, null, false, false, null, false, false, 16777195
            )
        }

        @JvmStatic
        fun `invoke$232`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val params = arg as MutableMap<String, String>
            params["is_success"] = "1"
            val feedItemList = (lambda.l0 as SeriesFeedResp).feedItemList
            params["video_count"] = (feedItemList?.size).toString()
            val feedItems = (lambda.l0 as SeriesFeedResp).feedItemList
            params["duplicate_count"] = (feedItems.orEmpty().size - (lambda.l1 as List<*>).size).toString()
            return Unit
        }

        @JvmStatic
        fun `invoke$233`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val state = arg as VibeFeedState
            val followings = lambda.l0 as List<*>
            val response = lambda.l1 as VibeFeedStatusResponse?
            val joinedFeedUsers: List<VibeFeedUser>?
            val joinedFeedUids: List<String>?
            if (response != null) {
                joinedFeedUsers = response.joinedFeedUsers
                joinedFeedUids = response.joinedFeedUids
            } else {
                joinedFeedUsers = null
                joinedFeedUids = null
            }
            return VibeFeedState.copy(
                state, null, false, null, false, null, null, null, null, null, followings, joinedFeedUsers,
                joinedFeedUids, 511
            )
        }

        @JvmStatic
        fun `invoke$234`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val imageView = arg as SmartImageView
            val request = ImageLoader.load((lambda.l0 as ImageModel).url)
            request.placeholder(online.lihon.tiktok.R.drawable.c85)
            val options = ImageDisplayOptions()
            options.enabled = true
            request.displayOptions = options.build()
            request.into(imageView)
            request.listener(ProfileRecListener(lambda.l1 as ProfileRecViewModel))
            return Unit
        }

        @JvmStatic
        fun `invoke$24`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val listState = arg as DetailListState
            val status = listState.loadLatestState.value() as LoadStatus?
            val hasMore = if (status != null) status.first else false
            val items = (lambda.l0 as BaseDetailShareVM).getItems(listState)
            val videos: ArrayList<Aweme>?
            if (items != null) {
                val viewModel = lambda.l0 as BaseDetailShareVM
                videos = ArrayList()
                for (item in items as List<ListItem>) {
                    val aweme = viewModel.toAweme(item)
                    if (aweme != null) {
                        videos.add(aweme)
                    }
                }
            } else {
                videos = null
            }
            MainThreadExecutor.runOnMain(
                ThreeRefFlagRunnable(lambda.l1 as DetailPanel, videos, hasMore, lambda.l0 as BaseDetailShareVM, 1)
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$25`(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val listState = arg as DetailListState
            val status = listState.loadMoreState.value() as LoadStatus?
            val hasMore = if (status != null) status.second else false
            val items = (lambda.l0 as BaseDetailShareVM).getItems(listState)
            val videos: ArrayList<Aweme>?
            if (items != null) {
                val viewModel = lambda.l0 as BaseDetailShareVM
                videos = ArrayList()
                for (item in items as List<ListItem>) {
                    val aweme = viewModel.toAweme(item)
                    if (aweme != null) {
                        videos.add(aweme)
                    }
                }
            } else {
                videos = null
            }
            MainThreadExecutor.runOnMain(TwoRefFlagRunnable(videos, lambda.l1 as DetailPanel, hasMore, 5))
            return Unit
        }
    }
}
