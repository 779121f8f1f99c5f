/*
 * Drives the player from a boolean LiveData. True resets it and turns on looping when the
 * component has a remix video id; false releases it.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class PlayingStateObserver<T> implements Observer {

  public final AIRemixPlayerView player;
  public final StageCarouselComponent component;

  /**
   * Called when the data is changed.
   *
   * @param value The new data
   */
  @Override
  public final void onChanged(Object value) {
    if (((Boolean) value).booleanValue()) {
      this.player.reset();
      // Without a remix video id, the player is reset but its looping setting is left unchanged.
      if (this.component.hasRemixVideoId) {
        this.player.setLooping(true);
        return;
      }
      return;
    }
    this.player.release();
  }

  public PlayingStateObserver(AIRemixPlayerView player, StageCarouselComponent component) {
    this.player = player;
    this.component = component;
  }
}
