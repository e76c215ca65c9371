/*
 * Covers two parts of the updates code. A ServiceController built on a File acts as a logger: each
 * call writes one JSON line to the file and one Android log entry under dev.expo.updates, carrying
 * level, message, code and optional update and asset ids. A kind-7 ServiceController wraps an
 * UpdatesController and turns startup completion, check results and background update outcomes
 * into events on a ProcedureContext state machine. Statuses are reported to a StatusListener.
 * JUnit builds the fields anew for each test, so every test starts from the initial machine state.
 */
package app.services;

import static org.junit.Assert.*;

import checkresult.*;
import controller.UpdatesController;
import entities.UpdateEntity;
import events.NoBranchMatchedException;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import procedure.ProcedureContext;
import statemachine.*;
import updateslog.LogCode;
import updatestate.UpdatesStatus;

@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {
    /**
     * The recursion only adds call frames before the exception is created, so its stack trace is
     * more than 40 frames deep, which is over the 20 the log keeps.
     */
    private static Exception deep(int depth) {
        return depth == 0 ? new IllegalStateException("disk full") : deep(depth - 1);
    }

    @Test
    public void everyLogCallWritesOneJsonLine() throws Exception {
        File file = File.createTempFile("updates", ".log");
        ServiceController log = new ServiceController(file);
        log.logDebug("d", LogCode.None);
        log.logInfo("i", LogCode.None, "update-1", "asset-1");
        log.logMessage("m", LogCode.NoUpdatesAvailable);
        log.logWarn("w", LogCode.None);
        log.logWarnWithDetails("wd", LogCode.None, "update-2", "asset-2");
        log.logError("e", new RuntimeException(), LogCode.Unknown);
        log.logErrorWithStack("es", deep(40), LogCode.Unknown, "update-3");
        // The static Default variants fill in the code argument and log at debug and info.
        ServiceController.logDebugDefault(log, "dd");
        ServiceController.logInfoDefault(log, "id");
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals(9, ShadowLog.getLogsForTag("dev.expo.updates").size());
        // The regex pulls out each line's level so the order can be compared with the order of the
        // calls; logMessage writes at info.
        assertEquals("debug info info warn warn error error debug info", String.join(" ",
                lines.stream().map(line -> line.replaceAll(".*\"level\":\"(\\w+)\".*", "$1")).toArray(String[]::new)));
        assertTrue(lines.get(1).endsWith("\"message\":\"i\",\"code\":\"None\",\"level\":\"info\",\"updateId\":\"update-1\",\"assetId\":\"asset-1\"}"));
        assertTrue(lines.get(4).endsWith("\"updateId\":\"update-2\",\"assetId\":\"asset-2\"}"));
        // The error line carries a stacktrace array cut to 20 entries plus the update id, and with
        // no asset id given the assetId key is left out.
        JSONObject error = new JSONObject(lines.get(6));
        assertEquals(20, error.getJSONArray("stacktrace").length());
        assertEquals("update-3", error.getString("updateId"));
        assertFalse(error.has("assetId"));
        // A null message or a null exception throws NullPointerException instead of writing a
        // line.
        assertThrows(NullPointerException.class, () -> log.logDebug(null, LogCode.None));
        assertThrows(NullPointerException.class, () -> log.logError("e", null, LogCode.None));
    }

    private final ProcedureContext procedure = new ProcedureContext();
    private final UpdatesController.StatusListener listener = new UpdatesController.StatusListener();
    /**
     * Writing the controller's log to /dev/null keeps these state tests free of log files.
     */
    private final UpdatesController controller = new UpdatesController(procedure, new ServiceController(new File("/dev/null")), listener);
    private final ServiceController updates = new ServiceController(7, controller);

    private void check() {
        procedure.processStateEvent(new TypedEvent(0, EventType.Check));
    }

    @Test
    public void controllerMovesTheStateMachine() {
        // endStartup marks the procedure completed. Each check() then moves the machine to
        // Checking, and any check result, whether update, no update or rollback, returns it to
        // Idle.
        updates.endStartup();
        assertTrue(procedure.completed);
        check();
        assertEquals(MachineState.Checking, procedure.getState());
        updates.onCheckResult(new UpdateAvailable(new JSONObject()));
        assertEquals(MachineState.Idle, procedure.getState());
        check();
        updates.onCheckResult(new NoUpdateAvailable());
        check();
        updates.onCheckResult(new RollBackAvailable(new Date()));
        assertEquals(MachineState.Idle, procedure.getState());
        // Idle refuses a check result and stays.
        assertFalse(procedure.processStateEvent(new statemachine.CheckErrorEvent("")));
        // A null check result matches no branch, and after procedureContext is cleared endStartup
        // fails on the uninitialized property.
        assertThrows(NoBranchMatchedException.class, () -> updates.onCheckResult(null));
        controller.procedureContext = null;
        assertThrows(kotlin.UninitializedPropertyAccessException.class, updates::endStartup);
    }

    @Test
    public void backgroundUpdateBranches() {
        // An available update with an entity sets the controller's status to NEW_UPDATE_LOADED.
        updates.onBackgroundUpdateFinished(BackgroundUpdateStatus.UPDATE_AVAILABLE, new UpdateEntity(new JSONObject()), null);
        assertEquals(UpdatesStatus.NEW_UPDATE_LOADED, controller.status);
        // Idle: download start, then its error, back to Idle.
        updates.onBackgroundUpdateFinished(BackgroundUpdateStatus.ERROR, null, new Exception());
        assertEquals(MachineState.Idle, procedure.getState());
        check();
        // From Checking, an error outcome returns the machine to Idle.
        updates.onBackgroundUpdateFinished(BackgroundUpdateStatus.ERROR, null, new Exception("offline"));
        assertEquals(MachineState.Idle, procedure.getState());
        // After a download start, both an error and a no-update outcome bring the machine back to
        // Idle.
        procedure.processStateEvent(new statemachine.DownloadStartEvent());
        updates.onBackgroundUpdateFinished(BackgroundUpdateStatus.ERROR, null, new Exception());
        assertEquals(MachineState.Idle, procedure.getState());
        procedure.processStateEvent(new statemachine.DownloadStartEvent());
        updates.onBackgroundUpdateFinished(BackgroundUpdateStatus.NO_UPDATE_AVAILABLE, null, null);
        assertEquals(MachineState.Idle, procedure.getState());
        check();
        // From Checking, a no-update outcome leaves the machine in Checking.
        updates.onBackgroundUpdateFinished(BackgroundUpdateStatus.NO_UPDATE_AVAILABLE, null, null);
        assertEquals(MachineState.Checking, procedure.getState());
        // Every background outcome after the first reports IDLE to the listener, whatever state
        // the machine was in.
        assertEquals(List.of(UpdatesStatus.NEW_UPDATE_LOADED, UpdatesStatus.IDLE, UpdatesStatus.IDLE, UpdatesStatus.IDLE,
                UpdatesStatus.IDLE, UpdatesStatus.IDLE), listener.statuses);
        // UPDATE_AVAILABLE without an entity, or ERROR without an exception, fails with
        // AssertionError.
        assertThrows(AssertionError.class, () -> updates.onBackgroundUpdateFinished(BackgroundUpdateStatus.UPDATE_AVAILABLE, null, null));
        assertThrows(AssertionError.class, () -> updates.onBackgroundUpdateFinished(BackgroundUpdateStatus.ERROR, null, null));
    }
}
