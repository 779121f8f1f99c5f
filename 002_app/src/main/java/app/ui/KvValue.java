/*
 * Marker type for values stored under conversation keys; no members.
 */
package app.ui;

public interface KvValue {
}
