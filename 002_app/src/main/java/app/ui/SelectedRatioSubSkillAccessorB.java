/*
 * Gets and sets BaseInputState.selectedRatioSubSkill through a shared INSTANCE. Both methods cast
 * the target to BaseInputState. set casts the value to TakoStandardRatio: another type throws
 * ClassCastException, while null is accepted and empties the field.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio;

import X._0366;

/** Mutable property reference to selectedRatioSubSkill. */
public final class SelectedRatioSubSkillAccessorB extends _0366 {
    public static final SelectedRatioSubSkillAccessorB INSTANCE = new SelectedRatioSubSkillAccessorB();

    public SelectedRatioSubSkillAccessorB() {
        super(BaseInputState.class, "selectedRatioSubSkill",
                "getSelectedRatioSubSkill()Lcom/ss/android/ugc/aweme/tako/ccl/model/api/TakoStandardRatio;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((BaseInputState) obj).selectedRatioSubSkill;
    }

    @Override
    public void set(Object obj, Object value) {
        ((BaseInputState) obj).selectedRatioSubSkill = (TakoStandardRatio) value;
    }
}
