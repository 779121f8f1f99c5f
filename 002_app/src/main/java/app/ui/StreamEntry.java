/*
 * Attaches a name to an InputStream; this holder does not open, read or close the stream.
 */
package app.ui;

import java.io.InputStream;

public final class StreamEntry {
    public final String name;
    public final InputStream stream;

    public StreamEntry(String name, InputStream stream) {
        this.name = name;
        this.stream = stream;
    }
}
