/*
 * Fills a view config for NowPostUserRowAssem with that class as its DI container; unlike the
 * other binders here, it does no id lookup, so the captured view is bound exactly as given.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nows.feed.ui.userrow.NowPostUserRowAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Binds {@link NowPostUserRowAssem} to the given view itself.
 */
public final class NowPostUserRowAssemBinder extends Lambda implements Function1<ViewConfig, Unit> {

    public final View view;

    public NowPostUserRowAssemBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Unit invoke(ViewConfig b) {
        b.setDiContainer(Reflection.getOrCreateKotlinClass(NowPostUserRowAssem.class));
        // If the captured view is null, null is set as the config's view.
        b.setView(view);
        return Unit.INSTANCE;
    }
}
