package kotlin.jvm.internal

import X.ApiComponent
import X.BaseComponent
import X.ClipListState
import X.ComponentRegistry2
import X.DefaultLogger
import X.DiContainer
import X.EditModelUtils
import X.EventParams3
import X.EventTracker2
import X.FeatureFlags57
import X.FillMode
import X.FillModeCell
import X.FreezeFrameCell
import X.FullScreenState
import X.ImageCallbacks
import X.ImagePagerCallback
import X.ImagePagerComponent
import X.ImageProgressScene
import X.IntHolder
import X.InterceptTouchView
import X.ItemStateSource
import X.LambdaBase
import X.LivePhotoPreviewPresenter
import X.ModelFactory2
import X.PanelComponentFactory
import X.PhotoSwapScene
import X.PreviewExperiment
import X.PromptCellAccessory
import X.RecordStateHolder
import X.RewriteRequest
import X.SameAssetCell
import X.SceneHost
import X.SceneNode
import X.StoryShootComponent2
import X.TabSource2
import X.ToolbarItem3
import X.ToolbarItemList
import X.ToolbarItemStore
import X.ToolbarScene
import X.UiComponent
import X.ViewConstants3
import X.ViewUtils
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.PoweredTextItem
import com.ss.android.ugc.aweme.image.progressbar.ImageProgressViewModel
import com.ss.android.ugc.aweme.shortvideo.component.option.main.MainOptionComponent
import com.ss.android.ugc.aweme.shortvideo.image.airewrite.AIRewriteModule
import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse
import java.util.ArrayList
import java.util.LinkedList
import online.lihon.tiktok.R
import state.ItemState

// Merged lambda bodies; capturedFirst and capturedSecond hold the values each lambda captured.
public class AwS401S0200000_36_I1 : LambdaBase<Any?>, Function1<Any?, Any?> {

    @JvmField
    public var capturedFirst: Any? = null

    @JvmField
    public var capturedSecond: Any? = null

