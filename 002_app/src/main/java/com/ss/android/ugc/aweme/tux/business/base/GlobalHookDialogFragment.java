/*
 * A dialog fragment whose show calls also report to monitoring services. show(FragmentManager,
 * String) first runs through DialogChecker, which may stop the dialog. It then shows the dialog,
 * registers a DialogRef with OverlayTracker and reports to PopupMonitorServiceImpl. showNow skips
 * the check but registers and reports the same way, and show(FragmentTransaction, String) only
 * registers.
 */
package com.ss.android.ugc.aweme.tux.business.base;

import app.ui.DialogRef;
import app.ui.FragmentTransaction;
import app.ui.OverlayTracker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tt.reliability.monitor.viewchecker.DialogChecker;
import com.bytedance.tt.reliability.monitor.viewchecker.model.InterceptResult;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;

public class GlobalHookDialogFragment extends DialogFragment {
	public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjE5MWExPTYlJyHELIOSogO2suKDw2ZgIgJi0yJA0jJiQXISQgJigVOiQrJCo9PA==";

	/**
	 * Calls super.show rather than show, since the override would route back through checkAndShow
	 * and recurse.
	 */
	public void showOriginal(FragmentManager manager, String str) {
		super.show(manager, str);
		OverlayTracker statusCallback = OverlayTracker.INSTANCE;
		DialogRef dialogRef = new DialogRef(this);
		statusCallback.getClass();
		OverlayTracker.register(dialogRef);
	}

	public void showNowOriginal(FragmentManager manager, String str) {
		super.showNow(manager, str);
		OverlayTracker statusCallback = OverlayTracker.INSTANCE;
		DialogRef dialogRef = new DialogRef(this);
		statusCallback.getClass();
		OverlayTracker.register(dialogRef);
	}

	@Override
	public int show(FragmentTransaction transaction, String str) {
		// Keeps the value the parent's show returns and hands it back after registering.
		int show = super.show(transaction, str);
		OverlayTracker statusCallback = OverlayTracker.INSTANCE;
		DialogRef dialogRef = new DialogRef(this);
		statusCallback.getClass();
		OverlayTracker.register(dialogRef);

		return show;
	}

	public static void checkAndShow(GlobalHookDialogFragment globalhook, FragmentManager fragmentManager, String str) {
		try {
			// Reports first, then asks DialogChecker whether to block when checking is enabled. A
			// blocked dialog is logged by class name and never shown.
			DialogChecker.reportShowMonitorIfNeed(null, fragmentManager, globalhook);
			if (DialogChecker.enableCheck) {
				InterceptResult interceptResult = DialogChecker.interceptDialogShow(fragmentManager, globalhook);
				if (interceptResult.isIntercept()) {
					DialogChecker.reportInterceptSuccess(globalhook.getClass().getName(), interceptResult);
					return;
				}
			}
		} catch (Throwable e) {
			// A failing check never keeps the dialog from showing
			if (0 != 0) {
				return;
			}
		}
		globalhook.showOriginal(fragmentManager, str);
	}

	public static void showDialogFragmentTracked(GlobalHookDialogFragment globalhook, FragmentManager frameManager, String str) {
		// checkAndShow returns nothing, so the show report below is sent even when the check
		// blocked the dialog.
		checkAndShow(globalhook, frameManager, str);
		PopupMonitorServiceImpl.INSTANCE.getClass();
		PopupMonitorServiceImpl.reportDialogShow(globalhook);
	}

	public static void showNowTracked(GlobalHookDialogFragment globalhook, FragmentManager frameManager, String token) {
		// There is no DialogChecker step here, so showNow cannot be blocked.
		globalhook.showNowOriginal(frameManager, token);
		PopupMonitorServiceImpl.INSTANCE.getClass();
		PopupMonitorServiceImpl.reportDialogShow(globalhook);
	}

	@Override
	public void show(FragmentManager frameManager, String token) {
		showDialogFragmentTracked(this, frameManager, token);
	}

	@Override
	public void showNow(FragmentManager frameManager, String token) {
		showNowTracked(this, frameManager, token);
	}
}
