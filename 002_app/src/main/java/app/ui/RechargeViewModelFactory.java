/*
 * ViewModelProvider factory that builds a RechargeViewModel from the bundle, parameters, host and
 * data source it was given. The dialog passed to the constructor serves as the panel callback.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.walletnew.RechargeDialogNew;
import com.bytedance.android.live.walletnew.RechargeViewModel;

public final class RechargeViewModelFactory implements ViewModelProvider.Factory {
	public final Bundle bundle;
	public final RechargeParams params;
	public final RechargeHost host;
	public final PanelCallback callback;
	public final RechargeDataSource dataSource;

	@Override
	public final <T extends ViewModel> T create(Class<T> arg0) {
		// The requested class is not checked, so every call returns a new RechargeViewModel cast
		// to T. The host's data channel is fetched again on each call.
		return (T) new RechargeViewModel(bundle, params, callback, host.getDataChannel(), host, dataSource);
	}

	public RechargeViewModelFactory(Bundle bundle, RechargeParams params, RechargeHost host, RechargeDialogNew dialog, RechargeDataSource dataSource) {
		this.bundle = bundle;
		this.params = params;
		this.host = host;
		this.callback = dialog;
		this.dataSource = dataSource;
	}
}
