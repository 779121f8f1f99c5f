/*
 * Builds an explicit intent for AIGCGenerationDraftCompatActivity that carries a generation task's
 * id, status, image, waiting times, request data and draft models. It then hands the intent to the
 * router monitor, IntentLauncher and EditTextUtils, in that order, to start the activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity;

/**
 * Utility launcher for opening the AIGCGenerationDraftCompatActivity.
 * Bundles draft + task info and starts the activity.
 */
public final class AigcDraftLauncher {

    /**
     * Each argument is written under a fixed extra key, so the receiving activity must read the
     * same keys; null strings or models are stored as null extras, not rejected.
     */
    public static void launch(Context context, String taskId, String taskStatus, String imageUri, long elapsedWaitingTime, int estimatedWaitingTime, String reqKey, String reqJson, CreativeInfo creativeInfo, AIGCOfflineModel aigcOfflineModel, boolean isNewFramework) {
        Intent intent = new Intent(context, AIGCGenerationDraftCompatActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("task_status", taskStatus);
        intent.putExtra("image_uri", imageUri);
        intent.putExtra("elapsed_waiting_time", elapsedWaitingTime);
        intent.putExtra("estimated_waiting_time", estimatedWaitingTime);
        intent.putExtra("req_key", reqKey);
        intent.putExtra("req_json", reqJson);
        // The cast selects the Parcelable overload of putExtra for the creative info.
        intent.putExtra("creative_info", (Parcelable) creativeInfo);
        intent.putExtra("aigc_offline_model", aigcOfflineModel);
        intent.putExtra("is_new_framework", isNewFramework);
        // Runs after every extra is set, so the monitor sees the finished intent before it is
        // prepared and started.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
        IntentLauncher.prepare(intent, context);
        EditTextUtils.startActivitySafely(context, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6S6ZpzBzjZpGDlHrqJcl8/bMCE7OXqfKqgqGG8mhUPhhpY7BT0PQu6cWMDHR76f7jA7cNjfpM3OI+Rvek+FjUlLzrvQu0nUs9YBuyBH03zNSdTQRKIcYhIaLJsVovS4vtL7ZpeC1MpcGyv0H7X0cb3dCH/9y714uS+a9v7Hq9fimD5HqukwDsarRm7epNUp73jWEscStetREot+xMWl4JRNRJ1zSI/ITJ/gLMrZzjQa1UattRHykgwY6j4outnllETMVcXf3XmEkfrj15PKdDneqGCPJHD63RBdqBfpsEd2vkSKHykh791MjGPuFzYKhWk8AI6naEehw+DDIYYZE2E8VB++ILy6szZexeeXCxBNWQojWt81iFU=", null));
    }
}
