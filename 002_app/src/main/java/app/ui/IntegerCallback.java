/*
 * Callback receiving a boxed Integer result, which may be null.
 */
package app.ui;

public interface IntegerCallback {
    void onResult(Integer num);
}
