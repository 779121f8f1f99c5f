/*
 * NoSuchElementException subtype that only forwards its message to the superclass.
 */
package app.ui;

import java.util.NoSuchElementException;

public final class EmptyElementException extends NoSuchElementException {
    public EmptyElementException(String message) {
        super(message);
    }
}
