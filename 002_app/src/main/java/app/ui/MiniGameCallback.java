/*
 * Holds the debug-connection callbacks for a MiniGameFragment. One sends the first dev-server
 * host, with the fragment's port values, as JSON over its debug socket. The other walks the
 * fragment's host list and connects to the next entry on each call. Checked exceptions such as
 * JSONException from JSONObject.put are rethrown unchecked through sneakyThrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MiniGameCallback implements MiniGameCallbackApi {
	public final MiniGameFragment fragment;
	public final String instanceKey;

	@Override
	public final void sendDevParams() {
		try {
			if (fragment.getHostActivity() == null) {
				return;
			}
			MiniGameFragment gameFragment = fragment;
			List hosts = DevServerSource.getHosts();
			// The host list is cast to ArrayList, so DevServerSource.getHosts must return one.
			if (((ArrayList) hosts).isEmpty()) {
				return;
			}

			Object firstHost = ListUtils2.firstOf(hosts);
			DebugWebSocketClient socketClient = gameFragment.engineHost;
			if (socketClient != null) {
				// The message is sent as {"method":"shareDevParams","payload":{"host":first
				// host,"port":maxFps,"wsPort":minFps}}.
				JSONObject message = new JSONObject();
				message.put("method", "shareDevParams");
				JSONObject payload = new JSONObject();
				payload.put("host", firstHost);
				payload.put("port", gameFragment.maxFps);
				payload.put("wsPort", gameFragment.minFps);
				message.put("payload", payload);
				String json = ViewUtils.toJsonString(message);
				socketClient.send(json);
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void connectNextHost() {
		try {
			MiniGameFragment gameFragment = fragment;
			JSONArray hosts = gameFragment.hostList;
			if (hosts == null) {
				return;
			}
			String instance = instanceKey;
			// hostIndex is a cursor stored on the fragment. With two hosts, successive calls
			// connect host 0, then host 1, and a third call returns once the index reaches the
			// length.
			if (hosts.length() <= gameFragment.hostIndex) {
				return;
			}
			Object hostObj = hosts.get(gameFragment.hostIndex);
			String hostName = hostObj.toString();
			// The index is advanced before connecting, so if connectDebugSocket throws, the next
			// call still moves on to the following host.
			gameFragment.hostIndex++;
			gameFragment.connectDebugSocket(hostName, instance);
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	public MiniGameCallback(MiniGameFragment fragment, String instanceKey) {
		this.fragment = fragment;
		this.instanceKey = instanceKey;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onStop() {
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
