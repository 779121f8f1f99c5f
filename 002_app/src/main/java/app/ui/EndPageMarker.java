/*
 * Declares no methods, so any class can implement it as a tag.
 */
package app.ui;

public interface EndPageMarker {
}
