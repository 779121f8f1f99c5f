/*
 * Singleton property reference to the bulletinInfo field of BulletinProfileState; get reads that
 * field from a state passed in as an Object.
 */
package app.ui;

public final class BulletinInfoProperty extends PropertyReference {
   public static final BulletinInfoProperty INSTANCE = new BulletinInfoProperty();

   public BulletinInfoProperty() {
      super(BulletinProfileState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Any state that is not a BulletinProfileState fails this cast.
      return ((BulletinProfileState) state).bulletinInfo;
   }
}
