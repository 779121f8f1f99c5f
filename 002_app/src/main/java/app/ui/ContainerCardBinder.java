/*
 * Binds a container card model. After the base binding, it finds the horizontal scroll view in the
 * layout and, if present, passes a runnable holding the scroll view, root view, model and this
 * binder to HandlerHook.viewPost.
 */
package app.ui;

import Y.ARunnableS28S0400000_32_I1;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pipo.stellar.base.model.ContainerCardDO;

import online.lihon.tiktok.R;

public final class ContainerCardBinder extends BaseCard2 {
    @Override
    public final int getLayoutId() {
        return R.layout.ae9;
    }

    @Override
    public final void bindView(final View view, final Object data, final BindContext bindContext) {
        ContainerCardDO containerCardDO = (ContainerCardDO) data;
        super.bindView(view, containerCardDO, bindContext);
        HorizontalScrollView scrollView = (HorizontalScrollView) view.findViewById(R.id.v6x);
        // For layouts without this id, nothing is posted.
        if (scrollView != null) {
            HandlerHook.viewPost(scrollView, new ARunnableS28S0400000_32_I1(scrollView, view, containerCardDO, this, 0));
        }
    }
}
