/*
 * Contract for gating active-status inline notices per conversation and for recording shows,
 * clicks and public-setting changes.
 */
package app.ui;

public interface ActiveStatusNoticeStore {
	void setPublicSetting(PublicSetting publicSetting);

	int getAffinityScore();

	boolean canShowScene(NoticeScene scene, String cid);

	void showInlineOption(NoticeScene scene, String cid);

	boolean shouldShowNotice(String cid);

	void recordNoticeShown(String cid);

	void recordInlineClick(NoticeScene scene, String cid);
}
