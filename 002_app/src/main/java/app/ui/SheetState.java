/*
 * Serializable base type for sheet states such as HiddenSheetState.
 */
package app.ui;

import java.io.Serializable;

public abstract class SheetState implements Serializable {
}
