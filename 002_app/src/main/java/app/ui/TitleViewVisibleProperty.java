/*
 * Singleton property reference reading the int titleViewVisible of a TitleViewState, which get
 * returns boxed.
 */
package app.ui;

public final class TitleViewVisibleProperty extends PropertyReference {
   public static final TitleViewVisibleProperty INSTANCE = new TitleViewVisibleProperty();

   @Override
   public final Object get(Object obj) {
      return ((TitleViewState) obj).titleViewVisible;
   }

   public TitleViewVisibleProperty() {
      super(TitleViewState.class, "titleViewVisible", "getTitleViewVisible()I", 0);
   }
}
