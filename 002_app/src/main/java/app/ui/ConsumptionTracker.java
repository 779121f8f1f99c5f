/*
 * Declares a tracker that exposes parameters, binds to a data channel and can be destroyed.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public interface ConsumptionTracker {
	Map<String, String> getParams();

	void bindDataChannel(DataChannel dataChannel);

	void destroy();
}
