/*
 * Ends a download with no payload, taking Downloading back to Idle.
 */
package statemachine;

import events.StateEvent;

public final class DownloadCompleteEvent extends StateEvent
{
    public DownloadCompleteEvent() {
        super(EventType.DownloadComplete);
    }
}
