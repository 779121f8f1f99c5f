/*
 * Callback that produces a value through an emitter and may throw I/O, interrupt or JSON errors.
 */
package app.ui;

import java.io.IOException;

import org.json.JSONException;

public interface GiftQuerySource<T> {
    void subscribe(SingleEmitter<T> emitter) throws IOException, InterruptedException, JSONException;
}
