/*
 * Declares getters for the history repo, search cache, sug repo and trending repo.
 */
package app.ui;

public interface SearchDependencies extends ApiComponent {
    SearchHistoryRepo getHistoryRepo();

    SearchCache getSearchCache();

    SugRepoApi getSugRepo();

    SearchSugRepo getTrendingRepo();
}
