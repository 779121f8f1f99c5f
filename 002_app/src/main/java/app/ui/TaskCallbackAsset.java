/*
 * Task callback bound to one asset at an index within a category. On success it passes the asset,
 * index, AssetExtra setter, category and Boolean result function to the fetcher's applyAsset; on
 * cancel it does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskCallbackAsset implements TaskCallback{

  public final TemplateTabCategoryFetcher controller;
  public final MixAsset item;
  public final int index;
  public final AssetExtra setter;
  public final TemplateCategoryData categoryData;
  public final Function1<Boolean, Unit> destination;

  public TaskCallbackAsset(TemplateTabCategoryFetcher controller, MixAsset item, int index, AssetExtra setter, TemplateCategoryData categoryData, Function1<? super Boolean, Unit> callback){
    this.controller = controller;
    this.item = item;
    this.index=index;
    this.setter = setter;
    this.categoryData = categoryData;
    // The wildcard callback is narrowed to Function1<Boolean, Unit> by an unchecked cast.
    this.destination = (Function1<Boolean, Unit>) callback;
  }

  @Override
  public final void onCancel() {

  }

  @Override
  public final void onSuccess() {
    this.controller.applyAsset( item,  index, setter,   categoryData, destination);
  }
}
