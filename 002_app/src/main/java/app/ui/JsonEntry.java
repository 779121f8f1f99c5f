/*
 * Immutable pair of a String name and an n_2 value.
 */
package app.ui;

import com.google.gson.n_2;

public final class JsonEntry {

    public final n_2 value;
    public final String name;

    public JsonEntry(String name, n_2 value) {
        this.name = name;
        this.value = value;
    }
}
