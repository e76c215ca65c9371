/*
 * A base for events whose EventType is fixed at construction.
 */
package events;

import statemachine.EventType;

public abstract class StateEvent
{
    public final EventType type;

    protected StateEvent(EventType type) {
        this.type = type;
    }
}
