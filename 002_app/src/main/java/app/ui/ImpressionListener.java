/*
 * Callback interface that receives one Impression per call.
 */
package app.ui;

public interface ImpressionListener {
    void onImpression(Impression impression);
}
