/*
 * Fills a view config for NowBubbleAssem: its DI container is that class and its view is a
 * descendant of the captured view, looked up by an id unlike the one the other lookup binders here
 * share.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nows.interaction.assem.NowBubbleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NowBubbleAssemBinder extends Lambda implements Function1<ViewConfig, Unit> {

    public final View view;

    public NowBubbleAssemBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Unit invoke(ViewConfig b) {
        b.setDiContainer(Reflection.getOrCreateKotlinClass(NowBubbleAssem.class));
        // With no matching descendant, findViewById returns null and the config receives that
        // null.
        b.setView(view.findViewById(1678114990));
        return Unit.INSTANCE;
    }
}
