/*
 * Empty abstract root for pay state types, carrying no fields.
 */
package app.ui;

public abstract class PayStateBase {
}
