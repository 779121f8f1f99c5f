/*
 * Immutable settings for a billboard: context, data, scene, lifecycle owner, data channel and
 * logging extras. The mask constructor fills in defaults for arguments the caller leaves out.
 * toString lists every field and gets its builder from StringBuilderUtils.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import java.util.Map;

public final class BillboardConfig {
	public final Context context;
	public final BillboardData data;
	public final BillboardScene scene;
	public final LifecycleOwner lifeCycleOwner;
	public final DataChannel dataChannel;
	public final Map<String, String> logExtra;

	public BillboardConfig(Context context, BillboardData billboardData, BillboardScene scene, LiveRecyclableWidget lifecycleOwner, DataChannel dataChannel, Map map, int mask) {
		// Bit 16 of mask replaces dataChannel with null, and bit 32 replaces map with
		// MapUtils2.emptyMap(). For example, mask 48 applies both defaults, while mask 0 keeps
		// both passed values.
		this(context, billboardData, scene, lifecycleOwner, (mask & 16) != 0 ? null : dataChannel, (mask & 32) != 0 ? MapUtils2.emptyMap() : map);
	}

	public BillboardConfig(Context context, BillboardData data, BillboardScene scene, LiveWidget lifeCycleOwner, DataChannel dataChannel, Map map) {
		this.context = context;
		this.data = data;
		this.scene = scene;
		this.lifeCycleOwner = lifeCycleOwner;
		this.dataChannel = dataChannel;
		this.logExtra = map;
	}

	@Override
	public final String toString() {
		// The builder comes from acquire and is handed back through release, which also yields the
		// finished string.
		StringBuilder sb = StringBuilderUtils.acquire();
		sb.append("BillboardConfig(context=");
		sb.append(context);
		sb.append(", data=");
		sb.append(data);
		sb.append(", scene=");
		sb.append(scene);
		sb.append(", lifeCycleOwner=");
		sb.append(lifeCycleOwner);
		sb.append(", dataChannel=");
		sb.append(dataChannel);
		sb.append(", logExtra=");
		sb.append(logExtra);
		sb.append(')');
		return StringBuilderUtils.release(sb);
	}
}
