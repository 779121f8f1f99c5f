/*
 * Packs four one-argument callbacks selected by lambdaInt0, with each constructor filling the same
 * four shared fields. Variant 0 zooms to the first guest in a list through the link-mic service,
 * variant 1 adds two actions to a dialog, variant 2 builds and returns a phone input for signup,
 * and variant 3 returns a copied settings state with a new value and click handler. invoke casts
 * the fields to the types its variant expects, so each constructor must be paired with its
 * variant.
 */
package kotlin.jvm.internal;

import app.ui.ValueHolder;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.ResourceUtils;
import app.ui.ScopedLinkInjector;
import app.ui.UserNameFormatter2;
import app.ui.LinkMicController2;
import app.ui.GuestListSource;
import app.ui.AnchorUserManager;
import app.ui.DialogBuilder4;
import app.ui.ToastUtils;
import app.ui.ZoomHelper;
import app.ui.ZoomRequest;
import app.ui.ZoomState;
import app.ui.ZoomEntrance;
import app.ui.GuestItem;
import app.ui.BannerParams;
import app.ui.SmsFocusListener;
import app.ui.SmsTextWatcher;
import app.ui.SettingsState;
import app.ui.ToastHelper8;
import app.ui.MutableState;

import android.content.Context;
import android.widget.EditText;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.ExpandEntity;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.ss.android.ugc.aweme.account.login.auth.ui.login.SmsInputViewModel;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS17S2200000_18_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke runs.
    public final int lambdaInt0;
    public String mValueString;
    public Object mTargetObject;
    public Object mParamObject;
    public String mTargetString;

    /**
     * Matches variant 1: both Function0 values become the click handlers of the two dialog
     * actions.
     */
    public AwS17S2200000_18_I1(String title, String action, Function0 style, Function0 callback, int variant) {
        super(1);
        this.lambdaInt0 = variant;
        mValueString = title;
        mTargetString = action;
        mTargetObject = style;
        mParamObject = callback;
    }

    /**
     * Matches variant 3: the Context, PushSettings and enable string are captured by the callback
     * placed in the copied state.
     */
    public AwS17S2200000_18_I1(String status, Context tag, PushSettings eventName, String enable, int variant) {
        super(1);
        this.lambdaInt0 = variant;
        mValueString = status;
        mTargetObject = tag;
        mParamObject = eventName;
        mTargetString = enable;
    }

    /**
     * Matches variant 2: mParamObject is read back as a ValueHolder and passed to the text
     * watcher.
     */
    public AwS17S2200000_18_I1(String action, SmsInputViewModel callback, String adId, MutableState mutableState, int variant) {
        super(1);
        this.lambdaInt0 = variant;
        mValueString = action;
        mTargetObject = callback;
        mTargetString = adId;
        mParamObject = mutableState;
    }

    /**
     * Matches variant 0: the string, Long and extra are combined into the BannerParams sent with
     * the zoom request.
     */
    public AwS17S2200000_18_I1(ExpandEntity screenEditViewModel, String str, Long l, String extra, int variant) {
        super(1);
        this.lambdaInt0 = variant;
        mTargetObject = screenEditViewModel;
        mValueString = str;
        mParamObject = l;
        mTargetString = extra;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.lambdaInt0) {
            case 0:
                List list = (List) arg;
                // Only the first list element is used. An empty list, or a first guest with no
                // user id, returns at once without any call to the link-mic service.
                GuestItem guestItem = (GuestItem) ListUtils3.firstOrNull(list);
                String userId = guestItem != null ? guestItem.userId : null;
                if (userId == null) {
                    return Unit.INSTANCE;
                }
                ExpandEntity expandEntity = (ExpandEntity) mTargetObject;
                String linkMicMethod = mValueString;
                Long extraId = (Long) mParamObject;
                String extra = mTargetString;
                BannerParams bannerParams = new BannerParams(linkMicMethod, extraId, extra);
                // The service is looked up by key. If the result is not a LinkMicController2,
                // including null, nothing further happens and Unit is returned.
                Object zoomService = ScopedLinkInjector.INSTANCE.find("ZOOM_SERVICE");
                if (zoomService instanceof LinkMicController2) {
                    LinkMicController2 linkMicController = (LinkMicController2) zoomService;
                    // A disabled zoom state starts nothing. It only shows a toast naming the
                    // guest, and only when the user manager, guest list, player info and user are
                    // all non-null.
                    if (linkMicController.findLinkUser(userId) == ZoomState.ZOOM_DISABLED) {
                        AnchorUserManager userManager = (AnchorUserManager) ScopedLinkInjector.INSTANCE.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER");
                        if (userManager != null) {
                            GuestListSource guestList = userManager.getGuestList();
                            if (guestList != null) {
                                LinkPlayerInfo playerInfo = (LinkPlayerInfo) guestList.findChatGroupById(userId);
                                if (playerInfo != null) {
                                    User playerUser = playerInfo.mUser;
                                    if (playerUser != null) {
                                        ToastUtils.show(ResourceUtils.getString(2131844926, UserNameFormatter2.format(playerUser)));
                                    }
                                }
                            }
                        }
                    } else if (!linkMicController.isLinkMicEnabled() || Intrinsics.areEqual(linkMicController.getLinkSessionId(), userId) || ZoomHelper.isZoomBlocked()) {
                        // When link mic is off, the guest already holds the session, or zoom is
                        // blocked, the request's flag reflects whether the guest can zoom to
                        // minimum. In every other case the flag is false. Both branches pass the
                        // same entrance and banner parameters.
                        linkMicController.startLinkMic(userId, new ZoomRequest(linkMicController.findLinkUser(userId) == ZoomState.CAN_ZOOM_TO_MIN, expandEntity), true, false, true, true, ZoomEntrance.FROM_PLAYBOOK, bannerParams);
                    } else {
                        linkMicController.startLinkMic(userId, new ZoomRequest(false, expandEntity), true, false, true, true, ZoomEntrance.FROM_PLAYBOOK, bannerParams);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                DialogBuilder4 dialogBuilder = (DialogBuilder4) arg;
                // Action 2 uses the first label and the first function, and action 1 uses the
                // second pair. Each is wrapped in its own callback.
                dialogBuilder.addAction(2, mValueString, new AwS552S0100000_18_I1((Function0) mTargetObject, 339));
                dialogBuilder.addAction(1, mTargetString, new AwS552S0100000_18_I1((Function0) mParamObject, 340));
                return Unit.INSTANCE;
            case 2:
                // The view is created on the Context passed in as the argument.
                ToastHelper8 phoneInput = new ToastHelper8((Context) arg, null, 0);
                // 6 is the IME_ACTION_DONE value of Android's EditorInfo.
                phoneInput.setImeOptionForEditText(6);
                phoneInput.sceneName = "signup";
                phoneInput.panelName = "signup_prioritize_panel";
                // The scene and panel names are assigned before setup() runs, and the country-code
                // and edit-text listeners are attached only after it.
                phoneInput.setup();
                phoneInput.setOnCountryCodeChanged(new AwS414S0200000_18_I1(phoneInput, (SmsInputViewModel) mTargetObject, 54));
                EditText editText = phoneInput.getEditText();
                SmsInputViewModel smsInputViewModel = (SmsInputViewModel) mTargetObject;
                String phoneScene = mTargetString;
                String phoneCC = mValueString;
                ValueHolder scale = (ValueHolder) mParamObject;
                editText.setOnFocusChangeListener(new SmsFocusListener(smsInputViewModel));
                // The watcher receives the scene, the country-code string, the fixed "signup"
                // name, the view model, the input view and the holder.
                editText.addTextChangedListener(new SmsTextWatcher(phoneScene, phoneCC, "signup", smsInputViewModel, phoneInput, scale));
                // This variant returns the built input view instead of Unit.
                return phoneInput;
            case 3:
                // Returns a new SettingsState built from the argument by copy$default. The
                // captured string and a new callback holding the Context, PushSettings and enable
                // string are passed in.
                return SettingsState.copy$default((SettingsState) arg, false, false, false, false, false, false, null, false, mValueString, new AwS112S1200000_18_I1((Context) mTargetObject, (PushSettings) mParamObject, mTargetString, 7), null, null, 13311);
        }
        return null;
    }
}
