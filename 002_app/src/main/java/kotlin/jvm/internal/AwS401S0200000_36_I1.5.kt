package kotlin.jvm.internal

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.bytedance.creativex.recorder.beauty.BeautyRecorderApi
import com.ss.android.ugc.aweme.creative.model.story.StoryRemixExternalStickerInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IPostModeService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.aweme.subscription.preview.PreviewRangeSelectorFragment
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import java.util.LinkedList
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import observer.DispatchingObserver
import shared.AddYoursInviteHandler
import shared.AddYoursTopicInviteHandler
import shared.AlternateCreateStrategy
import shared.CallbackComponent
import shared.CallbackComponentApi
import shared.ComponentConfig
import shared.ComponentFactory
import shared.ComponentRegistry
import shared.DefaultCreateStrategy
import shared.DiContainer
import shared.DisplayUtils
import shared.DurationLimitError
import shared.EndBeforeStartError
import shared.InviteeSelectedCallback
import shared.InviteeSelectorConfig
import shared.LambdaBase
import shared.ListScope
import shared.MusicCollectHandler
import shared.ObservableBeautyState
import shared.PanelComponentFactory
import shared.PostModeServiceHolder
import shared.PostModeViewUtils
import shared.PreviewRangeEdge
import shared.PreviewRangeState
import shared.PreviewTimeUtils
import shared.PublishExtras
import shared.PublishState
import shared.PublishViewModel
import shared.RangeAboveMaximum
import shared.RangeBelowMinimum
import shared.RangeValid
import shared.RecorderApi
import shared.RemixStickerHandler
import shared.SelectionPanelState
import shared.SelectionState
import shared.ShortVideoContextExt
import shared.StartAfterEndError
import shared.StickerExtrasConverter
import shared.StickerScope
import shared.TipBuilder
import shared.TipStyle
import shared.ToolbarApi
import shared.ToolbarComponent
import shared.ToolbarHost
import shared.ToolbarItem
import shared.ToolbarItemFactory
import shared.ToolbarItemListBuilder
import shared.ToolbarItemProvider
import shared.ToolbarItemViewFactory
import shared.ToolbarLayouts
import shared.ToolbarView
import shared.TopicInviteeSelectedCallback
import shared.UiComponent

