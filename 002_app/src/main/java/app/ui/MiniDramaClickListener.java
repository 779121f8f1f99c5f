/*
 * Debounced click listener (300 ms) that opens the mini drama through the host service, passing
 * the schema that service reports.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.service.MiniDramaHostService;

public final class MiniDramaClickListener extends DebouncedClickListener6 {
   public MiniDramaClickListener() {
      super(300L);
   }

   @Override
   public final void onDebouncedClick(View view) {
      if(view != null) {
         MiniDramaHostService hostService = MiniDramaHostServiceLocator.get();
         // The click is dropped when there is no view or no host service. The service is looked up
         // again for the schema, and if that lookup fails the schema is null.
         if(hostService != null) {
            Context context = view.getContext();
            MiniDramaHostService schemaSource = MiniDramaHostServiceLocator.get();
            String schema;
            if(schemaSource != null) {
               schema = schemaSource.getSchema();
            } else {
               schema = null;
            }

            hostService.openDrama(context, schema);
         }
      }

   }
}
