/*
 * Callback that receives a BC entrance state and a BO entrance state together in one call.
 */
package app.ui;

public interface ECUpdateListener {

    void onUpdate(ECUpdateInfo bcInfo, ECUpdateInfo boInfo);
}
