/*
 * Subscribes each position listener, wrapped in a PositionConsumer, to one shared event source and
 * keeps every subscription in a DisposableBag. For a zero or positive mode, that source is a
 * SubjectEvents created on the first call and reused after that.
 */
package com.ss.android.ugc.aweme.commercialize.tcm.view;

import app.ui.DefaultInstanceFactory;
import app.ui.DisposableBag;
import app.ui.FeatureFlags9;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.Observable2;
import app.ui.PositionCallback;
import app.ui.PositionConsumer;
import app.ui.SubjectEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TriggerAssemHost implements ITriggerAssemHost {
    public final int flagValue = FeatureFlags9.lazyAbilityMode;
    public final DisposableBag disposables = new DisposableBag();
    // A negative mode creates the event source lazily.
    public final LazyValue lazyHolder = flagValue < 0 ? LazyFactory.LIZIZ(new DefaultInstanceFactory()) : null;
    /**
     * Used only when flagValue is zero or positive; the first setPositionListener call fills it,
     * and all later calls share it.
     */
    public SubjectEvents callbackHolder;

    @Override
    public final void setPositionListener(Function1<? super Integer, Unit> positionListener) {
        DisposableBag disposableBag = this.disposables;
        Observable2 value;
        if (this.flagValue < 0) {
            value = (Observable2) this.lazyHolder.getValue();
        } else {
            value = this.callbackHolder;
            if (value == null) {
                SubjectEvents events = new SubjectEvents<>();
                value = events;
                this.callbackHolder = events;
            }
        }
        // The cast requires a PositionCallback; any other Function1 implementation throws
        // ClassCastException here.
        disposableBag.LIZJ(value.LJJLL(new PositionConsumer<>((PositionCallback) positionListener)));
    }
}
