/*
 * Always reports the same fixed event page name, live_take_detail.
 */
package app.ui;

public final class LiveTakeDetailPageProviderAlt implements EventPageProvider {
    @Override
    public final String getEventPage() {
        return "live_take_detail";
    }
}
