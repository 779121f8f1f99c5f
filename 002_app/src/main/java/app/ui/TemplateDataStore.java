/*
 * Store for categories and their data pages. Writers put category data, categories, the current
 * data and errors. Observable BackHandler2 states and an EventLiveData2 expose them, and getters
 * read the current values.
 */
package app.ui;

import com.bytedance.als.BackHandler2;

import java.util.List;

public interface TemplateDataStore<CATEGORY, DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA, DATA_INFO> {
  void putCategoryData(CATEGORY category, FETCH_DATA_RESULT_EXTRA_DATA extra, List<? extends DATA> list);

  void setCategories(List<? extends CATEGORY> list);

  void setCategoryAndFetch(CATEGORY category, List<? extends CATEGORY> list);

  void setData(DATA data);

  void setError(ERROR_DATA error);

  BackHandler2 getCategoriesState();
  BackHandler2 getCategoryDataMapState();
  BackHandler2 getCategoryState();
  BackHandler2 getDataState();
  EventLiveData2 getErrorState();

  CATEGORY getCurrentCategory();
  DATA getCurrentData();
  List<CATEGORY> getCategories();
  List<DATA> getDataForCategory(CATEGORY category);

}
