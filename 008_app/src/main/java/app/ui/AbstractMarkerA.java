/*
 * Abstract class with no members; subclasses supply all behavior.
 */
package app.ui;

public abstract class AbstractMarkerA {
}
