/*
 * Holds the handlers that react to new values by updating a media picker's screen: its gallery
 * visibility, the bottom sheet's peek height and state, its mask, its arrow rotation, list
 * scrolling, a selected-media bar and an input panel. Each static handler gets an instance as
 * self, casts self.target to the type it needs, and reads the new value from p2 (only two handlers
 * also use p1). Most handlers drive the same sheetHolder behavior, using state 3 where
 * SheetAction.EXPAND maps and 4 where COLLAPSE maps. Every handler returns Unit, and each skips
 * its work quietly when a holder, list or value it needs is null.
 */
package kotlin.jvm.internal

import X.BottomSheetHolder
import X.LambdaBase
import X.LifecycleBinder
import X.ListItem2
import X.MediaListItem
import X.MediaState4
import X.PeekOffset
import X.PermissionState5
import X.SheetAction
import X.UnknownStateException
import X.ValueHolder5
import X.ViewUtils
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.IInputInnerAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.photo.PhotoPickerEntrancePanelAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.album.TakoMediaChooseAlbumAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.bottomselected.BottomSelectedMediaAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView
import kotlin.jvm.functions.Function2

open class AwS598S0100000_33_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Object the handlers act on; it must already be of the type a handler casts it to, or that
     * cast throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun invokeGalleryVisibility(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // p2 must be a non-null Boolean; 0 is passed when visible and 8 otherwise.
            val visible = p2 as Boolean
            val view: View? = (self.target as TakoMediaChooseView).currentTag
            if (view != null) {
                ViewUtils.setVisibility(if (visible) { 0 } else { 8 }, view)
            }
            return Unit
        }

        @JvmStatic
        fun invokePeekHeight(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // A null PeekOffset leaves the peek height unchanged.
            val peekOffset = p2 as PeekOffset?
            if (peekOffset != null) {
                val offset = peekOffset.offset
                val holder: BottomSheetHolder? = (self.target as TakoMediaChooseView).sheetHolder
                if (holder != null) {
                    val parent: ViewParent? = holder.sheetView.parent
                    // A parent that is not a ViewGroup counts as height 0, so the result can go
                    // negative, e.g. 0 - 600 + 40 = -560.
                    val parentHeight = if (parent is ViewGroup) { parent.height } else { 0 }
                    // The peek height leaves offset pixels above the sheet and adds back the
                    // sheet's top padding, e.g. parent 2000, offset 600, paddingTop 40 gives 1440.
                    val peekHeight = parentHeight - offset + holder.sheetView.paddingTop
                    holder.behavior.setPeekHeight(peekHeight)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokePermission(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // When DENIED, the view is told first and the sheet is then set to the collapse state
            // 4.
            if (p2 == PermissionState5.DENIED) {
                (self.target as TakoMediaChooseView).onPermissionDenied()
                val holder = (self.target as TakoMediaChooseView).sheetHolder
                if (holder != null) {
                    holder.behavior.setState(4)
                }
            }
            val chooseView = self.target as TakoMediaChooseView
            val sheetHolder = chooseView.sheetHolder
            // The mask is opaque only for PARTIAL_GRANTED while the sheet is in state 3; every
            // other case, including DENIED or a missing holder, sets alpha 0.
            if (p2 == PermissionState5.PARTIAL_GRANTED && sheetHolder != null && sheetHolder.behavior.getState() == 3) {
                chooseView.setMaskAlpha(1f)
            } else {
                chooseView.setMaskAlpha(0f)
            }
            return Unit
        }

        @JvmStatic
        fun invokeArrowRotate(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            val expanded = p2 as Boolean
            // Expanding turns the arrow from 0 to 180 degrees and collapsing turns it back from
            // 180 to 0, so each call animates from the opposite end.
            val animator = ObjectAnimator
                .ofFloat((self.target as TakoMediaChooseView).arrowView, "rotation", *floatArrayOf(if (expanded) { 0f } else { 180f }, if (expanded) { 180f } else { 0f }))
            animator.setDuration(150L)
            ViewUtils.startAnimator(animator)
            // Only expanding also moves the sheet; a collapse just rotates the arrow.
            if (expanded) {
                val holder = (self.target as TakoMediaChooseView).sheetHolder
                if (holder != null) {
                    holder.behavior.setState(3)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeSheetExpand(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            var autoExpand: Boolean
            val valueHolder = p2 as ValueHolder5?
            if (valueHolder != null) {
                val chooseView = self.target as TakoMediaChooseView
                val flag = chooseView.autoExpandFlag
                // A negative flag takes the lazy value; otherwise the setting is read once and
                // cached in autoExpandEnabled, so later calls skip the lookup.
                if (flag < 0) {
                    autoExpand = chooseView.autoExpandLazy.getValue() as Boolean
                } else {
                    var enabled = chooseView.autoExpandEnabled
                    if (enabled == null) {
                        // Auto-expand stays on unless the setting is explicitly false
                        enabled = LifecycleBinder.readBooleanFlag(chooseView, "enableGalleryAutoExpand") != false
                        chooseView.autoExpandEnabled = enabled
                    }
                    autoExpand = enabled
                }
                // With auto-expand off nothing changes; with it on, a true value expands the sheet
                // (state 3) and false collapses it (state 4).
                if (autoExpand) {
                    if (valueHolder.value as Boolean) {
                        val holder = (self.target as TakoMediaChooseView).sheetHolder
                        if (holder != null) {
                            holder.behavior.setState(3)
                        }
                        return Unit
                    }
                    val holder = (self.target as TakoMediaChooseView).sheetHolder
                    if (holder != null) {
                        holder.behavior.setState(4)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeSheetAction(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            val valueHolder = p2 as ValueHolder5?
            if (valueHolder != null) {
                val action = valueHolder.value as SheetAction?
                if (action != null) {
                    // Any SheetAction other than EXPAND or COLLAPSE throws UnknownStateException,
                    // while a null holder or action does nothing.
                    when (action) {
                        SheetAction.EXPAND -> {
                            val holder = (self.target as TakoMediaChooseView).sheetHolder
                            if (holder != null) {
                                holder.behavior.setState(3)
                            }
                            return Unit
                        }
                        SheetAction.COLLAPSE -> {
                            val holder = (self.target as TakoMediaChooseView).sheetHolder
                            if (holder != null) {
                                holder.behavior.setState(4)
                            }
                            return Unit
                        }
                        else -> throw UnknownStateException()
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeAlbumUpdate(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            (self.target as TakoMediaChooseAlbumAssem).updateContentHeight()
            return Unit
        }

        @JvmStatic
        fun invokeScrollToMedia(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            val valueHolder = p2 as ValueHolder5?
            if (valueHolder != null) {
                val media = valueHolder.value as MediaModel?
                if (media != null) {
                    val chooseView = self.target as TakoMediaChooseView
                    val listView = chooseView.mediaListView
                    if (listView != null) {
                        val mediaListState = listView.state
                        if (mediaListState != null) {
                            var index = 0
                            // Index counts every list item, media or not, so it matches the item's
                            // position in the whole list, e.g. a match after two header items
                            // scrolls to index 2.
                            for (item in mediaListState.items as ArrayList<ListItem2>) {
                                val itemId: String? = if (item is MediaListItem) {
                                    item.media?.id
                                } else {
                                    null
                                }
                                // The first item whose media id equals the target's id wins, and
                                // the loop stops there.
                                if (itemId == media.id) {
                                    if (index >= 0) {
                                        chooseView.scrollToIndex(index)
                                    }
                                    break
                                }
                                index++
                            }
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeBottomSelected(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // p1 must be a UIAssem; the view it returns is shown or hidden by the current state,
            // not by p2.
            val assem = p1 as UIAssem
            val state = (self.target as BottomSelectedMediaAssem)
                .takoPhotoChooseViewModel2
                .getState()
            // The view is shown when aiLivePhotoApi has entries and hidden when it is empty.
            if (!(state as MediaState4).aiLivePhotoApi.isEmpty()) {
                ViewUtils.setVisibility(0, assem.LJJIZ())
            } else {
                ViewUtils.setVisibility(8, assem.LJJIZ())
            }
            (self.target as BottomSelectedMediaAssem).updateHintText()
            return Unit
        }

        @JvmStatic
        fun invokeScrollTo(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            val valueHolder = p2 as ValueHolder5?
            if (valueHolder != null) {
                // p2 must hold a Number, and its value is truncated to an Int position.
                val position = (valueHolder.value as Number).toInt()
                val listView: RecyclerView? = (self.target as TakoMediaChooseView).mediaListView
                if (listView != null) {
                    val layoutManager = listView.layoutManager
                    // Scrolling happens only when the layout manager has no view at that position,
                    // so a row that is already laid out does not make the list jump.
                    if (layoutManager != null && layoutManager.findViewByPosition(position) == null) {
                        layoutManager.scrollToPosition(position)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeInputAbility(self: AwS598S0100000_33_I1, p1: Any?, p2: Any?): Any? {
            // The clear callback runs only when p2 is 0 and p1 is non-null; a missing
            // inputInnerAbility skips it.
            if ((p2 as Number).toInt() == 0) {
                if (p1 != null) {
                    val ability: IInputInnerAbility? = (self.target as PhotoPickerEntrancePanelAssem).inputInnerAbility
                    if (ability != null) {
                        ability.onPhotoSelectionCleared()
                    }
                }
            }
            return Unit
        }
    }
}
