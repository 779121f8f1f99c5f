/*
 * Packs two no-argument callbacks into one Function0 class, chosen by dispatchId. Case 0 plays a
 * fans club gift animation on the dialog, with pre and post actions, when gift state exists and
 * the host resource service reports the gift's resource as available; otherwise it runs the stored
 * callback directly. Case 1 forwards the stored index and selection item to the host's
 * onItemSelected listener.
 */
package kotlin.jvm.internal;

import X.LambdaBase;
import X.ServiceLocator7;
import X.ViewUtils4;
import X.ImageUrlBuilder;
import X.SelectionHost;
import X.SelectionItem;
import X.FansClubGiftState;
import X.GiftPlayListener;

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.FansClubJoinDialog;
import com.bytedance.android.livesdkapi.host.IHostResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FansClubJoinLambda extends LambdaBase implements Function0 {
   public final int dispatchId;
   /**
    * Holds the dialog for case 0 or the selection host for case 1.
    */
   public Object dialog;
   /**
    * In case 0, 0 picks the primary gift name and any other value the secondary one; in case 1 it
    * is the selected position.
    */
   public int index;
   /**
    * A Function0 run or captured by case 0, or the SelectionItem passed on by case 1.
    */
   public Object callback;

   public FansClubJoinLambda(FansClubJoinDialog dialog, int index, DetailCallbackA callback, int dispatchId) {
      super(0);
      this.dispatchId = dispatchId;
      this.dialog = dialog;
      this.index = index;
      this.callback = callback;
   }

   public FansClubJoinLambda(SelectionHost host, int index, SelectionItem item, int dispatchId) {
      super(0);
      this.dispatchId = dispatchId;
      this.dialog = host;
      this.index = index;
      this.callback = item;
   }

   public static final Object invokeCase0(FansClubJoinLambda self) {
      FansClubGiftState state = ((FansClubJoinDialog)self.dialog).giftState;
      IHostResource resource;
      if (state != null && (resource = ServiceLocator7.getService(IHostResource.class)) != null && resource.isResourceAvailable(state.resourceKey)) {
         FansClubJoinDialog dialog = (FansClubJoinDialog)self.dialog;
         // giftState is read from the dialog a second time; if that read is null, nothing runs,
         // not even the callback.
         FansClubGiftState giftState = dialog.giftState;
         if (giftState != null) {
            // preAction captures the dialog and the original callback, and postAction captures the
            // dialog; the gift play listener receives both, and the paths below also invoke both
            // directly.
            ViewBindAction preAction = new ViewBindAction(dialog, (Function0)self.callback, 54);
            DetailCallbackA postAction = new DetailCallbackA((FansClubJoinDialog)self.dialog, 541);
            String name;
            if (self.index == 0) {
               name = giftState.primaryName;
            } else {
               name = giftState.secondaryName;
            }

            // The container is shown before the path is checked. With an empty path no playback is
            // tried: preAction runs, the container is hidden again, then postAction runs.
            String path = ImageUrlBuilder.buildPath(giftState.resourceKey, name);
            ViewUtils4.show(giftState.container);
            if (!Intrinsics.areEqual(path, "")) {
               // The play controller is created once and kept on giftState, so later runs reuse it
               // together with the listener built on the first run.
               if (giftState.playController == null) {
                  giftState.playController = giftState.giftService.createLiveGiftPlayController(giftState.container.getContext(), giftState.playConfig, giftState.giftService.buildDelegateGiftPlayListener(new GiftPlayListener(giftState, postAction, preAction)), giftState.container);
               }

               giftState.giftService.setKeepLastFrame(giftState.playController, true);
               // A non-null result from start takes the same preAction, hide, postAction steps as
               // an empty path; with a null result nothing more happens here.
               if (giftState.giftService.start(giftState.playController, path, 0L) != null) {
                  preAction.invoke();
                  ViewUtils4.hide(giftState.container);
                  postAction.invoke();
               }
            } else {
               preAction.invoke();
               ViewUtils4.hide(giftState.container);
               postAction.invoke();
            }
         }
      } else {
         ((Function0)self.callback).invoke();
      }

      return Unit.INSTANCE;
   }

   /**
    * Passes the fixed index and item to the host's two-argument listener.
    */
   public static final Object invokeCase1(FansClubJoinLambda self) {
      ((SelectionHost)self.dialog).onItemSelected.invoke(self.index, (SelectionItem)self.callback);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke() {
      switch(this.dispatchId) {
         case 0:
            return invokeCase0(this);
         case 1:
            return invokeCase1(this);
         default:
            return null;
      }
   }
}
