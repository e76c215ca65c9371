/*
 * Runs DispatchLambda, which applies a behaviour chosen by an integer kind to one target object,
 * through the `run` helper and checks either the returned value or the effect on the target. The
 * tests are grouped by the role of the target: update settings, saved state and bundles, scope
 * invalidation, module and service accessors, interface props and controllers, and plain value
 * reads. One test calls rememberSaveableDefault and rememberSaveableWithSaver directly against
 * ComposerImpl and SaveableStateRegistry. It shows that values are saved when a pass ends and are
 * restored from a fresh registry. Robolectric supplies Bundle, Parcel, SharedPreferences and View.
 */
package app.expo.internal

import android.os.*
import android.util.Base64
import android.view.View
import codesigning.CodeSigningSettings
import com.facebook.react.bridge.ReactContext
import components.ComponentSpec
import controls.*
import core.*
import dismiss.*
import events.EventDispatcher
import expo.modules.kotlin.ExpoBridgeModule
import expo.modules.kotlin.jni.JavaScriptModuleObject
import expo.modules.notifications.service.*
import expo.modules.ui.*
import metrics.*
import modules.*
import nodes.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import readers.DataSourceReader
import requests.*
import runtime.*
import savedstate.*
import screens.ScreenHost
import snapshots.*
import sources.DataSource
import toggles.ToggleNode
import updates.*

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
  // A new DispatchLambda is built for every call, so no state carries over between kinds; an
  // unknown kind such as 99 returns the target unchanged, as valueKinds checks.
  private fun run(kind: Int, target: Any?) = DispatchLambda(kind, target).invoke()

  @Test
  fun updatesSettingsAndStore() {
    // Kind 26 copies UpdatesSettings into CodeSigningSettings field for field; when there is no
    // certificate and no metadata the same kind yields null instead.
    val settings = run(26, UpdatesSettings("cert", mapOf("keyid" to "main"), true, false)) as CodeSigningSettings
    assertEquals(listOf("cert", mapOf("keyid" to "main"), true, false), listOf(settings.certificate, settings.metadata, settings.includeChain, settings.allowUnsigned))
    assertNull(run(26, UpdatesSettings(null, null, false, true)))
    // Kind 25 reads the store name through the host's components and throws NullPointerException
    // when that name is null.
    assertEquals("store", run(25, UpdatesHost(UpdatesComponents("store"))))
    assertThrows(NullPointerException::class.java) { run(25, UpdatesHost(UpdatesComponents(null))) }
  }

  @Test
  fun rememberSaveableRestoresAndRefuses() {
    // inits counts the calls to init, so a restored value (still "value1", inits 1) can be told
    // apart from a freshly computed one ("value2").
    var inits = 0
    val init = { inits++; "value$inits" }
    val registry = SaveableStateRegistry(null)
    val composer = ComposerImpl(100, mapOf(LocalSaveableStateRegistry to registry))
    assertEquals("value1", rememberSaveableDefault(1, init = init, composer = composer, changed = 0))
    // endPass closes the composition pass, and the next call at the same composer key returns the
    // remembered value without running init.
    composer.endPass()
    assertEquals("value1", rememberSaveableDefault(1, init = init, composer = composer, changed = 0))
    composer.endPass()
    // performSave collects what the pass registered, and the resulting map is exactly the one
    // remembered value under the registry's key.
    val saved = registry.performSave()
    assertEquals(mapOf("2s" to "value1"), saved)
    // A new composition with the saved state restores without calling init.
    val restoring = ComposerImpl(100, mapOf(LocalSaveableStateRegistry to SaveableStateRegistry(saved)))
    assertEquals("value1", rememberSaveableDefault(1, init = init, composer = restoring, changed = 0))
    assertEquals(1, inits)
    restoring.endPass()
    // This call runs init a second time and yields "value2", which brings inits to 2.
    assertEquals("value2", rememberSaveableDefault(2, init = init, composer = restoring, changed = 0))
    // A custom saver saves and restores through its own functions.
    val custom = createSaver({ _, value -> "saved:$value" }, { (it as String).removePrefix("saved:") })
    val first = ComposerImpl(7, mapOf(LocalSaveableStateRegistry to registry))
    // The custom saver adds a "saved:" prefix on save and strips it on restore, so the registry
    // holds "saved:x" under "7" and the new composer gets "x" back without running its own init of
    // "y".
    rememberSaveableWithSaver(stateSaver = custom, init = { "x" }, c = first, changed = 0)
    first.endPass()
    assertEquals("saved:x", registry.performSave()["7"])
    val again = ComposerImpl(7, mapOf(LocalSaveableStateRegistry to SaveableStateRegistry(registry.performSave())))
    assertEquals("x", rememberSaveableWithSaver(stateSaver = custom, init = { "y" }, c = again, changed = 0))
    val unsaveable = Any()
    val failing = ComposerImpl(3, mapOf(LocalSaveableStateRegistry to registry))
    // A plain Any has no saver, but the error only appears at endPass, not at the remember call,
    // and its message must equal unsaveableMessage for that object.
    rememberSaveableDefault(init = { unsaveable }, composer = failing, changed = 0)
    assertEquals(unsaveableMessage(unsaveable), assertThrows(IllegalArgumentException::class.java) { failing.endPass() }.message)
  }

  @Test
  fun savesHoldersAndBundles() {
    // Kind 0 returns the holder's value; a null value is refused with IllegalArgumentException.
    assertEquals("v", run(0, SaveableHolder(saver, null, "k", "v", emptyArray())))
    assertEquals("Value should be initialized", assertThrows(IllegalArgumentException::class.java) { run(0, SaveableHolder(saver, null, "k", null, emptyArray())) }.message)
    // Kind 1 runs the source's fill function into a Bundle; an empty result or a null function
    // both give null instead of an empty Bundle.
    assertEquals(3, (run(1, BundleStateSource { it.putInt("n", 3) }) as Bundle).getInt("n"))
    assertNull(run(1, BundleStateSource {}))
    assertNull(run(1, BundleStateSource(null)))
    val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("saved", 0)
    val parcel = Parcel.obtain()
    parcel.writeBundle(Bundle().apply { putString("screen", "home") })
    val encoded = Base64.encodeToString(parcel.marshall(), 0)
    parcel.recycle()
    // The stored entry is the Base64 of a marshalled Parcel plus an expiry one minute ahead; kind
    // 18 decodes it and then removes both preference entries.
    preferences.edit().putString("bundle", encoded).putLong("expire", System.currentTimeMillis() + 60_000).commit()
    assertEquals("home", (run(18, SavedBundleStore(preferences)) as Bundle).getString("screen"))
    assertTrue(preferences.all.isEmpty())
    // With the expiry already in the past, kind 18 returns an empty Bundle but still clears the
    // stored entries.
    preferences.edit().putString("bundle", encoded).putLong("expire", System.currentTimeMillis() - 1).commit()
    assertTrue((run(18, SavedBundleStore(preferences)) as Bundle).isEmpty)
    assertTrue(preferences.all.isEmpty())
    val owner = SavedStateOwner()
    // Kind 23 adds exactly one RecreationObserver to the owner's lifecycle, bound to that same
    // owner.
    run(23, owner)
    assertSame(owner, (owner.lifecycle.observers.single() as RecreationObserver).owner)
  }

  @Test
  fun notifiesInvalidatedScopesUntilNoChangesRemain() {
    val observer = StateObserver()
    val seen = mutableListOf<Any>()
    lateinit var map: ObservedScopeMap
    // While "a" is being notified, the callback queues a change for "b". Kind 2 must therefore
    // keep looping until no invalidated scopes remain, and seen ends as a, then b.
    map = ObservedScopeMap { scope ->
      seen += scope
      if (scope == "a") observer.queueChange(map, "b")
    }
    observer.scopeMaps.add(map)
    map.invalidated += "a"
    run(2, observer)
    assertEquals(listOf("a", "b"), seen)
    assertTrue(map.invalidated.isEmpty())
    // An exception thrown from a scope callback propagates out of kind 2, yet sendingNotifications
    // is reset to false afterwards.
    val failing = ObservedScopeMap { throw IllegalStateException("boom") }
    observer.scopeMaps.add(failing)
    failing.invalidated += "c"
    assertThrows(IllegalStateException::class.java) { run(2, observer) }
    assertFalse(observer.sendingNotifications)
  }

  @Test
  fun modulesAndServices() {
    // The module exposes a single function "count" that returns how many arguments it got; kind 15
    // builds the JavaScriptModuleObject and marks the holder initialized.
    val holder = ModuleHolder("Booking", Module("app", ModuleRuntime(Any()), mapOf("count" to { args: List<Any?> -> args.size })))
    val jsObject = run(15, holder) as JavaScriptModuleObject
    assertEquals(2, jsObject.callFunction("count", 1, 2))
    assertTrue(holder.jsObjectInitialized)
    // Kinds 12 and 14 both produce a ModuleAccessor, one from a component's app context and one
    // from the bridge module's ReactContext; kind 3 wraps the messaging service in a
    // MessageDelegate.
    assertEquals("app", (run(12, ModuleComponent("app")) as ModuleAccessor).appContext)
    val reactContext = ReactContext(RuntimeEnvironment.getApplication())
    assertSame(reactContext, (run(14, ExpoBridgeModule(reactContext)) as ModuleAccessor).appContext)
    val service = ExpoFirebaseMessagingService()
    assertSame(service, (run(3, service) as MessageDelegate).service)
  }

  @Test
  fun interfaceKinds() {
    // Kinds 8, 9 and 10 each return the progress value held by their props type.
    assertEquals(0.25f, run(8, CircularWavyProgressIndicatorProps(0.25f)))
    assertEquals(0.5f, run(9, LinearWavyProgressIndicatorProps(0.5f)))
    assertEquals(0.75f, run(10, CircularProgressIndicatorProps(0.75f)))
    val events = mutableListOf<Any?>()
    // Kind 6 sends Unit through the slot's dispatcher; a slot without a dispatcher, or no slot at
    // all, sends nothing, so only one event is recorded.
    run(6, SlotView(EventDispatcher { events += it }))
    run(6, SlotView(null))
    run(6, null)
    assertEquals(listOf<Any?>(Unit), events)
    var toggled: Boolean? = null
    // Kind 13 calls the toggle callback with the negation of the current state, so true produces
    // false.
    run(13, ToggleNode(true) { toggled = it })
    assertEquals(false, toggled)
    var dismissals = 0
    var refreshes = 0
    // Kind 24 acts only in SHOWING, where it calls dismiss and refresh once each and clears
    // showing; DISMISSING and DISMISSED leave the dismiss count at 1.
    val controller = DismissController(DismissState.SHOWING, { dismissals++ }, { refreshes++ })
    run(24, controller)
    assertEquals(listOf(1, 1, false), listOf(dismissals, refreshes, controller.showing))
    run(24, DismissController(DismissState.DISMISSING, { dismissals++ }, { refreshes++ }))
    run(24, DismissController(DismissState.DISMISSED, { dismissals++ }, { refreshes++ }))
    assertEquals(1, dismissals)
    // Kind 28 with a ReactContext: RolesTest, through MainActivity.
    run(28, ScreenHost(View(RuntimeEnvironment.getApplication())))
  }

  @Test
  fun valueKinds() {
    assertEquals(250, run(4, MetricsProvider(2f)))
    val source = DataSource("file:///a")
    // Kinds 5, 16 and 21 wrap their target in a reader, a task and a control state, and each keeps
    // the same reference.
    assertSame(source, (run(5, source) as DataSourceReader).source)
    assertEquals("computed", run(7, ComputedState { "computed" }))
    val request = Request()
    assertSame(request, (run(16, request) as RequestTask).request)
    val host = NodeHost("first")
    // Kind 17 caches the first value it reads from the host, so a later change to the host is not
    // seen; a node without a host throws IllegalStateException.
    val node = CachingNode(host)
    assertEquals("first", run(17, node))
    host.value = "second"
    assertEquals("first", run(17, node))
    assertThrows(IllegalStateException::class.java) { run(17, CachingNode(null)) }
    assertEquals(4, run(20, ControlModel(4)))
    val spec = ComponentSpec("slider")
    assertSame(spec, (run(21, spec) as ControlState).spec)
    // Kind 22 packs width into the high 32 bits and height into the low 32, so 3 and 4 give 3·2³²
    // + 4 = 12884901892.
    assertEquals((3L shl 32) or 4L, (run(22, PackedSizeSource(3, 4)) as PackedSize).packed)
    assertEquals("other", run(99, "other"))
  }
}
