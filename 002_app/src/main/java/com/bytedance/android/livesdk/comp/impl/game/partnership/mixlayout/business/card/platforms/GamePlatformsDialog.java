/*
 * Shows a draggable bottom sheet that lists a game's supported platforms, built from the host and
 * platform list given at construction. onViewCreated asks isSceneValid which header control to
 * keep, builds one row per platform in the same way as the platforms card, and logs a show event.
 * Dismissing the sheet logs a close click. The scene check and both tracking calls go through the
 * host's page, so a null host, as the no-argument constructor gives, passes a null page on to the
 * scene check and to the tracker.
 */
package com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.platforms;

import app.ui.DialogBackListener;
import app.ui.DialogCloseListener;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ImageLoader3;
import app.ui.ImageRequestBuilder4;
import app.ui.LayoutInflaterHelper;
import app.ui.MapUtils2;
import app.ui.MixCardHost;
import app.ui.MixPage;
import app.ui.PlatformDialogClickListener;
import app.ui.PreRegisterTracker;
import app.ui.RegisterInfo;
import app.ui.RegisterUtils;
import app.ui.SceneChecker;
import app.ui.SequenceUtils;
import app.ui.ViewGroupChildren;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.android.livesdk.game.model.GameStationSupportPlatformInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.lihon.tiktok.R;

