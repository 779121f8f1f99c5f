/*
 * Binding listener that hands the root view of a data binding to every binder in the element
 * model's chain.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

import java.util.Iterator;

public final class BindingCallback extends BindingListener {
    public final ElementViewModel elementModel;

    public BindingCallback(ElementViewModel elementViewModel) {
        this.elementModel = elementViewModel;
    }

    @Override
    public final void bindViews(ViewDataBinding viewDataBinding) {
        // Nothing runs when the binding is null or the model has no chain builder. Otherwise each
        // chain entry is cast to ViewBinder4 and gets the same root view, in list order.
        if (viewDataBinding != null && this.elementModel.chainBuilder != null) {
            Iterator it2 = this.elementModel.chainBuilder.chain.iterator();
            while (it2.hasNext()) {
                ((ViewBinder4) it2.next()).bindView(viewDataBinding.getRoot());
            }
        }
    }
}
