/*
 * Singleton property reference to the titleVerifyInfo field of TitleViewState, whose getter
 * signature types it as a kotlin Pair.
 */
package app.ui;

public final class TitleVerifyInfoProperty extends PropertyReference {
   public static final TitleVerifyInfoProperty INSTANCE = new TitleVerifyInfoProperty();

   @Override
   public final Object get(Object obj) {
      return ((TitleViewState) obj).titleVerifyInfo;
   }

   public TitleVerifyInfoProperty() {
      super(TitleViewState.class, "titleVerifyInfo", "getTitleVerifyInfo()Lkotlin/Pair;", 0);
   }
}
