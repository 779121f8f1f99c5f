/*
 * View holder that keeps the given item binding and hands that binding's root view to its
 * superclass.
 */
package app.ui;

public final class ControllerHolder4 extends SecondObjectViewHolder {
    
    public final ItemViewBinding holder;

    public ControllerHolder4(ItemViewBinding holder2) {
        super(holder2.root);
        this.holder = holder2;

    }
}
