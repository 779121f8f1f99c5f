/*
 * Puts the fragment's list into a loading state and then requests a switch update. A LoadingEvent3
 * carries an empty item list, the LOADING state and load parameters built from the fragment's
 * jsonParams and customPageId, with null replaced by empty strings, plus its load source. Finally,
 * UserApi.updateSwitch is called on every invoke. Its result passes through LJIILIIL with a
 * ResponseTransformer, then LJJZ with a ResultCallbackB bound to the fragment and
 * ErrorCallback2.INSTANCE.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.LiveBoardsPageDialogFragment;
import com.bytedance.android.livesdk.userservice.UserApi;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class BoardsPageLoader extends Lambda implements Function0<Unit> {
    public final LiveBoardsPageDialogFragment fragment;
    
    public BoardsPageLoader(LiveBoardsPageDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Unit invoke() {
        // 设置加载状态
        LoadingEvent3 emptyLoadingEvent = new LoadingEvent3(
            EmptyItemList.INSTANCE,
            LoadingState22.LOADING,
            new BoardLoadParams(
                fragment.jsonParams != null ? fragment.jsonParams : "",
                fragment.customPageId != null ? fragment.customPageId : "",
                fragment.getLoadSource()
            )
        );
        // The loading event always becomes topItem, even when the list already has a create entry
        // and nothing is inserted below.
        fragment.getListAdapter().topItem = emptyLoadingEvent;
        
        // 列表中还没有创建入口时，插入空项和加载项
        List<ListItem2> items = fragment.getListAdapter().listGetAll();
        // A null list from listGetAll counts as having no CreateEntryItem, which leads to the
        // insert branch.
        boolean hasCreateEntry = false;
        if (items != null) {
            for (ListItem2 item : items) {
                if (item instanceof CreateEntryItem) {
                    hasCreateEntry = true;
                    break;
                }
            }
        }
        // The list is rescanned for an EmptyItem so that this path adds no duplicate. Both inserts
        // use index 0, so a list [A] becomes [Empty, A] and then [Loading, Empty, A].
        if (!hasCreateEntry) {
            items = fragment.getListAdapter().listGetAll();
            boolean hasEmptyItem = false;
            if (items != null) {
                for (ListItem2 item : items) {
                    if (item instanceof EmptyItem) {
                        hasEmptyItem = true;
                        break;
                    }
                }
            }
            if (!hasEmptyItem) {
                fragment.getListAdapter().listAddItemAt(0, new EmptyItem(ResourceUtils.getString(2131852972)));
            }
            // The same event object set as topItem is also placed at the head of the list.
            fragment.getListAdapter().listAddItemAt(0, emptyLoadingEvent);
            // The delayed post runs only when contentView and the list view found by R.id.cbt are
            // both non-null.
            View view = fragment.contentView;
            if (view != null) {
                PowerListView listView = (PowerListView) view.findViewById(R.id.cbt);
                if (listView != null) {
                    // PostDelayRunnable is posted on the list view through HandlerHook with a
                    // delay of 100 milliseconds.
                    HandlerHook.viewPostDelay(listView, new PostDelayRunnable(listView), 100L);
                }
            }
        }
        
        // 更新开关
        ServiceCenter.get();
        ((UserApi) ServiceCenter.getService(UserApi.class)).updateSwitch(16L, 1L).LJIILIIL(new ResponseTransformer<>())
                .LJJZ(new ResultCallbackB<>(fragment), ErrorCallback2.INSTANCE);
        
        return Unit.INSTANCE;
    }
}
