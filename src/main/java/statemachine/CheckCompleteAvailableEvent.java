/*
 * Ends a check with a manifest attached; its type is accepted only in Checking and returns the
 * machine to Idle.
 */
package statemachine;

import org.json.JSONObject;

import events.StateEvent;

public final class CheckCompleteAvailableEvent extends StateEvent
{
    public final JSONObject manifest;

    public CheckCompleteAvailableEvent(JSONObject manifest) {
        super(EventType.CheckCompleteAvailable);
        this.manifest = manifest;
    }
}
