/*
 * Fills a view config for NowExposeMobAssem, naming that class as DI container and binding the
 * captured view's descendant with a fixed id, the same id the area monitor and gesture binders
 * look up.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nows.feed.ui.NowExposeMobAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NowExposeMobAssemBinder extends Lambda implements Function1<ViewConfig, Unit> {

    public final View view;

    public NowExposeMobAssemBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Unit invoke(ViewConfig b) {
        b.setDiContainer(Reflection.getOrCreateKotlinClass(NowExposeMobAssem.class));
        // The captured view must not be null here, or findViewById throws.
        b.setView(view.findViewById(1678115338));
        return Unit.INSTANCE;
    }
}
