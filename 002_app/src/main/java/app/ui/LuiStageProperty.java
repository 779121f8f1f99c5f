package app.ui;

/**
 * Reads the stage field of a LuiStateReducer through the StatePropertyRef contract, with INSTANCE
 * as a shared reference.
 */
public final class LuiStageProperty extends StatePropertyRef {
    public static final LuiStageProperty INSTANCE = new LuiStageProperty();

    public LuiStageProperty() {
        super(LuiStateReducer.class, "stage", "getStage()Lcom/ss/android/ugc/aweme/im/ai/canvas/lui/AiLuiCreationStage;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LuiStateReducer) obj).stage;
    }
}
