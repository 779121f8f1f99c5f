/*
 * A request options type that adds nothing to its base class.
 */
package app.ui;

public class DefaultRequestOptions extends RequestOptions {
}
