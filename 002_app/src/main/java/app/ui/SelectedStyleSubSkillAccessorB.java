/*
 * Gets and sets BaseInputState.selectedStyleSubSkill through a shared INSTANCE. Both methods cast
 * the target to BaseInputState. set casts the value to ConvertStyleItem; a mismatched type throws
 * ClassCastException, while null clears the field.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;

import X._0366;

/** Mutable property reference to selectedStyleSubSkill. */
public final class SelectedStyleSubSkillAccessorB extends _0366 {
    public static final SelectedStyleSubSkillAccessorB INSTANCE = new SelectedStyleSubSkillAccessorB();

    public SelectedStyleSubSkillAccessorB() {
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
