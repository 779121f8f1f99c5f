/*
 * Starts image loads for the guest-showdown interaction and for an ImageModel bitmap, and keeps
 * each returned subscription in the caller's DisposableBag.
 */
package app.ui;

import Y.ActionConsumer3;
import Y.CallbackDispatcher;

import android.content.Context;

import com.bytedance.android.live.base.model.ImageModel;

import kotlin.jvm.functions.Function1;

public final class GuestShowdownRequester {
    public static final int DEFAULT_VALUE = 0;

    /**
     * With useAnim false, the load runs through a chain given the io and main schedulers and feeds
     * ActionConsumer3, with errors going to ShowdownErrorHandler. With useAnim true, it loads
     * straight into the view and adds nothing to subscriptions.
     */
    public static void loadShowdownImage(AnimatedImageView view, String animPath, boolean useAnim, DisposableBag subscriptions) {
        if (!useAnim) {
            subscriptions.add(ImageLoader2.loadImage("tiktok_live_interaction_guest_showdown", animPath).LJJJZ(IoScheduler.io()).LJLI(SchedulerProvider.main()).LJJZ(new ActionConsumer3(view, 212), ShowdownErrorHandler.INSTANCE));
        } else {
            ImageLoader2.loadInto(view, "tiktok_live_interaction_guest_showdown", animPath);
        }
    }

    public static void loadImageWithCallbacks(Context context, ImageModel imageModel, Function1 function1, Function1 function12, DisposableBag subscriptions) {
        // function1 goes to CallbackDispatcher along with the context, and function12 goes to
        // ActionConsumer3. Here LJLI is called before LJJJZ, the reverse of the order in
        // loadShowdownImage.
        subscriptions.add(NinePatchUtils.loadBitmap(imageModel).LJLI(SchedulerProvider.main()).LJJJZ(IoScheduler.io()).LJJZ(new CallbackDispatcher(context, function1, 47), new ActionConsumer3(function12, 211)));
    }
}
