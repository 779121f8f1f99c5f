/*
 * Every call returns a new list holding exactly two default-constructed LeaderBoardItemModel
 * entries, made from a two-element array by _02r0.LJIIJJI.
 */
package app.ui;

import X._02pH;
import X._02r0;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DefaultItemsProvider extends _02pH implements Function0<List<? extends LeaderBoardItemModel>> {
    public DefaultItemsProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final List<? extends LeaderBoardItemModel> invoke() {
        return _02r0.LJIIJJI(new LeaderBoardItemModel[]{new LeaderBoardItemModel(), new LeaderBoardItemModel()});
    }
}
