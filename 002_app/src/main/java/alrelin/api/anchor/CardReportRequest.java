/*
 * Reports an int action type for an int scene code.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CardReportRequest {
    @_02u2("scene")
    public int scene;

    @_02u2("action_type")
    public int actionType;
}
