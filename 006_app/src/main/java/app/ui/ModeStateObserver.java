/*
 * Observes input actions. ADD_VOICE triggers the component's create-video tracking, RETAKE and
 * EDIT do nothing, and null or any other action throws UnknownStateException.
 */
package app.ui;

import androidx.lifecycle.Observer;

/**
 * Observer for mode state changes.
 */
public final class ModeStateObserver<T> implements Observer {

  public final AiTheaterCameoControlComponent component2;

  public ModeStateObserver(AiTheaterCameoControlComponent component) {
    this.component2 = component;
  }

  @Override
  public final void onChanged(Object obj) {

    InputAction obj2 = (InputAction) obj;
    // This check throws the custom exception before the switch, which would otherwise fail on a
    // null enum with a NullPointerException.
    if (obj2 == null) {
      throw new UnknownStateException();
    }
    switch (obj2) {
      case ADD_VOICE -> {
        AiTheaterCameoControlComponent component = this.component2;
        component.trackCreateVideoEvent();
      }
      case RETAKE, EDIT -> {
      }
      default -> throw new UnknownStateException();
    }
  }
}
