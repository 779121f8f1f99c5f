/*
 * Runnable carrying one boolean, enabled, whose meaning depends on switching_field. Variant 0
 * shows a three-second toast on the current activity with the text pitaya init success: followed
 * by the flag. Variant 1 tells each registered dynamic-popup listener whether popups are on.
 * Variant 2, only when the flag is true, stores a switch that turns a low-activity feature off and
 * clears the stored view records. Each variant runs inside its own TraceLogger section and
 * rethrows only throwables that ExceptionFilter does not mark ignorable.
 */
package tasks;

import app.ui.TraceLogger;
import app.ui.StringBuilderUtils;
import app.ui.FeatureFlags6;
import app.ui.ServiceLocator6;
import app.ui.ServiceLoadReporter;
import app.ui.ToastBuilder;
import app.ui.KvStore;
import app.ui.ExceptionFilter;
import app.ui.LowActiveSurveyInvestigator;
import app.ui.DynamicPopupsManager;
import app.ui.DynamicPopupListener;

import android.app.Activity;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public class PitayaInitTask implements Runnable {
  public final int switching_field;
  /**
   * Used as the toast text, the listener choice, or the gate for persisting and clearing; false
   * makes variant 2 do nothing.
   */
  public boolean enabled;

  public final void showPitayaInitToast() {
    IECommerceHostService service;
    // There are two lookup paths for the same service, and both call ensureInit first. With the
    // flag on, the lookup goes through ServiceManager; it is timed from elapsedRealtime, and the
    // class names are reported along with whether a service was found. With the flag off, the
    // service is read from ServiceLocator6's registry.
    if (FeatureFlags6.isEnabled()) {
      ServiceLocator6.instance.ensureInit();
      long j = SystemClock.elapsedRealtime();
      service = ServiceManager.get().getService(IApplicationDependencyService.class);
      boolean keep = service != null;
      ServiceLoadReporter.report(j, 1, IApplicationDependencyService.class.getName(), service != null ? service.getClass().getName() : null, keep);
    } else {
      ServiceLocator6.instance.ensureInit();
      service = ServiceLocator6.registry.get(IApplicationDependencyService.class);
    }
    // The service supplies the activity to show the toast on; with no current activity, the toast
    // is skipped.
    Activity currentActivity = ((IApplicationDependencyService) service).getCurrentActivity();
    if (currentActivity != null) {
      boolean success = this.enabled;
      ToastBuilder toast = new ToastBuilder(currentActivity);
      // For example, enabled true gives the text pitaya init success: true.
      toast.setText(StringBuilderUtils.release(StringBuilderUtils.acquire().append("pitaya init success: ").append(success)));
      toast.setAutoDismiss(true);
      toast.setDuration(3000L);
      toast.show();
    }
  }

  public static final void runPitayaInit(PitayaInitTask bthis) {
    TraceLogger.beginSection("EcUgPitayaManager@a4f0.registerPitayaMsgHandler$2$onHostSetup$1");
    try {
      bthis.showPitayaInitToast();
    } catch (Throwable be) {
      if (!ExceptionFilter.isIgnorable(be)) {
        throw be;
      }
    }
    TraceLogger.endSection("EcUgPitayaManager@a4f0.registerPitayaMsgHandler$2$onHostSetup$1");
  }

  public static final void runDynamicPopups(PitayaInitTask bthis) {
    TraceLogger.beginSection("DynamicPopupsManager@93ca.notifyDynamicPopupListener$1");
    try {
      // Iterates the shared static listener list, so every listener gets the same call in list
      // order; an empty list does nothing.
      List<DynamicPopupListener> list = DynamicPopupsManager.listeners;
      boolean keep = bthis.enabled;
      for (DynamicPopupListener listener : list) {
        if (keep) {
          listener.onPopupsEnabled();
        } else {
          listener.onPopupsDisabled();
        }
      }
    } catch (Throwable be) {
      if (!ExceptionFilter.isIgnorable(be)) {
        throw be;
      }
    }
    TraceLogger.endSection("DynamicPopupsManager@93ca.notifyDynamicPopupListener$1");
  }

  public static final void runPersistFeedback(PitayaInitTask bthis) {
    TraceLogger.beginSection("LowActiveSurveyInvestigator@6bb4.persistFeedbackUIRecords$1");
    try {
      // Three steps run in order: store the disable flag as true in the survey prefs, erase
      // vv_records_set from the key-value store, then empty the in-memory vvRecords. Afterwards
      // neither storage nor memory holds records.
      if (bthis.enabled) {
        LowActiveSurveyInvestigator.getPrefs()
          .storeBoolean("disable_feature_low_active", true);
        KvStore.getStore()
          .erase("vv_records_set");
        LowActiveSurveyInvestigator.vvRecords.clear();
      }
    } catch (Throwable be) {
      if (!ExceptionFilter.isIgnorable(be)) {
        throw be;
      }
    }
    TraceLogger.endSection("LowActiveSurveyInvestigator@6bb4.persistFeedbackUIRecords$1");
  }

  public PitayaInitTask(boolean enabled, int switching_field) {
    super();
    this.switching_field = switching_field;
    this.enabled = enabled;
  }

  // Dispatches to the task variant chosen at construction.
  @Override
  public final void run() {
    switch (this.switching_field) {
      case 0:
        PitayaInitTask.runPitayaInit(this);
        break;
      case 1:
        PitayaInitTask.runDynamicPopups(this);
        break;
      case 2:
        PitayaInitTask.runPersistFeedback(this);
      default:
    }
  }

  @Override
  public String toString() {
    return this.switching_field + "_" + super.toString();
  }
}
