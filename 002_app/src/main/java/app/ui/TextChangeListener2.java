/*
 * Callback interface for newly changed text and for text being cleared.
 */
package app.ui;

public interface TextChangeListener2 extends ApiComponent {
    public void onTextChanged(String text);

    public void onTextCleared();
}
