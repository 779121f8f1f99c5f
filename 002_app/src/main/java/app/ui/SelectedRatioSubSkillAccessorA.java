/*
 * Reads and writes BaseInputState.selectedRatioSubSkill through one shared INSTANCE. get and set
 * both cast the target to BaseInputState. set also casts the value to TakoStandardRatio, so a
 * wrong value type throws ClassCastException, while null passes the cast and clears the field.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio;

import X._0366;

/** Mutable property reference to selectedRatioSubSkill. */
public final class SelectedRatioSubSkillAccessorA extends _0366 {
    public static final SelectedRatioSubSkillAccessorA INSTANCE = new SelectedRatioSubSkillAccessorA();

    public SelectedRatioSubSkillAccessorA() {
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
