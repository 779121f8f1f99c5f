/*
 * Builds a PlayUrlModel whose only real data is the interest card URL, read live from the
 * component's reselection service. Quality, bit rate, priority and size report 0, the gear name is
 * empty, and uri, access key and display name are null. The key, secondary key and URL list all
 * come from the same getCardUrl call, so they agree whenever the service is present.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.interest.card.InterestCardCellComponent;
import com.ss.android.ugc.aweme.service.interest.IInterestReselectionService;

import java.util.List;

/**
 * URL model whose key and url come from the card's reselection service.
 */
public final class InterestCardUrlModel implements PlayUrlModel {

    public final InterestCardCellComponent component;

    public InterestCardUrlModel(InterestCardCellComponent component) {
        this.component = component;
    }

    /**
     * Fixed zero, like getBitRate and getPriority, so this model carries no quality ranking.
     */
    @Override
    public int getQualityType() {
        return 0;
    }

    @Override
    public int getBitRate() {
        return 0;
    }

    @Override
    public String getGearName() {
        return "";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public String getAccessKey() {
        return null;
    }

    @Override
    public long getSize() {
        return 0L;
    }

    /**
     * Reads reselectionService on every call, so the key follows the service if it is replaced. A
     * null service yields a null key.
     */
    @Override
    public String getKey() {
        IInterestReselectionService temp = component.reselectionService;
        return (temp != null) ? temp.getCardUrl() : null;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getSecondaryKey() {
        IInterestReselectionService temp = component.reselectionService;
        return (temp != null) ? temp.getCardUrl() : null;
    }

    /**
     * Passes a one-element array holding the card URL, or null when the service is absent, to
     * ListFactory.listOfNonNull.
     */
    @Override
    public List<String> getUrls() {
        IInterestReselectionService temp = component.reselectionService;
        return ListFactory.listOfNonNull(new String[]{(temp != null) ? temp.getCardUrl() : null});
    }
}
