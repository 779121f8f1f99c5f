/*
 * Receives a fetch outcome: either a string error, or data with its wrapped result.
 */
package app.ui;

public interface FetchCallbacks<CATEGORY, DATA, ERROR_DATA, ORI_CATEGORY, ORI_DATA, FETCH_CATEGORY_PARAM, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA> {
  void onError(String error);

  void onSuccess(Object data, FetchResultWrapper result);
}
