/*
 * Groups five no-argument callbacks. Each captures one object in target and one string in text,
 * and invoke() picks the body by kind. The bodies read a boolean from a fragment's arguments,
 * build a log line about a skipped coverage child rect, run a local-socket server loop for the
 * memory profiler bridge, log an event from a map converted to JSON, and register a callback under
 * a key in ListenerRegistry. The server loop blocks on accept and readLine and keeps running until
 * SocketBridge.running turns false, so it holds its calling thread for that whole time.
 */
package kotlin.jvm.internal;

import app.ui.ActivityEntry;
import app.ui.ActivityHolder;
import app.ActivityIdHelper;
import app.ui.ActivityTracker;
import app.ui.AppContextHolder3;
import app.ui.ContextUtils;
import app.ui.FragmentEntry;
import app.LambdaBase;
import app.ListenerRegistry;
import app.MapUtils2;
import app.StringBuilderUtils;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.google.gson.n_2;
import com.ss.android.ugc.aweme.memory.profiler.core.BridgeMessage;
import com.ss.android.ugc.aweme.memory.profiler.core.SocketBridge;
import com.ss.android.ugc.aweme.pipo.base.PipoEventService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class AwS145S1100000_19_I1 extends LambdaBase implements Function0 {
    /**
     * Kinds 0 to 4 select bodies; any other value returns null.
     */
    public final int kind;

    /**
     * The type of target depends on kind: Fragment, Rect, Application, Map or Function0.
     */
    public Object target;
    public String text;

    public static final Object invoke$0(AwS145S1100000_19_I1 tmpC) {
        boolean z2;
        BaseBundle header = ((Fragment) tmpC.target).getArguments();
        if (header != null) {
            // Missing fragment arguments give false, and BaseBundle.getBoolean also returns false
            // when the key is absent.
            z2 = header.getBoolean(tmpC.text);
        } else {
            z2 = false;
        }

        return z2;
    }

    public static final Object invoke$1(AwS145S1100000_19_I1 tmpC) {
        StringBuilder sb = StringBuilderUtils.obtain();
        Rect rawRect = (Rect) tmpC.target;
        sb.append("  coverage child[");
        String str = tmpC.text;
        // For example, text "c1" gives "  coverage child[c1]: rawRect=<rect> off-screen or empty
        // after clip, skip".
        return StringBuilderUtils.build(sb.append(str).append("]: rawRect=").append(rawRect).append(" off-screen or empty after clip, skip"));
    }

    // Serves the memory profiler bridge on a local socket until the bridge stops running.
    public static Object invoke$2(AwS145S1100000_19_I1 tmpC) {
        Application application = (Application) tmpC.target;

        String socketName = application.getPackageName();
        // A null package name falls back to "unknown". For example, package "a.b" gives the socket
        // name "a.b_memory".
        String packageName = (socketName != null) ? socketName : "unknown";
        String str = packageName.concat("_memory");

        // The outer loop recreates the server socket after any failure, as long as running stays
        // true.
        while (SocketBridge.running) {

            try {

                // The socket is stored in the shared SocketBridge field. The inner loop re-reads
                // that field before each accept, so a null field ends the loop.
                SocketBridge.serverSocket = new LocalServerSocket(str);

                while (true) {
                    if (!SocketBridge.running) {
                        break;
                    }
                    LocalServerSocket serverSocket = SocketBridge.serverSocket;
                    if (serverSocket == null) {
                        break;
                    }
                    // accept blocks until a client connects, and a null result ends the inner
                    // loop.
                    LocalSocket accept = serverSocket.accept();
                    if (accept == null) {
                        break;
                    }
                    // The client socket and its output stream go into SocketBridge's shared fields
                    // before the greeting is sent through SocketBridge.
                    SocketBridge.clientSocket = accept;
                    SocketBridge.outputStream = accept.getOutputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(accept.getInputStream()));

                    // The n_2 greeting carries ts, version, packageName, channel, debug=false and,
                    // when known, the current page.
                    n_2 json = new n_2();
                    json.LJJII(System.currentTimeMillis(), "ts");
                    json.LJJIII("version", (String) tmpC.text);
                    String packageName2 = ((Application) tmpC.target).getPackageName();
                    packageName = (packageName2 != null) ? packageName2 : "unknown";
                    json.LJJIII("packageName", packageName);
                    AppContextHolder3.INSTANCE.getClass();
                    json.LJJIII("channel", AppContextHolder3.channel);
                    json.LJJIFFI(Boolean.FALSE, "debug");

                    // A fragment entry adds the name and id of its host activity when one is
                    // found. An activity entry adds only its page class.
                    ActivityHolder current = ActivityTracker.getCurrent();
                    if (current instanceof FragmentEntry) {
                        Class cls = ((FragmentEntry) current).page.getClass();
                        json.LJJIII("currentPage", cls.getName());
                        Activity activity = ((FragmentEntry) current).getActivity();
                        if (activity != null) {
                            Activity hostActivity = ContextUtils.findHostActivity(activity);
                            if (hostActivity != null) {
                                json.LJJIII("hostActivity", hostActivity.getClass().getName());
                                String activityId = ActivityIdHelper.getId(hostActivity);
                                json.LJJIII("hostActivityId", activityId);
                            }
                        }
                    } else if (current instanceof ActivityEntry) {
                        Class cls2 = ((ActivityEntry) current).page.getClass();
                        json.LJJIII("currentPage", cls2.getName());
                    }

                    // The "server_connected" message is sent before any client line is read.
                    BridgeMessage bridgeMessage = new BridgeMessage(0, 0, null, "server_connected", json);
                    SocketBridge.INSTANCE.sendMessage(bridgeMessage);

                    try {
                        // Each line goes to handleMessage until the client closes its end
                        // (readLine returns null) or running clears. A read error ends the session
                        // without logging.
                        while (SocketBridge.running) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            } else {
                                SocketBridge.INSTANCE.handleMessage(readLine);
                            }
                        }
                    } catch (Exception exception) {
                    }
                    // After each session, handlers are stopped and the client is closed, and then
                    // the same server socket waits for the next client.
                    SocketBridge socketBridge = SocketBridge.INSTANCE;
                    socketBridge.stopAllHandlers();
                    socketBridge.closeClientSession();
                }
            } catch (Exception exception2) {
                // Errors from creating the socket or accepting a client are swallowed. The finally
                // block closes the server socket in every case before the next attempt.
                exception2.getMessage();

            } finally {
                SocketBridge.INSTANCE.closeServerSocket();
            }
            // The one-second pause happens only while still running, so a stop exits the outer
            // loop with no delay.
            if (SocketBridge.running) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception exception4) {
                }
            }
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS145S1100000_19_I1 tmpC) {
        Map params = (Map) tmpC.target;
        // The map goes through MapUtils2.toJsonMap before being wrapped in a JSONObject, and it is
        // logged under the event name held in text.
        JSONObject object = new JSONObject(MapUtils2.toJsonMap(params));
        PipoEventService.get().logEvent(tmpC.text, object, null, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS145S1100000_19_I1 tmpC) {
        ListenerRegistry.INSTANCE.getClass();
        String key = tmpC.text;
        Function0<Unit> callback = (Function0) tmpC.target;
        // Adds the callback to ListenerRegistry under the key in text.
        ListenerRegistry.register(key, callback);
        return Unit.INSTANCE;
    }

    public AwS145S1100000_19_I1(Fragment fragment, int i) {
        super(0);
        this.kind = i;
        this.target = fragment;
        // This constructor always reads the "is_self" argument, so it is paired with kind 0.
        this.text = "is_self";
    }

    public AwS145S1100000_19_I1(Application application, String version, int i) {
        super(0);
        this.kind = i;
        this.target = application;
        this.text = version;
    }

    public AwS145S1100000_19_I1(String childId, Rect rawRect, int i) {
        super(0);
        this.kind = i;
        this.text = childId;
        this.target = rawRect;
    }

    public AwS145S1100000_19_I1(String topic, Function0<Unit> listener, int i) {
        super(0);
        this.kind = i;
        this.text = topic;
        this.target = listener;
    }

    public AwS145S1100000_19_I1(Map map, String str, int i) {
        super(0);
        this.kind = i;
        this.target = map;
        this.text = str;
    }

    // Runs the body selected by kind.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            default:
                return null;
        }
    }
}
