/*
 * Ends a check with an error message, taking Checking back to Idle.
 */
package statemachine;

import events.StateEvent;

public final class CheckErrorEvent extends StateEvent
{
    public final String message;

    public CheckErrorEvent(String message) {
        super(EventType.CheckError);
        this.message = message;
    }
}
