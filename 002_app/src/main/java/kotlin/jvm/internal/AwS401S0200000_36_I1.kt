package kotlin.jvm.internal

import app.ui.AnimatedView5
import app.ui.AnimationInfoHolder
import app.ui.ArrayUtils
import app.BaseStickerPresenter
import app.ui.BeautyApplier
import app.ui.BoundsState
import app.ui.DialogBuilder4
import app.ui.EditableRegionState
import app.ui.FilterKeywordsEntranceItem
import app.ui.FloatRef
import app.ui.GestureListener
import app.LambdaBase
import app.ui.ListTaskRunner
import app.ui.LiveEventCountDownStickerView
import app.ui.MaterialHolderA
import app.ui.ModeState
import app.ObjectRef
import app.ui.OverlayState2
import app.ui.PermissionChecker2
import app.ui.PhotoTemplateScene
import app.ui.PopupEventUploader
import app.ui.PopupInfo2
import app.ui.PopupPosition
import app.ui.RectBuilder
import app.ui.RetakeScene
import app.ui.RetryController
import app.StickerEditState
import app.ui.StickerEngine
import app.ui.StickerGestureHandler2
import app.ui.StickerItem7
import app.ui.StickerLayoutState
import app.ui.StickerManager3
import app.ui.StickerMoveHelper
import app.ui.StickerTouchHandler
import app.ui.StickerTrack
import app.StickerType
import app.ui.TemplateAssetState
import app.ToastBuilder
import app.ui.ViewUtils4
import app.VisibilityState
import app.gesture.MoveGestureDetector

import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

