/*
 * Declares no fields or methods; only its type name can be used.
 */
package app.ui;

public final class Placeholder7 {
}
