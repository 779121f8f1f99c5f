/*
 * Ability2 contract for reading the current touch point item, either as the base type or cast to a
 * caller-chosen subtype, plus its string log extras.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication;

import app.ui.Ability2;
import app.ui.TouchPointDataSource;

import java.util.Map;

public interface TouchPointAbility extends Ability2 {
    Map<String, String> getLogExtra();

    <T extends TouchPointDataSource> T getTouchPointData();

    TouchPointDataSource getTouchPointItem();
}
