/*
 * ParseEvent with the fixed type "align_interact_area_region" and the container id
 * "top_container", whose data is always Unit. The given InteractRegion becomes the consumer that
 * RegionEmitLambda forwards values to.
 */
package app.ui;

import kotlin.Unit;

public final class TopContainerRegionEvent implements ParseEvent {
    public final String containerId;
    public final ValueConsumer<?> consumer;
    public final Unit data;
    public final String type;

    @Override
    public final Object getData() {
        return this.data;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    public TopContainerRegionEvent(InteractRegion interactRegion) {
        this.containerId = "top_container";
        this.consumer = interactRegion;
        this.type = "align_interact_area_region";
        this.data = Unit.INSTANCE;
    }

}
