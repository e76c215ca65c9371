/*
 * Multipurpose delegate whose behaviour depends on what it wraps. kind tags the role and target
 * holds the wrapped object. Each method casts target to the type its role needs, so calling a
 * method on an instance built for another role fails with ClassCastException. Roles include update
 * logging as JSON entries, feeding update results into a procedure state machine, menu and
 * action-bar callbacks, content-info delegation, metadata header parsing, image resize-and-rotate
 * transcoding, and small holders chosen by kind number. Among the methods, only toString consults
 * kind.
 */
package app.services;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Choreographer;
import android.view.ContentInfo;
import android.view.MenuItem;

import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.TransformingConsumer;
import com.google.android.gms.location.LocationResult;
import com.phuonghoangtransport.gobook.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;
import actionbar.ToolbarActionBar;
import apicalls.ListenerNotifier;
import cache.TimedCache;
import checkresult.BackgroundUpdateStatus;
import checkresult.CheckResult;
import checkresult.NoUpdateAvailable;
import checkresult.RollBackAvailable;
import checkresult.UpdateAvailable;
import checks.NullChecks;
import collections.ArrayConversions;
import collections.IterableSizes;
import compat.ExtraMap;
import compat.InputContentInfoBase;
import constants.ClassLiteralValue;
import controller.UpdatesController;
import dom.DomNode;
import engine.EngineJobFactory;
import engine.EngineListener;
import entities.UpdateEntity;
import events.NoBranchMatchedException;
import events.StateEvent;
import executor.JobExecutor;
import factory.Factory;
import format.DefaultImageFormats;
import header.ArrayArgumentCollector;
import header.HeaderKind;
import header.HeaderVisitor;
import hooks.LifecycleHook;
import image.EncodedImage;
import inputcontent.InputContentInfoApi25;
import inspection.NodeConverter;
import introspection.IntrospectableData;
import layout.TextLayoutResult;
import layout.TextLayoutState;
import lists.ListFactory;
import location.LocationCallbackBase;
import loghandlers.LogHandler;
import logging.LogLevel;
import logging.UpdatesLogger;
import memory.ChunkPool;
import memory.PooledOutputStream;
import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;
import metadata.AnnotationArgumentVisitor;
import metadata.AnnotationArrayVisitor;
import names.ClassId;
import names.Name;
import options.ResizeOptions;
import options.RotationOptions;
import pools.Pool;
import positioning.PositionMath;
import procedure.ProcedureContext;
import ref.CloseableReference;
import request.ImageRequest;
import results.TranscodeResult;
import shared.Api;
import splash.SplashScreenApi31;
import splashcompat.SplashScreenLegacy;
import state.StateFactory;
import state.StateValue;
import statemachine.CheckCompleteAvailableEvent;
import statemachine.CheckCompleteRollbackEvent;
import statemachine.CheckCompleteUnavailableEvent;
import statemachine.CheckErrorEvent;
import statemachine.DownloadCompleteEvent;
import statemachine.DownloadCompleteWithUpdateEvent;
import statemachine.DownloadErrorEvent;
import statemachine.DownloadStartEvent;
import statemachine.EventType;
import statemachine.MachineState;
import statemachine.TypedEvent;
import timing.TimeSources;
import transcode.ImageTranscoder;
import transcode.ImageTranscoderFactory;
import types.DataType;
import updateslog.LogCode;
import updateslog.LogEntry;
import updatestate.UpdatesStatus;
import widget.MeasureCallback;
import widget.MenuActionListener;
import widget.MenuPresenter;
import widget.OnMenuItemClickListener;
import widget.Septuple;

