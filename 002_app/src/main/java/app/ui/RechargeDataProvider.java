/*
 * Recharge data source that keeps a CustomUrlSource set through setSession and publishes recharge
 * lists as RechargeUiState through a MutableLiveData. The diamond comes from that session, and the
 * channel is a fixed string. Source, tracking data and extra info are all null, and isPaying is
 * always false.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.wallet.Diamond;
import com.bytedance.tracking.TrackingEventV3Data;

import java.util.LinkedList;

import kotlin.jvm.functions.Function1;

import webcast.api.profit.ListV3Result;

public final class RechargeDataProvider implements RechargeDataSource {
	public final MutableLiveData<RechargeUiState> liveData = new MutableLiveData<>();
	public CustomUrlSource session;

	@Override
	public final Diamond getDiamond() {
		CustomUrlSource s = session;
		// Null until setSession has stored a session.
		return s != null ? s.getDiamond() : null;
	}

	@Override
	public final LiveData<RechargeUiState> getRechargeLiveData() {
		return liveData;
	}

	@Override
	public final String getPanelChannel() {
		return "google_play";
	}

	@Override
	public final String getPanelSource() {
		return null;
	}

	@Override
	public final TrackingEventV3Data getTrackingData(boolean allowExtra) {
		return null;
	}

	@Override
	public final ListV3Result.Extra getExtraInfo() {
		return null;
	}

	@Override
	public final boolean isPaying() {
		return false;
	}

	@Override
	public final void postRechargeList(String channel, boolean force, Diamond diamond, boolean allowExtra, Function1<? super CustomUrlSource, ? extends LinkedList<RechargeItem>> function) {
		// The function receives the session as stored, which is null if setSession has not run. In
		// the posted state, force becomes hasMore and allowExtra becomes firstPage, and postValue
		// hands the state to observers on the main thread.
		LinkedList<RechargeItem> list = function.invoke(session);
		liveData.postValue(new RechargeUiState(list, force, "google_play", diamond, allowExtra));
	}

	@Override
	public final void setSession(String s1, String s2, int prefetchCount, CustomUrlSource s4) {
		// Only the last argument is kept; the two strings and prefetchCount are dropped.
		session = s4;
	}
}
