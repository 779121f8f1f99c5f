/*
 * Single-method callback that receives one boolean result.
 */
package app.ui;

public interface BooleanCallback3 {

    void onResult(boolean value);
}
