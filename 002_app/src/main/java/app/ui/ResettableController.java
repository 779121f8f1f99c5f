/*
 * Contract exposing only reset and release operations for a component.
 */
package app.ui;

public interface ResettableController extends ApiComponent {
    void release();

    void reset();
}
