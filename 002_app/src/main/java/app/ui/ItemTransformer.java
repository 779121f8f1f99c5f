/*
 * Converts one source item into its target form.
 */
package app.ui;

public interface ItemTransformer<ORI_DATA, DATA> {
  DATA transform(ORI_DATA data);
}
