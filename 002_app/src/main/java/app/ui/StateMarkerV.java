/*
 * State marker with no data, used through its single shared instance.
 */
package app.ui;

public final class StateMarkerV extends StateItem {
    public static final StateMarkerV INSTANCE = new StateMarkerV();
}
