/*
 * Brings boards up to the DSL version the migrator targets. targetVersion derives that target from
 * the registered steps and BoardDslVersions.currentVersion(), and shouldMigrate compares a board
 * against it. runMigrationSteps applies steps to a copy of the board and returns a DslBoardResult
 * or a BoardMigrationFailed. migrateBoard adds a background sync when the version rose, and
 * migrateBoards sends the qualifying boards to one background job.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BoardDslMigrator {
	/**
	 * Step list from DefaultStepsSupplier, shared by targetVersion and runMigrationSteps.
	 */
	public static final Lazy migrationSteps = LazyFactory.create(new DefaultStepsSupplier());

	/**
	 * Each step contributes version 20200 after init(). Versions above currentVersion are dropped,
	 * and the first one left is the target, or 0 if none is left. With the single default step,
	 * current 20300 gives 20200 and current 20100 gives 0.
	 */
	public static int targetVersion() {

		int currentVersion = BoardDslVersions.currentVersion();
		List steps = (List) migrationSteps.getValue();
		ArrayList versions = new ArrayList(CollectionUtils.collectionSizeOrDefault(steps, 10));
		for (Object step : steps) {
			((BoardMigrationStep) step).init();
			Object version = 20200;
			versions.add(version);
		}
		ArrayList supportedVersions = new ArrayList();
		for (Object version : versions) {
			int number = ((Number) version).intValue();
			if (number <= currentVersion) {
				supportedVersions.add(version);
			}
		}
		Integer firstOrNull = (Integer) ListUtils3.firstOrNull(supportedVersions);
		return firstOrNull != null ? firstOrNull.intValue() : 0;
	}

	/**
	 * When no board qualifies, nothing is launched. Otherwise one MigrateBoardsContinuation runs
	 * on the io dispatcher, so this method returns before any migration happens.
	 */
	public static void migrateBoards(final List<Board> list) {

		ArrayList boardsToMigrate = new ArrayList();
		for (Object item : list) {
			if (shouldMigrate((Board) item)) {
				boardsToMigrate.add(item);
			}
		}
		if (boardsToMigrate.isEmpty()) {
			return;
		}
		CoroutineLauncher.launch(CoroutineScopeFactory.createScope(Dispatchers2.io), null, null, new MigrateBoardsContinuation(boardsToMigrate, null), 3);


	}

	/**
	 * A sync is launched only for a DslBoardResult whose version is above the input's, so a
	 * failure or an unchanged board triggers nothing.
	 */
	public static BoardMigrationResult migrateBoard(Board board) {

		BoardMigrationResult migrationResult = runMigrationSteps(board);
		if (migrationResult instanceof DslBoardResult) {
			Board migratedBoard = ((DslBoardResult) migrationResult).board;
			if (((int) migratedBoard.dslVersion) > ((int) board.dslVersion)) {
				CoroutineLauncher.launch(CoroutineScopeFactory.createScope(Dispatchers2.io), null, null, new SyncBoardDslContinuation(migratedBoard, null), 3);
			}
		}
		return migrationResult;
	}

	public static boolean shouldMigrate(Board board) {
		return ((int) board.dslVersion) < targetVersion() && BoardDslVersions.isMigratable(board);
	}

	/**
	 * Works on a copy, so the caller's board is untouched. Each round picks the first sorted step
	 * above myVersion and not above the target. Example: dslVersion 20000 with target 20200 takes
	 * one round, while dslVersion 20200 skips the loop.
	 */
	public static BoardMigrationResult runMigrationSteps(Board board) {
		Object element;
		Board board2;
		board2 = board.copy();
		int myVersion = (int) board.dslVersion;
		int targetVersion = targetVersion();
		Iterable steps = (Iterable) migrationSteps.getValue();
		List sortedSteps = ListUtils3.sortedWith(new MigrationStepComparator<>(), steps);
		while (true) {
			if (myVersion >= targetVersion) {
				break;
			}

			// first step that covers the current version without going past the target
			Iterator iterator = sortedSteps.iterator();
			while (true) {
				if (!iterator.hasNext()) {
					element = null;
					break;
				}
				element = iterator.next();
				BoardMigrationStep candidate = (BoardMigrationStep) element;
				candidate.prepare();
				if (myVersion >= 0) {
					candidate.init();
					if (20200 > myVersion) {
						candidate.init();
						if (20200 <= targetVersion) {
							break;
						}
					}
				}
			}
			BoardMigrationStep step = (BoardMigrationStep) element;
			// No step applies, so the loop ends and the copy migrated so far is returned.
			if (step == null) {
				break;
			}

			try {
				board2 = step.migrate(board2);
			} catch (Exception e) {
				// The failure reports the board's original version, not the version reached before
				// the failing step.
				int fromVersion = (int) board.dslVersion;
				step.init();
				return new BoardMigrationFailed(fromVersion, 20200, e);
			}
			step.init();
			// After this, 20200 > myVersion no longer holds, so the same step is not picked again.
			myVersion = 20200;
		}
		// Reached when the loop stopped below the target; the partly migrated copy is still
		// returned as a success.
		if (myVersion < targetVersion) {
			Logger13.warn("BoardDslMigrator", "no migration step advanced board from " + (int) board.dslVersion + " toward target " + targetVersion + "; stopped at " + myVersion + " (check step registration)");
		}
		return new DslBoardResult(board2);
	}

}
