/*
 * Empty abstract base type for message sources.
 */
package app.ui;

public abstract class MessageSource {
}
