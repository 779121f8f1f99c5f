/*
 * Singleton reference to CampusState.chosenGraduationYear; the getter signature declares an
 * Integer, so get() may hand back null, and it reads the field straight from the cast receiver.
 */
package app.ui;

public final class ChosenGraduationYearProperty
        extends ReceiverProperty {
    public static final ChosenGraduationYearProperty INSTANCE =
            new ChosenGraduationYearProperty();

    public ChosenGraduationYearProperty() {
        super(CampusState.class,
                "chosenGraduationYear",
                "getChosenGraduationYear()Ljava/lang/Integer;",
                0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CampusState) obj).chosenGraduationYear;
    }
}
