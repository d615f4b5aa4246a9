/*
 * One class implements many single-method callback interfaces, and the int kind given at
 * construction picks the body that runs wherever a method switches on it. Only accept, apply and
 * fromBundle switch on kind; every other method ignores it and behaves the same for every
 * instance. The ADAPTER_n constants are shared, preallocated instances; kinds 10, 14 and 15 have
 * no constant and must be built with the constructor. Bundle fields are looked up under their
 * field index written in base 36, through K.
 */
package app.store;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Provider;

import com.google.common.base.MoreObjects;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import okhttp3.OkHttpClient;

public final class TaggedAdapter implements Function, Provider, ListenerSet.Event, Bundleable.Creator, Consumer,
        DrmSessionManager.DrmSessionReference, Id3Decoder.FramePredicate, LibraryVersionComponent.VersionExtractor,
        Continuation, Sentry.OptionsConfiguration, ExtractorsFactory {
    /**
     * One shared instance per kind. A kind only means something to the method that has a case for
     * it, and in any switch that lacks that case it falls to the default branch.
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
    /**
     * Selects the branch taken in accept, apply and fromBundle, and is fixed once constructed.
     */
    public final int kind;

    public TaggedAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // Only kind 15 goes to the drm callback. Every other kind, including all the shared
        // constants, releases the sample queue.
        switch (this.kind) {
            case 15:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
            default:
                ((SampleQueue) obj).release();
                return;
        }
    }

    /**
     * Kinds 0, 1, 3 and 4 have their own branches. Every other kind, including 2 and 5 through 25,
     * treats the argument as a cursor of blobs and joins them into one byte array.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SupportSQLiteDatabase) obj).getPath();
            case 1:
                // Returns the row id reported by the insert, boxed as a Long; the statement must
                // already have its arguments bound.
                return ((SupportSQLiteStatement) obj).executeInsert();
            case 3: {
                Throwable cause = (Throwable) obj;
                // Never returns normally: the incoming throwable becomes the cause of the thrown
                // SynchronizationException.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            }
            case 4: {
                // Column 0 is never read; columns 1 to 3 hold the backend name, the priority code
                // and the Base64 extras, in that order.
                Cursor cursor = (Cursor) obj;
                ArrayList contexts = new ArrayList();
                // Walks the cursor's remaining rows, one context per row; a cursor with no rows
                // left returns an empty list.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // The stored int is mapped back to a priority value through PriorityMapping.
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null column means no extras. Otherwise the text is Base64-decoded with
                    // flag 0, the default decoding.
                    builder.setExtras(string == null ? null : Base64.decode(string, 0));
                    contexts.add(builder.build());
                }
                return contexts;
            }
            default: {
                // Uses two passes. The first collects every blob from column 0 and sums their
                // lengths, and the second copies them back to back into one array of exactly that
                // size. For example, blobs of 3 and 5 bytes give an 8-byte array, with the second
                // blob starting at offset 3.
                Cursor cursor = (Cursor) obj;
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] chunk = cursor.getBlob(0);
                    chunks.add(chunk);
                    // Each row must hold a non-null blob in column 0, since its length is read.
                    // The running total must fit in an int, because it sizes the result array.
                    totalLength += chunk.length;
                }
                // An empty cursor yields a zero-length array, not null.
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
    public Extractor[] createExtractors() {
        // Every call returns a fresh array holding one new MP4 extractor, so callers never share
        // extractor instances.
        return new Extractor[]{new Mp4Extractor()};
    }

    /**
     * Checks device features in a fixed order and returns the first match: television, then watch,
     * then automotive (only on API 23 and up), then embedded (only on API 26 and up). A device
     * with none of these gets an empty string. A device that reports both TV and watch is labelled
     * "tv", because that check runs first.
     */
    @Override
    public String extract(Object obj) {
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = (Context) obj;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    /**
     * Each case rebuilds one player value from a bundle, and a missing key falls back to the
     * default passed to its getter. Kinds without a case, that is 0 to 6, 15 to 18 and 21 to 25,
     * take the default branch and build a track selection override.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        int kind = this.kind;
        // Starts true. It is cleared when the window colour key is missing or when the flag at key
        // 14 is false. Only case 20 reads it.
        boolean windowColorSet = true;
        // Loop counter for case 10, starting at the first list element.
        int index = 0;
        switch (kind) {
            case 7:
                // The type tag at key 0 must be 0. A missing key reads as -1 and fails the check
                // with IllegalArgumentException.
                Assertions.checkArgument(bundle.getInt(K(0), -1) == 0);
                // Key 1 says whether a rating was given, and only then is the heart value at key 2
                // used. A bundle without key 1 therefore gives an unrated heart.
                return bundle.getBoolean(K(1), false) ? new HeartRating(bundle.getBoolean(K(2), false)) : new HeartRating();
            case 8: {
                // Missing offsets default to -9223372036854775807, one above Long.MIN_VALUE, and
                // missing speeds default to -Float.MAX_VALUE. These values pass into the
                // configuration unchanged.
                long targetOffset = bundle.getLong(K(0), -9223372036854775807L);
                long minOffset = bundle.getLong(K(1), -9223372036854775807L);
                long maxOffset = bundle.getLong(K(2), -9223372036854775807L);
                float minSpeed = bundle.getFloat(K(3), -3.4028235E38f);
                float maxSpeed = bundle.getFloat(K(4), -3.4028235E38f);
                return new MediaItem.LiveConfiguration(targetOffset, minOffset, maxOffset, minSpeed, maxSpeed);
            }
            case 9: {
                // The type tag must be 1. A stored percent of exactly -1.0 behaves like a missing
                // key and gives an unrated rating.
                Assertions.checkArgument(bundle.getInt(K(0), -1) == 1);
                float percent = bundle.getFloat(K(1), -1.0f);
                return percent == -1.0f ? new PercentageRating() : new PercentageRating(percent);
            }
            case 10: {
                Player.Commands emptyCommands = Player.Commands.EMPTY;
                // This key is built inline, but Integer.toString(0, 36) is the same "0" that K(0)
                // produces.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                if (integerArrayList == null) {
                    // A missing list returns the shared empty command set instead of building a
                    // new one.
                    return emptyCommands;
                }
                Player.Commands.Builder flags = new Player.Commands.Builder();
                // Each element is unboxed to an int, so the list must not contain null.
                for (; index < integerArrayList.size(); index++) {
                    // Duplicate values collapse to one entry, and the order of the list
                    // doesn't matter.
                    flags.add(integerArrayList.get(index));
                }
                return flags.build();
            }
            case 11: {
                // The type tag must be 2. A missing maxStars defaults to 5. A stars value of -1.0,
                // or a missing stars key, gives an unrated rating with that maximum.
                Assertions.checkArgument(bundle.getInt(K(0), -1) == 2);
                int maxStars = bundle.getInt(K(1), 5);
                float stars = bundle.getFloat(K(2), -1.0f);
                return stars == -1.0f ? new StarRating(maxStars) : new StarRating(maxStars, stars);
            }
            case 12: {
                // Missing fields default to window 0, a duration of -9223372036854775807, position
                // 0, and not a placeholder, because getBoolean without a default returns false.
                int windowIndex = bundle.getInt(K(0), 0);
                long duration = bundle.getLong(K(1), -9223372036854775807L);
                long position = bundle.getLong(K(2), 0L);
                boolean placeholder = bundle.getBoolean(K(3));
                Bundle adStateBundle = bundle.getBundle(K(4));
                // An absent bundle falls back to the shared AdPlaybackState.NONE.
                AdPlaybackState adState = adStateBundle != null
                        ? AdPlaybackState.CREATOR.fromBundle(adStateBundle)
                        : AdPlaybackState.NONE;
                Timeline.Period period = new Timeline.Period();
                // The first two arguments are null, so the rebuilt period carries no id or uid.
                period.set(null, null, windowIndex, duration, position, adState, placeholder);
                return period;
            }
            case 13: {
                Bundle groupBundle = bundle.getBundle(K(0));
                // The track group bundle at key 0 is required; a missing one throws
                // NullPointerException.
                Objects.requireNonNull(groupBundle);
                TrackGroup group = TrackGroup.CREATOR.fromBundle(groupBundle);
                // The fallback arrays are sized to group.length, so a missing array lines up with the
                // group's length.
                int[] supportFlags = MoreObjects.firstNonNull(bundle.getIntArray(K(1)), new int[group.length]);
                boolean[] selectedFlags = MoreObjects.firstNonNull(bundle.getBooleanArray(K(3)), new boolean[group.length]);
                // Key 2 is never read; the adaptive flag comes from key 4 and defaults to false.
                boolean adaptive = bundle.getBoolean(K(4), false);
                return new Tracks.Group(group, adaptive, supportFlags, selectedFlags);
            }
            case 14: {
                // Each attribute is read only when its key is present, so a stored 0 is kept.
                // Absent keys get these defaults: content type 0, flags 0, usage 1, capture policy
                // 1 and spatialization 0.
                int contentType = bundle.containsKey(K(0)) ? bundle.getInt(K(0)) : 0;
                int flags = bundle.containsKey(K(1)) ? bundle.getInt(K(1)) : 0;
                int usage = bundle.containsKey(K(2)) ? bundle.getInt(K(2)) : 1;
                int capturePolicy = bundle.containsKey(K(3)) ? bundle.getInt(K(3)) : 1;
                int spatialization = bundle.containsKey(K(4)) ? bundle.getInt(K(4)) : 0;
                return new AudioAttributes.Builder().setContentType(contentType).setFlags(flags).setUsage(usage)
                        .setAllowedCapturePolicy(capturePolicy).setSpatializationBehavior(spatialization).build();
            }
            case 19:
                // Hands the whole bundle, not a nested one, to the ad playback state creator.
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            case 20: {
                // The text, both alignments and the bitmap may each be absent, and are then passed
                // to the builder as null.
                CharSequence charSequence = bundle.getCharSequence(K(0));
                if (charSequence == null) {
                    charSequence = null;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(K(1));
                if (alignment == null) {
                    alignment = null;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(K(2));
                if (alignment2 == null) {
                    alignment2 = null;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(K(3));
                if (bitmap == null) {
                    bitmap = null;
                }
                float line;
                int lineType;
                // The line value and its type are read only as a pair. If either key is missing,
                // both fall back to -Float.MAX_VALUE and Integer.MIN_VALUE.
                if (bundle.containsKey(K(4)) && bundle.containsKey(K(5))) {
                    line = bundle.getFloat(K(4));
                    lineType = bundle.getInt(K(5));
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                // Single optional fields fall back the same way: ints to Integer.MIN_VALUE and
                // floats to -Float.MAX_VALUE.
                int lineAnchor = bundle.containsKey(K(6)) ? bundle.getInt(K(6)) : Integer.MIN_VALUE;
                float position = bundle.containsKey(K(7)) ? bundle.getFloat(K(7)) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(K(8)) ? bundle.getInt(K(8)) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // The text size (key 10) and its type (key 9) are likewise read only as a pair,
                // with the same fallbacks.
                if (bundle.containsKey(K(10)) && bundle.containsKey(K(9))) {
                    textSize = bundle.getFloat(K(10));
                    textSizeType = bundle.getInt(K(9));
                } else {
                    textSizeType = Integer.MIN_VALUE;
                    textSize = -3.4028235E38f;
                }
                float size = bundle.containsKey(K(11)) ? bundle.getFloat(K(11)) : -3.4028235E38f;
                float bitmapHeight = bundle.containsKey(K(12)) ? bundle.getFloat(K(12)) : -3.4028235E38f;
                int windowColor;
                // A missing colour key leaves windowColor at the fallback -16777216 and clears
                // windowColorSet.
                if (bundle.containsKey(K(13))) {
                    windowColor = bundle.getInt(K(13));
                } else {
                    windowColorSet = false;
                    windowColor = -16777216;
                }
                // Even when a colour is stored, it is applied only if the flag at key 14 is true.
                // For example, a stored colour with the flag missing leaves the builder's window
                // colour unchanged.
                if (!bundle.getBoolean(K(14), false)) {
                    windowColorSet = false;
                }
                int verticalType = bundle.containsKey(K(15)) ? bundle.getInt(K(15)) : Integer.MIN_VALUE;
                // A missing shear defaults to 0 degrees, unlike the other optional floats.
                float shear = bundle.containsKey(K(16)) ? bundle.getFloat(K(16)) : 0.0f;
                Cue.Builder cue = new Cue.Builder().setText(charSequence).setTextAlignment(alignment)
                        .setMultiRowAlignment(alignment2).setBitmap(bitmap).setLine(line, lineType)
                        .setLineAnchor(lineAnchor).setPosition(position).setPositionAnchor(positionAnchor)
                        .setTextSize(textSize, textSizeType).setSize(size).setBitmapHeight(bitmapHeight)
                        .setVerticalType(verticalType).setShearDegrees(shear);
                if (windowColorSet) {
                    cue.setWindowColor(windowColor);
                }
                return cue.build();
            }
            default: {
                // Missing keys read as -1, so groupIndex and type must both be stored as
                // non-negative for the check to pass. The int array is required.
                int groupIndex = bundle.getInt(K(0), -1);
                int[] intArray = bundle.getIntArray(K(1));
                int type = bundle.getInt(K(2), -1);
                Assertions.checkArgument(groupIndex >= 0 && type >= 0);
                Objects.requireNonNull(intArray);
                return new DefaultTrackSelector.SelectionOverride(groupIndex, intArray, type);
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Ignores kind: every instance sends the listener the same playback error. It is built as
        // an unexpected-error exception wrapping an ExoTimeoutException with code 1, with error
        // code 1003.
        Player.Listener listener = (Player.Listener) obj;
        listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }

    @Override
    public Object then(Task task) {
        // Ignores the task and its outcome and always yields the boxed Integer -1.
        return -1;
    }

    /**
     * The fourth id must match only when majorVersion isn't 2. For example, version 3 with C, O,
     * M, X is rejected, while version 2 with C, O, M accepts any fourth value.
     */
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Accepts COMM and MLLT frames, or their three-letter forms in version 2 tags.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public void configure(SentryOptions sentryOptions) {
        // The options must be SentryAndroidOptions, or the cast throws ClassCastException. They
        // are left as they are.
        SentryAndroidOptions options = (SentryAndroidOptions) sentryOptions;
    }

    @Override
    public Object get() {
        // Each call builds a new OkHttpClient with default settings; nothing is cached between
        // calls.
        return new OkHttpClient();
    }

    @Override
    public void release() {
        // Nothing is held, so there is nothing to release.
    }

    /**
     * Turns a field index into its bundle key in base 36; for example, 10 becomes "a" and 16
     * becomes "g".
     */
    private static String K(int field) {
        return Util.intToStringMaxRadix(field);
    }
}
