/*
 * Host contract for template search: flag state, opening search, and event and suggestion
 * callbacks.
 */
package app.ui;

public interface TemplateSearchHost extends ApiComponent {
  BitFlagState getFlagState();

  void openSearch(String impl, DiContainer getContainer);

  void onSearchEvent(String ext1, String ext2, Integer ext);

  void onSugSelected(SugItem3 impl);

  SearchListener getSearchListener();
}
