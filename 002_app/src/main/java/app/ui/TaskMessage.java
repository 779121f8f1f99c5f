/*
 * A queue message holding a type, an execution time, a uniqueness flag and a payload, plus a
 * mutable link to the next message so that messages can form a singly linked chain.
 */
package app.ui;

public final class TaskMessage {
    
    public final long executeTime;
    
    public final Object payload;
    
    public final int type;
    
    public final boolean unique;
    
    /**
     * The only mutable field; it starts as null and is set by whatever code links messages
     * together.
     */
    public TaskMessage next;
    
    public TaskMessage(int type, long executeTime, boolean unique, Object payload, int mask) {
        // a set bit in the mask replaces the matching argument with its default
        long time = (mask & 2) != 0 ? 0L : executeTime;
        // Example: mask 6 sets bits 2 and 4, so executeTime becomes 0 and unique becomes false,
        // while the payload is kept.
        boolean isUnique = (mask & 4) != 0 ? false : unique;
        Object data = (mask & 8) != 0 ? null : payload;
        this.type = type;
        this.executeTime = time;
        this.unique = isUnique;
        this.payload = data;
        this.next = null;
    }
    
    @Override
    public final String toString() {
        
        // The builder from obtain is handed back through recycleAndToString, which also produces
        // the final string.
        StringBuilder builder = StringBuilderUtils.obtain().append("type: ").append(type).append(", executeTime: ").append(executeTime).append(", unique: ").append(unique).append(", nextMsg: {nextType: ");
        TaskMessage nextMessage = next;
        // With no next message, both nextType and nextTime print as null.
        StringBuilder nextBuilder = builder.append(nextMessage != null ? Integer.valueOf(nextMessage.type) : null).append(", nextTime: ");
        TaskMessage following = next;
        nextBuilder.append(following != null ? Long.valueOf(following.executeTime) : null).append('}');
        return StringBuilderUtils.recycleAndToString(builder);
    }
}
