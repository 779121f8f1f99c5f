/*
 * Callback interface that receives a LoadAction event through onResult.
 */
package app.ui;

public interface ResultCallback39 {

    void onResult(LoadAction event);
}
