/*
 * Joins the lifecycle and gift-handling contracts and adds access to a gift queue.
 */
package app.ui;

public interface ExtendedGiftHandler extends GiftRenderLifecycle, GiftHandler {
    GiftQueue getGiftQueue();
}
