/*
 * Callback that delivers a single ResultInfo to its receiver.
 */
package app.ui;

public interface ResultCallback35 {

    void onResult(ResultInfo result);
}
