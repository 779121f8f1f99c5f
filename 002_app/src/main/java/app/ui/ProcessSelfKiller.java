/*
 * Runs on ProcessKillerHolder's main-looper handler and reposts itself every 60 seconds until it
 * kills the process. A kill attempt needs the killed flag false and
 * AppStateHelper.isAppInForeground() true, and the process importance then decides. Before
 * killing, it stops this process's non-foreground services and swallows every error, so the kill
 * still happens.
 */
package app.ui;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;

import java.util.List;

// Once the process is no longer visible, stops its own background services and kills it;
// otherwise checks again after a minute.
public final class ProcessSelfKiller implements Runnable {
    @Override
    public final void run() {
        Tracer.beginSection("ProcessSelfKiller@7b19.<clinit>$1L");
        AppContextHolder.getApplication();
        // The labeled block lets each keep-alive case jump to the single repost at the end.
        reschedule: {
            if (!ProcessKillerHolder.killed && AppStateHelper.isAppInForeground()) {
                try {
                    ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(appProcessInfo);
                    // 200 is IMPORTANCE_VISIBLE, so foreground or visible importance keeps the
                    // process alive. For example, 300 (service) goes on to the kill.
                    if (appProcessInfo.importance <= 200) {
                        break reschedule;
                    }
                } catch (Throwable ignore) {
                    // If the memory state cannot be read, the process is kept and checked again
                    // later.
                    break reschedule;
                }
                Application application = AppContextHolder.getApplication();
                try {
                    ActivityManager activityManager = application.getSystemService(ActivityManager.class);
                    if (activityManager != null) {
                        // Asks PrivacyApiProxy for at most 100 running services, passing a
                        // PrivacyCert.
                        for (ActivityManager.RunningServiceInfo serviceInfo
                                : (List<ActivityManager.RunningServiceInfo>) PrivacyApiProxy.getRunningServices(
                                        activityManager,
                                        100,
                                        new PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahZZrNxTHwdyqQgKeRO6tib9etq5WstFjQ2fsd6iK9HV7m1zwBeHNMwbNl2+7f22KENGVVny99q1A4QZ2TqOqqZ16+yJF1Fg4gpG3f",
                                                null))) {
                            // Only non-foreground services in this pid are stopped, and a failure
                            // on one does not stop the loop.
                            if (serviceInfo.pid == Process.myPid() && !serviceInfo.foreground) {
                                try {
                                    application.stopService(new Intent()
                                            .setComponent(new ComponentName(application.getPackageName(),
                                                    PrivacyApiProxy.getClassName(serviceInfo.service,
                                                            new PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahZZrNxTHwdyqQgKeRO6tib9etq5WstFjQ2fsd6iK9HV7m1zwBeHNMwbNl2+7f22KENGVVny99q1A4QZ2TqOqqZ16+yJF1Fg4gpG3f",
                                                                    null)))));
                                } catch (Throwable ignore) {
                                }
                            }
                        }
                    }
                } catch (Throwable ignore) {
                }
                // This path does not repost, so the 60-second loop ends here.
                Process.killProcess(Process.myPid());
                Tracer.endSection("ProcessSelfKiller@7b19.<clinit>$1L");
                return;
            }
        }
        // The check runs again 60000 ms (one minute) later on the shared handler.
        HandlerHelper.postDelayed(60000L, ProcessKillerHolder.handler, ProcessKillerHolder.killer);
        Tracer.endSection("ProcessSelfKiller@7b19.<clinit>$1L");
    }
}
