/*
 * Declares what a caller needs to drive AI chat generation. It builds request parameters and a URL
 * from two strings, runs generation through a call that takes a continuation typed to Unit, opens
 * a panel or a dialog on a FragmentManager, and reports consumption back to a host activity.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenConsumptionModel;

import java.util.Map;

import kotlin.Unit;

public interface AiChatGenerationApi {
    Map<String, String> buildParams(String str, String str2);

    String buildUrl(String str, String str2);

    void dismissDialog();

    /**
     * The result comes back through the continuation as well as the returned Object, so callers
     * must handle both paths.
     */
    Object generate(String str, String str2, SuspendContinuation<? super Unit> continuation);

    String getEntryId();

    String getLanguage();

    boolean isAvailable();

    void openPanel(String str, FragmentManager fragmentManager, String str2, String str3, boolean z);

    void reportConsumption(HostActivity hostActivity, AIChatGenConsumptionModel aIChatGenConsumptionModel);

    void showDialog(Context context, String str, FragmentManager fragmentManager, String str2, String str3, boolean z);
}
