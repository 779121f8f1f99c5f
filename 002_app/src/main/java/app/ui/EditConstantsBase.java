/*
 * Abstract base class with no members; MusicTypeConstantsA and MusicTypeConstantsB extend it.
 */
package app.ui;

public abstract class EditConstantsBase {
}
