/*
 * Callbacks for the stages of creating one avatar: id assignment, progress, the generated result
 * and failure.
 */
package app.ui;

import webcast.data.multi_guest_social_data.Avatar;

public interface GenerateListener {
    void onAvatarGenerated(Avatar avatar);

    void onAvatarIdReceived(long j);

    void onGenerateFailed(int i, Avatar avatar);

    void onGenerateProgress(int i);
}
