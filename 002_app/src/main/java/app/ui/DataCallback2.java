/*
 * Receives either an error or a successful data page with its extra.
 */
package app.ui;

import java.util.List;

public interface DataCallback2<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA> {
  void onError(ERROR_DATA error);

  void onSuccess( FetchDataExtra extra,  List dataList);
}
