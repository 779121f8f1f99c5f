/*
 * Tracks which play entities are active for a PlaybookController2 and reduces that collection to a
 * single active state of 0 or 1. It tells the controller's stateObserver only when that state
 * flips.
 */
package app.ui;

public final class PlaybookEntityStateListener implements EventCallback5 {
    public final PlaybookController2 director;

    public PlaybookEntityStateListener(PlaybookController2 playbookController2) {
        this.director = playbookController2;
    }

    @Override
    public final void onEntityStateChanged(int i, BasePlayEntity basePlayEntity) {
        Logger13.info("PlaybookDirector", StringBuilderUtils.release(StringBuilderUtils.obtain().append("entityState=").append(i).append(", entityName=").append(basePlayEntity.getEntityConfig().name)));
        // Any nonzero entity state counts as active; only 0 removes the entity.
        if (i != 0) {
            this.director.activeEntities.add(basePlayEntity);
        } else {
            this.director.activeEntities.remove(basePlayEntity);
        }
        // Example: with two active entities, one reporting 0 keeps the state at 1 and nothing is
        // notified. When the second reports 0, the state becomes 0 and onStateChange(0) fires.
        int state = !this.director.activeEntities.isEmpty() ? 1 : 0;
        PlaybookController2 playbookController2 = this.director;
        if (playbookController2.activeState != state) {
            playbookController2.activeState = state;
            PlaybookStateObserver observer = playbookController2.stateObserver;
            if (observer != null) {
                observer.onStateChange(state);
            }
        }
    }
}
