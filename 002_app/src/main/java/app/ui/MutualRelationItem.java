/*
 * Card config for one mutual relation cell. Its click listener is a MutualRelationExposer built
 * once in the constructor, so getClickListener returns the same instance every time.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.mutual.MutualRelationCell;

public final class MutualRelationItem extends BaseCardConfig {
    public final MutualRelationExposer cellHolder;

    @Override
    public final BubbleClickListener getClickListener() {
        return this.cellHolder;
    }

    public MutualRelationItem(MutualRelationCell cell) {
        this.cellHolder = new MutualRelationExposer(cell);
    }
}
