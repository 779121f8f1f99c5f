/*
 * Minimal contract for data given to presenters and module builders: a name.
 */
package app.ui;

public interface BusinessObject {
    String getName();
}
