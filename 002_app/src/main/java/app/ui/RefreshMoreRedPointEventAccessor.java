/*
 * Reads the refreshMoreRedPointEvent field of a ProfileState2, described to the base class by name
 * and by a getter signature returning an AssemEvent.
 */
package app.ui;

public final class RefreshMoreRedPointEventAccessor extends PropertyReference {
   public static final RefreshMoreRedPointEventAccessor instance = new RefreshMoreRedPointEventAccessor();

   public RefreshMoreRedPointEventAccessor() {
      super(ProfileState2.class, "refreshMoreRedPointEvent", "getRefreshMoreRedPointEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((ProfileState2)state).refreshMoreRedPointEvent;
   }
}
