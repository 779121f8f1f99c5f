/*
 * Abstract base type with no members; reset, start and stop events extend it.
 */
package app.ui;

public abstract class PhotoTemplateEvent {
}