    public companion object {
        @JvmStatic
        public fun applyRecommendDesc(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as RecommendDescResponse
            val l0 = i.capturedFirst as AIRewriteModule
            val l1 = i.capturedSecond as BaseComponent<*>
            val generatedPoweredText = it1.generatedPoweredText
            var result3: Any? = null
            if (generatedPoweredText != null) {
                var destination1 = ArrayList<Any?>()
                for (element in generatedPoweredText) {
                    var it2 = element
                    val text1 = it2.text
                    val isNullOrEmpty1 = text1.isNullOrEmpty()
                    if (isNullOrEmpty1 == false) {
                        destination1.add(element)
                    }
                }
                result3 = destination1
            }
            l0.showRewriteResults(
                l1,
                if (result3 ==
                    null
                ) {
                    emptyList<PoweredTextItem>()
                } else {
                    result3 as List<PoweredTextItem>
                },
                true
            )
            return Unit
        }

        @JvmStatic
        public fun cancelRewrite(
            i: AwS401S0200000_36_I1,
            o: Any?
        ): Any {
            val l0 = i.capturedFirst as AIRewriteModule
            l0.cancelRewrite(i.capturedSecond as BaseComponent<*>, true)
            return Unit
        }

        @JvmStatic
        public fun onRewriteSuccess(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as RecommendDescResponse
            DefaultLogger.logIfEnabled(
                "AIRewriteModule",
                "success: ${it1}"
            )
            var temp: List<PoweredTextItem>? = null
            temp = it1.generatedPoweredText
            if (temp == null) {
                temp = emptyList()
            }
            val l0 = i.capturedFirst as AIRewriteModule
            val l1 = i.capturedSecond as RewriteRequest
            l0.updateResults(l1.getCode(), temp)
            l0.setRequesting(false)
            l0.updateRewriteState(l1.getCode(), false, true)
            return Unit
        }

        @JvmStatic
        public fun onDegradeSuccess(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as RecommendDescResponse
            DefaultLogger.logIfEnabled(
                "AIRewriteModule",
                "onDegradeSuccess: ${it1}"
            )
            var temp: List<PoweredTextItem>? = null
            temp = it1.generatedPoweredText
            if (temp == null) {
                temp = emptyList()
            }
            val l0 = i.capturedFirst as AIRewriteModule
            val l1 = i.capturedSecond as RewriteRequest
            l0.updateResults(l1.getCode(), temp)
            l0.setDegradeRequesting(false)
            l0.updateRewriteState(l1.getCode(), false, true)
            return Unit
        }

        @JvmStatic
        public fun onFillModeChanged(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as FillMode
            val l0 = i.capturedFirst as FillModeCell
            l0.fillMode = it1
            val videoModule1 = l0.fillModeListener
            if (videoModule1 != null) {
                val model1 = videoModule1.panel.editModel
                model1.creativeModel.pugcTemplateData.fillMode = it1.ordinal
                val trackingAccessor1 = EventParams3()
                var context1 = videoModule1.panel.editModel
                trackingAccessor1.appendParam("creation_id", context1.getCreationId())
                trackingAccessor1.appendParam("content_type", EditModelUtils.getContentType(videoModule1.panel.editModel))
                trackingAccessor1.appendParam("enter_from", "video_post_page")
                trackingAccessor1.appendParam("shoot_way", videoModule1.panel.editModel.mShootWay)
                val seamless1 =
                    when (it1) {
                        FillMode.ORIGIN_SHAPE -> "original"
                        FillMode.CROP -> "crop"
                        else -> ""
                    }
                trackingAccessor1.appendParam("fill_mode", seamless1)
                EventTracker2.logEvent("choose_fill_mode", trackingAccessor1.params)
            }
            val l1 = i.capturedSecond as PromptCellAccessory
            l1.setSubtitle((i.capturedFirst as FillModeCell).getFillModeText())
            return Unit
        }

        @JvmStatic
        public fun onFreezeFrameChanged(
            i: AwS401S0200000_36_I1,
            o: Any?
        ): Any {
            var it1 = o as Boolean
            val l0 = i.capturedFirst as FreezeFrameCell
            l0.enabled = it1
            val publishModule1 = l0.listener
            if (publishModule1 != null) {
                val panel1 = publishModule1.panel
                val model1 = panel1.editModel
                model1.creativeModel.publishModel.bindFreezeFrameSlot = it1
                if (it1) {
                    val destination1 = ArrayList<PUgcSlotData>()
                    for (element in panel1.slots) {
                        if (!element.isFixed) {
                            destination1.add(element)
                        }
                    }
                    for (data2 in destination1) {
                        val selectedSlot1 = panel1.getLinkedSlotIndices(panel1.slots.indexOf(data2))
                        if (selectedSlot1 != null) {
                            for (number in selectedSlot1) {
                                val index4 = number.toInt()
                                if (ListProtector.get(panel1.slots, index4).isFixed) {
                                    ListProtector.get(panel1.slots, index4).isFixed = false
                                    val selectedSlot3 = panel1.slotListener
                                    if (selectedSlot3 != null) {
                                        selectedSlot3.onDurationChanged(
                                            index4,
                                            (ListProtector.get(panel1.slots, index4).extraDuration * 1000.0f).toString(),
                                            false
                                        )
                                    }
                                }
                            }
                        }
                    }
                    if (panel1.shouldCheckAll()) {
                        panel1.getSelectAllCheckBox().setIndeterminate(false)
                        panel1.getSelectAllCheckBox().setChecked(true)
                        panel1.refreshSlots()
                    }
                }
                val slotAdapter1 = publishModule1.panel.slotAdapter
                slotAdapter1.freezeFrameBound = it1
                try {
                    slotAdapter1.notifyDataSetChanged()
                } catch (e1: IllegalStateException) {
                }
                val panel2 = publishModule1.panel
                val slotAdapter2 = panel2.slotAdapter
                slotAdapter2.itemsSelectable = panel2.hasMultipleSlots() && !publishModule1.panel.isSlotLocked()
                try {
                    slotAdapter2.notifyDataSetChanged()
                } catch (e1: IllegalStateException) {
                }
            }
            val l1 = i.capturedSecond as PromptCellAccessory
            val l01 = i.capturedFirst as FreezeFrameCell
            l1.setSubtitle(if (l01.enabled) l01.getString(2131834917) else l01.getString(2131834911))
            return Unit
        }

        @JvmStatic
        public fun updateStickerItem(
            q: AwS401S0200000_36_I1,
            it: Any?
        ): Any {
            val state1 = it as ItemState
            val element = (q.capturedFirst as IntHolder).element
            return ItemState.copyWithDefaults(
                state1,
                element,
                0,
                0,
                null,
                0,
                false,
                false,
                false,
                false,
                false,
                (q.capturedSecond as ItemStateSource).getStateFor(element),
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                0.0f,
                null,
                268433406
            )
        }

        @JvmStatic
        public fun onSameAssetChanged(
            i: AwS401S0200000_36_I1,
            o: Any?
        ): Any {
            val it1 = if (o as Boolean) 1 else 0
            val l0 = i.capturedFirst as SameAssetCell
            l0.enabled = it1 != 0
            val publishModule1 = l0.listener
            if (publishModule1 != null) {
                val panel1 = publishModule1.panel
                val model1 = panel1.editModel
                model1.creativeModel.publishModel.allowSameAssetSlot = it1 != 0
                val trackingAccessor1 = EventParams3()
                var context1 = panel1.editModel
                trackingAccessor1.appendParam("creation_id", context1.getCreationId())
                trackingAccessor1.appendParam("enter_from", "video_post_page")
                trackingAccessor1.appendParam("shoot_way", panel1.editModel.mShootWay)
                trackingAccessor1.appendIntParam(it1, "to_status")
                EventTracker2.logEvent("choose_content_repeat_status", trackingAccessor1.params)
            }
            val l1 = i.capturedSecond as PromptCellAccessory
            val l01 = i.capturedFirst as SameAssetCell
            l1.setSubtitle(
                if (l01.enabled) l01.getString(2131829857) else l01.getString(2131829855)
            )
            return Unit
        }

        @JvmStatic
        public fun createTaskItem(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as DiContainer
            val start1 = SystemClock.uptimeMillis()
            val client1 = it1
            val item1: UiComponent<*> = MainOptionComponent(i.capturedSecond as VideoPublishContainerScene, client1)
            i.capturedFirst as ComponentRegistry2
            item1.`afterInit$als_release`(start1)
            return item1
        }

        @JvmStatic
        public fun createBeautyItem(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as DiContainer
            val start1 = SystemClock.uptimeMillis()
            val client1 = it1
            val item1: UiComponent<*> = PanelComponentFactory.createDefault(
                client1,
                AFwS161S0000000_36_I1.`get$arr$`(204),
                true,
                i.capturedSecond as Long?,
                94
            )
            i.capturedFirst as ComponentRegistry2
            ComponentRegistry2.register(item1)
            item1.`afterInit$als_release`(start1)
            return item1
        }

        @JvmStatic
        public fun createFilterItem(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as DiContainer
            val start1 = SystemClock.uptimeMillis()
            val client1 = it1
            val item1: UiComponent<*> = PanelComponentFactory.createDefault(
                client1,
                AFwS161S0000000_36_I1.`get$arr$`(205),
                false,
                i.capturedSecond as Long?,
                478
            )
            i.capturedFirst as ComponentRegistry2
            ComponentRegistry2.register(item1)
            item1.`afterInit$als_release`(start1)
            return item1
        }

        @JvmStatic
        public fun createPreviewScene(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as DiContainer
            val start1 = SystemClock.uptimeMillis()
            val client1 = it1
            val l1 = i.capturedSecond as ImagePublishFullPagePreviewScene
            val item1: UiComponent<ImageProgressViewModel> = ImageProgressScene(
                client1,
                l1,
                R.id.view_stub,
                l1.progressHost,
                l1.currentIndex,
                false,
                FeatureFlags57.isEnabled(),
                (i.capturedSecond as ImagePublishFullPagePreviewScene).previewConfig,
                PreviewExperiment.isEnabled(),
                false,
                false,
                null,
                3584
            )
            i.capturedFirst as ComponentRegistry2
            ComponentRegistry2.register(item1)
            item1.`afterInit$als_release`(start1)
            return item1
        }

        @JvmStatic
        public fun createProgressItem(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as DiContainer
            val start1 = SystemClock.uptimeMillis()
            val client1 = it1
            val l1 = i.capturedSecond as ImagePublishFullPagePreviewScene
            val item1: UiComponent<*> = ImagePagerComponent(
                client1,
                l1,
                l1.pagerHost,
                ImagePagerCallback(i.capturedSecond as ImagePublishFullPagePreviewScene),
                l1.publishEditModel,
                l1.pagerOptions,
                l1.pagerListener,
                l1.currentIndex,
                AwS539S0100000_36_I1(l1, 633)
            )
            i.capturedFirst as ComponentRegistry2
            ComponentRegistry2.register(item1)
            item1.`afterInit$als_release`(start1)
            return item1
        }

        @JvmStatic
        public fun createFullScreenItem(
            i: AwS401S0200000_36_I1,
            o: Any?
        ): Any {
            val start = SystemClock.uptimeMillis()
            val item1: UiComponent<*> = FullScreenState(i.capturedSecond as ImagePublishFullPagePreviewScene)
            i.capturedFirst as ComponentRegistry2
            item1.`afterInit$als_release`(start)
            return item1
        }

        @JvmStatic
        public fun createPanelItem(
            i: AwS401S0200000_36_I1,
            o: Any?
        ): Any {
            val start = SystemClock.uptimeMillis()
            val l1 = i.capturedSecond as ImagePublishFullPagePreviewScene
            val instance1 = l1.currentIndex + 1
            val imageAlbumData: ImageAlbumData? = l1.publishEditModel.getImageAlbumData()
            val imageList: List<SingleImageData>? = imageAlbumData?.getImageList()
            val size = imageList?.size ?: 0
            val item1: UiComponent<*> = SceneNode(l1, instance1, size)
            i.capturedFirst as ComponentRegistry2
            item1.`afterInit$als_release`(start)
            return item1
        }

        @JvmStatic
        public fun createPreviewController(
            i: AwS401S0200000_36_I1,
            o: Any?
        ): Any {
            val start = SystemClock.uptimeMillis()
            val l1 = i.capturedSecond as ImagePublishFullPagePreviewScene
            val item1: UiComponent<*> = ViewConstants3(
                l1,
                l1.publishEditModel.getMusicVolume(),
                AwS570S0100000_36_I1(i.capturedSecond as ImagePublishFullPagePreviewScene, 412)
            )
            i.capturedFirst as ComponentRegistry2
            item1.`afterInit$als_release`(start)
            return item1
        }

        @JvmStatic
        public fun createLivePreview(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as DiContainer
            val start1 = SystemClock.uptimeMillis()
            val client1 = it1
            val l1 = i.capturedSecond as ImagePublishFullPagePreviewScene
            val l0 = LivePhotoPreviewPresenter(
                l1,
                l1.publishEditModel.getCreativeInfo(),
                (i.capturedSecond as ImagePublishFullPagePreviewScene).livePhotoSource,
                client1
            )
            (i.capturedSecond as ImagePublishFullPagePreviewScene).livePhotoPresenter = l0
            i.capturedFirst as ComponentRegistry2
            l0.`afterInit$als_release`(start1)
            return l0
        }

        @JvmStatic
        public fun createLayerItem(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as DiContainer
            val start1 = SystemClock.uptimeMillis()
            val client1 = it1
            val item1: UiComponent<*> = ModelFactory2.create(client1, i.capturedSecond as SceneHost)
            i.capturedFirst as ComponentRegistry2
            ComponentRegistry2.register(item1)
            item1.`afterInit$als_release`(start1)
            return item1
        }

        @JvmStatic
        public fun onBitmapLoaded(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as Bitmap?
            val l0 = i.capturedFirst as InterceptTouchView
            val removed3: AppCompatImageView? = l0.imageView
            if (removed3 != null) {
                val removed1 = i.capturedSecond as View?
                try {
                    removed3.setImageBitmap(it1)
                } catch (innv: Exception) {
                }
                (l0.getCallbacks() as ImageCallbacks).onImageLoaded.invoke(removed1)
                ViewUtils.setVisibility(0, removed3)
            }
            return Unit
        }

        @JvmStatic
        public fun onApiResult(
            i: AwS401S0200000_36_I1,
            o: Any?
        ): Any {
            val it1 = o as ApiComponent? as RecordStateHolder?
            val removed1 = i.capturedFirst as ClipListState?
            if (removed1 != null && it1!!.getRecordingState().getValue() != true) {
                if (removed1.clips.isEmpty() && removed1.duration == 0L) {
                    val removed = i.capturedSecond as StoryShootComponent2
                    if (!removed.getShortVideoContext().cameraComponentModel.isRetakeMode &&
                        !removed.getShortVideoContext().cameraComponentModel.isEditorProRecordMode &&
                        removed1.showEntry
                    ) {
                        removed.updateButtons(true, false)
                        removed.setEntryVisible(true)
                    }
                } else {
                    (i.capturedSecond as StoryShootComponent2).updateButtons(false, false)
                }
            }
            return Unit
        }

        @JvmStatic
        public fun createStoryItem(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as DiContainer
            val start1 = SystemClock.uptimeMillis()
            val client1 = it1
            val item1: UiComponent<*> = ModelFactory2.create(client1, i.capturedSecond as SceneHost)
            i.capturedFirst as ComponentRegistry2
            ComponentRegistry2.register(item1)
            item1.`afterInit$als_release`(start1)
            return item1
        }

        @JvmStatic
        public fun createComponent(
            i: AwS401S0200000_36_I1,
            o1: Any?
        ): Any {
            var it1 = o1 as DiContainer
            val start1 = SystemClock.uptimeMillis()
            val client1 = it1
            val l1 = i.capturedSecond as PhotoSwapScene
            val tabSource1 = TabSource2(client1, true)
            val toolbarStyle1 = ToolbarItemStore.createStyle(tabSource1.getToolbarConfig())
            val defaultConfig = ToolbarScene.DEFAULT
            val itemList1 = ToolbarItemList()
            val leftItem = tabSource1.getLeftItem()
            leftItem.priority = 0
            itemList1.add(leftItem, AFwS161S0000000_36_I1.`get$arr$`(218))
            val rightItem = tabSource1.getRightItem()
            rightItem.priority = 19
            itemList1.add(rightItem, AFwS161S0000000_36_I1.`get$arr$`(218))
            val centerItem = tabSource1.getCenterItem()
            centerItem.priority = 4
            itemList1.add(centerItem, AFwS144S0000000_23_I1.`get$arr$`(300))
            val topItem = tabSource1.getTopItem()
            topItem.priority = 6
            itemList1.add(topItem, AFwS141S0000000_20_I1.`get$arr$`(254))
            val bottomItem = tabSource1.getBottomItem()
            bottomItem.priority = 6
            itemList1.add(bottomItem, AFwS144S0000000_23_I1.`get$arr$`(302))
            val toolbarItems: LinkedList<ToolbarItem3> = itemList1.items
            val item1: UiComponent<*> = ToolbarScene(l1, client1, R.id.iio, toolbarStyle1, toolbarItems)
            i.capturedFirst as ComponentRegistry2
            ComponentRegistry2.register(item1)
            item1.`afterInit$als_release`(start1)
            return item1
        }
    }
}
