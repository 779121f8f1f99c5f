/*
 * Works out where a layout rect goes when the multi-guest view runs full screen, and publishes
 * whether full screen is active. adjustRectForFov first asks isFullScreenEligible, along with the
 * anchor and view checks. It writes a true or false MultiGuestFullScreenEvent into
 * DataChannelGlobal on every call, so listeners see the latest decision. When full screen applies,
 * it moves or shrinks the rect by the top bar height. isFullScreenEligible compares the window's
 * area with the largest window and checks the screen's aspect ratio against 9:16.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt;
import com.bytedance.android.livesdk.dataChannel.MultiGuestFullScreenEvent;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicBugFixLayoutContainerSizeSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class AnchorViewTopMarginHelper {

    public static final int DEFAULT_VALUE = 0;

    public static Rect adjustRectForFov(Rect layoutRect,
                                         ElementConfig view,
                                         Context context) {
        Rect adjustedRect;
        GuestWindowData dataSource = LinkMicManager.getInstance().getDataSource();
        Rect rect = layoutRect;
        // Only the anchor, or anyone on the preview live page, can get the full-screen adjustment.
        boolean isAnchor = LinkCoreModelKt.currentUserIsAnchor() ||
                ViewUtils4.isInPreviewLivePage();
        // isFullScreenEligible runs with checkSpotRatio false here, so its fallback rule never
        // applies on this path. Any failed check publishes false and returns the caller's own Rect
        // untouched.
        if (!isAnchor || !view.fullScreenCapable
                || !isFullScreenEligible(view, dataSource, context, false)
                || dataSource.isFullScreenDisabled()) {
            DataChannelGlobal.INSTANCE.put(
                    MultiGuestFullScreenEvent.class,
                    Boolean.FALSE);
            return rect;
        }

        DataChannelGlobal.INSTANCE.put(
                MultiGuestFullScreenEvent.class,
                Boolean.TRUE);

        // The top bar height is the larger of the status bar height and 57dp. For example, a 72px
        // status bar at 3x density gives 57dp = 171px, so 171 is used.
        int topBarHeight = ResourceUtils.getStatusBarHeight();
        int dp57 = (int) ResourceUtils.dp2px(57.0f);
        if (topBarHeight < dp57) {
            topBarHeight = dp57;
        }
        boolean useLinkLayoutDelta = LinkMicBugFixLayoutContainerSizeSetting.INSTANCE.isEnable() ||
                (ViewUtils4.isInPreviewLivePage() &&
                        LinkMicMgPreviewLivePageSetting.INSTANCE.showLayoutInPreviewLivePage());
        // With rect (0,200,1080,1800) and a 171px bar, this branch gives (0,200,1080,1629),
        // shrinking the height and keeping the top. The other branch gives (0,29,1080,1629),
        // moving the whole rect up. Both branches work on a copy, so the input is never changed.
        if (useLinkLayoutDelta) {
            adjustedRect = new Rect(rect);
            adjustedRect.bottom = rect.bottom - topBarHeight;
            rect = adjustedRect;
        } else {
            adjustedRect = new Rect(rect);
            adjustedRect.top = rect.top - topBarHeight;
            adjustedRect.bottom = rect.bottom - topBarHeight;
            rect = adjustedRect;
        }
        Logger13.i(
                "MultiGuestAnchorViewTopMarginHelper",
                "getRectAfterFOVOpt, topHeight = " +
                        topBarHeight +
                        ", changedRect = " +
                        rect);
        return rect;
    }

    public static boolean isFullScreenEligible(ElementConfig layoutInfo,
                                               GuestWindowData dataSource,
                                               Context context,
                                               boolean checkSpotRatio) {
        // There must be at least one window. An empty list throws NoSuchElementException before
        // any check runs.
        Iterable windows = dataSource.getWindows();
        Iterator iterator = windows.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        ElementConfig first = (ElementConfig) iterator.next();
        // Areas are width times height as an int. maxArea ends as the largest area among all
        // windows.
        int maxArea = first.getShapeDescriptor().bounds.width() *
                first.getShapeDescriptor().bounds.height();
        while (iterator.hasNext()) {
            ElementConfig next = (ElementConfig) iterator.next();
            int area = next.getShapeDescriptor().bounds.width() *
                    next.getShapeDescriptor().bounds.height();
            if (maxArea < area) {
                maxArea = area;
            }
        }

        int layoutArea = layoutInfo.getShapeDescriptor().bounds.width() *
                layoutInfo.getShapeDescriptor().bounds.height();
        boolean isFallbackLayout = false;
        // The fallback applies only when the caller asks for it. It needs gate 7 enabled, panel
        // layout type 7, a screen narrower than 9:16 (width*16 < height*9), and this window being
        // at least as large as every other.
        if (checkSpotRatio) {
            LazyValue<AudioSettings> audioSettings = AudioSettings.lazyInstance;
            SettingsProvider3.getInstance().getClass();
            if (FeatureGate21.isEnabled(7) &&
                    dataSource.getPanelLayoutType() == 7 &&
                    ScreenUtils6.getScreenWidth() * 16 < ScreenUtils6.getScreenHeight(context) * 9 &&
                    layoutArea >= maxArea) {
                isFallbackLayout = true;
            }
        }

        // The result is true if full screen is forced, if the fallback holds, or if full screen is
        // supported, not suppressed, the screen is narrower than 9:16, and the policy does not
        // exclude a smaller window. For example, 1080x2400 passes the ratio test (17280 < 21600),
        // while 1080x1920 fails it because the ratio is exactly 9:16.
        return !(!dataSource.isForceFullScreen() &&
                (!dataSource.isFullScreenSupported() ||
                        dataSource.isFullScreenSuppressed() ||
                        ScreenUtils6.getScreenWidth() * 16 >= ScreenUtils6.getScreenHeight(context) * 9 ||
                        FullScreenPolicy.isEnabled(LinkCoreModelKt.currentUserIsAnchor()) &&
                                layoutArea < maxArea) &&
                !isFallbackLayout);
    }
}
