/*
 * Ends a contact selector either by finishing its host activity in dialog mode or by closing its
 * fragment otherwise. It also finds the protocol holder registered for a session, with a fallback
 * when none is registered.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment;

import java.util.LinkedHashMap;

public final class SelectorNavigator {
    /**
     * Dialog mode depends only on activity and resultCode. Otherwise only fragment and result are
     * used.
     */
    public static void finishOrNavigate(boolean isDialogMode, AbsContactSelectorFragment fragment, HostActivity activity, FeedbackResult result, Integer resultCode) {
        if (isDialogMode) {
            // With a result code, the activity receives it along with a fixed ResultPayload before
            // finishing.
            if (resultCode != null) {
                int code = resultCode.intValue();
                // A missing activity ends the call quietly whether or not a code was given.
                if (activity == null) {
                    return;
                }
                EditTextUtils.setResult(activity, code,
                        new ResultPayload("dzBzEhEpEcvSUUUuTBbKc9NnF2wwd3M8baShbtHN0zySrf45VYJsYKArxOuSyOwkU3rspZruYpFfBP76T+sv9jo4Zh9cOnKMegnpcyuJSJpd5u9gFqcELjwxBAlLZmECjItQh0jrwIKNBEwLXepmiILzMbL8N89898WyTpQzq9aJoNq/ckbLQh1uKITgdf0X8vS0fNmbyjbSZrLwYcqtBVBGlx/x6CL/8idp3qYeAiRD7h7iEF8s9fi+jDvqcdB1URplxKk2p/iiF54oMsJYrZkAv4BrEncsX+kf2ElgEmvkFw==",
                                null));
            } else if (activity == null) {
                return;
            }
            activity.finish();
            return;
        }
        // Outside dialog mode, a null fragment makes the call do nothing.
        if (fragment != null) {
            String pageId = TuxSheet._pnsPageId;
            FragmentNavigator.close(fragment, result);
        }
    }

    public static ProtocolHolder findProtocolHolder(String sessionId) {
        // Looks up the session id in the fragment class's static holder map.
        ProtocolHolder holder = (ProtocolHolder) ((LinkedHashMap) AbsContactSelectorFragment.protocolHolders).get(sessionId);
        // An unknown id gets a new SelectorController, which is not put into the map here.
        return holder == null ? new SelectorController() : holder;
    }
}
