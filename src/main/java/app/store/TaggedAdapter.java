package app.store;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.SparseBooleanArray;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.i0_2;
import com.google.android.exoplayer2.j0_2;
import com.google.android.exoplayer2.x_2;
import com.google.android.exoplayer2.z_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One instance per kind. The methods that switch on kind pick their branch by it. The methods that
 * don't switch behave the same for every kind, so callers rely only on the interface they hold.
 */
public final class TaggedAdapter implements i.a_2, u1.b_2, r3.n_2.b_2, y4.n_2.a_2, com.google.android.exoplayer2.g_2.a_2, y4.g_2,
        com.google.android.exoplayer2.drm.c_2.b_2, com.google.android.exoplayer2.metadata.id3.a_2.a_3, i7.f_2.a_2,
        Continuation, Sentry.OptionsConfiguration, a4.i_2 {
    /**
     * These shared instances hold nothing but kind, so one instance can serve every caller of a
     * given kind.
     */
    public static final TaggedAdapter ADAPTER_0 = new TaggedAdapter(0);
    public static final TaggedAdapter ADAPTER_1 = new TaggedAdapter(1);
    public static final TaggedAdapter ADAPTER_2 = new TaggedAdapter(2);
    public static final TaggedAdapter ADAPTER_3 = new TaggedAdapter(3);
    public static final TaggedAdapter ADAPTER_4 = new TaggedAdapter(4);
    public static final TaggedAdapter ADAPTER_5 = new TaggedAdapter(5);
    public static final TaggedAdapter ADAPTER_6 = new TaggedAdapter(6);
    public static final TaggedAdapter ADAPTER_7 = new TaggedAdapter(7);
    public static final TaggedAdapter ADAPTER_8 = new TaggedAdapter(8);
    public static final TaggedAdapter ADAPTER_9 = new TaggedAdapter(9);
    public static final TaggedAdapter ADAPTER_11 = new TaggedAdapter(11);
    public static final TaggedAdapter ADAPTER_12 = new TaggedAdapter(12);
    public static final TaggedAdapter ADAPTER_13 = new TaggedAdapter(13);
    public static final TaggedAdapter ADAPTER_16 = new TaggedAdapter(16);
    public static final TaggedAdapter ADAPTER_17 = new TaggedAdapter(17);
    public static final TaggedAdapter ADAPTER_18 = new TaggedAdapter(18);
    public static final TaggedAdapter ADAPTER_19 = new TaggedAdapter(19);
    public static final TaggedAdapter ADAPTER_20 = new TaggedAdapter(20);
    public static final TaggedAdapter ADAPTER_21 = new TaggedAdapter(21);
    public static final TaggedAdapter ADAPTER_22 = new TaggedAdapter(22);
    public static final TaggedAdapter ADAPTER_23 = new TaggedAdapter(23);
    public static final TaggedAdapter ADAPTER_24 = new TaggedAdapter(24);
    public static final TaggedAdapter ADAPTER_25 = new TaggedAdapter(25);
    public final int kind;

    public TaggedAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Object obj) {
        // Only kind 15 goes to the drm callback. Every other kind, including all the shared
        // constants, releases b on the source object.
        switch (this.kind) {
            case 15:
                ((com.google.android.exoplayer2.drm.b_2.a_2) obj).b();
                return;
            default:
                ((com.google.android.exoplayer2.source.q_2.c_2) obj).b.release();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kinds other than 0, 1, 3 and 4 take the default branch, so ADAPTER_2 and higher all
        // concatenate blobs.
        switch (this.kind) {
            case 0:
                return ((u0.b_2) obj).o();
            case 1:
                return ((u0.g_2) obj).H0();
            case 3: {
                Throwable cause = (Throwable) obj;
                h3.b_2 ignored = r3.n_2.l;
                // This branch never returns. It always throws and keeps the incoming throwable as
                // the cause.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            }
            case 4: {
                Cursor cursor = (Cursor) obj;
                h3.b_2 ignored = r3.n_2.l;
                ArrayList contexts = new ArrayList();
                // Columns are read by position: 1 as a string, 2 as an int, and 3 as optional
                // Base64 text. Reordering the query's columns breaks this loop.
                while (cursor.moveToNext()) {
                    k3.r_2.a_2 builder = k3.r_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(u3.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    k3.j_2.b_2 contextBuilder = (k3.j_2.b_2) builder;
                    // A null column stays null rather than becoming an empty array. Flag 0 is
                    // Base64.DEFAULT.
                    contextBuilder.b = string == null ? null : Base64.decode(string, 0);
                    contexts.add(contextBuilder.a());
                }
                return contexts;
            }
            default: {
                Cursor cursor = (Cursor) obj;
                h3.b_2 ignored = r3.n_2.l;
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                // Rows are joined in cursor order. For example, blobs of 3 and 5 bytes give an
                // 8-byte result with the second copied at offset 3. An empty cursor yields a
                // zero-length array.
                while (cursor.moveToNext()) {
                    byte[] chunk = cursor.getBlob(0);
                    chunks.add(chunk);
                    totalLength += chunk.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] part = (byte[]) chunks.get(i);
                    System.arraycopy(part, 0, result, offset, part.length);
                    offset += part.length;
                }
                return result;
            }
        }
    }

    @Override
    public a4.d_2[] d() {
        // A new one-element array is built on every call.
        return new a4.d_2[]{new c4.e_2()};
    }

    @Override
    public String e(Object obj) {
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = (Context) obj;
        // The first matching feature wins, so a device reporting both television and watch gets
        // "tv". Automotive is only checked from API 23 and embedded only from API 26. Anything
        // else yields "".
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override
    public com.google.android.exoplayer2.g_2 g(Bundle bundle) {
        int kind = this.kind;
        boolean windowColorSet = true;
        int index = 0;
        switch (kind) {
            case 7:
                // A missing key reads as -1, so it never equals 0 here.
                com.google.android.exoplayer2.util.a_2.a(bundle.getInt(com.google.android.exoplayer2.q_2.a(0), -1) == 0);
                return bundle.getBoolean(com.google.android.exoplayer2.q_2.a(1), false) ? new com.google.android.exoplayer2.q_2(bundle.getBoolean(com.google.android.exoplayer2.q_2.a(2), false)) : new com.google.android.exoplayer2.q_2();
            case 8: {
                // Absent keys become -9223372036854775807 (Long.MIN_VALUE + 1) for the longs and
                // -Float.MAX_VALUE for the floats.
                long targetOffset = bundle.getLong(com.google.android.exoplayer2.s_2.g_2.b(0), -9223372036854775807L);
                long minOffset = bundle.getLong(com.google.android.exoplayer2.s_2.g_2.b(1), -9223372036854775807L);
                long maxOffset = bundle.getLong(com.google.android.exoplayer2.s_2.g_2.b(2), -9223372036854775807L);
                float minSpeed = bundle.getFloat(com.google.android.exoplayer2.s_2.g_2.b(3), -3.4028235E38f);
                float maxSpeed = bundle.getFloat(com.google.android.exoplayer2.s_2.g_2.b(4), -3.4028235E38f);
                return new com.google.android.exoplayer2.s_2.g_2(targetOffset, minOffset, maxOffset, minSpeed, maxSpeed);
            }
            case 9: {
                com.google.android.exoplayer2.util.a_2.a(bundle.getInt(x_2.a(0), -1) == 1);
                float percent = bundle.getFloat(x_2.a(1), -1.0f);
                // A stored -1.0 can't be told apart from an absent key; both use the no-argument
                // constructor.
                return percent == -1.0f ? new x_2() : new x_2(percent);
            }
            case 10: {
                z_2.b_2 emptyCommands = z_2.b_2.b;
                // Integer.toString(0, 36) is "0". A missing list returns the shared emptyCommands
                // instance instead of a new one.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                if (integerArrayList == null) {
                    return emptyCommands;
                }
                SparseBooleanArray flags = new SparseBooleanArray();
                for (; index < integerArrayList.size(); index++) {
                    // Duplicate values collapse to one true entry, and the order of the list
                    // doesn't matter.
                    flags.append(integerArrayList.get(index), true);
                }
                return new z_2.b_2(new y4.j_2(flags, null), null);
            }
            case 11: {
                com.google.android.exoplayer2.util.a_2.a(bundle.getInt(f0_2.a(0), -1) == 2);
                // A missing maximum reads as 5. A stars value of -1.0, stored or absent, selects
                // the single-argument constructor.
                int maxStars = bundle.getInt(f0_2.a(1), 5);
                float stars = bundle.getFloat(f0_2.a(2), -1.0f);
                return stars == -1.0f ? new f0_2(maxStars) : new f0_2(maxStars, stars);
            }
            case 12: {
                int windowIndex = bundle.getInt(i0_2.b_2.h(0), 0);
                long duration = bundle.getLong(i0_2.b_2.h(1), -9223372036854775807L);
                long position = bundle.getLong(i0_2.b_2.h(2), 0L);
                boolean placeholder = bundle.getBoolean(i0_2.b_2.h(3));
                Bundle adStateBundle = bundle.getBundle(i0_2.b_2.h(4));
                // ads.a_2.o must be a TaggedAdapter or this cast throws ClassCastException. An
                // absent bundle falls back to the shared ads.a_2.m.
                com.google.android.exoplayer2.source.ads.a_2 adState = adStateBundle != null
                        ? (com.google.android.exoplayer2.source.ads.a_2) ((TaggedAdapter) com.google.android.exoplayer2.source.ads.a_2.o).g(adStateBundle)
                        : com.google.android.exoplayer2.source.ads.a_2.m;
                i0_2.b_2 period = new i0_2.b_2();
                period.i(null, null, windowIndex, duration, position, adState, placeholder);
                return period;
            }
            case 13: {
                com.google.android.exoplayer2.g_2.a_2<j0_2.a_2> ignored = j0_2.a_2.l;
                com.google.android.exoplayer2.g_2.a_2<k4.o_2> groupCreator = k4.o_2.l;
                Bundle groupBundle = bundle.getBundle(j0_2.a_2.b(0));
                // The group bundle is required. Without it, this throws NullPointerException
                // before any array is read.
                Objects.requireNonNull(groupBundle);
                k4.o_2 group = (k4.o_2) ((b_2) groupCreator).g(groupBundle);
                // The fallback arrays are sized to group.a, so a missing array lines up with the
                // group's length.
                int[] supportFlags = h6.e_2.a(bundle.getIntArray(j0_2.a_2.b(1)), new int[group.a]);
                boolean[] selectedFlags = h6.e_2.a(bundle.getBooleanArray(j0_2.a_2.b(3)), new boolean[group.a]);
                boolean adaptive = bundle.getBoolean(j0_2.a_2.b(4), false);
                return new j0_2.a_2(group, adaptive, supportFlags, selectedFlags);
            }
            case 14: {
                // Absent keys fall back to 0, 0, 1, 1 and 0 in constructor order; containsKey
                // keeps a stored 0 apart from a missing one.
                int contentType = bundle.containsKey(com.google.android.exoplayer2.audio.b_2.b(0)) ? bundle.getInt(com.google.android.exoplayer2.audio.b_2.b(0)) : 0;
                int flags = bundle.containsKey(com.google.android.exoplayer2.audio.b_2.b(1)) ? bundle.getInt(com.google.android.exoplayer2.audio.b_2.b(1)) : 0;
                int usage = bundle.containsKey(com.google.android.exoplayer2.audio.b_2.b(2)) ? bundle.getInt(com.google.android.exoplayer2.audio.b_2.b(2)) : 1;
                int capturePolicy = bundle.containsKey(com.google.android.exoplayer2.audio.b_2.b(3)) ? bundle.getInt(com.google.android.exoplayer2.audio.b_2.b(3)) : 1;
                int spatialization = bundle.containsKey(com.google.android.exoplayer2.audio.b_2.b(4)) ? bundle.getInt(com.google.android.exoplayer2.audio.b_2.b(4)) : 0;
                return new com.google.android.exoplayer2.audio.b_2(contentType, flags, usage, capturePolicy, spatialization, null);
            }
            case 19: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a_2.b(1));
                com.google.android.exoplayer2.source.ads.a_2.a_3[] adGroups;
                // A missing list gives zero ad groups. Each element must be a Bundle or the cast
                // throws.
                if (parcelableArrayList == null) {
                    adGroups = new com.google.android.exoplayer2.source.ads.a_2.a_3[0];
                } else {
                    adGroups = new com.google.android.exoplayer2.source.ads.a_2.a_3[parcelableArrayList.size()];
                    for (; index < parcelableArrayList.size(); index++) {
                        com.google.android.exoplayer2.g_2.a_2<com.google.android.exoplayer2.source.ads.a_2.a_3> adGroupCreator = com.google.android.exoplayer2.source.ads.a_2.a_3.n;
                        Bundle adGroupBundle = (Bundle) parcelableArrayList.get(index);
                        adGroups[index] = (com.google.android.exoplayer2.source.ads.a_2.a_3) ((b_2) adGroupCreator).g(adGroupBundle);
                    }
                }
                // Key 2 defaults to 0, key 3 to -9223372036854775807, and key 4 to 0 through
                // getInt.
                return new com.google.android.exoplayer2.source.ads.a_2(null, adGroups, bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.b(2), 0L), bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.b(3), -9223372036854775807L), bundle.getInt(com.google.android.exoplayer2.source.ads.a_2.b(4)));
            }
            case 20: {
                CharSequence charSequence = bundle.getCharSequence(l4.a_2.b(0));
                if (charSequence == null) {
                    charSequence = null;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(l4.a_2.b(1));
                if (alignment == null) {
                    alignment = null;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(l4.a_2.b(2));
                if (alignment2 == null) {
                    alignment2 = null;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(l4.a_2.b(3));
                if (bitmap == null) {
                    bitmap = null;
                }
                float line;
                int lineType;
                // Line and its type are taken only as a pair. If either key is missing, both get
                // their sentinel values.
                if (bundle.containsKey(l4.a_2.b(4)) && bundle.containsKey(l4.a_2.b(5))) {
                    line = bundle.getFloat(l4.a_2.b(4));
                    lineType = bundle.getInt(l4.a_2.b(5));
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                int lineAnchor = bundle.containsKey(l4.a_2.b(6)) ? bundle.getInt(l4.a_2.b(6)) : Integer.MIN_VALUE;
                float position = bundle.containsKey(l4.a_2.b(7)) ? bundle.getFloat(l4.a_2.b(7)) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(l4.a_2.b(8)) ? bundle.getInt(l4.a_2.b(8)) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // The size float sits at key 10 and its type at key 9. As with line, both are
                // needed or both fall back.
                if (bundle.containsKey(l4.a_2.b(10)) && bundle.containsKey(l4.a_2.b(9))) {
                    textSize = bundle.getFloat(l4.a_2.b(10));
                    textSizeType = bundle.getInt(l4.a_2.b(9));
                } else {
                    textSizeType = Integer.MIN_VALUE;
                    textSize = -3.4028235E38f;
                }
                float size = bundle.containsKey(l4.a_2.b(11)) ? bundle.getFloat(l4.a_2.b(11)) : -3.4028235E38f;
                float bitmapHeight = bundle.containsKey(l4.a_2.b(12)) ? bundle.getFloat(l4.a_2.b(12)) : -3.4028235E38f;
                int windowColor;
                // windowColorSet ends true only when key 13 is present and key 14 holds true. The
                // color itself still defaults to 0xFF000000.
                if (bundle.containsKey(l4.a_2.b(13))) {
                    windowColor = bundle.getInt(l4.a_2.b(13));
                } else {
                    windowColorSet = false;
                    windowColor = -16777216;
                }
                if (!bundle.getBoolean(l4.a_2.b(14), false)) {
                    windowColorSet = false;
                }
                int verticalType = bundle.containsKey(l4.a_2.b(15)) ? bundle.getInt(l4.a_2.b(15)) : Integer.MIN_VALUE;
                float shear = bundle.containsKey(l4.a_2.b(16)) ? bundle.getFloat(l4.a_2.b(16)) : 0.0f;
                return new l4.a_2(charSequence, alignment, alignment2, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shear, null);
            }
            default: {
                // Missing keys read as -1, so groupIndex and type must both be stored as
                // non-negative for the check on util.a_2.a to pass. The int array is required.
                int groupIndex = bundle.getInt(v4.f_2.e_2.a(0), -1);
                int[] intArray = bundle.getIntArray(v4.f_2.e_2.a(1));
                int type = bundle.getInt(v4.f_2.e_2.a(2), -1);
                com.google.android.exoplayer2.util.a_2.a(groupIndex >= 0 && type >= 0);
                Objects.requireNonNull(intArray);
                return new v4.f_2.e_2(groupIndex, intArray, type);
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        z_2.d_2 listener = (z_2.d_2) obj;
        int ignored = com.google.android.exoplayer2.l_2.m0;
        // Every kind sends the same call: a timeout wrapped with code 1003.
        listener.O(ExoPlaybackException.c(new ExoTimeoutException(1), 1003));
    }

    @Override
    public Object then(Task task) {
        Object ignored = f7.i_2.b;
        // The task is ignored and -1 is always returned, boxed as an Integer.
        return -1;
    }

    @Override
    public boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        com.google.android.exoplayer2.metadata.id3.a_2.a_3 ignored = b4.d_2.u;
        // Accepts COMM and MLLT frames, or their three-letter forms in version 2 tags.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public void configure(SentryOptions sentryOptions) {
        // The options must be SentryAndroidOptions, or the cast throws ClassCastException.
        SentryAndroid.a((SentryAndroidOptions) sentryOptions);
    }

    @Override
    public Object get() {
        // Each call builds a fresh instance; nothing is cached.
        return new ua.x_2();
    }

    @Override
    public void release() {
        z3.e_2.a();
    }
}
