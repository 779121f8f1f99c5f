/*
 * Callback contract through which a card reports its lifecycle and user events, with one method
 * per event kind, each taking its own event object.
 */
package app.ui;

public interface CardEventListener {
    void onCardLoad(CardLoadEvent event);

    void onCardHeaderShow(CardHeaderShowEvent event);

    void onCardClick(CardClickEvent event);

    void onCardExpand(CardExpandEvent event);

    void onCardAnimationEnd(CardAnimationEndEvent event);

    void onCardRefresh(CardRefreshEvent event);

    void onCardDismiss(CardDismissEvent event);
}
