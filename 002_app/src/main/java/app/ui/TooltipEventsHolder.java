/*
 * Holds one shared DefaultTooltipEvents instance, created when the class loads.
 */
package app.ui;

public final class TooltipEventsHolder {
    public static final DefaultTooltipEvents defaultEvents = new DefaultTooltipEvents();
}
