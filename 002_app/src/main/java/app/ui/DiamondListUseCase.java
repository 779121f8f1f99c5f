package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.List;

/**
 * Interface for fetching a list of diamonds.
 */
public interface DiamondListUseCase extends RechargePanelRepository<DiamondRequest, List<? extends Diamond>> {
}
