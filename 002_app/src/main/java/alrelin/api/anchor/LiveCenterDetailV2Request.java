/*
 * Declares no fields, so an instance adds no parameters to a request.
 */
package alrelin.api.anchor;

public final class LiveCenterDetailV2Request {
}
