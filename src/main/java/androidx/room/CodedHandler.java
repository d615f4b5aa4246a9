package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.h0_2;
import com.google.android.exoplayer2.i0_2;
import com.google.android.exoplayer2.j0_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.o_2;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.t_2;
import com.google.android.exoplayer2.x_2;
import com.google.android.exoplayer2.y_2;
import com.google.android.exoplayer2.z_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.y0_2;
import com.google.common.collect.r_2;

import io.sentry.Sentry;
import io.sentry.SentryOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import k4.TrackGroupArray;

import me.lannelor.MainActivity;
import me.lannelor.lib.Messages;

import org.json.JSONException;
import org.json.JSONObject;

import r3.SQLiteEventStore;

import s1.MessageBus;

import kotlin.jvm.internal.Intrinsics;

import z4.VideoSize;

/**
 * Shared callback implementation; {@link #code} selects the behaviour of the
 * switching callbacks ({@link #apply(Object)} and {@link #g(Bundle)}).
 */
public final class CodedHandler implements i.Function, SQLiteEventStore.Function, com.google.android.exoplayer2.g_2.a_2, y4.ListenerSet.Event, y4.Consumer, a4.ExtractorsFactory, MediaCodecUtil.f_2, com.google.android.exoplayer2.metadata.id3.a_2.a_3, i7.LibraryVersionComponent.VersionExtractor, Continuation, Sentry.OptionsConfiguration, androidx.activity.result.a_2 {
    /**
     * Only these codes have shared instances. apply and g send any unmatched code to their default
     * branch, so an instance used with the wrong callback silently takes that callback's fallback.
     */
    public static final CodedHandler HANDLER_0 = new CodedHandler(0);
    public static final CodedHandler HANDLER_1 = new CodedHandler(1);
    public static final CodedHandler HANDLER_2 = new CodedHandler(2);
    public static final CodedHandler HANDLER_3 = new CodedHandler(3);
    public static final CodedHandler HANDLER_4 = new CodedHandler(4);
    public static final CodedHandler HANDLER_5 = new CodedHandler(5);
    public static final CodedHandler HANDLER_6 = new CodedHandler(6);
    public static final CodedHandler HANDLER_7 = new CodedHandler(7);
    public static final CodedHandler HANDLER_8 = new CodedHandler(8);
    public static final CodedHandler HANDLER_9 = new CodedHandler(9);
    public static final CodedHandler HANDLER_11 = new CodedHandler(11);
    public static final CodedHandler HANDLER_15 = new CodedHandler(15);
    public static final CodedHandler HANDLER_16 = new CodedHandler(16);
    public static final CodedHandler HANDLER_17 = new CodedHandler(17);
    public static final CodedHandler HANDLER_18 = new CodedHandler(18);
    public static final CodedHandler HANDLER_23 = new CodedHandler(23);
    public static final CodedHandler HANDLER_24 = new CodedHandler(24);
    public static final CodedHandler HANDLER_25 = new CodedHandler(25);
    public static final CodedHandler HANDLER_26 = new CodedHandler(26);
    /**
     * Fixed at construction. Only apply and g read it; every other callback behaves the same for
     * all instances.
     */
    public final int code;

