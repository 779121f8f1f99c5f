/*
 * Hosts one BoardPage inside a recycled container and keeps it in step with the host's view state.
 * bind replaces the container's child with the page's view, applies the folded flag and calls
 * onShow when the bound position equals the selected index. onAttach registers forever-observers
 * on selectedIndex and foldedState, and onDetach removes them, hides a shown page and then
 * detaches it. isShown pairs each onShow with one onHide.
 */
package app.ui;

import Y.ACListenerS318S0200000_17_I1;
import Y.AObserverS205S0100000_17_I1;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class BoardPageHolder extends BindableViewHolder {
   public static final int defaultViewType = 0;
   public final BoardHost host;
   public boolean isShown;
   public final AObserverS205S0100000_17_I1 boardObserver;
   public int position;
   public BoardPage page;
   public final AObserverS205S0100000_17_I1 visibilityObserver;
   public final ViewState5 viewState;

   public BoardPageHolder(ViewGroup container, BoardHost host) {
      super(container);
      this.host = host;
      // The host is cast to BillboardView2 here, so any other BoardHost makes the constructor
      // throw.
      this.viewState = ((BillboardView2)host).getViewState();
      this.position = -1;
      this.visibilityObserver = new AObserverS205S0100000_17_I1(this, 38);
      // Both observers are built once so onDetach removes exactly the instances onAttach
      // registered.
      this.boardObserver = new AObserverS205S0100000_17_I1(this, 39);
   }

   @Override
   public final void resetState() {
      BoardPage page = this.page;
      if (page != null) {
         page.onUnbind();
      }

   }

   @Override
   public final void bind(BillboardItem2 item, int position) {
      this.position = position;
      ViewGroup container = (ViewGroup)this.itemView;
      BoardPage page = item.page;
      // An item with no page leaves the previous page and child view in place; only position
      // changes.
      if (page != null) {
         this.page = page;
         // Clearing first keeps a recycled container to a single page view.
         ViewUtils.removeAllViews(container);
         View pageView = page.createView(container.getContext());
         ViewParent oldParent = pageView.getParent();
         // a page may hand back a view that is still attached elsewhere
         if (oldParent instanceof ViewGroup) {
            ViewUtils.removeView(pageView, (ViewGroup)oldParent);
         }

         container.addView(pageView);
         Boolean folded = this.viewState.foldedState.getValue();
         page.setFolded(folded != null ? folded.booleanValue() : false);
         Integer selected = this.viewState.selectedIndex.getValue();
         // For example, with selectedIndex 2 only the page bound at position 2 gets onShow during
         // bind.
         if (selected != null && selected.intValue() == position) {
            this.isShown = true;
            page.onShow();
         }

         pageView.addOnLayoutChangeListener(new ACListenerS318S0200000_17_I1(this, position, page, 1));
      }

   }

   @Override
   public final void onAttach() {
      // observeForever has no lifecycle owner, so these observers stay registered until onDetach
      // removes them.
      this.viewState.selectedIndex.observeForever(this.visibilityObserver);
      this.viewState.foldedState.observeForever(this.boardObserver);
      BoardPage page = this.page;
      if (page != null) {
         page.onAttach();
      }

   }

   @Override
   public final void onDetach() {
      this.viewState.selectedIndex.removeObserver(this.visibilityObserver);
      this.viewState.foldedState.removeObserver(this.boardObserver);
      if (this.isShown) {
         BoardPage page = this.page;
         if (page != null) {
            page.onHide();
         }

         this.isShown = false;
      }

      BoardPage page = this.page;
      if (page != null) {
         page.onDetach();
      }

   }
}
