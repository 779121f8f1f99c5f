/*
 * Gives read-only access to BaseInputState.selectedLabelData through INSTANCE, passing a
 * TakoSkillLabelRemoteData getter signature to _02qU. get casts first, so other argument types
 * throw ClassCastException.
 */
package app.ui;

import X._02qU;

/** Property reference to selectedLabelData. */
public final class SelectedLabelDataAccessorB extends _02qU {
    public static final SelectedLabelDataAccessorB INSTANCE = new SelectedLabelDataAccessorB();

    public SelectedLabelDataAccessorB() {
        super(BaseInputState.class, "selectedLabelData",
                "getSelectedLabelData()Lcom/ss/android/ugc/aweme/tako/botpage/bottombox/skilllabel/TakoSkillLabelRemoteData;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((BaseInputState) obj).selectedLabelData;
    }
}
