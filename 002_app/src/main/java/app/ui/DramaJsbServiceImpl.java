/*
 * Implements IDramaJSBService with an updateParams that keeps no state and returns without effect.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.IDramaJSBService;

import java.util.Map;

public final class DramaJsbServiceImpl implements IDramaJSBService {
    @Override
    public final void updateParams(Map<String, ? extends Object> map) {
    }
}
