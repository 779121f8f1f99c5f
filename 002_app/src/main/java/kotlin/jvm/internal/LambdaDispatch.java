/*
 * Implements 51 two-argument functions in one class, choosing the body to run by the integer index
 * fixed when the object is built. getInstance hands out one shared object per index, created
 * lazily in an atomic array, so callers reuse the same function object for a given index. invoke
 * casts its two untyped arguments to whatever that case expects. Most cases either act on views,
 * toasts, loaders or accessibility nodes and return Unit.INSTANCE, or build a new immutable state
 * by copying the first argument with one field replaced. A few cases create view holders from a
 * parent ViewGroup, merge user lists without duplicates, or emit UI through a Composer.
 */
package kotlin.jvm.internal;

import app.ui.Accessory;
import app.ui.ActionButton;
import app.ui.AdapterViewHolder;
import app.ui.AppContextHolder;
import app.ui.AssemHost;
import app.ui.AsyncValue;
import app.ui.AutoFillResult;
import app.ui.ComposeHelper;
import app.ui.ComposeParams;
import app.ui.ComposeSize;
import app.ui.Composer;
import app.ui.ConfirmDialogState;
import app.ui.CurrentUserHolder;
import app.ui.DefaultValue;
import app.ui.DimenUtils;
import app.ui.EmptyList;
import app.ui.EmptyValue;
import app.ui.ErrorDialogHelper;
import app.ui.ErrorResult;
import app.ui.FailedResult;
import app.ui.FollowAction;
import app.ui.FollowCallback;
import app.ui.GifEmojiHolder;
import app.ui.GroupFunctionBar;
import app.ui.GroupFunctionPanel;
import app.ui.HostServiceLocator;
import app.ui.InputItemState;
import app.ui.InputView;
import app.ui.KeyValueItem;
import app.ui.LambdaBase;
import app.ui.ListItem;
import app.ui.LoadState;
import app.ui.LoadStatus;
import app.ui.LoadingView;
import app.ui.MathUtils;
import app.ui.PageLoader;
import app.ui.PhoneNumber;
import app.ui.Reflection;
import app.ui.RefreshHandler;
import app.ui.ServiceLocator;
import app.ui.StringResolver;
import app.ui.SubscribeCallback;
import app.ui.SuccessResult;
import app.ui.SwitchAccessory;
import app.ui.ToastBuilder;
import app.ui.ToggleAccessory;
import app.ui.ToolsDetailConfig;
import app.ui.ToolsDetailConfigProvider;
import app.ui.UnfollowAction;
import app.ui.UnfollowCallback;
import app.ui.UserCheck;
import app.ui.UserService;
import app.ui.ValueHolder;
import app.ui.ViewHolderWrapper;
import app.ui.ViewUtils;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.jedi.arch.ext.list.ListMiddleware;
import com.bytedance.jedi.arch.ext.list.ListState;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.challenge.viewmodel.ChallengeDetailState;
import com.ss.android.ugc.aweme.comment.model.GifEmoji;
import com.ss.android.ugc.aweme.comment.viewmodel.GifEmojiState;
import com.ss.android.ugc.aweme.emoji.model.Emoji;
import com.ss.android.ugc.aweme.live.notification.ResponseState;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.user.repository.UserState;
import com.ss.android.ugc.profile.business.live.notificationlive.adapter.PushSettingFollowListAdapter;
import com.ss.android.ugc.profile.business.live.notificationlive.ui.NotificationChoiceState;
import com.ss.android.ugc.profile.business.live.notificationlive.ui.PushSettingNotificationChoiceViewModel;
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationSettingsAdapter;
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationSettingsViewModel;
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

/**
 * Merged class for 51 lambda implementations of Function2.
 */
public class LambdaDispatch extends LambdaBase implements Function2 {

    /**
     * One slot per index, each null until getInstance fills it. The length of 51 matches cases 0
     * to 50 of invoke. An index outside that range makes get throw IndexOutOfBoundsException
     * rather than reaching the default branch.
     */
    public static final AtomicReferenceArray<LambdaDispatch> instances = new AtomicReferenceArray<>(51);

    /**
     * Chooses which case of invoke runs. Because it is final, a given object always behaves as the
     * same function.
     */
    public final int index;

    public LambdaDispatch(int index) {
        // The value 2 matches the two parameters that invoke takes.
        super(2);
        this.index = index;
    }

