/*
 * A marker interface with no methods; LiveVvOptUtil implements it.
 */
package app.ui;

public interface PreviewControlHook {
}
