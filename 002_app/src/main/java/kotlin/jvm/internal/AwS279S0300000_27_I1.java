/*
 * Packs five unrelated two-argument callbacks into one Function2, chosen by the tag $t and working
 * on the three objects captured in l0 to l2. Body 0 turns load states into loading flags and
 * animations on a trending list. Body 1 fills a recent-chat bot list and its title from a
 * response. Body 2 reports whether a windowed live player was created to a bridge completion
 * block. Body 3 draws a layer tree offset from an origin rect, and body 4 maps result states onto
 * a status view.
 */
package kotlin.jvm.internal;

import app.ui.AnimationConfig;
import app.ui.BotInfoItem;
import app.ui.BotSessionArgs;
import app.ui.BridgeCallbacks;
import app.ui.BridgeContext;
import app.ui.BridgeSdkHost;
import app.ui.CollectionUtils;
import app.ui.ErrorResult;
import app.ui.LambdaBase;
import app.ui.LayerTarget;
import app.ui.ListState2;
import app.ui.LiveWindowModel;
import app.ui.LoadState;
import app.ui.LoadingState2;
import app.ui.ModelFactory;
import app.ui.PowerListView;
import app.ui.SDUIBaseUI;
import app.ui.SDUINode;
import app.ui.SDUIView;
import app.ui.StatusBinder;
import app.ui.StatusModel;
import app.ui.StatusView;
import app.ui.SuccessResult;
import app.ui.UiEventLoading;
import app.ui.UnknownStateException;
import app.ui.ViewBinder6;
import app.ui.ViewTreeUtils;
import app.ui.ViewUtils;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.page.ECTrendingListAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.botcenter.TakoBotCenterRecentlyChatAssem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo;
import com.ss.android.ugc.aweme.tako.ccl.net.BotCategoryInfo;
import com.ss.android.ugc.aweme.tako.ccl.net.BriefBot;
import com.ss.android.ugc.aweme.tako.ccl.net.CategoryBot;
import com.ss.android.ugc.aweme.tako.ccl.net.TakoBotCenterResponse;
import com.ss.android.ugc.aweme.tako.ui.TakoBotCenterFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Merged lambda; $t selects which body invoke() runs.
public class AwS279S0300000_27_I1 extends LambdaBase implements Function2 {
    /**
     * Set once at construction: 0 to 4 select a body, and any other value makes invoke() return
     * null.
     */
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;

    /**
     * Captures for body 1: the list view, the title text view, and the assem that supplies the
     * session arguments.
     */
    public AwS279S0300000_27_I1(PowerListView listView, TuxTextView titleView, TakoBotCenterRecentlyChatAssem assem,
            int i) {
        super(2);
        $t = i;
        l0 = listView;
        l1 = titleView;
        l2 = assem;
    }

    /**
     * Captures for body 2: the bridge host, the completion block that receives the result, and the
     * activity whose hash becomes the window id.
     */
    public AwS279S0300000_27_I1(BridgeSdkHost host, CompletionBlock block, ComponentActivity activity, int i) {
        super(2);
        $t = i;
        l0 = host;
        l1 = block;
        l2 = activity;
    }

    /**
     * Captures for body 3: the origin rect, the tree utility, and the layer target to draw into.
     */
    public AwS279S0300000_27_I1(Rect rect, ViewTreeUtils drawer, LayerTarget target, int i) {
        super(2);
        $t = i;
        l0 = rect;
        l1 = drawer;
        l2 = target;
    }

    /**
     * Captures for body 4: the view shown or hidden, the status view, and the fragment bound into
     * the error status.
     */
    public AwS279S0300000_27_I1(View view, StatusView statusView, TakoBotCenterFragment fragment, int i) {
        super(2);
        $t = i;
        l0 = view;
        l1 = statusView;
        l2 = fragment;
    }

    /**
     * Captures for body 0: the trending assem, its grid layout manager, and the view animated when
     * loading ends.
     */
    public AwS279S0300000_27_I1(ECTrendingListAssem assem, GridLayoutManager manager, View view, int i) {
        super(2);
        $t = i;
        l0 = assem;
        l1 = manager;
        l2 = view;
    }

    /**
     * The first argument is ignored and states are compared by identity in three separate checks,
     * so any other state changes nothing. SUCCESS binds the animation before clearing the loading
     * flag; NO_MORE_DATA clears the flag first and binds with a different callback tag.
     */
    public static final Object invoke$0(AwS279S0300000_27_I1 self, Object o, Object o1) {
        if (o1 == LoadState.LOADING) {
            ((ECTrendingListAssem) self.l0).updateLoadingState((GridLayoutManager) self.l1, true);
        }
        if (o1 == LoadState.SUCCESS) {
            ViewBinder6.bind((View) self.l2, new AnimationConfig(),
                    new AwS561S0100000_27_I1((ECTrendingListAssem) self.l0, 116));
            ((ECTrendingListAssem) self.l0).updateLoadingState((GridLayoutManager) self.l1, false);
        }
        if (o1 == LoadState.NO_MORE_DATA) {
            ((ECTrendingListAssem) self.l0).updateLoadingState((GridLayoutManager) self.l1, false);
            ViewBinder6.bind((View) self.l2, new AnimationConfig(),
                    new AwS561S0100000_27_I1((ECTrendingListAssem) self.l0, 117));
        }
        return Unit.INSTANCE;
    }

