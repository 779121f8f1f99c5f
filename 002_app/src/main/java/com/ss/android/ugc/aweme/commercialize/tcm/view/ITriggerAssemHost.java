/*
 * Ability through which a host accepts a callback that takes an Integer.
 */
package com.ss.android.ugc.aweme.commercialize.tcm.view;

import app.ui.Ability2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ITriggerAssemHost extends Ability2 {
    void setPositionListener(Function1<? super Integer, Unit> function1);
}