    /**
     * Lazy, lock-free creation: the first caller for an index fills the slot, and later callers
     * read the stored object without allocating.
     */
    public static LambdaDispatch getInstance(int index) {
        LambdaDispatch instance = instances.get(index);
        if (instance == null) {
            // If two threads race here, compareAndSet lets only the first store succeed. The other
            // thread's new object is simply dropped.
            instances.compareAndSet(index, null, new LambdaDispatch(index));
            // Re-reading after the compareAndSet, instead of returning the newly built object, is
            // what makes every racing caller get the same stored instance.
            instance = instances.get(index);
        }
        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object param0, Object param1) {
        // Each case casts param0 and param1 to the types its function was built for, so any other
        // types throw ClassCastException. Cases ignore arguments they do not use.
        switch (index) {
            // Cases 0 to 2 each build a component from the parent ViewGroup and pass the Function0
            // through unchanged.
            case 0: {
                ViewGroup p0 = (ViewGroup) param0;
                Function0 p1 = (Function0) param1;
                AdapterViewHolder adapterViewHolder = new AdapterViewHolder(p0, p1);
                return adapterViewHolder;
            }
            case 1: {
                ViewGroup p0 = (ViewGroup) param0;
                Function0 p1 = (Function0) param1;
                GroupFunctionBar groupFunctionBar = new GroupFunctionBar(p0, p1);
                return groupFunctionBar;
            }
            case 2: {
                ViewGroup p0 = (ViewGroup) param0;
                Function0 p1 = (Function0) param1;
                GroupFunctionPanel groupFunctionPanel = new GroupFunctionPanel(p0, p1);
                return groupFunctionPanel;
            }
            case 3: {
                // Cases 3, 14, 16, 27, 42 and 45 ignore both arguments and only return Unit.
                return Unit.INSTANCE;
            }
            case 4: {
                Fragment fragment = (Fragment) param0;
                // The Boolean is unboxed before any null check, so a null second argument throws
                // NullPointerException even when the fragment is null.
                boolean passed = ((Boolean) param1).booleanValue();
                // A null fragment, or one without an arguments bundle, is left as it is. No bundle
                // is created to hold the flag.
                if (fragment != null) {
                    BaseBundle arguments = fragment.getArguments();
                    if (arguments != null) {
                        arguments.putBoolean("IS_AGE_GATE_PASSED", passed);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Cases 5, 8 to 13, 15 and 17 are identity functions that return the first
                // argument unchanged.
                return param0;
            }
            case 6: {
                GifEmojiHolder gifEmojiHolder = (GifEmojiHolder) param0;
                GifEmoji gifEmoji = ((GifEmojiState) param1).getGifEmoji();
                UrlModel thumbnail = gifEmoji.getThumbnail();
                if (thumbnail != null) {
                    int baseSize = (int) DimenUtils.dpToPx(60.0f, AppContextHolder.getContext());
                    if (thumbnail.getWidth() != 0 && thumbnail.getHeight() != 0) {
                        int maxSize = (int) DimenUtils.dpToPx(107.0f, AppContextHolder.getContext());
                        Math.min(MathUtils.roundToInt((float) thumbnail.getWidth() / thumbnail.getHeight() * baseSize), maxSize);
                    }
                    throw null;
                }
                // Builds the Emoji from the holder's bound item, cast to GifEmoji, rather than
                // from the state argument.
                Emoji emoji = new Emoji();
                UrlModel origin = ((GifEmoji) gifEmojiHolder.item).getOrigin();
                // A missing origin or thumbnail becomes an empty UrlModel, so the Emoji never
                // holds a null URL model.
                emoji.setAnimateUrl(origin == null ? new UrlModel() : origin);
                UrlModel staticThumbnail = ((GifEmoji) gifEmojiHolder.item).getThumbnail();
                emoji.setStaticUrl(staticThumbnail == null ? new UrlModel() : staticThumbnail);
                emoji.setId(((GifEmoji) gifEmojiHolder.item).getImageId());
                UrlModel originForWidth = ((GifEmoji) gifEmojiHolder.item).getOrigin();
                // Width and height come from the origin image and fall back to 0 when there is no
                // origin. The origin is looked up again for each field.
                emoji.setWidth(originForWidth != null ? originForWidth.getWidth() : 0);
                UrlModel originForHeight = ((GifEmoji) gifEmojiHolder.item).getOrigin();
                emoji.setHeight(originForHeight != null ? originForHeight.getHeight() : 0);
                emoji.setStickerType(((GifEmoji) gifEmojiHolder.item).getStickerType());
                // Animate type and display name are fixed strings and do not depend on the item.
                emoji.setAnimateType("gif");
                emoji.setDisplayName("GIF");
                emoji.setLogPb(((GifEmoji) gifEmojiHolder.item).getLogPb());
                gifEmojiHolder.getAdapterPosition();
                throw null;
            }
            case 7: {
                UIAssem uIAssem5 = (UIAssem) param0;
                PhoneNumber phoneNumber = (PhoneNumber) param1;
                // A null phone number leaves the screen untouched.
                if (phoneNumber != null) {
                    View view = uIAssem5.getContainerView();
                    ActionButton missingButton = null;
                    InputView inputView;
                    if (view != null) {
                        // The input view is looked up on the assem's container view each time, not
                        // cached.
                        inputView = (InputView) view.findViewById(R.id.c_s);
                    } else {
                        inputView = null;
                    }
                    // Only the national part of the number is written, turned into text with
                    // String.valueOf.
                    InputView.setText(inputView, String.valueOf(phoneNumber.getNationalNumber()));
                    // Gets the input method service by its standard service name, then asks the
                    // input to show the keyboard with flags 0.
                    inputView.showKeyboard((InputMethodManager) ViewUtils.getSystemService(inputView.getContext(), "input_method"), 0);
                    inputView.focusInput();
                    View buttonParent = uIAssem5.getContainerView();
                    // The action button is clicked only when it is enabled, so a disabled button
                    // is never triggered this way.
                    if ((buttonParent != null ? buttonParent.findViewById(R.id.ca6) : null).isEnabled()) {
                        View clickParent = uIAssem5.getContainerView();
                        (clickParent != null ? (ActionButton) clickParent.findViewById(R.id.ca6) : missingButton).performClick();
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                return param0;
            }
            case 9: {
                return param0;
            }
            case 10: {
                return param0;
            }
            case 11: {
                return param0;
            }
            case 12: {
                return param0;
            }
            case 13: {
                return param0;
            }
            case 14: {
                return Unit.INSTANCE;
            }
            case 15: {
                return param0;
            }
            case 16: {
                return Unit.INSTANCE;
            }
            case 17: {
                return param0;
            }
            case 18: {
                InputItemState inputItemState = (InputItemState) param0;
                KeyValueItem keyValueItem = (KeyValueItem) param1;
                Object value = keyValueItem != null ? keyValueItem.value : null;
                // The auto-fill text is set only when the item's value is a String. A null item, a
                // null value or a non-String value all give a null text. The trailing integer
                // arguments are passed as they are to the copy helpers.
                return InputItemState.copyWith(inputItemState, null, new AutoFillResult(value instanceof String ? (String) value : null, null, false, null, null, 30), false, null, null, null, 16379);
            }
            case 19: {
                UIAssem uIAssem = (UIAssem) param0;
                // Only whether param1 is null matters here. Its contents are not read.
                if (param1 != null) {
                    ToastBuilder toastBuilder = new ToastBuilder(uIAssem.getContainerView());
                    Context context = uIAssem.getAssemContext();
                    // If the assem has no context, the toast text is null.
                    toastBuilder.setText(context != null ? context.getString(2131835124) : null);
                    toastBuilder.show();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ResponseState responseState = (ResponseState) param0;
                // Cases 20 to 22 are identical. They copy the state with its first two fields set
                // to -1 and keep the cache and network events.
                return responseState.copy(-1, -1, responseState.cacheEvent, responseState.networkEvent);
            }
            case 21: {
                ResponseState responseState2 = (ResponseState) param0;
                return responseState2.copy(-1, -1, responseState2.cacheEvent, responseState2.networkEvent);
            }
            case 22: {
                ResponseState responseState3 = (ResponseState) param0;
                return responseState3.copy(-1, -1, responseState3.cacheEvent, responseState3.networkEvent);
            }
            case 23: {
                UIAssem uIAssem2 = (UIAssem) param0;
                ValueHolder valueHolder = (ValueHolder) param1;
                // A null holder shows nothing. Otherwise its value must be a Number, which is used
                // as a string resource id for the toast.
                if (valueHolder != null) {
                    ToastBuilder toastBuilder2 = new ToastBuilder(uIAssem2.getContainerView());
                    toastBuilder2.setTextRes(((Number) valueHolder.value).intValue());
                    toastBuilder2.show();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                AssemHost assemHost = (AssemHost) param0;
                ValueHolder valueHolderLoading = (ValueHolder) param1;
                if (valueHolderLoading != null) {
                    // The holder's value must be a Boolean. The LoadingView is looked up from the
                    // host by class on every call rather than kept.
                    if (((Boolean) valueHolderLoading.value).booleanValue()) {
                        ((LoadingView) HostServiceLocator.get(assemHost, Reflection.getOrCreateKotlinClass(LoadingView.class), null)).showLoading();
                    } else {
                        ((LoadingView) HostServiceLocator.get(assemHost, Reflection.getOrCreateKotlinClass(LoadingView.class), null)).hideLoading();
                    }
                }
                return Unit.INSTANCE;
            }
            case 25: {
                UIAssem uIAssem3 = (UIAssem) param0;
                ValueHolder valueHolderToast = (ValueHolder) param1;
                if (valueHolderToast != null) {
                    ToastBuilder toastBuilder3 = new ToastBuilder(uIAssem3.getContainerView());
                    toastBuilder3.setTextRes(((Number) valueHolderToast.value).intValue());
                    toastBuilder3.show();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                AssemHost assemHost2 = (AssemHost) param0;
                LoadStatus loadStatus = (LoadStatus) param1;
                // Only LOADING shows the page loader. DEFAULT, COMPLTETE, FAILED and any other
                // value all hide it. A null status throws NullPointerException from the switch.
                switch (loadStatus) {
                    case DEFAULT: {
                        ((PageLoader) HostServiceLocator.get(assemHost2, Reflection.getOrCreateKotlinClass(PageLoader.class), null)).hideLoading();
                        break;
                    }
                    case LOADING: {
                        ((PageLoader) HostServiceLocator.get(assemHost2, Reflection.getOrCreateKotlinClass(PageLoader.class), null)).showLoading();
                        break;
                    }
                    case COMPLTETE: {
                        ((PageLoader) HostServiceLocator.get(assemHost2, Reflection.getOrCreateKotlinClass(PageLoader.class), null)).hideLoading();
                        break;
                    }
                    case FAILED: {
                        ((PageLoader) HostServiceLocator.get(assemHost2, Reflection.getOrCreateKotlinClass(PageLoader.class), null)).hideLoading();
                        break;
                    }
                    default: {
                        ((PageLoader) HostServiceLocator.get(assemHost2, Reflection.getOrCreateKotlinClass(PageLoader.class), null)).hideLoading();
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 27: {
                return Unit.INSTANCE;
            }
            // Reduces the follow-user state after a load event. Success with a zero status code
            // returns a copy marked as removed. An error returns a copy holding the error.
            // Anything else, such as a non-zero code or a null body, returns the state unchanged.
            case 28: {
                UserState followUserState = (UserState) param0;
                LoadState event = (LoadState) param1;
                boolean isError = event instanceof ErrorResult;
                if (isError) {
                    ErrorResult errorResult = (ErrorResult) event;
                }
                if (event instanceof SuccessResult) {
                    SuccessResult successResult = (SuccessResult) event;
                    BaseResponse baseResponse = (BaseResponse) successResult.value;
                    // A status_code of 0 counts as success. A null response body is treated the
                    // same as a failure code.
                    if (baseResponse != null && baseResponse.status_code == 0) {
                        User user = ((UserService) ServiceLocator.getUserService()).getCurUser();
                        // Uses the shared function at index 6 to send either a follow or an
                        // unfollow action for the current user, depending on UserCheck.check.
                        SharedLambdaDispatch followLambda = SharedLambdaDispatch.getInstance(6);
                        if (UserCheck.check(user)) {
                            followLambda.invoke(new FollowAction(user), new FollowCallback(user));
                        } else {
                            followLambda.invoke(new UnfollowAction(user), new UnfollowCallback(user));
                        }
                        // Sets followerIsRemoved to true and copies every other field unchanged.
                        return followUserState.copy(followUserState.user, true, followUserState.followStatus, followUserState.remarkName, followUserState.removeFollowerError, followUserState.newPostTagChange);
                    }
                }
                if (isError) {
                    ErrorResult errorResult2 = (ErrorResult) event;
                    // Keeps followerIsRemoved as it is and stores the event's error in
                    // removeFollowerError.
                    return followUserState.copy(followUserState.user, followUserState.followerIsRemoved, followUserState.followStatus, followUserState.remarkName, errorResult2.error, followUserState.newPostTagChange);
                }
                return followUserState;
            }
            case 29: {
                PushSettingFollowListAdapter.FollowItemViewHolder followItemViewHolder = (PushSettingFollowListAdapter.FollowItemViewHolder) param0;
                UserState userState = (UserState) param1;
                AsyncValue<FollowStatus> followStatus = userState.getFollowStatus();
                // DefaultValue and EmptyValue rebind the user, and FailedResult shows an error
                // dialog with R.string.kb_ as the fallback message. Any other status, for example
                // still loading, leaves the row as it is.
                if (followStatus instanceof DefaultValue) {
                    followItemViewHolder.bindUser(userState.getUser());
                } else {
                    if (followStatus instanceof FailedResult) {
                        FailedResult failedResult = (FailedResult) userState.getFollowStatus();
                        ErrorDialogHelper.showError(followItemViewHolder.itemView.getContext(), failedResult.error, R.string.kb_);
                    } else if (followStatus instanceof EmptyValue) {
                        followItemViewHolder.bindUser(userState.getUser());
                    }
                }
                // When the user's follow status is 0, the list behind the choice view model gets a
                // state callback built with an empty list, and is then refreshed.
                if (userState.getUser().getFollowStatus() == 0) {
                    PushSettingNotificationChoiceViewModel pushSettingNotificationChoiceViewModel = (PushSettingNotificationChoiceViewModel) followItemViewHolder.choiceViewModelLazy.getValue();
                    // Both the view model and its middleware are null-checked, so a missing one
                    // skips that step without failing.
                    if (pushSettingNotificationChoiceViewModel != null) {
                        ListMiddleware listMiddleware = pushSettingNotificationChoiceViewModel.listMiddleware;
                        if (listMiddleware != null) {
                            EmptyList emptyList = EmptyList.INSTANCE;
                            final AiCanvasResultPreviewLambda aiCanvasResultPreviewLambda = new AiCanvasResultPreviewLambda(emptyList, listMiddleware, 131);
                            listMiddleware.getHost().withState(new SubscribeCallback(listMiddleware, aiCanvasResultPreviewLambda));
                        }
                    }
                    PushSettingNotificationChoiceViewModel pushSettingNotificationChoiceViewModel2 = (PushSettingNotificationChoiceViewModel) followItemViewHolder.choiceViewModelLazy.getValue();
                    if (pushSettingNotificationChoiceViewModel2 != null) {
                        ListMiddleware listMiddleware2 = pushSettingNotificationChoiceViewModel2.listMiddleware;
                        if (listMiddleware2 != null) {
                            listMiddleware2.refresh();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 30: {
                // Cases 30 and 34 return the second argument and drop the first, so new data
                // replaces the old.
                return param1;
            }
            case 31: {
                // Re-index unseen users from the current list, then append new users not seen yet.
                List list = (List) param0;
                List newItems = (List) param1;
                // Deduplicates by uid, and index counts only users kept for the first time.
                // Example: current list [A uid1, header H, B uid1, C uid2] with new items [D uid2,
                // E uid3] gives [A at 0, H, B unchanged, C at 1, E at 2].
                java.util.Set seenUids = new java.util.HashSet();
                ArrayList mergedList = new ArrayList();
                int index = 0;
                for (ListItem item2 : (List<ListItem>) list) {
                    // Items that are not user holders pass through in their original positions and
                    // do not use up an index.
                    if (item2 instanceof CurrentUserHolder) {
                        CurrentUserHolder currentUserHolder = (CurrentUserHolder) item2;
                        // A duplicate already in the current list is kept, but it is not
                        // re-indexed and keeps its old index.
                        if (seenUids.add(currentUserHolder.user.getUid())) {
                            int nextIndex = index + 1;
                            // The index given to the copy is the value before the increment, so
                            // numbering starts at 0.
                            CurrentUserHolder currentUserHolder2 = CurrentUserHolder.copyWithIndex(currentUserHolder, index);
                            mergedList.add(currentUserHolder2);
                            index = nextIndex;
                        } else {
                            mergedList.add(item2);
                        }
                    } else {
                        mergedList.add(item2);
                    }
                }
                for (ListItem item3 : (List<ListItem>) newItems) {
                    // Every new item must be a CurrentUserHolder, or the cast throws
                    // ClassCastException.
                    CurrentUserHolder currentUserHolder3 = (CurrentUserHolder) item3;
                    // New items whose uid was already seen, whether in the current list or earlier
                    // in this batch, are dropped entirely.
                    if (seenUids.add(currentUserHolder3.user.getUid())) {
                        int nextIndex = index + 1;
                        CurrentUserHolder currentUserHolder4 = CurrentUserHolder.copyWithIndex(currentUserHolder3, index);
                        mergedList.add(currentUserHolder4);
                        index = nextIndex;
                    }
                }
                return mergedList;
            }
            case 32: {
                PostNotificationSettingsAdapter.FriendOnlySwitchHolder friendOnlySwitchHolder = (PostNotificationSettingsAdapter.FriendOnlySwitchHolder) param0;
                boolean boolValue = ((Boolean) param1).booleanValue();
                // The cell's enabled state follows the flag.
                friendOnlySwitchHolder.cell.setCellEnabled(boolValue);
                // switchOn is a static field of the adapter class, so every adapter instance sees
                // the last value written here.
                PostNotificationSettingsAdapter.switchOn = boolValue;
                return Unit.INSTANCE;
            }
            case 33: {
                PostNotificationSettingsAdapter.SwitchHolder switchHolder2 = (PostNotificationSettingsAdapter.SwitchHolder) param0;
                boolean boolValue2 = ((Boolean) param1).booleanValue();
                Accessory accessory2 = switchHolder2.cell.getAccessory();
                // The checked state is set only when the accessory is a ToggleAccessory. switchOn
                // is updated either way.
                if (accessory2 instanceof ToggleAccessory) {
                    SwitchAccessory switchAccessory2 = (SwitchAccessory) accessory2;
                    if (switchAccessory2 != null) {
                        switchAccessory2.setChecked(boolValue2);
                    }
                }
                PostNotificationSettingsAdapter.switchOn = boolValue2;
                return Unit.INSTANCE;
            }
            case 34: {
                return param1;
            }
            case 35: {
                // Re-index unseen users from the current list, then append new users not seen yet.
                List list2 = (List) param0;
                List newItems2 = (List) param1;
                // Same merge as case 31: the result [A uid1, B uid2] plus new [C uid2] gives [A at
                // 0, B at 1]. C is dropped as a duplicate.
                java.util.Set seenUids2 = new java.util.HashSet();
                ArrayList mergedList2 = new ArrayList();
                int index2 = 0;
                for (ListItem item22 : (List<ListItem>) list2) {
                    if (item22 instanceof CurrentUserHolder) {
                        CurrentUserHolder currentUserHolder5 = (CurrentUserHolder) item22;
                        if (seenUids2.add(currentUserHolder5.user.getUid())) {
                            int nextIndex = index2 + 1;
                            CurrentUserHolder currentUserHolder6 = CurrentUserHolder.copyWithIndex(currentUserHolder5, index2);
                            mergedList2.add(currentUserHolder6);
                            index2 = nextIndex;
                        } else {
                            mergedList2.add(item22);
                        }
                    } else {
                        mergedList2.add(item22);
                    }
                }
                for (ListItem item23 : (List<ListItem>) newItems2) {
                    CurrentUserHolder currentUserHolder7 = (CurrentUserHolder) item23;
                    if (seenUids2.add(currentUserHolder7.user.getUid())) {
                        int nextIndex = index2 + 1;
                        CurrentUserHolder currentUserHolder8 = CurrentUserHolder.copyWithIndex(currentUserHolder7, index2);
                        mergedList2.add(currentUserHolder8);
                        index2 = nextIndex;
                    }
                }
                return mergedList2;
            }
            case 36: {
                PostNotificationSettingsAdapter.OptionsItemHolder optionsItemHolder = (PostNotificationSettingsAdapter.OptionsItemHolder) param0;
                UserState userState2 = (UserState) param1;
                // Records the user on the holder before binding, so the holder keeps the latest
                // user even when binding is skipped.
                optionsItemHolder.user = userState2.getUser();
                AsyncValue<FollowStatus> followStatus2 = userState2.getFollowStatus();
                // Same status handling as case 29, except the error is read null-safely from the
                // status, so the dialog may get a null error.
                if (followStatus2 instanceof DefaultValue) {
                    optionsItemHolder.bindUser(userState2.getUser());
                } else if (followStatus2 instanceof EmptyValue) {
                    optionsItemHolder.bindUser(userState2.getUser());
                } else if (followStatus2 instanceof FailedResult) {
                    Context context3 = optionsItemHolder.itemView.getContext();
                    AsyncValue<FollowStatus> currentStatus = userState2.getFollowStatus();
                    Throwable error = null;
                    if (currentStatus instanceof FailedResult) {
                        FailedResult failedResult2 = (FailedResult) currentStatus;
                        if (failedResult2 != null) {
                            error = failedResult2.error;
                        }
                    }
                    ErrorDialogHelper.showError(context3, error, R.string.kb_);
                }
                // Unlike case 29, the view model and middleware are not null-checked here.
                if (userState2.getUser().getFollowStatus() == 0) {
                    ListMiddleware listMiddleware3 = ((PostNotificationSettingsViewModel) optionsItemHolder.viewModelLazy.getValue()).listMiddleware;
                    EmptyList emptyList2 = EmptyList.INSTANCE;
                    final AiCanvasResultPreviewLambda aiCanvasResultPreviewLambda2 = new AiCanvasResultPreviewLambda(emptyList2, listMiddleware3, 131);
                    listMiddleware3.getHost().withState(new SubscribeCallback(listMiddleware3, aiCanvasResultPreviewLambda2));
                    ((PostNotificationSettingsViewModel) optionsItemHolder.viewModelLazy.getValue()).listMiddleware.refresh();
                }
                return Unit.INSTANCE;
            }
            case 37: {
                UIAssem uIAssem4 = (UIAssem) param0;
                ValueHolder valueHolderRefresh = (ValueHolder) param1;
                // The toast and the RefreshHandler refresh both happen only when the holder is
                // non-null. The toast is shown first.
                if (valueHolderRefresh != null) {
                    ToastBuilder toastBuilder4 = new ToastBuilder(uIAssem4.getContainerView());
                    toastBuilder4.setTextRes(((Number) valueHolderRefresh.value).intValue());
                    toastBuilder4.show();
                    ((RefreshHandler) HostServiceLocator.get(uIAssem4, Reflection.getOrCreateKotlinClass(RefreshHandler.class), null)).refresh();
                }
                return Unit.INSTANCE;
            }
            case 38: {
                // Cases 38 and 39 ignore the first argument. They make the node announce itself as
                // a Button and take its content description from a string resource.
                AccessibilityNodeInfoCompat accessibilityNodeInfoCompat = (AccessibilityNodeInfoCompat) param1;
                accessibilityNodeInfoCompat.setClassName(Button.class.getName());
                accessibilityNodeInfoCompat.setContentDescription(StringResolver.getString(2131823396));
                return Unit.INSTANCE;
            }
            case 39: {
                AccessibilityNodeInfoCompat accessibilityNodeInfoCompat2 = (AccessibilityNodeInfoCompat) param1;
                accessibilityNodeInfoCompat2.setClassName(Button.class.getName());
                accessibilityNodeInfoCompat2.setContentDescription(StringResolver.getString(2131823396));
                return Unit.INSTANCE;
            }
            case 40: {
                Composer composer = (Composer) param0;
                // The changed flags arrive boxed as a Number and are read as an int.
                int changed = ((Number) param1).intValue();
                // Skip when nothing changed and the composer allows skipping.
                if ((changed & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The start and end group calls must stay paired in this order, or the
                    // composer's group structure is broken. Rendering happens after the group is
                    // closed.
                    composer.startReplaceableGroup(-402466001);
                    ToolsDetailConfig config = ToolsDetailConfigProvider.get();
                    // The size is built from two fixed values plus the icon and subtitle from the
                    // current tools-detail config.
                    ComposeSize size = new ComposeSize(48, 24, config.icon, config.subtitle);
                    composer.endReplaceableGroup();
                    ComposeHelper.renderSize(size, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 41: {
                Composer composer2 = (Composer) param0;
                int changed2 = ((Number) param1).intValue();
                // Skip when nothing changed and the composer allows skipping.
                if ((changed2 & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // An outer group wraps the config read, and a nested group wraps the width
                    // calculation. Each start has a matching end before renderParams runs.
                    composer2.startReplaceableGroup(1004768891);
                    ToolsDetailConfig config2 = ToolsDetailConfigProvider.get();
                    String title = config2.title;
                    String subtitle = config2.subtitle;
                    String description = config2.description;
                    composer2.startReplaceableGroup(2140078729);
                    // Screen width is read from the composer's context on every composition.
                    int screenWidth = DimenUtils.getScreenWidth(ComposeHelper.getContext(composer2));
                    Context context2 = ComposeHelper.getContext(composer2);
                    // Integer division happens before the dp conversion. For example, 1081 px
                    // becomes 540 px, which at a density of 2.75 is about 196.4 dp.
                    float halfWidth = DimenUtils.pxToDp(screenWidth / 2, context2);
                    composer2.endReplaceableGroup();
                    // Only title, subtitle, description and the half-width are meaningful here.
                    // The other positions take zero or null, and the final int is passed through
                    // to the constructor as it is.
                    ComposeParams params = new ComposeParams(title, subtitle, description, 0.0f, halfWidth, null, 0.0f, 0.0f, 0.0f, 4072);
                    composer2.endReplaceableGroup();
                    ComposeHelper.renderParams(params, composer2, 0);
                }
                return Unit.INSTANCE;
            }
            case 42: {
                return Unit.INSTANCE;
            }
            // Only unboxes the argument, so a non-Number throws ClassCastException. Nothing else
            // happens.
            case 43: {
                ((Number) param1).longValue();
                return Unit.INSTANCE;
            }
            case 44: {
                // Replaces the challenge detail state's async value with the second argument.
                return ((ChallengeDetailState) param0).copy((AsyncValue) param1);
            }
            case 45: {
                return Unit.INSTANCE;
            }
            case 46: {
                ViewGroup p0 = (ViewGroup) param0;
                // Inflates the item view with the parent's context and passes false, so the view
                // is not attached here.
                View itemView = ViewUtils.inflate(ViewUtils.getInflater(p0.getContext()), R.layout.bot, p0, false);
                ViewHolderWrapper viewHolderWrapper = new ViewHolderWrapper(itemView);
                return viewHolderWrapper;
            }
            case 47: {
                NotificationChoiceState notificationChoiceState = (NotificationChoiceState) param0;
                ListState listState3 = (ListState) param1;
                // Copies the notification choice state with only the list state replaced.
                return notificationChoiceState.copy(notificationChoiceState.userId, notificationChoiceState.secUserId, notificationChoiceState.isSelf, listState3, notificationChoiceState.isHotsoonHasMore, notificationChoiceState.vcdCount, notificationChoiceState.hotsoonText, notificationChoiceState.pushSwitchState, notificationChoiceState.unreadCountMap, notificationChoiceState.unreadUidList);
            }
            case 48: {
                PostNotificationStatus postNotificationStatus = (PostNotificationStatus) param0;
                ListState listState4 = (ListState) param1;
                // Copies the post notification status with only the list state replaced.
                return postNotificationStatus.copy(postNotificationStatus.uid, postNotificationStatus.secUid, listState4, postNotificationStatus.isHotSoonHasMore, postNotificationStatus.vcdCount, postNotificationStatus.hotSoonText, postNotificationStatus.pushSwitchState, postNotificationStatus.friendsPushSwitchState, postNotificationStatus.unreadCountMap, postNotificationStatus.unreadUidList);
            }
            case 49: {
                ConfirmDialogState confirmDialogState = (ConfirmDialogState) param1;
                // Mutates the dialog state in place instead of copying it, so every holder of this
                // object sees the dismissal.
                confirmDialogState.dismissed = true;
                return Unit.INSTANCE;
            }
            case 50: {
                ((Boolean) param1).booleanValue();
                return Unit.INSTANCE;
            }
            default:
                // Reached only for an index above 50 on an instance made with the public
                // constructor. Through getInstance, such an index fails earlier at the array
                // lookup.
                return null;
        }
    }
}
