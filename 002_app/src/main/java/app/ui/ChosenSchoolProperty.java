/*
 * Singleton property reference for CampusState.chosenSchool: the super call passes owner class,
 * name and getter signature, and get() casts its argument to CampusState and reads the field
 * directly.
 */
package app.ui;

public final class ChosenSchoolProperty
        extends ReceiverProperty {
    public static final ChosenSchoolProperty INSTANCE =
            new ChosenSchoolProperty();

    public ChosenSchoolProperty() {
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
