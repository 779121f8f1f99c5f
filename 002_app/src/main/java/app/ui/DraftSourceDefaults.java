/*
 * Shared instance of a class that has no fields or methods.
 */
package app.ui;

public final class DraftSourceDefaults {
   public static final DraftSourceDefaults INSTANCE = new DraftSourceDefaults();
}
