/*
 * Starts a download; accepted only in Idle, it moves the machine to Downloading.
 */
package statemachine;

import events.StateEvent;

public final class DownloadStartEvent extends StateEvent
{
    public DownloadStartEvent() {
        super(EventType.DownloadStart);
    }
}