open class AwS401S0200000_36_I1 : LambdaBase(), Function1<Any?, Any?> {

    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$112`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            (i.l0 as PopupEventUploader).uploadEvent(
                "show_confirm_allow_popup",
                Pair("popup_key", (i.l1 as PopupInfo2).popupKey),
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$113`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            (i.l0 as PopupEventUploader).uploadEvent(
                "click_confirm_allow_popup",
                Pair("popup_key", (i.l1 as PopupInfo2).popupKey),
                Pair("action", "dismiss"),
            )
            PopupEventUploader.currentSheet?.get()?.dismissAllowingStateLoss()
            return Unit
        }

        @JvmStatic
        fun `invoke$114`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            (i.l0 as LiveEventCountDownStickerView).onClickListener?.showInteractSticker(
                i.l1 as InteractStickerStruct,
                !(p1 as Boolean),
                AwS539S0100000_36_I1(i.l0 as LiveEventCountDownStickerView, 1248),
                AFwS161S0000000_36_I1.`get$arr$`(363),
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$115`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            return AnimationInfoHolder(
                i.l0 as AnimatedView5,
                i.l1 as AnimatorListenerAdapter,
                VisibilityState.VISIBLE,
            )
        }

        @JvmStatic
        fun `invoke$116`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            ViewUtils4.postTask(
                AwS258S0300000_36_I1(
                    i.l0 as ListTaskRunner,
                    p1 as List<*>,
                    i.l1 as Function1<*, *>,
                    10,
                ),
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$117`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            val view = p1 as View
            (i.l0 as RetryController).retry(
                null,
                (i.l1 as MaterialHolderA).itemInfo.settingKey,
            )
            val item = (i.l1 as MaterialHolderA).restrictionItem()
            if (item?.showType != 1) return Unit
            if (!PermissionChecker2.check() ||
                TextUtils.isEmpty((i.l1 as MaterialHolderA).restrictionItem()?.disabledToast)
            ) {
                if ((i.l1 as MaterialHolderA).restrictionItem()?.resType == 1) {
                    ToastBuilder(view).apply {
                        setTextRes(2131849193)
                        show()
                    }
                }
            } else {
                val disabledToast = (i.l1 as MaterialHolderA).restrictionItem()?.disabledToast
                if (disabledToast != null) {
                    ToastBuilder(view).apply {
                        setText(disabledToast)
                        show()
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$118`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            (i.l0 as RetryController).retry(
                null,
                (i.l1 as FilterKeywordsEntranceItem).routeKey,
            )
            val context = (p1 as View).context
            val route = SmartRouter.buildRoute(context, "//filtercomments/keywords/v2")
            route.withParam("enter_from", "privacy_and_setting")
            route.open()
            return Unit
        }

        @JvmStatic
        fun `invoke$119`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            (i.l0 as BeautyApplier).applyBeauty(
                p1 as ComposerBeauty,
                (i.l1 as Map.Entry<*, *>).value as Float?,
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$12`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            return ModeState.copyWith(
                p1 as ModeState,
                null,
                null,
                null,
                null,
                null,
                i.l0 as Boolean?,
                i.l1 as Boolean?,
                31,
            )
        }

        @JvmStatic
        fun `invoke$120`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            return EditableRegionState.copyWith(
                p1 as EditableRegionState,
                null,
                null,
                null,
                null,
                RectBuilder.build(
                    p1.selectionGuide,
                    true,
                    0F,
                    RectF(
                        (i.l0 as ObjectRef<*>).element.let { it as PointF }.x,
                        (i.l0 as ObjectRef<*>).element.let { it as PointF }.y,
                        (i.l1 as ObjectRef<*>).element.let { it as PointF }.x,
                        (i.l1 as ObjectRef<*>).element.let { it as PointF }.y,
                    ),
                    null,
                    26,
                ),
                447,
            )
        }

        @JvmStatic
        fun `invoke$121`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            return BoundsState.copyWith(
                p1 as BoundsState,
                null,
                null,
                null,
                null,
                null,
                null,
                RectF(
                    (i.l0 as ObjectRef<*>).element.let { it as PointF }.x,
                    (i.l0 as ObjectRef<*>).element.let { it as PointF }.y,
                    (i.l1 as ObjectRef<*>).element.let { it as PointF }.x,
                    (i.l1 as ObjectRef<*>).element.let { it as PointF }.y,
                ),
                false,
                false,
                false,
                false,
                false,
                false,
                true,
                0F,
                0F,
                0F,
                0F,
                2088895,
            )
        }

        @JvmStatic
        fun `invoke$122`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            if (p1 as Boolean) {
                (i.l0 as BaseStickerPresenter).addListener(
                    (i.l1 as StickerManager3).stickerPool()
                        .lazyStickerList.value as StickerTrack,
                )
            } else {
                (i.l0 as BaseStickerPresenter).removeListener(
                    (i.l1 as StickerManager3).stickerPool()
                        .lazyStickerList.value as StickerTrack,
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$123`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            if (p1 as Boolean) {
                (i.l0 as BaseStickerPresenter).addListener(
                    (i.l1 as StickerManager3).stickerPool().stickerModelHolder,
                )
            } else {
                (i.l0 as BaseStickerPresenter).removeListener(
                    (i.l1 as StickerManager3).stickerPool().stickerModelHolder,
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$124`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            val listener = p1 as GestureListener
            val id = ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).id
            ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).type
            (i.l1 as MotionEvent).x
            (i.l1 as MotionEvent).y
            (i.l0 as StickerGestureHandler2).let {
                it.offsetByPivot((it.stickerHolder().value as BaseStickerModel).visibleRectWithoutRotation)
            }
            ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).rotation
            listener.onTouchDown(id)
            return Unit
        }

        @JvmStatic
        fun `invoke$125`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            val listener = p1 as GestureListener
            val id = ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).id
            val type = ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).type
            val x = (i.l1 as MotionEvent).x
            val y = (i.l1 as MotionEvent).y
            ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).visibleRectWithoutRotation
            ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).rotation
            listener.onDragStart(id, type, x, y)
            return Unit
        }

        @JvmStatic
        fun `invoke$126`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            val listener = p1 as GestureListener
            val id = ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).id
            val lastX = (i.l1 as MoveGestureDetector).lastX
            val lastY = (i.l1 as MoveGestureDetector).lastY
            val visibleRectWithoutRotation =
                ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).visibleRectWithoutRotation
            ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).rotation
            listener.onScaleEnd(id, lastX, lastY, visibleRectWithoutRotation)
            return Unit
        }

        @JvmStatic
        fun `invoke$127`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            val listener = p1 as GestureListener
            val id = ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).id
            val type = ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).type
            val x = (i.l1 as MotionEvent).x
            val y = (i.l1 as MotionEvent).y
            val handler = i.l0 as StickerGestureHandler2
            val visibleRectWithoutRotation =
                (handler.stickerHolder().value as BaseStickerModel).visibleRectWithoutRotation
            handler.offsetByPivot(visibleRectWithoutRotation)
            listener.onRotateStart(
                id,
                type,
                x,
                y,
                visibleRectWithoutRotation,
                ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).rotation,
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$128`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            if (p1 as Boolean) {
                (i.l0 as BaseStickerPresenter).addListener(
                    (i.l1 as StickerManager3).stickerPool().stickerInfo,
                )
            } else {
                (i.l0 as BaseStickerPresenter).removeListener(
                    (i.l1 as StickerManager3).stickerPool().stickerInfo,
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$129`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            if (p1 as Boolean) {
                (i.l0 as BaseStickerPresenter).addListener(
                    (i.l1 as StickerManager3).stickerPool().stickerTag,
                )
                (i.l1 as StickerManager3).stickerPool().stickerTag.selected = true
            } else {
                (i.l0 as BaseStickerPresenter).removeListener(
                    (i.l1 as StickerManager3).stickerPool().stickerTag,
                )
                (i.l1 as StickerManager3).stickerPool().stickerTag.selected = false
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$13`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            val dialogArg = p1 as DialogBuilder4
            dialogArg.addButton(
                0,
                (i.l0 as Activity).resources.getString(2131834760),
                AwS570S0100000_36_I1(i.l1 as RetakeScene, 111),
            )
            dialogArg.addButton(
                1,
                (i.l0 as Activity).resources.getString(2131834759),
                AFwS213S0000000_36_I1.`get$arr$`(111),
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$130`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            val listener = p1 as GestureListener
            val id = ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).id
            val type = ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).type
            (i.l1 as MotionEvent).x
            (i.l1 as MotionEvent).y
            ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).visibleRectWithoutRotation
            ((i.l0 as StickerGestureHandler2).stickerHolder().value as BaseStickerModel).rotation
            listener.onDragEnd(id, type)
            return Unit
        }

        @JvmStatic
        fun `invoke$131`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            if (p1 as Boolean) {
                (i.l0 as BaseStickerPresenter).addListener(
                    (i.l1 as StickerManager3).stickerPool().stickerGroup,
                )
            } else {
                (i.l0 as BaseStickerPresenter).removeListener(
                    (i.l1 as StickerManager3).stickerPool().stickerGroup,
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$132`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            return OverlayState2.copyWith(
                p1 as OverlayState2,
                null,
                false,
                (i.l0 as ObjectRef<*>).element as PointF,
                (i.l1 as ObjectRef<*>).element == PopupPosition.TOP,
                3,
            )
        }

        @JvmStatic
        fun `invoke$133`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            if (p1 as Boolean) {
                (i.l0 as BaseStickerPresenter).addListener(
                    (i.l1 as StickerManager3).stickerPool().stickerLayer,
                )
            } else {
                (i.l0 as BaseStickerPresenter).removeListener(
                    (i.l1 as StickerManager3).stickerPool().stickerLayer,
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$134`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            return BoundsState.copyWith(
                p1 as BoundsState,
                null,
                null,
                RectF(
                    (i.l0 as StickerMoveHelper).leftBound,
                    (i.l0 as StickerMoveHelper).containerRect.top,
                    (i.l0 as StickerMoveHelper).leftBound,
                    (i.l0 as StickerMoveHelper).containerRect.bottom,
                ),
                null,
                null,
                null,
                null,
                false,
                false,
                true,
                false,
                false,
                false,
                false,
                0F,
                0F,
                (i.l1 as FloatRef).element,
                0F,
                2031099,
            )
        }

        @JvmStatic
        fun `invoke$135`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            val eszReceiver = p1 as EditableRegionState
            return EditableRegionState.copyWith(
                eszReceiver,
                RectBuilder.build(
                    eszReceiver.horizontalGuide,
                    true,
                    (i.l1 as FloatRef).element,
                    RectF(
                        (i.l0 as StickerMoveHelper).containerRect.left,
                        (i.l0 as StickerMoveHelper).upperGuideY,
                        (i.l0 as StickerMoveHelper).containerRect.right,
                        (i.l0 as StickerMoveHelper).upperGuideY,
                    ),
                    ArrayUtils.toList(StickerMoveHelper.GUIDE_LINE_VALUES),
                    16,
                ),
                null,
                null,
                null,
                null,
                509,
            )
        }

        @JvmStatic
        fun `invoke$136`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            return BoundsState.copyWith(
                p1 as BoundsState,
                null,
                null,
                null,
                RectF(
                    (i.l0 as StickerMoveHelper).rightBound,
                    (i.l0 as StickerMoveHelper).containerRect.top,
                    (i.l0 as StickerMoveHelper).rightBound,
                    (i.l0 as StickerMoveHelper).containerRect.bottom,
                ),
                null,
                null,
                null,
                false,
                false,
                false,
                true,
                false,
                false,
                false,
                0F,
                0F,
                0F,
                (i.l1 as FloatRef).element,
                1965047,
            )
        }

        @JvmStatic
        fun `invoke$137`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            val eszReceiver = p1 as EditableRegionState
            return EditableRegionState.copyWith(
                eszReceiver,
                null,
                RectBuilder.build(
                    eszReceiver.horizontalGuide,
                    true,
                    (i.l1 as FloatRef).element,
                    RectF(
                        (i.l0 as StickerMoveHelper).containerRect.left,
                        (i.l0 as StickerMoveHelper).lowerGuideY,
                        (i.l0 as StickerMoveHelper).containerRect.right,
                        (i.l0 as StickerMoveHelper).lowerGuideY,
                    ),
                    ArrayUtils.toList(StickerMoveHelper.GUIDE_LINE_VALUES),
                    16,
                ),
                null,
                null,
                null,
                503,
            )
        }

        @JvmStatic
        fun `invoke$138`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            val p1Int = (p1 as Number).toInt()
            val selectedId = (i.l0 as StickerTouchHandler).selectedStickerId
            if (selectedId >= 0) {
                val selectedItemHolder = (
                    (i.l0 as StickerTouchHandler).lazyStickerModels.value as List<*>
                    ).find { (it as StickerItem7<*>).stickerId == selectedId } as StickerItem7<*>?
                val selectedModel = selectedItemHolder?.baseModel()
                if (selectedModel != null && !selectedModel.visible) {
                    (i.l0 as StickerTouchHandler).dismissHint(true)
                    return Unit
                }
            }
            val nextId = ((i.l0 as StickerTouchHandler).lazyOverlay.value as StickerLayoutState)
                .findSticker(i.l1 as StickerType)
                .nextId((i.l0 as StickerTouchHandler).selectedStickerId, p1Int)
            val prevSticker = (i.l0 as StickerTouchHandler).selectedStickerId
            if (nextId == null) {
                (i.l0 as StickerTouchHandler).getStateStore().update(
                    AwS570S0100000_36_I1(i.l1 as StickerType, 930),
                    true,
                )
                return Unit
            }
            if (nextId.toInt() == prevSticker) return Unit
            val stickerDetail = ((i.l0 as StickerTouchHandler).lazyStickerList.value as StickerEngine)
                .listProvider
                .invoke(i.l1 as StickerType)
                ?.firstOrNull { it.stickerId == nextId.toInt() }
            val stickerModel = stickerDetail?.stickerModel()
            if (stickerModel != null) {
                val currentState = i.l0 as StickerTouchHandler
                val rect = if (currentState.pendingRect != null) {
                    ((i.l0 as StickerTouchHandler).getStateStore().value as StickerEditState).rect
                } else {
                    ((i.l0 as StickerTouchHandler).lazyOverlay.value as StickerLayoutState)
                        .findSticker(i.l1 as StickerType)
                        .findRect(stickerModel) ?: return Unit
                }
                (i.l0 as StickerTouchHandler).showStickerHint(
                    rect, i.l1 as StickerType, 1F, stickerModel.baseModel.let { it.scale }, stickerModel.baseModel.let { it.rotation }, ((i.l0 as StickerTouchHandler).getStateStore().value as StickerEditState).hintOptions,
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$139`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            return BoundsState.copyWith(
                p1 as BoundsState,
                RectF(
                    (i.l0 as StickerMoveHelper).containerRect.left,
                    (i.l0 as StickerMoveHelper).topBound,
                    (i.l0 as StickerMoveHelper).containerRect.right,
                    (i.l0 as StickerMoveHelper).topBound,
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                (i.l1 as FloatRef).element,
                0F,
                0F,
                0F,
                2080638,
            )
        }

        @JvmStatic
        fun `invoke$14`(i: AwS401S0200000_36_I1, p1: Any?): Any? {
            val photoTemplateInfo = (i.l0 as SingleImageData).photoTemplateInfo
            if (photoTemplateInfo?.photoTemplateAsset != null &&
                !(i.l1 as PhotoTemplateScene).templateState().applied
            ) {
                (i.l1 as PhotoTemplateScene).applyCount.value =
                    TemplateAssetState(photoTemplateInfo.photoTemplateAsset, true)
            }
            return Unit
        }
    }
}
