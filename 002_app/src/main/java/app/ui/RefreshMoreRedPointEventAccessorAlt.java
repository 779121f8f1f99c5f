/*
 * Property reference for the refreshMoreRedPointEvent field of ProfileState2; get casts the state
 * and returns the field, typed as an AssemEvent by the signature given.
 */
package app.ui;

public final class RefreshMoreRedPointEventAccessorAlt extends PropertyReference {
   public static final RefreshMoreRedPointEventAccessorAlt instance = new RefreshMoreRedPointEventAccessorAlt();

   public RefreshMoreRedPointEventAccessorAlt() {
      super(
         ProfileState2.class, "refreshMoreRedPointEvent", "getRefreshMoreRedPointEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0
      );
   }

   @Override
   public final Object get(Object state) {
      return ((ProfileState2)state).refreshMoreRedPointEvent;
   }
}
