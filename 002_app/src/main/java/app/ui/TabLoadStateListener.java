/*
 * On a load-state change, refreshes the fetcher's account service when one exists. For state 1
 * with the flag set, it also hands the store's categories back to setCategories through
 * ListUtils2.copy. Without an account service nothing runs.
 */
package app.ui;

public final class TabLoadStateListener implements LoadStateListener {
  public final TemplateTabCategoryFetcher tabController;

  public TabLoadStateListener(TemplateTabCategoryFetcher impl){
    tabController=impl;
  }

  @Override
  public final void onLoadStateChanged(int i, boolean z) {
    AccountService accountService = tabController.getAccountService();
    if (accountService != null) {
      accountService.refresh();
      if (i == 1 && z) {
        TemplateDataStore templateDataStore = tabController.dataManager.store;
        templateDataStore.setCategories(ListUtils2.copy(templateDataStore.getCategories()));
      }
    }
  }
}
