/*
 * Empty subclass of LiveEventReporter that adds no members, so it behaves exactly like its base.
 */
package app.ui;

public class DefaultLinkMicLayoutConfig extends LiveEventReporter {


}
