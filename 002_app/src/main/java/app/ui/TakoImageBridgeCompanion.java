/*
 * Empty singleton reachable as TakoImageBridge.Companion, with no fields or methods of its own.
 */
package app.ui;

public final class TakoImageBridgeCompanion {
	public static final TakoImageBridgeCompanion INSTANCE = new TakoImageBridgeCompanion();
}
