/*
 * Single-method callback that receives an AdWebFragmentEvent result.
 */
package app.ui;

public interface ResultCallback10 {
    void onResult(AdWebFragmentEvent event);
}
