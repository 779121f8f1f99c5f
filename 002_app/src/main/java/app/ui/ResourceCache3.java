/*
 * Cache contract for resource items: readiness, data, a stored cache time, a loaded mark and
 * clearing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.resource.EcResourceItem;

import java.util.List;

public interface ResourceCache3 {
    boolean isReady();

    long getCacheTime();

    void setData(List<EcResourceItem> items);

    void clear();

    void setCacheTime(long time);

    void markLoaded();

    List<EcResourceItem> getData();
}
