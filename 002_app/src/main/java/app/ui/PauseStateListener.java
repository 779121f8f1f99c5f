/*
 * Turns camera state changes into pause and resume calls on a RecordPreloadComponent.
 */
package app.ui;

public final class PauseStateListener implements StateListener {

        public final RecordPreloadComponent owner;

        public PauseStateListener(RecordPreloadComponent owner) {
            this.owner = owner;
        }

        @Override
        public final void onStateChanged(StateChange change) {
            // State value 2 pauses the preload tasks.
            boolean newIsPaused = change.state.value == 2;
            RecordPreloadComponent component = owner;
            // Only real changes are forwarded, so repeated value-2 events raise the component's
            // pause count just once. isPaused is updated first to record the new state.
            if (newIsPaused != component.isPaused) {
                component.isPaused = newIsPaused;
                component.setPreloadPaused(newIsPaused);
            }
        }
    }
