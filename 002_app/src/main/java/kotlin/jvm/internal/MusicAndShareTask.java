/*
 * Bundles four unrelated deferred actions behind one Function0, choosing the action by taskIndex.
 * Each constructor stores its arguments in the shared first, flag and second slots, and invoke
 * casts them back to the types its case expects. Case 0 logs a music-tab platform entry, case 1
 * builds an invite tracking map, case 2 builds share-link tracking parameters from a Uri, and case
 * 3 advances a play view model's play time. The casts are unchecked, so a task built with
 * arguments whose types don't match its index fails with ClassCastException; indexes other than
 * 0–3 return null.
 */
package kotlin.jvm.internal;

import app.ui.AudioRequest;
import app.ui.BoolStringConverter;
import app.ui.BooleanBox;
import app.ui.DspEntrySource;
import app.ui.DspLogUnknown;
import app.ui.DspManager;
import app.ui.EventTracker34;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LongParser;
import app.ui.Logger11;
import app.ui.MusicAssemState;
import app.ui.ParamBuilder;
import app.ui.ServiceLocator3;
import app.ui.ShareContext;
import app.ui.StatusMerger;
import app.ui.StringBuilderUtils;
import app.ui.UserService2;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.addyours.model.UserInvitee;
import com.ss.android.ugc.aweme.music.model.DspPlatform;
import com.ss.android.ugc.aweme.music.model.LogData;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicETBusinessModule;
import com.ss.android.ugc.aweme.music.model.TTToDspLogExtra;
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicPlayViewModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.addyours.service.AddYoursInviteBehavior;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MusicAndShareTask extends LambdaBase implements Function0 {
    /**
     * Fixed at construction; picks the branch run by every invoke call.
     */
    public final int taskIndex;
    /**
     * Holds a DspPlatform, invitee list, ShareContext or MusicPlayViewModel, depending on which
     * constructor ran.
     */
    public Object first;
    /**
     * Owner, success, login or local flag, read by whichever case runs.
     */
    public boolean flag;
    public Object second;

    @Override
    public final Object invoke() {
        switch (taskIndex) {
            case 0: {
                MusicAndShareTask task = this;
                DspManager dspManager = DspManager.INSTANCE;
                DspPlatform platform = (DspPlatform) task.first;
                DspEntrySource entrySource = DspEntrySource.PROFILE_MUSIC_TAB;
                DspLogUnknown type = DspLogUnknown.SMALL;
                boolean isCurUser = task.flag;
                // The same enterFrom string fills two LogData positions below, so only platform,
                // owner flag and music vary between calls.
                String enterFrom = isCurUser ? "profile_music_tab_personal" : "profile_music_tab_others";
                Music music = ((MusicModel) task.second).getMusic();
                dspManager.logEntry(true, new LogData(platform, entrySource, type, enterFrom, enterFrom, MusicETBusinessModule.MUSIC_TAB, null, music, null, null, "", "", "0", null, null, new TTToDspLogExtra(), "", null, null, false, 0, null));
                return Unit.INSTANCE;
            }
            case 1: {
                MusicAndShareTask task = this;
                java.util.ArrayList<Integer> followStatusList = new ArrayList();
                java.util.ArrayList<String> inviteeUids = new ArrayList();
                // The two lists grow in step, so the i-th follow status belongs to the i-th uid;
                // an empty invitee list leaves both joined strings empty and invitee_cnt "0".
                for (UserInvitee invitee : (List<UserInvitee>) task.first) {
                    followStatusList.add(StatusMerger.merge(invitee.getFollowStatus(), invitee.getFollowerStatus()));
                    inviteeUids.add(invitee.getUid());
                }
                java.util.LinkedHashMap<String, Object> params = new LinkedHashMap();
                boolean isSuccess = task.flag;
                AddYoursInviteBehavior inviteBehavior = (AddYoursInviteBehavior) task.second;
                List inviteeInfos = (List) task.first;
                params.put("is_success", BooleanBox.box(isSuccess));
                // A key absent from the LIZ() map yields null instead of a string, and that null
                // is handed to putParam.
                Object enterFrom = inviteBehavior.LIZ().get("enter_from");
                EventTracker34.putParam("enter_from", enterFrom != null ? enterFrom.toString() : null, params);
                Object enterMethod = inviteBehavior.LIZ().get("enter_method");
                EventTracker34.putParam("enter_method", enterMethod != null ? enterMethod.toString() : null, params);
                Object topicId = inviteBehavior.LIZ().get("topic_id");
                EventTracker34.putParam("add_yours_id", topicId != null ? topicId.toString() : null, params);
                EventTracker34.putParam("invitee_cnt", String.valueOf(inviteeInfos.size()), params);
                Object topicTitle = inviteBehavior.LIZ().get("extra_topic_title");
                EventTracker34.putParam("add_yours_title", topicTitle != null ? topicTitle.toString() : null, params);
                // Statuses are joined with commas, so invitees with merged statuses 1 and 2 give
                // "1,2".
                params.put("follow_status", ListUtils3.joinToString(followStatusList, ",", null, null, 0, null, null, 62));
                params.put("invitee_uid", ListUtils3.joinToString(inviteeUids, ",", null, null, 0, null, null, 62));
                return params;
            }
            case 2: {
                MusicAndShareTask task = this;
                ParamBuilder params = new ParamBuilder();
                params.putEncoded("is_login", BoolStringConverter.convert(task.flag));
                String str2 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(((Uri) task.second), "social_share_type");
                // Without a social_share_type parameter the share_type value is null rather than a
                // number.
                Integer socialShareType = str2 != null ? LongParser.parseOrNull(str2) : null;
                params.putObject(socialShareType, "share_type");
                params.putEncoded("share_source", UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(((Uri) task.second), "utm_source"));
                params.putEncoded("share_link_id", UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(((Uri) task.second), "share_link_id"));
                params.putEncoded("share_uid", UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(((Uri) task.second), "user_id"));
                // The shared link points at the logged-in user
                boolean isEqual = Intrinsics.areEqual(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(((Uri) task.second), "user_id"), ((UserService2) ServiceLocator3.getUserService()).getCurUserId());
                params.putEncoded("is_myself", BoolStringConverter.convert(isEqual));
                params.putEncoded("checksum", UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(((Uri) task.second), "checksum"));
                params.putEncoded("utm_campaign", UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(((Uri) task.second), "utm_campaign"));
                // Returns the map filled by the puts above, not the builder.
                return params.values;
            }
            case 3: {
                MusicAndShareTask task = this;
                MusicPlayViewModel mSelf = (MusicPlayViewModel) task.first;
                Object request = task.second;
                // The previous play time is stored as a Number in the current state's diContainer
                // and read as an int.
                int lastTime = ((Number) ((MusicAssemState) mSelf.getCurrentState()).diContainer.value).intValue();
                // For example, lastTime 120 gives realTime 180, which is then compared with the
                // request's duration.
                int realTime = lastTime + 60;
                Logger11.debug("JDW", StringBuilderUtils.release(StringBuilderUtils.obtain().append("playTime=").append(realTime)));
                // Reaching or passing the duration counts as completion; otherwise only the time
                // is advanced.
                if (realTime >= ((AudioRequest) request).duration) {
                    Logger11.debug("JDW", "playCompleted");
                    // The flag from the constructor decides both the play flag and which
                    // completion state is set.
                    if (task.flag) {
                        mSelf.setPlayFlag(false);
                        mSelf.setState(ParamBuilder3.get$arr$(621));
                    } else {
                        mSelf.setPlayFlag(true);
                        mSelf.setState(ParamBuilder3.get$arr$(622));
                    }
                } else {
                    // Below the duration, the new time is pushed into state so the next invoke
                    // starts from it.
                    mSelf.setState(new ParamUpdateFunction(realTime, 16));
                }
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }

    /**
     * Used for case 2; the ShareContext goes into first but case 2 reads only flag and second.
     */
    public MusicAndShareTask(ShareContext context, boolean isLogin, Uri uri, int taskIndex) {
        super(0);
        this.taskIndex = taskIndex;
        this.first = context;
        this.flag = isLogin;
        this.second = uri;
    }

    /**
     * Used for case 0; the model must be a MusicModel because case 0 reads its music.
     */
    public MusicAndShareTask(DspPlatform platform, boolean isCurUser, MusicModel model, int taskIndex) {
        super(0);
        this.taskIndex = taskIndex;
        this.first = platform;
        this.flag = isCurUser;
        this.second = model;
    }

    /**
     * Used for case 3; the request lands in second and its duration bounds the play time.
     */
    public MusicAndShareTask(MusicPlayViewModel mSelf, AudioRequest request, boolean isLocalS, int taskIndex) {
        super(0);
        this.taskIndex = taskIndex;
        this.first = mSelf;
        this.second = request;
        this.flag = isLocalS;
    }

    /**
     * Used for case 1; the list is cast to List<UserInvitee> when iterated.
     */
    public MusicAndShareTask(List inviteeInfos, boolean isSuccess, AddYoursInviteBehavior inviteBehavior, int taskIndex) {
        super(0);
        this.taskIndex = taskIndex;
        this.first = inviteeInfos;
        this.flag = isSuccess;
        this.second = inviteBehavior;
    }
}
