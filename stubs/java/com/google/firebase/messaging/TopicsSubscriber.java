// Stand-in for com.google.firebase.messaging.TopicsSubscriber (queue stands for its topic store's queue of pending topic operations).
package com.google.firebase.messaging;

import java.util.ArrayDeque;

public class TopicsSubscriber {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public boolean syncScheduledOrRunning;

    // marks a sync as scheduled or running
    public synchronized void syncWithDelaySecondsInternal(long delaySeconds) {
        syncScheduledOrRunning = true;
    }
}