    /**
     * Nothing happens when the response is null, when it has no interacted-bot group, or when
     * every bot id is missing from botDetailInfos.
     */
    public static final Object invoke$1(AwS279S0300000_27_I1 self, Object o, Object o1) {
        TakoBotCenterResponse response = (TakoBotCenterResponse) o1;
        if (response != null) {
            PowerListView listView = (PowerListView) self.l0;
            TextView titleView = (TuxTextView) self.l1;
            TakoBotCenterRecentlyChatAssem assem = (TakoBotCenterRecentlyChatAssem) self.l2;
            CategoryBot userInteractedBots = response.userInteractedBots;
            if (userInteractedBots != null) {
                List<BriefBot> bots = userInteractedBots.bots;
                if (bots != null) {
                    ArrayList list = new ArrayList<>();
                    for (BriefBot bot : bots) {
                        // Bots without a detail entry are skipped: three ids with one missing give
                        // two items. The map values must be TakoBotInfo because of the cast below.
                        Object botInfo = response.botDetailInfos.get(bot.botId);
                        if (botInfo != null) {
                            list.add(botInfo);
                        }
                    }
                    if (list != null && !list.isEmpty()) {
                        ListState2 state = listView.getState();
                        // The capacity comes from collectionSizeOrDefault, which falls back to 10
                        // for inputs that are not collections.
                        ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
                        for (TakoBotInfo info : (ArrayList<TakoBotInfo>) list) {
                            items.add(new BotInfoItem(info, (BotSessionArgs) assem.botSessionArgs.getValue()));
                        }
                        state.submitList(items, null);
                        // The view scrolls back to the top after each new submission.
                        listView.scrollToPosition(0);
                        CategoryBot interactedBots = response.userInteractedBots;
                        BotCategoryInfo category;
                        String categoryName;
                        // The title becomes an empty string when the group, its category, or the
                        // category name is null.
                        if (interactedBots == null || (category = interactedBots.category) == null
                                || (categoryName = category.category) == null) {
                            categoryName = "";
                        }
                        titleView.setText(categoryName);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The first argument is the success flag and the second an optional message. The context check
     * comes first, so a missing bridge context reports "context is null!!" whatever the flag says.
     */
    public static final Object invoke$2(AwS279S0300000_27_I1 self, Object o, Object o1) {
        boolean booleanValue = (Boolean) o;
        String s = (String) o1;
        BridgeContext bridgeContext = ((BridgeSdkHost) self.l0).IBridgeSdkContext;
        if (bridgeContext != null && bridgeContext.getContext() != null) {
            CompletionBlock block = (CompletionBlock) self.l1;
            ComponentActivity activity = (ComponentActivity) self.l2;
            if (booleanValue) {
                XBaseModel model = ModelFactory.create(LiveWindowModel.class, null);
                ((LiveWindowModel) model).setId(String.valueOf(activity.hashCode()));
                block.onSuccess((XBaseResultModel) model, "create window live player success");
            } else {
                // On failure the block gets code -1 with the given message, or a default text when
                // the message is null.
                BridgeCallbacks.sendError(block, -1, s == null ? "create window live player failed" : s, null, 4);
            }
        } else {
            BridgeCallbacks.sendError((CompletionBlock) self.l1, -1, "context is null!!", null, 4);
        }
        return Unit.INSTANCE;
    }

    /**
     * The first argument is the view and the second its rect in the same coordinates as the origin
     * rect. With origin (100, 200), rect (130, 260) and a 50 by 40 view, the offsets are 30 and
     * 60, right is 80 and bottom is 100.
     */
    public static final Object invoke$3(AwS279S0300000_27_I1 self, Object o, Object o1) {
        SDUIView sduiView = (SDUIView) o;
        Rect rect = (Rect) o1;
        int left = rect.left;
        Rect origin = (Rect) self.l0;
        int offsetX = left - origin.left;
        int offsetY = rect.top - origin.top;
        LayerTarget target = (LayerTarget) self.l2;
        SDUIBaseUI<SDUINode> sduiuiRoot = sduiView.getSDUIUIRoot();
        int right = sduiView.getWidth() + offsetX;
        int bottom = offsetY + sduiView.getHeight();
        ViewTreeUtils.drawLayerTree(target, sduiuiRoot, 0, 0, offsetX, offsetY, right, bottom);
        return Unit.INSTANCE;
    }

    /**
     * The first argument is ignored. Success hides the view (GONE), an error shows it with a
     * status model bound to the fragment, the two loading kinds show the loading indicator, and
     * anything else throws UnknownStateException.
     */
    public static Object invoke$4(AwS279S0300000_27_I1 self, Object o, Object o1) {
        if (o1 instanceof SuccessResult) {
            ViewUtils.setVisibility(8, (View) self.l0);
        } else if (o1 instanceof ErrorResult) {
            ViewUtils.setVisibility(0, (View) self.l0);
            StatusView statusView = (StatusView) self.l1;
            StatusModel statusModel = new StatusModel();
            StatusBinder.bind(statusModel, new AwS530S0100000_27_I1((TakoBotCenterFragment) self.l2, 889));
            statusView.setStatus(statusModel);
        } else if (o1 instanceof LoadingState2) {
            ViewUtils.setVisibility(0, (View) self.l0);
            ((StatusView) self.l1).showLoading();
        } else {
            if (!Intrinsics.areEqual(o1, UiEventLoading.INSTANCE)) {
                throw new UnknownStateException();
            }
            ViewUtils.setVisibility(0, (View) self.l0);
            ((StatusView) self.l1).showLoading();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch ($t) {
            case 0:
                return invoke$0(this, o, o1);
            case 1:
                return invoke$1(this, o, o1);
            case 2:
                return invoke$2(this, o, o1);
            case 3:
                return invoke$3(this, o, o1);
            case 4:
                return invoke$4(this, o, o1);
            default:
                // A tag outside 0 to 4 runs no body.
                return null;
        }
    }
}
