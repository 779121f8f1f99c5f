/*
 * Handles a long press on an add-yours collection cell by passing the cell's resolved CellParams
 * to AddYoursCollectionAbility.onCellLongClick. Which ability it uses depends on the cell's mEcId.
 * When no ability is found, the press is still consumed.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionAbility;
import com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionCellAssem;

public final class CollectionCellLongClickListener implements View.OnLongClickListener {
    public final AddYoursCollectionCellAssem cell;

    public CollectionCellLongClickListener(AddYoursCollectionCellAssem addYoursCollectionCellAssem) {
        this.cell = addYoursCollectionCellAssem;
    }

    @Override
    public final boolean onLongClick(View view) {
        AddYoursCollectionCellAssem addYoursCollectionCellAssem = this.cell;
        AddYoursCollectionAbility addYoursCollectionAbility;
        // A negative mEcId reads the ability from the lazy delegate. Otherwise the cell's mAbility
        // field is used, and on first use it is looked up from the cell's owner through
        // AbilityLocator and stored so later presses skip the lookup.
        if (addYoursCollectionCellAssem.mEcId < 0) {
            addYoursCollectionAbility = (AddYoursCollectionAbility) addYoursCollectionCellAssem.mAbility$delegate.getValue();
        } else {
            addYoursCollectionAbility = addYoursCollectionCellAssem.mAbility;
            if (addYoursCollectionAbility == null) {
                addYoursCollectionAbility = AbilityLocator.findAbility(AbilityLocator.getOwner(addYoursCollectionCellAssem), AddYoursCollectionAbility.class, null);
                addYoursCollectionCellAssem.mAbility = addYoursCollectionAbility;
            }
        }
        if (addYoursCollectionAbility != null) {
            addYoursCollectionAbility.onCellLongClick((CellParams) ParamsResolver.resolve(this.cell));
        }
        // Returning true consumes the long press, so Android does not also deliver a click for the
        // same gesture.
        return true;
    }
}
