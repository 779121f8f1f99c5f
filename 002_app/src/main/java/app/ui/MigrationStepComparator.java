/*
 * Orders migration steps for BoardDslMigrator. Both steps are init()ed, then the same value is
 * compared with itself, so every pair compares equal.
 */
package app.ui;

import java.util.Comparator;

public final class MigrationStepComparator<T> implements Comparator {
	@Override
	public int compare(Object obj, Object obj2) {

		((BoardMigrationStep) obj).init();
		Comparable comparable = 20200;
		((BoardMigrationStep) obj2).init();
		return ComparatorUtils.compareValues(comparable, comparable);
	}
}
