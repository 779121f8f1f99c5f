/*
 * Orders Country objects using the activity's sortKey and a Collator, both captured at
 * construction along with the ordering index $t. Ordering 0 groups countries by nameIndex first
 * and falls back to comparing the collated sort keys. Ordering 1 uses only the collated sort keys.
 */
package Y;

import app.ui.Country;

import com.ss.android.ugc.aweme.account.login.ui.MusCountryListActivity;

import java.text.Collator;
import java.util.Comparator;

public class AComparatorS370S0200000_30_I1 implements Comparator {
    public final int $t;
    /**
     * l0 holds the MusCountryListActivity whose sortKey supplies the text to collate, and l1 holds
     * the Collator that compares that text.
     */
    public Object l0;
    public Object l1;

    public AComparatorS370S0200000_30_I1(MusCountryListActivity musCountryListActivity, Collator collator, int i) {
        this.$t = i;
        this.l0 = musCountryListActivity;
        this.l1 = collator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                MusCountryListActivity musCountryListActivity = (MusCountryListActivity) this.l0;
                Collator collator = (Collator) this.l1;
                Country country = (Country) obj;
                Country otherCountry = (Country) obj2;
                String str = MusCountryListActivity._pnsPageId;
                musCountryListActivity.getClass();
                // Compares the index strings without regard to case, so "a" and "A" land in the
                // same group; only a tie here reaches the Collator.
                int compareToIgnoreCase = country.nameIndex.compareToIgnoreCase(otherCountry.nameIndex);
                return compareToIgnoreCase == 0 ? collator.compare(musCountryListActivity.sortKey(country), musCountryListActivity.sortKey(otherCountry)) : compareToIgnoreCase;
            case 1:
                MusCountryListActivity musCountryListActivity2 = (MusCountryListActivity) this.l0;
                Collator collator2 = (Collator) this.l1;
                Country country2 = (Country) obj;
                Country otherCountry2 = (Country) obj2;
                String str2 = MusCountryListActivity._pnsPageId;
                // Uses Collator order alone and ignores nameIndex.
                return collator2.compare(musCountryListActivity2.sortKey(country2), musCountryListActivity2.sortKey(otherCountry2));
            default:
                return 0;
        }
    }
}
