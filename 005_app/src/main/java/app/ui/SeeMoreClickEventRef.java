/*
 * Property reference to onSeeMoreClickEvent on CollectionSelectionEvent; the single instance's get
 * returns that AssemEvent field.
 */
package app.ui;

public final class SeeMoreClickEventRef extends PropertyReference {
   public static final SeeMoreClickEventRef instance = new SeeMoreClickEventRef();

   public SeeMoreClickEventRef() {
      super(CollectionSelectionEvent.class, "onSeeMoreClickEvent", "getOnSeeMoreClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   public final Object get(Object event) {
      return ((CollectionSelectionEvent)event).onSeeMoreClickEvent;
   }
}
