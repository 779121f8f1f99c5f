/*
 * Exposes a MiniGameFragment's state to the mini-game host through BridgeEnvironment. The URL,
 * schema parameters and ttoclid come from fragment fields, and focus and start events set fragment
 * flags. bindFragmentHost must run before MinisPageBridge can reach the fragment's callbacks.
 * MinisPageBridge holds them only weakly, so the fragment's own callback field is what keeps them
 * alive.
 */
package app.ui;

import app.runnables.ActivityDispatchRunnable;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class MiniGameBridge implements BridgeEnvironment {
	public final MiniGameFragment fragment;

	@Override
	public final void bindFragmentHost() {
		// Created once and reused on later binds, so every bind publishes the same fragment-held
		// instance.
		if (fragment.callback == null) {
			fragment.callback = new MiniGameCallbacks(fragment);
		}

		MinisPageBridge bridge = MinisPageBridge.INSTANCE;
		MiniGameCallbacks callbacks = fragment.callback;
		bridge.getClass();
		MinisPageBridge.callbackRef = new WeakReference<>(callbacks);
		Activity activity = fragment.getHostActivity();
		if (activity == null) {
			return;
		}

		// Without a host activity the UI-thread step is skipped, but the callback reference has
		// already been published.
		activity.runOnUiThread(new ActivityDispatchRunnable(fragment, (HostActivity) activity, false, 3));
	}

	@Override
	public final void onFocusReleased() {
		fragment.focusReleased = true;
	}

	@Override
	public final void onFocusPending() {
		fragment.focusPending = true;
	}

	@Override
	public final String getMinisUrl() {
		// Any null along viewModel, metaLiveData, its current value or its data makes this return
		// null.
		fragment.logMessage("provideMinisUrl");
		MinisViewModel viewModel = fragment.viewModel;
		if (viewModel != null) {
			LiveData liveData = viewModel.metaLiveData;
			if (liveData != null) {
				NetworkResponse response = (NetworkResponse) liveData.getValue();
				if (response != null) {
					MinisMetaResp data = (MinisMetaResp) response.data;
					if (data != null) {
						return data.minisUrl;
					}
				}
			}
		}
		return null;
	}

	@Override
	public final Map<String, String> getSchemaParams() {
		SchemaParserData parserData = fragment.schemaParams;
		if (parserData != null) {
			return parserData.getParams();
		}
		return null;
	}

	@Override
	public final String getUserAgentIdentifier() {
		fragment.logMessage("provideAppendUserAgentIdentifier");
		// The value is the same constant on every call, and each call also logs a message.
		return "TikTok-MiniGames";
	}

	@Override
	public final void resumeIfReady() {
		boolean startNow;
		MiniGameFragment target = fragment;
		// isPaused is read and isStarted written under stateLock, while the replay runs only after
		// the lock is released.
		synchronized (target.stateLock) {
			if (target.isPaused) {
				startNow = true;
			} else {
				// Not ready yet: remember the request instead of replaying now.
				target.isStarted = true;
				startNow = false;
			}
		}
		if (startNow) {
			target.replayCachedVConsoleLogs();
		}
	}

	@Override
	public final void onHostStart() {
	}

	@Override
	public final String getTtoclid() {
		SchemaParserData parserData = fragment.schemaParams;
		if (parserData != null) {
			return parserData.getTtoclid();
		}
		return null;
	}

	public MiniGameBridge(MiniGameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onHostStop() {
	}
}
