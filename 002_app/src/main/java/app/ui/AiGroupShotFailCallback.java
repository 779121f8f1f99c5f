/*
 * Runs as a no-argument callback when an AI group shot fails. It logs a warning naming the group,
 * reports the failure through DMPublisher with the shot's context, then dispatches an
 * AiGroupShotFailEvent. All inputs are captured at construction and only read afterwards.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiGroupShotFailCallback extends LambdaBase implements Function0 {
  public final Conversation conversation;

  public final String groupName;

  public final GroupShotInfo groupShot;

  public final ShotSource shotSource;

  public final String sessionId;

  public final String shotId;

  public AiGroupShotFailCallback(String groupName, ShotSource shotSource, String sessionId, Conversation conversation, String shotId, GroupShotInfo groupShot) {
    // Arity 0 matches the no-argument invoke.
    super(0);
    this.groupName = groupName;
    this.shotSource = shotSource;
    this.sessionId = sessionId;
    this.conversation = conversation;
    this.shotId = shotId;
    this.groupShot = groupShot;
  }

  @Override
  public final Object invoke() {
    Logger13.warn("AIGroupShotSender",
        StringBuilderHelper.finish(StringBuilderHelper.obtain().append(this.groupName).append(" AI Group Shot fail")));
    DMPublisher publisher = DMPublisher.instance;
    ShotSource source = this.shotSource;
    String session = this.sessionId;

    // The image flag is true only for ShotSourceImage sources; any other source kind reports
    // false.
    boolean isImage = this.shotSource instanceof ShotSourceImage;
    boolean isGroupChat = this.conversation.isGroupChat();
    String shot = this.shotId;
    String sourceId =
        this.shotSource.getSourceId();
    publisher.getClass();
    DMPublisher.reportFailure(source, session, isImage, isGroupChat, shot, sourceId);
    // The event is dispatched after the failure report and carries the same shot id, source and
    // group shot.
    Dispatcher.dispatch(new AiGroupShotFailEvent(this.shotId, this.shotSource, this.groupShot,
        null));
    return Unit.INSTANCE;
  }
}