    @Override
    public Object apply(Object input) {
        // Codes 0 to 3 are the only explicit cases; every other code treats the input as a Cursor.
        switch (code) {
            case 0:
                return ((u0.SupportSQLiteDatabase) input).isWriteAheadLoggingEnabled();
            case 1:
                return ((u0.SupportSQLiteDatabase) input).getAttachedDbs();
            // The join keeps only contexts that have at least one event, and DISTINCT collapses a
            // context with several events to one row.
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase) input;
                h3.Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                return (List) SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), app.store.CodedCallbacks.READ_TRANSPORT_CONTEXTS);
            }
            // Always throws, keeping the input as the cause; this case never returns a value.
            case 3: {
                Throwable cause = (Throwable) input;
                h3.Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            }
            default:
                // Returns false once the cursor is past the last row, so callers can loop on it.
                return ((Cursor) input).moveToNext();
        }
    }

    @Override
    public void c(Object result) {
        Boolean isGranted = (Boolean) result;
        int requestCode = MainActivity.REQUEST_CODE;
        Messages.Companion companion = Messages.Companion;
        // A null result fails here, before the unboxing on the next line could throw.
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        boolean granted = isGranted;
        // Builds text with the type string as an unquoted key and the flag as true or false, so
        // sending depends on JSONObject accepting that text.
        String message = String.format("{%s:%s}",
                Arrays.copyOf(new Object[]{Messages.Type.NOTIFICATION_PERMISSION_STATE.getType(),
                        Boolean.valueOf(granted)}, 2));
        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        // A parse failure is only printed, and nothing is sent in that case.
        try {
            JSONObject object = new JSONObject(message);
            MessageBus.getInstance().send(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public a4.Extractor[] createExtractors() {
        // A new array holding a single extractor is made on every call.
        return new a4.Extractor[]{new b4.ContainerExtractor()};
    }

    @Override
    public String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // minSdkVersion is read only on API 24 and later. Below that, or without application info,
        // an empty string is returned.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public int f(Object info) {
        com.google.android.exoplayer2.mediacodec.e_2 codecInfo = (com.google.android.exoplayer2.mediacodec.e_2) info;
        Pattern pattern = MediaCodecUtil.a;
        // Codecs whose name starts with OMX.google get 1; all others get 0.
        return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public com.google.android.exoplayer2.g_2 g(Bundle bundle) {
        // Codes 5, 7 to 13 and 18 to 21 have explicit cases; any other code decodes a VideoSize.
        switch (code) {
            case 5:
                return new ExoPlaybackException(bundle);
            case 7: {
                o_2 defaultFormat = o_2.M;
                o_2.b_2 builder = new o_2.b_2();
                // The class loader is set before the getParcelable calls below read Metadata and
                // DrmInitData.
                if (bundle != null) {
                    ClassLoader classLoader = y4.BundleableUtil.class.getClassLoader();
                    int sdkInt = com.google.android.exoplayer2.util.c_2.a;
                    bundle.setClassLoader(classLoader);
                }
                String id = bundle.getString(o_2.d(0));
                builder.a = o_2.b(id, defaultFormat.a);
                builder.b = o_2.b(bundle.getString(o_2.d(1)), defaultFormat.b);
                builder.c = o_2.b(bundle.getString(o_2.d(2)), defaultFormat.c);
                // Missing int keys take the default format's value.
                builder.d = bundle.getInt(o_2.d(3), defaultFormat.j);
                builder.e = bundle.getInt(o_2.d(4), defaultFormat.k);
                builder.f = bundle.getInt(o_2.d(5), defaultFormat.l);
                builder.g = bundle.getInt(o_2.d(6), defaultFormat.m);
                builder.h = o_2.b(bundle.getString(o_2.d(7)), defaultFormat.o);
                builder.i = o_2.b((Metadata) bundle.getParcelable(o_2.d(8)), defaultFormat.p);
                builder.j = o_2.b(bundle.getString(o_2.d(9)), defaultFormat.q);
                builder.k = o_2.b(bundle.getString(o_2.d(10)), defaultFormat.r);
                builder.l = bundle.getInt(o_2.d(11), defaultFormat.s);
                ArrayList initializationData = new ArrayList<>();
                // Entries are read from index 0 up to the first missing key, so a gap ends the
                // list. Entries at 0, 1 and 3 give two items.
                int index = 0;
                while (true) {
                    byte[] data = bundle.getByteArray(o_2.e(index));
                    if (data == null) {
                        break;
                    }
                    initializationData.add(data);
                    index++;
                }
                builder.m = initializationData;
                // No default is applied, so the field is null when the key is absent.
                builder.n = (DrmInitData) bundle.getParcelable(o_2.d(13));
                builder.o = bundle.getLong(o_2.d(14), defaultFormat.v);
                builder.p = bundle.getInt(o_2.d(15), defaultFormat.w);
                builder.q = bundle.getInt(o_2.d(16), defaultFormat.x);
                builder.r = bundle.getFloat(o_2.d(17), defaultFormat.y);
                builder.s = bundle.getInt(o_2.d(18), defaultFormat.z);
                builder.t = bundle.getFloat(o_2.d(19), defaultFormat.A);
                builder.u = bundle.getByteArray(o_2.d(20));
                builder.v = bundle.getInt(o_2.d(21), defaultFormat.C);
                Bundle colorInfoBundle = bundle.getBundle(o_2.d(22));
                // Colour info is set only when its nested bundle exists; otherwise the builder
                // keeps its own value.
                if (colorInfoBundle != null) {
                    builder.w = (z4.ColorInfo) ((app.store.CodedCreators) z4.ColorInfo.CREATOR).g(colorInfoBundle);
                }
                builder.x = bundle.getInt(o_2.d(23), defaultFormat.E);
                builder.y = bundle.getInt(o_2.d(24), defaultFormat.F);
                builder.z = bundle.getInt(o_2.d(25), defaultFormat.G);
                builder.A = bundle.getInt(o_2.d(26), defaultFormat.H);
                builder.B = bundle.getInt(o_2.d(27), defaultFormat.I);
                builder.C = bundle.getInt(o_2.d(28), defaultFormat.J);
                builder.D = bundle.getInt(o_2.d(29), defaultFormat.K);
                return builder.a();
            }
            case 8: {
                s_2.d_2.a_2 builder = new s_2.d_2.a_2();
                // Start defaults to 0 and is checked to be non-negative.
                long startPosition = bundle.getLong(s_2.d_2.a(0), 0L);
                com.google.android.exoplayer2.util.a_2.a(startPosition >= 0L);
                builder.a = startPosition;
                // Long.MIN_VALUE is both the default for an absent key and the only negative end
                // the check accepts.
                long endPosition = bundle.getLong(s_2.d_2.a(1), Long.MIN_VALUE);
                com.google.android.exoplayer2.util.a_2.a(!(endPosition != Long.MIN_VALUE && endPosition < 0L));
                builder.b = endPosition;
                builder.c = bundle.getBoolean(s_2.d_2.a(2), false);
                builder.d = bundle.getBoolean(s_2.d_2.a(3), false);
                builder.e = bundle.getBoolean(s_2.d_2.a(4), false);
                return builder.a();
            }
            case 9: {
                t_2.b_2 builder = new t_2.b_2();
                builder.a = bundle.getCharSequence(t_2.b(0));
                builder.b = bundle.getCharSequence(t_2.b(1));
                builder.c = bundle.getCharSequence(t_2.b(2));
                builder.d = bundle.getCharSequence(t_2.b(3));
                builder.e = bundle.getCharSequence(t_2.b(4));
                builder.f = bundle.getCharSequence(t_2.b(5));
                builder.g = bundle.getCharSequence(t_2.b(6));
                byte[] artworkData = bundle.getByteArray(t_2.b(10));
                // An absent artwork type stays null rather than taking a default number.
                Integer artworkType = bundle.containsKey(t_2.b(29)) ? app.store.MetadataFields.getInteger(29, bundle) : null;
                // The bytes are cloned, so the result does not share the bundle's array.
                builder.j = artworkData != null ? (byte[]) artworkData.clone() : null;
                builder.k = artworkType;
                builder.l = (Uri) bundle.getParcelable(t_2.b(11));
                builder.w = bundle.getCharSequence(t_2.b(22));
                builder.x = bundle.getCharSequence(t_2.b(23));
                builder.y = bundle.getCharSequence(t_2.b(24));
                builder.B = bundle.getCharSequence(t_2.b(27));
                builder.C = bundle.getCharSequence(t_2.b(28));
                builder.D = bundle.getCharSequence(t_2.b(30));
                builder.E = bundle.getBundle(t_2.b(1000));
                // A rating is decoded only when its key holds a non-null nested bundle.
                if (bundle.containsKey(t_2.b(8))) {
                    Bundle ratingBundle = bundle.getBundle(t_2.b(8));
                    if (ratingBundle != null) {
                        builder.h = (b0_2) ((CodedHandler) b0_2.a).g(ratingBundle);
                    }
                }
                if (bundle.containsKey(t_2.b(9))) {
                    Bundle ratingBundle = bundle.getBundle(t_2.b(9));
                    if (ratingBundle != null) {
                        builder.i = (b0_2) ((CodedHandler) b0_2.a).g(ratingBundle);
                    }
                }
                // Integer fields are set only when their key is present, so absent keys keep the
                // builder's value rather than 0.
                if (bundle.containsKey(t_2.b(12))) {
                    builder.m = app.store.MetadataFields.getInteger(12, bundle);
                }
                if (bundle.containsKey(t_2.b(13))) {
                    builder.n = app.store.MetadataFields.getInteger(13, bundle);
                }
                if (bundle.containsKey(t_2.b(14))) {
                    builder.o = app.store.MetadataFields.getInteger(14, bundle);
                }
                if (bundle.containsKey(t_2.b(15))) {
                    builder.p = bundle.getBoolean(t_2.b(15));
                }
                if (bundle.containsKey(t_2.b(16))) {
                    builder.q = app.store.MetadataFields.getInteger(16, bundle);
                }
                if (bundle.containsKey(t_2.b(17))) {
                    builder.r = app.store.MetadataFields.getInteger(17, bundle);
                }
                if (bundle.containsKey(t_2.b(18))) {
                    builder.s = app.store.MetadataFields.getInteger(18, bundle);
                }
                if (bundle.containsKey(t_2.b(19))) {
                    builder.t = app.store.MetadataFields.getInteger(19, bundle);
                }
                if (bundle.containsKey(t_2.b(20))) {
                    builder.u = app.store.MetadataFields.getInteger(20, bundle);
                }
                if (bundle.containsKey(t_2.b(21))) {
                    builder.v = app.store.MetadataFields.getInteger(21, bundle);
                }
                if (bundle.containsKey(t_2.b(25))) {
                    builder.z = app.store.MetadataFields.getInteger(25, bundle);
                }
                if (bundle.containsKey(t_2.b(26))) {
                    builder.A = app.store.MetadataFields.getInteger(26, bundle);
                }
                return builder.a();
            }
            case 10: {
                // Speed and pitch both default to 1.0 when absent.
                float speed = bundle.getFloat(y_2.a(0), 1.0F);
                float pitch = bundle.getFloat(y_2.a(1), 1.0F);
                return new y_2(speed, pitch);
            }
            case 11: {
                com.google.android.exoplayer2.g_2.a_2<b0_2> ratingCreator = b0_2.a;
                // The key is "0", the base-36 form of 0; a missing key yields -1.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                b0_2 rating;
                if (ratingType == 0) {
                    rating = (b0_2) ((app.store.CodedCallbacks) q_2.j).g(bundle);
                } else if (ratingType == 1) {
                    rating = (b0_2) ((app.store.CodedCallbacks) x_2.c).g(bundle);
                } else if (ratingType == 2) {
                    rating = (b0_2) ((app.store.CodedCallbacks) f0_2.j).g(bundle);
                } else if (ratingType == 3) {
                    rating = (b0_2) ((app.store.CodedCreators) h0_2.j).g(bundle);
                } else {
                    String message = androidx.appcompat.widget.y_2.a("Unknown RatingType: ", ratingType);
                    throw new IllegalArgumentException(message);
                }
                return rating;
            }
            case 12: {
                r_2 windows = i0_2.a(i0_2.d_2.A, y0_2.g(bundle, i0_2.s(0)));
                r_2 periods = i0_2.a(i0_2.b_2.n, y0_2.g(bundle, i0_2.s(1)));
                int[] shuffledWindowIndices = bundle.getIntArray(i0_2.s(2));
                // Without a stored shuffle order, an identity order is built. A count of 3 gives
                // {0, 1, 2}.
                if (shuffledWindowIndices == null) {
                    int windowCount = ((com.google.common.collect.i0_2) windows).j;
                    shuffledWindowIndices = new int[windowCount];
                    for (int index = 0; index < windowCount; index++) {
                        shuffledWindowIndices[index] = index;
                    }
                }
                return new i0_2.c_2(windows, periods, shuffledWindowIndices);
            }
            case 13: {
                j0_2 emptyInfo = j0_2.b;
                ArrayList infoBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                r_2 infos;
                // A missing list decodes to an empty info list, not null.
                if (infoBundles == null) {
                    com.google.common.collect.a_2<Object> emptyIterator = r_2.b;
                    infos = com.google.common.collect.i0_2.k;
                } else {
                    infos = y4.BundleableUtil.fromBundleList(j0_2.a_2.l, infoBundles);
                }
                return new j0_2(infos);
            }
            case 18: {
                TrackGroupArray emptyArray = TrackGroupArray.EMPTY;
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                TrackGroupArray trackGroups;
                // A missing list gives an array with zero groups.
                if (groupBundles == null) {
                    k4.TrackGroup[] groups = new k4.TrackGroup[0];
                    trackGroups = new TrackGroupArray(groups);
                } else {
                    k4.TrackGroup[] groups = (k4.TrackGroup[]) y4.BundleableUtil.fromBundleList(k4.TrackGroup.CREATOR, groupBundles).toArray(new k4.TrackGroup[0]);
                    trackGroups = new TrackGroupArray(groups);
                }
                return trackGroups;
            }
            case 19: {
                l4.CueGroup emptyGroup = l4.CueGroup.EMPTY;
                ArrayList cueBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                r_2 cues;
                // A missing list gives a group with no cues.
                if (cueBundles == null) {
                    com.google.common.collect.a_2<Object> emptyIterator = r_2.b;
                    cues = com.google.common.collect.i0_2.k;
                } else {
                    cues = y4.BundleableUtil.fromBundleList(l4.Cue.CREATOR, cueBundles);
                }
                return new l4.CueGroup(cues);
            }
            case 20: {
                v4.DefaultTrackSelector.Parameters defaults = v4.DefaultTrackSelector.Parameters.DEFAULT;
                return new v4.DefaultTrackSelector.Parameters.Builder(bundle, null).build();
            }
            case 21: {
                v4.TrackSelectionParameters defaults = v4.TrackSelectionParameters.DEFAULT;
                v4.TrackSelectionParameters.Builder builder = new v4.TrackSelectionParameters.Builder(bundle);
                return new v4.TrackSelectionParameters(builder);
            }
            default: {
                // Absent dimensions and rotation default to 0, and an absent pixel ratio defaults
                // to 1.0.
                int width = bundle.getInt(VideoSize.keyForField(0), 0);
                int height = bundle.getInt(VideoSize.keyForField(1), 0);
                int rotationDegrees = bundle.getInt(VideoSize.keyForField(2), 0);
                float pixelRatio = bundle.getFloat(VideoSize.keyForField(3), 1.0F);
                return new VideoSize(width, height, rotationDegrees, pixelRatio);
            }
        }
    }

    @Override
    public Object then(Task task) {
        Object lock = f7.TaskHelper.LOCK;
        // Always returns 403 and ignores the task, whether it succeeded or failed.
        return 403;
    }

    /**
     * Any int is accepted; codes without a case reach the default branches of apply and g.
     */
    public CodedHandler(int code) {
        this.code = code;
    }

    @Override
    public void accept(Object dispatcher) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) dispatcher).c();
    }

    @Override
    public boolean b(int i, int i2, int i3, int i4, int i5) {
        int frameFlags = com.google.android.exoplayer2.metadata.id3.a_2.b;
        // Always returns false, whatever frame values are passed.
        return false;
    }

    @Override
    public void configure(SentryOptions options) {
        Sentry.b(options);
    }

    @Override
    public void invoke(Object listener) {
        ((z_2.d_2) listener).L();
    }
}
