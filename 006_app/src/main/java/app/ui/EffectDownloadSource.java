/*
 * Port for effect downloads that also keeps a duration value. A download reports through success
 * and failure callbacks as well as a suspending continuation, and a single effect's cache can be
 * cleared by ID.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Source for downloading effects.
 */
public interface EffectDownloadSource extends Port {
    void setDuration(long durationMs);

    long getDuration();

    Object downloadEffect(EffectRequest request,
                          String traceKey,
                          Function3<? super Effect, ? super String, ? super Boolean, Unit> onSuccess,
                          Function1<? super Throwable, Unit> onFailure,
                          Continuation<? super Unit> continuation);

    Object clearCache(String effectId, Continuation<? super Unit> continuation);
}
