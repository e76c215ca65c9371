/*
 * Holds the state machine's current state, starting at Idle, plus a completed flag. For example,
 * Check in Idle moves to Checking, DownloadStart while Checking is refused, and EndStartup passes
 * in any state without a move.
 */
package procedure;

import events.StateEvent;
import statemachine.MachineState;

public final class ProcedureContext
{
    private MachineState state = MachineState.Idle;
    public boolean completed;

    /** Moves the machine as the event says; false, with the state left, when the state refuses it. */
    public boolean processStateEvent(StateEvent event) {
        if (event.type.from != null && event.type.from != state) {
            return false;
        }
        if (event.type.to != null) {
            state = event.type.to;
        }
        return true;
    }

    public MachineState getState() {
        return state;
    }

    public void onComplete() {
        completed = true;
    }
}
