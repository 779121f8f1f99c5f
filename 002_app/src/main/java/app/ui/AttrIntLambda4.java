/*
 * One-argument function that resolves theme attribute a25 against the given Context, returning
 * that integer, or 0 when the resolver yields null.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class AttrIntLambda4 extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object context) {
        Integer value = AttrResolver.resolve(R.attr.a25, (Context) context);
        if (value != null) {
            return value;
        }
        return 0;
    }

    public AttrIntLambda4() {
        super(1);
    }
}
