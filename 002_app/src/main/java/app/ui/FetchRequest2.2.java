/*
 * Immutable fetch request carrying a key, its item list and whether more pages remain.
 */
package app.ui;

import java.util.List;

public final class FetchRequest2{

  public final String key;
  public final List<String> items;
  public final boolean hasMore;

  public FetchRequest2(String key,List items,boolean hasMore){
    this.key=key;
    this.items = items;
    this.hasMore = hasMore;
  }
}
