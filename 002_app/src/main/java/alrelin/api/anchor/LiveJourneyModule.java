/*
 * Plain pair of title and subtitle strings, each empty by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveJourneyModule {

    @_02u2("subtitle")
    public String subtitle = "";

    @_02u2("title")
    public String title = "";
}
