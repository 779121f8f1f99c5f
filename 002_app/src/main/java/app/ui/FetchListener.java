/*
 * Callback contract for a category fetch: cancellation, error, per-category progress with its data
 * page, and final success with the categories and the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import java.util.List;

public interface FetchListener<CATEGORY, DATA, ERROR_DATA, FETCH_CATEGORY_RESULT_EXTRA, FETCH_DATA_RESULT_EXTRA_DATA> {
  void onCancel();

  void onError(ERROR_DATA error);

  void onProgress(List list, FetchRequest2 request, TemplateCategoryData category, List dataList, FetchDataExtra extra);

  void onSuccess(List<? extends CATEGORY> categories, FETCH_CATEGORY_RESULT_EXTRA categoryResultExtra,FetchResult6<CATEGORY, DATA, FETCH_DATA_RESULT_EXTRA_DATA, ERROR_DATA> result);
}
