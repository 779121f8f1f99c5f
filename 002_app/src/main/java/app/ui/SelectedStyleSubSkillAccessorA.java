/*
 * Reads and writes BaseInputState.selectedStyleSubSkill via one shared INSTANCE. Both methods cast
 * the target to BaseInputState. set casts the value to ConvertStyleItem, so any other type throws
 * ClassCastException, and null passes the cast and clears the selection.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;

import X._0366;

/** Mutable property reference to selectedStyleSubSkill. */
public final class SelectedStyleSubSkillAccessorA extends _0366 {
    public static final SelectedStyleSubSkillAccessorA INSTANCE = new SelectedStyleSubSkillAccessorA();

    public SelectedStyleSubSkillAccessorA() {
        super(BaseInputState.class, "selectedStyleSubSkill",
                "getSelectedStyleSubSkill()Lcom/ss/android/ugc/aweme/tako/ccl/model/api/ConvertStyleItem;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((BaseInputState) obj).selectedStyleSubSkill;
    }

    @Override
    public void set(Object obj, Object value) {
        ((BaseInputState) obj).selectedStyleSubSkill = (ConvertStyleItem) value;
    }
}
