/*
 * Holds the bodies of many single-argument callbacks. Each body takes the shared instance, casts
 * its target field to the receiver it needs and casts the argument to its input type. The bodies
 * group by receiver: tab switching on a multi-tab container, restart and error hooks on a loader,
 * data binding from a feed assem's data source, haptic sample building, plugin and cursor lookups,
 * steps in a live broadcast root fragment and view, and id or name equality predicates. Most
 * return Unit, and a few return a computed value. State that lasts between calls lives in the
 * targets, as with the IntRef that invoke$51 advances.
 */
package kotlin.jvm.internal;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.ui.AssemBindingHolder;
import app.ui.AssemDefaultPolicy;
import app.ui.CreativeToolHolder;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.FragmentTransaction;
import app.ui.FragmentWrapper;
import app.ui.HapticSample;
import app.ui.IdHolder;
import app.ui.IntRef;
import app.ui.ListUtils3;
import app.ui.ListUtils4;
import app.ui.LoadingView3;
import app.ui.Logger13;
import app.ui.LambdaBase;
import app.ui.MathUtils2;
import app.ui.NameHolder;
import app.ui.ParamDispatcher;
import app.ui.PluginNames;
import app.ui.RenderUnit;
import app.ui.RetryableLoader;
import app.ui.SelectionHolder;
import app.ui.SurfaceSizeKey;
import app.ui.StringBuilderUtils;
import app.ui.TabCache;
import app.ui.TabPage;
import app.ui.ViewConfig;
import app.ui.ViewUtils;
import app.ui.VisibilityState2;
import app.ui.ActionSpec;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorSmoothRoomCreateOptABSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveMultiTabItemViewCacheSetting;
import com.bytedance.android.livesdk.programmedlive.ui.XMultiTabContainerWidget;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTab;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.commercialize.feed.assem.FeedCommerceAssem;
import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.model.ShopifySkuCheckoutJsProductDetail;
import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.ui.sheet.ShopifySkuCheckoutBottomSheet;
import com.ss.android.ugc.aweme.component.AnoleAhapHapticComponent;
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModelReadWriter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.desc.SeaProductSpecificationViewHolder;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.live.LiveBroadcastBgRootFragment;
import com.ss.android.ugc.aweme.live.LiveBroadcastRootFragment;
import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView;
import com.ss.android.ugc.aweme.services.recording.IRecordingOperationPanel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Single-argument lambdas merged into one class; each invoke$N runs one of them against the captured target.
public class AwS573S0100000_39_I1 extends LambdaBase implements Function1 {
    /**
     * Captured receiver for every body. Each invoke$N casts it to the one type it expects, so an
     * instance built over a different type fails with ClassCastException when that body runs.
     */
    public Object target;

