/*
 * One-method callback that receives a gift id; GiftLockUpdater implements it.
 */
package app.ui;

public interface GiftLockListener {
    void onLockChanged(long giftId);
}
