/*
 * Property reference to onHolderUnSelectedEvent on CollectionSelectionEvent, typed as an
 * AssemEvent; get reads the field from the event given, through the single static instance.
 */
package app.ui;

public final class HolderUnSelectedEventRef extends PropertyReference {
   public static final HolderUnSelectedEventRef instance = new HolderUnSelectedEventRef();

   public HolderUnSelectedEventRef() {
      super(CollectionSelectionEvent.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   public final Object get(Object event) {
      return ((CollectionSelectionEvent)event).onHolderUnSelectedEvent;
   }
}
