/*
 * Declares an entry with assets, positions and state queries, plus reset, a listener setter and a
 * show call taking a request and a source string.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MoveFullEntryAssetsData;

import java.util.List;

public interface MoveFullEntryContract {
   MoveFullEntryAssetsData getAssets();

   List<Integer> getPositions();

   boolean hasData();

   boolean isEnabled();

   boolean isLoading();

   boolean isReady();

   boolean shouldShow();

   boolean isActive();

   void reset();

   void setListener(SkylightViewListener listener);

   void show(EntryRequest request, String source);
}
