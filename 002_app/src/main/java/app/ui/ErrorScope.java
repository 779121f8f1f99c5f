/*
 * Empty abstract base shared by the error scope singletons passed to notices.
 */
package app.ui;

public abstract class ErrorScope {
}
