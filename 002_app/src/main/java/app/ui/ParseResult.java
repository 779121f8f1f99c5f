/*
 * A marker interface with no methods, implemented by ParseFailure and ParseSuccess.
 */
package app.ui;

public interface ParseResult {
}
