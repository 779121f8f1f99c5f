/*
 * Callbacks for text and path changes and for resume, pause and stop.
 */
package app.ui;

public interface ActionCallbacks6 extends Port {

    void onTextChanged(String text);

    void onResume();

    void onPause();

    void onPathChanged(String path);

    void onStop();

}
