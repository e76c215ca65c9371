/*
 * Two states: idle, or a new update loaded.
 */
package updatestate;

public enum UpdatesStatus
{
    IDLE, NEW_UPDATE_LOADED
}
