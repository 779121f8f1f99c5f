/*
 * Holds a fetch configuration, a data fetch strategy and a category data store, which configure
 * wires together. The store starts as a CategoryDataStore and is replaced only when configure
 * receives a non-null store.
 */
package app.ui;

import app.data.CategoryDataStore;

import template.DataFetcher;

public class TemplateDataManager<CATEGORY, DATA, ERROR_DATA, ORI_CATEGORY, ORI_DATA, FETCH_CATEGORY_PARAM, FETCH_DATA_PARAM, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA, DATA_INFO> {
  public FetchCallbacks<CATEGORY, DATA, ERROR_DATA, ORI_CATEGORY, ORI_DATA, FETCH_CATEGORY_PARAM, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA> callbacks;

  public DataFetchStrategy<CATEGORY, DATA, ERROR_DATA, ORI_DATA, FETCH_DATA_PARAM, FETCH_DATA_RESULT_EXTRA_DATA> strategy;
  public TemplateDataStore<CATEGORY, DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA, DATA_INFO> store = new CategoryDataStore<CATEGORY, DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA, DATA_INFO>();

  public void configure(FetchConfig config,
                 DataFetcher fetcher,
                 ItemTransformer categoryTransformer,
                 AssetTemplateMapper dataTransformer,
                 TemplateDataStore dataStore

  ) {
    callbacks = config;
    strategy = (DataFetchStrategy<CATEGORY, DATA, ERROR_DATA, ORI_DATA, FETCH_DATA_PARAM, FETCH_DATA_RESULT_EXTRA_DATA>) fetcher;
    // config must be non-null. Both transformers are written into it even when null, so a null
    // argument clears an earlier transformer.
    config.categoryTransformer = categoryTransformer;
    config.dataTransformer = dataTransformer;
    // The fetcher gets the data transformer only when both values are non-null; a null fetcher
    // still becomes the strategy.
    if (dataTransformer!= null  && fetcher != null) {
      fetcher.setTransformer(dataTransformer);
    }
    if (dataStore != null) {
      store = dataStore;
    }
  }
}
