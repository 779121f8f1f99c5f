/*
 * Has no fields, so an instance conveys nothing beyond its own existence.
 */
package alrelin.api.anchor;

public final class LiveCenterGoLivePromoteCloseRecordResponse {
}
