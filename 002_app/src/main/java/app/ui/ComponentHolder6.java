/*
 * Mutable holder for one content dispatcher reference, null until assigned.
 */
package app.ui;

public final class ComponentHolder6 {
 public ContentDispatcher<?, ?> component;
}
