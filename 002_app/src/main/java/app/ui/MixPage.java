/*
 * Contract for a page driven by a host: show, hide and destroy come from PageLifecycle2, and the
 * host uses getEventCenter for subscriptions, attachToLayout to place the view and getScope to
 * launch coroutines. It also exposes the loader, data center, renderer, state snapshot and
 * priority provider, plus visibility, data and tracking listeners and a refresh call.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

public interface MixPage extends PageLifecycle2, PageEventSource {
   void addVisibilityListener(PageVisibilityListener listener);

   void attachToLayout(FrameLayout layout);

   Context getContext();

   PageCoroutineScope getScope();

   FtController getFtController();

   EventCenter getEventCenter();

   MixHost getHost();

   PageLoader getLoader();

   String getPageId();

   PageDataCenter getDataCenter();

   String getPageTag();

   PageView getView();

   LifecycleOwner getLifecycleOwner();

   PageSnapshot getStateSnapshot();

   void removeVisibilityListener(PageVisibilityListener listener);

   void setDataListener(DataListener listener);

   PriorityProvider getPriorityProvider();

   Renderer getRenderer();

   void refresh();

   void setPriorityProvider(PriorityProvider provider);

   void setTrackingListener(TrackingListener listener);
}
