/*
 * Singleton property reference naming descTransResult on ModelCopier; get casts its argument to
 * ModelCopier and returns that field.
 */
package app.ui;

public final class DescTransResultRef extends PropertyReference {
   public static final DescTransResultRef instance = new DescTransResultRef();

   public DescTransResultRef() {
      super(ModelCopier.class, "descTransResult", "getDescTransResult()Lcom/ss/android/ugc/aweme/feed/desc/DescTranslationData;", 0);
   }

   public final Object get(Object model) {
      return ((ModelCopier)model).descTransResult;
   }
}
