/*
 * Gathers unrelated helpers: Parcel field writers, coroutine yield and suspend helpers, an
 * authorization query builder, a PDF font factory, lenient string formatting and byte escaping,
 * and implementations of several interfaces (cipher lookup, codec ranking, key serialization,
 * logging passthroughs). The object-valued Parcel writers each call beginObjectHeader, write their
 * payload, then call finishObjectHeader, which goes back and fills in the payload's byte length.
 * The int, boolean and long writers skip that step and write a fixed header instead. setFrame and
 * clearViewFlag look up hidden View members by reflection once and keep the result in static
 * fields. CompatUtils has no instance fields, so every static CompatUtils instance behaves the
 * same.
 */
package app.compat;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.internal.view.SupportMenu;
import androidx.fragment.app.o;

import services.BottomSheetLongClickViewModel;

import thumbnails.ThumbnailLoader;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.android.gms.internal.ads.ah0;
import com.google.android.gms.internal.ads.b12;
import com.google.android.gms.internal.ads.bh0;
import com.google.android.gms.internal.ads.cg1;
import com.google.android.gms.internal.ads.dg_2;
import com.google.android.gms.internal.ads.ee1;
import com.google.android.gms.internal.ads.eg_2;
import com.google.android.gms.internal.ads.eu1;
import com.google.android.gms.internal.ads.gw1;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.hg_2;
import com.google.android.gms.internal.ads.hw1;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.j90;
import com.google.android.gms.internal.ads.je_2;
import com.google.android.gms.internal.ads.jg;
import com.google.android.gms.internal.ads.k0_2;
import com.google.android.gms.internal.ads.k_2;
import com.google.android.gms.internal.ads.kf2;
import com.google.android.gms.internal.ads.kg_2;
import com.google.android.gms.internal.ads.ki0;
import com.google.android.gms.internal.ads.lg_2;
import com.google.android.gms.internal.ads.lu1;
import com.google.android.gms.internal.ads.lz1;
import com.google.android.gms.internal.ads.m32;
import com.google.android.gms.internal.ads.n22;
import com.google.android.gms.internal.ads.ov1;
import com.google.android.gms.internal.ads.q02;
import com.google.android.gms.internal.ads.qh1;
import com.google.android.gms.internal.ads.r4_2;
import com.google.android.gms.internal.ads.re2;
import com.google.android.gms.internal.ads.rl1;
import com.google.android.gms.internal.ads.rw1;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.internal.ads.sw1;
import com.google.android.gms.internal.ads.t90;
import com.google.android.gms.internal.ads.uw1;
import com.google.android.gms.internal.ads.vz1;
import com.google.android.gms.internal.ads.w41;
import com.google.android.gms.internal.ads.wb2;
import com.google.android.gms.internal.ads.wz1;
import com.google.android.gms.internal.ads.x90;
import com.google.android.gms.internal.ads.xf0;
import com.google.android.gms.internal.ads.xf2;
import com.google.android.gms.internal.ads.xu1;
import com.google.android.gms.internal.ads.yf2;
import com.google.android.gms.internal.ads.yu1;
import com.google.android.gms.internal.ads.zu1;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.t5_2;
import com.google.android.gms.internal.measurement.u5_2;

import logging.AdsLogger;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import coroutines.loop.EventLoop;
import coroutines.loop.EventLoopHolder;
import kotlinx.coroutines.Job;
import coroutines.loop.YieldContext;

import kotlinx.coroutines.internal.e_2;
import kotlinx.coroutines.internal.r_2;

import cos.PdfDictionary;
import cos.PdfName;
import cos.PdfObject;

import org.json.JSONException;
import org.json.JSONObject;

import messaging.MessengerRpc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import queues.ShareAsPictureViewModel;

import app.fonts.MultipleMasterFont;
import app.fonts.PdfFont;
import app.fonts.PdfPrintAdapter;
import app.fonts.TrueTypeFont;
import app.fonts.Type0Font;
import app.fonts.Type1Font;
import app.fonts.Type3Font;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskContinuation;
import tasks.Tasks;

import anim.shape.ObjectParser;
import anim.shape.RenameScanListener;

import app.media.AppHelpers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import symbols.Marker;

import launch.CoroutineStarter;

