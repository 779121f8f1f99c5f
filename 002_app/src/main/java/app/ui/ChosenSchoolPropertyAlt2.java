/*
 * Another singleton reference to CampusState.chosenSchool with the same owner, name and signature;
 * get() casts the receiver to CampusState and returns the field without calling the getter.
 */
package app.ui;

public final class ChosenSchoolPropertyAlt2
        extends ReceiverProperty {
    public static final ChosenSchoolPropertyAlt2 INSTANCE =
            new ChosenSchoolPropertyAlt2();

    public ChosenSchoolPropertyAlt2() {
        super(CampusState.class,
                "chosenSchool",
                "getChosenSchool()Lcom/ss/android/ugc/ur/school/model/UserSchool;",
                0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CampusState) obj).chosenSchool;
    }
}
