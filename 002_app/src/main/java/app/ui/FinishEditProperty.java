/*
 * Singleton accessor registered as finishEdit. Its get casts the argument to AlbumState and
 * returns that object's finishEdit field.
 */
package app.ui;

public final class FinishEditProperty extends PropertyReference {
	public static final FinishEditProperty INSTANCE;

	static {
		INSTANCE = new FinishEditProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((AlbumState) obj).finishEdit;
	}

	public FinishEditProperty() {
		super(AlbumState.class, "finishEdit", "getFinishEdit()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
	}
}
