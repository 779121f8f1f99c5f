/*
 * Reads BaseInputState.selectedLabelData through a shared INSTANCE. The getter signature passed to
 * _02qU names a TakoSkillLabelRemoteData return type. get casts its argument, so a
 * non-BaseInputState throws ClassCastException.
 */
package app.ui;

import X._02qU;

/** Property reference to selectedLabelData. */
public final class SelectedLabelDataAccessorA extends _02qU {
    public static final SelectedLabelDataAccessorA INSTANCE = new SelectedLabelDataAccessorA();

    public SelectedLabelDataAccessorA() {
        super(BaseInputState.class, "selectedLabelData",
                "getSelectedLabelData()Lcom/ss/android/ugc/aweme/tako/botpage/bottombox/skilllabel/TakoSkillLabelRemoteData;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((BaseInputState) obj).selectedLabelData;
    }
}
