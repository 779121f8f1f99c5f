/*
 * The array field stays null until reset first runs; reset replaces it with a new empty JSONArray
 * while holding lock.
 */
package app.ui;

import org.json.JSONArray;

public final class JsonArrayBuffer {
    public final int capacity;
    public JSONArray array;
    public final Object lock = new Object();

    public JsonArrayBuffer(final int capacity) {
        this.capacity = capacity;
    }

    public final void reset() {
        synchronized (lock) {
            array = new JSONArray();
        }
    }
}
