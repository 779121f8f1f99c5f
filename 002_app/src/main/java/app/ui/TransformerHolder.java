/*
 * Base strategy whose only shared state is the data item transformer, which setTransformer stores
 * under an unchecked cast to the generic ItemTransformer.
 */
package app.ui;

/**
 * Семантика : Просто хранит преобразователь данных
 */
public abstract class TransformerHolder<CATEGORY, DATA , ERROR_DATA, ORI_DATA, PARAM, FETCH_DATA_RESULT_EXTRA_DATA>
implements DataFetchStrategy<CATEGORY, DATA, ERROR_DATA, ORI_DATA, PARAM, FETCH_DATA_RESULT_EXTRA_DATA> {
  public ItemTransformer<ORI_DATA, DATA> transformer;

  @Override
  public final void setTransformer(AssetTemplateMapper transformer) {
    this.transformer = (ItemTransformer<ORI_DATA, DATA>) transformer;
  }
}
