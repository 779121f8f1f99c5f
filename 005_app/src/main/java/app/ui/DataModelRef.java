/*
 * Shared property reference for dataModel on DataModelHolder; get casts its argument and returns
 * that field directly.
 */
package app.ui;

public final class DataModelRef extends PropertyReference {
   public static final DataModelRef instance = new DataModelRef();

   public DataModelRef() {
      super(DataModelHolder.class, "dataModel", "getDataModel()J", 0);
   }

   public final Object get(Object holder) {
      return ((DataModelHolder)holder).dataModel;
   }
}
