/*
 * Data source subscriber that waits for a result, records the gift's effect and load status on the
 * host, and then asks the host Fresco helper to load the gift icon bitmap. The loaded bitmap goes
 * to BitmapLoadCallback8.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftIconInfo;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;

/**
 * 记录礼物特效，并获取礼物图标的 Bitmap，加载到 target 上
 */
public final class GiftIconLoadCallback implements DataSourceSubscriber<Void> {

    public final HostView2 host;
    public final ObjectHolder<GiftIconInfo> iconInfo;

    public GiftIconLoadCallback(HostView2 host, ObjectHolder<GiftIconInfo> iconInfo) {
        this.host = host;
        this.iconInfo = iconInfo;
    }

    /**
     * Failure, cancellation and progress events do nothing, so the host keeps its previous state
     * in those cases.
     */
    @Override
    public final void onFailure(DataSource3 dataSource) {
    }

    @Override
    public final void onNewResult(Closeable3<Void> object) {
        // The status and effect are set before the icon load is requested.
        host.loadStatus = LoadStatus.EVENT;
        host.effectModel = ImageBinder2.bind(iconInfo.element.mEffect);
        // 获取礼物的 Bitmap，加载到 target 上
        IHostFrescoHelper service = ServiceLocator7.locate(IHostFrescoHelper.class);
        service.loadBitmap(iconInfo.element.mIcon,
                new BitmapLoadCallback8(host));
    }

    @Override
    public final void onCancellation(Closeable3<Void> dataSource) {
    }

    @Override
    public final void onProgressUpdate(DataSource3 dataSource) {
    }
}
