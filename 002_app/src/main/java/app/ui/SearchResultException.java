/*
 * Illegal-state exception that carries the search response it came from, so handlers can inspect
 * that response.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchResultResponse;

public final class SearchResultException extends IllegalStateException {
  public final TemplateSearchResultResponse response;
  public SearchResultException(String message, TemplateSearchResultResponse response){
    super(message);
    this.response = response;
  }
}
