/*
 * Handles image shares, and its share call checks a feature flag. When the flag is off, or reading
 * it throws, the share goes to TakoImageShareCoroutine with only the context and is reported as
 * handled. When the flag is on, the inherited TakoSharePackage.share runs and false is returned.
 * Unlike the batch package, it does no activity lookup and shows no loading dialog.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import X._03Sq;
import X._03Sw;
import X._03Vl;
import X._03XA;
import X._05IB;

import app.ui.EmptyShareContent;
import app.ui.FeatureFlagHolder;
import app.ui.ShareExtra;
import app.ui.SheetItem;
import app.ui.TakoImageSharePackageCompanion;
import app.ui.TakoImageShareCoroutine;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TakoImageSharePackage extends TakoSharePackage {
    public static final TakoImageSharePackageCompanion Companion = new TakoImageSharePackageCompanion();
    public static final int $stable = 8;
    public boolean dismissOnMaskClick;

    public TakoImageSharePackage(EmptyShareContent content) {
        super(content);
    }

    @Override
    public final boolean share(SheetItem panelType, Context context, View anchor, ShareExtra extra, Function1<? super Boolean, Unit> callback) {
        boolean result = false;
        try {
            result = FeatureFlagHolder.INSTANCE.isEnabled();
        } catch (Exception ignoreException) {
        }
        if (!result) {
            // Intercept the default share and continue it in a coroutine.
            _03Sw dispatchers = _03Sq.LIZ;
            _03XA.LIZLLL(_03Vl.LIZ(_05IB.LIZ), null, null, new TakoImageShareCoroutine(context, null), 3);
            // true tells the caller that the inherited share did not run.
            return true;
        }
        super.share(panelType, context, anchor, extra, callback);
        return false;
    }
}
