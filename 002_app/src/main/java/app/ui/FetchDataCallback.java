/*
 * Connects a data fetch to the manager's store and an optional caller callback. On error it logs
 * the error and records it in the store before forwarding it. On success it logs the page size and
 * stores the page under the bound category, then forwards the page. In both paths the store is
 * updated before the delegate is called, and a null delegate is skipped.
 */
package app.ui;

import java.util.List;

import template.TabDataManager;

public final class FetchDataCallback implements DataCallback2<Object, Object, Object> {
  public final TemplateDataManager<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> manager;
  public final Object category;
  public final DataCallback2<Object, Object, Object> delegate;

  public FetchDataCallback(TabDataManager manager, Object category, DataCallback2 delegate) {
    // The unchecked cast erases the type arguments, so the store accepts any category, extra and
    // list.
    this.manager = (TemplateDataManager<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>) (TemplateDataManager) manager;
    this.category = category;
    this.delegate = delegate;
  }

  @Override
  public final void onError(Object error) {
    Logger6.error(LogTags.TEMPLATE,"BaseDataManager fetchDataList onError: "+ error);
    manager.store.setError(error);
    DataCallback2<Object, Object, Object> dataCallback = this.delegate;
    if (dataCallback != null) {
      dataCallback.onError(error);
    }
  }

  @Override
  public final void onSuccess(FetchDataExtra extra, List dataList) {
    // dataList must be non-null, because its size is read for the log before anything is stored.
    Logger6.info(LogTags.TEMPLATE,"BaseDataManager fetchDataList onSuccess: dataList.size = " + dataList.size() + ", extra = " + extra);
    manager.store.putCategoryData(category, extra, dataList);
    DataCallback2<Object, Object, Object> dataCallback = this.delegate;

    if (dataCallback != null) {
      dataCallback.onSuccess(extra, dataList);
    }
  }
}