public final class GamePlatformsDialog extends LiveSheetFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KyohOWE6JTUgZygyJSBiOS4hPCspOzw7ITHELIOSViJCYrJCQ1JjonZic5OiY9LTY/ZywyOiFiOSMyPCMjOyIgZgItJCoDJCQ4LyAhJTYIIC4/JyI=";

    /**
     * Supplies the page used for the scene lookup and for both tracking calls; it may be null.
     */
    public final MixCardHost dataProvider;
    public ViewGroup platformContainer;
    /**
     * Platforms to render as rows; a null list renders none.
     */
    public final List<GameStationSupportPlatformInfo> platforms;

    public GamePlatformsDialog() {
        this(null, null);
    }

    public GamePlatformsDialog(MixCardHost host, List<GameStationSupportPlatformInfo> list) {
        this.dataProvider = host;
        this.platforms = list;
    }

    @Override
    public final View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return ViewUtils.inflate(layoutInflater, R.layout.gum, viewGroup, false);
    }

    @Override // com.bytedance.android.live.design.view.sheet.LiveSheetFragment
    public final SheetOptions onCreateSheetOptions(Context context) {
        // The corner radius is 26dp rounded to whole pixels; the other option values are passed
        // through as given.
        SheetOptions options = new SheetOptions();
        options.draggable = true;
        options.dimBehindType = 1;
        options.setHeightMode(1, null);
        options.cornerRadius = DimenUtils.roundToInt(DpConverter.dpToPx(26));
        return options;
    }

    @Override // com.bytedance.android.live.design.view.sheet.LiveSheetFragment
    public final void onViewCreated(View view, Bundle bundle) {
        ViewGroup viewGroup;
        super.onViewCreated(view, bundle);
        // In a supported scene, the back control is hidden and the close control dismisses through
        // DialogCloseListener. Otherwise the close control is hidden and back uses
        // DialogBackListener, so only one of the two is wired. Only the supported branch replaces
        // the background drawable.
        if (isSceneValid()) {
            View pnsArrowEndPartnershipDialog = view.findViewById(R.id.f38);
            if (pnsArrowEndPartnershipDialog != null) {
                pnsArrowEndPartnershipDialog.setBackgroundResource(R.drawable.emy);
            }
            View pnsBack = view.findViewById(R.id.cve);
            if (pnsBack != null) {
                ViewUtils4.hide(pnsBack);
            }
            View pnsClose = view.findViewById(R.id.cy7);
            ViewUtils.bindClickListener(new DialogCloseListener(this), pnsClose);
        } else {
            View pnsClose2 = view.findViewById(R.id.cy7);
            if (pnsClose2 != null) {
                ViewUtils4.hide(pnsClose2);
            }
            View pnsBack2 = view.findViewById(R.id.cve);
            ViewUtils.bindClickListener(new DialogBackListener(this), pnsBack2);
        }
        this.platformContainer = (ViewGroup) view.findViewById(R.id.bax);
        List<GameStationSupportPlatformInfo> list = this.platforms;
        if (list != null) {
            for (GameStationSupportPlatformInfo info : list) {
                // The count is taken before the add, so the first row in an empty container has no
                // top margin and each later row gets 28dp. A null container keeps the count at 0,
                // and its rows are never attached.
                int childCount = (this.platformContainer != null ? this.platformContainer.getChildCount() : 0);
                View itemRoot = ViewUtils.inflate(ViewUtils.inflaterFrom(getContext()), R.layout.gun, null, false);
                TextView textView = (TextView) itemRoot.findViewById(R.id.tv_platforms);
                textView.setText(info.platformName);
                View imageView = itemRoot.findViewById(R.id.kmd);
                if (imageView != null) {
                    // Pick the icon variant matching the current theme
                    String iconUrl = LayoutInflaterHelper.isDarkMode(getContext()) ? info.platformIconDark : info.platformIconLight;
                    ImageRequestBuilder4 request = ImageLoader3.load().setUrl(iconUrl);
                    request.autoSize = true;
                    request.into(imageView);
                }
                ViewUtils.setClickListener((TextView) itemRoot.findViewById(R.id.d3m), new PlatformDialogClickListener(this, info));
                if (platformContainer != null) {
                    platformContainer.addView(itemRoot);
                }
                if (childCount > 0) {
                    ViewUtils4.setTopMargin(DimenUtils.roundToInt(DpConverter.dpToPx(28)), itemRoot);
                }
            }
        }
        // isSceneValid is evaluated again here, so the 100dp bottom margin on the last row depends
        // on the scene value read at this moment, not on the header branch above.
        if (isSceneValid() && (viewGroup = platformContainer) != null) {
            View lastView = (View) SequenceUtils.lastOrNull(new ViewGroupChildren(viewGroup));
            if (lastView != null) {
                ViewUtils4.setBottomMargin(DimenUtils.roundToInt(DpConverter.dpToPx(100)), lastView);
            }
        }
        // Logs the show under "available_platforms", the same component name that onSheetDismiss
        // uses for the close click.
        PreRegisterTracker.logShow(dataProvider != null ? dataProvider.getPage() : null, "available_platforms");
    }

    @Override // com.bytedance.android.live.design.view.sheet.LiveSheetFragment
    public final void onSheetDismiss(int i) {
        PreRegisterTracker.logClick(dataProvider != null ? dataProvider.getPage() : null, "available_platforms", "close", MapUtils2.emptyMap());
    }

    // Reads the "scene" value stored for the host page and checks it
    public final boolean isSceneValid() {
        // Follows host, page, resolved RegisterInfo, and the page's data store under the resolved
        // key. "scene" is looked up only when that entry is a ConcurrentHashMap, and the result is
        // kept only if it is an Integer. Any null or mismatched step leaves value null, and
        // SceneChecker.isSupportedScene decides what a null means.
        Object obj = null;
        MixCardHost host = this.dataProvider;
        Integer value = null;
        if (host != null) {
            MixPage page = host.getPage();
            if (page != null) {
                RegisterInfo registerInfo = RegisterUtils.resolve(page);
                if (registerInfo != null) {
                    MixPage it = registerInfo.page;
                    String key = registerInfo.key;
                    if (it != null) {
                        Object stored = it.getDataStore().get(key);
                        if (stored instanceof ConcurrentHashMap) {
                            obj = ((ConcurrentHashMap<?, ?>) stored).get("scene");
                        }
                    }
                    if (obj instanceof Integer) {
                        value = (Integer) obj;
                    }
                }
            }
        }
        return SceneChecker.isSupportedScene(value);
    }
}
