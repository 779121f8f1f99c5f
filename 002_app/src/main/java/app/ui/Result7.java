/*
 * Memberless interface for result types such as FailureResult6.
 */
package app.ui;

public interface Result7 {
}
