/*
 * One-argument function that, given a Function1 callback, asks the share assem for its alpha video
 * ability and plays the data source with two keyed bitmaps, ringsabell and thumbnail. Playback
 * events go to a RingsAbellPlayAction built from the share id, start time, user ids and the
 * incoming callback. If the assem returns no ability, nothing plays and the callback is never
 * passed on.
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

public final class RingsAbellShareLambda extends LambdaBase implements Function1 {
    public final DataSource source;
    public final EasterEggForShareAssem assem;
    public final Bitmap ringsBitmap;
    public final Bitmap thumbnail;
    public final String shareId;
    public final long startTime;
    public final List<String> userIds;

    public RingsAbellShareLambda(DataSource source,
                                 EasterEggForShareAssem assem,
                                 Bitmap ringsBitmap, Bitmap thumbnail,
                                 String shareId, long startTime,
                                 List<String> userIds) {
        // Passes 1 to LambdaBase, matching the single argument that invoke takes.
        super(1);
        this.source = source;
        this.assem = assem;
        this.ringsBitmap = ringsBitmap;
        this.thumbnail = thumbnail;
        this.shareId = shareId;
        this.startTime = startTime;
        this.userIds = userIds;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws unless the argument is a Function1.
        Function1 function1 = (Function1) obj;
        IMChatRoomAlphaVideoAbility ability = this.assem.getAlphaVideoAbility();
        if (ability != null)
            ability.playAlphaVideo(
                this.source,
                new RingsAbellPlayAction(this.assem, this.shareId, this.startTime, this.userIds, function1),
                MapUtils2.mapOf(new Pair("ringsabell", this.ringsBitmap),
                    new Pair("thumbnail", this.thumbnail)),
                true,
                null);
        return Unit.INSTANCE;
    }
}
