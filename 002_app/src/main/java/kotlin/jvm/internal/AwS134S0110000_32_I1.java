/*
 * Packs eight no-argument callbacks into one Function0. Each constructor stores a target and a
 * boolean flag together with a dispatch id, and invoke() runs the matching static body, which
 * casts target to the type it expects. The bodies handle several screens. They hide a loading view
 * and then refresh or repost a PIN verification screen, and they undo a conversation move between
 * message-request folders and log it. They also log the start or end of a QR save/share action,
 * build and show a navigation-bar popup menu, and update a page view model's loading state. In
 * every body the flag picks a variant, such as spam versus a normal folder or save versus share.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.LambdaBase;
import app.ui.ListFactory;
import app.ui.EmptyList;
import app.ui.DpConverter;
import app.ui.StringResolver2;
import app.ui.DimenUtils;
import app.ui.FragmentUtils3;
import app.ui.MutableEffectList;
import app.ui.EventBus4;
import app.ui.LoadingView;
import app.ui.StringResolver3;
import app.ui.ConversationTag;
import app.ui.ChatSessionHandler;
import app.ui.PopupPosition;
import app.ui.BusEventBase;
import app.ui.ActionMenuPopup;
import app.ui.PipoFeature;
import app.ui.Analytics3;
import app.ui.MenuItem2;
import app.ui.LoadingAbilityVM;
import app.ui.MessageRequestListStateV2;
import app.ui.FeatureToggle17;
import app.ui.MessageRequestTracker;
import app.ui.MessageMoveCallback;
import app.ui.PrimaryMoveCallback;
import app.ui.PrimaryMessageHost;
import app.ui.SecondaryMessageHost;

import Y.ARunnableS40S0110000_40_I1;
import Y.ARunnableS74S0200000_23_I1;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestNavBarAssem;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestPageVM;
import com.ss.android.ugc.aweme.pipo.IPipoService;
import com.ss.android.ugc.aweme.verify.ThemedContextUIContentAssem;
import com.ss.android.ugc.aweme.verify.pin.PinVerifyViewAssem;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public class AwS134S0110000_32_I1 extends LambdaBase implements Function0 {
    // Selects which body invoke() runs.
    public final int dispatchId;
    /**
     * Receiver for the chosen body; each body casts it to its own type without checking.
     */
    public Object target;
    /**
     * Picks the variant inside the chosen body, for example spam versus normal folder or save
     * versus share.
     */
    public boolean flag;

    /**
     * PrimaryMessageHost target for case 2; isPrimary becomes the flag read by undoPrimaryMove.
     */
    public AwS134S0110000_32_I1(PrimaryMessageHost host, boolean isPrimary, int i) {
        super(0);
        this.dispatchId = i;
        this.target = host;
        this.flag = isPrimary;
    }

    /**
     * Hides the loading view found in the fragment's view (visibility 8 is View.GONE). It skips
     * this step if the fragment, its view or the loading view is missing. It then refreshes in
     * place only when flag is true and the FOUNDATION feature is enabled. Otherwise it posts a
     * runnable to a handler on the main looper, and does nothing if the assem has no context.
     */
    public static Object refreshPinState(AwS134S0110000_32_I1 lambda) {
        PinVerifyViewAssem assem = (PinVerifyViewAssem) lambda.target;
        Fragment fragment = FragmentUtils3.getFragment(assem);
        if (fragment != null) {
            View fragmentView = fragment.getView();
            if (fragmentView != null) {
                LoadingView loadingView = (LoadingView) fragmentView.findViewById(R.id.rcd);
                if (loadingView != null) {
                    ViewUtils.setVisibility(loadingView, 8);
                }
            }
        }

        // && short-circuits, so the service lookup happens only when flag is true.
        if (lambda.flag && ServiceManager.get().getService(IPipoService.class).isFeatureEnabled(PipoFeature.FOUNDATION)) {
            ((PinVerifyViewAssem) lambda.target).refresh();
        } else {
            ThemedContextUIContentAssem themedContextAssem = (PinVerifyViewAssem) lambda.target;
            Context context = themedContextAssem.context;
            if (context != null) {
                Looper mainLooper = Looper.getMainLooper();
                BPEAHandler handler = new BPEAHandler(mainLooper);
                ARunnableS74S0200000_23_I1 runnable = new ARunnableS74S0200000_23_I1(context, themedContextAssem, 48);
                ViewUtils.postToHandler(handler, runnable);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * SecondaryMessageHost target for case 1; isSpam becomes the flag.
     */
    public AwS134S0110000_32_I1(SecondaryMessageHost host, boolean isSpam, int i) {
        super(0);
        this.dispatchId = i;
        this.target = host;
        this.flag = isSpam;
    }

    /**
     * With flag true, moves conversations tagged SPAM to an empty tag list with isSpam FALSE. With
     * flag false, moves them from SECONDARY to PRIMARY with isSpam null. The undo is tracked even
     * when the host has no chat handler.
     */
    public static final Object undoSecondaryMove(AwS134S0110000_32_I1 lambda) {
        ChatSessionHandler chatHandler = ((SecondaryMessageHost) lambda.target).chatHandler;

        if (chatHandler != null) {
            ConversationTag fromTag = lambda.flag ? ConversationTag.SPAM : ConversationTag.SECONDARY;

            List<ConversationTag> fromList = Collections.singletonList(fromTag);
            ConversationTag toTag = lambda.flag ? null : ConversationTag.PRIMARY;

            // The spam path uses an empty list instead of a singleton, since toTag is null there.
            List toList = lambda.flag ? EmptyList.INSTANCE : Collections.singletonList(toTag);
            Boolean isSpam = lambda.flag ? Boolean.FALSE : null;
            MessageMoveCallback callback = new MessageMoveCallback((SecondaryMessageHost) lambda.target);
            chatHandler.moveConversations(fromList, toList, isSpam, callback);
        }

        String action = lambda.flag ? "spam" : "secondary";
        SecondaryMessageHost host = (SecondaryMessageHost) lambda.target;
        MessageRequestTracker.trackAction(host, action, "single_undo", null, 4);
        return Unit.INSTANCE;
    }

    /**
     * QrCodeFragment target for cases 6 and 7; the flag picks save (true) or share (false).
     */
    public AwS134S0110000_32_I1(QrCodeFragment qrCodeFragment, boolean bl, int n) {
        super(0);
        this.dispatchId = n;
        this.target = qrCodeFragment;
        this.flag = bl;
    }

    /**
     * Puts obj_id, the elapsed milliseconds since the fragment's startTime, and status "0" into
     * the map from getParams(), then sends it. For example, a startTime 1000 ms earlier gives
     * click_cost "1000".
     */
    public static final Object reportSaveOrShareStart(AwS134S0110000_32_I1 lambda) {
        Map<String, String> params = ((QrCodeFragment) lambda.target).getParams();
        boolean isSave = lambda.flag;

        String objId = isSave ? "save" : "share";
        QrCodeFragment fragment = (QrCodeFragment) lambda.target;
        params.put("obj_id", objId);

        long clickCost = System.currentTimeMillis() - fragment.startTime;
        String costStr = String.valueOf(clickCost);
        params.put("click_cost", costStr);
        params.put("status", "0");
        Analytics3.sendEvent("rd_pipo_object_click", params);
        return Unit.INSTANCE;
    }

    /**
     * MessageRequestNavBarAssem target for case 3; the flag picks which second menu item is built.
     */
    public AwS134S0110000_32_I1(MessageRequestNavBarAssem navBarAssem, boolean bl, int n) {
        super(0);
        this.dispatchId = n;
        this.target = navBarAssem;
        this.flag = bl;
    }

    /**
     * Builds one or two menu items. The first is added only when the list state holds items. The
     * second is always added: a starred settings item when flag is true, or a gear item when it is
     * false. The list is then frozen, shown as one group below the right-option view, and offset
     * 16 dp horizontally.
     */
    public static final Object showNavMenu(AwS134S0110000_32_I1 lambda) {
        MessageRequestNavBarAssem navBarAssem = (MessageRequestNavBarAssem) lambda.target;
        boolean bl = lambda.flag;

        MutableEffectList items = ListFactory.newMutableList();

        List value = ((MessageRequestListStateV2) navBarAssem.getListAssem().getState_2()).items;
        if (value != null && !value.isEmpty()) {
            String text = StringResolver3.getString(2131846642);
            // Each menu item gets its own handler built on the nav-bar assem with a distinct code.
            AwS535S0100000_32_I1 handler = new AwS535S0100000_32_I1(navBarAssem, 1082);
            AwS535S0100000_32_I1 lambdaHandler = handler;

            MenuItem2 menuItem = new MenuItem2(text, lambdaHandler, R.raw.icon_lines_horizontal_decrease_alt, null, 0, null, 0, false, false, null, 1016);
            items.add(menuItem);
        }

        if (bl) {
            String settingsText = StringResolver3.getString(2131847981);
            AFwS170S0000000_11_I1 lookup = null;
            // The extra lookup is passed only while the priority-setting toggle is on; otherwise
            // the item gets null.
            if (FeatureToggle17.get().prioritySettingState) {
                lookup = AFwS170S0000000_11_I1.get$arr$(101);
            }

            String settingsText2 = settingsText;
            AwS535S0100000_32_I1 handler2 = new AwS535S0100000_32_I1(navBarAssem, 1081);
            AwS535S0100000_32_I1 settingsHandler = handler2;
            MenuItem2 settingsItem = new MenuItem2(settingsText2, settingsHandler, R.raw.icon_story_star_2, null, 0, lookup, 0, false, false, null, 984);
            items.add(settingsItem);
        } else {
            String gearText = StringResolver3.getString(2131835429);
            AwS535S0100000_32_I1 handler3 = new AwS535S0100000_32_I1(navBarAssem, 1105);
            AwS535S0100000_32_I1 gearHandler = handler3;
            MenuItem2 gearItem = new MenuItem2(gearText, gearHandler, R.raw.icon_gear, null, 0, null, 0, false, false, null, 1016);
            items.add(gearItem);
        }

        List immutableItems = ListFactory.toImmutableList(items);

        ActionMenuPopup menuPopup = new ActionMenuPopup(((MessageRequestNavBarAssem) lambda.target).getRootView().getContext());
        // Wrapping the frozen list in a singleton list makes all items one group.
        menuPopup.setupMenu(Collections.singletonList(immutableItems));

        PopupPosition position = PopupPosition.BOTTOM;
        menuPopup.config.position = position;

        int padding = DimenUtils.toPx(DpConverter.dpToPx(16));
        menuPopup.config.xOffset = padding;

        menuPopup.config.adjustToScreen = false;

        // Anchors to the view tagged "tag_right_option", falling back to the nav bar root when no
        // such view exists.
        View rightOption = ((MessageRequestNavBarAssem) lambda.target).getNavBarRoot().findViewByTag("tag_right_option");
        View anchorView = null;
        if (rightOption == null) {
            anchorView = ((MessageRequestNavBarAssem) lambda.target).getNavBarRoot();
        } else {
            anchorView = rightOption;
        }

        menuPopup.config.anchorView = anchorView;
        menuPopup.config.anchorId = -1001L;
        menuPopup.getWindow().show();
        return Unit.INSTANCE;
    }

    /**
     * MessageRequestPageVM target for cases 4 and 5; the flag is handed to the state factory.
     */
    public AwS134S0110000_32_I1(MessageRequestPageVM messageRequestPageVM, boolean bl, int n) {
        super(0);
        this.dispatchId = n;
        this.target = messageRequestPageVM;
        this.flag = bl;
    }

    /**
     * Hides the loading ability if there is one, sets state through a factory built from flag with
     * code 20, and posts a bus event. The event is posted even without a loading ability.
     */
    public static final Object showLoadingState(AwS134S0110000_32_I1 lambda) {
        MessageRequestPageVM vm = (MessageRequestPageVM) lambda.target;
        LoadingAbilityVM loadingAbility = vm.loadingAbility;
        if (loadingAbility != null) {
            loadingAbility.hide();
        }

        AwS30S0010000_32_I1 stateFactory = new AwS30S0010000_32_I1(lambda.flag, 20);
        vm.setState(stateFactory);
        BusEventBase event = new BusEventBase();
        EventBus4.post(event);
        return Unit.INSTANCE;
    }

    /**
     * Shows a resource error message on the loading ability if there is one, then sets state
     * through a factory built from flag with code 21. Unlike case 4, it posts no bus event.
     */
    public static final Object showLoadingError(AwS134S0110000_32_I1 lambda) {
        MessageRequestPageVM vm = (MessageRequestPageVM) lambda.target;
        LoadingAbilityVM loadingAbility = vm.loadingAbility;
        if (loadingAbility != null) {
            String errorMessage = StringResolver2.getString(2131848007);
            loadingAbility.show(errorMessage);
        }

        AwS30S0010000_32_I1 stateFactory = new AwS30S0010000_32_I1(lambda.flag, 21);
        vm.setState(stateFactory);
        return Unit.INSTANCE;
    }

    /**
     * PinVerifyViewAssem target for case 0; the flag decides between in-place refresh and the
     * posted runnable.
     */
    public AwS134S0110000_32_I1(PinVerifyViewAssem pinVerifyViewAssem, boolean bl, int n) {
        super(0);
        this.dispatchId = n;
        this.target = pinVerifyViewAssem;
        this.flag = bl;
    }

    /**
     * Mirrors undoSecondaryMove. With flag true it moves SPAM to an empty tag list with isSpam
     * FALSE; with flag false it moves PRIMARY to SECONDARY. The undo is tracked even when there is
     * no chat handler.
     */
    public static final Object undoPrimaryMove(AwS134S0110000_32_I1 lambda) {
        PrimaryMessageHost primaryHost = (PrimaryMessageHost) lambda.target;
        ChatSessionHandler chatHandler = primaryHost.chatHandler;

        if (chatHandler != null) {
            PrimaryMessageHost thisRef = (PrimaryMessageHost) lambda.target;

            ConversationTag fromTag = lambda.flag ? ConversationTag.SPAM : ConversationTag.PRIMARY;
            List<ConversationTag> fromList = Collections.singletonList(fromTag);

            ConversationTag toTag = lambda.flag ? null : ConversationTag.SECONDARY;
            List toList = lambda.flag ? EmptyList.INSTANCE : Collections.singletonList(toTag);

            Boolean isSpam = lambda.flag ? Boolean.FALSE : null;
            PrimaryMoveCallback callback = new PrimaryMoveCallback(thisRef);

            chatHandler.moveConversations(fromList, toList, isSpam, callback);
        }

        String action = lambda.flag ? "spam" : "primary";
        PrimaryMessageHost host = (PrimaryMessageHost) lambda.target;
        MessageRequestTracker.trackAction(host, action, "single_undo", null, 4);
        return Unit.INSTANCE;
    }

    /**
     * Logs the same fields as reportSaveOrShareStart but with status "1". If the fragment has a
     * content view, it then posts a runnable carrying the fragment and flag with a 300 ms delay.
     */
    public static final Object reportSaveOrShareEnd(AwS134S0110000_32_I1 lambda) {
        Map<String, String> params = ((QrCodeFragment) lambda.target).getParams();

        boolean isSave = lambda.flag;
        String objId = isSave ? "save" : "share";

        QrCodeFragment fragment = (QrCodeFragment) lambda.target;
        params.put("obj_id", objId);

        long clickCost = System.currentTimeMillis() - fragment.startTime;
        String costStr = String.valueOf(clickCost);
        params.put("click_cost", costStr);
        params.put("status", "1");

        Analytics3.sendEvent("rd_pipo_object_click", params);

        QrCodeFragment fragment2 = (QrCodeFragment) lambda.target;
        View rootView = fragment2.contentView;
        if (rootView != null) {
            ARunnableS40S0110000_40_I1 runnable = new ARunnableS40S0110000_40_I1(fragment2, lambda.flag, 15);
            HandlerHook.viewPostDelay(rootView, runnable, 300L);
        }

        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        // result stays null for any id outside 0..7.
        Object result = null;
        switch (this.dispatchId) {
            case 0:
                result = refreshPinState(this);
                break;
            case 1:
                result = undoSecondaryMove(this);
                break;
            case 2:
                result = undoPrimaryMove(this);
                break;
            case 3:
                result = showNavMenu(this);
                break;
            case 4:
                result = showLoadingState(this);
                break;
            case 5:
                result = showLoadingError(this);
                break;
            case 6:
                result = reportSaveOrShareStart(this);
                break;
            case 7:
                result = reportSaveOrShareEnd(this);
                break;
            default:
                break;
        }
        return result;
    }
}