public class ServiceController implements ListenerNotifier, androidx.core.view.ContentInfoWrapper,
        com.facebook.imagepipeline.producers.ImageConsumer, Factory, MeasureCallback, OnMenuItemClickListener, TypeConverterHolder.TypeConverter,
        AnnotationArgumentVisitor, LifecycleHook, MenuCallback, MenuActionListener {
    /**
     * Role tag set by each constructor. toString is the only method that branches on it.
     */
    public final int kind;
    /**
     * Wrapped object, which each method casts to its own expected type.
     */
    public final Object target;

    public ServiceController(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Static helpers that log with LogCode.None. logInfoDefault goes through logMessage, so it
     * logs at info level.
     */
    public static void logDebugDefault(ServiceController ref, String msg) {
        ref.logDebug(msg, LogCode.None);
    }

    public static void logInfoDefault(ServiceController ref, String msg) {
        ref.logMessage(msg, LogCode.None);
    }

    /**
     * Builds one JSON log line stamped with the current wall-clock time in milliseconds. The frame
     * list is always null here, so only logErrorWithStack records stack frames.
     */
    public static String buildLogEntry(String message, LogCode code, LogLevel level, Long duration, String updateId,
            String assetId) {
        long time = new Date().getTime();
        return new LogEntry(time, message, code.value, level.value, duration, updateId, assetId, null).toJson();
    }

    /**
     * Requires target to be the UpdatesLogger built by the File constructor. Debug entries carry
     * no duration, update id or asset id.
     */
    public void logDebug(String message, LogCode code) {
        NullChecks.checkNotNullParameter(message, "message");
        UpdatesLogger logger = (UpdatesLogger) this.target;
        LogLevel level = LogLevel.Debug;
        String entry = buildLogEntry(message, code, level, null, null, null);
        logger.log(level, entry, null);
    }

    /**
     * Like logDebug, but at info level and with optional update and asset ids attached to the
     * entry.
     */
    public void logInfo(String message, LogCode code, String updateId, String assetId) {
        NullChecks.checkNotNullParameter(message, "message");
        UpdatesLogger logger = (UpdatesLogger) this.target;
        LogLevel level = LogLevel.Info;
        String entry = buildLogEntry(message, code, level, null, updateId, assetId);
        logger.log(level, entry, null);
    }

    public void logMessage(String message, LogCode code) {
        NullChecks.checkNotNullParameter(message, "message");
        logInfo(message, code, null, null);
    }

    /**
     * Shares the warning path with logWarnWithDetails, leaving both ids null.
     */
    public void logWarn(String message, LogCode code) {
        NullChecks.checkNotNullParameter(message, "message");
        logWarnWithDetails(message, code, null, null);
    }

    public void logWarnWithDetails(String message, LogCode code, String updateId, String assetId) {
        NullChecks.checkNotNullParameter(message, "message");
        // Unlike the other levels, warnings go through a static logWarning method on the logger
        // class.
        UpdatesLogger.logWarning((UpdatesLogger) this.target, buildLogEntry(message, code, LogLevel.Warn, null, updateId, assetId));
    }

    /**
     * Both message and cause must be non-null. The update id is left null.
     */
    public void logError(String message, Exception cause, LogCode code) {
        NullChecks.checkNotNullParameter(message, "message");
        NullChecks.checkNotNullParameter(cause, "cause");
        logErrorWithStack(message, cause, code, null);
    }

    /**
     * The level is written as the literal "error"; the asset id stays null.
     */
    public void logErrorWithStack(String message, Exception cause, LogCode code, String updateId) {
        NullChecks.checkNotNullParameter(message, "message");
        NullChecks.checkNotNullParameter(cause, "cause");
        UpdatesLogger logger = (UpdatesLogger) this.target;
        long time = new Date().getTime();
        String codeValue = code.value;
        StackTraceElement[] stackTrace = cause.getStackTrace();
        NullChecks.checkNotNullValue(stackTrace, "getStackTrace(...)");
        // At most the first 20 stack frames are logged
        List list;
        // For example, a cause with 35 frames keeps frames 0 to 19. One with 12 or 20 frames keeps
        // all of them through a plain array-to-list conversion.
        if (20 < stackTrace.length) {
            ArrayList firstFrames = new ArrayList<>(20);
            int count = 0;
            for (StackTraceElement element : stackTrace) {
                firstFrames.add(element);
                if (++count == 20) {
                    break;
                }
            }
            list = firstFrames;
        } else {
            list = ArrayConversions.toList(stackTrace);
        }
        ArrayList frames = new ArrayList<>(IterableSizes.collectionSizeOrDefault(list, 10));
        for (StackTraceElement element : (List<StackTraceElement>) list) {
            // Each frame is stored as its toString text, so the entry holds strings rather than
            // stack-trace objects.
            String frame = element.toString();
            NullChecks.checkNotNullValue(frame, "toString(...)");
            frames.add(frame);
        }
        // Sent through logError instead of the level-based log call used for debug and info.
        logger.logError(new LogEntry(time, message, codeValue, "error", null, updateId, null, frames).toJson(), null);
    }

    /**
     * Target must be an UpdatesController whose procedure context is already set. The EndStartup
     * event is processed before onComplete runs. A missing context is reported as uninitialized
     * rather than dereferenced.
     */
    public void endStartup() {
        UpdatesController controller = (UpdatesController) target;
        ProcedureContext procedureContext = controller.procedureContext;
        if (procedureContext == null) {
            NullChecks.throwUninitialized("procedureContext");
            throw null;
        }
        procedureContext.processStateEvent(new TypedEvent(9, EventType.EndStartup));
        ProcedureContext procedureContext1 = controller.procedureContext;
        if (procedureContext1 == null) {
            NullChecks.throwUninitialized("procedureContext");
            throw null;
        }
        procedureContext1.onComplete();
    }

    /**
     * Maps each check result type to its state event: no update, an update with its manifest, or a
     * rollback with its commit time. Any other result type throws NoBranchMatchedException before
     * the state machine is touched.
     */
    public void onCheckResult(CheckResult result) {
        StateEvent event;
        if (result instanceof NoUpdateAvailable) {
            event = new CheckCompleteUnavailableEvent();
        } else if (result instanceof UpdateAvailable) {
            event = new CheckCompleteAvailableEvent(((UpdateAvailable) result).manifest);
        } else {
            if (!(result instanceof RollBackAvailable)) {
                throw new NoBranchMatchedException(0);
            }
            event = new CheckCompleteRollbackEvent(((RollBackAvailable) result).commitTime);
        }
        ProcedureContext procedureContext = ((UpdatesController) target).procedureContext;
        if (procedureContext == null) {
            NullChecks.throwUninitialized("procedureContext");
            throw null;
        }
        procedureContext.processStateEvent(event);
    }

    /**
     * Branches on the status ordinal. 0 logs the exception as an error, 1 means no update, 2 means
     * an update was loaded. Each path sets controller.status and feeds the procedure state machine
     * before the listener is told.
     */
    public void onBackgroundUpdateFinished(BackgroundUpdateStatus status, UpdateEntity update, Exception exception) {
        UpdatesController controller = (UpdatesController) this.target;
        ServiceController logger = controller.logger;
        int ordinal = status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoBranchMatchedException(0);
                }
                // The update branch needs the update object for its manifest. A null update raises
                // AssertionError before the status changes.
                if (update == null) {
                    throw new AssertionError("Background update with error status must have a nonnull update object");
                }
                controller.status = UpdatesStatus.NEW_UPDATE_LOADED;
                logger.logMessage("UpdatesController onBackgroundUpdateFinished: Update available", LogCode.None);
                ProcedureContext procedureContext = controller.procedureContext;
                if (procedureContext == null) {
                    NullChecks.throwUninitialized("procedureContext");
                    throw null;
                }
                procedureContext.processStateEvent(new DownloadCompleteWithUpdateEvent(update.manifest));
            } else {
                controller.status = UpdatesStatus.IDLE;
                logger.logMessage("UpdatesController onBackgroundUpdateFinished: No update available",
                        LogCode.NoUpdatesAvailable);
                ProcedureContext procedureContext = controller.procedureContext;
                if (procedureContext == null) {
                    NullChecks.throwUninitialized("procedureContext");
                    throw null;
                }
                // A completion event is sent only in the Downloading state. In any other state, a
                // no-update result changes just the status.
                if (procedureContext.getState() == MachineState.Downloading) {
                    ProcedureContext procedureContext1 = controller.procedureContext;
                    if (procedureContext1 == null) {
                        NullChecks.throwUninitialized("procedureContext");
                        throw null;
                    }
                    procedureContext1.processStateEvent(new DownloadCompleteEvent());
                }
            }
        } else {
            // The error branch requires the exception, since it is both logged and used for the
            // event message.
            if (exception == null) {
                throw new AssertionError("Background update with error status must have a nonnull exception object");
            }
            logger.logError("UpdatesController onBackgroundUpdateFinished", exception, LogCode.Unknown);
            controller.status = UpdatesStatus.IDLE;
            ProcedureContext procedureContext = controller.procedureContext;
            if (procedureContext == null) {
                NullChecks.throwUninitialized("procedureContext");
                throw null;
            }
            // The event depends on the machine's current state ordinal. 0 gets DownloadStartEvent
            // followed by DownloadErrorEvent, 1 gets CheckErrorEvent, and any other gets
            // DownloadErrorEvent. A null exception message is sent as an empty string.
            int stateOrdinal = procedureContext.getState().ordinal();
            if (stateOrdinal != 0) {
                if (stateOrdinal != 1) {
                    ProcedureContext procedureContext1 = controller.procedureContext;
                    if (procedureContext1 == null) {
                        NullChecks.throwUninitialized("procedureContext");
                        throw null;
                    }
                    String message;
                    procedureContext1.processStateEvent(
                            new DownloadErrorEvent((message = exception.getMessage()) != null ? message : ""));
                } else {
                    ProcedureContext procedureContext1 = controller.procedureContext;
                    if (procedureContext1 == null) {
                        NullChecks.throwUninitialized("procedureContext");
                        throw null;
                    }
                    String message;
                    procedureContext1.processStateEvent(
                            new CheckErrorEvent((message = exception.getMessage()) != null ? message : ""));
                }
            } else {
                ProcedureContext procedureContext1 = controller.procedureContext;
                if (procedureContext1 == null) {
                    NullChecks.throwUninitialized("procedureContext");
                    throw null;
                }
                // The start event is processed before the error event, in two separate calls.
                procedureContext1.processStateEvent(new DownloadStartEvent());
                ProcedureContext procedureContext2 = controller.procedureContext;
                if (procedureContext2 == null) {
                    NullChecks.throwUninitialized("procedureContext");
                    throw null;
                }
                String message;
                procedureContext2.processStateEvent(
                        new DownloadErrorEvent((message = exception.getMessage()) != null ? message : ""));
            }
        }
        // Reached by all three branches after their events, so the listener sees the status each
        // branch set.
        controller.statusListener.onStatusChanged(controller.status);
    }

    /**
     * Accessibility session lookups are not provided here. Both return null.
     */
    public NodeInfo getSession(int i) {
        return null;
    }

    public NodeInfo getSessionById(int i) {
        return null;
    }

    /**
     * Returns false without notifying when the root menu itself is passed. Otherwise menuModel
     * must be a SubMenuModel. Its item id is recorded as the open submenu before the callback, if
     * any, decides the result.
     */
    @Override
    public boolean handleNavigation(MenuModel menuModel) {
        MenuPresenter presenter = (MenuPresenter) this.target;
        if (menuModel == presenter.menu) {
            return false;
        }
        presenter.openSubMenuId = ((SubMenuModel) menuModel).item.itemId;
        MenuCallback callback = presenter.callback;
        if (callback != null) {
            return callback.handleNavigation(menuModel);
        }
        return false;
    }

    /**
     * Kind 3 instances forward these accessors straight to the wrapped ContentInfo.
     */
    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Forwards the click to the action bar's window callback as a selection with feature id 0.
        return ((ToolbarActionBar) target).windowCallback.onMenuItemSelected(0, menuItem);
    }

    /**
     * Kind 2 logger. Entries go to two handlers: one named by a fixed tag string and one writing
     * to the given file.
     */
    public ServiceController(File file) {
        kind = 2;
        target = new UpdatesLogger(
                ListFactory.listOf(new LogHandler[]{new LogHandler("dev.expo.updates"), new LogHandler(file)}));
    }

    /**
     * Picks the target from the kind number: 12 an accessibility node provider chosen by API
     * level, 19 a timed cache on the default time source, 23 a mutable state starting at false, 25
     * an empty LinkedHashSet, 26 an AtomicInteger at 0. Any other number gets the Choreographer of
     * the calling thread.
     */
    public ServiceController(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // API 26 and above get NodeProviderApi26. Both providers receive this
                    // instance.
                    target = new NodeProviderApi26(this);
                } else {
                    target = new NodeProviderLegacy(this);
                }
                return;
            case 19:
                {
                    // Only a non-null check on the time unit. The cache is built without it.
                    NullChecks.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
                    TimedCache cache = new TimedCache(TimeSources.DEFAULT);
                    target = cache;
                    return;
                }
            case 23:
                target = StateFactory.mutableStateOf(Boolean.FALSE);
                return;
            case 25:
                target = new LinkedHashSet<>();
                return;
            case 26:
                target = new AtomicInteger(0);
                return;
            default:
                {
                    Choreographer instance = Choreographer.getInstance();
                    NullChecks.checkNotNullValue(instance, "getInstance(...)");
                    target = instance;
                    return;
                }
        }
    }

    /**
     * Only the width and height specs and the current text layout result feed the offset. The four
     * bounds are ignored.
     */
    @Override
    public int measureWidth(int left, int top, int right, int bottom, int widthSpec, int heightSpec) {
        return PositionMath.offsetFor((TextLayoutResult) ((TextLayoutState) target).layoutResult.getValue(), widthSpec,
                heightSpec);
    }

    /**
     * Target must be a Septuple whose seven values are, in order, four job executors, two engine
     * listeners and a pool. This matches the factory's constructor order.
     */
    @Override
    public Object create() {
        Septuple values = (Septuple) target;
        return new EngineJobFactory(
                (JobExecutor) values.first,
                (JobExecutor) values.second,
                (JobExecutor) values.third,
                (JobExecutor) values.fourth,
                (EngineListener) values.fifth,
                (EngineListener) values.sixth,
                (Pool) values.seventh
        );
    }

    /**
     * No-op visitor hooks. Nested annotations get no serializer.
     */
    @Override
    public void onPrepare(Name name, ClassLiteralValue classLiteralValue) {
    }

    @Override
    public AnnotationArgumentVisitor createNestedSerializer(ClassId classId, Name name) {
        return null;
    }

    @Override
    public void onNotify(Name name, ClassId classId, Name entryName) {
    }

    /**
     * Reads one metadata header argument into the HeaderVisitor target by key. A value of the
     * wrong type, an unknown key or an empty xs string is ignored, leaving the field as it was.
     */
    @Override
    public void setOption(Name name, Object obj) {
        HeaderVisitor visitor = (HeaderVisitor) target;
        String key = name.asString();

        if ("k".equals(key) && (obj instanceof Integer)) {
            Integer id = (Integer) obj;
            // An id missing from the lookup table maps to UNKNOWN, so an Integer with no entry
            // sets kind to UNKNOWN rather than null.
            HeaderKind headerKind = (HeaderKind) HeaderKind.entryById.get(id);
            visitor.kind = headerKind == null ? HeaderKind.UNKNOWN : headerKind;

        } else if ("mv".equals(key) && (obj instanceof int[])) {
            // The int array is stored by reference.
            visitor.metadataVersion = (int[]) obj;

        } else if ("xs".equals(key) && (obj instanceof String) && !((String) obj).isEmpty()) {
            visitor.extraString = (String) obj;

        } else if ("xi".equals(key)) {
            if (obj instanceof Integer) {
                visitor.extraInt = (Integer) obj;
            }

        }
    }

    @Override
    public DataType getDataType() {
        return DataType.MAP;
    }

    /**
     * A null node converts to null. Otherwise the conversion uses the wrapped IntrospectableData.
     */
    @Override
    public Object transformData(Object obj) {
        DomNode node = (DomNode) obj;
        if (node != null) {
            return NodeConverter.convert(node, (IntrospectableData) target);
        } else return null;
    }

    /**
     * d1 and d2 get array collectors tagged 0 and 1 that report back through this instance. Other
     * names get no handler.
     */
    @Override
    public AnnotationArrayVisitor createTypeHandler(Name name) {
        String key = name.asString();

        if ("d1".equals(key)) return new ArrayArgumentCollector(this, 0);
        else if ("d2".equals(key)) return new ArrayArgumentCollector(this, 1);

        return null;
    }

    @Override
    public String toString() {
        // Only content-info instances use the custom form. Every other kind falls back to the
        // identity string from Object.
        if (kind != 3) return super.toString();
        return "ContentInfoCompat{" + target + "}";
    }

    /**
     * Hands the wrapped LocationResult to the callback unchanged.
     */
    @Override
    public void deliverResult(LocationCallbackBase callback) {
        callback.onLocationResult(
                (LocationResult) target
        );
    }

    /**
     * Resizes and rotates an encoded image before passing it downstream. A null image is forwarded
     * as null with its status unchanged. Otherwise the transcoder for the image format writes into
     * a pooled stream and the bytes become a new JPEG EncodedImage. Listener start, then success
     * or failure events, bracket the work.
     */
    @Override
    public void onNewResult(EncodedImage encodedImage, int status) {
        TransformingConsumer consumerState = (TransformingConsumer) target;
        com.facebook.imagepipeline.producers.BaseConsumer consumer = consumerState.consumer;
        ExtraMap extraMap = null;
        if (encodedImage != null) {
            ImageTranscoderFactory transcoderFactory = consumerState.transcoderFactory;
            // Metadata is parsed first so that the image format used to pick the transcoder is
            // known.
            encodedImage.parseMetaDataIfNeeded();
            ImageTranscoder transcoder = transcoderFactory.createImageTranscoder(encodedImage.imageFormat, consumerState.isResizingEnabled);
            transcoder.getClass();
            ProducerContext producerContext = consumerState.producerContext;
            com.facebook.imagepipeline.producers.BaseProducerContext context = (com.facebook.imagepipeline.producers.BaseProducerContext) producerContext;
            context.listener.onStart(producerContext, "ResizeAndRotateProducer");
            ImageRequest imageRequest = context.imageRequest;
            Api bufferFactory = consumerState.producer.bufferFactory;
            bufferFactory.getClass();
            ChunkPool pool = (ChunkPool) bufferFactory.value;
            // The stream starts at the pool's first bucket size and is always closed in the outer
            // finally.
            PooledOutputStream outputStream = new PooledOutputStream(pool, pool.bucketSizes[0]);
            try {
                RotationOptions rotationOptions = imageRequest.rotationOptions;
                ResizeOptions resizeOptions = imageRequest.resizeOptions;
                encodedImage.parseMetaDataIfNeeded();
                TranscodeResult result = transcoder.transcode(encodedImage, outputStream, rotationOptions, resizeOptions,
                        encodedImage.colorSpace);
                int resultStatus = result.status;
                // A transcode status of 2 is turned into an exception so it takes the failure path
                // below.
                if (resultStatus == 2) {
                    throw new RuntimeException("Error while transcoding the image");
                }
                // Extra info is computed before the output is built, so a later failure can still
                // report it.
                extraMap = consumerState.getExtraMap(encodedImage, imageRequest.resizeOptions, result, transcoder.getIdentifier());
                CloseableReference bufferRef = CloseableReference.of(outputStream.toByteBuffer());
                try {
                    EncodedImage transcoded = new EncodedImage(bufferRef);
                    transcoded.imageFormat = DefaultImageFormats.JPEG;
                    try {
                        transcoded.parseMetaData();
                        context.listener.onSuccess(producerContext, "ResizeAndRotateProducer", extraMap);
                        // 16 marks the result as not the final one
                        if (resultStatus != 1) {
                            status |= 16;
                        }
                        consumer.onNewResult(status, transcoded);
                    } finally {
                        // Closing order is the transcoded image, then the buffer reference, then
                        // the output stream, each in its own finally.
                        transcoded.close();
                    }
                } finally {
                    CloseableReference.closeSafely(bufferRef);
                }
            } catch (Exception e) {
                context.listener.onFailure(producerContext, "ResizeAndRotateProducer", e, extraMap);
                // A failure reaches the consumer only for the last result. For intermediate
                // results only the listener hears of it.
                if (com.facebook.imagepipeline.producers.BaseConsumer.isLast(status)) {
                    consumer.onFailure(e);
                }
            } finally {
                outputStream.close();
            }
            return;
        }
        consumer.onNewResult(status, null);
    }

    /**
     * Only checks that target is a non-null StateValue. It has no other effect.
     */
    public void onReset() {
        ((StateValue) target).getClass();
    }

    @Override
    public void onAttach() {
    }

    /**
     * A submenu change first closes the whole menu tree from its root. Then the presenter's
     * callback, if set, is told.
     */
    @Override
    public void onRequestChanged(MenuModel menuModel, boolean z) {
        if (menuModel instanceof SubMenuModel) {
            ((SubMenuModel) menuModel).parentMenu.getRootMenu().close(false);
        }

        MenuCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onRequestChanged(menuModel, z);
        }
    }

    /**
     * Extra accessibility data and session events are ignored. onExtraData always reports false.
     */
    public boolean onExtraData(int i, int i2, Bundle bundle) {
        return false;
    }

    public void onSessionEvent(int i, NodeInfo nodeInfo, String str, Bundle bundle) {
    }

    /**
     * Kind 21. The data object is required and later used by transformData.
     */
    public ServiceController(IntrospectableData introspectableData) {
        kind = 21;
        NullChecks.checkNotNullParameter(introspectableData, "introspectableData");
        this.target = introspectableData;
    }

    /**
     * Kind 3. getClass rejects a null ContentInfo with NullPointerException.
     */
    public ServiceController(ContentInfo contentInfo) {
        kind = 3;
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Kind 6. API 31 and above get SplashScreenApi31, older versions SplashScreenLegacy.
     */
    public ServiceController(final MainActivity activity) {
        kind = 6;
        this.target = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? new SplashScreenApi31(activity) : new SplashScreenLegacy(activity);
    }

    /**
     * Kind 13. From API 25 the content info uses InputContentInfoApi25. Earlier versions use
     * InputContentInfoBase.
     */
    public ServiceController(final Uri contentUri, final ClipDescription description, final Uri linkUri) {
        kind = 13;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new InputContentInfoApi25(contentUri, description, linkUri);
        } else {
            this.target = new InputContentInfoBase(contentUri, description, linkUri, 11);
        }
    }

}
