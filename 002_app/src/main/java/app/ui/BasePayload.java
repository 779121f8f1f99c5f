/*
 * Abstract root type with no members, extended by ObjectPayload and PayloadWrapper.
 */
package app.ui;

public abstract class BasePayload {
}
