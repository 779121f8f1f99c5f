/*
 * Keeps the inherited share behaviour for landing shares and adds only an onDmSendSuccess callback
 * field, which is null until assigned.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import app.ui.EmptyShareContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TakoLandingSharePackage extends TakoSharePackage {
    public static final int $stable = 8;
    public Function0<Unit> onDmSendSuccess;

    public TakoLandingSharePackage(EmptyShareContent content) {
        super(content);
    }
}
