/*
 * Base configuration holding the category and data item transformers that
 * TemplateDataManager.configure assigns; onError ignores the error unless a subclass overrides it.
 */
package app.ui;

public abstract class FetchConfig<CATEGORY, DATA , ERROR_DATA, ORI_CATEGORY, ORI_DATA, FETCH_CATEGORY_PARAM, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA>
  implements FetchCallbacks<CATEGORY, DATA ,  ERROR_DATA, ORI_CATEGORY, ORI_DATA, FETCH_CATEGORY_PARAM, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA> {
  public ItemTransformer<ORI_CATEGORY, CATEGORY> categoryTransformer;
  public ItemTransformer<ORI_DATA, DATA> dataTransformer;

  @Override
  public void onError(String error) {

  }
}
