/*
 * Raw List extension adding one getValue accessor that returns an Object.
 */
package app.ui;

import java.util.List;

public interface ValueList extends List {
    Object getValue();
}
