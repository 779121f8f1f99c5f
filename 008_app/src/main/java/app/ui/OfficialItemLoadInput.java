package app.ui;

/**
 * Data class for loading official item to local path.
 *
 * @property officialItem The official item to load
 * @property indexInList The index of the item in the list
 */
public final class OfficialItemLoadInput {
    public final OfficialItem item;
    public final int indexInList;

    public OfficialItemLoadInput(OfficialItem item, int indexInList) {
        this.item = item;
        this.indexInList = indexInList;
    }

    /**
     * Prints as LoadOfficialItemToLocalPathInput(officialItem=<item>, indexInList=<n>).
     */
    @Override
    public final String toString() {
        return "LoadOfficialItemToLocalPathInput(officialItem=" + item
                + ", indexInList=" + indexInList + ')';
    }
}