import parsing.GrantedScopes;
import parsing.JsonReadException;
import parsing.JsonReader;

/**
 * The class itself holds no per-instance state; all fields are static, so the interface methods
 * below depend only on their arguments and on other classes.
 */
public class CompatUtils implements s_2, b12, ki0, ee1, rl1, ov1, hw1, w41, re2, xf2, TaskContinuation, SuccessContinuation, ObjectParser {

    /**
     * The CompatUtils instances here and below are built by the no-argument constructor and differ
     * only in identity.
     */
    public static final CompatUtils instanceA = new CompatUtils();

    public static final CompatUtils instanceF = new CompatUtils();
    public static final CompatUtils instanceH = new CompatUtils();

    /**
     * Holds the reflected View.setFrame method after the first setFrame call; it stays null if
     * that lookup failed.
     */
    public static Method setFrameMethod;


    /**
     * Set to true after the first lookup attempt, whether or not it found the method, so a failed
     * lookup is never retried.
     */
    public static boolean setFrameMethodFetched;
    /**
     * Holds the reflected View.mViewFlags field for clearViewFlag, or null if the lookup failed;
     * viewFlagsFieldFetched plays the same role as setFrameMethodFetched.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldFetched;

    public static final t90 instanceB = new t90(1);
    public static final je_2 instanceC = new je_2(2);
    public static final x90 instanceD = new x90(1);
    public static final i80 instanceE = new i80(2);
    public static final i80 instanceG = new i80(4);
    public static final CompatUtils instanceI = new CompatUtils();
    public static final CompatUtils instanceJ = new CompatUtils();
    public static final CompatUtils instanceK = new CompatUtils();
    public static final CompatUtils instanceL = new CompatUtils();
    public static final CompatUtils instanceM = new CompatUtils();
    public static final CompatUtils instanceR = new CompatUtils();
    public static final CompatUtils instanceS = new CompatUtils();

    /**
     * Sets no state; all behaviour comes from static members and the interface methods.
     */
    public CompatUtils() {
    }

    /**
     * Framework attribute ids come first, followed by the app's own ids for the same attribute
     * names.
     */
    public static final int[] ConstraintSet = new int[]{android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    /**
     * The five framework font attributes are followed by the app's versions, which are listed in
     * alphabetical order instead.
     */
    public static final int[] FontFamilyFont = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] GradientColor = new int[]{android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};

    public static final int[] GradientColorItem = new int[]{android.R.attr.color, android.R.attr.offset};

