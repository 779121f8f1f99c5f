/*
 * Holds one shared AgeGraduationStage built with the name "AgeGraduation", null and 6.
 */
package app.ui;

public final class AgeGraduationHolder {

    public static final AgeGraduationStage ageGraduation = new AgeGraduationStage("AgeGraduation", null, 6);
}
