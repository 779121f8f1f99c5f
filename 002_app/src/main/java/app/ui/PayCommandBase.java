/*
 * Empty abstract root for pay command types, with no members.
 */
package app.ui;

public abstract class PayCommandBase {
}
