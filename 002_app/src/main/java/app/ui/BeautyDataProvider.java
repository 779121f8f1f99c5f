/*
 * Source of beauty data: live lists of composer info, the group controller, the beauty category
 * and the loaded, enabled and disabled state. requestBeautyData fetches data with an autoApply
 * choice and reports back through a callback. BeautyPresenter reads the category and the enable
 * and disable checks.
 */
package app.ui;

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo;
import com.ss.android.ugc.aweme.dependence.beauty.utils.SafeMutableLiveData;
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory;

import java.util.List;

public interface BeautyDataProvider {
	SafeMutableLiveData<List<BeautyComposerInfo>> getComposerInfoLive();

	ComposerBeautyController getBeautyGroupController();

	SafeMutableLiveData<List<BeautyComposerInfo>> getBeautyListLive();

	BeautyCategory getBeautyCategory();

	boolean isBeautyLoaded();

	boolean isBeautyEnabled();

	void requestBeautyData(boolean autoApply, BeautyCallback callback);

	void clearBeautyData();

	boolean isBeautyDisabled();
}
