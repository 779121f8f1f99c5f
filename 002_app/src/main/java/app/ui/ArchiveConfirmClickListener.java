/*
 * Confirm button handler for the archive banner: it saves updated archive settings in the
 * background and dismisses the banner.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserArchiveSettings;

public final class ArchiveConfirmClickListener implements View.OnClickListener {
    public final ArchiveSettingsHolder settingsHolder;
    public final ArchiveBannerViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        IMUserArchiveSettings iMUserArchiveSettings = this.settingsHolder.settings;
        // Keeps the current keepConversationsArchived value and sets the second setting to TRUE,
        // leaving the held settings object unchanged.
        IMUserArchiveSettings updatedSettings = iMUserArchiveSettings.copy(iMUserArchiveSettings.keepConversationsArchived, Boolean.TRUE);
        // Runs on a background dispatcher, so the click handler returns without waiting for the
        // update.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.background), null, null, new ArchiveSettingsUpdateCoroutine(updatedSettings, this.viewHolder, null), 3);
        // Dismissal happens right after the launch, before the update finishes or even if it
        // fails.
        this.viewHolder.onDismiss.invoke();
    }

    public ArchiveConfirmClickListener(ArchiveSettingsHolder archiveSettingsHolder, ArchiveBannerViewHolder archiveBannerViewHolder) {
        this.settingsHolder = archiveSettingsHolder;
        this.viewHolder = archiveBannerViewHolder;
    }
}
