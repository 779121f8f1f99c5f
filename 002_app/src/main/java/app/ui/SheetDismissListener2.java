/*
 * On dismiss, reports the sheet and the event parameters to ShareEventReporter.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SheetDismissListener2 implements DialogInterface.OnDismissListener {
   public final ObjectRef<TuxSheet> sheetRef;
   public final ReportParams params;

   public SheetDismissListener2(ObjectRef<TuxSheet> sheetRef, ReportParams params) {
      this.sheetRef = sheetRef;
      this.params = params;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      ArrayList<JSONObject> pendingEvents = ShareEventReporter.pendingEvents;
      // sheetRef.element is read at dismiss time, so a sheet assigned to the ref after this
      // listener was built is the one reported.
      ShareEventReporter.onSheetDismissed(this.sheetRef.element, this.params.eventParams);
   }
}
