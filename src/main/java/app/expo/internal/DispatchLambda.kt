/*
 * Runs one of many small bodies, picked by the integer kind, against a single untyped target, so
 * that one class can serve as many different no-argument lambdas. Each invoke casts target to the
 * type its kind expects and returns that body's result, or Unit for bodies run only for their
 * effects. An unknown kind returns target unchanged. A target of the wrong type for its kind
 * throws ClassCastException at the cast, and the bodies share no state except what lives on the
 * target.
 */
package app.expo.internal

import activity.BackPressHost
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import android.os.Trace
import android.util.Base64
import androidx.core.os.bundleOf
import codesigning.CertificateChain
import codesigning.Certificates
import codesigning.CodeSigningSettings
import com.facebook.react.bridge.ReactContext
import components.ComponentSpec
import controls.ControlModel
import controls.ControlState
import core.ModuleHolder
import dismiss.DismissController
import dismiss.DismissState
import events.EventDispatcher
import expo.modules.kotlin.ExpoBridgeModule
import expo.modules.kotlin.jni.JavaScriptModuleObject
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject
import expo.modules.notifications.service.ExpoFirebaseMessagingService
import expo.modules.ui.CircularProgressIndicatorProps
import expo.modules.ui.CircularWavyProgressIndicatorProps
import expo.modules.ui.LinearWavyProgressIndicatorProps
import expo.modules.ui.SlotView
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Date
import kotlin.math.min
import metrics.MetricsProvider
import metrics.PackedSize
import metrics.PackedSizeSource
import modules.ModuleAccessor
import modules.ModuleComponent
import nodes.CachingNode
import nodetree.NodeTree
import readers.DataSourceReader
import references.SharedReference
import requests.Request
import requests.RequestTask
import runtime.ComputedState
import runtime.State
import savedstate.RecreationObserver
import savedstate.SavedStateOwner
import screens.ScreenHost
import snapshots.ObservedScopeMap
import snapshots.StateObserver
import sources.DataSource
import styles.StyleValue
import toggles.ToggleNode
import tracing.Tracing
import updates.UpdatesHost
import updates.UpdatesSettings

