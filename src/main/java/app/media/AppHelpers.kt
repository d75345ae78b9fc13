/*
 * Gathers unrelated helpers into one open class: the instance methods satisfy many callback
 * interfaces with fixed, empty or pass-through results, while the companion holds static routines
 * and several preconstructed instances. The XMP routines form one pipeline: parseXmpPath turns a
 * path string into segments tagged with a numeric kind, and followXPath walks those segments
 * through findOrCreateSchema and followPathStep. Nodes created during the walk are flagged
 * implicit, which lets followXPath find the topmost new node and hand it to removeNode when a
 * later step fails. poly1305Mac relies on readUnsignedIntLe and writeUnsignedIntLe for
 * little-endian 32-bit words, and isSupportedMp4Stream compares brands against KNOWN_BOX_TYPES.
 * openAsset needs the static assetManager to be assigned before it is called.
 */
package app.media

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.AssetManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import analytics.CrashAnalyticsLogger

import anim.shape.ObjectParser

import builders.BottomSheetLongClickViewModel

import app.support.registry.MultiTypeCallback

import kotlin.text.Charsets

import com.google.android.gms.internal.ads.ah0
import com.google.android.gms.internal.ads.b12
import com.google.android.gms.internal.ads.bh0
import com.google.android.gms.internal.ads.cd1
import com.google.android.gms.internal.ads.cx1
import com.google.android.gms.internal.ads.d5_2
import com.google.android.gms.internal.ads.e80
import com.google.android.gms.internal.ads.ew1
import com.google.android.gms.internal.ads.f21
import com.google.android.gms.internal.ads.fz1
import com.google.android.gms.internal.ads.g0_2
import com.google.android.gms.internal.ads.g32
import com.google.android.gms.internal.ads.g80
import com.google.android.gms.internal.ads.gg0
import com.google.android.gms.internal.ads.gw1
import com.google.android.gms.internal.ads.h0_2
import com.google.android.gms.internal.ads.i80
import com.google.android.gms.internal.ads.j_2
import com.google.android.gms.internal.ads.ki0
import com.google.android.gms.internal.ads.kw1
import com.google.android.gms.internal.ads.l_2
import com.google.android.gms.internal.ads.lc1
import com.google.android.gms.internal.ads.m32
import com.google.android.gms.internal.ads.n22
import com.google.android.gms.internal.ads.nl1
import com.google.android.gms.internal.ads.pl1
import com.google.android.gms.internal.ads.q_2
import com.google.android.gms.internal.ads.qp
import com.google.android.gms.internal.ads.r90
import com.google.android.gms.internal.ads.r_2
import com.google.android.gms.internal.ads.sw1
import com.google.android.gms.internal.ads.vd2
import com.google.android.gms.internal.ads.vt1
import com.google.android.gms.internal.ads.wz1
import com.google.android.gms.internal.auth.h_2
import com.google.android.gms.internal.measurement.ma_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

import decoding.DecodeOptions

import kotlin.ExceptionsKt

import flags.ConfigDefaults
import flags.FlagValueSupplier

import fonts.FontDirectoryFinder

import kotlin.jvm.functions.Function2

import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.ServiceConfigurationError

import javax.crypto.KeyAgreement

import jsonparse.ColorArrayReader
import jsonparse.JsonFormatException

import lifecycle.ComponentLifecycle
import lifecycle.ComponentLifecycleListener

import primitives.KeyedPrimitive

import resources.DropboxViewModel

import transcode.ResultTranscoder

import xmp.PdfNativeText
import xmp.XmpException

import xmpcore.XmpNode
import xmpcore.XmpUtils

import xmpoptions.OptionBits
import xmpoptions.XmpOptions

import xmppath.XmpPathSegment

import xmpproperties.XmpAliasInfo

import xmpxpath.XmpPath

/**
 * Shared helpers (XMP path handling, ISO base media sniffing, Poly1305, digests) together with
 * small stateless implementations of several callback interfaces.
 */
