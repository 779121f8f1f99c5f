/*
 * Zero-argument function that, each time it is invoked, inflates the R.layout.hde layout with an
 * inflater from the stored context and no parent view.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class InflateVideoLayout extends LambdaBase implements Function0 {
    public final Context context;

    public InflateVideoLayout(Context ctx) {
        super(0);
        context = ctx;
    }

    @Override
    public Object invoke() {
        return ViewUtils.inflate(R.layout.hde, ViewUtils.getInflater(context), null);
    }
}
