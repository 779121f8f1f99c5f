/*
 * Holds one panel data repository, exposed through the PanelDataSource type.
 */
package app.ui;

public final class PanelRepositoryHolder {
   public final PanelDataSource repository;

   public PanelRepositoryHolder(PanelDataRepository repository) {
      this.repository = repository;
   }
}
