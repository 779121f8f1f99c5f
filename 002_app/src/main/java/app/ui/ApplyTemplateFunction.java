/*
 * Adapts a two-argument Kotlin function call into EditorController.renderItems, replaying the
 * captured token, changed bits and item list with the Composer supplied when it is invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import editor.EditorController;

public final class ApplyTemplateFunction extends LambdaBase implements Function2 {
    public final int $changed;
    public final EditorController $processor;
    public final int $token;
    public final ItemList4<ItemModel> $items;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        EditorController controller = this.$processor;
        ItemList4<ItemModel> items = this.$items;
        // Only $changed gets bit 0 forced on before computeChanged, so a $changed of 2 is passed
        // as 3, while $token goes through unchanged.
        controller.renderItems(this.$token, ChangedFlags.computeChanged(this.$changed | 1), composer, items);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public ApplyTemplateFunction(EditorController controller, ItemList4<? extends ItemModel> items, int token, int changed) {
        super(2);
        this.$processor = controller;
        // Unchecked cast, so a list of any ItemModel subtype can be stored and read back as
        // ItemModel.
        this.$items = (ItemList4<ItemModel>) items;
        this.$token = token;
        this.$changed = changed;
    }
}
