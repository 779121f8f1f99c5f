/*
 * When the linked schema is non-empty, opens it through a SparkContext carrying the profile user's
 * uid, nickname and unique id plus the given email, then launches it with the protocol's context.
 * Missing user fields become empty strings, and nothing is launched without a schema or a context.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.ugc.aweme.commwecialize.ba.model.ExpandEmailAndPhone;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ad.platform.business.BioStructuralBAEmailProtocol;

public final class BaEmailSchemaOpener extends app.ui.BaseSparkListener {

    public final ExpandEmailAndPhone phone;
    public final BioStructuralBAEmailProtocol protocol;
    public final String email;

    public BaEmailSchemaOpener(ExpandEmailAndPhone phone, BioStructuralBAEmailProtocol protocol, String email) {
        this.phone = phone;
        this.protocol = protocol;
        this.email = email;
    }

    @Override
    public final void openEmailSchema(KitView kitView, String clickArea) {
        // Only a non-empty schema lets the call continue.
        if (StringUtils2.isNotEmpty(this.phone.getSchema())) {
            // The schema is read a second time and null-checked before use.
            String openUrl = this.phone.getSchema();
            if (openUrl != null) {
                BioStructuralBAEmailProtocol protocol = this.protocol;
                String email = this.email;
                SparkContext sparkContext = new SparkContext();
                sparkContext.LJJLIIJ(openUrl);
                User user = protocol.getUser();
                String userName = "";
                String uid;
                // getUser is called afresh for each field; a null user or a null field gives ""
                // for that key alone.
                if (user == null || (uid = user.getUid()) == null) {
                    uid = "";
                }
                sparkContext.LJJJZ("ba_uid", uid);
                User user2 = protocol.getUser();
                String nickname;
                if (user2 == null || (nickname = user2.getNickname()) == null) {
                    nickname = "";
                }
                sparkContext.LJJJZ("nickName", nickname);
                User user3 = protocol.getUser();
                String uniqueId;
                if (user3 != null && (uniqueId = user3.getUniqueId()) != null) {
                    userName = uniqueId;
                }
                sparkContext.LJJJZ("userName", userName);
                // email is passed as received, with no empty-string fallback.
                sparkContext.LJJJZ("email", email);
                Context context = this.protocol.getContext();
                // Without a context the built SparkContext is dropped and nothing opens.
                if (context != null) {
                    new SparkLauncher(context, sparkContext).launch();
                }
            }
        }
    }
}
