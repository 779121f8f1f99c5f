/*
 * Singleton reference to CampusState's chosenSchool property, built from owner class, name and
 * getter signature; get() fails with ClassCastException for anything not a CampusState.
 */
package app.ui;

public final class ChosenSchoolPropertyAlt
        extends ReceiverProperty {
    public static final ChosenSchoolPropertyAlt INSTANCE =
            new ChosenSchoolPropertyAlt();

    public ChosenSchoolPropertyAlt() {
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
