/*
 * Callback interface that hands one boolean result to onResult.
 */
package app.ui;

public interface BooleanCallback5 {

    void onResult(boolean result);
}
