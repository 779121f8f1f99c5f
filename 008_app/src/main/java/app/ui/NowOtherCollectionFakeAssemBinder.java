/*
 * Fills a view config for NowOtherCollectionFakeAssem, naming that class as DI container and
 * binding a descendant of the captured view found by a fixed id shared with several sibling
 * binders.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.fake.NowOtherCollectionFakeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NowOtherCollectionFakeAssemBinder extends Lambda implements Function1<ViewConfig, Unit> {

    public final View view;

    public NowOtherCollectionFakeAssemBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Unit invoke(ViewConfig b) {
        b.setDiContainer(Reflection.getOrCreateKotlinClass(NowOtherCollectionFakeAssem.class));
        // findViewById gives null when no descendant has that id, and the null is set unchanged.
        b.setView(view.findViewById(1678115338));
        return Unit.INSTANCE;
    }
}
