/*
 * Singleton property reference returning titleViewTabletFollowVisible from a TitleViewState. The
 * getter signature declares it an int, which get returns boxed.
 */
package app.ui;

public final class TitleViewTabletFollowVisibleProperty extends PropertyReference {
   public static final TitleViewTabletFollowVisibleProperty INSTANCE = new TitleViewTabletFollowVisibleProperty();

   @Override
   public final Object get(Object obj) {
      return ((TitleViewState) obj).titleViewTabletFollowVisible;
   }

   public TitleViewTabletFollowVisibleProperty() {
      super(TitleViewState.class, "titleViewTabletFollowVisible", "getTitleViewTabletFollowVisible()I", 0);
   }
}
