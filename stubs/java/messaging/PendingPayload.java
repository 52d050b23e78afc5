// Stand-in for the Firebase messaging topic-sync queue (TopicsSubscriber).
package messaging;

import java.util.ArrayDeque;

public class PendingPayload {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public boolean syncRunning;

    // marks a sync as scheduled or running
    public synchronized void scheduleSync(long delaySeconds) {
        syncRunning = true;
    }
}
