/*
 * Moves a kit view's direct parent under container: ViewUtils.detachFromParent is called on the
 * grandparent and on container, then the parent is added to container at full size. For a LynxView
 * target, each non-null buffered TemplateData is passed to updateData in list order, after which
 * lynxState's container and list are cleared.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lynx.tasm.LynxView;
import com.lynx.tasm.TemplateData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 把 target 的父容器重新挂到 container 下；target 是 LynxView 时重放 lynxState 中缓存的 TemplateData 并清空缓存。
 */
public final class ReattachLynxViewAction extends LambdaBase implements Function0 {

    public final KitView target;
    public final ViewGroup container;
    public final PendingLynxState lynxState;

    public ReattachLynxViewAction(KitView target, ViewGroup container, PendingLynxState lynxState) {
        super(0);
        this.target = target;
        this.container = container;
        this.lynxState = lynxState;
    }

    @Override
    public Object invoke() {
        // target 必须是 View
        View kitView = (View) target;
        // The cast and this getParent chain expect target to be a View that already sits inside a
        // parent with its own parent.
        ViewParent parent = kitView.getParent();
        ViewParent grandParent = parent.getParent();

        if (grandParent instanceof ViewGroup) {
            ViewUtils.detachFromParent((ViewGroup) grandParent);
        }

        if (container != null) {
            ViewUtils.detachFromParent(container);
        }

        // 父容器重新挂到 container 下
        if (container != null) {
            // The parent, not target itself, is added, so target stays inside its own wrapper.
            container.addView((View) parent, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // 重放缓冲的 dataList
        if (target instanceof LynxView) {
            LynxView lv = (LynxView) target;
            // Null entries are skipped and the rest are applied in list order.
            for (TemplateData data : lynxState.dataList) {
                if (data != null) {
                    lv.updateData(data);
                }
            }
            // Clearing after the replay means a second invoke replays nothing.
            lynxState.container = null;
            lynxState.dataList.clear();
        }

        return Unit.INSTANCE;
    }
}
