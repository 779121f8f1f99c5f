/*
 * One-argument function that plays the data source through the share assem's alpha video ability
 * with a single bitmap keyed sharingspree. Playback events go to a SharingSpreePlayAction, which
 * also gets the share id, start time, user ids, the sent and failed record lists, and the
 * Function1 passed to invoke. If there is no ability, invoke only returns Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.im.chatroom.api.ability.IMChatRoomAlphaVideoAbility;
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.EasterEggForShareAssem;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SharingSpreeShareLambda extends LambdaBase implements Function1 {
    public final DataSource source;
    public final EasterEggForShareAssem assem;
    public final Bitmap bitmap;
    public final String shareId;
    public final long startTime;
    public final List<String> userIds;
    public final List<MessageKvRecord> sentList;
    public final List<MessageKvRecord> failedList;

    /**
     * The parameter order differs from the field order, with startTime and bitmap first. Callers
     * must follow this signature, not the field list.
     */
    public SharingSpreeShareLambda(long startTime, Bitmap bitmap,
                                   EasterEggForShareAssem assem,
                                   DataSource source, String shareId,
                                   List<String> userIds, List<MessageKvRecord> sentList,
                                   List<MessageKvRecord> failedList) {
        super(1);
        this.source = source;
        this.assem = assem;
        this.bitmap = bitmap;
        this.shareId = shareId;
        this.startTime = startTime;
        this.userIds = userIds;
        this.sentList = sentList;
        this.failedList = failedList;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws unless the argument is a Function1.
        Function1 function1 = (Function1) obj;
        IMChatRoomAlphaVideoAbility ability = this.assem.getAlphaVideoAbility();
        if (ability != null)
            ability.playAlphaVideo(
                this.source,
                new SharingSpreePlayAction(this.assem, this.shareId, this.startTime, this.userIds, this.sentList,
                    this.failedList, function1),
                MapUtils.mapOf(new Pair("sharingspree", this.bitmap)),
                true,
                null);
        return Unit.INSTANCE;
    }
}
