package dialogs;

import java.util.UUID;

/** Stand-in for the share SDK's app call: one dialog request. */
public final class PendingCall {
    private final UUID callId = UUID.randomUUID();

    public PendingCall(int requestCode) {
    }

    public UUID getCallId() {
        return callId;
    }
}
