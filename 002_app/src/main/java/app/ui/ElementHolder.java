/*
 * Holds an element view model together with a binding callback built from that same model.
 */
package app.ui;

public final class ElementHolder extends BaseElementHolder<ElementViewModel, CardItemBinding> {

    public final BindingCallback bindingCallback;

    public ElementHolder(ElementViewModel elementViewModel) {
        super(elementViewModel);
        this.bindingCallback = new BindingCallback(elementViewModel);
    }
}
