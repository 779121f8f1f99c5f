/*
 * Contract for views that render themselves from an IconTextModel.
 */
package app.ui;

public interface Bindable2 {

    public void bind(IconTextModel data);
}
