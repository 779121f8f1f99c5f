/*
 * Combines three one-argument callbacks over a MatchItemState that capture a team flag and two
 * objects whose meaning depends on the constructor. Type 0 uses the view model and an id set to
 * log and push one countdown state change per item, and returns Unit. Types 1 and 2 return a new
 * state from copyWithBattles in which only the battle slots chosen by isSelfTeam are replaced.
 * Type 1 attaches a ResetAction and type 2 an IndexedItemAction.
 */
package kotlin.jvm.internal;

import app.ui.AppLogger;
import app.ui.IndexedItemAction;
import app.ui.ItemKey;
import app.ui.LambdaBase;
import app.ui.MatchItemState;
import app.ui.ResetAction;
import app.ui.SetUtils;
import app.ui.StringBuilderUtils;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS55S0210000_12_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int type;
    /**
     * Passed to selectCountdownItems in type 0; in types 1 and 2 it chooses whether the self or
     * the opponent battle slots are overwritten.
     */
    public boolean isSelfTeam;
    public Object first;
    public Object second;

    public AwS55S0210000_12_I1(ItemInfo4FE itemInfo4FE, boolean z, BattleItem4FEModel battleItem4FEModel, int i) {
        super(1);
        this.type = i;
        this.first = itemInfo4FE;
        this.isSelfTeam = z;
        this.second = battleItem4FEModel;
    }

    public AwS55S0210000_12_I1(MatchItemViewModel matchItemViewModel, boolean z, Set set, int i) {
        super(1);
        this.type = i;
        this.first = matchItemViewModel;
        this.isSelfTeam = z;
        this.second = set;
    }

    public AwS55S0210000_12_I1(boolean z, BattleItem4FEModel battleItem4FEModel, BattleItem4FEModel battleItem4FEModel2, int i) {
        super(1);
        this.type = i;
        this.isSelfTeam = z;
        this.first = battleItem4FEModel;
        this.second = battleItem4FEModel2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch(this.type) {
            case 0: return showCountdownWindows(this, obj);
            case 1: return replaceBattles(this, obj);
            case 2: return applyItemAction(this, obj);
            default: return null;
        }
    }

    public static final Object showCountdownWindows(AwS55S0210000_12_I1 lambda, Object obj) {
        MatchItemState matchItemState = (MatchItemState) obj;
        boolean z = lambda.isSelfTeam;
        // The ids selected from the current state for this team go through SetUtils.combine with
        // the captured set, and when the result is empty nothing is logged and no state is set.
        Set ids = SetUtils.combine(MatchItemViewModel.selectCountdownItems(matchItemState, z), (Set) lambda.second);
        if (!ids.isEmpty()) {
            AppLogger.log("MatchItemViewModel", StringBuilderUtils.release(StringBuilderUtils.acquire().append("ShowCriticalFamilyWindowCountdown isSelfTeam=").append(lambda.isSelfTeam).append(" ids=").append(ids)));
            Iterator it = ids.iterator();
            while (it.hasNext()) {
                ((MatchItemViewModel) lambda.first).setState(new AwS546S0100000_12_I1(((ItemKey) it.next()).id, 3));
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object replaceBattles(AwS55S0210000_12_I1 lambda, Object obj) {
        MatchItemState matchItemState = (MatchItemState) obj;
        ResetAction resetAction = ResetAction.INSTANCE;
        // With isSelfTeam true, first and second become selfFirstBattle and selfSecondBattle and
        // the opponent pair is kept; with false they become oppFirstBattle and oppSecondBattle and
        // the self pair is kept. Slots 2 to 6 and 9 to 13 are always copied from the current
        // state.
        return MatchItemState.copyWithBattles(lambda.isSelfTeam ? (BattleItem4FEModel) lambda.first : matchItemState.selfFirstBattle, matchItemState.battleSlot2, matchItemState.battleSlot3, matchItemState.battleSlot4, matchItemState.battleSlot5, matchItemState.battleSlot6, lambda.isSelfTeam ? (BattleItem4FEModel) lambda.second : matchItemState.selfSecondBattle, !lambda.isSelfTeam ? (BattleItem4FEModel) lambda.first : matchItemState.oppFirstBattle, matchItemState.battleSlot9, matchItemState.battleSlot10, matchItemState.battleSlot11, matchItemState.battleSlot12, matchItemState.battleSlot13, !lambda.isSelfTeam ? (BattleItem4FEModel) lambda.second : matchItemState.oppSecondBattle, resetAction);
    }

    public static final Object applyItemAction(AwS55S0210000_12_I1 lambda, Object obj) {
        MatchItemState matchItemState = (MatchItemState) obj;
        IndexedItemAction indexedItemAction = new IndexedItemAction(((ItemInfo4FE) lambda.first).itemType, lambda.isSelfTeam, (ItemInfo4FE) lambda.first, true);
        // Only one first-battle slot changes: second goes to selfFirstBattle when isSelfTeam is
        // true and otherwise to oppFirstBattle, while both second-battle slots stay as they are.
        // The action built above carries the item's type, the team flag and the item.
        return MatchItemState.copyWithBattles(lambda.isSelfTeam ? (BattleItem4FEModel) lambda.second : matchItemState.selfFirstBattle, matchItemState.battleSlot2, matchItemState.battleSlot3, matchItemState.battleSlot4, matchItemState.battleSlot5, matchItemState.battleSlot6, matchItemState.selfSecondBattle, !lambda.isSelfTeam ? (BattleItem4FEModel) lambda.second : matchItemState.oppFirstBattle, matchItemState.battleSlot9, matchItemState.battleSlot10, matchItemState.battleSlot11, matchItemState.battleSlot12, matchItemState.battleSlot13, matchItemState.oppSecondBattle, indexedItemAction);
    }
}
