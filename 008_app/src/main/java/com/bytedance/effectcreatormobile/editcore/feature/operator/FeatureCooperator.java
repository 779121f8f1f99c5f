/*
 * Keeps per-feature enabled flags and links lifecycle owners to the editor context. The
 * constructor subscribes an observer that wraps this instance to the context's element live data
 * through observeForever, with no lifecycle bound. addElementChangeListener wraps the consumer in
 * a selection sync and removes that wrapper from the context's select listeners when the owner is
 * destroyed. awaitEditorReady suspends the caller until the context reports the editor ready for
 * the given owner.
 */
package com.bytedance.effectcreatormobile.editcore.feature.operator;

import app.ui.CancellableContinuation;
import app.ui.Continuation;
import app.ui.ContinuationCleanup;
import app.ui.ContinuationIntercepted;
import app.ui.CoroutineSingletons;
import app.ui.ElementChangeObserver;
import app.ui.ElementIdConsumer;
import app.ui.ElementIdSelectionSync;
import app.ui.FeatureOperator;
import app.ui.HslEditRecord;
import app.ui.ResumeUnitAction;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public class FeatureCooperator implements FeatureOperator {
    public HslEditRecord feature;
    /**
     * Insertion-ordered map from feature id to enabled flag; setting an id again overwrites its
     * flag.
     */
    public final Map<Long, Boolean> featureEnabledCache = new LinkedHashMap();

    public FeatureCooperator() {
        CKEffectEditorContext.elementLiveData.observeForever(new ElementChangeObserver<>(this));
    }

    @Override
    public final Boolean getFeatureEnabled(long j) {
        // Returns null for an id that was never set, which callers can tell apart from false.
        return this.featureEnabledCache.get(Long.valueOf(j));
    }

    @Override
    public final void addElementChangeListener(LifecycleOwner owner, final ElementIdConsumer elementIdConsumer) {
        final ElementIdSelectionSync selectListener = new ElementIdSelectionSync(elementIdConsumer);
        Lifecycle lifecycle = owner.getLifecycle();
        // With a null lifecycle no observer is added, so this method never removes the wrapper.
        if (lifecycle != null) {
            // Drops the listener from the editor context once the owner is destroyed.
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        CKEffectEditorContext.selectListeners.remove(selectListener);
                    }
                }
            });
        }
    }

    @Override
    public final void setFeatureEnabled(long j, boolean z) {
        this.featureEnabledCache.put(Long.valueOf(j), Boolean.valueOf(z));
    }

    @Override
    public final Object awaitEditorReady(LifecycleOwner lifecycleOwner, Continuation<? super Unit> continuation) {
        // Wraps the intercepted continuation so the ready callback can resume it, and
        // initCancellability must run before getResult.
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, ContinuationIntercepted.intercepted(continuation));
        cancellableContinuation.initCancellability();
        CKEffectEditorContext.doOnEditorReady(lifecycleOwner, new ResumeUnitAction(cancellableContinuation));
        // getResult gives COROUTINE_SUSPENDED when the editor is not ready yet, and the caller is
        // later resumed through the action; otherwise Unit is returned at once.
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.getCOROUTINE_SUSPENDED()) {
            ContinuationCleanup.probeCoroutineSuspended(continuation);
        }
        return result == CoroutineSingletons.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
