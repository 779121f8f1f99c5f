/*
 * Singleton property reference that reads updateLegacyBackupDataEvent from a
 * CollectionSelectionEvent and registers its name and AssemEvent getter signature with the
 * superclass.
 */
package app.ui;

public final class UpdateLegacyBackupDataEventProperty extends PropertyReference {
   public static final UpdateLegacyBackupDataEventProperty INSTANCE = new UpdateLegacyBackupDataEventProperty();

   @Override
   public final Object get(Object obj) {
      return ((CollectionSelectionEvent) obj).updateLegacyBackupDataEvent;
   }

   public UpdateLegacyBackupDataEventProperty() {
      super(CollectionSelectionEvent.class, "updateLegacyBackupDataEvent",
            "getUpdateLegacyBackupDataEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
