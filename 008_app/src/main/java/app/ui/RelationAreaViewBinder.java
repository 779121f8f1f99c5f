/*
 * Fills a view config for the relation-area assem. The data channel is keyed by
 * NowRelationAreaAssem, and the container view is found by a fixed id under the captured view, or
 * null if absent.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nows.feed.ui.NowRelationAreaAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationAreaViewBinder extends LambdaBase implements Function1<ViewConfig, Unit> {
    public final View view;

    @Override
    public final Unit invoke(ViewConfig cfg) {
        ((AssemConfigBase) cfg).dataChannel = (ClassKey) ClassKeyFactory.keyOf(NowRelationAreaAssem.class);
        cfg.containerView = view.findViewById(1678115414);
        return Unit.INSTANCE;
    }

    public RelationAreaViewBinder(View view) {
        super(1);
        this.view = view;
    }
}
