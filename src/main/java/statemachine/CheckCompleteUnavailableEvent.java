/*
 * Ends a check with no payload, taking Checking back to Idle.
 */
package statemachine;

import events.StateEvent;

public final class CheckCompleteUnavailableEvent extends StateEvent
{
    public CheckCompleteUnavailableEvent() {
        super(EventType.CheckCompleteUnavailable);
    }
}
