/*
 * Wraps a bottom-sheet behavior around a SheetContentHost. bindView attaches the behavior to the
 * host's container and hooks the host's content-height callback to updatePeekHeight, which turns
 * each reported height into peek or expanded-offset values for the current state. setState and
 * stateOf convert between SheetState and the behavior's integer codes. config must be set before
 * bindView for size mode and draggable to take effect.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior

class BottomSheetController<V : View>(contentLayout: SheetContentLayout) {

    val contentHost: SheetContentHost = contentLayout;
    val behavior = ViewPagerBottomSheetBehavior<V>();
    var listeners: SheetCallbackList? = null;
    var config: SheetConfig? = null;
    var view: V? = null;

    val callback: SheetBehaviorCallback;

    init {
        val behaviorCallback = SheetBehaviorCallback(this);
        callback = behaviorCallback;
    }

    /**
     * 内容尺寸变化时，针对不同状态刷新 behavior 的高度信息
     */
    fun updatePeekHeight(contentHeight: Int) {
        // In MatchParentSizeMode reported heights are ignored and the behavior keeps its values.
        if (config?.sizeMode == MatchParentSizeMode) {
            return;
        }

        val state = BottomSheetController.stateOf(behavior.state);
        when (state) {
            SheetState.EXPANDED -> {
                behavior.setExpandedOffset(-contentHeight);
                behavior.setPeekHeight(-1);
            }

            SheetState.COLLAPSED -> {
                behavior.setPeekHeight(contentHeight);
            }

            SheetState.HIDDEN -> {
                // 在 HIDDEN 时不做特殊处理
            }

            SheetState.PRE_HIDING -> {
                behavior.setPeekHeight(contentHeight);
            }

            else -> {
                // 其他中间态暂不特殊处理
            }
        }
    }

    fun bindView(view: View) {
        val vv = view as V;
        this.view = vv;

        val container = contentHost.contentContainer;
        val layoutParams = container.layoutParams;
        // This checks the container's own layout params, not those of the passed view.
        // BottomSheetContainer adds its content layout with BehaviorLayoutParams, so the check
        // passes there.
        if (layoutParams is BehaviorLayoutParams) {
            // Setting sizeMode makes the host remeasure and report a content height through the
            // listener set below.
            contentHost.sizeMode = config?.sizeMode;
            contentHost.onContentHeightChangedListener = { height ->
                updatePeekHeight(height);
            }

            layoutParams.setBehavior(behavior);
        } else {
            throw IllegalArgumentException("View must be a direct child of CoordinatorLayout");
        }

        behavior.setBottomSheetCallback(callback);
        behavior.setHideable(true);

        val config = this.config;
        // A null config leaves the sheet non-draggable.
        val flag = config?.draggable == true;
        behavior.setDraggable(flag);
    }

    // behavior 状态码：1 拖动、2 回弹、3 展开、4 折叠、5 隐藏
    fun setState(state: SheetState, immediately: Boolean) {
        val targetState = when (state) {
            SheetState.EXPANDED -> 3
            // PRE_HIDING has no behavior code of its own and is sent as the collapsed code.
            SheetState.COLLAPSED, SheetState.PRE_HIDING -> 4
            SheetState.DRAGGING -> 1
            SheetState.HIDDEN -> 5
            SheetState.SETTLING -> 2
        };

        if (immediately) {
            behavior.setState(targetState);
        } else {
            val host = this.contentHost;
            val viewGroup = host.contentContainer;
            val height = viewGroup.getHeight();
            // Before an animated change, peek height is set to the container's current height, so
            // a collapse settles at the size shown now. A height of 0, as before layout, leaves
            // peek unchanged.
            if (height > 0) {
                behavior.setPeekHeight(height);
            }
            behavior.setState(targetState);
        }
    }

    companion object {
        fun stateOf(targetState: Int): SheetState {
            return when (targetState) {
                3 -> SheetState.EXPANDED;
                4 -> SheetState.COLLAPSED;
                5 -> SheetState.HIDDEN;
                1 -> SheetState.DRAGGING;
                2 -> SheetState.SETTLING;
                else -> SheetState.COLLAPSED;
            }
        }
    }
}
