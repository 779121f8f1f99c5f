/*
 * Player ability contract that adds an item-changed listener and reset.
 */
package app.ui;

public interface SearchPlayerAbility extends AdPlayerController, AdPlayerStateListener, SearchAbility {

    void setItemChangedListener(ItemChangedListener onItemChangedListener);

    void reset();

}
