/*
 * Fills a view config for NowGestureAssem: that class becomes the DI container, and the bound view
 * is the captured view's descendant found by a fixed id.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nows.feed.ui.NowGestureAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NowGestureAssemBinder extends Lambda implements Function1<ViewConfig, Unit> {

    public final View view;

    public NowGestureAssemBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Unit invoke(ViewConfig b) {
        b.setDiContainer(Reflection.getOrCreateKotlinClass(NowGestureAssem.class));
        // Yields null if no such descendant exists, and the config gets that null.
        b.setView(view.findViewById(1678115338));
        return Unit.INSTANCE;
    }
}
