/*
 * Implements IHostUser as a signed-out user with no data. isLogin is false and getCurUser is null,
 * string getters give empty strings, and collection getters give new empty containers. Every
 * method is final, so a subclass can add members but cannot change these answers. Listeners,
 * observers and callbacks are dropped without being called.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.AccountChangeObserver;
import app.ui.BindMobileResultCallback;
import app.ui.CaptchaCallback;
import app.ui.CurrentUser;
import app.ui.CurrentUserUpdateListener;
import app.ui.FollowStatusListener;
import app.ui.FriendUser;
import app.ui.HostActivity;
import app.ui.LivePermissionListener;
import app.ui.LoginResultCallback;
import app.ui.SquareLoginCallback;
import app.ui.UnfollowConfirmCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.host.IHostUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveHostUserDummy implements IHostUser {

    @Override
    public final void onInit() {

    }

    @Override
    public final boolean isLogin() {
        return false;
    }

    /**
     * Returns 0L, matching isLogin reporting no signed-in user.
     */
    @Override
    public final long getCurUserId() {
        return 0L;
    }

    /**
     * Returns null, so any caller dereferencing the current user must check first.
     */
    @Override
    public final CurrentUser getCurUser() {
        return null;
    }

    /**
     * Ignores both arguments: the passed displayName is not echoed back, and the result is always
     * empty.
     */
    @Override
    public final String getTTDisPlayName(String uid, String displayName) {
        return "";
    }

    @Override
    public final String getCurrentRegionCode() {
        return "";
    }

    /**
     * Returns false for every section, so no operation is intercepted.
     */
    @Override
    public final boolean interceptOperation(String section) {
        return false;
    }

    @Override
    public final boolean isMinorMode() {
        return false;
    }

    @Override
    public final boolean isNeedProtectMinor() {
        return false;
    }

    @Override
    public final boolean isDeleteByAgeGate() {
        return false;
    }

    /**
     * captchaCallback is never called, so a caller waiting for a captcha result gets none.
     */
    @Override
    public final void popCaptchaV2(Activity activity, String adSource, CaptchaCallback captchaCallback, Fragment fragment) {

    }

    @Override
    public final void dismissCaptcha() {

    }

    @Override
    public final void reportData(String log) {

    }

    /**
     * Creates a new HashMap on each call, so a caller may add entries without affecting later
     * calls; apiName and msgType are ignored.
     */
    @Override
    public final Map<String, String> frameSign(String apiName, int msgType) {
        return new HashMap<String, String>();
    }

    /**
     * observer is not registered and will never hear of account changes.
     */
    @Override
    public final void observeAccountChange(final AccountChangeObserver observer) {

    }

    /**
     * The listener named runnable is never called, for any permission.
     */
    @Override
    public final void requestLivePermission(final LivePermissionListener runnable, final String permission) {

    }

    @Override
    public final void event(String channel, String action) {

    }

    /**
     * Returns the empty string rather than null, so length checks work without a null test.
     */
    @Override
    public final String getEmail() {
        return "";
    }

    @Override
    public final boolean isNewUser() {
        return false;
    }

    /**
     * 直播广场跳转前登陆态校验
     */
    @Override
    public final void jumpLiveSquareWithLogin(Context context, String enterFrom, String fromChannel, SquareLoginCallback callback) {

    }

    /**
     * 发起登陆
     */
    @Override
    public final void login(HostActivity activity, LoginResultCallback callback, String enterFrom, String enterMethod, int loginDialogId, String title, String authInfo, String loginToast) {

    }

    /**
     * 绑定手机号
     */
    @Override
    public final void bindMobile(Activity activity, String enterFrom, String groupId, Bundle bundle, BindMobileResultCallback callback) {

    }

    /**
     * 注册关注事件监听
     */
    @Override
    public final void registerFollowStatusListener(FollowStatusListener followStatusListener) {

    }

    /**
     * 关注变化事件监听
     */
    @Override
    public final void onFollowStatusChanged(int isFollow, long followId) {

    }

    /**
     * 取关二次确认弹窗
     */
    @Override
    public final void unFollowWithConfirm(Activity activity, int position, long uid, UnfollowConfirmCallback unfollowCallback) {

    }

    /**
     * 注册当前登陆用户信息变化事件监听
     */
    @Override
    public final void registerCurrentUserUpdateListener(CurrentUserUpdateListener currentUserUpdateListener) {

    }

    /**
     * The user is not cached, so nothing about it can be read back later.
     */
    @Override
    public final void cacheUserBeforeEnterProfile(User user) {

    }

    /**
     * Returns a new empty ArrayList on each call, which the caller may modify freely.
     */
    @Override
    public final List<FriendUser> getAllFriends() {
        return new ArrayList<>();
    }
}
