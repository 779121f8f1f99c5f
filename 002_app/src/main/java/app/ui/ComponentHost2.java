/*
 * Defines, without any implementation, what a list-hosting component offers its parts. That covers
 * the list view with its header, footer and container, and network requests answered through
 * callbacks or an async result. It also covers paging and count bookkeeping, scroll offset and
 * touch checks, and keyed lookups and observers for state, data and events. Because it extends
 * LifecycleOwner, a host can pass itself as the owner to its own observe methods. Every method
 * here is abstract, so any required call order comes from the implementing class.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.slash.data.EventModel;
import com.ss.android.ugc.aweme.slash.data.PageInfo;
import com.ss.android.ugc.aweme.slash.data.SlashEvent;
import com.ss.android.ugc.aweme.slash.data.SlashParam;
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface ComponentHost2 extends LifecycleOwner {
   public void addHeaderView(View headerView);

   /**
    * Matches request except that the source arrives as a Function0, so it is obtained by invoking
    * that function rather than being handed over as a ready value.
    */
   public RequestJob requestWithSource(Function0<? extends RequestSource> source, SlashRequestParam requestParam, String url, List<SlashParam> params, ResponseCallback onResponse, ErrorCallback onError);

   public ListScope getListScope();

   public void resetState();

   public TabSwitchBus getTabSwitchBus();

   public boolean isValidKey(String value);

   public boolean canLoadMore();

   /**
    * Nothing in the signature ties T to the key, so the caller picks the observer type and must
    * match whatever the key holds; getData, observeData and get share this rule.
    */
   public <T> void observe(String key, LifecycleOwner owner, Observer<T> observer);

   public boolean isTouchInside(View view);

   public ListPageState getPageState();

   public void updateOffset(boolean isTouching, float dy);

   public void setFilter(String filter);

   public PageInfo getPageInfo();

   public Fragment getFragment();

   public void updateCount(String page, int count);

   public float getScrollOffset();

   public void setRequestParamProvider(Function0<SlashRequestParam> provider);

   public void requestWithParams(String url, Map<String, String> params, ResultCallback<?> callback);

   public void setSpanCount(int count);

   public void showLoading();

   public boolean isChildOfList(View view);

   public PowerListView getListView();

   public Map<String, EventModel> getEventModels(String key);

   public void setPageIndex(int index);

   public boolean hasKey(String key);

   public Map<String, Object> getExtraParams();

   public boolean isSupported(String key);

   public int getTotalCount();

   public int getEventCountAt(int position);

   public int getCurrentPage();

   public void scrollToPosition(int position);

   public List<ListItem> getItems();

   public void addListener(ListListener listener);

   public ListOptions getListOptions();

   public RequestManager getRequestManager();

   public boolean onInterceptTouch(View view, MotionEvent event);

   public void resetScroll();

   public boolean isLoading();

   public ListController getListController();

   public List<SlashEvent> getEvents(String key);

   public boolean hasData();

   public void showMessage(String message);

   public RequestJob request(SlashRequestParam requestParam, String url, List<SlashParam> params, ResponseCallback onResponse, ErrorCallback onError);

   public <T> T getData(DataKey key);

   /**
    * Unlike request and requestWithParams, which report back through callback arguments, this
    * hands the caller an AsyncResult to consume.
    */
   public AsyncResult<SlashResponse> fetch(SlashRequestParam requestParam);

   public Map<String, String> getHeaders();

   public void observeState(String key, LifecycleOwner owner, Observer<SlashState> observer);

   public <T> void observeData(DataKey key, LifecycleOwner owner, Observer<T> observer);

   public EventDispatcher getEventDispatcher();

   public void bindCallback(String callback, SlashData data);

   public boolean matchesFilter(String key, String filter);

   public <T> T get(String key);

   public SlashState getState(String key);

   public PageLoader getPageLoader();

   public void refresh();

   public void remove(String page);

   public void retry();

   public void attachRecyclerView(RecyclerView recyclerView);

   public boolean hasValue(String key, String value);

   public void setMaxCount(int maxCount);

   public FrameLayout getContainer();

   /**
    * CONTEXT is fixed only by the call site, since no argument constrains it.
    */
   public <CONTEXT> ContextHolder<CONTEXT> getContextHolder();

   public int getIndexOf(String page);

   /**
    * Takes two independent switches, one for refresh and one for loading more.
    */
   public void setRefreshEnabled(boolean enabled, boolean loadMoreEnabled);

   public void setOffset(float offset);

   public void notifyDataChanged();

   public void setScrollSpeed(float speed);

   public void removeListener(ListListener listener);

   public void addFooterView(View footerView);
}
