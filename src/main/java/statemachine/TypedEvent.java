/*
 * A state event of any given type that also carries an int kind.
 */
package statemachine;

import events.StateEvent;

public final class TypedEvent extends StateEvent
{
    public final int kind;

    public TypedEvent(int kind, EventType type) {
        super(type);
        this.kind = kind;
    }
}