    /**
     * Switches the selected tab of the container. Example: three tabs, selectedIndex 0, argument
     * 2. The index passes the range check and differs from the current one, so show() is called.
     * The tab view size is published, tab 0 is reported as left with "click_tab" and hidden, and
     * tab 2 is reported with position 3 and shown. The cache clean task is then scheduled, and
     * selectedIndex becomes 2.
     */
    public static final Object invoke$32(AwS573S0100000_39_I1 self, Object arg) {
        int it = ((Number) arg).intValue();
        // An empty tab list or an index outside 0..size-1 leaves everything unchanged and still
        // returns Unit.
        if (!((ArrayList) ((XMultiTabContainerWidget) self.target).tabs).isEmpty() && it >= 0 && it < ((ArrayList) ((XMultiTabContainerWidget) self.target).tabs).size()) {
            XMultiTabContainerWidget xMultiTabContainerWidget = (XMultiTabContainerWidget) self.target;
            // Reselecting the current tab does nothing, so no leave or show events are sent for
            // it.
            if (it != xMultiTabContainerWidget.selectedIndex) {
                // Index 0 calls hide() and every higher index calls show().
                if (it >= 1) {
                    ((XMultiTabContainerWidget) self.target).show();
                } else {
                    ((XMultiTabContainerWidget) self.target).hide();
                }
                XMultiTabContainerWidget xMultiTabContainerWidget2 = (XMultiTabContainerWidget) self.target;
                View view = xMultiTabContainerWidget2.tabView;
                if (view != null) {
                    // Publishes the tab view's width and height as a pair under SurfaceSizeKey
                    // before the pages change. This is skipped when tabView is null.
                    DataChannelGlobal.INSTANCE.put(SurfaceSizeKey.class, new Pair<>(Integer.valueOf(view.getWidth()), Integer.valueOf(view.getHeight())));
                }
                XMultiTabContainerWidget xMultiTabContainerWidget3 = (XMultiTabContainerWidget) self.target;
                List<TabPage> list = xMultiTabContainerWidget3.tabs;
                XMultiTabContainerWidget xMultiTabContainerWidget4 = (XMultiTabContainerWidget) self.target;
                // Leave the previously selected tab
                TabPage tabPage = (TabPage) ListUtils3.getOrNull(xMultiTabContainerWidget4.selectedIndex, list);
                // getOrNull gives null when selectedIndex is not a valid position in tabs, and
                // then the leave step is skipped entirely.
                if (tabPage != null) {
                    XMultiTabContainerWidget xMultiTabContainerWidget5 = (XMultiTabContainerWidget) self.target;
                    xMultiTabContainerWidget5.reportTabLeave("click_tab");
                    tabPage.onHide();
                    TabCache tabCache = xMultiTabContainerWidget5.tabCache;
                    // The page being left is queued only when the cache pins at least one page and
                    // that page is not already the last queued entry, so the same page is never
                    // appended twice in a row.
                    if (tabCache != null && tabCache.pinnedCount > 0 && !Intrinsics.areEqual(ListUtils3.lastOrNull(tabCache.pendingTabs), tabPage)) {
                        tabCache.pendingTabs.add(tabPage);
                    }
                }
                // Show the newly selected tab and report it
                TabPage tabPage2 = (TabPage) ListUtils3.getOrNull(it, ((XMultiTabContainerWidget) self.target).tabs);
                if (tabPage2 != null) {
                    XMultiTabContainerWidget xMultiTabContainerWidget6 = (XMultiTabContainerWidget) self.target;
                    CustomTab customTab = (CustomTab) ListUtils3.getOrNull(it, xMultiTabContainerWidget6.tabInfos);
                    // The show event, onShow and the queue removal all depend on tabInfos having
                    // an entry at the same index as tabs. Without one, the new page gets none of
                    // them.
                    if (customTab != null) {
                        // The reported position is 1-based, so index 0 is reported as 1.
                        int i = it + 1;
                        DataChannel dataChannel = xMultiTabContainerWidget6.dataChannel;
                        String str = customTab.tabTitle;
                        if (str == null) {
                            str = "";
                        }
                        String str2 = customTab.tabBizName;
                        if (str2 == null) {
                            str2 = "";
                        }
                        // is_default is "1" only while defaultSelection is still set. It is
                        // cleared at the end of the first real switch, so later switches report
                        // "0".
                        String str3 = xMultiTabContainerWidget6.defaultSelection ? "1" : "0";
                        Room room = (Room) dataChannel.get(RoomChannel.class);
                        EventBuilder3 event = EventFactory.create("livesdk_program_live_tab_page_show");
                        event.withDataChannel(dataChannel);
                        // anchor_id and room_id are sent as null when the data channel holds no
                        // Room.
                        event.param(room != null ? Long.valueOf(room.getOwnerUserId()) : null, "anchor_id");
                        event.param(room != null ? Long.valueOf(room.getId()) : null, "room_id");
                        event.param(str, "tab_name");
                        event.param(str2, "page_tag");
                        event.param(str3, "is_default");
                        event.param(Integer.valueOf(i), "position");
                        event.report();
                        tabPage2.onShow();
                        TabCache tabCache2 = xMultiTabContainerWidget6.tabCache;
                        // The page now visible is taken out of the pending queue so it no longer
                        // sits there while shown.
                        if (tabCache2 != null && ((ArrayList) tabCache2.pendingTabs).contains(tabPage2)) {
                            tabCache2.pendingTabs.remove(tabPage2);
                        }
                    }
                }
                TabCache tabCache3 = ((XMultiTabContainerWidget) self.target).tabCache;
                if (tabCache3 != null) {
                    LiveMultiTabItemViewCacheSetting liveMultiTabItemViewCacheSetting = LiveMultiTabItemViewCacheSetting.INSTANCE;
                    // A positive cacheCleanDelay posts the clean task on the cache's handler after
                    // that delay. Zero or a negative value runs it at once on the calling thread.
                    if (liveMultiTabItemViewCacheSetting.getValue().cacheCleanDelay > 0L) {
                        ViewUtils.postDelayed(liveMultiTabItemViewCacheSetting.getValue().cacheCleanDelay, tabCache3.handler, tabCache3.cleanTask);
                    } else {
                        tabCache3.cleanTask.run();
                    }
                }
                XMultiTabContainerWidget xMultiTabContainerWidget7 = (XMultiTabContainerWidget) self.target;
                // The new index is stored last, because the leave step above must read the old
                // selectedIndex.
                xMultiTabContainerWidget7.selectedIndex = it;
                xMultiTabContainerWidget7.defaultSelection = false;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the argument to the wrapped Function1 and returns its result. A null argument first
     * goes through checkFunctionArity with arity 1 before the same call.
     */
    public static final Object invoke$33(AwS573S0100000_39_I1 self, Object arg) {
        if (arg == null) {
            Function1 injector = (Function1) self.target;
            ListUtils4.checkFunctionArity(1, injector);
            return injector.invoke(null);
        }
        return ((Function1) self.target).invoke(arg);
    }

    /**
     * Returns the entry stored under the given key in the render unit's LinkedHashMap. An absent
     * key yields null.
     */
    public static final Object invoke$34(AwS573S0100000_39_I1 self, Object needed) {
        RenderUnit renderUnit = (RenderUnit) self.target;
        return ((LinkedHashMap) renderUnit.entries).get(needed);
    }

    /**
     * Restart hook for the loader. invoke$35, 37, 39 and 41 all call restart() in the same way.
     */
    public static final Object invoke$35(AwS573S0100000_39_I1 self, Object arg) {
        ((RetryableLoader) self.target).restart();
        return Unit.INSTANCE;
    }

    public static final Object invoke$36(AwS573S0100000_39_I1 self, Object arg) {
        // Error hook for the loader. Only onError() is called, and the Throwable itself is not
        // handed to the loader.
        Throwable th = (Throwable) arg;
        RetryableLoader retryableLoader = (RetryableLoader) self.target;
        th.toString();
        retryableLoader.onError();
        return Unit.INSTANCE;
    }

    public static final Object invoke$37(AwS573S0100000_39_I1 self, Object arg) {
        ((RetryableLoader) self.target).restart();
        return Unit.INSTANCE;
    }

    public static final Object invoke$38(AwS573S0100000_39_I1 self, Object arg) {
        Throwable th = (Throwable) arg;
        RetryableLoader retryableLoader = (RetryableLoader) self.target;
        th.toString();
        retryableLoader.onError();
        return Unit.INSTANCE;
    }

    public static final Object invoke$39(AwS573S0100000_39_I1 self, Object arg) {
        ((RetryableLoader) self.target).restart();
        return Unit.INSTANCE;
    }

    /**
     * Fills an action spec with kind 4, a label and a description read from shared string tables,
     * and a handler. The handler is a new instance of this class over the same dispatcher, with 10
     * as the second constructor argument; invoke$5 and invoke$6 pass 11 and 12.
     */
    public static final Object invoke$4(AwS573S0100000_39_I1 self, Object arg) {
        ActionSpec action = (ActionSpec) arg;
        action.label = AFwS211S0000000_35_I1.get$arr$(36);
        action.kind = 4;
        action.handler = new AwS573S0100000_39_I1((ParamDispatcher) self.target, 10);
        action.description = AFwS204S0000000_31_I1.get$arr$(17);
        return Unit.INSTANCE;
    }

    public static final Object invoke$40(AwS573S0100000_39_I1 self, Object arg) {
        Throwable th = (Throwable) arg;
        RetryableLoader retryableLoader = (RetryableLoader) self.target;
        th.toString();
        retryableLoader.onError();
        return Unit.INSTANCE;
    }

    public static final Object invoke$41(AwS573S0100000_39_I1 self, Object arg) {
        ((RetryableLoader) self.target).restart();
        return Unit.INSTANCE;
    }

    public static final Object invoke$42(AwS573S0100000_39_I1 self, Object arg) {
        Throwable th = (Throwable) arg;
        RetryableLoader retryableLoader = (RetryableLoader) self.target;
        th.toString();
        retryableLoader.onError();
        return Unit.INSTANCE;
    }

    /**
     * Binds the data source's primary data to the holder and marks it VISIBLE. invoke$44 does the
     * same with the secondary data.
     */
    public static final Object invoke$43(AwS573S0100000_39_I1 self, Object arg) {
        AssemBindingHolder assemBindingHolder = (AssemBindingHolder) arg;
        assemBindingHolder.data = ((FeedCommerceAssem) self.target).getAssemDataSource().getPrimaryData();
        assemBindingHolder.visibility = VisibilityState2.VISIBLE;
        return Unit.INSTANCE;
    }

    public static final Object invoke$44(AwS573S0100000_39_I1 self, Object arg) {
        AssemBindingHolder assemBindingHolder = (AssemBindingHolder) arg;
        assemBindingHolder.data = ((FeedCommerceAssem) self.target).getAssemDataSource().getSecondaryData();
        assemBindingHolder.visibility = VisibilityState2.VISIBLE;
        return Unit.INSTANCE;
    }

    /**
     * Points the config at the root view id and attaches the root data. Visibility and position
     * mode are left as they were.
     */
    public static final Object invoke$45(AwS573S0100000_39_I1 self, Object arg) {
        ViewConfig viewConfig = (ViewConfig) arg;
        viewConfig.viewId = online.lihon.tiktok.R.id.view_rootview;
        viewConfig.data = ((FeedCommerceAssem) self.target).getAssemDataSource().getRootData();
        return Unit.INSTANCE;
    }

    /**
     * Configures the overlay: default position policy, overlay data, the root view id and VISIBLE.
     */
    public static final Object invoke$46(AwS573S0100000_39_I1 self, Object arg) {
        ViewConfig viewConfig = (ViewConfig) arg;
        viewConfig.positionMode = AssemDefaultPolicy.DEFAULT;
        viewConfig.data = ((FeedCommerceAssem) self.target).getAssemDataSource().getOverlayData();
        viewConfig.viewId = online.lihon.tiktok.R.id.view_rootview;
        viewConfig.visibility = VisibilityState2.VISIBLE;
        return Unit.INSTANCE;
    }

    /**
     * Sets only the extra data and leaves the holder's visibility untouched.
     */
    public static final Object invoke$47(AwS573S0100000_39_I1 self, Object arg) {
        AssemBindingHolder holder = (AssemBindingHolder) arg;
        holder.data = ((FeedCommerceAssem) self.target).getAssemDataSource().getExtraData();
        return Unit.INSTANCE;
    }

    /**
     * Attaches the footer data to the root view id.
     */
    public static final Object invoke$48(AwS573S0100000_39_I1 self, Object arg) {
        ViewConfig viewConfig = (ViewConfig) arg;
        viewConfig.data = ((FeedCommerceAssem) self.target).getAssemDataSource().getFooterData();
        viewConfig.viewId = online.lihon.tiktok.R.id.view_rootview;
        return Unit.INSTANCE;
    }

    /**
     * Passes the index to the holder's onSelected callback. When no callback is set the call does
     * nothing.
     */
    public static final Object invoke$49(AwS573S0100000_39_I1 self, Object arg) {
        int index = ((Number) arg).intValue();
        Function1<Integer, Unit> it = ((SelectionHolder) self.target).onSelected;
        if (it != null) {
            it.invoke(Integer.valueOf(index));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS573S0100000_39_I1 self, Object arg) {
        ActionSpec action = (ActionSpec) arg;
        action.label = AFwS211S0000000_35_I1.get$arr$(37);
        action.kind = 4;
        action.handler = new AwS573S0100000_39_I1((ParamDispatcher) self.target, 11);
        action.description = AFwS204S0000000_31_I1.get$arr$(18);
        return Unit.INSTANCE;
    }

    /**
     * Takes the product id from the detail, using an empty string when the detail or its id is
     * null, then calls refresh(null, false) on the sheet.
     */
    public static final Object invoke$50(AwS573S0100000_39_I1 self, Object arg) {
        ShopifySkuCheckoutJsProductDetail it = (ShopifySkuCheckoutJsProductDetail) arg;
        ShopifySkuCheckoutBottomSheet shopifySkuCheckoutBottomSheet = (ShopifySkuCheckoutBottomSheet) self.target;
        String str;
        if (it == null || (str = it.productId) == null) {
            str = "";
        }
        shopifySkuCheckoutBottomSheet.productId = str;
        shopifySkuCheckoutBottomSheet.refresh(null, false);
        return Unit.INSTANCE;
    }

    /**
     * Turns one haptic entry into a sample in milliseconds. Example: duration 0.05 s gives 50 ms,
     * and the clamp keeps it within 1..2000, so 0 s becomes 1 ms and 3 s becomes 2000 ms. Casts
     * truncate toward zero, so 0.0509 s also gives 50 ms.
     */
    public static final Object invoke$51(AwS573S0100000_39_I1 self, Object arg) {
        AnoleAhapHapticComponent.HapticInfoModel it = (AnoleAhapHapticComponent.HapticInfoModel) arg;
        int durationMs = MathUtils2.clampInt((int) (it.durationSeconds * 1000), 1, 2000);
        // Samples never overlap: each starts no earlier than the end of the previous one
        int timeMs = Math.max((int) (it.timeSeconds * 1000), ((IntRef) self.target).element);
        ((IntRef) self.target).element = timeMs + durationMs;
        // Intensity is clamped to 0..1 and scaled to 0..255 with truncation. For example, 0.5
        // gives 127, and 1.3 is clamped to 1.0 and gives 255.
        return new HapticSample(timeMs, durationMs, MathUtils2.clampInt((int) (MathUtils2.clampDouble(it.intensity, 0.0d, 1.0d) * 255), 0, 255));
    }

    /**
     * Copies the current model with the given flag and pushes it to onModelChanged. When there is
     * no current model, null is pushed instead. A null argument throws on unboxing.
     */
    public static final Object invoke$52(AwS573S0100000_39_I1 self, Object arg) {
        Boolean it = (Boolean) arg;
        EditEffectModel it2 = ((EditEffectModelReadWriter) self.target).getCurrentModel();
        EditEffectModelReadWriter editEffectModelReadWriter = (EditEffectModelReadWriter) self.target;
        EditEffectModel updated = it2 != null ? EditEffectModel.copyWith(it2, it.booleanValue()) : null;
        editEffectModelReadWriter.onModelChanged.invoke(updated);
        return Unit.INSTANCE;
    }

    /**
     * Tags the event's module_name with "view_more" while the specification is expanded and with
     * "view_less" while it is collapsed.
     */
    public static final Object invoke$53(AwS573S0100000_39_I1 self, Object arg) {
        LaneParams params = (LaneParams) arg;
        if (((SeaProductSpecificationViewHolder) self.target).isExpanded) {
            params.plusAssign("module_name", "specification_view_more");
        } else {
            params.plusAssign("module_name", "specification_view_less");
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns true when the plugin is not installed. The name is first mapped through
     * resolveAlias, and the raw name is kept when no alias exists.
     */
    public static final Object invoke$54(AwS573S0100000_39_I1 self, Object arg) {
        String it = (String) arg;
        IPluginService iPluginService = (IPluginService) self.target;
        iPluginService.getPluginNames();
        Map<String, String> map = PluginNames.aliases;
        String str = it;
        String resolveAlias = PluginNames.resolveAlias(it);
        if (resolveAlias != null) {
            str = resolveAlias;
        }
        return Boolean.valueOf(!iPluginService.checkPluginInstalled(str));
    }

    /**
     * Returns the cursor's index for the column name. Cursor.getColumnIndex gives -1 when the
     * column does not exist.
     */
    public static final Object invoke$55(AwS573S0100000_39_I1 self, Object arg) {
        String name = (String) arg;
        return Integer.valueOf(((Cursor) self.target).getColumnIndex(name));
    }

    /**
     * Removes the child fragment in a new transaction when the wrapper, the fragment, a fragment
     * manager and a transaction are all present. childWrapper is cleared either way, so a skipped
     * removal also forgets the child.
     */
    public static final Object invoke$56(AwS573S0100000_39_I1 self, Object arg) {
        FragmentWrapper fragmentWrapper = ((LiveBroadcastBgRootFragment) self.target).childWrapper;
        if (fragmentWrapper != null) {
            Fragment fragment = fragmentWrapper.getFragment();
            if (fragment != null) {
                FragmentManager fragmentManager = SAFExtensionKt.getSafeFragmentManager((LiveBroadcastBgRootFragment) self.target);
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.LJIIJ();
                    if (transaction != null) {
                        transaction.remove(fragment);
                        transaction.commit();
                    }
                }
            }
        }
        ((LiveBroadcastBgRootFragment) self.target).childWrapper = null;
        return Unit.INSTANCE;
    }

    /**
     * Runs when room creation returns. It logs the current time, sets roomCreated, and sets the
     * loading view to 8 (View.GONE) before detaching it from its container.
     */
    public static final Object invoke$57(AwS573S0100000_39_I1 self, Object arg) {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("room/create api return time=");
        builder.append(System.currentTimeMillis());
        Logger13.info(((LiveBroadcastRootFragment) self.target).logger, StringBuilderUtils.release(builder));
        ((LiveBroadcastRootFragment) self.target).roomCreated = true;
        LiveBroadcastRootFragment liveBroadcastRootFragment = (LiveBroadcastRootFragment) self.target;
        LoadingView3 wrapperLoadingView = liveBroadcastRootFragment.loadingView;
        if (wrapperLoadingView != null) {
            ViewUtils.setVisibility(wrapperLoadingView, 8);
            ViewGroup container = liveBroadcastRootFragment.loadingContainer;
            if (container != null) {
                ViewUtils.removeFromParent(wrapperLoadingView, container);
            }
        }
        // With a pending back block, the block is scheduled and the live fragment is loaded with
        // this fragment's arguments.
        if (((LiveBroadcastRootFragment) self.target).pendingBackBlock) {
            ((LiveBroadcastRootFragment) self.target).scheduleBackBlock();
            ((LiveBroadcastRootFragment) self.target).loadLiveFragment(((LiveBroadcastRootFragment) self.target).getArguments());
        }
        // The push stream is advanced early only in preview mode with the V2 setting and no
        // pending back block, so it never runs in the same call as the branch above.
        if (((LiveBroadcastRootFragment) self.target).isPreviewMode()) {
            AnchorSmoothRoomCreateOptABSetting anchorSmoothRoomCreateOptABSetting = AnchorSmoothRoomCreateOptABSetting.INSTANCE;
            if (anchorSmoothRoomCreateOptABSetting.isV2() && !((LiveBroadcastRootFragment) self.target).pendingBackBlock) {
                Live.getService().advancePushStream();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$58(AwS573S0100000_39_I1 self, Object arg) {
        // Hands the fragment to CreativeToolHolder.handle and ignores the argument.
        CreativeToolHolder.handle((LiveBroadcastRootFragment) self.target);
        return Unit.INSTANCE;
    }

    public static final Object invoke$59(AwS573S0100000_39_I1 self, Object arg) {
        ((LiveBroadcastRootFragment) self.target).keepSurface = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS573S0100000_39_I1 self, Object arg) {
        ActionSpec action = (ActionSpec) arg;
        action.label = AFwS203S0000000_30_I1.get$arr$(14);
        action.kind = 4;
        action.handler = new AwS573S0100000_39_I1((ParamDispatcher) self.target, 12);
        action.description = AFwS198S0000000_27_I1.get$arr$(11);
        return Unit.INSTANCE;
    }

    /**
     * true hides the recording panel's bottom tab and false shows it. When the panel is null the
     * call does nothing, and a null argument throws on unboxing.
     */
    public static final Object invoke$60(AwS573S0100000_39_I1 self, Object arg) {
        if (((Boolean) arg).booleanValue()) {
            IRecordingOperationPanel iRecordingOperationPanel = ((TTLiveBroadcastView) self.target).recordingPanel;
            if (iRecordingOperationPanel != null) {
                iRecordingOperationPanel.hideBottomTab();
            }
        } else {
            IRecordingOperationPanel iRecordingOperationPanel2 = ((TTLiveBroadcastView) self.target).recordingPanel;
            if (iRecordingOperationPanel2 != null) {
                iRecordingOperationPanel2.showBottomTab();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Predicate that matches holders whose id equals the target's id. Intrinsics.areEqual counts
     * two null ids as equal. invoke$62 is the same check.
     */
    public static final Object invoke$61(AwS573S0100000_39_I1 self, Object arg) {
        IdHolder it = (IdHolder) arg;
        return Boolean.valueOf(Intrinsics.areEqual(it.id, ((IdHolder) self.target).id));
    }

    public static final Object invoke$62(AwS573S0100000_39_I1 self, Object arg) {
        IdHolder it = (IdHolder) arg;
        return Boolean.valueOf(Intrinsics.areEqual(it.id, ((IdHolder) self.target).id));
    }

    /**
     * Predicate that matches holders whose name equals the target's name, with two nulls counted
     * as equal. invoke$64 is the same check.
     */
    public static final Object invoke$63(AwS573S0100000_39_I1 self, Object arg) {
        NameHolder it = (NameHolder) arg;
        return Boolean.valueOf(Intrinsics.areEqual(it.name, ((NameHolder) self.target).name));
    }

    public static final Object invoke$64(AwS573S0100000_39_I1 self, Object arg) {
        NameHolder it = (NameHolder) arg;
        return Boolean.valueOf(Intrinsics.areEqual(it.name, ((NameHolder) self.target).name));
    }
}
