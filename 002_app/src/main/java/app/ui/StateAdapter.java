/*
 * Flash state callback that builds its own FlashState from the host and both APIs, then writes
 * each flash enabled change into that state.
 */
package app.ui;

public final class StateAdapter implements FlashStateCallback {

    public final FlashState state;

    public StateAdapter(ActivityHost host, CameraApi2 api, CameraControllerApi controlApi) {
        this.state = new FlashState(host, api, controlApi);
    }

    @Override
    public final void setFlashEnabled(boolean flashEnabled) {
        this.state.flashEnabled = flashEnabled;
    }

}
