/*
 * Wraps a fixed list of Aweme items as a data source. Both list getters return the list given at
 * construction, there is never more to load and parameter checks always pass. The load, refresh
 * and data-handling hooks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeListDataSource extends BaseAwemeDataSource<Aweme, AnchorCardInfo> implements AwemeListProvider {
  public final List<Aweme> awemes;

  public AwemeListDataSource(List<? extends Aweme> awemes) {
    this.awemes = (List<Aweme>) awemes;
  }

  public final List<Aweme> getAwemeList() {
    return awemes;
  }

  public final boolean checkParams(Object... params) {
    return true;
  }

  public final List<Aweme> getItems() {
    return awemes;
  }

  public final boolean isHasMore() {
    return false;
  }

  public final void handleData(Object params) {
  }

  public final void loadMoreList(Object... params) {
  }

  public final void refreshList(Object... params) {
  }
}