// kind selects the body to run; target is the value that body works on
class DispatchLambda(
  @JvmField val kind: Int,
  @JvmField val target: Any?,
) : () -> Any? {
  /**
   * The when is an expression, so each branch's value is the lambda's result; kinds 11 and 19 only
   * cast and return target, which still fails fast on a wrong type.
   */
  override fun invoke(): Any? = when (kind) {
    // Saves through the holder's own saver, passing the holder itself as the first argument; a
    // null value throws IllegalArgumentException with the message below rather than saving null.
    0 -> target.let { it as SaveableHolder }.let { holder -> holder.saver.save(holder, requireNotNull(holder.value) { "Value should be initialized" }) }
    // Writes into a fresh empty Bundle and returns null when there is no writer or the writer
    // added nothing, so callers never receive an empty bundle.
    1 -> target.let { it as BundleStateSource }.stateWriter?.let { writer -> bundleOf().also { writer.writeTo(it) }.takeIf { !it.isEmpty } }
    // The outer loop repeats the flush while drainChanges reports more work, so changes that
    // arrive while callbacks run are delivered in a further pass.
    2 -> target.let { it as StateObserver }.let { observer ->
      do {
        synchronized(observer.notificationLock) {
          // The flag guards against re-entry: a nested call from inside a callback skips the flush
          // instead of walking the same sets again.
          if (!observer.sendingNotifications) {
            observer.sendingNotifications = true
            try {
              observer.scopeMaps.run {
                var index = 0
                // Reads the backing array and size once; only the first size slots are live, so
                // slots past it are never visited.
                val objects = this.content
                val size = this.size
                while (index < size) {
                  objects[index].let { it as ObservedScopeMap }.let { scopeMap ->
                    val invalidated = scopeMap.invalidated
                    val onChanged = scopeMap.onChanged
                    invalidated.forEach { onChanged(it) }
                    // Clearing after delivery reports each invalidated entry once per flush; the
                    // finally below resets the flag even if a callback throws.
                    invalidated.clear()
                  }
                  index++
                }
              }
            } finally {
              observer.sendingNotifications = false
            }
          }
        }
      } while (observer.drainChanges())
      Unit
    }
    3 -> target.let { it as ExpoFirebaseMessagingService }.let { service -> ExpoFirebaseMessagingService.createMessageDelegate(service) }
    4 -> target.let { it as MetricsProvider }.scaledValue(125)
    5 -> target.let { it as DataSource }.let { source -> DataSourceReader(source) }
    // Fires the slot event only when both the view and its callback exist; unlike the other kinds,
    // a null target is accepted here.
    6 -> target.let { it as SlotView? }.let { slotView ->
      slotView?.onSlotEvent?.let { callback -> (callback as EventDispatcher).dispatch(Unit) }
      Unit
    }
    7 -> target.let { it as State }.let { state -> (state as ComputedState).readValue() }
    // All three progress kinds throw NullPointerException when progress is unset instead of
    // returning null.
    8 -> target.let { it as CircularWavyProgressIndicatorProps }.progress!!
    9 -> target.let { it as LinearWavyProgressIndicatorProps }.progress!!
    10 -> target.let { it as CircularProgressIndicatorProps }.progress!!
    11 -> target.let { it as SharedReference }
    12 -> target.let { it as ModuleComponent }.appContext.let { appContext -> ModuleAccessor(appContext) }
    // Hands the inverse of checked to the callback; the node's own flag is not changed here.
    13 -> target.let { it as ToggleNode }.let { node ->
      node.onToggle.invoke(node.checked.not())
      Unit
    }
    14 -> target.let { it as ExpoBridgeModule }.let { module -> ExpoBridgeModule.createModuleAccessor(module) }
    // Sets the initialized flag before building, so it stays set even if construction throws;
    // decorators are attached to a bridging object that is then applied to a new object sharing
    // the runtime's deallocator.
    15 -> target.let { it as ModuleHolder }.let { holder ->
      holder.jsObjectInitialized = true
      val module = holder.module
      Tracing.beginSection("[ExpoModulesCore] ", "${holder.name}.jsObject")
      try {
        val appContext = module.appContext
        val runtime = module.runtime
        val deallocator = runtime.deallocator
        JSDecoratorsBridgingObject(deallocator).apply {
          holder.attachDecorators(this, appContext, runtime)
        }.let { decorator -> JavaScriptModuleObject(deallocator, holder.name).apply { decorate(decorator) } }
      } finally {
        // Ending the section in finally closes it even when attaching decorators throws.
        Trace.endSection()
      }
    }
    16 -> target.let { it as Request }.let { request -> RequestTask(request) }
    // Memoizes the host's current value, but a null result is not cached and is read again on the
    // next call.
    17 -> target.let { it as CachingNode }.let { node ->
      node.cachedValue ?: NodeTree.requireHost(node).currentValue().also { node.cachedValue = it }
    }
    // a stored bundle is only used before its expiry; the store is cleared either way
    18 -> target.let { it as SavedBundleStore }.let { store ->
      var bundle = Bundle()
      val preferences = store.preferences as SharedPreferences
      // A missing expiry defaults to 0, which is always in the past, so no stored entry yields an
      // empty Bundle.
      if (preferences.getLong("expire", 0L) > Date().time) {
        val encoded = preferences.getString("bundle", null)
        if (encoded != null) {
          val bytes = Base64.decode(encoded, Base64.DEFAULT)
          val parcel = Parcel.obtain()
          parcel.unmarshall(bytes, 0, bytes.size)
          // Unmarshalling leaves the position at the end of the data, so it must be rewound before
          // readBundle.
          parcel.setDataPosition(0)
          val restored = parcel.readBundle(null)
          parcel.recycle()
          if (restored != null) {
            bundle = restored
          }
        }
      }
      // The store is cleared whether or not the bundle was expired or decoded, so a stored bundle
      // is read at most once.
      val editor = preferences.edit()
      editor.clear()
      editor.commit()
      bundle
    }
    19 -> target.let { it as StyleValue }
    20 -> target.let { it as ControlModel }.let { model -> model.currentValue() }
    21 -> target.let { it as ComponentSpec }.let { spec -> ControlState(spec, 0.0f) }
    22 -> target.let { it as PackedSizeSource }.packedSize().let { packed -> PackedSize(packed) }
    23 -> target.let { it as SavedStateOwner }.let { owner ->
      owner.lifecycle.addObserver(RecreationObserver(0, owner))
      Unit
    }
    24 -> target.let { it as DismissController }.let { controller ->
      val state = controller.state
      // Calls after the state reaches DISMISSING or DISMISSED are ignored.
      if (state != DismissState.DISMISSING && state != DismissState.DISMISSED) {
        controller.onDismiss()
        controller.showing = false
        controller.refresh()
      }
      Unit
    }
    // Throws NullPointerException when the store is unset.
    25 -> target.let { it as UpdatesHost }.components.store!!
    // Yields null when no certificate is configured; otherwise it copies the four settings into a
    // CodeSigningSettings.
    26 -> target.let { it as UpdatesSettings }.let { settings -> settings.certificate?.let { certificate -> CodeSigningSettings(certificate, settings.metadata, settings.includeChain, settings.allowUnsigned) } }
    // validates the chain from the leaf (first) up to the self-signed root (last)
    27 -> target.let { it as CertificateChain }.let { chain ->
      val certificateStrings = chain.certificateStrings
      // Later steps call first() and last(), so an empty list must be rejected up front.
      if (certificateStrings.isEmpty()) throw CertificateException("No code signing certificates provided")
      // Each entry is parsed as X.509 from its UTF-8 text, and checkValidity throws if the current
      // time is outside the certificate's validity window.
      val certificates = certificateStrings.map { certificateString ->
        val certificate = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(certificateString.toByteArray(Charsets.UTF_8))) as X509Certificate
        certificate.checkValidity()
        certificate
      }
      var index = 0
      // Checks adjacent pairs from the leaf upward: for [leaf, intermediate, root], the leaf is
      // checked against the intermediate, then the intermediate against the root, and each issuer
      // name must match the next subject and verify with the next public key.
      while (index < certificates.size - 1) {
        val certificate = certificates[index]
        index++
        val issuer = certificates[index]
        if (certificate.issuerX500Principal != issuer.subjectX500Principal) throw CertificateException("Certificates do not chain")
        certificate.verify(issuer.publicKey)
      }
      if (certificates.last().issuerX500Principal != certificates.last().subjectX500Principal) {
        throw CertificateException("Root certificate not self-signed")
      }
      // The last certificate must verify with its own key, so a single-certificate chain passes
      // only if it is self-signed.
      certificates.last().verify(certificates.last().publicKey)
      if (certificates.size > 1) {
        val root = certificates.last()
        if (!Certificates.isAuthority(root)) throw CertificateException("Root certificate subject must be a Certificate Authority")
        var projectInformation = Certificates.projectInformation(root)
        var pathLength = root.basicConstraints
        // Visits intermediates from just below the root down to index 1 and leaves out the leaf,
        // so a two-certificate chain skips the loop.
        var position = certificates.size - 2
        while (position > 0) {
          val intermediate = certificates[position]
          if (!Certificates.isAuthority(intermediate)) throw CertificateException("Non-leaf certificate subject must be a Certificate Authority")
          val intermediateInformation = Certificates.projectInformation(intermediate)
          // Once an ancestor carries project information, the next certificate down must carry
          // exactly equal information; a null at an ancestor imposes nothing.
          if (projectInformation != null && projectInformation != intermediateInformation) throw CertificateException("Expo project information must be a subset or equal of that of parent certificates")
          if (pathLength <= 0) throw CertificateException("pathLenConstraint violated by intermediate certificate")
          // Each intermediate uses up one level of path length. Example: a root with
          // basicConstraints 1 lets one intermediate pass, and pathLength then becomes min(its
          // value, 0), so a second intermediate is rejected.
          pathLength = min(intermediate.basicConstraints, pathLength - 1)
          position--
          projectInformation = intermediateInformation
        }
        // After the loop, projectInformation holds the leaf's direct parent's value, and the leaf
        // is held to the same equality.
        if (projectInformation != null && projectInformation != Certificates.projectInformation(certificates.first())) throw CertificateException("Expo project information must be a subset of or equal to that of parent certificates")
      }
      val leaf = certificates[0]
      if (leaf.keyUsage != null) {
        val keyUsage: BooleanArray = leaf.keyUsage
        // The leaf is returned only if its key usage has the first bit (digitalSignature in X.509
        // ordering) set and its extended key usage lists the OID shown; every other leaf falls
        // through to the exception.
        if (keyUsage.isNotEmpty() && leaf.keyUsage[0] && leaf.extendedKeyUsage != null && leaf.extendedKeyUsage.contains("1.3.6.1.5.5.7.3.3")) {
          return@let leaf
        }
      }
      throw CertificateException("First certificate in chain is not a code signing certificate. Must have X509v3 Key Usage: Digital Signature and X509v3 Extended Key Usage: Code Signing")
    }
    // Each hop (view context, React context, current activity, back-press host) is null-safe, so a
    // missing or differently typed step sends no back press and throws nothing.
    28 -> target.let { it as ScreenHost }.let { host -> host.view.context }.let { context -> context as? ReactContext }.let { reactContext -> reactContext?.currentActivity }.let { activity -> activity as? BackPressHost }.let { backPressHost ->
      backPressHost?.backDispatcher?.onBackPressed()
      Unit
    }
    else -> target
  }
}
