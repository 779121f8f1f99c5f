/*
 * Two-outcome listener; AvatarLoader's callbacks reach it through owner.listener.
 */
package app.ui;

public interface ImageLoadListener9 {
    void onLoadSuccess();
    void onLoadError();
}
