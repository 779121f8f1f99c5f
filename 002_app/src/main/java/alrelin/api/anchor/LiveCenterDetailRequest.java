/*
 * Declares no fields, so an instance carries no data.
 */
package alrelin.api.anchor;

public final class LiveCenterDetailRequest {
}