    /**
     * A null value writes nothing at all, not even a header, so the field is simply absent from
     * the parcel.
     */
    public static void writeStringField(Parcel parcel, int fieldId, String value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, fieldId);
            parcel.writeString(value);
            finishObjectHeader(parcel, start);
        }
    }

    /**
     * 262144 equals 4 << 16, so the header carries fieldId in its low bits and 4 in its upper 16
     * bits, matching the four-byte int that follows. No length placeholder is needed.
     */
    public static void writeIntField(Parcel parcel, int fieldId, int value) {
        parcel.writeInt(fieldId | 262144);
        parcel.writeInt(value);
    }

    /**
     * Uses the same four-byte header as writeIntField and stores true as 1 and false as 0.
     */
    public static void writeBooleanField(Parcel parcel, int fieldId, boolean value) {
        parcel.writeInt(fieldId | 262144);
        parcel.writeInt(value ? 1 : 0);
    }


    public static void writeStringArrayField(Parcel parcel, int fieldId, String[] values) {
        if (values != null) {
            int start = beginObjectHeader(parcel, fieldId);
            parcel.writeStringArray(values);
            finishObjectHeader(parcel, start);
        }
    }


    /**
     * 524288 equals 8 << 16, matching the eight bytes that writeLong adds after the header.
     */
    public static void writeLongField(Parcel parcel, int fieldId, long value) {
        parcel.writeInt(fieldId | 524288);
        parcel.writeLong(value);
    }

    public static void writeBundleField(Parcel parcel, int fieldId, Bundle bundle) {
        if (bundle != null) {
            int start = beginObjectHeader(parcel, fieldId);
            parcel.writeBundle(bundle);
            finishObjectHeader(parcel, start);
        }
    }

    /**
     * The element count is written first. Each null element is written as a single 0 int, and each
     * other element goes through writeNestedParcelable with the caller's flags.
     */
    public static void writeParcelableArray(Parcel parcel, int fieldId, Parcelable[] parcelables, int flags) {
        if (parcelables != null) {
            int start = beginObjectHeader(parcel, fieldId);
            parcel.writeInt(parcelables.length);
            for (Parcelable parcelable : parcelables) {
                // A null element still takes a slot, so the count written above stays equal to
                // parcelables.length.
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    writeNestedParcelable(parcel, parcelable, flags);
                }
            }
            finishObjectHeader(parcel, start);
        }
    }


    public static void writeByteArrayField(Parcel parcel, int fieldId, byte[] bytes) {
        if (bytes != null) {
            int start = beginObjectHeader(parcel, fieldId);
            parcel.writeByteArray(bytes);
            finishObjectHeader(parcel, start);
        }
    }


    /**
     * Works like writeParcelableArray but always passes flags 0 to the elements.
     */
    public static void writeParcelableList(Parcel parcel, int fieldId, List list) {
        if (list != null) {
            int start = beginObjectHeader(parcel, fieldId);
            int size = list.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; i++) {
                // Every element must be a Parcelable or null; any other element type throws
                // ClassCastException part way through the write.
                Parcelable parcelable = (Parcelable) list.get(i);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    writeNestedParcelable(parcel, parcelable, 0);
                }
            }
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeBinderField(Parcel parcel, int fieldId, IBinder binder) {
        if (binder != null) {
            int start = beginObjectHeader(parcel, fieldId);
            parcel.writeStrongBinder(binder);
            finishObjectHeader(parcel, start);
        }
    }



    /**
     * Same null-skipping rule as the other object writers; the list is passed straight to
     * Parcel.writeStringList.
     */
    public static void writeStringListField(Parcel parcel, int fieldId, List list) {
        if (list != null) {
            int start = beginObjectHeader(parcel, fieldId);
            parcel.writeStringList(list);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            int start = beginObjectHeader(parcel, fieldId);
            // The parcelable writes its own fields inline after the header, and finishObjectHeader
            // then records how many bytes that took.
            parcelable.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, start);
        }
    }

    // Yields the current coroutine, running queued unconfined work first when the dispatcher is unconfined.
    public static final Object awaitSuspend(SuspendLambda suspendLambdaBase) {
        // Ends up as Unit when the coroutine can carry on without suspending, or as
        // COROUTINE_SUSPENDED when it was handed to a dispatcher.
        Object obj;
        CoroutineContext context = suspendLambdaBase.context;
        k_2.p(context);
        Continuation continuationCallbackIntercepted = AppHelpers.intercepted(suspendLambdaBase);
        e_2 dispatched = null;
        // A continuation that is not an e_2 cannot be redispatched, so the method returns Unit at
        // once without suspending.
        if (continuationCallbackIntercepted instanceof e_2) {
            dispatched = (e_2) continuationCallbackIntercepted;
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (dispatched == null) {
            obj = Unit.INSTANCE;
        } else {
            CoroutineDispatcher dispatcher = dispatched.y;
            // With a dispatcher that needs dispatching, the continuation is always queued and the
            // caller suspends.
            if (dispatcher.isDispatchNeeded()) {
                dispatched.A = Unit.INSTANCE;
                dispatched.x = 1;
                dispatcher.dispatch(context, dispatched);
                obj = coroutineSingletons;
            } else {
                // For a dispatcher that does not need dispatching, a YieldContext is added to the
                // context so the dispatch call can report back through dispatcherWasUnconfined.
                YieldContext yieldContext = new YieldContext();
                CoroutineContext yieldedContext = context.plus(yieldContext);
                Unit kotlinUnit = Unit.INSTANCE;
                dispatched.A = kotlinUnit;
                dispatched.x = 1;
                dispatcher.dispatch(yieldedContext, dispatched);
                // If the flag was not set, the dispatcher took the continuation and the caller
                // suspends.
                if (yieldContext.dispatcherWasUnconfined) {
                    Marker marker = kotlinx.coroutines.internal.f_2.a;
                    EventLoop eventLoop = EventLoopHolder.get();
                    ShareAsPictureViewModel unconfinedQueue = eventLoop.unconfinedQueue;
                    int suspended = 1;
                    // An empty unconfined queue (head equal to tail) means no other work is
                    // waiting, so the method returns Unit without suspending.
                    if (unconfinedQueue != null && unconfinedQueue.head != unconfinedQueue.tail) {
                        // When an unconfined loop is already running further up the stack, the
                        // continuation is queued on it instead of being run here, and the caller
                        // suspends.
                        if (eventLoop.isUnconfinedLoopActive()) {
                            dispatched.A = kotlinUnit;
                            dispatched.x = 1;
                            eventLoop.dispatchUnconfined(dispatched);
                        } else {
                            // Otherwise this call becomes the loop: it runs the continuation, then
                            // drains the unconfined queue, and returns Unit because the work has
                            // already finished.
                            eventLoop.incrementUseCount(true);
                            try {
                                dispatched.run();
                                while (eventLoop.processUnconfinedEvent()) {
                                }
                            } catch (Throwable th) {
                                // A failure while running is passed to dispatched.h. The use count
                                // is decremented on both the normal and the rethrow path, so the
                                // increment above is always balanced.
                                try {
                                    dispatched.h(th, null);
                                } catch (Throwable th2) {
                                    eventLoop.decrementUseCount();
                                    throw th2;
                                }
                            }
                            eventLoop.decrementUseCount();
                            suspended = 0;
                        }
                    } else {
                        suspended = 0;
                    }
                    obj = suspended == 0 ? kotlinUnit : coroutineSingletons;
                } else {
                    obj = coroutineSingletons;
                }
            }
        }
        // Only the suspended outcome calls k_2.s on the original lambda.
        if (obj == coroutineSingletons) {
            k_2.s(suspendLambdaBase);
        }
        // Any non-suspended result collapses to Unit.
        return obj == coroutineSingletons ? obj : Unit.INSTANCE;
    }

    /**
     * A scope whose context has no Job counts as active, so this returns true. Otherwise it
     * returns whatever Job.isActive reports.
     */
    public static final boolean isActive(CoroutineScope scope) {
        CoroutineContext context = scope.getCoroutineContext();
        int flags = Job.FLAGS;
        Job job = context.get(Job.Key.INSTANCE);
        return job != null ? job.isActive() : true;
    }

    /**
     * Suppliers that are already t5_2 or u5_2 are returned unchanged, so wrapping twice never
     * nests.
     */
    public static s5_2 memoize(s5_2 supplier) {
        // Serializable suppliers get the t5_2 wrapper and all others get u5_2.
        if (!(supplier instanceof u5_2) && !(supplier instanceof t5_2)) {
            return supplier instanceof Serializable ? new t5_2(supplier) : new u5_2(supplier);
        }
        return supplier;
    }

    // Writes the payload length into the placeholder left by beginObjectHeader.
    public static void finishObjectHeader(Parcel parcel, int start) {
        // For example, if start is 8 and the payload took 12 bytes, the position is 20. The method
        // writes 12 at offset 4 and then returns to 20 so later writes append.
        int dataPosition = parcel.dataPosition();
        // start - 4 is the zero int that beginObjectHeader wrote just before returning start.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    // Writes a presence marker and a length prefix, then the parcelable itself.
    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        // Remembers where the leading int goes so it can be overwritten once the payload size is
        // known.
        int headerPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(headerPosition);
        // The int at headerPosition, first written as 1, is replaced by the number of bytes
        // writeToParcel produced; a parcelable that wrote 24 bytes leaves 24 there.
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    // Writes a field header with a zero length placeholder and returns the position after it.
    public static int beginObjectHeader(Parcel parcel, int fieldId) {
        // Unlike the fixed-size int and long headers, this ORs fieldId with
        // SupportMenu.CATEGORY_MASK, because the payload size is not known yet and is stored in
        // the following int.
        parcel.writeInt(fieldId | SupportMenu.CATEGORY_MASK);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Runs thumbnailLoader in a new r_2 coroutine that shares the caller's continuation and
     * context, without dispatching first. The started coroutine's result, or COROUTINE_SUSPENDED,
     * is returned as is.
     */
    public static final Object callSuspending(ThumbnailLoader thumbnailLoader, Continuation continuationCallback) {
        r_2 continuationCoroutine = new r_2<>(continuationCallback, continuationCallback.getContext());
        Object result = CoroutineStarter.startUndispatchedOrReturn(continuationCoroutine, continuationCoroutine, thumbnailLoader);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            k_2.s(continuationCallback);
        }
        return result;
    }

    /**
     * A tokenAccessType of 0 is rejected. For codeChallenge "abc" and scope "files.read", the
     * result is
     * code_challenge=abc&code_challenge_method=S256&token_access_type=T&response_type=code&scope=files.read,
     * where T is o.a(tokenAccessType).
     */
    public static String buildAuthUrl(int tokenAccessType, String scope, int includeGrantedScopes, String codeChallenge) {
        String query;
        if (tokenAccessType == 0) {
            throw new IllegalStateException("Extra Query Param should only be used in short live token flow.".toString());
        }
        String challengeKey = "code_challenge";
        Locale locale = Locale.US;
        String challengeMethodKey = "code_challenge_method";
        // The four key/value pairs always come in this order, and the challenge method is always
        // S256. Values are inserted exactly as given.
        query = String.format(locale, "%s=%s&%s=%s&%s=%s&%s=%s", Arrays.copyOf(new Object[]{challengeKey, codeChallenge, challengeMethodKey, "S256", "token_access_type", o.a(tokenAccessType), "response_type", "code"}, 8));
        // A null scope leaves the scope parameter out entirely.
        if (scope != null) {
            String scopeParam = String.format(locale, "&%s=%s", Arrays.copyOf(new Object[]{"scope", scope}, 2));
            query = query.concat(scopeParam);
        }
        // A nonzero includeGrantedScopes appends its GrantedScopes name in lower case. The builder
        // returned for the query receives that extra parameter.
        if (includeGrantedScopes != 0) {
            StringBuilder builder = com.google.android.gms.internal.auth.h_2.g(query);
            String grantedScopesKey = "include_granted_scopes";
            String grantedScopesParam = String.format(locale, "&%s=%s", Arrays.copyOf(new Object[]{grantedScopesKey, GrantedScopes.nameOf(includeGrantedScopes).toLowerCase()}, 2));
            builder.append(grantedScopesParam);
            return builder.toString();
        }
        return query;
    }

    /**
     * Picks a font class from the dictionary's Subtype entry. Only the two descendant CID subtypes
     * throw; every other unknown value falls back to Type1Font.
     */
    public static PdfFont createPdfFont(PdfDictionary dictionary, cg1 resourceCache) throws IOException {
        boolean hasFontFile3;
        PdfName typeKey = PdfName.TYPE;
        PdfName type = PdfName.FONT;
        // A missing or non-name Type entry leaves type as FONT, so only an explicit different name
        // triggers the error log below.
        PdfObject typeValue = dictionary.getDictionaryObject(typeKey);
        if (typeValue instanceof PdfName) {
            type = (PdfName) typeValue;
        }
        // A wrong Type is only logged; construction still continues on the Subtype.
        if (!PdfName.FONT.equals(type)) {
            StringBuilder message = new StringBuilder("Expected 'Font' dictionary but found '");
            String name = type.name;
            message.append(name);
            message.append("'");
            Log.e("PdfBox-Android", message.toString());
        }
        PdfName subtype = dictionary.getNameItem(PdfName.SUBTYPE);
        PdfName type1 = PdfName.TYPE1;
        // Type1 and MMType1 share one rule: a font descriptor containing FontFile3 makes the
        // result a PdfPrintAdapter instead of the plain font class.
        if (type1.equals(subtype)) {
            PdfObject descriptorObject = dictionary.getDictionaryObject(PdfName.FONT_DESC);
            PdfDictionary descriptor = (PdfDictionary) (descriptorObject instanceof PdfDictionary ? descriptorObject : null);
            // A FontDescriptor entry that is missing or not a dictionary counts as having no
            // FontFile3.
            hasFontFile3 = descriptor != null ? descriptor.containsKey(PdfName.FONT_FILE3) : false;
            return hasFontFile3 ? new PdfPrintAdapter(dictionary) : new Type1Font(dictionary);
        }
        if (PdfName.MM_TYPE1.equals(subtype)) {
            PdfObject descriptorObject = dictionary.getDictionaryObject(PdfName.FONT_DESC);
            PdfDictionary descriptor = (PdfDictionary) (descriptorObject instanceof PdfDictionary ? descriptorObject : null);
            hasFontFile3 = descriptor != null ? descriptor.containsKey(PdfName.FONT_FILE3) : false;
            return hasFontFile3 ? new PdfPrintAdapter(dictionary) : new MultipleMasterFont(dictionary);
        }
        if (PdfName.TRUE_TYPE.equals(subtype)) {
            return new TrueTypeFont(dictionary);
        }
        // Only Type3 fonts receive resourceCache.
        if (PdfName.TYPE3.equals(subtype)) {
            return new Type3Font(dictionary, resourceCache);
        }
        if (PdfName.TYPE0.equals(subtype)) {
            return new Type0Font(dictionary);
        }
        // CIDFontType0 and CIDFontType2 dictionaries are rejected here with
        // IllegalArgumentException.
        if (PdfName.CID_FONT_TYPE0.equals(subtype)) {
            throw new IllegalArgumentException("Type 0 descendant font not allowed");
        }
        if (PdfName.CID_FONT_TYPE2.equals(subtype)) {
            throw new IllegalArgumentException("Type 2 descendant font not allowed");
        }
        // A missing subtype reaches this point too and is logged as 'null' before the Type1Font
        // fallback.
        StringBuilder message = new StringBuilder("Invalid font subtype '");
        message.append(subtype);
        message.append("'");
        Log.w("PdfBox-Android", message.toString());
        return new Type1Font(dictionary);
    }

    /**
     * Returns the hg_2 future at once. The connection object is shared by the future and both
     * listeners, and its a field is created and started with q() before this method returns.
     */
    public static final hg_2 createConnection(Context context, eg_2 listener) {
        lg_2 connection = new lg_2(context);
        hg_2 future = new hg_2(connection);
        jg connectionCallbacks = new jg(connection, listener, future);
        kg_2 failedListener = new kg_2(connection, future);
        // Assigning and starting connection.a under connection.c keeps the two steps together for
        // any other code that locks on connection.c.
        synchronized (connection.c) {
            connection.a = new dg_2(context, BottomSheetLongClickViewModel.INSTANCE.looperProvider.getLooper(), connectionCallbacks, failedListener);
            connection.a.q();
        }
        return future;
    }

    /**
     * Substitutes args for each %s in order. formatLenient("%s-%s", 1, 2, 3) gives "1-2 [3]", and
     * formatLenient("%s %s", 1) gives "1 %s" because unmatched placeholders stay literal.
     */
    public static String formatLenient(String template, Object... args) {
        int placeholderIndex;
        String string;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // Each element of args is replaced with its string form in place, so an array passed
            // directly by the caller ends up holding strings.
            if (arg == null) {
                string = "null";
            } else {
                try {
                    string = arg.toString();
                } catch (Exception e) {
                    // When toString throws, the argument is shown as <ClassName@hexIdentityHash
                    // threw ExceptionClass> and a warning with the exception is logged, so
                    // formatting itself never fails on a bad argument.
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    StringBuilder identity = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(hexString).length());
                    identity.append(name);
                    identity.append('@');
                    identity.append(hexString);
                    String objectIdentity = identity.toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    StringBuilder warning = new StringBuilder(objectIdentity.length() + 31);
                    warning.append("Exception during lenientFormat for ");
                    warning.append(objectIdentity);
                    logger.log(level, warning.toString(), (Throwable) e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder replacement = new StringBuilder(String.valueOf(objectIdentity).length() + 9 + String.valueOf(exceptionName).length());
                    replacement.append("<");
                    replacement.append(objectIdentity);
                    replacement.append(" threw ");
                    replacement.append(exceptionName);
                    replacement.append(">");
                    string = replacement.toString();
                }
            }
            args[i] = string;
        }
        // The capacity allows for about 16 characters per argument; StringBuilder grows past that
        // if needed.
        int length = args.length * 16;
        StringBuilder builder = new StringBuilder(template.length() + length);
        int argIndex = 0;
        int templateStart = 0;
        // Stops at whichever runs out first, arguments or %s markers. templateStart moves two
        // characters past each marker.
        while (argIndex < args.length && (placeholderIndex = template.indexOf("%s", templateStart)) != -1) {
            builder.append(template, templateStart, placeholderIndex);
            builder.append(args[argIndex]);
            templateStart = placeholderIndex + 2;
            argIndex++;
        }
        // Copies whatever template text follows the last substituted marker.
        builder.append(template, templateStart, template.length());
        // Extra arguments are listed in square brackets at the end, separated by ", ".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Each byte becomes one or more printable ASCII characters: the double quote (34), single
     * quote (39) and backslash (92) are escaped, bytes 7 to 13 use their letter escapes, and other
     * bytes outside 32 to 126 become three-digit octal.
     */
    public static String escapeByteString(com.google.crypto.tink.shaded.protobuf.h_2 flatBufferBuilder) {
        StringBuilder builder = new StringBuilder(flatBufferBuilder.size());
        for (int i = 0; i < flatBufferBuilder.size(); i++) {
            byte value = flatBufferBuilder.f(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                // Bytes are signed, so values from 128 to 255 arrive as negatives
                                // and fail this range test.
                                if (value >= 32 && value <= 126) {
                                    builder.append((char) value);
                                    break;
                                } else {
                                    // Octal escape for non-printable bytes
                                    builder.append('\\');
                                    // The & 3 mask keeps sign-extended bits out of the first
                                    // digit; byte 200 (stored as -56) becomes \310, and 0 becomes
                                    // \000.
                                    builder.append((char) (((value >>> 6) & 3) + 48));
                                    builder.append((char) (((value >>> 3) & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    // Murmur3-style mixing of a hash code.
    public static int mixHash(int value) {
        // Multiplying as long and casting back keeps the low 32 bits, which gives the same result
        // as int multiplication with overflow; mixHash(0) is 0.
        return (int) (Integer.rotateLeft((int) (value * -862048943L), 15) * 461845907L);
    }

    /**
     * Locale.ROOT keeps number and date output the same on every device. As with any MessageFormat
     * pattern, a single quote starts quoted text, so a literal apostrophe must be written twice.
     */
    public static String formatMessage(String pattern, Object... args) {
        return new MessageFormat(pattern, Locale.ROOT).format(args);
    }

    @Override
    public void c(Object value, r4_2 callback) {
        wb2 target = (wb2) value;
    }

    /**
     * Always throws; callers get no value back.
     */
    @Override
    public Object throwIllegalState() {
        throw new IllegalStateException();
    }


    /**
     * A null provider uses the standard provider lookup; otherwise only the given Provider is
     * asked for the transformation.
     */
    @Override
    public Object e(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (provider == null) {
            return Cipher.getInstance(transformation);
        }
        return Cipher.getInstance(transformation, provider);
    }

    /**
     * Always throws, as do r and p below.
     */
    @Override
    public void m() {
        throw new UnsupportedOperationException();
    }

    @Override
    public k0_2 r(int first, int second) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void p(h0_2 value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Names starting with OMX.google or c2.android rank 1. While qh1.a is below 26,
     * OMX.MTK.AUDIO.DECODER.RAW ranks -1. Everything else ranks 0.
     */
    @Override
    public int getCodecPriority(Object obj) {
        kf2 codecInfo = (kf2) obj;
        Pattern pattern = yf2.a;
        String name = codecInfo.a;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        int sdkInt = qh1.a;
        return sdkInt < 26 ? name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 0;
    }

    public void setEnabled(boolean enabled) {

    }

    @Override
    public Task toResultTask(Object receipt) {
        Bundle receipt1 = (Bundle) receipt;
        int counter = MessengerRpc.requestCounter;
        // A null bundle, or one with a google.messenger key, completes with a null result; any
        // other bundle is passed through as the result.
        return (receipt1 != null && receipt1.containsKey("google.messenger")) ? Tasks.forResult(null) : Tasks.forResult(receipt1);
    }


    /**
     * Reflection finds the method only on the first call. If it is absent the call does nothing,
     * and later calls skip the lookup.
     */
    public void setFrame(View view, int left, int top, int right, int bottom) {
        if (!setFrameMethodFetched) {
            try {
                Method declaredMethod = View.class.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                setFrameMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            // Set outside the try so a NoSuchMethodException still counts as fetched.
            setFrameMethodFetched = true;
        }
        Method method = setFrameMethod;
        // IllegalAccessException is swallowed, leaving the view's frame unchanged.
        if (method != null) {
            try {
                method.invoke(view, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException e) {
                // An exception thrown inside View.setFrame is rethrown unchecked with its original
                // cause, not the reflection wrapper.
                throw new RuntimeException(e.getCause());
            }
        }
    }

    // Replaces the visibility bits of View.mViewFlags with the given flag.
    public void clearViewFlag(View view, int flag) {
        // The lookup follows the same one-attempt caching as setFrame.
        if (!viewFlagsFieldFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int viewFlags = field.getInt(view);
                // -13 is ~12, so bits 4 and 8 are cleared before flag is ORed in. For example,
                // flags 13 with flag 4 become (13 & ~12) | 4 = 5; bits of flag outside 12 are set
                // as given.
                viewFlagsField.setInt(view, flag | (viewFlags & (-13)));
            } catch (IllegalAccessException unused) {
            }
        }
    }

    /**
     * The argument is not used; the result matches the no-argument constructor.
     */
    public CompatUtils(int ignored) {
    }

    /**
     * Logs a header line and then the JSON indented by two spaces. It returns the same object, so
     * it can sit in a chain without changing the value; an indentation failure surfaces as
     * JSONException.
     */
    @Override
    public Object logSignals(Object signals) throws JSONException {
        JSONObject signals1 = (JSONObject) signals;
        AdsLogger.log("Ad request signals:");
        AdsLogger.log(signals1.toString(2));
        return signals1;
    }

    /**
     * Builds a key with the XChaCha20Poly1305Key type URL and a value from q02.x().b(), and
     * chooses the number passed to keyBuilder.i from the parameters' variant.
     */
    @Override
    public sw1 k(bh0 keyFormat) throws GeneralSecurityException {
        yu1 parameters = (yu1) keyFormat;
        gw1 registry = zu1.a;
        vz1 keyBuilder = wz1.v();
        keyBuilder.j("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        keyBuilder.k(q02.x().b());
        xu1 tinkVariant = xu1.b;
        xu1 variant = parameters.y;
        // xu1.b maps to 2, xu1.c to 5 and xu1.d to 4; the checks run in that order.
        if (tinkVariant.equals(variant)) {
            keyBuilder.i(2);
        } else if (xu1.c.equals(variant)) {
            keyBuilder.i(5);
        } else {
            // Any other variant stops key creation with GeneralSecurityException naming variant.a.
            if (!xu1.d.equals(variant)) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.a));
            }
            keyBuilder.i(4);
        }
        wz1 key = (wz1) keyBuilder.e();
        return new sw1(key);
    }

    /**
     * Accepts only serializations whose type URL is exactly the ChaCha20Poly1305Key URL; any other
     * URL throws IllegalArgumentException before parsing.
     */
    @Override
    public ah0 l(uw1 serialized) throws GeneralSecurityException {
        rw1 serialization = (rw1) serialized;
        gw1 registry = lu1.a;
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            lz1 protoKey = lz1.A(serialization.c, n22.c);
            // Only keys reporting version 0 are accepted.
            if (protoKey.v() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            return eu1.b(lu1.a(serialization.e), j90.i(protoKey.B().f()), serialization.f);
        } catch (m32 unused) {
            // A parse failure (m32) is turned into GeneralSecurityException, so callers handle one
            // checked exception type.
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    /**
     * Casts the argument to xf0 and calls t on it; any other type throws ClassCastException.
     */
    @Override
    public void g(Object recorder) {
        ((xf0) recorder).t();
    }

    /**
     * Failed tasks are logged with their exception. Successful ones are not inspected.
     */
    @Override
    public Object logSettingsError(Task task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        // Returns null in both cases, so the continuation's result carries no value.
        return null;
    }

    @Override
    public Object scaleBy(JsonReader field, float factor) throws JsonReadException {
        // Math.round on a float rounds halves up and yields a boxed Integer; a read value of 2.5
        // with factor 2 gives 5, and -0.5 with factor 1 gives 0.
        return Math.round(RenameScanListener.readValue(field) * factor);
    }
}
