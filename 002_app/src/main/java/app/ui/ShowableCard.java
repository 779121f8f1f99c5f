/*
 * Lets a card view react when its show or hide animation ends.
 */
package app.ui;

public interface ShowableCard {
    void onHideAnimationEnd();

    void onShowAnimationEnd();
}
