/*
 * Adapts a diffed list of billboard items to a RecyclerView with two view types: items whose page
 * field is set get type 1 and a BoardPageHolder around a full-size FrameLayout, and the rest get
 * type 0 and a BasicPageVH inflated from a layout. Binding and window attach or detach go to the
 * holder after a cast to BindableViewHolder, so both holder classes must extend it or those calls
 * throw ClassCastException. Creation also tags each item view with its owning fragment and the
 * parent's hash code, and detaches a view that arrives already parented.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.billboard.ui.page.BasicPageVH;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import online.lihon.tiktok.R;

public final class BoardAdapter2 extends RecyclerAdapter {
   public final BoardHost callback;
   /**
    * Count, view type and binding all read differ.currentList; the positions RecyclerView passes
    * in index that list.
    */
   public final ListDiffer<BillboardItem2> differ;

   public BoardAdapter2(BoardHost callback) {
      this.callback = callback;
      BillboardDiffCallback diffCallback = new BillboardDiffCallback();
      this.differ = new ListDiffer<>(this, diffCallback);
   }

   @Override
   public final int getItemCount() {
      return this.differ.currentList.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // items that carry their own page are hosted in a plain container (type 1)
      int viewType;
      if (ListProtector.get(this.differ.currentList, position).page != null) {
         viewType = 1;
      } else {
         viewType = 0;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((BindableViewHolder)holder).bind(ListProtector.get(this.differ.currentList, position), position);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Starts true so the detach below still runs if reading the setting throws.
      boolean catchCrash = true;
      RecyclerView.ViewHolder holder;
      if (viewType == 1) {
         BoardHost host = this.callback;
         FrameLayout container = new FrameLayout(parent.getContext());
         // -1 for both sizes is MATCH_PARENT, so the hosted page fills the cell.
         ViewUtils.setLayoutParams(container, new ViewGroup.LayoutParams(-1, -1));
         holder = new BoardPageHolder(container, host);
      } else {
         View view = ViewUtils.inflate(ViewUtils.layoutInflater(parent.getContext()), R.layout.g8c, parent, false);
         holder = new BasicPageVH(view, this.callback);
      }

      // Any Throwable from the fragment lookup is swallowed, so tagging can never stop holder
      // creation.
      try {
         View itemView = holder.itemView;
         if (itemView != null) {
            itemView.setTag(R.id.ex3, FragmentFinder.find(parent));
         }
      } catch (Throwable ignored) {
      }

      holder.itemView.setTag(R.id.zp5, parent.hashCode());
      try {
         // The settings read and the detach only happen when the new item view already has a
         // parent.
         if (holder.itemView.getParent() != null) {
            try {
               SettingsManager.LIZLLL();
               catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            // a freshly created item view must not be attached yet; detach it so RecyclerView does not crash
            if (catchCrash) {
               Logger.log("onCreateViewHolder getParent() != null crash hook, holder " + holder.getClass().getName() + " parent " + parent.getClass().getName() + " viewType " + viewType);
               ViewGroup parentView = (ViewGroup)holder.itemView.getParent();
               if (parentView != null) {
                  ViewUtils.removeView(holder.itemView, parentView);
               }
            }
         }
      } catch (Exception e) {
         // Failures in the detach path are reported and logged, and the holder is still returned.
         ExceptionMonitor.report(e);
         ThrowableLogger.log(e);
      }

      // Static record of the most recently created holder class, shared by every adapter instance.
      CrashContext.lastViewHolder = holder.getClass().getName();
      return holder;
   }

   @Override
   public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      ((BindableViewHolder)holder).onAttach();
   }

   @Override
   public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      ((BindableViewHolder)holder).onDetach();
   }
}
