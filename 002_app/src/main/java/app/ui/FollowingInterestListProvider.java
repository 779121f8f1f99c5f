/*
 * Builds a list result from the cached skylight list and its flow mode, and updates the friends
 * flow mode as a side effect when FriendsGate is on. Cached items are copied into a fresh success
 * result, and every AwemeItem among them is tagged with dataFrom 1. The loading and more-available
 * queries return false.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class FollowingInterestListProvider implements FollowingInterestListSource {
  @Override
  public final SkylightListResult<? extends List<ListItem>> loadItems(boolean isHomeTabSelected, boolean isLoadMore) {
      List resultItems = new ArrayList();
      // Starts as a success result over an empty list with page marker "0"; items are added into
      // that same list later.
      SkylightListResult result = new SkylightListResult(ResultState.SUCCESS, resultItems, "0", null, null, 0, false, false, 0, 496);

      Pair<List<ListItem>, Integer> flowMode = SkylightRepo.INSTANCE.getCache().getListAndMode();

      List list = flowMode.getFirst();
      int mode = flowMode.getSecond();


      // When FriendsGate is on, a closed cache gate forces mode -2, an open gate with a non-empty
      // cached list forces 2, and otherwise the cached mode is kept; for example, gate on, cache
      // gate on and two cached items give 2.
      if (FriendsGate.isEnabled()) {
         if (!FriendsCacheGate.isEnabled()) {
            mode = -2;
         } else if (list != null && !list.isEmpty()) {
            mode = 2;
         }

         FriendsRefreshHolder.INSTANCE.updateFlowMode(mode);
      }

      // A null cached list yields a null result rather than an empty success.
      if (list == null) {
         result = null;
      } else {
         ListUtils.addAll(resultItems, new ArrayList(list));
         result.hasCache = 1;
         // AwemeItem entries are gathered first and then marked with dataFrom 1 in a second pass.
         ArrayList<Object> items = new ArrayList<>();

         for (Object item : resultItems) {
            if (item instanceof AwemeItem) {
               items.add(item);
            }
         }
         for (Object item : items) {
            ((AwemeItem)item).dataFrom = 1;
         }

      }

    return result;
  }

  @Override
  public final boolean isLoading() {
    return false;
  }

  @Override
  public final boolean hasMore() {
    return false;
  }
}
