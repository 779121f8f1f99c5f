package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

/**
 * Exposes favourite and recent effect lists as LiveData, plus a refresh action and a hasMore
 * check.
 */
public interface LayoutApi
extends ApiComponent {
    public LiveData<List<Effect>> getFavoriteEffects();

    public void refresh();

    public boolean hasMore();

    public LiveData<List<Effect>> getRecentEffects();
}
