/*
 * Relays category fetch events from a TemplateTabCategoryFetcher to an optional downstream
 * listener while updating the fetcher's state. Success, error and cancel clear isLoading. Success
 * and progress forward the event first, then copy the request's hasMore onto the fetcher and apply
 * the category list to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import java.util.List;

/**
 * Реализация по callback-ам
 * Он же : Передающий
 */
public final class TabFetchListener implements CategoryFetchListener {
  public final TemplateTabCategoryFetcher controller;
  public final CategoryFetchListener listener;
  public TabFetchListener(TemplateTabCategoryFetcher controller, CategoryFetchListener listener){
    this.controller = controller;
    this.listener = listener;
  }

  @Override
  public final void onError(FetchErrorData error) {
    controller.isLoading = false;
    FetchListener lListener = listener;
    if (lListener !=null){
      lListener.onError(error);
    }
  }

  @Override
  public final void onSuccess(List list, FetchRequest2 fetchParams, FetchResult6 result) {
    controller.isLoading = false;
     FetchListener lListener = listener;
    if (lListener !=null){
      lListener.onSuccess(list, fetchParams, result);
    }
    // Runs after the downstream listener, so that listener sees isLoading already false but the
    // old hasMore and categories.
    controller.hasMore = fetchParams.hasMore;
    TemplateTabCategoryFetcher.applyCategoryResult(controller,list,fetchParams);
   }

  @Override
  public final void onProgress(List list, FetchRequest2 request, TemplateCategoryData category, List dataList, FetchDataExtra extra) {
    FetchListener lListener = listener;
    if (lListener !=null){
      lListener.onProgress(list, request, category, dataList, extra);
    }
    // Progress leaves isLoading as it is; only success, error and cancel clear it.
    controller.hasMore = request.hasMore;
    TemplateTabCategoryFetcher.applyCategoryResult(controller,list,request);

  }

  @Override
  public final void onCancel() {
    controller.isLoading = false;
  }
}
