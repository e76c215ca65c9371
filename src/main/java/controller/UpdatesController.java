/*
 * Holds the state an update run works with: a replaceable procedure context, a ServiceController
 * used as logger, the current status, and a status listener.
 */
package controller;

import app.services.ServiceController;
import procedure.ProcedureContext;
import updatestate.UpdatesStatus;

public final class UpdatesController
{
    public ProcedureContext procedureContext;
    public final ServiceController logger;
    /**
     * Starts at IDLE. The constructor notifies nobody, so the listener begins empty.
     */
    public UpdatesStatus status = UpdatesStatus.IDLE;
    public final StatusListener statusListener;

    public UpdatesController(ProcedureContext procedureContext, ServiceController logger, StatusListener statusListener) {
        this.procedureContext = procedureContext;
        this.logger = logger;
        this.statusListener = statusListener;
    }

    /** Keeps the statuses it is told, in order. */
    public static final class StatusListener
    {
        public final java.util.List<UpdatesStatus> statuses = new java.util.ArrayList<>();

        public void onStatusChanged(UpdatesStatus status) {
            // Repeats are kept, so IDLE reported twice appears twice.
            statuses.add(status);
        }
    }
}
