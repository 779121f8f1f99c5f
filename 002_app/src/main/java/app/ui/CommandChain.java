/*
 * Resolves a CommandRequest to a Command; the fallback handler is read from the adaptive rule
 * config once, at construction, and may be null, in which case unmatched requests yield null.
 */
package app.ui;

/** 责任链入口，先交给 TestCommandHandler，未命中时交给配置中的 fallbackHandler。 */
public final class CommandChain implements CommandHandler {
    public final TestCommandHandler testCommandHandler = new TestCommandHandler();
    public final CommandHandler fallbackHandler;

    public CommandChain() {
        fallbackHandler = ConfigHolder.INSTANCE.service.getAdaptiveRuleConfig().fallbackHandler;
    }

    @Override
    public final Command handle(CommandRequest request) {
        Command command = testCommandHandler.handle(request);
        if (command == null && fallbackHandler != null) {
            command = fallbackHandler.handle(request);
        }
        return command;
    }
}
