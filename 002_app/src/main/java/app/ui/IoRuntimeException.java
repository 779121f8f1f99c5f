/*
 * Unchecked wrapper for an IOException; ioException casts the stored cause back to IOException.
 */
package app.ui;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {
    public IoRuntimeException(IOException cause) {
        super(cause);
    }

    public IOException ioException() {
        return (IOException) getCause();
    }
}
