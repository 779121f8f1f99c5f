/*
 * Abstract base for recording outcomes such as encode, start and stop failures.
 */
package app.ui;

public abstract class RecordResult {
}
