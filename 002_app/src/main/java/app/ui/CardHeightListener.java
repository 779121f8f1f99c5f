/*
 * Callback receiving a container ID and the parameters of a card height request.
 */
package app.ui;

public interface CardHeightListener {
    void onCardHeightChanged(String str, SetCardHeightParamsBase setCardHeightParamsBase);
}
