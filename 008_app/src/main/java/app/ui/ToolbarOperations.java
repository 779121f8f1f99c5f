/*
 * Builds sticker menu option codes from a comma-delimited string of names: the configured one when
 * present, otherwise a built-in default. A separate variant for loop stickers also recognises
 * "loop". Names map to fixed integer codes in the order they appear. Unknown names are dropped,
 * and a repeated name adds its code again. Two names are conditional: "behaviour" goes through
 * addBehaviourOption, and "edit" requires "sticker" in the tool list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.b0;

public final class ToolbarOperations {
    /**
     * Appends code 1 when there is no editor config or when behaviourEnabled is true; a config
     * with it false adds nothing.
     */
    public static final void addBehaviourOption(List<Integer> options) {
        EditorToolConfig config = AppConfigHolder3.getInstance().getEditorToolConfig();
        boolean willAdd = false;
        if (config == null) {
            willAdd = true;
        } else if (config.behaviourEnabled) {
            willAdd = true;
        }
        if (willAdd) options.add(Integer.valueOf(1));
    }

    public static final List<Integer> getOptions() {
        EditorToolConfig config = AppConfigHolder3.getInstance().getEditorToolConfig();
        // Default order. "tracking" has a case below but is not in this default, so it appears
        // only when configured.
        String optionNames = "edit,behaviour,property,delete,flip,copy";
        // A null config, null stickerMenu or null stickerOptions each keep the default; an empty
        // configured string replaces it.
        if (config != null) {
            StickerMenuConfig menuConfig = config.stickerMenu;
            if (menuConfig != null) {
                String configured = menuConfig.stickerOptions;
                if (configured != null) {
                    optionNames = configured;
                }
            }
        }
        // The names come from b0.LJJLIIIJL with "," as the delimiter argument and are read back as
        // Strings.
        List names = b0.LJJLIIIJL(optionNames, new String[]{","}, 0, 6);
        // With no config, the default names give edit 3, behaviour 1, property 4, delete 7, flip 9
        // and copy 8, so the result is [3, 1, 4, 7, 9, 8].
        ArrayList<Integer> options = new ArrayList();
        Iterator it = names.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            // The case values are the String.hashCode results of the names. Each case then
            // confirms with equals, so another string that shares a hash adds nothing.
            switch (name.hashCode()) {
                case -1335458389:
                    // Both the inner and outer break leave the switch; "delete" maps to 7.
                    if (name.equals("delete")) {
                        options.add(Integer.valueOf(7));
                        break;
                    }
                    break;
                case -993141291:
                    if (name.equals("property")) {
                        options.add(Integer.valueOf(4));
                    }
                    break;
                case 3059573:
                    if (name.equals("copy")) {
                        options.add(Integer.valueOf(8));
                    }
                    break;
                case -406349635:
                    if (name.equals("behaviour")) {
                        addBehaviourOption(options);
                    }
                    break;
                case 3108362:
                    // Fetches the config and tool list again for every "edit" entry. The default
                    // tool list contains "sticker", so with no config "edit" maps to 3.
                    if (name.equals("edit") && ToolListProvider.getToolList().contains("sticker")) {
                        options.add(Integer.valueOf(3));
                    }
                    break;
                case 3145837:
                    if (name.equals("flip")) {
                        options.add(Integer.valueOf(9));
                    }
                    break;
                case 1270488759:
                    // "tracking" maps to 10 and appears only when a configured string names it.
                    if (name.equals("tracking")) {
                        options.add(Integer.valueOf(10));
                    }
                    break;
            }
        }
        return options;
    }

    /**
     * Uses the same mapping as getOptions plus "loop" as 11, starting from loopStickerOptions. Its
     * default puts loop between delete and flip, so with no config the result is [3, 1, 4, 7, 11,
     * 9, 8].
     */
    public static final List<Integer> getLoopOptions() {
        EditorToolConfig config = AppConfigHolder3.getInstance().getEditorToolConfig();
        String optionNames = "edit,behaviour,property,delete,loop,flip,copy";
        if (config != null) {
            StickerMenuConfig menuConfig = config.stickerMenu;
            if (menuConfig != null) {
                // A null config, menu or loopStickerOptions keeps the default, just as in
                // getOptions.
                String configured = menuConfig.loopStickerOptions;
                if (configured != null) {
                    optionNames = configured;
                }
            }
        }
        List names = b0.LJJLIIIJL(optionNames, new String[]{","}, 0, 6);
        ArrayList<Integer> options = new ArrayList();
        Iterator it = names.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            switch (name.hashCode()) {
                case -1335458389:
                    if (name.equals("delete")) {
                        options.add(Integer.valueOf(7));
                        break;
                    }
                    break;
                case -993141291:
                    if (name.equals("property")) {
                        options.add(Integer.valueOf(4));
                    }
                    break;
                case 3059573:
                    if (name.equals("copy")) {
                        options.add(Integer.valueOf(8));
                    }
                    break;
                case 3108362:
                    if (name.equals("edit") && ToolListProvider.getToolList().contains("sticker")) {
                        options.add(Integer.valueOf(3));
                    }
                    break;
                case -406349635:
                    if (name.equals("behaviour")) {
                        addBehaviourOption(options);
                    }
                    break;
                case 3145837:
                    if (name.equals("flip")) {
                        options.add(Integer.valueOf(9));
                    }
                    break;
                case 3327652:
                    if (name.equals("loop")) {
                        // Only this method has a case for "loop"; getOptions drops that name.
                        options.add(Integer.valueOf(11));
                    }
                    break;
                case 1270488759:
                    if (name.equals("tracking")) {
                        options.add(Integer.valueOf(10));
                    }
                    break;
            }
        }
        return options;
    }
}
