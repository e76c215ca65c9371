/*
 * Ends a download with a manifest attached; accepted only in Downloading, it returns the machine
 * to Idle.
 */
package statemachine;

import org.json.JSONObject;

import events.StateEvent;

public final class DownloadCompleteWithUpdateEvent extends StateEvent
{
    public final JSONObject manifest;

    public DownloadCompleteWithUpdateEvent(JSONObject manifest) {
        super(EventType.DownloadCompleteWithUpdate);
        this.manifest = manifest;
    }
}
