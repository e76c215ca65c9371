/*
 * The states ProcedureContext moves between, starting from Idle.
 */
package statemachine;

public enum MachineState
{
    Idle, Checking, Downloading, Restarting
}
