/*
 * Factory that builds a new RecUserCellModel for the captured cell on each call, so every caller
 * gets a distinct model.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.usercard.impl.cell.AbsRecUserCell;

import kotlin.jvm.functions.Function0;

public final class RecUserCellModelFactory extends Lambda implements Function0 {
    public final AbsRecUserCell cell;

    public RecUserCellModelFactory(final AbsRecUserCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public final Object invoke() {
        return new RecUserCellModel(this.cell);
    }
}
