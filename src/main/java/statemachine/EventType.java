/*
 * Holds the state machine's whole transition table in the constants, which ProcedureContext reads:
 * checks run from Idle to Checking and back, downloads from Idle to Downloading and back, and
 * EndStartup is accepted anywhere without moving. Adding a transition means adding a constant with
 * its two states.
 */
package statemachine;

/**
 * Each type names the state that accepts it (null: any) and the state it leads to (null: the same).
 */
public enum EventType
{
    Check(MachineState.Idle, MachineState.Checking),
    CheckCompleteUnavailable(MachineState.Checking, MachineState.Idle),
    CheckCompleteAvailable(MachineState.Checking, MachineState.Idle),
    CheckCompleteRollback(MachineState.Checking, MachineState.Idle),
    CheckError(MachineState.Checking, MachineState.Idle),
    DownloadStart(MachineState.Idle, MachineState.Downloading),
    DownloadComplete(MachineState.Downloading, MachineState.Idle),
    DownloadCompleteWithUpdate(MachineState.Downloading, MachineState.Idle),
    DownloadError(MachineState.Downloading, MachineState.Idle),
    EndStartup(null, null);

    public final MachineState from;
    public final MachineState to;

    EventType(MachineState from, MachineState to) {
        this.from = from;
        this.to = to;
    }
}
