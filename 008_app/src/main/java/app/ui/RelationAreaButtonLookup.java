/*
 * Finds the RelationButton inside the captured relation-area assem's container view by a fixed
 * view id. The type comes from findViewById's generic return, and the result is null when the id
 * is absent.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowRelationAreaAssem;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

import kotlin.jvm.functions.Function0;

public final class RelationAreaButtonLookup extends LambdaBase implements Function0<RelationButton> {

    public final NowRelationAreaAssem assem;

    @Override
    public final RelationButton invoke() {
        return ((ReusedUIAssem) this.assem).getContainerView()
                .findViewById(1678115341);
    }

    public RelationAreaButtonLookup(NowRelationAreaAssem assem) {
        super(0);
        this.assem = assem;
    }
}
