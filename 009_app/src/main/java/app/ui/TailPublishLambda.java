/*
 * Starts publishing a video sticker from the tail fragment's fields. It checks six required
 * fields, builds StickerPublishParams from the video path and size, and sends a DM media publish
 * under a key made of the user id and the creation id. It then registers an ImageUploadCallback
 * that carries the sticker type, size, checkbox state, id and title. When a field is missing, the
 * error goes to PublishErrorReporter and nothing is published.
 */
package app.ui;

import android.os.SystemClock;
import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.stickercreation.fragment.VideoCreationTailFragment;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.stickercreation.viewmodel.VideoStickerCreationViewModel;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TailPublishLambda extends LambdaBase implements Function0<Unit> {
    public final VideoCreationTailFragment fragment;
    public final HostActivity activity;

    public TailPublishLambda(VideoCreationTailFragment fragment, HostActivity activity) {
        super(0);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Long longValue = null;
        String str = PublishConfig.SOURCE;
        // The analytics biz type is set before validation, so it is set even when the call ends
        // with an invalid-params report.
        IMStickerApi.Companion.getInstance().getImStickerAnalytics().setBizType(PublishConfig.BIZ_TYPE);
        // This one reporter handles the validation failure and the path-resolution failure, and is
        // also handed to the upload callback.
        PublishErrorReporter errorReporter =
                new PublishErrorReporter(fragment, str, activity);

        // All six fields must be non-null; if any one is null, Throwable("Invalid params") is
        // reported and nothing is published.
        boolean z = (
                fragment.videoPath != null
                        && fragment.videoWidth != null
                        && fragment.videoHeight != null
                        && fragment.creationId != null
                        && fragment.stickerType != null
        ) && fragment.title != null;
        if (!z) {
            errorReporter.report(null, new Throwable("Invalid params"));
        } else {
            VideoStickerCreationViewModel videoStickerCreationViewModel =
                    fragment.getCreationViewModel();
            CompoundButton compoundButton = fragment.getCheckBox();
            // A missing checkbox counts as unchecked.
            boolean isChecked = compoundButton != null && compoundButton.isChecked();
            String str2 = fragment.creationId;
            long j = 0L;
            // If creationId is null or LongParser returns null for it, j stays 0; j is used in
            // both the publish key and the callback.
            if (str2 != null && (longValue = LongParser.toLongOrNull(str2)) != null) {
                j = longValue.longValue();
            }
            String str3 = fragment.title;
            // These null checks repeat the validation above and unwrap the boxed fields into local
            // ints and strings.
            if (str3 != null) {
                Integer num2 = fragment.stickerType;
                if (num2 != null) {
                    int intValue = num2;
                    String str4 = fragment.videoPath;
                    if (str4 != null) {
                        Integer num = fragment.videoWidth;
                        if (num != null) {
                            int intValue2 = num;
                            Integer num3 = fragment.videoHeight;
                            if (num3 != null) {
                                int intValue3 = num3;
                                StickerPublishParams params;
                                String str5;
                                try {
                                    // A null resolved path becomes an empty string; an exception
                                    // is reported and also becomes an empty string, and publishing
                                    // then continues.
                                    str5 = ImServiceHolder.service.getPathResolver().resolve(str4);
                                    if (str5 == null) {
                                        str5 = "";
                                    }
                                } catch (Exception e) {
                                    errorReporter.report(null, e);
                                    str5 = "";
                                }

                                // Only the path, the resolved path, the width and the height vary
                                // here; every other argument is a constant.
                                params = new StickerPublishParams(str4,
                                        str5,
                                        intValue2,
                                        intValue3,
                                        0L,
                                        null,
                                        null,
                                        false,
                                        false,
                                        false,
                                        null,
                                        false,
                                        16368);
                                // The start time is taken from elapsedRealtime, a monotonic clock
                                // that wall-clock changes do not affect, just before the publish
                                // call.
                                videoStickerCreationViewModel.publishStartTime =
                                        SystemClock.elapsedRealtime();
                                IMediaPublishManager publishManager =
                                        ImServiceHolder.service.getPublishService().getMediaPublishManager();
                                StringBuilder builder = StringBuilderUtils.newBuilder();
                                User currentUser = AccountService2.userService().getCurrentUser();
                                // The key is the current user's uid followed directly by j, with
                                // no separator; for example, uid "42" and j 7 give "427", and a
                                // null user makes the builder receive null before j.
                                String publishKey = StringBuilderUtils.build(builder.append(currentUser != null ? currentUser.getUid() : null).append(j));

                                // The same publishKey is passed to setPublishModel below, which
                                // ties the callback to this publish request.
                                publishManager.publishDmMessage(publishKey,
                                        params.mediaPath,
                                        params.mediaExtra,
                                        StickerScene2.VIDEO_STICKER.getScene(),
                                        false,
                                        true,
                                        true,
                                        false,
                                        MapUtils2.newMap(),
                                        null);
                                // The callback receives the sticker type, width, height, checkbox
                                // state, numeric id and title, together with the view model and
                                // the reporter.
                                publishManager.setPublishModel(new ImageUploadCallback(publishManager,
                                        publishKey,
                                        videoStickerCreationViewModel,
                                        errorReporter,
                                        intValue,
                                        intValue2,
                                        intValue3,
                                        isChecked,
                                        j,
                                        str3),
                                        publishKey);
                            }
                        }
                    }
                }
            }
        }

        // Unit is returned on every path, validation failure included, so the result does not show
        // whether a publish started.
        return Unit.INSTANCE;
    }
}
