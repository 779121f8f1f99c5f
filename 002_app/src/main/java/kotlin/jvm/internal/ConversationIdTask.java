/*
 * No-argument callbacks bound to one conversation id, where the kind given at construction picks
 * which of ten actions invoke runs. The actions build a failure log message and post a quick-share
 * event carrying the id. Others write or clear a streak pet bot permission entry in the
 * conversation's local ext and log the outcome, or remove the id from the mini game render cache.
 * The rest return the id itself or mark it as clicked in the streak click cache. Every action
 * reads only the id, which is assigned only in the constructor.
 */
package kotlin.jvm.internal;

import app.ui.ClickStreakCache;
import app.ui.EventBus4;
import app.ui.JsonUtils4;
import app.ui.LambdaBase;
import app.ui.LogUtil2;
import app.ui.StringBuilderUtils;
import app.ui.VideoEvent;
import app.ui.ViewUtils;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetBotExtInfo;
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLocalExtHelper;
import com.ss.android.ugc.aweme.minis.service.MiniGameRenderServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ConversationIdTask extends LambdaBase implements Function0 {
    public final int kind;
    public String conversationId;

    /**
     * Returns the message text instead of Unit, so the text is built only when invoke runs.
     */
    public static final Object failureMessage(ConversationIdTask task) {
        return StringBuilderUtils.build(StringBuilderUtils.builder().append("insert launch: ").append(task.conversationId).append(" to db failed ..."));
    }

    public static Object postQuickShare(ConversationIdTask task) {
        // Event code 78 is posted with the id under the bundle key quick_share_aid; the bundle is
        // attached before posting so subscribers receive it.
        VideoEvent event = new VideoEvent(78);
        String value = task.conversationId;
        Bundle args = new Bundle();
        ViewUtils.putBundleString("quick_share_aid", value, args);
        event.extras = args;
        EventBus4.post(event);
        return Unit.INSTANCE;
    }

    public static final Object addStreakPetBotPermission(ConversationIdTask task) {
        // Stores the JSON of a StreakPetBotExtInfo holding true under the
        // streak_pet_bot_permission_popup key; the returned boolean is used only in the log line.
        boolean added = StreakLocalExtHelper.updateLocalExt(task.conversationId, "streak_pet_bot_permission_popup", JsonUtils4.toJson(new StreakPetBotExtInfo(Boolean.TRUE), false));
        boolean enabled = LogUtil2.enabled;
        LogUtil2.log(StringBuilderUtils.build(StringBuilderUtils.builder().append("StreakLocalExtHelper: addStreakPetBotPermissionPopupInfo, convId=").append(task.conversationId).append(", result=").append(added)));
        return Unit.INSTANCE;
    }

    public static final Object clearStreakPetBotPermission(ConversationIdTask task) {
        // Passing null for the same key clears the entry that addStreakPetBotPermission writes.
        boolean cleared = StreakLocalExtHelper.updateLocalExt(task.conversationId, "streak_pet_bot_permission_popup", null);
        boolean enabled = LogUtil2.enabled;
        LogUtil2.log(StringBuilderUtils.build(StringBuilderUtils.builder().append("StreakLocalExtHelper: clearStreakPetBotPermissionPopupInfo, convId=").append(task.conversationId).append(", result=").append(cleared)));
        return Unit.INSTANCE;
    }

    public static final Object removeMiniGameRender(ConversationIdTask task) {
        MiniGameRenderServiceImpl.renderCache.remove(task.conversationId);
        return Unit.INSTANCE;
    }

    /**
     * Kinds 5, 6 and 7 all return the stored id unchanged, so each yields the same value.
     */
    public static final Object resolveId(ConversationIdTask task) {
        return task.conversationId;
    }

    public static final Object resolveIdForStreak(ConversationIdTask task) {
        return task.conversationId;
    }

    public static final Object resolveIdForPet(ConversationIdTask task) {
        return task.conversationId;
    }

    public static final Object markStreakRead(ConversationIdTask task) {
        ClickStreakCache cache = ClickStreakCache.INSTANCE;
        String value = task.conversationId;
        // getClass on the singleton throws if INSTANCE is null before the static call runs.
        cache.getClass();
        ClickStreakCache.setClicked(value, true);
        return Unit.INSTANCE;
    }

    /**
     * Has the same effect as markStreakRead; kinds 8 and 9 behave identically.
     */
    public static final Object markStreakReadAgain(ConversationIdTask task) {
        ClickStreakCache cache = ClickStreakCache.INSTANCE;
        String value = task.conversationId;
        cache.getClass();
        ClickStreakCache.setClicked(value, true);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 9 returns null.
        switch (this.kind) {
            case 0:
                return failureMessage(this);
            case 1:
                return postQuickShare(this);
            case 2:
                return addStreakPetBotPermission(this);
            case 3:
                return clearStreakPetBotPermission(this);
            case 4:
                return removeMiniGameRender(this);
            case 5:
                return resolveId(this);
            case 6:
                return resolveIdForStreak(this);
            case 7:
                return resolveIdForPet(this);
            case 8:
                return markStreakRead(this);
            case 9:
                return markStreakReadAgain(this);
            default:
                return null;
        }
    }

    public ConversationIdTask(String conversationId, int kind) {
        super(0);
        this.kind = kind;
        this.conversationId = conversationId;
    }
}
