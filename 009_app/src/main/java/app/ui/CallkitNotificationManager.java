/*
 * Builds and posts the Android notifications for a call. Three notification channels (incoming,
 * ongoing and placeholder) are created once per instance, and the placeholder and call
 * notifications both run ensureChannels before building. A call notification is built from a
 * RegisteredState with a circular avatar, a full-screen intent into the lock-screen activity, and
 * answer, decline or hang-up actions shown either as a CallStyle or as colored plain actions. The
 * context and ringtone audio attributes come from lazy holders when LazyConfig.mode is negative
 * and are otherwise cached on first use. register emits each new call id once on the shared state
 * flow.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.telecom.DisconnectCause;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.graphics.drawable.IconCompat;

import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitAction;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitActionReceiver;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitLockScreenActivity;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitParams;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitSessionInfo;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class CallkitNotificationManager implements CallNotificationManager {
    /**
     * Filled on the first ensureChannels call when contextMode is not negative, and reused
     * afterwards.
     */
    public AudioAttributes cachedAudioAttributes;
    /**
     * Filled by getContext from the application context on first use when contextMode is not
     * negative.
     */
    public Context cachedContext;
    /**
     * Set as the last step of ensureChannels, so if anything before it throws, the next call tries
     * the whole setup again.
     */
    public boolean channelsCreated;
    /**
     * Read once at construction, so the choice between lazy holders and cached fields is fixed for
     * the life of the instance.
     */
    public final int contextMode = LazyConfig.mode;
    // A negative mode resolves the context and audio attributes through lazy holders
    public final LazyValue lazyContext = contextMode < 0 ? Lazies.lazy(new ContextProvider()) : null;
    public final NotificationManagerHelper notificationHelper;
    /**
     * In Android's pattern format: no delay, vibrate 800 ms, pause 700 ms, vibrate 800 ms, pause
     * 1000 ms; used by the incoming channel and by incoming notifications before API 26.
     */
    public final long[] vibrationPattern;
    /**
     * Resolved on first use, either in ensureChannels or when building an incoming notification
     * before API 26.
     */
    public final LazyValue ringtoneUri;
    public final LazyValue lazyAudioAttributes;
    /**
     * Synchronized set of call ids passed to register; no method here removes ids, so each id is
     * emitted at most once.
     */
    public final Set<String> registeredIds;
    public final EventFlow stateEvents;
    /**
     * The same flow object as stateEvents, returned by getStateEvents.
     */
    public final EventFlow exposedStateEvents;

    public CallkitNotificationManager() {
        // This works in the constructor because field initializers, including contextMode and
        // lazyContext, run before the constructor body.
        Context context = getContext();
        notificationHelper = new NotificationManagerHelper(context);
        vibrationPattern = new long[]{0L, 800L, 700L, 800L, 1000L};
        ringtoneUri = Lazies.lazy(new RingtoneUriProvider(this));
        lazyAudioAttributes = contextMode < 0 ? Lazies.lazy(new AudioAttributesProvider()) : null;
        registeredIds = Collections.synchronizedSet(new CallIdSet());
        stateEvents = EventFlows.create(0, 1, null, 4);
        exposedStateEvents = stateEvents;
    }

    @Override
    public final EventFlow getStateEvents() {
        return exposedStateEvents;
    }

    public final void cancel() {
        CallkitLog.info("CallKitNotificationManagerImpl", "cancel notification");
        // Removes the notification posted under id 501 with no tag.
        notificationHelper.cancelNotification(501, null);
    }

    public final Notification createPlaceholderNotification() {
        // On API 26 and later a notification is only shown if its channel exists, so the channels
        // are created before building.
        ensureChannels();
        NotificationBuilder builder = new NotificationBuilder(getContext(), "tiktok_telecom_placeholder_channel");
        builder.notification.icon = 2130973962;
        builder.setContentTitle(getContext().getString(2131833046));
        builder.setFlag(2, true);
        builder.category = "call";
        builder.priority = 0;
        return builder.build();
    }

    /**
     * Synchronized together with the channelsCreated check, so concurrent first callers create the
     * channels once.
     */
    public final synchronized void ensureChannels() {
        if (channelsCreated) {
            return;
        }
        String incomingName = getContext().getString(2131833027);
        String ongoingName = getContext().getString(2131833046);
        // The second arguments 4, 3 and 1 for the three channels equal NotificationManager's
        // IMPORTANCE_HIGH, IMPORTANCE_DEFAULT and IMPORTANCE_MIN.
        NotificationChannelConfigBuilder incomingBuilder =
                new NotificationChannelConfigBuilder("tiktok_telecom_incoming_channel_v7", 4);
        NotificationChannelConfig incomingConfig = incomingBuilder.config;
        incomingConfig.name = incomingName;
        incomingConfig.description = "Handles the notifications when receiving a call";
        incomingConfig.vibrationEnabled = true;
        long[] pattern = vibrationPattern;
        // This overwrites the true set just above, so vibration depends only on the pattern being
        // non-empty.
        incomingConfig.vibrationEnabled = pattern != null && pattern.length > 0;
        incomingConfig.vibrationPattern = pattern;
        Uri sound = (Uri) ringtoneUri.getValue();
        AudioAttributes audioAttributes;
        if (contextMode < 0) {
            audioAttributes = (AudioAttributes) lazyAudioAttributes.getValue();
        } else {
            audioAttributes = cachedAudioAttributes;
            if (audioAttributes == null) {
                // Content type 4 is CONTENT_TYPE_SONIFICATION and usage 6 is
                // USAGE_NOTIFICATION_RINGTONE, so the channel sound plays as a ringtone.
                audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(6).build();
                cachedAudioAttributes = audioAttributes;
            }
        }
        // Same config object as incomingConfig, so sound and audio attributes land on the incoming
        // channel.
        NotificationChannelConfig incomingChannel = incomingBuilder.config;
        incomingChannel.sound = sound;
        incomingChannel.audioAttributes = audioAttributes;
        NotificationChannelConfig ongoingChannel =
                new NotificationChannelConfigBuilder("tiktok_telecom_ongoing_channel_v7", 3).config;
        ongoingChannel.name = ongoingName;
        ongoingChannel.description = "Displays the ongoing call notifications";
        // The placeholder reuses the ongoing channel's name, and its badge is turned off.
        NotificationChannelConfig placeholderChannel =
                new NotificationChannelConfigBuilder("tiktok_telecom_placeholder_channel", 1).config;
        placeholderChannel.name = ongoingName;
        placeholderChannel.description = "Temporary placeholder while the call is being set up";
        placeholderChannel.showBadge = false;
        notificationHelper.createNotificationChannels(CollectionUtils.listOf(
                new NotificationChannelConfig[]{incomingChannel, ongoingChannel, placeholderChannel}));
        NotificationManagerHelper helper = notificationHelper;
        int sdkInt = Build.VERSION.SDK_INT;
        Boolean unknown = null;
        NotificationChannel notificationChannel;
        NotificationChannelConfig createdIncoming;
        // Reads back the incoming channel the system actually holds; Android keeps user-changed
        // settings for an existing channel id, so the logged values can differ from the config set
        // above.
        if (sdkInt >= 26 && (notificationChannel = helper.notificationManager
                .getNotificationChannel("tiktok_telecom_incoming_channel_v7")) != null) {
            createdIncoming = new NotificationChannelConfig(notificationChannel);
        } else {
            createdIncoming = null;
        }
        CallkitLog.info("CallKitNotificationManagerImpl",
                StringBuilderPool.release(StringBuilderPool.obtain().append("incoming channel: importance=")
                .append(createdIncoming != null ? Integer.valueOf(createdIncoming.importance) : null).append(", sound=")
                .append(createdIncoming != null ? createdIncoming.sound : null).append(", vibrate=")
                .append(createdIncoming != null ? Boolean.valueOf(createdIncoming.vibrationEnabled) : null)));
        // canUseFullScreenIntent is only called on API 34 and later; the log shows null when the
        // system service is missing.
        if (sdkInt >= 34) {
            NotificationManager systemService = getContext().getSystemService(NotificationManager.class);
            CallkitLog.info("CallKitNotificationManagerImpl",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("canUseFullScreenIntent=")
                    .append(systemService != null ? Boolean.valueOf(systemService.canUseFullScreenIntent()) : unknown)));
        }
        channelsCreated = true;
    }

    public final PendingIntent createDisconnectIntent(CallkitAction.Disconnect disconnect) {
        Intent intent = new Intent(getContext(), CallkitActionReceiver.class);
        intent.setAction("perform_notification_action");
        intent.putExtra("telecom_action", disconnect);
        // The request code is the hash of a freshly made Intent object. PendingIntent matching
        // ignores extras, so a code that differs between calls keeps the decline and hang-up
        // broadcasts from sharing one PendingIntent. 67108864 is FLAG_IMMUTABLE.
        return PendingIntent.getBroadcast(getContext(), intent.hashCode(), intent, 67108864);
    }

    public final void register(RegisteredState registeredState) {
        // Set.add returns false for an id already present, so a repeated registration emits
        // nothing; the result of tryEmit is not checked.
        if (!registeredIds.add(registeredState.getId())) {
            return;
        }
        stateEvents.tryEmit(registeredState);
    }

    public final Notification buildCallNotification(RegisteredState registeredState, boolean useCallStyle) {
        ensureChannels();
        PersonBuilder builder = new PersonBuilder();
        CallAttributes attributes = registeredState.attributes;
        builder.name = attributes.name;
        builder.uri = attributes.id.toString();
        builder.important = true;
        Bitmap bitmap = registeredState.avatar;
        if (bitmap != null) {
            // Crop the avatar to a centered square and draw it as a circle
            int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Example: a 200x100 avatar gives min 100 and a 100x100 square taken at x 50, y 0; the
            // circle is then drawn with radius 50 at (50, 50) with an anti-aliased paint.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2,
                    (bitmap.getHeight() - min) / 2, min, min);
            Bitmap createBitmap2 = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap2);
            Paint paint = new Paint(1);
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            paint.setShader(new BitmapShader(createBitmap, tileMode, tileMode));
            float f = min / 2.0F;
            canvas.drawCircle(f, f, f, paint);
            builder.icon = IconCompat.LIZLLL(createBitmap2);
        }
        Person person = new Person(builder);
        Context context = getContext();
        CallkitParams params = registeredState.params;
        Intent intent = createLockScreenIntent(params.callUser, params.roomInfo, params.rtcInfo, params.sessionInfo);
        int noColor = 0;
        // The content and full-screen PendingIntent uses request code 0 and the answer intent uses
        // 1. Both target the same activity, and with FLAG_UPDATE_CURRENT in 201326592 (with
        // FLAG_IMMUTABLE), sharing a code would overwrite one intent's extras with the other's.
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 201326592);
        boolean isIncoming = registeredState.isIncoming();
        String channelId;
        String title;
        if (isIncoming) {
            channelId = "tiktok_telecom_incoming_channel_v7";
            title = getContext().getString(2131833027);
        } else {
            channelId = "tiktok_telecom_ongoing_channel_v7";
            title = getContext().getString(2131833046);
        }
        // An ongoing call before API 26 gets priority 0, and every other case gets 2; for example,
        // an incoming call on API 25 gets 2.
        int priority = !isIncoming && Build.VERSION.SDK_INT < 26 ? 0 : 2;
        Context context2 = getContext();
        NotificationBuilder callBuilder = new NotificationBuilder(context2, channelId);
        callBuilder.setContentTitle(title);
        callBuilder.contentIntent = activity;
        callBuilder.fullScreenIntent = activity;
        callBuilder.setFlag(128, true);
        callBuilder.notification.icon = 2130973962;
        callBuilder.setFlag(2, true);
        callBuilder.category = "call";
        callBuilder.priority = priority;
        boolean isIncoming2 = registeredState.isIncoming();
        CallkitParams params2 = registeredState.params;
        Intent answerIntent = createLockScreenIntent(params2.callUser, params2.roomInfo, params2.rtcInfo,
                params2.sessionInfo);
        // The answer intent opens the lock-screen activity with the Answer action attached, rather
        // than sending a broadcast like decline and hang-up.
        answerIntent.putExtra("telecom_action", CallkitAction.Answer.INSTANCE);
        answerIntent.putExtra("from_callkit_answer", true);
        PendingIntent activity2 = PendingIntent.getActivity(getContext(), 1, answerIntent, 201326592);
        // DisconnectCause 6 is REJECTED and is used for decline; 2 is LOCAL and is used for
        // hang-up.
        DisconnectCause rejectCause = new DisconnectCause(6);
        PendingIntent declineIntent = createDisconnectIntent(new CallkitAction.Disconnect(rejectCause));
        DisconnectCause localCause = new DisconnectCause(2);
        PendingIntent hangUpIntent = createDisconnectIntent(new CallkitAction.Disconnect(localCause));
        if (useCallStyle) {
            CallStyle callStyle;
            // An incoming call gets decline and answer intents, while an ongoing call gets only
            // the hang-up intent; the requireNonNull checks fail fast if a PendingIntent could not
            // be created.
            if (isIncoming2) {
                Objects.requireNonNull(declineIntent, "declineIntent is required");
                Objects.requireNonNull(activity2, "answerIntent is required");
                callStyle = new CallStyle(1, person, null, declineIntent, activity2);
            } else {
                Objects.requireNonNull(hangUpIntent, "hangUpIntent is required");
                callStyle = new CallStyle(2, person, hangUpIntent, null, null);
            }
            callBuilder.setStyle(callStyle);
        } else {
            // Without a call style, the caller name becomes the content text and the actions are
            // added as colored labels; a color that cannot be resolved falls back to 0.
            callBuilder.setContentText(registeredState.attributes.name);
            if (isIncoming2) {
                String string = getContext().getString(2131833035);
                Integer declineColor = ColorResolver.resolveColor(2131100583, getContext());
                callBuilder.addAction(createColoredAction(declineColor != null ? declineColor.intValue() : 0, string,
                        declineIntent));
                String string2 = getContext().getString(2131833002);
                Integer answerColor = ColorResolver.resolveColor(2131100131, getContext());
                callBuilder.addAction(createColoredAction(answerColor != null ? answerColor.intValue() : noColor,
                        string2, activity2));
            } else {
                String string3 = getContext().getString(2131833011);
                Integer hangUpColor = ColorResolver.resolveColor(2131100583, getContext());
                callBuilder.addAction(createColoredAction(hangUpColor != null ? hangUpColor.intValue() : noColor,
                        string3, hangUpIntent));
            }
        }
        Long activeTime = registeredState.activeTimeMs;
        // When activeTimeMs is null, the builder's own timestamp is kept.
        if (activeTime != null) {
            long longValue = activeTime;
            callBuilder.notification.when = longValue;
        }
        // Before API 26 there are no channels, so the ringtone, stream type 2
        // (AudioManager.STREAM_RING), audio attributes and vibration pattern are set on the
        // notification itself.
        if (isIncoming && Build.VERSION.SDK_INT < 26) {
            Uri sound = (Uri) ringtoneUri.getValue();
            Notification notification = callBuilder.notification;
            notification.sound = sound;
            notification.audioStreamType = 2;
            AudioAttributes.Builder audioBuilder = AudioAttributesHelper.setLegacyStreamType(
                    AudioAttributesHelper.setContentType(AudioAttributesHelper.createBuilder(), 4), 2);
            callBuilder.notification.audioAttributes = AudioAttributesHelper.build(audioBuilder);
            long[] pattern = vibrationPattern;
            callBuilder.notification.vibrate = pattern;
        }
        Notification notification2 = callBuilder.build();
        if (isIncoming) {
            // Flag 4 is Notification.FLAG_INSISTENT, which makes an incoming call's sound repeat
            // until the notification is cancelled or opened.
            notification2.flags = 4 | notification2.flags;
        }
        return notification2;
    }

    public final void showNotification(int id, Notification notification) {
        CallkitLog.info("CallKitNotificationManagerImpl", "notify notification");
        // Posts or replaces the notification under the given id; cancel only removes id 501.
        notificationHelper.notifyNotification(id, notification);
    }

    public static NotificationAction createColoredAction(int color, CharSequence title, PendingIntent intent) {
        // Span flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so the color covers the whole title; the
        // action is built with icon 0.
        SpannableStringBuilder builder = new SpannableStringBuilder().append(title, new ForegroundColorSpan(color), 18);
        return new NotificationActionBuilder(0, builder, intent).build();
    }

    public final Intent createLockScreenIntent(CallUser callUser, RoomInfo roomInfo, RtcInfo rtcInfo,
            CallkitSessionInfo callkitSessionInfo) {
        Intent intent = new Intent(getContext(), CallkitLockScreenActivity.class);
        intent.putExtra("call_user", callUser);
        intent.putExtra("room_info", roomInfo);
        intent.putExtra("rtc_info", rtcInfo);
        intent.putExtra("session_info", callkitSessionInfo);
        // 335544320 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TOP; NEW_TASK is
        // required because the activity is started from a non-activity context.
        intent.addFlags(335544320);
        return intent;
    }

    public final Context getContext() {
        // In lazy mode the holder supplies the context; otherwise the application context is
        // fetched once and cached.
        if (contextMode < 0) {
            return (Context) lazyContext.getValue();
        }
        Context context = cachedContext;
        if (context == null) {
            context = AppContextHolder.application.getApplicationContext();
            cachedContext = context;
        }
        return context;
    }
}
