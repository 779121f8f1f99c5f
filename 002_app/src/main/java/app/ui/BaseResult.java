/*
 * Common abstract base for result types; it declares no members.
 */
package app.ui;

public abstract class BaseResult {
}
