/*
 * Extends the publish settings snapshot with comment, commercial, privacy and AI-generated label
 * values, and can be posted on EventBus4 as a plain or sticky event. The constructor captures
 * these values from the edit model. restore writes them back after the base class restores its own
 * fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PublishSettingsEvent extends PublishSettingsSnapshot implements IEvent {
    public final int commentSetting;
    public final CommerceToolsTcmModel tcmModel;
    public final int isPrivate;
    public final Class<?> eventClass;
    public final int aigcLabelType;

    @Override
    public final void restore(VideoPublishEditModel publishModel) {
        // Base fields are restored first and this class's fields after; the two sets do not
        // overlap, so the order does not change the result.
        super.restore(publishModel);
        publishModel.commentSetting = this.commentSetting;
        publishModel.creativeModel.commerceModel.setTcmModel(this.tcmModel);
        publishModel.isPrivate = this.isPrivate;
        publishModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType = this.aigcLabelType;
    }

    public PublishSettingsEvent(VideoPublishEditModel model, Class<?> eventClass) {
        super(model);
        this.commentSetting = model.commentSetting;
        this.tcmModel = model.creativeModel.commerceModel.getTcmModel();
        this.isPrivate = model.isPrivate;
        this.eventClass = eventClass;
        this.aigcLabelType = model.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType;
    }

    @Override
    public final IEvent post() {
        // Returns this so a post can be chained.
        EventBus4.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus4.postSticky(this);
        return this;
    }
}
