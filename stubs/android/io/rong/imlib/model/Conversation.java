// Stand-in for the Rong Cloud IM library: a conversation summary (its latest message); kept to the
// members this app calls.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final String targetId;
    private final MessageContent latestMessage;
    private final String objectName;
    private final long receivedTime;

    public Conversation(String targetId, MessageContent latestMessage, String objectName, long receivedTime) {
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.objectName = objectName;
        this.receivedTime = receivedTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    /** "RC:TxtMsg" for a text message. */
    public String getObjectName() {
        return objectName;
    }

    /** When the latest message arrived, in ms. */
    public long getReceivedTime() {
        return receivedTime;
    }
}
