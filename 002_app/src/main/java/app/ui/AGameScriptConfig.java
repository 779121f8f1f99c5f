/*
 * Empty final class that declares no fields and no methods.
 */
package app.ui;

public final class AGameScriptConfig {
}
