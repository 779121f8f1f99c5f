/*
 * Component callback that receives updated edit text as a string.
 */
package app.ui;

public interface TextUpdateListener extends ApiComponent {
    void onTextUpdated(String editText);
}
