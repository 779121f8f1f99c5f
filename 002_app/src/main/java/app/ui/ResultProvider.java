/*
 * Supplier interface whose single get method returns a Flow3.
 */
package app.ui;

public interface ResultProvider {
    Flow3 get();
}