open class AwS401S0200000_36_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$64`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val container = o as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = ComponentFactory().create(i.l1 as ComponentConfig, container, DefaultCreateStrategy())
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$65`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val container = o as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            @Suppress("UNCHECKED_CAST")
            val component: UiComponent<CallbackComponentApi> =
                CallbackComponent(container, i.l1 as Function2<Any?, Any?, Any?>)
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$66`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val container = o as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = PanelComponentFactory.create(container, i.l1 as ComponentConfig)
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$67`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val container = o as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = ComponentFactory().create(i.l1 as ComponentConfig, container, DefaultCreateStrategy())
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$68`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val scope = o as StickerScope
            scope.post(
                AwS258S0300000_36_I1(
                    i.l0 as RemixStickerHandler,
                    scope,
                    i.l1 as StoryRemixExternalStickerInfo,
                    5,
                ),
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$69`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val container = o as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val host = i.l1 as ToolbarHost
            val context = container.get(ShortVideoContext::class.java, null)
            container.get(RecorderApi::class.java, null)
            val itemFactory = ToolbarItemFactory(container, true)
            val itemProvider = ToolbarItemProvider(container)
            val layout = ToolbarLayouts.layoutFor(itemFactory.createMainItem())
            val builder = ToolbarItemListBuilder()
            val leadingItem = itemFactory.createLeadingItem()
            leadingItem.order = 0
            builder.add(leadingItem, AFwS161S0000000_36_I1.`get$arr$`(218))
            val trailingItem = itemFactory.createTrailingItem()
            trailingItem.order = 19
            builder.add(trailingItem, AFwS161S0000000_36_I1.`get$arr$`(218))
            builder.add(itemProvider.extraItem.value as ToolbarItem, AwS523S0100000_20_I1(context, 308))
            val mainItem = itemFactory.createMainItem()
            mainItem.order = 10
            builder.add(mainItem, AwS539S0100000_36_I1(context, 720))
            val toggleItem = itemFactory.createToggleItem()
            toggleItem.order = 6
            builder.add(toggleItem, AFwS141S0000000_20_I1.`get$arr$`(248))
            val optionItem = itemFactory.createOptionItem()
            optionItem.order = 6
            builder.add(optionItem, AFwS144S0000000_23_I1.`get$arr$`(296))
            builder.add(itemProvider.overflowItem.value as ToolbarItem, AFwS161S0000000_36_I1.`get$arr$`(218))
            val items: LinkedList<ToolbarItem> = builder.items
            val component: UiComponent<ToolbarApi> =
                ToolbarComponent(host, container, online.lihon.tiktok.R.id.iio, layout, items)
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$7`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val container = o as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = ComponentFactory().create(i.l1 as ComponentConfig, container, AlternateCreateStrategy())
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$70`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val longValue = (o as Number).toLong()
            val model = (i.l0 as PreviewRangeSelectorFragment).viewModel
            val edge = i.l1 as PreviewRangeEdge
            // Masks 507 and 503 keep every field of the state except the start and the end time.
            when (edge) {
                PreviewRangeEdge.START_TIME -> {
                    val time = PreviewTimeUtils.toFloatTime(longValue)
                    val current = model.currentState()
                    val updated = PreviewRangeState.copyDefault(
                        current, null, null, time, 0.0F, 0.0F, null, 0.0F, false, 0.0F, 507,
                    )
                    if (time >= model.currentState().endTime) {
                        model.errorEvent.postValue(StartAfterEndError)
                    } else if (updated.validate() !is RangeBelowMinimum && updated.validate() !is RangeAboveMaximum) {
                        if (updated.validate() is RangeValid) {
                            val latest = model.currentState()
                            val newState = PreviewRangeState.copyDefault(
                                latest, null, null, time, 0.0F, 0.0F, null, 0.0F, false, 0.0F, 507,
                            )
                            model.rangeState.postValue(newState)
                        }
                    } else {
                        model.errorEvent.postValue(DurationLimitError(model.currentState().durationLimit))
                    }
                }
                PreviewRangeEdge.END_TIME -> {
                    val time = PreviewTimeUtils.toFloatTime(longValue)
                    val current = model.currentState()
                    val updated = PreviewRangeState.copyDefault(
                        current, null, null, 0.0F, time, 0.0F, null, 0.0F, false, 0.0F, 503,
                    )
                    if (time <= model.currentState().startTime) {
                        model.errorEvent.postValue(EndBeforeStartError)
                    } else if (updated.validate() !is RangeBelowMinimum && updated.validate() !is RangeAboveMaximum) {
                        if (updated.validate() is RangeValid) {
                            val latest = model.currentState()
                            val newState = PreviewRangeState.copyDefault(
                                latest, null, null, 0.0F, time, 0.0F, null, 0.0F, false, 0.0F, 503,
                            )
                            model.rangeState.postValue(newState)
                        }
                    } else {
                        model.errorEvent.postValue(DurationLimitError(model.currentState().durationLimit))
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$71`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val state = (o as BeautyRecorderApi).beautyState()
            if (state is ObservableBeautyState) {
                val data: LiveData<*>? = state.liveData
                data?.observe(i.l0 as LifecycleOwner, DispatchingObserver(state, i.l1 as View, 53))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$72`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val scope = o as ListScope
            val leadingItems = i.l0 as List<*>?
            if (leadingItems != null) {
                scope.listAdapter().setLeadingItems(leadingItems)
            }
            val trailingItems = i.l1 as List<*>?
            if (trailingItems != null) {
                scope.listAdapter().setTrailingItems(trailingItems)
            }
            scope.listAdapter().notifyDataSetChanged()
            return Unit
        }

        @JvmStatic
        fun `invoke$73`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val item = i.l0 as ToolbarItem
            val style = (i.l1 as ToolbarView).style
            return ToolbarItemViewFactory.create(item, style, false)
        }

        @JvmStatic
        fun `invoke$74`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val builder = o as TipBuilder
            val style = i.l0 as TipStyle
            builder.content = style.content
            val context = i.l1 as Context
            builder.margin = DisplayUtils.dpToPx(style.marginDp, context).toInt()
            builder.padding = DisplayUtils.dpToPx(16.0F, i.l1 as Context).toInt()
            builder.offsetY = DisplayUtils.dpToPx((i.l0 as TipStyle).offsetYDp, i.l1 as Context).toInt()
            builder.offsetX = DisplayUtils.dpToPx((i.l0 as TipStyle).offsetXDp, i.l1 as Context).toInt()
            val tipStyle = i.l0 as TipStyle
            builder.textColor = tipStyle.textColor
            builder.backgroundColor = tipStyle.backgroundColor
            builder.showArrow = tipStyle.showArrow
            builder.arrowGravity = tipStyle.arrowGravity
            builder.autoDismiss = tipStyle.autoDismiss
            builder.dismissDelay = tipStyle.dismissDelay
            builder.maxLines = tipStyle.maxLines
            builder.icon = tipStyle.icon
            builder.onClick = tipStyle.onClick
            builder.onShow = tipStyle.onShow
            builder.onDismiss = tipStyle.onDismiss
            builder.cornerRadius = DisplayUtils.dpToPx(tipStyle.cornerRadiusDp, i.l1 as Context).toInt()
            return Unit
        }

        @JvmStatic
        fun `invoke$75`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            (o as MusicCollectHandler).onCollectChanged(i.l0 as MusicModel, i.l1 as MusicModel.CollectionType)
            return Unit
        }

        @JvmStatic
        fun `invoke$76`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val model = o as AddYoursStickerModel
            val topic = i.l0 as AddYoursStickerTopicRepoApi.AddYoursSuggestTopic
            val topicText = topic.text.toString()
            val displayText = topic.text.toString()
            val type = topic.type
            val topicType = type ?: 0
            val baseStickerModel = model.baseStickerModel
            // Same sticker placement, with the scale reset to 1.
            val resetBaseModel = baseStickerModel.copy(
                baseStickerModel.id, baseStickerModel.zIndex,
                baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX,
                baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height,
                baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth,
                baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight,
                baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo,
                baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo,
                baseStickerModel.translateX, baseStickerModel.translateY, 1.0F, baseStickerModel.rotation,
                baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped,
                baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible,
                baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource,
                baseStickerModel.keyframes, baseStickerModel.enableNLEChange,
            )
            val topicId = i.l1 as Long?
            return model.copy(
                resetBaseModel, topicId, displayText, topicText, model.visible, model.editable, model.clickable,
                model.addYoursInvitees, model.addYoursEnterMethod, topicType, model.fontSize, model.topicType,
                model.followTopicText, model.followTopicId, model.needRemindUserCanChangeTopic, model.isEdited,
                model.sourceOfTrendsAddYoursInVideo, model.isCandidateState, model.initialRecommendTopicByContent,
                model.videoCount, model.isSelectedAddYours, model.recommendAyInitialScale,
            )
        }

        @JvmStatic
        fun `invoke$77`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val config = o as InviteeSelectorConfig
            val topicId: Long = ((i.l0 as StickerModel?) as? AddYoursStickerModel)?.topicID ?: 0L
            val topicText: String = ((i.l0 as StickerModel?) as? AddYoursStickerModel)?.topicText ?: ""
            val pairs = arrayOf<Pair<String, Any?>>(
                Pair("topic_id", topicId),
                Pair("extra_topic_title", topicText),
                Pair("enter_from", "video_edit_page"),
                Pair("enter_method", "creation_add_yours_sticker"),
                Pair("extra_previous_page", (i.l1 as AddYoursInviteHandler).videoContext().enterFrom),
            )
            config.extras = mapOf(*pairs)
            val extras = StickerExtrasConverter.toAddYoursExtras(
                (i.l1 as AddYoursInviteHandler).videoContext().creativeModel.stickerModel.addYoursStickerExtras,
            )
            val addYoursInvitees = extras?.addYoursInvitees ?: emptyList()
            config.preSelectedUser = addYoursInvitees
            val handler = i.l1 as AddYoursInviteHandler
            config.onSelected = InviteeSelectedCallback(handler, null)
            return Unit
        }

        @JvmStatic
        fun `invoke$78`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val config = o as InviteeSelectorConfig
            val topicId: Long = ((i.l0 as StickerModel?) as? AddYoursStickerModel)?.topicID ?: 0L
            val topicText: String = ((i.l0 as StickerModel?) as? AddYoursStickerModel)?.topicText ?: ""
            val pairs = arrayOf<Pair<String, Any?>>(
                Pair("topic_id", topicId),
                Pair("extra_topic_title", topicText),
                Pair("enter_from", "video_edit_page"),
                Pair("enter_method", "creation_add_yours_sticker"),
                Pair("extra_previous_page", (i.l1 as AddYoursTopicInviteHandler).videoContext().enterFrom),
            )
            config.extras = mapOf(*pairs)
            val extras = StickerExtrasConverter.toAddYoursExtras(
                (i.l1 as AddYoursTopicInviteHandler).videoContext().creativeModel.stickerModel.addYoursStickerExtras,
            )
            val addYoursInvitees = extras?.addYoursInvitees ?: emptyList()
            config.preSelectedUser = addYoursInvitees
            val sticker = i.l0 as StickerModel?
            val handler = i.l1 as AddYoursTopicInviteHandler
            config.onSelected = TopicInviteeSelectedCallback(sticker, handler, null)
            return Unit
        }

        @JvmStatic
        fun `invoke$79`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            return PublishState.copyDefault(
                o as PublishState, false, null, null,
                ShortVideoCommonParams(
                    (i.l0 as PublishViewModel).shortVideoContext().mShootWay,
                    ShortVideoContextExt.getContentType((i.l0 as PublishViewModel).shortVideoContext()),
                    ShortVideoContextExt.getContentSource((i.l0 as PublishViewModel).shortVideoContext()),
                    (i.l0 as PublishViewModel).shortVideoContext().creationId,
                    0, 0, 0, 0, "", null, "", "", "",
                ),
                i.l1 as PublishExtras, 31,
            )
        }

        @JvmStatic
        fun `invoke$8`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            val context = o as Context
            val holder = i.l0 as PostModeServiceHolder
            val value: IPostModeService?
            if (holder.mode < 0) {
                value = holder.postModeServiceLazy.value as IPostModeService?
            } else {
                var cached = holder.postModeService
                if (cached == null) {
                    cached = pluggableSpi(IPostModeService::class.java)
                    holder.postModeService = cached
                }
                value = cached
            }
            if (value != null) {
                val factory = value.getPostModeViewFactory()
                if (factory != null) {
                    val postModeView = factory.create(context)
                    if (postModeView != null) {
                        postModeView.view
                        PostModeViewUtils.setVisibility(0, postModeView)
                        return postModeView
                    }
                }
            }
            return LinearLayout(context)
        }

        @JvmStatic
        fun `invoke$80`(i: AwS401S0200000_36_I1, o: Any?): Any? {
            // Mask 32639 keeps every field except the "selection is full" flag.
            return SelectionState.copyDefault(
                o as SelectionState, false, null, null, false, 0, null, 0,
                (i.l0 as SelectionPanelState).selectedItems.size >= (i.l1 as Ref.IntRef).element,
                0L, null, 0, null, false, false, false, 32639,
            )
        }
    }
}
