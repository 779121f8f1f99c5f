/*
 * Per-item operations keyed by a string: state and bounds lookup, a selection flag and clearing.
 */
package app.ui;

public interface TakoImageBridge {
	TakoImageBridgeCompanion Companion = TakoImageBridgeCompanion.INSTANCE;

	PreviewItemData getItemState(String str);

	FloatRect getItem(String str);

	void setItemSelected(String str, boolean z);

	void clearItem(String str);
}
