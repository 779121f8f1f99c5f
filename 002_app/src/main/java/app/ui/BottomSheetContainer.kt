/*
 * Hosts bottom-sheet content. The constructor wraps a SheetContentLayout in a
 * BottomSheetController, routes behavior events through a shared SheetCallbackList, and adds the
 * layout as a full-size child with BehaviorLayoutParams. The content view is bound later from
 * outside. After that, config changes flow to the controller and rebind that view, and the clip on
 * contentView switches between square and rounded corners by sheet state. Window insets are kept
 * so onDraw can paint a status-bar strip as tall as the handler's top inset.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

open class BottomSheetContainer : BaseNoticeView {

    /**
     * Only a differing value is applied. When the controller already holds a view it is rebound,
     * so size mode and draggable are read again from the new config.
     */
    var config: SheetConfig = SheetConfig.DEFAULT
        set(value) {
            if (field != value) {
                field = value;
                controller.config = value;

                controller.view?.let{
                    controller.bindView(it);
                }

                updateOutline(state != SheetState.EXPANDED)
                requestLayout();
            }
        }

    val state: SheetState
        get() {
            return BottomSheetController.stateOf(controller.behavior.state);
        }

    val contentLayout: SheetContentLayout;
    val controller: BottomSheetController<View>;
    val callbacks: SheetCallbackList
    var contentView: View? = null;

    /**
     * Forwarded to contentLayout, whose setter requests a fresh insets pass so its top padding is
     * recomputed.
     */
    var insetsHandler: InsetsHandler = NoopInsetsHandler()
        set(value) {
            field = value;
            contentLayout.insetsHandler = value;
        }
    private var lastInsets: WindowInsets?  = null;

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, INITIAL_FLAG.toInt());

    constructor(context: Context, attr: AttributeSet?, defStyle: Int)
            : super(context, attr, defStyle) {

        contentLayout = SheetContentLayout(context, null, 0);

        val controller = BottomSheetController<View>(contentLayout);
        this.controller = controller;

        val callbacks = SheetCallbackList();
        this.callbacks = callbacks;

        controller.listeners = callbacks;

        contentLayout.contentContainer;
        // These BehaviorLayoutParams are what let the controller's bindView attach its behavior;
        // other params make bindView throw.
        val params = BehaviorLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        super.addView(contentLayout, params);

        val containerCallback = SheetContainerCallback(this);
        callbacks.list.add(containerCallback);
    }

    /**
     * false clips contentView with radius 0 and true with config.cornerRadius. Nothing happens
     * while contentView is null.
     */
    fun updateOutline(field: Boolean) {
        if (!field) {
            contentView?.apply {
                outlineProvider = RoundedOutlineProvider(0.0f);
                clipToOutline = true;
            }
        } else {
            val r = config;

            contentView?.apply {
                val radius = r.cornerRadius;
                outlineProvider = RoundedOutlineProvider(radius);
                clipToOutline = true;
            }
        }
    }

    /**
     * 存储最新的 WindowInsets 并设置 insets 监听
     */
    final override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        this.lastInsets = insets;
        ViewInsetsHelper.setInsetsListener(this, InsetsApplier());
        return super.dispatchApplyWindowInsets(insets);
    }

    /**
     * 在顶部 inset 区域绘制状态栏背景
     */
    final override fun onDraw(canvas: Canvas) {
        if (statusBarBackground != null) {
            // Nothing is drawn until insets have been dispatched at least once, or while the top
            // inset is 0.
            val insets = lastInsets ?: return;
            val topInset = insetsHandler.topInset(insets);
            if (topInset > 0) {
                statusBarBackground?.let { background ->
                    background.setBounds(0, 0, width, topInset);
                    background.draw(canvas);
                }
            }
        }
    }

    companion object {
        const val INITIAL_FLAG = 0;
    }

}
