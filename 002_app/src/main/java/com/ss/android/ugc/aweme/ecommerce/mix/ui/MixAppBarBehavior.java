/*
 * Extends the app bar layout behavior with two reflective field handles and an initialized flag.
 * The two-argument constructor passes the context and attributes through to the parent.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.ui;

import app.ui.AppBarLayoutHost;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Field;

public final class MixAppBarBehavior extends AppBarLayoutHost.Behavior {

    public Field offsetField;
    public Field offsetRangeField;
    public boolean initialized;

    public MixAppBarBehavior() {
    }

    public MixAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
