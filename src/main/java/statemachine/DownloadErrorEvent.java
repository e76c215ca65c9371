/*
 * Ends a download with an error message, taking Downloading back to Idle.
 */
package statemachine;

import events.StateEvent;

public final class DownloadErrorEvent extends StateEvent
{
    public final String message;

    public DownloadErrorEvent(String message) {
        super(EventType.DownloadError);
        this.message = message;
    }
}
