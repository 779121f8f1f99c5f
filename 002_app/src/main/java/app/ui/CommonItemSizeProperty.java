/*
 * Singleton property reference that reads commonItemSize from an ItemSizeState. The name and
 * getter signature passed to the superclass describe that property, typed as RightItemSize.
 */
package app.ui;

public final class CommonItemSizeProperty extends PropertyReference {
   public static final CommonItemSizeProperty INSTANCE = new CommonItemSizeProperty();

   @Override
   public final Object get(Object obj) {
      return ((ItemSizeState) obj).commonItemSize;
   }

   public CommonItemSizeProperty() {
      super(ItemSizeState.class, "commonItemSize",
            "getCommonItemSize()Lcom/ss/android/ugc/aweme/feed/assem/container/RightItemSize;", 0);
   }
}
