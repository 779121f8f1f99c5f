/*
 * A step that turns a board into a board of a newer version.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

public interface BoardMigrationStep {
	void init();

	void prepare();

	Board migrate(Board board);

}
