/*
 * Declares no fields or methods; only the implicit public constructor exists.
 */
package app.ui;

public final class SlashConstants {
}
