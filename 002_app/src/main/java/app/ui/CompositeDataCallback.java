/*
 * Fans each DataCallback2 event out to a list of callbacks in list order; an exception from one
 * callback stops delivery to those after it.
 */
package app.ui;

import java.util.List;

public final class  CompositeDataCallback <DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA> implements DataCallback2<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA>{
  public final List<DataCallback2<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA>> callbacks;

  public CompositeDataCallback(List<? extends DataCallback2<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA>> callbacks2){
    // Keeps the caller's list by reference under a cast, so later changes to that list change who
    // is notified.
    this.callbacks = (List<DataCallback2<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA>>) (List) callbacks2;
  }

  @Override
  public final void onError(ERROR_DATA error) {
    for (DataCallback2 onError : callbacks) {
      onError.onError(error);
    }
  }

  @Override
  public final void onSuccess(FetchDataExtra extra, List dataList) {
    for (DataCallback2 dataCallback : callbacks) {
      dataCallback.onSuccess(extra, dataList);
    }
  }
}