open class AppHelpers() : l_2, ki0, pl1, b12, g32, vd2, ew1, kw1, FontDirectoryFinder, ResultTranscoder,
    ComponentLifecycle, d5_2, CrashAnalyticsLogger, MultiTypeCallback, FlagValueSupplier, ObjectParser {

    /**
     * The argument is discarded. The class has no instance fields, so an object built this way
     * behaves the same as one from the no-argument constructor.
     */
    constructor(marker: Any?) : this()

    /**
     * The kind value is ignored as well, so every constructor yields an equivalent object.
     */
    constructor(kind: Int) : this()

    override fun getValue(): Any? {
        val defaults: List<*> = ConfigDefaults.ENTRIES
        return ma_2.w.a().a()
    }

    /** Looks for the Windows font directories, falling back to probing drives C: to E:. */
    override fun findDirectories(): ArrayList<File> {
        // Directories are added in discovery order, a FONTS directory before a PSFONTS one, and
        // the caller gets an empty list when nothing readable is found.
        val list = ArrayList<File>()
        var windir: String? = null
        // Read first from a system property; a SecurityException is swallowed and leaves windir
        // null, which sends the code on to the shell lookup.
        try {
            windir = System.getProperty("env.windir")
        } catch (e: SecurityException) {
        }
        val osName = System.getProperty("os.name")
        // Without the property, a command shell is asked to echo the variable; I/O and security
        // failures are swallowed, so windir can still be null afterwards.
        if (windir == null) {
            try {
                windir = readWindowsDirectory(osName)
            } catch (e: IOException) {
            } catch (e: SecurityException) {
            }
        }
        // A missing value, or one of two characters or fewer such as a bare "C:", can't be split
        // into drive and directory below, so fixed drive letters are probed instead.
        if (windir == null || windir.length <= 2) {
            // An OS name ending in "NT" selects the WINNT folder; any other name selects WINDOWS.
            val winDirName = if (osName.endsWith("NT")) "WINNT" else "WINDOWS"
            // The character codes 67 through 69 become 'C' through 'E' through toChar(), so each
            // loop below tries at most three drives.
            var drive = 67
            var letter = 67
            // The first loop stops at the first drive with a readable FONTS directory. The PSFONTS
            // loop then starts again from 'C' on its own, without regard to where the first loop
            // stopped.
            while (letter <= 69) {
                val separator = File.separator
                val fontsDir = File(letter.toChar().toString() + ":" + separator + winDirName + separator + "FONTS")
                try {
                    if (fontsDir.exists() && fontsDir.canRead()) {
                        list.add(fontsDir)
                        break
                    }
                } catch (e: SecurityException) {
                }
                letter++
            }
            // Returns right after the first readable PSFONTS directory is found. If none is found,
            // the list holds only what the FONTS loop added, which may be nothing.
            while (drive <= 69) {
                val psFontsDir = File(
                    h_2.f(StringBuilder().append(drive.toChar()).append(":"), File.separator, "PSFONTS")
                )
                try {
                    if (psFontsDir.exists() && psFontsDir.canRead()) {
                        list.add(psFontsDir)
                        return list
                    }
                } catch (e: SecurityException) {
                }
                drive++
            }
            return list
        }
        // Only a forward slash is trimmed, so that the separator appended next does not double a
        // trailing '/'.
        if (windir.endsWith("/")) {
            windir = windir.substring(0, windir.length - 1)
        }
        val separator = File.separator
        val fontsDir = File(h_2.f(h_2.g(windir), separator, "FONTS"))
        // Unlike the probing branch, this path checks each directory once and may add both FONTS
        // and PSFONTS.
        if (fontsDir.exists() && fontsDir.canRead()) {
            list.add(fontsDir)
        }
        // The first two characters are taken as the drive: "C:\Windows" gives "C:" + separator +
        // "PSFONTS".
        val psFontsDir = File(windir.substring(0, 2) + separator + "PSFONTS")
        if (psFontsDir.exists() && psFontsDir.canRead()) {
            list.add(psFontsDir)
        }
        return list
    }

    /**
     * Looks up a KeyAgreement for the algorithm name. A null provider uses the platform's provider
     * order, and an unsupported algorithm throws NoSuchAlgorithmException to the caller.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun e(algorithm: String, provider: Provider?): Any {
        return if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
    }

    /**
     * Any target that isn't a gg0 fails with ClassCastException before any call is made.
     */
    override fun g(target: Any?) {
        (target as gg0).c0(cd1.d(11, null, null))
    }

    /** Reads an RGB(A) color given either as a JSON array or as bare numbers; 0..1 values are scaled to 0..255. */
    @Throws(JsonFormatException::class)
    override fun parse(reader: ColorArrayReader, scale: Float): Any {
        // A token of kind 1 opens an array, so the array form and the bare-number form share the
        // same reads below.
        val startsWithArray = reader.peekToken() == 1
        if (startsWithArray) {
            reader.beginArray()
        }
        var red = reader.nextDouble()
        var green = reader.nextDouble()
        var blue = reader.nextDouble()
        // A fourth component is read only when the next token is of kind 7. Otherwise alpha is
        // 1.0, which becomes 255 when the color is scaled.
        var alpha = if (reader.peekToken() == 7) reader.nextDouble() else 1.0
        if (startsWithArray) {
            reader.endArray()
        }
        // All three color channels at or below 1.0 mark a fractional color: [1.0, 0.5, 0.0] scales
        // to 255, 127.5 and 0. A color such as [255, 0, 0] is left as is. Note that [1, 1, 1] is
        // read as fractional and becomes white.
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0
            green *= 255.0
            blue *= 255.0
            if (alpha <= 1.0) {
                alpha *= 255.0
            }
        }
        // toInt() truncates, so 127.5 becomes 127; values are passed unclamped to Color.argb.
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    /**
     * Turns a serialized AES-GCM parameter template into parameters. The key size comes from the
     * parsed format; the IV and tag sizes are fixed.
     */
    @Throws(GeneralSecurityException::class)
    override fun n(serialization: sw1): bh0 {
        val registry: gw1 = vt1.a
        val keyTemplate: wz1 = serialization.b
        // Any other key type is rejected with IllegalArgumentException, not
        // GeneralSecurityException, so callers see two different exception types.
        if (keyTemplate.D() != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesGcmParameters.parseParameters: " + keyTemplate.D()
            )
        }
        // A protobuf parse failure (m32) is rethrown as GeneralSecurityException with the original
        // as its cause.
        val format = try {
            fz1.A(keyTemplate.C(), n22.c)
        } catch (e: m32) {
            throw GeneralSecurityException("Parsing AesGcmParameters failed: ", e)
        }
        // Only the key size is read from the parsed format. The IV is always 12 bytes and the tag
        // 16 bytes, whatever the serialized data says.
        val builder = BottomSheetLongClickViewModel()
        builder.setKeySizeBytes(format.v())
        builder.ivSizeBytes = 12
        builder.tagSizeBytes = 16
        builder.variant = vt1.a(keyTemplate.B())
        return builder.build()
    }

    /**
     * Drops the event: the params are never read. The method only writes a debug line, and only
     * when the Crashlytics tag is loggable at level 3, which is Log.DEBUG.
     */
    override fun logEvent(params: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /** Returns the FLAC extractor constructor when the FLAC extension is present and its native library loaded. */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun a_7(): Constructor<*>? {
        // invoke returns Any?, so comparing with true treats a null or non-Boolean result as
        // unavailable. A missing extension class throws ClassNotFoundException to the caller and
        // does not return null.
        if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                .asSubclass(q_2::class.java)
                .getConstructor(Integer.TYPE)
        }
        return null
    }

    /**
     * Always reports -1, whatever the input.
     */
    override fun c(input: j_2): Long {
        return -1L
    }

    override fun d(): h0_2 {
        return g0_2(-9223372036854775807L, 0L)
    }

    /**
     * Seeking is ignored; there is no position state to update.
     */
    override fun f(position: Long) {}

    /**
     * onStart fires at once, during registration. The listener is not kept, so it gets no later
     * callbacks and removeListener has nothing to undo.
     */
    override fun addListener(listener: ComponentLifecycleListener) {
        listener.onStart()
    }

    /**
     * Identity transcode: the same resource object comes back, and the options are not read.
     */
    override fun transcode(resource: DropboxViewModel, options: DecodeOptions): DropboxViewModel {
        return resource
    }

    /**
     * Nothing to remove, because addListener never stores the listener.
     */
    override fun removeListener(listener: ComponentLifecycleListener) {}

    override fun l(splitter: f21, sequence: CharSequence): Iterator<*> {
        return nl1(splitter, sequence)
    }

    /**
     * The key must be a cx1, or the cast throws ClassCastException. The cast object is wrapped in
     * a new KeyedPrimitive on each call.
     */
    @Throws(GeneralSecurityException::class)
    override fun m(key: ah0): Any {
        return KeyedPrimitive(key as cx1)
    }

    companion object {

        /**
         * Static, mutable and shared by all callers. openAsset dereferences it with !!, and
         * isAssetsInitialized only reports whether it has been set.
         */
        @JvmField
        var assetManager: AssetManager? = null

        /**
         * Zero-length, so sharing one instance is harmless. toObjectArray returns it for empty
         * collections, so identical results may be the same object.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        /**
         * INSTANCE, SHARED, DEFAULT, FALLBACK, COMMON, PLAIN and BASIC are separate objects with
         * identical behaviour, because the class has no per-instance state.
         */
        @JvmField
        val INSTANCE = AppHelpers()

        /** Major/compatible brands accepted for ISO base media files. */
        @JvmField
        val KNOWN_BOX_TYPES: IntArray = intArrayOf(
            1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
            1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
            862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
            1297305174, 1684175153, 1769172332, 1885955686
        )

        @JvmField
        val ADS_HANDLER = i80(0)

        @JvmField
        val ADS_MODE_ONE = qp(1)

        @JvmField
        val ADS_CONVERTER_ONE = e80(1)

        @JvmField
        val ADS_RESOLVER = r90(1)

        @JvmField
        val SHARED = AppHelpers()

        @JvmField
        val ADS_SELECTOR = g80(2)

        @JvmField
        val ADS_MODE_FIVE = qp(5)

        @JvmField
        val ADS_CONVERTER_FOUR = e80(4)

        @JvmField
        val DEFAULT = AppHelpers()

        @JvmField
        val FALLBACK = AppHelpers()

        @JvmField
        val COMMON = AppHelpers()

        @JvmField
        val PLAIN = AppHelpers()

        @JvmField
        val BASIC = AppHelpers()

        /**
         * Finds a named child of parent, creating it when createNodes is true. On a pure lookup
         * that misses, it returns null.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun findOrCreateChild(parent: XmpNode, childName: String, createNodes: Boolean): XmpNode? {
            // A parent is exempt from the checks below when it carries flag Int.MIN_VALUE, which
            // findOrCreateSchema sets on schema nodes, or option 256, which the field selector
            // treats as the struct flag.
            if (!parent.getOptions().getOption(Int.MIN_VALUE) && !parent.getOptions().getOption(256)) {
                // An explicit parent that is neither a schema nor a struct can't gain named
                // children. Only a parent created implicitly during the current walk may still be
                // turned into a struct.
                if (!parent.implicit) {
                    throw XmpException(102, "Named children only allowed for schemas and structs")
                }
                // Arrays reject named steps even when implicit; they must be reached with index or
                // selector steps.
                if (parent.getOptions().isArray()) {
                    throw XmpException(102, "Named children not allowed for arrays")
                }
                // The struct flag is set only when creating, so a read-only lookup never changes
                // the parent's options.
                if (createNodes) {
                    parent.getOptions().setStruct(true)
                }
            }

            // Searches only direct children by exact name; qualifiers are not searched.
            var child = XmpNode.findChildByName(childName, parent.getChildren())

            // New children are flagged implicit so that followXPath can spot them and roll them
            // back if a later step fails.
            if (child == null && createNodes) {
                val options = XmpOptions()
                child = XmpNode(childName, null, options)
                child.implicit = true
                parent.addChild(child)
            }

            return child
        }

        /** Walks (and optionally creates) the nodes along [xpath]; implicitly created nodes are removed on failure. */
        @JvmStatic
        @Throws(XmpException::class)
        fun followXPath(startNode: XmpNode, xpath: XmpPath, createNodes: Boolean, leafOptions: XmpOptions?): XmpNode? {
            // Segment 0 is always the schema step that parseXmpPath adds, so a valid path has at
            // least one segment.
            val path = xpath.segments as List<*>

            if (path.size == 0) {
                throw XmpException(102, "Empty XMPPath")
            }

            // The null prefix means a namespace not yet registered makes findOrCreateSchema throw
            // error 101 when creating. On a read-only walk, a missing schema simply returns null.
            var currNode: XmpNode = findOrCreateSchema(startNode, xpath.getSegment(0).name, null, createNodes)
                ?: return null
            // rootImplicitNode remembers the first node created on this walk. Removing it removes
            // the whole new branch. Its implicit flag is cleared right away, so later walks treat
            // it as existing.
            var rootImplicitNode: XmpNode? = if (currNode.implicit) {
                currNode.implicit = false
                currNode
            } else {
                null
            }

            var pathPos = 1

            try {
                while (pathPos < path.size) {
                    // A null result means the step's target is missing and could not, or was not
                    // asked to, be created.
                    val nextNode = followPathStep(currNode, xpath.getSegment(pathPos), createNodes)
                    if (nextNode == null) {
                        // Rollback happens only when creating, since a read-only walk added no
                        // nodes. A null step on a creating walk, such as an index two past the
                        // end, still undoes the new branch.
                        if (createNodes && rootImplicitNode != null) {
                            removeNode(rootImplicitNode)
                        }
                        return null
                    }
                    currNode = nextNode

                    // Only nodes created in this walk get their option fix-ups, and each has its
                    // implicit flag cleared once it has been reached.
                    if (currNode.implicit) {
                        currNode.implicit = false
                        // A new node reached through an alias at step 1 takes the alias form's
                        // options. Otherwise, a new named node that isn't last becomes a struct:
                        // for "ns:a/ns:b", a new "a" is made a struct because "b" lies beneath it.
                        if (pathPos == 1 && xpath.getSegment(pathPos).alias && xpath.getSegment(pathPos).aliasForm != 0) {
                            currNode.getOptions().setOption(xpath.getSegment(pathPos).aliasForm, true)
                        } else if (pathPos < path.size - 1 && xpath.getSegment(pathPos).kind == 1
                            && !currNode.getOptions().isCompositeProperty()
                        ) {
                            currNode.getOptions().setStruct(true)
                        }

                        if (rootImplicitNode == null) {
                            rootImplicitNode = currNode
                        }
                    }

                    pathPos++
                }
            } catch (e: XmpException) {
                // Any XmpException from a step removes the branch created so far before
                // rethrowing, so a failed walk leaves the tree as it was.
                if (rootImplicitNode != null) {
                    removeNode(rootImplicitNode)
                }
                throw e
            }

            // Leaf options are merged only when this walk created something. An existing leaf
            // keeps its options even when leafOptions is given.
            if (rootImplicitNode != null) {
                val leafNodeOptions: OptionBits = currNode.getOptions()
                if (leafOptions != null) {
                    // The bits are ORed together, then assertOptionsValid checks the combination
                    // before it is stored; an invalid mix throws and the leaf is left unchanged.
                    val merged = leafNodeOptions.options or leafOptions.options
                    leafNodeOptions.assertOptionsValid(merged)
                    leafNodeOptions.options = merged
                }
                currNode.nodeOptions = currNode.getOptions()
            }

            return currNode
        }

        /**
         * Schema nodes are direct children of tree, named by namespace URI; their value holds the
         * registered prefix.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun findOrCreateSchema(tree: XmpNode, namespace: String, prefix: String?, createNodes: Boolean): XmpNode? {
            // On a read-only call a missing schema returns null without touching the registry.
            var schemaNode = XmpNode.findChildByName(namespace, tree.getChildren())

            if (schemaNode == null && createNodes) {
                val options = XmpOptions()
                // Int.MIN_VALUE is the schema flag that findOrCreateChild and removeNode test for.
                options.setOption(Int.MIN_VALUE, true)
                schemaNode = XmpNode(namespace, null, options)
                schemaNode.implicit = true

                val registry = PdfNativeText.schemaRegistry
                // A namespace already registered uses its stored prefix, and the caller's prefix
                // is ignored. Only an unregistered namespace needs a non-empty prefix, or creation
                // fails with 101.
                var realPrefix = registry.getNamespacePrefix(namespace)
                if (realPrefix == null) {
                    if (prefix == null || prefix.length == 0) {
                        throw XmpException(101, "Unregistered schema namespace URI")
                    }
                    realPrefix = registry.registerNamespace(namespace, prefix)
                }

                // registerNamespace's return value is stored, not the requested prefix, so the
                // node carries whatever prefix the registry settled on.
                schemaNode.value = realPrefix
                tree.addChild(schemaNode)
            }

            return schemaNode
        }

        /**
         * Resolves a single path segment under parent, creating missing items or qualifiers when
         * createNodes is true and the step kind allows it.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun followPathStep(parent: XmpNode, step: XmpPathSegment, createNodes: Boolean): XmpNode? {
            // Kinds follow parseXmpPath: 1 named child, 2 qualifier, 3 numeric index, 4 last(), 5
            // qualifier selector, 6 field selector.
            val kind = step.kind
            val child: XmpNode?

            if (kind == 1) {
                child = findOrCreateChild(parent, step.name, createNodes)
            } else if (kind == 2) {
                // Qualifier step names begin with '?', which parseXmpPath adds; it is dropped to
                // get the qualifier's own name.
                val qualName = step.name.substring(1)
                var qualifier = XmpNode.findChildByName(qualName, parent.qualifierNodes)
                // Qualifiers are created with no options object and flagged implicit, like
                // children, so they can be rolled back too.
                if (qualifier == null && createNodes) {
                    qualifier = XmpNode(qualName, null, null)
                    qualifier.implicit = true
                    parent.addQualifier(qualifier)
                }
                child = qualifier
            } else {
                // Every remaining kind is an array step, so a non-array parent fails here whatever
                // the kind.
                if (!parent.getOptions().isArray()) {
                    throw XmpException(102, "Indexing applied to non-array")
                }

                var index: Int
                if (kind == 3) {
                    val nameStep = step.name
                    index = try {
                        // The name keeps its brackets, as in "[3]". Only the text between them is
                        // parsed, and "[x]" turns the NumberFormatException into error 102.
                        Integer.parseInt(nameStep.substring(1, nameStep.length - 1))
                    } catch (e: NumberFormatException) {
                        throw XmpException(102, "Array index not digits.")
                    }
                    // Indices are 1-based, so "[0]" is rejected.
                    if (index < 1) {
                        throw XmpException(102, "Array index must be larger than zero")
                    }

                    // Only the index one past the end appends. With two items, "[3]" creates the
                    // third, but "[5]" creates nothing and yields null below.
                    if (createNodes && index == parent.getChildrenLength() + 1) {
                        // Append a new last item.
                        val newItem = XmpNode("[]", null, null)
                        newItem.implicit = true
                        parent.addChild(newItem)
                    }
                } else if (kind == 4) {
                    // last() is the current item count, so an empty array gives 0 and the step
                    // resolves to null.
                    index = parent.getChildrenLength()
                } else if (kind == 6) {
                    // The step name is split into a field name and value, both compared to struct
                    // fields by exact string equality.
                    val nameAndValue = XmpUtils.splitNameAndValue(step.name)
                    val fieldName = nameAndValue[0]
                    val fieldValue = nameAndValue[1]
                    index = -1
                    var itemIndex = 1
                    // Items are checked in order until the first match. Every item inspected
                    // before the match must be a struct (option 256), or the whole step fails.
                    while (itemIndex <= parent.getChildrenLength() && index < 0) {
                        val item = parent.getChild(itemIndex)
                        if (!item.getOptions().getOption(256)) {
                            throw XmpException(102, "Field selector must be used on array of struct")
                        }
                        for (fieldIndex in 1..item.getChildrenLength()) {
                            val field = item.getChild(fieldIndex)
                            if (fieldName == field.name && fieldValue == field.value) {
                                index = itemIndex
                                break
                            }
                        }
                        itemIndex++
                    }
                } else if (kind == 5) {
                    val nameAndValue = XmpUtils.splitNameAndValue(step.name)
                    val qualName = nameAndValue[0]
                    val qualValue = nameAndValue[1]
                    val aliasForm = step.aliasForm
                    // Any qualifier other than xml:lang is matched by exact name and value,
                    // searching all qualifiers of each item; the first matching item wins.
                    if ("xml:lang" != qualName) {
                        index = -1
                        var itemIndex = 1
                        search@ while (itemIndex <= parent.getChildrenLength()) {
                            val qualifiers = parent.getChild(itemIndex).iterateQualifier()
                            while (qualifiers.hasNext()) {
                                val qualifier = qualifiers.next() as XmpNode
                                if (qualName == qualifier.name && qualValue == qualifier.value) {
                                    index = itemIndex
                                    break@search
                                }
                            }
                            itemIndex++
                        }
                    } else {
                        // The language value is normalized before findLanguageIndex, which
                        // compares it exactly against each item's first qualifier.
                        index = findLanguageIndex(parent, XmpUtils.normalizeLangValue(qualValue))
                        // Bit 0x1000 equals the 4096 that parseXmpPath tests when it adds the
                        // x-default step for alt-text aliases. The new item goes at position 1, so
                        // index becomes 1.
                        if (index < 0 && (aliasForm and 0x1000) > 0) {
                            // Alt-text alias without an x-default item: create one at the front.
                            val defaultItem = XmpNode("[]", null, null)
                            defaultItem.addQualifier(XmpNode("xml:lang", "x-default", null))
                            parent.addChildAt(1, defaultItem)
                            index = 1
                        }
                    }
                } else {
                    // Error code 9 here, unlike the 102 used for malformed paths, marks a step
                    // kind with no branch above.
                    throw XmpException(9, "Unknown array indexing step in FollowXPathStep")
                }

                // Indices outside 1..count, including the -1 from a failed search, resolve to null
                // rather than throwing.
                child = if (1 <= index && index <= parent.getChildrenLength()) parent.getChild(index) else null
            }

            return child
        }

        /**
         * getInstance returns a fresh digest on each call, so callers don't share digest state.
         * The checked exception becomes unchecked because MD5 is a required algorithm on the Java
         * platform.
         */
        @JvmStatic
        fun getMd5Digest(): MessageDigest {
            try {
                return MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }

        /**
         * The two IDs fill the path in order. A null ID shows up as the text "null", since
         * String.format renders nulls that way.
         */
        @JvmStatic
        fun firebaseProjectUrl(projectId: String?, appId: String?): String {
            return String.format(
                "%s/project/%s/performance/app/android:%s",
                "https://console.firebase.google.com",
                projectId,
                appId
            )
        }

        /**
         * Same pattern as getMd5Digest: a new SHA-1 instance per call, and the checked exception
         * rethrown unchecked.
         */
        @JvmStatic
        fun getSha1Digest(): MessageDigest {
            try {
                return MessageDigest.getInstance("SHA-1")
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }

        /**
         * Returns a fresh SHA-256 instance per call, so each caller can update and digest its own
         * copy.
         */
        @JvmStatic
        fun getSha256Digest(): MessageDigest {
            try {
                return MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }

        /**
         * Opens the asset through the shared assetManager. An asset that doesn't exist makes
         * AssetManager.open throw IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openAsset(filename: String): InputStream {
            // An unset manager is only logged here. The !! below then throws NullPointerException,
            // so the log line comes just before the failure.
            if (assetManager == null) {
                Log.e(
                    "PdfBox-Android",
                    "PDFBoxResourceLoader is not initialized, call PDFBoxResourceLoader.init() before use"
                )
            }
            return assetManager!!.open(filename)
        }

        /**
         * Only direct children are checked, in index order, and the first TextView whose text
         * equals title is returned.
         */
        @JvmStatic
        fun findTitleView(toolbar: Toolbar, title: CharSequence?): TextView? {
            var i = 0
            while (i < toolbar.childCount) {
                val child: View = toolbar.getChildAt(i)
                if (child is TextView) {
                    if (TextUtils.equals(child.text, title)) {
                        return child
                    }
                }
                i++
            }
            return null
        }

        /**
         * Asks a command shell to print the windows directory variable and returns the first line
         * of output, or null when there is none.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readWindowsDirectory(osName: String?): String? {
            val runtime = Runtime.getRuntime()
            // osName!! throws NullPointerException for a null name. Names starting with "Windows
            // 9" use command.com; all others use cmd.exe.
            val process = if (osName!!.startsWith("Windows 9")) {
                runtime.exec("command.com /c echo %windir%")
            } else {
                runtime.exec("cmd.exe /c echo %windir%")
            }
            val reader = BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8))
            // Only the first output line is read; the process is not waited for before the reader
            // is closed.
            val line = reader.readLine()
            reader.close()
            return line
        }

        /** Returns the continuation wrapped by its context's dispatcher, caching the result. */
        @JvmStatic
        fun intercepted(continuation: Continuation): Continuation {
            // Only ContinuationImpl instances can be intercepted; any other continuation comes
            // back unchanged.
            val impl = continuation as? ContinuationImpl ?: return continuation
            // The intercepted field caches the result, so later calls return the same object
            // without asking the dispatcher again.
            var result: Continuation? = impl.intercepted
            if (result == null) {
                // When the context has no interceptor, impl itself is cached and returned, which
                // keeps later calls on the fast path.
                val interceptor = impl.context.get(ContinuationInterceptor.Key.INSTANCE) as ContinuationInterceptor?
                result = interceptor?.interceptContinuation(impl) ?: impl
                impl.intercepted = result
            }
            return result
        }

        /**
         * True once assetManager has been assigned; checking it first lets callers avoid the
         * failure in openAsset.
         */
        @JvmStatic
        fun isAssetsInitialized(): Boolean {
            return assetManager != null
        }

        /**
         * Returns true when offset holds a high surrogate immediately followed by a low surrogate.
         */
        @JvmStatic
        fun isSurrogatePairAt(offset: Int, str: String): Boolean {
            var result = false
            if (offset >= 0 && offset <= str.length - 2) {
                val high = str[offset]
                if (high >= '\ud800' && high <= '\udbff') {
                    val low = str[offset + 1]
                    if (low >= '\udc00' && low <= '\udfff') {
                        result = true
                    }
                }
            }
            return result
        }

        /**
         * Same test as isSurrogatePairAt, applied to a char array, with the same range guard on
         * offset.
         */
        @JvmStatic
        fun isSurrogatePairAtChars(offset: Int, chars: CharArray): Boolean {
            var result = false
            if (offset >= 0 && offset <= chars.size - 2) {
                val high = chars[offset]
                if (high >= '\ud800' && high <= '\udbff') {
                    val low = chars[offset + 1]
                    if (low >= '\udc00' && low <= '\udfff') {
                        result = true
                    }
                }
            }
            return result
        }

        /**
         * Returns the 1-based position of the first item whose language qualifier equals language,
         * or -1.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun findLanguageIndex(arrayNode: XmpNode, language: String): Int {
            if (!arrayNode.getOptions().isArray()) {
                throw XmpException(102, "Language item must be used on array")
            }

            // The search goes by position from 1, so the first match wins when several items share
            // a language.
            for (index in 1..arrayNode.getChildrenLength()) {
                val child = arrayNode.getChild(index)
                // Only the first qualifier is checked, and it must be named xml:lang. The
                // comparison is exact, so callers pass normalized values.
                if (child.hasQualifier() && "xml:lang" == child.getQualifier(1).name
                    && language == child.getQualifier(1).value
                ) {
                    return index
                }
            }

            return -1
        }

        /** Moves the x-default item of an alt-text array to the front. */
        @JvmStatic
        fun normalizeAltText(alt: XmpNode) {
            // Arrays that are not alt-text are left untouched.
            if (!alt.getOptions().isArrayAltText()) {
                return
            }

            // Starts at 2 because an x-default already at position 1 needs no move. Only the first
            // x-default found is moved.
            var i = 2
            while (i <= alt.getChildrenLength()) {
                val child = alt.getChild(i)

                // Items with no qualifier, or whose first qualifier value isn't x-default, are
                // skipped.
                if (!child.hasQualifier() || "x-default" != child.getQualifier(1).value) {
                    i++
                    continue
                }

                try {
                    // Children are 1-based but the list is 0-based, hence i - 1.
                    alt.getChildren().removeAt(i - 1)
                    // An empty child list is stored as null, the same rule removeNode follows.
                    if (alt.childNodes.size == 0) {
                        alt.childNodes = null
                    }
                    alt.addChildAt(1, child)
                } catch (ignored: XmpException) {
                }

                // When the x-default item was second, the item it displaced is now second and is
                // given the default's value.
                if (i == 2) {
                    alt.getChild(2).value = child.value
                }

                break
            }
        }

        /** Plays the animators together, preceded by an empty animator spanning the longest of them. */
        @JvmStatic
        fun playTogetherWithTotalDuration(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
            val size = animators.size
            // The total is the largest delay plus duration: A with 100 delay and 300 duration
            // gives 400, and B with no delay and 500 duration gives 500, so the padding lasts 500.
            var totalDuration = 0L
            for (i in 0 until size) {
                val animator = animators[i]
                val startDelay = animator.startDelay
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            // A do-nothing animator whose only role is to make the set last as long as its longest
            // member.
            val padding: Animator = ValueAnimator.ofInt(0, 0)
            padding.duration = totalDuration
            // The caller's list is changed in place: the padding is inserted at index 0 before the
            // set is given the list.
            animators.add(0, padding)
            animatorSet.playTogether(animators)
        }

        /**
         * Copies the elements into a new array that is exactly as long as the number of elements
         * the iterator actually yields.
         */
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // Empty collections return the shared EMPTY_ARRAY, not a new zero-length array.
            var result: Array<Any?> = EMPTY_ARRAY
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls<Any>(size)
                    var i = 0
                    // Copies by iteration, not by trusting size, so a collection that changes
                    // during the copy still yields an exact-length array.
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // The collection grew while copying: enlarge by half.
                            var newSize = (next * 3 + 1) ushr 1
                            // Growth by half: next = 10 gives (31 ushr 1) = 15. When the result no
                            // longer exceeds next, the size is capped at 2147483645, and it fails
                            // once next has already reached that cap.
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            // Only reached when the iterator has more elements than size reported.
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The iterator ran out early, so the array is trimmed to the count
                            // actually copied.
                            result = Arrays.copyOf(result, next)
                            return result
                        }
                        i = next
                    }
                }
            }
            return result
        }

        /**
         * Follows the typed toArray contract: the caller's array is filled when large enough;
         * otherwise a new one of its component type is made.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copyToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            // For an empty collection, the first slot is nulled, which marks that no elements
            // follow.
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // The caller's array is reused only when it can hold size elements; otherwise
                    // a new array is allocated reflectively.
                    var dest: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        dest[i] = iterator.next()
                        // Filling dest completely with no elements left returns it as is, with no
                        // null marker, since there is no spare slot.
                        if (next >= dest.size) {
                            if (!iterator.hasNext()) {
                                return dest
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            dest = Arrays.copyOf(dest, newSize)
                        } else if (!iterator.hasNext()) {
                            // The elements went into the caller's array and a spare slot remains,
                            // so array[next] is nulled to mark where the copied elements end.
                            if (dest === array) {
                                // Mark the end of the copied elements.
                                array[next] = null
                                return array
                            }
                            // The array was allocated here and turned out too long, so it is
                            // trimmed to the element count.
                            return Arrays.copyOf(dest, next)
                        }
                        i = next
                    }
                }
                // The collection was non-empty by size but yielded nothing, so the array is
                // handled as in the empty case.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        /**
         * Checks that qualName has a non-empty prefix before a colon and that the prefix is
         * registered; "x" and ":x" are both ill-formed.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun verifyQualName(qualName: String) {
            val colonPos = qualName.indexOf(':')
            // colonPos must be above 0, so a missing colon (-1) and a leading colon (0) both fall
            // through to the ill-formed error.
            if (colonPos > 0) {
                val prefix = qualName.substring(0, colonPos)
                if (XmpUtils.isXMLNameNS(prefix)) {
                    // A well-formed prefix with no registered namespace gets its own error,
                    // distinct from the ill-formed case.
                    if (PdfNativeText.schemaRegistry.getNamespaceURI(prefix) == null) {
                        throw XmpException(102, "Unknown namespace prefix for qualified name")
                    }
                    return
                }
            }
            throw XmpException(102, "Ill-formed qualified name")
        }

        /** Completes implied array flags and rejects values on composite properties. */
        @JvmStatic
        @Throws(XmpException::class)
        fun verifySetOptions(options: XmpOptions?, itemValue: Any?): XmpOptions {
            // A null options argument is replaced by a fresh default, so callers always get a
            // non-null result back.
            val result = options ?: XmpOptions()
            // The implications cascade: alt-text sets 2048, 2048 sets 1024 and 1024 sets 512, so
            // marking alt-text alone ends with all three bits set.
            if (result.isArrayAltText()) {
                result.setOption(2048, true)
            }
            if (result.getOption(2048)) {
                result.setOption(1024, true)
            }
            if (result.getOption(1024)) {
                result.setOption(512, true)
            }
            // A composite property may carry a null or empty value, but any non-empty text makes
            // it fail with 103.
            if (result.isCompositeProperty() && itemValue != null && itemValue.toString().length > 0) {
                throw XmpException(103, "Structs and arrays can't have values")
            }
            // Runs last, after the implied bits are added, so consistency is checked on the
            // completed bit set.
            result.assertConsistency(result.options)
            return result
        }

        /**
         * Checks that name is a valid XML name: a name-start character followed only by name
         * characters.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun validateXmlName(name: String) {
            val nameChars = XmpUtils.xmlNameChars
            val length = name.length
            var valid = false
            // The first character must be a name-start character; each later one must pass
            // isNameChar, and the first failure throws.
            if (length <= 0 || XmpUtils.isNameStartChar(name[0])) {
                var i = 1
                while (true) {
                    if (i >= name.length) {
                        valid = true
                        break
                    }
                    if (!XmpUtils.isNameChar(name[i])) {
                        break
                    }
                    i++
                }
            }
            if (!valid) {
                throw XmpException(102, "Bad XML name")
            }
        }

        /**
         * Returns qName as it should be stored for the namespace, throwing XmpException when the
         * namespace is unregistered or the name doesn't fit.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun resolveTopLevelName(namespaceURI: String?, qName: String): String {
            // A namespace URI is required even when qName already has a prefix.
            if (namespaceURI == null || namespaceURI.length == 0) {
                throw XmpException(101, "Schema namespace URI is required")
            }
            // Top-level names can't start with the qualifier marks '?' or '@', and the next check
            // rejects path characters.
            if (qName[0] == '?' || qName[0] == '@') {
                throw XmpException(102, "Top level name must not be a qualifier")
            }
            if (qName.indexOf('/') >= 0 || qName.indexOf('[') >= 0) {
                throw XmpException(102, "Top level name must be simple")
            }

            val registry = PdfNativeText.schemaRegistry
            // An unregistered namespace fails with 101 here, before the name is checked.
            val schemaPrefix = registry.getNamespacePrefix(namespaceURI)
                ?: throw XmpException(101, "Unregistered schema namespace URI")

            var colonPos = qName.indexOf(':')
            // An unprefixed name gets the registered prefix glued directly in front, so the prefix
            // must carry its own separator.
            if (colonPos < 0) {
                validateXmlName(qName)
                return schemaPrefix + qName
            }

            validateXmlName(qName.substring(0, colonPos))
            validateXmlName(qName.substring(colonPos))
            // The colon is moved into the prefix: for "ns:title", colonPos goes from 2 to 3 and
            // prefix becomes "ns:".
            colonPos++

            val prefix = qName.substring(0, colonPos)
            val realNamespacePrefix = registry.getNamespacePrefix(namespaceURI)
                ?: throw XmpException(101, "Unknown schema namespace prefix")

            // The colon-terminated prefix must equal the registered prefix exactly, or the URI and
            // prefix are reported as mismatched.
            if (prefix != realNamespacePrefix) {
                throw XmpException(101, "Schema namespace URI and prefix mismatch")
            }

            // An already prefixed name is returned unchanged once it has been checked.
            return qName
        }

        /**
         * XORs length bytes taken from a at aOffset and from b at bOffset into a new array.
         */
        @JvmStatic
        fun xorBlocks(aOffset: Int, bOffset: Int, length: Int, a: ByteArray, b: ByteArray): ByteArray {
            // Written as size - length so the test can't overflow: with a.size 10 and length 4, an
            // aOffset of 7 fails because 6 < 7. Negative offsets are not checked here.
            if (length < 0 || a.size - length < aOffset || b.size - length < bOffset) {
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
                )
            }
            val result = ByteArray(length)
            for (i in 0 until length) {
                result[i] = (a[i + aOffset].toInt() xor b[i + bOffset].toInt()).toByte()
            }
            return result
        }

        /**
         * Reads fieldName from the bundle, checking its type against expectedType.
         */
        @JvmStatic
        fun getConditionalProperty(
            conditionalUserProperty: Bundle,
            fieldName: String?,
            expectedType: Class<*>,
            defaultValue: Any?
        ): Any? {
            // A missing key and a stored null both return defaultValue.
            val value = conditionalUserProperty.get(fieldName) ?: return defaultValue

            // Subclasses pass isAssignableFrom, so asking for Number accepts a stored Long. A
            // mismatch throws IllegalStateException naming both types.
            if (!expectedType.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(
                    String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        fieldName,
                        expectedType.canonicalName,
                        value.javaClass.canonicalName
                    )
                )
            }

            return value
        }

        /**
         * Calls addSuppressed through reflection. If the call fails for any reason the exception
         * is swallowed, so the method never throws.
         */
        @JvmStatic
        fun addSuppressedReflective(exception: Throwable, suppressed: Throwable) {
            try {
                Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
                    .invoke(exception, suppressed)
            } catch (e: Exception) {
            }
        }

        /** Poly1305 MAC of [data] with the 32-byte one-time [key], computed with 26-bit limbs. */
        @JvmStatic
        fun poly1305Mac(key: ByteArray, data: ByteArray): ByteArray {
            // r is the first 16 key bytes split into five 26-bit limbs: byte offsets 0, 3, 6, 9
            // and 12 with shifts 0, 2, 4, 6 and 8 put limb k at bit 26k. The second masks apply
            // the Poly1305 clamping of r.
            val r0 = (readUnsignedIntLe(0, key) shr 0) and 0x3ffffffL
            val r1 = (readUnsignedIntLe(3, key) shr 2) and 0x3ffffffL and 0x3ffff03L
            val r2 = (readUnsignedIntLe(6, key) shr 4) and 0x3ffffffL and 0x3ffc0ffL
            val r3 = (readUnsignedIntLe(9, key) shr 6) and 0x3ffffffL and 0x3f03fffL
            val r4 = (readUnsignedIntLe(12, key) shr 8) and 0x3ffffffL and 0xfffffL
            // Seventeen bytes, so a full 16-byte block still has room for its trailing 1 byte at
            // index 16.
            val block = ByteArray(17)
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            var h0 = 0L
            var offset = 0
            // Each pass absorbs one chunk of up to 16 bytes. Empty data skips the loop, so h stays
            // zero and the tag equals the last 16 key bytes.
            while (true) {
                val length = data.size
                if (offset >= length) {
                    break
                }
                // Only the last chunk can be shorter than 16: for 20 bytes, the first pass copies
                // 16 and the second copies 4.
                var blockLength = Math.min(16, length - offset)
                System.arraycopy(data, offset, block, 0, blockLength)
                // The 1 byte is appended right after the data. For a 4-byte tail, bytes 4..16
                // become 1, then zeros, so block[16] is 0. For a full block, block[16] = 1 sets
                // bit 128 through the shl 24 in a4.
                block[blockLength] = 1
                if (blockLength != 16) {
                    blockLength++
                    Arrays.fill(block, blockLength, 17, 0.toByte())
                }
                // Multiplying by 5 folds products that pass bit 130 back down, because 2^130 is
                // congruent to 5 modulo 2^130 − 5.
                val s4 = r4 * 5L
                val s3 = r3 * 5L
                val s2 = r2 * 5L
                val s1 = r1 * 5L
                // The accumulator is added limb by limb to the block; the carries are settled
                // after the multiply.
                val a0 = h0 + ((readUnsignedIntLe(0, block) shr 0) and 0x3ffffffL)
                val a1 = h1 + ((readUnsignedIntLe(3, block) shr 2) and 0x3ffffffL)
                val a2 = h2 + ((readUnsignedIntLe(6, block) shr 4) and 0x3ffffffL)
                val a3 = h3 + ((readUnsignedIntLe(9, block) shr 6) and 0x3ffffffL)
                // Limb 4 takes 24 data bits plus block[16] shifted to its bit 24, which is message
                // bit 128.
                val a4 = h4 + (((readUnsignedIntLe(12, block) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())
                // Schoolbook product of a and r modulo p. Each limb is at most 27 bits and each 5r
                // term at most 29 bits, so the five-term sums fit in a Long, and each limb takes
                // the carry from the one below.
                val d0 = s1 * a4 + (a3 * s2 + (a2 * s3 + (a1 * s4 + a0 * r0)))
                val d1 = s2 * a4 + (a3 * s3 + (a2 * s4 + (a0 * r1 + a1 * r0))) + (d0 shr 26)
                val d2 = s3 * a4 + (a3 * s4 + (a0 * r2 + a1 * r1 + a2 * r0)) + (d1 shr 26)
                val d3 = a4 * s4 + (a0 * r3 + a1 * r2 + a2 * r1 + a3 * r0) + (d2 shr 26)
                val d4 = a0 * r4 + a1 * r3 + a2 * r2 + a3 * r1 + a4 * r0 + (d3 shr 26)
                // The overflow above limb 4 re-enters limb 0 multiplied by 5, for the same modular
                // reason as the s values.
                val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
                h1 = (d1 and 0x3ffffffL) + (carry shr 26)
                // Moving on by 16 even after a short final chunk is what ends the loop.
                offset += 16
                h2 = d2 and 0x3ffffffL
                h3 = d3 and 0x3ffffffL
                h4 = d4 and 0x3ffffffL
                h0 = carry and 0x3ffffffL
            }

            // Fully carry h.
            val f2 = h2 + (h1 shr 26)
            val t2 = f2 and 0x3ffffffL
            val f3 = h3 + (f2 shr 26)
            val t3 = f3 and 0x3ffffffL
            val f4 = h4 + (f3 shr 26)
            val t4 = f4 and 0x3ffffffL
            // The carry out of limb 4 wraps to limb 0 times 5, leaving h almost fully reduced.
            val f0 = (f4 shr 26) * 5L + h0
            val t0 = f0 and 0x3ffffffL

            // Compute h - p and keep it when it is not negative.
            val g0 = t0 + 5L
            // Limb 1 absorbs limb 0's last carry before the p subtraction is attempted.
            val t1 = (h1 and 0x3ffffffL) + (f0 shr 26)
            val g1 = t1 + (g0 shr 26)
            val g2 = (g1 shr 26) + t2
            val g3 = t3 + (g2 shr 26)
            // −67108864 is −2^26 on the top limb, which starts at bit 104, so it subtracts 2^130.
            // With the +5 at g0, g equals h − p.
            val g4 = t4 + (g3 shr 26) + -67108864L
            // The arithmetic shift spreads g4's sign: all ones when h < p, so t is kept, and zero
            // otherwise, so g is kept.
            val negativeMask = g4 shr 63
            val positiveMask = negativeMask.inv()
            // The selection uses masks, with no branch on secret data.
            val m1 = (t1 and negativeMask) or (g1 and 0x3ffffffL and positiveMask)
            val m2 = (t2 and negativeMask) or (g2 and 0x3ffffffL and positiveMask)
            val m3 = (t3 and negativeMask) or (g3 and 0x3ffffffL and positiveMask)

            // Add s and serialize the low 128 bits.
            val w0 = readUnsignedIntLe(16, key) +
                    (((t0 and negativeMask) or (g0 and 0x3ffffffL and positiveMask) or (m1 shl 26)) and 0xffffffffL)
            // The limbs are repacked into 32-bit words: word 1 holds bits 32..63, which are the
            // top 20 bits of limb 1 (m1 shr 6) and the low 12 bits of limb 2 (m2 shl 20).
            val w1 = readUnsignedIntLe(20, key) + (((m1 shr 6) or (m2 shl 20)) and 0xffffffffL)
            val w2 = readUnsignedIntLe(24, key) + (((m2 shr 12) or (m3 shl 14)) and 0xffffffffL)
            val w3 = readUnsignedIntLe(28, key) +
                    (((m3 shr 18) or (((t4 and negativeMask) or (g4 and positiveMask)) shl 8)) and 0xffffffffL)
            // Carries move from word to word, and the carry out of the last word is dropped, which
            // reduces the sum modulo 2^128.
            val mac = ByteArray(16)
            writeUnsignedIntLe(0, w0 and 0xffffffffL, mac)
            val c1 = w1 + (w0 shr 32)
            writeUnsignedIntLe(4, c1 and 0xffffffffL, mac)
            val c2 = w2 + (c1 shr 32)
            writeUnsignedIntLe(8, c2 and 0xffffffffL, mac)
            writeUnsignedIntLe(12, (w3 + (c2 shr 32)) and 0xffffffffL, mac)
            return mac
        }

        /**
         * Maps a code to a fixed bitrate. Codes 6 and 18 share a value, and any unlisted code,
         * such as 13 or 19, throws IllegalArgumentException.
         */
        @JvmStatic
        fun bitrateForCode(code: Int): Int {
            return when (code) {
                5 -> 80000
                6, 18 -> 768000
                7 -> 192000
                8 -> 2250000
                9 -> 40000
                10 -> 100000
                11 -> 16000
                12 -> 7000
                14 -> 3062500
                15 -> 8000
                16 -> 256000
                17 -> 336000
                20 -> 63750
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Double and Long keep their numeric type under "value". Everything else is stored as its
         * toString(), so an Int 5 is stored as the string "5".
         */
        @JvmStatic
        fun putBundleValue(bundle: Bundle, value: Any) {
            if (value is Double) {
                bundle.putDouble("value", value)
                return
            }
            if (value is Long) {
                bundle.putLong("value", value)
                return
            }
            bundle.putString("value", value.toString())
        }

        /**
         * Reads four bytes starting at idx, least significant first; idx + 3 must lie inside the
         * array.
         */
        @JvmStatic
        fun readUnsignedIntLe(idx: Int, bytes: ByteArray): Long {
            val b0 = bytes[idx].toInt() and 0xff
            val b1 = bytes[idx + 1].toInt() and 0xff
            val b2 = bytes[idx + 2].toInt() and 0xff
            // Bytes 01 02 03 04 read as 0x04030201. The final mask keeps the result positive even
            // when the top byte is 0x80 or higher.
            return (((bytes[idx + 3].toInt() and 0xff) shl 24) or ((b1 shl 8) or b0 or (b2 shl 16))).toLong() and 0xffffffffL
        }

        /**
         * Sniffs an ISO base media stream: true if a known brand is found in 'ftyp' and the
         * presence of 'moof'/'mvex' matches [allowHeic].
         */
        @JvmStatic
        fun isSupportedMp4Stream(input: r_2, allowHeic: Boolean): Boolean {
            // A length of -1 means the length is unknown, and the code checks for it each time it
            // uses this value.
            val inputLength = input.i()
            // The scan budget is the whole input when it is known and at most 4096 bytes, and 4096
            // otherwise: a 1000-byte input gives 1000, and a 10000-byte input gives 4096.
            val scanLimit = if (inputLength != -1L && inputLength <= 4096L) inputLength else 4096L
            val atom = lc1(64)
            var bytesToSearch = scanLimit.toInt()
            var bytesSearched = 0
            var foundGoodFileType = false
            val isFragmented: Boolean
            scan@ while (true) {
                // Once the budget is used up, or a header can't be fetched, the scan ends as
                // unfragmented and the result depends on whether a good file type was already
                // seen.
                if (bytesSearched < bytesToSearch) {
                    atom.b(8)
                    if (input.E(atom.a, 0, 8, true)) {
                        var atomSize = atom.u()
                        val atomType = atom.i()
                        val headerSize: Int
                        // Size 1 means a 64-bit size follows, which makes the header 16 bytes.
                        if (atomSize == 1L) {
                            // 64-bit extended size follows the header.
                            input.G(atom.a, 8, 8)
                            headerSize = 16
                            atom.d(16)
                            atomSize = atom.t()
                        } else {
                            // Size 0 extends to the end of the stream. With an unknown length it
                            // stays 0 and fails the header-size check below.
                            if (atomSize == 0L) {
                                // The atom extends to the end of the stream.
                                val endPosition = input.i()
                                if (endPosition != -1L) {
                                    atomSize = endPosition - input.d() + 8L
                                }
                            }
                            headerSize = 8
                        }
                        val headerSizeLong = headerSize.toLong()
                        // A size smaller than its own header, such as 0 or 4, can't describe a
                        // valid box, so the stream is rejected.
                        if (atomSize < headerSizeLong) {
                            return false
                        }
                        bytesSearched += headerSize
                        // 'moov': scan into its children.
                        if (atomType == 1836019574) {
                            // Only the header counts as consumed, so the children are scanned as
                            // if they were top-level boxes. The budget grows by the box size,
                            // capped at the known input length.
                            bytesToSearch += atomSize.toInt()
                            if (inputLength != -1L && bytesToSearch > inputLength) {
                                bytesToSearch = inputLength.toInt()
                            }
                            continue@scan
                        }
                        // 'moof' or 'mvex': the stream is fragmented.
                        if (atomType == 1836019558 || atomType == 1836475768) {
                            // Seeing either box ends the scan at once. If it comes before the
                            // file-type box, foundGoodFileType is still false and the result is
                            // false.
                            isFragmented = true
                            break@scan
                        }
                        // Only boxes that end inside the budget are consumed. With a 4096 budget,
                        // 200 bytes already searched and a 5000-byte box, the scan stops as
                        // unfragmented.
                        if (bytesSearched + atomSize - headerSizeLong < bytesToSearch) {
                            val atomDataSize = (atomSize - headerSizeLong).toInt()
                            bytesSearched += atomDataSize
                            // 'ftyp': check the major brand and the compatible brands.
                            if (atomType == 1718909296) {
                                // The file-type payload needs at least a major brand and a minor
                                // version, four bytes each.
                                if (atomDataSize < 8) {
                                    return false
                                }
                                atom.b(atomDataSize)
                                input.G(atom.a, 0, atomDataSize)
                                // One entry per four bytes: a 16-byte payload gives a major brand,
                                // a minor version and two compatible brands.
                                val brandCount = atomDataSize shr 2
                                brands@ for (i in 0 until brandCount) {
                                    // Scanning stops at the first accepted brand, so later brands
                                    // are not read.
                                    if (i != 1) {
                                        var brand = atom.i()
                                        // Any '3gp' brand is accepted.
                                        if (brand ushr 8 != 3368816) {
                                            if (brand == 1751476579) {
                                                brand = 1751476579
                                            }
                                            val knownBrands = KNOWN_BOX_TYPES
                                            var j = 0
                                            while (true) {
                                                // 29 is the length of KNOWN_BOX_TYPES, so adding
                                                // brands to that array also needs this bound raised.
                                                if (j >= 29) {
                                                    continue@brands
                                                }
                                                if (knownBrands[j] == brand) {
                                                    break
                                                }
                                                j++
                                            }
                                        }
                                        foundGoodFileType = true
                                        break
                                    }
                                    // Index 1 holds the minor version, not a brand.
                                    atom.f(4)
                                }
                                // A file-type box without any accepted brand rejects the whole
                                // stream at once, with no further boxes read.
                                if (foundGoodFileType) {
                                    continue@scan
                                }
                                return false
                            }
                            // Payloads of other boxes are skipped without being read.
                            if (atomDataSize != 0) {
                                input.A(atomDataSize)
                            }
                            continue@scan
                        }
                    }
                }
                isFragmented = false
                break
            }
            // Both conditions must hold: an accepted brand, and fragmentation equal to allowHeic.
            // A good file type with a fragment box and allowHeic false gives false.
            return foundGoodFileType && allowHeic == isFragmented
        }

        /**
         * Writes the low 32 bits of value into four bytes, least significant first; higher bits
         * are ignored.
         */
        @JvmStatic
        fun writeUnsignedIntLe(idx: Int, value: Long, bytes: ByteArray) {
            var remaining = value
            for (i in 0 until 4) {
                bytes[idx + i] = (0xffL and remaining).toInt().toByte()
                remaining = remaining shr 8
            }
        }

        /** True unless the byte is a UTF-8 continuation byte. */
        @JvmStatic
        fun isUtf8CharStart(b: Byte): Boolean {
            // Continuation bytes 0x80..0xBF are −128..−65 as signed bytes, so any byte above −65
            // starts a character or is ASCII.
            return b > -65
        }

        /**
         * Adds a new item holding itemValue to arrayNode, with its language set by an xml:lang
         * qualifier.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun appendLocalizedItem(arrayNode: XmpNode, itemLang: String?, itemValue: String?) {
            val newItem = XmpNode("[]", itemValue, null)
            val langQualifier = XmpNode("xml:lang", itemLang, null)
            newItem.addQualifier(langQualifier)

            // An x-default item goes to the front and all others to the end: appending x-default
            // to [de, fr] gives [x-default, de, fr]. A null itemLang counts as not x-default.
            if ("x-default" != langQualifier.value) {
                arrayNode.addChild(newItem)
            } else {
                arrayNode.addChildAt(1, newItem)
            }
        }

        /**
         * Error code 4 marks a bad argument, unlike the 102 used for malformed paths.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun requireNonEmptyArrayName(arrayName: String) {
            if (arrayName.length == 0) {
                throw XmpException(4, "Empty array name")
            }
        }

        /**
         * Null and empty names get the same error.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun requireNonEmptyPropName(propName: String?) {
            if (propName == null || propName.length == 0) {
                throw XmpException(4, "Empty property name")
            }
        }

        /**
         * A null URI is treated like an empty one.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun requireNonEmptySchemaUri(namespaceURI: String?) {
            if (namespaceURI == null || namespaceURI.length == 0) {
                throw XmpException(4, "Empty schema namespace URI")
            }
        }

        /**
         * Picks the best item of an alt-text array. Returns the match kind (0 no items, 1 specific,
         * 2 single generic, 3 multiple generic, 4 x-default, 5 first item) and the item.
         */
        @JvmStatic
        @Throws(XmpException::class)
        fun chooseAltText(arrayNode: XmpNode, genericLang: String?, specificLang: String): Array<Any?> {
            // Only alt-text arrays are accepted; any other array type throws 102.
            if (!arrayNode.getOptions().isArrayAltText()) {
                throw XmpException(102, "Localized text array is not alt-text")
            }
            val hasChildren = arrayNode.hasChildren()
            var firstGeneric: XmpNode? = null
            if (!hasChildren) {
                // An empty array yields kind 0 with a null item, without checking the languages.
                return arrayOf<Any?>(0, null)
            }

            val iterator = arrayNode.iterateChildren()
            var defaultItem: XmpNode? = null
            var genericCount = 0
            while (iterator.hasNext()) {
                val item = iterator.next() as XmpNode
                if (item.getOptions().isCompositeProperty()) {
                    throw XmpException(102, "Alt-text array item is not simple")
                }
                // Every item up to the first exact match must be simple and carry xml:lang as its
                // first qualifier, or the call fails.
                if (!item.hasQualifier() || "xml:lang" != item.getQualifier(1).name) {
                    throw XmpException(102, "Alt-text array item has no language qualifier")
                }
                val itemLang = item.getQualifier(1).value
                // An exact match returns right away, even after generic matches have been counted.
                if (specificLang == itemLang) {
                    return arrayOf<Any?>(1, item)
                }
                // The generic match is a prefix test, so "en" matches both "en-US" and "en-GB".
                // Only the first generic item is kept, but all of them are counted.
                if (genericLang != null && itemLang.startsWith(genericLang)) {
                    if (firstGeneric == null) {
                        firstGeneric = item
                    }
                    genericCount++
                    continue
                }
                // x-default is noted only when it doesn't also count as a generic match, so
                // generic matches take priority over it.
                if ("x-default" == itemLang) {
                    defaultItem = item
                }
            }

            // The preference order is a single generic match, then several generic matches, then
            // x-default, then the first item.
            if (genericCount == 1) {
                return arrayOf<Any?>(2, firstGeneric)
            }
            if (genericCount > 1) {
                return arrayOf<Any?>(3, firstGeneric)
            }
            if (defaultItem != null) {
                return arrayOf<Any?>(4, defaultItem)
            }
            // No language matched and there is no x-default, so the first item is returned as a
            // fallback.
            return arrayOf<Any?>(5, arrayNode.getChild(1))
        }

        /**
         * Closes closeable, if present, without letting a close failure hide the exception passed
         * as cause.
         */
        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // Without a cause, an exception from close propagates; with a cause, it is
                // attached to cause as suppressed and swallowed.
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (e: Throwable) {
                        ExceptionsKt.addSuppressed(cause, e)
                    }
                }
            }
        }

        @JvmStatic
        fun codePointAt(index: Int, text: String): Int {
            val highPart = (text[index].code - 55296) * 1024
            return text[index + 1].code + highPart - 56320 + 65536
        }

        /**
         * block must be a SuspendLambda, or the cast throws ClassCastException; create builds the
         * continuation bound to receiver and completion.
         */
        @JvmStatic
        fun createContinuation(receiver: Any?, completion: Continuation, block: Function2): Continuation {
            return (block as SuspendLambda).create(receiver, completion)
        }

        /**
         * Creates an instance of implementation as a service of type service.
         */
        @JvmStatic
        fun newServiceInstance(implementation: Class<*>, service: Class<*>): Any {
            try {
                // Needs a public no-argument constructor. A type mismatch, a missing constructor
                // or a constructor failure is wrapped in ServiceConfigurationError.
                return implementation.asSubclass(service).getConstructor().newInstance()
            } catch (e: Exception) {
                throw ServiceConfigurationError(
                    "Provider " + implementation.name + " could not be instantiated.", e
                )
            }
        }

        /** Removes a node and, if that leaves an implicit schema node empty, the schema node too. */
        @JvmStatic
        fun removeNode(node: XmpNode) {
            val parent = node.parent
            // Option 32 marks a qualifier, which is detached through removeQualifier; other nodes
            // leave the child list.
            if (node.getOptions().getOption(32)) {
                parent.removeQualifier(node)
            } else {
                parent.getChildren().remove(node)
                if (parent.childNodes.size == 0) {
                    parent.childNodes = null
                }
            }

            // Only one level is cleaned up: an implicit schema node (flag Int.MIN_VALUE) left with
            // no children is removed from its parent, but higher ancestors are not examined.
            if (!parent.hasChildren() && parent.getOptions().getOption(Int.MIN_VALUE)) {
                val grandparent = parent.parent
                grandparent.getChildren().remove(parent)
                if (grandparent.childNodes.size == 0) {
                    grandparent.childNodes = null
                }
            }
        }

        /** Parses an XMP path expression relative to [schema] into its steps, expanding registered aliases. */
        @JvmStatic
        @Throws(XmpException::class)
        fun parseXmpPath(schema: String?, xPath: String?): XmpPath {
            // A null path is an argument error (code 4); a null schema is caught later, in
            // resolveTopLevelName.
            if (xPath == null) {
                throw XmpException(4, "Parameter must not be null")
            }

            val xPathObj = XmpPath()

            var pos = 0
            // The first step runs up to the first '/', '[' or '*': "ns:Creator[2]" gives
            // "ns:Creator" and leaves pos at '['.
            while (pos < xPath.length && "/[*".indexOf(xPath[pos]) < 0) {
                pos++
            }
            // A path starting with a separator has no root property name, so it is rejected.
            if (pos == 0) {
                throw XmpException(102, "Empty initial XMPPath step")
            }

            // The root name is resolved against the schema before the alias lookup, so aliases are
            // keyed by their prefixed name.
            val rootProp = resolveTopLevelName(schema, xPath.substring(0, pos))
            val registry = PdfNativeText.schemaRegistry
            // The alias map is read under the registry's lock, so a concurrent registration can't
            // be seen halfway through.
            val alias = synchronized(registry) {
                registry.aliasMap.get(rootProp) as XmpAliasInfo?
            }

            if (alias == null) {
                // The schema step uses kind Int.MIN_VALUE and carries the namespace URI, which
                // followXPath passes to findOrCreateSchema as segment 0.
                xPathObj.add(XmpPathSegment(Int.MIN_VALUE, schema))
                xPathObj.add(XmpPathSegment(1, rootProp))
            } else {
                xPathObj.add(XmpPathSegment(Int.MIN_VALUE, alias.getNamespace()))
                // The alias is replaced by the real property. The alias flag and form travel with
                // the step so that followXPath can apply the form to a node it creates.
                val aliasStep = XmpPathSegment(1, resolveTopLevelName(alias.getNamespace(), alias.getPropName()))
                aliasStep.alias = true
                aliasStep.aliasForm = alias.getAliasForm().options
                xPathObj.add(aliasStep)

                if (alias.getAliasForm().getOption(4096)) {
                    // Alt-text alias: add the implied x-default selector.
                    val langStep = XmpPathSegment(5, "[?xml:lang='x-default']")
                    langStep.alias = true
                    langStep.aliasForm = alias.getAliasForm().options
                    xPathObj.add(langStep)
                } else if (alias.getAliasForm().getOption(512)) {
                    // Array alias: add the implied first-item step.
                    val indexStep = XmpPathSegment(3, "[1]")
                    indexStep.alias = true
                    indexStep.aliasForm = alias.getAliasForm().options
                    xPathObj.add(indexStep)
                }
            }

            // nameEnd and prevNameStart carry over between iterations; bracket steps reuse them
            // when setting up the qualified-name check.
            var nameEnd = 0
            var prevNameStart = 0

            while (pos < xPath.length) {
                // A '/' is optional before '[' but, when present, must be followed by a step:
                // "ns:a/" fails.
                if (xPath[pos] == '/') {
                    pos++
                    if (pos >= xPath.length) {
                        throw XmpException(102, "Empty XMPPath segment")
                    }
                }

                // The '*' wildcard is accepted only when a bracket follows, and the bracket step
                // itself is what gets stored.
                if (xPath[pos] == '*') {
                    pos++
                    if (pos >= xPath.length || xPath[pos] != '[') {
                        throw XmpException(102, "Missing '[' after '*'")
                    }
                }

                val step: XmpPathSegment
                var stepEnd: Int
                if (xPath[pos] != '[') {
                    // A plain property name.
                    nameEnd = pos
                    while (nameEnd < xPath.length && "/[*".indexOf(xPath[nameEnd]) < 0) {
                        nameEnd++
                    }
                    if (nameEnd == pos) {
                        throw XmpException(102, "Empty XMPPath segment")
                    }
                    step = XmpPathSegment(1, xPath.substring(pos, nameEnd))
                    stepEnd = nameEnd
                } else {
                    // An array index, last(), or a [name='value'] selector.
                    var nameStart = pos + 1
                    // A leading digit makes a numeric index step; the digits are only scanned here
                    // and parsed later by followPathStep.
                    if ('0' <= xPath[nameStart] && xPath[nameStart] <= '9') {
                        var digitEnd = nameStart
                        while (digitEnd < xPath.length && '0' <= xPath[digitEnd] && xPath[digitEnd] <= '9') {
                            digitEnd++
                        }
                        // The name stays null until the closing bracket is confirmed, then becomes
                        // the full bracketed text, such as "[12]".
                        step = XmpPathSegment(3, null)
                        stepEnd = digitEnd
                        nameStart = prevNameStart
                    } else {
                        var selectorEnd = nameStart
                        // The search stops at ']' for a bare name or at '=' for a selector;
                        // running off the end is an error.
                        while (selectorEnd < xPath.length && xPath[selectorEnd] != ']' && xPath[selectorEnd] != '=') {
                            selectorEnd++
                        }
                        if (selectorEnd >= xPath.length) {
                            throw XmpException(102, "Missing ']' or '=' for array index")
                        }
                        // At '=', a quoted value must follow, as in [ns:f='a'].
                        if (xPath[selectorEnd] != ']') {
                            stepEnd = selectorEnd + 1
                            val quote = xPath[stepEnd]
                            if (quote != '\'' && quote != '"') {
                                throw XmpException(102, "Invalid quote in array selector")
                            }
                            stepEnd++
                            while (stepEnd < xPath.length) {
                                // A doubled quote stands for one quote: in [ns:f='it''s'] the scan
                                // skips both quote characters and carries on to the final one.
                                if (xPath[stepEnd] == quote) {
                                    // A doubled quote stands for one quote character.
                                    val next = stepEnd + 1
                                    if (next >= xPath.length || xPath[next] != quote) {
                                        break
                                    }
                                    stepEnd = next
                                }
                                stepEnd++
                            }
                            if (stepEnd >= xPath.length) {
                                throw XmpException(102, "No terminating quote for array selector")
                            }
                            // Moves past the closing quote so that stepEnd lands on the expected
                            // ']'.
                            stepEnd++
                            step = XmpPathSegment(6, null)
                            // nameEnd marks the '=', so the field name between '[' and '=' can be
                            // checked below.
                            nameEnd = selectorEnd
                        } else {
                            // "[last()]" is the only non-numeric bracket without '=', and anything
                            // else fails.
                            if ("[last()" != xPath.substring(pos, selectorEnd)) {
                                throw XmpException(102, "Invalid non-numeric array index")
                            }
                            step = XmpPathSegment(4, null)
                            stepEnd = selectorEnd
                            nameStart = prevNameStart
                        }
                    }
                    // Every bracket step must close with ']' right after its content.
                    if (stepEnd >= xPath.length || xPath[stepEnd] != ']') {
                        throw XmpException(102, "Missing ']' for array index")
                    }
                    stepEnd++
                    step.name = xPath.substring(pos, stepEnd)
                    // pos now points at the selector name just after '['; for index and last()
                    // steps it is set from prevNameStart instead. pos is used for the
                    // qualified-name check and then replaced by stepEnd.
                    pos = nameStart
                }

                val kind = step.kind
                if (kind == 1) {
                    // "@xml:lang" is rewritten as the qualifier form "?xml:lang"; any other '@'
                    // name is rejected.
                    if (step.name[0] == '@') {
                        step.name = "?" + step.name.substring(1)
                        if ("?xml:lang" != step.name) {
                            throw XmpException(102, "Only xml:lang allowed with '@'")
                        }
                    }
                    // A '?' turns the step into a qualifier step (kind 2), and pos skips the '?'
                    // so that only the qualifier name is checked.
                    if (step.name[0] == '?') {
                        pos++
                        step.kind = 2
                    }
                    // The prefix must be registered, or verifyQualName throws; this applies to
                    // both named and qualifier steps.
                    verifyQualName(xPath.substring(pos, nameEnd))
                } else if (kind == 6) {
                    // "[@xml:lang=...]" is rewritten as "[?xml:lang=..." and any other '@'
                    // selector is rejected.
                    if (step.name[1] == '@') {
                        step.name = "[?" + step.name.substring(2)
                        if (!step.name.startsWith("[?xml:lang=")) {
                            throw XmpException(102, "Only xml:lang allowed with '@'")
                        }
                    }
                    // A '?' inside the brackets makes a qualifier selector (kind 5). Only this
                    // form's name is checked here; plain field selectors skip the check.
                    if (step.name[1] == '?') {
                        pos++
                        step.kind = 5
                        verifyQualName(xPath.substring(pos, nameEnd))
                    }
                }

                xPathObj.add(step)
                // Records where this step's name began, for the next bracket step.
                prevNameStart = pos
                pos = stepEnd
            }

            return xPathObj
        }
    }
}
