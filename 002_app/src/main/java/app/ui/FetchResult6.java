/*
 * Immutable result of fetching one category page: items, page index, extra data, an error, a
 * has-more flag and a message.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import java.util.List;

public final class FetchResult6<CATEGORY, DATA , FETCH_DATA_RESULT_EXTRA_DATA, ERROR_DATA > {
  public final boolean hasMore;
  public final String message;
  public final List<DATA> items;
  public final FETCH_DATA_RESULT_EXTRA_DATA extra;
  public final ERROR_DATA error;
  public final int pageIndex;
  public final CATEGORY category;

  public FetchResult6(CATEGORY category, List<? extends DATA> items, int pageIndex, FETCH_DATA_RESULT_EXTRA_DATA extra, ERROR_DATA error, boolean hasMore, String message){
    this.category = category;
    // The list is kept as given, not copied.
    this.items = (List<DATA>) items;
    this.pageIndex=pageIndex;
    this.extra = extra;
    this.error = error;
    this.hasMore = hasMore;
    this.message = message;
  }
  /**
   * Shortcut for the template types that casts its arguments to the generic parameters and sets
   * hasMore to false and message to an empty string.
   */
  public FetchResult6(TemplateCategoryData category, List list, int i, FetchDataExtra extra, FetchErrorData error){
    this(((CATEGORY) (category)), list, i, ((FETCH_DATA_RESULT_EXTRA_DATA) (extra)), ((ERROR_DATA) (error)), false, "");
  }


}
