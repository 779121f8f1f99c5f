/*
 * Contract for a fetcher that tries a fetch within a session, reports through FetchDataCallback
 * and accepts an item transformer.
 */
package app.ui;

public interface DataFetchStrategy<CATEGORY, DATA, ERROR_DATA, ORI_DATA, PARAM, FETCH_DATA_RESULT_EXTRA_DATA> {
  boolean tryFetch(Object obj, FetchSession session, FetchDataCallback fetchDataCallback);

  void onStateChanged(int i, Object obj, Object obj2);
  void setTransformer( AssetTemplateMapper mapper);


}
