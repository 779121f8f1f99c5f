/*
 * Lifecycle-aware presenter contract. It exposes its data source, a feed subject and pagers,
 * observes a lifecycle owner, and handles refresh, tab selection and tab updates, model binding
 * and release.
 */
package app.ui;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.model.FeedItem;

public interface FeedPresenter2 extends LifecycleObserver {
    FeedDataSource2 getDataSource();

    FilterSubject getFeedSubject();

    FeedPager<FeedItem> getPager(String str);

    void observe(LifecycleOwner lifecycleOwner);

    void refreshFeed();

    void release();

    void selectTab(String str);

    void updateTab(String str, String str2);

    void bindModel(TabFeedModelRef modelRef);

}
