/*
 * Fills a view config for NowPostEndAnchorAssem, naming that class as DI container and binding the
 * captured view's descendant found by a fixed id.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostEndAnchorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NowPostEndAnchorBinder extends Lambda implements Function1<ViewConfig, Unit> {

    public final View view;

    public NowPostEndAnchorBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Unit invoke(ViewConfig b) {
        b.setDiContainer(Reflection.getOrCreateKotlinClass(NowPostEndAnchorAssem.class));
        // A missing descendant leaves the config with a null view.
        b.setView(view.findViewById(1678115338));
        return Unit.INSTANCE;
    }
}
