/*
 * Captures a set of publish and privacy settings from a VideoPublishEditModel at construction, and
 * restore writes the same values back into a model. The values are ints copied once, so later
 * changes to the model do not alter the snapshot.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.PrivacySettingModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public class PublishSettingsSnapshot {
    public final int reusePermission;
    public final int reactDuetSetting;
    public final int stitchSetting;
    public final int allowCreateSticker;
    public final int allowShareToStory;
    public final int matureTheme;

    public PublishSettingsSnapshot(VideoPublishEditModel publishModel) {
        PrivacySettingModel privacySettingModel = publishModel.creativeModel.privacySettingModel;
        this.reusePermission = privacySettingModel.contentReusePermission;
        this.reactDuetSetting = publishModel.reactDuetSetting;
        this.stitchSetting = publishModel.stitchSetting;
        this.allowCreateSticker = privacySettingModel.allowCreateSticker;
        this.allowShareToStory = privacySettingModel.allowShareToStory;
        // matureTheme lives on the creative flow's publish config rather than on the privacy
        // model, so restore writes it back through the same path.
        this.matureTheme = publishModel.getCreativeFlowData().getPublishConfig().getMatureTheme();
    }

    /**
     * PublishSettingsEvent calls this before restoring its own fields. Only the six captured
     * fields are written here, and each goes back to the same place it was read from.
     */
    public void restore(VideoPublishEditModel publishModel) {
        publishModel.reactDuetSetting = this.reactDuetSetting;
        publishModel.stitchSetting = this.stitchSetting;
        PrivacySettingModel privacySettingModel = publishModel.creativeModel.privacySettingModel;
        privacySettingModel.allowCreateSticker = this.allowCreateSticker;
        privacySettingModel.allowShareToStory = this.allowShareToStory;
        publishModel.getCreativeFlowData().getPublishConfig().setMatureTheme(this.matureTheme);
        publishModel.creativeModel.privacySettingModel.contentReusePermission = this.reusePermission;
    }
}
