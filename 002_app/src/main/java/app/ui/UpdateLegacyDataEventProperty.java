/*
 * Singleton property reference for updateLegacyDataEvent on CollectionSelectionEvent. get casts
 * its argument and returns the field, which the getter signature types as an AssemEvent.
 */
package app.ui;

public final class UpdateLegacyDataEventProperty extends PropertyReference {
   public static final UpdateLegacyDataEventProperty INSTANCE = new UpdateLegacyDataEventProperty();

   @Override
   public final Object get(Object obj) {
      return ((CollectionSelectionEvent) obj).updateLegacyDataEvent;
   }

   public UpdateLegacyDataEventProperty() {
      super(CollectionSelectionEvent.class, "updateLegacyDataEvent",
            "getUpdateLegacyDataEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
