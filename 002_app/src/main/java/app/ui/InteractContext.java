/*
 * Holds the per-session state that interactive video code reads: the engine's config, app Context,
 * session key and first session entry, plus a weak reference to the engine. The constructor fills
 * everything from the engine's session state, then calls loadFirstEntry. Because the engine is
 * only weakly held, callers must go through getController and handle null.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import java.lang.ref.WeakReference;
import java.util.List;

public final class InteractContext {

    public final Context context;

    public final VPassInteractCfg interactConfig;

    public final String sessionId;

    public MixType mixType;

    public LiveState liveState;

    public String firstEntry;

    /**
     * Weak so this context does not keep the engine alive; starts cleared until the constructor
     * replaces it.
     */
    public WeakReference<BaseLiveEngine> controllerRef = new WeakReference<>(null);

    public final BaseLiveEngine getController() {
        return controllerRef.get();
    }

    /**
     * Leaves firstEntry unchanged when the engine is gone or returns a null or empty list;
     * otherwise takes element 0.
     */
    public final void loadFirstEntry() {
        if (getController() == null) {
            return;
        }
        List<String> sessionIds = getController().fetchSessionIds();
        if (sessionIds != null && sessionIds.size() >= 1) {
            this.firstEntry = ListProtector.get(sessionIds, 0);
        }
    }

    public InteractContext(BaseLiveEngine controller) {
        super();
        BaseLiveEngine c = controller;
        // The config is read before the weak reference exists, so the constructor needs a non-null
        // controller.
        this.interactConfig = c.getSessionState().params.mVPassInteractCfg;
        final CameraConfig config = c.getSessionState();
        WeakReference w = new WeakReference(c);
        this.controllerRef = w;
        // liveState is only set for LiveCoreEngine; for other engines it stays null.
        if (c instanceof LiveCoreEngine) {
            this.liveState = ((LiveCoreEngine) c).buildFlag;
        }
        Context appContext = config.streamHolder.appContext;
        this.context = appContext;
        // finishSetup runs before the session key is read.
        config.finishSetup();
        String s = c.getSessionState().getSessionKey();
        String sessionKey = s;
        this.sessionId = sessionKey;
        // Defaults to the empty string so firstEntry is never null when there are no session ids.
        this.firstEntry = "";
        loadFirstEntry();
    }
}
