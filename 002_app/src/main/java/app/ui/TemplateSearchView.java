/*
 * Component contract for the template search view. It tracks searching and loading through
 * listeners and binds and unbinds ResourceCallback presenters. It exposes the network API holder,
 * the history and the search state. It handles navigation, opening the search page, and back or
 * close actions given as Boolean-returning functions.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem;
import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchNetApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface TemplateSearchView extends ApiComponent {
  void addSearchingListener(Function1<? super Boolean, Unit> listener);

  void bindPresenter(ResourceCallback callback);

  ApiHolder<TemplateSearchNetApi> getSearchNetApi();

  TemplateSearchHistory<TemplateSearchHistoryItem> getHistoryItems();

  TemplateSearchNetComponent getSearchState();

  boolean isSearching();

  void navigate(Scene source, NavigationConfig config);

  void observeLoading(Function1<? super Boolean, Unit> listener);

  void openSearchPage(NavigationConfig config, Function1<? super Boolean, Unit> destination, Function2<? super ComponentRegistry3, ? super SearchSceneState, Unit> registrar);

  /**
   * Search is issued with the request fields and an entry function that receives a
   * ResourceCallback and those fields.
   */
  void requestSearch(RequestFields fields, Function2<? super ResourceCallback, ? super RequestFields, Unit> entry);

  void setOnBack(Function0<Boolean> action);

  void setOnClose(Function0<Boolean> action);

  void setSceneParams(SceneParams params);

  void unbindPresenter(ResourceCallback callback);
}
