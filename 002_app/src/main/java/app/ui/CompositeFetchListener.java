/*
 * Broadcasts FetchListener events to a list of listeners, calling them in list order with the same
 * arguments. Errors, success and progress are forwarded; cancellation is absorbed and no listener
 * sees it.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import java.util.List;

/**  Композитные листенеры */
public final class CompositeFetchListener<CATEGORY, DATA, ERROR_DATA, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA> implements FetchListener<CATEGORY, DATA, ERROR_DATA, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA>{

  public final List<FetchListener<CATEGORY, DATA, ERROR_DATA, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA>> listeners;

  public CompositeFetchListener(List<? extends FetchListener<CATEGORY, DATA, ERROR_DATA, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA>> list) {
    // The list is held by reference under a cast rather than copied, so listeners added to it
    // later also receive events.
    this.listeners = (List<FetchListener<CATEGORY, DATA, ERROR_DATA, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA>>) (List) list;
  }

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onError(ERROR_DATA error) {
    for (FetchListener listener : listeners) {
      listener.onError(error);
    }
  }

  @Override
  public final void onSuccess(List<? extends CATEGORY> categories, FETCH_CATEGORY_RESULT_EXTRA categoryResultExtra,FetchResult6<CATEGORY, DATA, FETCH_DATA_RESULT_EXTRA_DATA, ERROR_DATA> result) {
    // A listener that throws ends the loop, so later listeners miss this success.
    for (FetchListener listener : listeners) {
      listener.onSuccess(categories, categoryResultExtra, result);
    }
  }

  /**
   * Progress carries the request, the current category and its data page, all passed through
   * unchanged.
   */
  @Override
  public final void onProgress(List list, FetchRequest2 request, TemplateCategoryData category, List dataList, FetchDataExtra extra) {
    for (FetchListener callback : listeners) {
      callback.onProgress(list, request, category, dataList, extra);
    }
  }
}
