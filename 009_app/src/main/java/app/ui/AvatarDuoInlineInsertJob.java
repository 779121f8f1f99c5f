/*
 * Coroutine body that inserts a local inline prompt message into a chat, tied to a message held in
 * messageRef. invoke builds a fresh copy through create and runs invokeSuspend. invokeSuspend goes
 * through a chain of guards: cached chat context, a B2CRequestBody session, a single-chat sender
 * and a host Context. It returns Unit at the first guard that fails. When all guards pass, it
 * inserts the message, calls removeByUuid with the related message's uuid, and sets editPreviewApi
 * on the assem. Every exit path closes the trace span opened at the start.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoAssem;

import java.util.Collections;

import X._02y2;
import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;
import kotlin.text.v;

import muq.a;

@_0ACI(c = "com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoAssem$tryInsertInline$1$2", f = "AvatarDuoAssem.kt", l = {}, m = "invokeSuspend")
public final class AvatarDuoInlineInsertJob extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    // Shared holder whose element is read only when the body runs, not when the job is built.
    public final _02y2<ChatMessage2> messageRef;
    public final AvatarDuoAssem assem;

    public AvatarDuoInlineInsertJob(AvatarDuoAssem assem, _02y2<ChatMessage2> messageRef, _03X3<? super AvatarDuoInlineInsertJob> continuation) {
        super(2, (_03X3) continuation);
        this.assem = assem;
        this.messageRef = messageRef;
    }

    @Override
    public final _03X3<Unit> create(Object object, _03X3<?> continuation) {
        // Each run gets a new job that shares the same assem and message holder; the first
        // argument is not used.
        return new AvatarDuoInlineInsertJob(this.assem, this.messageRef, (_03X3<? super AvatarDuoInlineInsertJob>) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body once on a fresh copy with Unit as its starting result.
        return ((a) ((a) this).create(object, (_03X3) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.traceStart("AvatarDuoAssem@485c.tryInsertInline$1$2");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(result);
        AvatarDuoAssem avatar = assem;
        // Whatever messageRef holds at this point becomes the related message and the uuid removed
        // below, so it must be set before the job runs.
        ChatMessage2 element = messageRef.element;
        ChatContext value = (ChatContext) avatar.featureEnabledCache.getValue();
        // With no cached chat context there is nothing to insert into, and the job ends.
        if (value == null) {
            TraceLogger.traceEnd("AvatarDuoAssem@485c.tryInsertInline$1$2");
            return Unit.INSTANCE;
        }
        SessionInfo info = value.featureEnabledCache;
        // Only a session that is a B2CRequestBody goes on; a null session or any other type ends
        // the job.
        if (info != null) {
            if (!(info instanceof B2CRequestBody)) {
                TraceLogger.traceEnd("AvatarDuoAssem@485c.tryInsertInline$1$2");
                return Unit.INSTANCE;
            }
        } else {
            TraceLogger.traceEnd("AvatarDuoAssem@485c.tryInsertInline$1$2");
            return Unit.INSTANCE;
        }
        BaseContact singleChatFromUser = info.getSingleChatFromUser();
        if (singleChatFromUser == null) {
            TraceLogger.traceEnd("AvatarDuoAssem@485c.tryInsertInline$1$2");
            return Unit.INSTANCE;
        }
        // The Context is needed for both string lookups and the builder; without it the job ends
        // before anything is inserted.
        Context context = ((AssemHost) avatar).getContext();
        if (context == null) {
            TraceLogger.traceEnd("AvatarDuoAssem@485c.tryInsertInline$1$2");
            return Unit.INSTANCE;
        }
        ChatRoomFakeMsgOperatorAbility ability = (ChatRoomFakeMsgOperatorAbility)
                AbilityLocator.locate(AbilityLocator.getOwner(avatar), ChatRoomFakeMsgOperatorAbility.class);
        // The first string resource is formatted with the sender's nickname. The second is the
        // text the check below looks for inside it.
        String text2 = context.getString(2131831534, singleChatFromUser.getNickName());
        String replaced = context.getString(2131831533);
        // mark the replaced part as the template placeholder, or use the whole text as the template
        Pair<String, String> pair = b0.LJJIJIIJI(text2, replaced, false)
                ? new Pair<>(v.LJJIIJZLJL(text2, replaced, "{{s_createAvatarDuo}}", false), replaced)
                : new Pair<>("{{s_createAvatarDuo}}", text2);
        // The content text is the pair's first value. One template entry keyed s_createAvatarDuo
        // shows the pair's second value and carries scene=create_sa_duo. If the check fails, the
        // content text is just the placeholder and the whole formatted text becomes the entry's
        // text.
        FakeInlineMsgContent content = new FakeInlineMsgContent(4064, pair.getFirst(),
                Collections.singletonList(new FakeInlineMsgTemplate(
                        "s_createAvatarDuo", pair.getSecond(), null, 39,
                        MapUtils.mapOf(new Pair("scene", "create_sa_duo")))),
                null, 8, null);
        FakeMsgBuilder builder = new FakeMsgBuilder();
        builder.setContext(context);
        builder.setEntry(ChatRoomEntrySource.DEFAULT, info);
        builder.setMsgType(37);
        builder.tag = "avatar_duo_fake_inline";
        builder.content = content;
        // Links the inserted message to the message read from messageRef, under message type 37
        // and the avatar_duo_fake_inline tag.
        builder.relatedMessage = element;
        ability.insertFakeMsg(builder, null);
        DiContainer diContainer = avatar.diContainer;
        String uuid = element.getUuid();
        // Removal runs only after insertFakeMsg has been called, so the removal happens only when
        // the insert step was reached.
        diContainer.removeByUuid(uuid);
        avatar.editPreviewApi = true;
        Unit something = Unit.INSTANCE;
        TraceLogger.traceEnd("AvatarDuoAssem@485c.tryInsertInline$1$2");
        return something;
    }
}
