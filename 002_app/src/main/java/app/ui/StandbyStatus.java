/*
 * Collects power and standby signals into a map for reporting. Charging state comes from the
 * sticky battery broadcast. Doze and power-save modes come from PowerManager, the app standby
 * bucket from UsageStatsManager, and notification permission from NotificationPermissionChecker.
 * Boolean values are stored as 1 or 0, and any failed or missing source reads as 0.
 */
package app.ui;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import java.util.Map;

import kotlin.Pair;

public final class StandbyStatus {
	public static final Map<String, Object> getStandbyInfo(Context context) {
		Intent intent;

		Object batteryResult;

		try {
			// Registering a null receiver only returns the current sticky battery intent; a
			// failure is caught and treated as no intent.
			batteryResult = ViewUtils.registerReceiver(context, null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));

			Result2.constructor_impl(batteryResult);

		} catch (Throwable error) {

			batteryResult = new ResultFailure(error);
			Result2.constructor_impl(batteryResult);

		}
		intent = Result2.isFailure_impl(batteryResult) ? (Intent) null : (Intent) batteryResult;

		// Without an intent, plugged is 0, so is_charging becomes 0.
		int plugged = intent != null ? intent.getIntExtra("plugged", 0) : 0;
		Object systemService = ViewUtils.getSystemService(context, "power");

		PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
		Pair<String, Integer> bucketPair = new Pair<>("standby_bucket", Integer.valueOf(getStandbyBucket(context)));
		// The bucket is queried a second time here for the name lookup.
		int bucket = getStandbyBucket(context);
		// Standby bucket constants map to names: 10 active, 20 working_set, 30 frequent, 40 rare,
		// 45 restricted, 50 never. Any other value, including -1, is unknown.
		Pair<String, String> bucketNamePair = new Pair<>("standby_bucket_name", bucket != 10 ? (bucket != 20 ? (bucket != 30 ? (bucket != 40 ? (bucket != 45 ? (bucket != 50 ? "unknown" : "never") : "restricted") : "rare") : "frequent") : "working_set") : "active");
		Pair<String, Integer> chargingPair = new Pair<>("is_charging", Integer.valueOf(plugged != 0 ? 1 : 0));
		// A missing PowerManager reports 0 for doze and for power save.
		Pair<String, Integer> dozePair = new Pair<>("is_doze", Integer.valueOf((powerManager != null && powerManager.isDeviceIdleMode() ? 1 : 0) != 0 ? 1 : 0));
		Pair<String, Integer> powerSavePair = new Pair<>("power_save_mode", Integer.valueOf((powerManager != null && powerManager.isPowerSaveMode() ? 1 : 0) != 0 ? 1 : 0));
		Pair<String, Integer> notificationPair = new Pair<>("is_notification_permission_on", Integer.valueOf(new NotificationPermissionChecker(context).isEnabled() ? 1 : 0));
		return MapUtils2.toMap(bucketPair, bucketNamePair, chargingPair, dozePair, powerSavePair, notificationPair);
	}
	/**
	 * Returns -1 below API 28, where getAppStandbyBucket is not available, and -1 when the service
	 * is not a UsageStatsManager.
	 */
	public static final int getStandbyBucket(Context context) {
		if (Build.VERSION.SDK_INT < 28) {
			return -1;
		}
		Object bucketResult;
		try {
			Object systemService = ViewUtils.getSystemService(context, "usagestats");
			bucketResult = systemService instanceof UsageStatsManager ? Integer.valueOf(((UsageStatsManager) systemService).getAppStandbyBucket()) : -1;
			Result2.constructor_impl(bucketResult);
		} catch (Throwable error) {
			bucketResult = new ResultFailure(error);
			Result2.constructor_impl(bucketResult);
		}
		// a failed lookup falls back to -1
		return ((Number) (Result2.isFailure_impl(bucketResult) ? -1 : bucketResult)).intValue();
	}
}
