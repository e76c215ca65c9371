/*
 * Ends a check with a commit time; its type is accepted only in Checking and leads back to Idle.
 */
package statemachine;

import java.util.Date;

import events.StateEvent;

public final class CheckCompleteRollbackEvent extends StateEvent
{
    public final Date commitTime;

    public CheckCompleteRollbackEvent(Date commitTime) {
        super(EventType.CheckCompleteRollback);
        this.commitTime = commitTime;
    }
}
