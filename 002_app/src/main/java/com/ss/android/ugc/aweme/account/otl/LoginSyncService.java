/*
 * Runs a short-lived foreground service that starts a local HTTP handler for login sync and opens
 * an auth URL pointing at it. onStartCommand reads token, redirect_url, ttl, start_url, target_url
 * and nonce from the intent. When LiveWalletPreventNonceReuseSetting is on and a server already
 * exists, it pushes the new values into that server, reopens the URL on the same port and restarts
 * the ttl job. Otherwise it probes for a free port, starts a LoginSyncRequestHandler there, logs
 * start_local_server_result, opens the URL and launches a ttl-bounded coroutine. onDestroy undoes
 * this through the shared job, localServer and static activeServer.
 */
package com.ss.android.ugc.aweme.account.otl;

import app.ActivityProvider;
import app.BackgroundDispatcher;
import app.CloseUtils;
import app.CoroutineLauncher;
import app.CoroutineScopeFactory;
import app.ui.DebugFlags20;
import app.ui.DelegatingContext;
import app.ui.DiagnosticsLogger;
import app.DispatcherHolder;
import app.EncodedText;
import app.EventLogger2;
import app.EventParamsBuilder;
import app.ui.FeatureGate5;
import app.ui.HookCallBuilder;
import app.ui.HookConfig;
import app.ui.HookResult;
import app.IoDispatcher;
import app.LaunchedJob;
import app.LocalHttpServer;
import app.ui.LoginSyncRequestHandler;
import app.ui.LoginSyncRescheduleContinuation;
import app.ui.LoginSyncStopContinuation;
import app.NotificationBuilder;
import app.StringBuilderUtils;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager;
import com.ss.android.ugc.awemepushapi.IPushApi;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ServerSocket;

import kotlinx.coroutines.JobSupport;

public final class LoginSyncService extends Service {

    /**
     * Non-null once onStartCommand has built a server object; onDestroy uses it as the signal that
     * the static handler belongs to this service.
     */
    public LoginSyncLocalServer localServer;
    /**
     * Only set through reschedule, so it holds a job only when the setting is on; the job launched
     * on the other path is never stored here.
     */
    public LaunchedJob job;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // isRunning is cleared first, then LIZ(null) is called on the stored job and the handler
        // is stopped; both references are nulled so a second onDestroy does nothing.
        isRunning = false;
        final JobSupport currentJob = job;
        if (currentJob != null) {
            currentJob.LIZ(null);
        }
        job = null;

