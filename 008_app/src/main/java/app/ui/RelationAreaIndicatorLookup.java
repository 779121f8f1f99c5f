/*
 * Finds the RelationAreaIndicator in the captured relation-area assem's container view by a fixed
 * id. The type comes from findViewById's generic return, and the result is null when the id is
 * absent.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowRelationAreaAssem;

import kotlin.jvm.functions.Function0;

public final class RelationAreaIndicatorLookup extends LambdaBase implements Function0<RelationAreaIndicator> {
    public final NowRelationAreaAssem assem;

    @Override
    public final RelationAreaIndicator invoke() {
        return ((ReusedUIAssem) this.assem).getContainerView()
                .findViewById(1678115342);
    }

    public RelationAreaIndicatorLookup(NowRelationAreaAssem assem) {
        super(0);
        this.assem = assem;
    }
}
