/*
 * Turns a list of media upload configs into one DMMediaAuthConfig and hands it to the wrapped
 * callback. It takes the first VIDEO entry and the first IMG entry, builds for each an auth config
 * with a token made from that entry's keys and times, and leaves a part null when no entry of that
 * type exists.
 */
package app.ui;

import com.bytedance.im.core.proto.MediaUploadConfig;
import com.ss.android.ugc.aweme.creation.config.DMImageAuthConfig;
import com.ss.android.ugc.aweme.creation.config.DMMediaAuthConfig;
import com.ss.android.ugc.aweme.creation.config.DMMediaAuthToken;
import com.ss.android.ugc.aweme.creation.config.DMVideoAuthConfig;
import com.ss.android.ugc.aweme.service.IMMediaCreativeServiceImpl;

import X._02pH;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaAuthConfigCallback extends _02pH implements Function1<List<? extends MediaUploadConfig>, Unit> {
    public final Function1<DMMediaAuthConfig, Unit> callback;
    public final IMMediaCreativeServiceImpl service;
    /**
     * Copied unchanged into the resulting DMMediaAuthConfig as its first argument.
     */
    public final int configType;

    public MediaAuthConfigCallback(Function1<? super DMMediaAuthConfig, Unit> callback, IMMediaCreativeServiceImpl service, int configType) {
        super(1);
        this.callback = (Function1<DMMediaAuthConfig, Unit>) callback;
        this.service = service;
        this.configType = configType;
    }

    @Override
    public final Object invoke(Object p1) {
        List list = (List) p1;
        Object obj;
        Object obj2;
        Function1<DMMediaAuthConfig, Unit> function1 = this.callback;
        // With no callback, nothing is built and the list is not read.
        if (function1 != null) {
            Iterator it = list.iterator();
            obj = null;
            // Linear scan for the first VIDEO entry; obj2 ends null when none matches, and any
            // later VIDEO entries are ignored.
            while (true) {
                if (!it.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it.next();
                if (((MediaUploadConfig) obj2).type == MediaType5.VIDEO) {
                    break;
                }
            }
            MediaUploadConfig mediaUploadConfig = (MediaUploadConfig) obj2;
            DMVideoAuthConfig dMVideoAuthConfig = null;
            if (mediaUploadConfig != null) {
                // Expiry and current time are passed on in their string forms.
                DMMediaAuthToken dMMediaAuthToken = new DMMediaAuthToken(mediaUploadConfig.access_key, mediaUploadConfig.session_token, mediaUploadConfig.secret_access_key, mediaUploadConfig.expiry_time.toString(), mediaUploadConfig.current_time.toString());
                dMVideoAuthConfig = new DMVideoAuthConfig(mediaUploadConfig.resource_space, mediaUploadConfig.host, dMMediaAuthToken);
            }
            // A separate second pass over the whole list finds the first IMG entry; obj keeps its
            // earlier null if none is found.
            Iterator it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next = it2.next();
                if (((MediaUploadConfig) next).type == MediaType5.IMG) {
                    obj = next;
                    break;
                }
            }
            MediaUploadConfig mediaUploadConfig2 = (MediaUploadConfig) obj;
            // For example, a list with only an IMG entry yields DMMediaAuthConfig(configType,
            // null, image config), and an empty list yields both parts null.
            function1.invoke(new DMMediaAuthConfig(this.configType, dMVideoAuthConfig, mediaUploadConfig2 != null ? new DMImageAuthConfig(mediaUploadConfig2.resource_space, mediaUploadConfig2.host, new DMMediaAuthToken(mediaUploadConfig2.access_key, mediaUploadConfig2.session_token, mediaUploadConfig2.secret_access_key, mediaUploadConfig2.expiry_time.toString(), mediaUploadConfig2.current_time.toString())) : null));
        }
        return Unit.INSTANCE;
    }
}