        if (localServer != null) {
            final LocalHttpServer httpServer = LoginSyncLocalServer.activeServer;
            if (httpServer != null) {
                httpServer.stop();
            }
            LoginSyncLocalServer.activeServer = null;
        }
        localServer = null;
    }

    /**
     * Calls LIZ(null) on any previous job and then launches LoginSyncRescheduleContinuation with
     * the new ttl on an IO scope. Because the new job replaces the field, a repeated request
     * leaves only the latest job referenced here.
     */
    public final void reschedule(final long ttl) {
        final JobSupport currentJob = job;
        if (currentJob != null) {
            currentJob.LIZ(null);
        }
        final BackgroundDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
        job = CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new LoginSyncRescheduleContinuation(ttl, this, null), 3);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // When the wrapper flag is on, the stack trace is built and the base context is wrapped in
        // DelegatingContext before it reaches the superclass.
        if (NxRewordManager.contextWrapperEnabled) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("attachBaseContextWrapper: ").append(Log.getStackTraceString(new Throwable(base.toString()))));
            base = new DelegatingContext(base, false);
        }
        if (!ActivityProvider.initialized && FeatureGate5.isEnabled("serviceAttachBaseContext")) {
            DiagnosticsLogger.log();
        }
        super.attachBaseContext(base);
    }

    /**
     * Any exception from getStringExtra is swallowed and returned as null, which every caller
     * below treats the same as an absent extra.
     */
    public static String getIntentString(final Intent intent, final String key) {
        try {
            return intent.getStringExtra(key);
        } catch (final Exception ignored) {
        }
        return null;
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        final NotificationBuilder builder = new NotificationBuilder(this, ServiceManager.get().getService(IPushApi.class).getRealChannelId("other_channel"));
        builder.setTitle(getString(2131858922));
        builder.setText(getString(2131858921));
        builder.baseNotification.icon = android.R.drawable.ic_menu_info_details;
        final Notification notification = builder.build();
        if (DebugFlags20.isEnabled()) {
            System.err.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("service info---->:").append(com.ss.android.ugc.aweme.account.otl.LoginSyncService.class.getCanonicalName())));
        }
        // startForeground runs before any extra is read, so it happens even for requests that are
        // later rejected and end in stopSelf.
        startForeground(1, notification);

        // Each missing extra or a null intent leaves an empty string, so the server object never
        // gets null strings.
        String token = "";
        if (intent != null) {
            String s = getIntentString(intent, "token");
            if (s != null) {
                token = s;
            }
        }

        String redirectUrl = "";
        long ttl = 0;
        if (intent != null) {
            String tmp = getIntentString(intent, "redirect_url");
            if (tmp != null) {
                redirectUrl = tmp;
            }

            // A missing or unparsable ttl leaves 0; for example "300" gives 300 and "abc" gives 0.
            try {
                String ttlStr = getIntentString(intent, "ttl");

                if (ttlStr != null)
                    ttl = CastLongProtector.parseLong(ttlStr);
            } catch (Exception ignored) {
            }

        }

        String startUrl = "";
        if (intent != null) {
            String tmp = getIntentString(intent, "start_url");
            if (tmp != null) {
                startUrl = tmp;
            }
        }

        String targetUrl = "";
        String nonce = "";
        if (intent != null) {
            String tmp = getIntentString(intent, "target_url");
            if (tmp != null) {
                targetUrl = tmp;
            }
            String tmp2 = getIntentString(intent, "nonce");
            if (tmp2 != null) {
                nonce = tmp2;
            }
        }

        // Reuse the running server with the new request's parameters
        if (LiveWalletPreventNonceReuseSetting.INSTANCE.isEnabled()) {

            // Reuse needs a server created earlier. If authUri or its port is missing, the URL is
            // not reopened, but the job is still rescheduled and no new server is made.
            if (localServer != null) {
                final Uri uri = LoginSyncLocalServer.authUri;
                if (uri != null) {
                    String port = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "port");
                    if (port != null) {
                        localServer.nonce = nonce;
                        localServer.token = token;
                        localServer.redirectUrl = redirectUrl;
                        localServer.startUrl = startUrl;
                        localServer.targetUrl = targetUrl;

                        localServer.openAuthUrl(port);
                    }
                }
                reschedule(ttl);
                return START_NOT_STICKY;
            }

        }

        // Outside the reuse branch a new server object always replaces the field, even when one
        // already existed.
        localServer = new LoginSyncLocalServer(
                getBaseContext(),
                redirectUrl,
                token,
                nonce,
                startUrl,
                targetUrl
        );

        // If a handler is already running, none is started and control falls through to stopSelf
        // at the end.
        if (LoginSyncLocalServer.activeServer == null) {

            try {
                // Pick a free port, then release it for the local server
                int availablePort;
                final ServerSocket socket = new ServerSocket(0);
                try {
                    // ServerSocket(0) asks the OS for any free port. The socket is closed again so
                    // the handler can bind that number; an IOException here goes to the outer
                    // catch.
                    availablePort = socket.getLocalPort();
                } catch (final Throwable t) {
                    // On a failure the socket is closed with the throwable passed along, and the
                    // throwable is rethrown.
                    CloseUtils.close(socket, t);
                    throw t;
                }
                CloseUtils.close(socket, null);

                // The handler gets only a weak reference, so it does not keep the context alive by
                // itself.
                WeakReference contextWeakReference = new WeakReference(localServer.context);
                LoginSyncLocalServer.activeServer = new LoginSyncRequestHandler(availablePort, localServer, contextWeakReference);
                try {
                    final LocalHttpServer httpServer = LoginSyncLocalServer.activeServer;
                    if (httpServer != null) {
                        httpServer.start();
                    }
                    EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
                    eventParamsBuilder.put("start_url", localServer.startUrl);
                    eventParamsBuilder.put("target_url", localServer.targetUrl);
                    eventParamsBuilder.putInt(1, "is_success");
                    EventLogger2.log("start_local_server_result", eventParamsBuilder.params);

                    // The port goes in as a string and becomes the port query parameter that the
                    // reuse branch later reads back from authUri.
                    localServer.openAuthUrl(String.valueOf(availablePort));
                } catch (final Exception e) {
                    localServer.context.stopService(new Intent(localServer.context, LoginSyncService.class));
                    EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
                    eventParamsBuilder.put("start_url", localServer.startUrl);
                    eventParamsBuilder.put("target_url", localServer.targetUrl);
                    eventParamsBuilder.putInt(0, "is_success");
                    eventParamsBuilder.put("error_msg", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error starting server on port ").append(availablePort).append(": ").append(e.getMessage())));
                    EventLogger2.log("start_local_server_result", eventParamsBuilder.params);
                    stopSelf();
                    return START_NOT_STICKY;
                }
                // Only the reschedule path stores its job, so only it can be replaced by a later
                // request or reached by onDestroy.
                if (LiveWalletPreventNonceReuseSetting.INSTANCE.isEnabled()) {
                    reschedule(ttl);
                } else {
                    final BackgroundDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                    CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new LoginSyncStopContinuation(ttl, this, null), 3);
                }

                // Set only after the handler started and the URL was opened; the reuse branch
                // leaves it unchanged.
                isRunning = true;
                return START_NOT_STICKY;
            } catch (final IOException e) {
                localServer.context.stopService(new Intent(localServer.context, LoginSyncService.class));
                EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
                eventParamsBuilder.put("start_url", localServer.startUrl);
                eventParamsBuilder.put("target_url", localServer.targetUrl);
                eventParamsBuilder.putInt(0, "is_success");
                eventParamsBuilder.put("error_msg", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("No available port found with error msg: ").append(e.getMessage())));
                EventLogger2.log("start_local_server_result", eventParamsBuilder.params);

            }

        }

        // Reached when a handler already existed or the port probe failed.
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        // When the hook call does not succeed, the method returns null, so binding never gets a
        // binder from this class itself.
        HookResult hookResult = new HookCallBuilder().invoke(11065, "com/ss/android/ugc/aweme/account/otl/LoginSyncService", "onBind", this, new Object[]{intent}, "android.os.IBinder", new HookConfig(false, "(Landroid/content/Intent;)Landroid/os/IBinder;", new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECup+5CllxapptYY4EpS3EUpPfmNhu9aQ7vCQeF71W0vgwb7Yk4FEq2KJN8zbeyetpTyTS0ATJ6BR+SiAhmk/P3O1zTSQ2Vr75lc=", null)));
        // A runtime hook may supply the result instead
        if (hookResult.success) {
            return (android.os.IBinder) hookResult.result;
        } else {
            Object[] argv = hookResult.args;
            if (argv != null) {
                Object arg = argv[0];
            }
            return null;
        }
    }

    /**
     * Written only in onStartCommand after a successful start and in onDestroy; static, so it
     * reflects the whole process.
     */
    public static volatile boolean isRunning;

}
