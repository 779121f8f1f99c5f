/*
 * Exposes a keyword string and a list of EffectUpdateListener entries.
 */
package app.ui;

import java.util.List;

public interface CategoryOperateSource {
   List<EffectUpdateListener> getOperates();

   String getKeyword();
}
