/*
 * Gathers many unrelated single-method callbacks into one class, so one object can serve Room,
 * ExoPlayer, Firebase, Sentry, Play services tasks and an activity-result hook. Only apply and
 * fromBundle branch on the final code field. apply reads SQLite databases and cursors or raises a
 * lock timeout, and fromBundle rebuilds ExoPlayer Bundleable values from Bundle keys. Every other
 * method ignores code and does one fixed thing, such as creating an MP4 extractor, reporting
 * notification-permission state to Amplitude or turning off Sentry's external configuration.
 * Instances hold no mutable state, so the shared HANDLER_ constants can be reused across calls.
 */
package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.store.TaggedAdapter;

import com.amplitude.api.Amplitude;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.BundleListRetriever;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.BundleUtil;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.sentry.Sentry;
import io.sentry.SentryOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.lannelor.MainActivity;
import me.lannelor.lib.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback implementation; {@link #code} selects the behaviour of the
 * switching callbacks ({@link #apply(Object)} and {@link #fromBundle(Bundle)}).
 */
public final class CodedHandler implements Function, Bundleable.Creator, ListenerSet.Event, Consumer, ExtractorsFactory, Id3Decoder.FramePredicate, LibraryVersionComponent.VersionExtractor, Continuation, Sentry.OptionsConfiguration, ActivityResultCallback<Boolean> {
    /**
     * Only these codes have shared instances. apply and fromBundle send any unmatched code to their default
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
    /**
     * Codes 10, 12, 13, 19, 20 and 21 have fromBundle cases but no shared instance here, so
     * reaching those branches takes a new CodedHandler with that code.
     */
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
     * Fixed at construction. Only apply and fromBundle read it; every other callback behaves the same for
     * all instances.
     */
    public final int code;

    @Override
    public Object apply(Object input) {
        // Codes 0 to 3 each expect a different input type, and any other code treats the input as
        // a Cursor. A mismatched input fails with ClassCastException rather than being checked.
        switch (code) {
            case 0:
                // Returns an autoboxed Boolean, because apply's return type is Object.
                return ((SupportSQLiteDatabase) input).isWriteAheadLoggingEnabled();
            case 1:
                return ((SupportSQLiteDatabase) input).getAttachedDbs();
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase) input;
                // Selects each transport context that has at least one matching event row, with
                // DISTINCT removing repeats when a context has several events;
                // TaggedAdapter.ADAPTER_4 turns the resulting cursor into the returned List.
                return (List) TaggedAdapter.ADAPTER_4.apply(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]));
            }
            case 3: {
                Throwable cause = (Throwable) input;
                // This branch never returns a value: it wraps the given Throwable as the cause.
                // Since apply declares no checked exceptions, SynchronizationException must be
                // unchecked.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            }
            default:
                // Advances the cursor one row and returns whether a row was there, so false marks
                // the end of the results.
                return ((Cursor) input).moveToNext();
        }
    }

    @Override
    public void onActivityResult(Boolean result) {
        Boolean isGranted = (Boolean) result;
        int requestCode = MainActivity.REQUEST_CODE;
        AnalyticsTracker.Companion companion = AnalyticsTracker.Companion;
        // Fails with a NullPointerException if the callback delivers a null result, before the
        // unboxing on the next line could fail.
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        boolean granted = isGranted;
        // Builds a one-entry object with an unquoted key, for example {T:true} when getType()
        // returns T and permission was granted; org.json's parser accepts the unquoted key and
        // reads true or false as a boolean.
        String message = String.format("{%s:%s}",
                Arrays.copyOf(new Object[]{AnalyticsTracker.UserProperty.NOTIFICATION_PERMISSION_STATE.getType(),
                        Boolean.valueOf(granted)}, 2));
        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        // If the type string breaks that syntax, JSONObject throws, and the catch only prints the
        // stack trace, so no user property is sent for that result.
        try {
            JSONObject object = new JSONObject(message);
            Amplitude.getInstance().setUserProperties(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Returns a new array with a fresh extractor on every call, so each caller gets its own
        // FragmentedMp4Extractor instance.
        return new Extractor[]{new FragmentedMp4Extractor()};
    }

    @Override
    public String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // ApplicationInfo.minSdkVersion only exists from API 24. Below that, or when
        // getApplicationInfo returns null, the result is the empty string instead of a number.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    /**
     * Gives 1 to codecs whose name starts with OMX.google and 0 to all others; for example, a name
     * of OMX.google.aac scores 1.
     */
    public int getScore(Object info) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) info;
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Codes 0 to 4, 6, 14 to 17 and anything above 21 have no case and all build a VideoSize.
        // That covers most of the shared handlers, including HANDLER_0 to HANDLER_4 and HANDLER_23
        // to HANDLER_26.
        switch (code) {
            case 5:
                return ExoPlaybackException.CREATOR.fromBundle(bundle);
            case 7:
                return Format.CREATOR.fromBundle(bundle);
            case 8: {
                MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
                // Keys are field indices written in radix 36, so indices 0 to 4 become the keys
                // "0" to "4". A missing start defaults to 0.
                long startPosition = bundle.getLong(Util.intToStringMaxRadix(0), 0L);
                // checkArgument throws IllegalArgumentException, so a bundle with a negative start
                // is rejected rather than clamped.
                Assertions.checkArgument(startPosition >= 0L);
                builder.setStartPositionMs(startPosition);
                // A missing end defaults to Long.MIN_VALUE, and the check lets that value through
                // while rejecting every other negative end; for example, -5 fails but
                // Long.MIN_VALUE passes.
                long endPosition = bundle.getLong(Util.intToStringMaxRadix(1), Long.MIN_VALUE);
                Assertions.checkArgument(!(endPosition != Long.MIN_VALUE && endPosition < 0L));
                builder.setEndPositionMs(endPosition);
                builder.setRelativeToLiveWindow(bundle.getBoolean(Util.intToStringMaxRadix(2), false));
                builder.setRelativeToDefaultPosition(bundle.getBoolean(Util.intToStringMaxRadix(3), false));
                builder.setStartsAtKeyFrame(bundle.getBoolean(Util.intToStringMaxRadix(4), false));
                return builder.buildClippingProperties();
            }
            case 9:
                return MediaMetadata.CREATOR.fromBundle(bundle);
            case 10: {
                // Missing speed or pitch keys fall back to 1.0, so an empty bundle yields
                // parameters of (1.0, 1.0).
                float speed = bundle.getFloat(Util.intToStringMaxRadix(0), 1.0F);
                float pitch = bundle.getFloat(Util.intToStringMaxRadix(1), 1.0F);
                return new PlaybackParameters(speed, pitch);
            }
            case 11: {
                // Integer.toString(0, 36) gives the same key "0" that intToStringMaxRadix(0) gives
                // elsewhere. A missing type reads as -1 and reaches the exception below. The
                // chosen subtype's creator then reads its own fields from the same bundle.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                Rating rating;
                if (ratingType == 0) {
                    rating = HeartRating.CREATOR.fromBundle(bundle);
                } else if (ratingType == 1) {
                    rating = PercentageRating.CREATOR.fromBundle(bundle);
                } else if (ratingType == 2) {
                    rating = StarRating.CREATOR.fromBundle(bundle);
                } else if (ratingType == 3) {
                    rating = ThumbRating.CREATOR.fromBundle(bundle);
                } else {
                    String message = "Unknown RatingType: " + ratingType;
                    throw new IllegalArgumentException(message);
                }
                return rating;
            }
            case 12: {
                ImmutableList<Timeline.Window> windows = BundleableUtil.fromBundleList(Timeline.Window.CREATOR,
                        BundleListRetriever.getList(BundleUtil.getBinder(bundle, Util.intToStringMaxRadix(0))));
                ImmutableList<Timeline.Period> periods = BundleableUtil.fromBundleList(Timeline.Period.CREATOR,
                        BundleListRetriever.getList(BundleUtil.getBinder(bundle, Util.intToStringMaxRadix(1))));
                int[] shuffledWindowIndices = bundle.getIntArray(Util.intToStringMaxRadix(2));
                // When no shuffle order was stored, the windows keep their natural order; for
                // example, three windows give {0, 1, 2}.
                if (shuffledWindowIndices == null) {
                    int windowCount = windows.size();
                    shuffledWindowIndices = new int[windowCount];
                    for (int index = 0; index < windowCount; index++) {
                        shuffledWindowIndices[index] = index;
                    }
                }
                return new Timeline.RemotableTimeline(windows, periods, shuffledWindowIndices);
            }
            case 13: {
                ArrayList infoBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List<Tracks.Group> infos;
                // A missing list yields an empty Tracks, not null, so callers always get a usable
                // object.
                if (infoBundles == null) {
                    infos = ImmutableList.of();
                } else {
                    infos = BundleableUtil.fromBundleList(Tracks.Group.CREATOR, infoBundles);
                }
                return new Tracks(infos);
            }
            case 18: {
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                TrackGroupArray trackGroups;
                // A missing list likewise gives an empty TrackGroupArray instead of null.
                if (groupBundles == null) {
                    TrackGroup[] groups = new TrackGroup[0];
                    trackGroups = new TrackGroupArray(groups);
                } else {
                    TrackGroup[] groups = (TrackGroup[]) BundleableUtil.fromBundleList(TrackGroup.CREATOR, groupBundles).toArray(new TrackGroup[0]);
                    trackGroups = new TrackGroupArray(groups);
                }
                return trackGroups;
            }
            case 19: {
                ArrayList cueBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List<Cue> cues;
                if (cueBundles == null) {
                    cues = ImmutableList.of();
                } else {
                    cues = BundleableUtil.fromBundleList(Cue.CREATOR, cueBundles);
                }
                // The second CueGroup argument is fixed at 0 and is not read from the bundle.
                return new CueGroup(cues, 0L);
            }
            case 20: {
                return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
            }
            case 21: {
                return TrackSelectionParameters.fromBundle(bundle);
            }
            default: {
                // Each missing key takes its default, so an empty bundle yields VideoSize(0, 0, 0,
                // 1.0f).
                int width = bundle.getInt(Util.intToStringMaxRadix(0), 0);
                int height = bundle.getInt(Util.intToStringMaxRadix(1), 0);
                int rotationDegrees = bundle.getInt(Util.intToStringMaxRadix(2), 0);
                float pixelRatio = bundle.getFloat(Util.intToStringMaxRadix(3), 1.0F);
                return new VideoSize(width, height, rotationDegrees, pixelRatio);
            }
        }
    }

    @Override
    public Object then(Task task) {
        // Ignores the task, including its result or failure, and always returns a boxed 403.
        return 403;
    }

    /**
     * Any int is accepted; codes without a case reach the default branches of apply and fromBundle.
     */
    public CodedHandler(int code) {
        this.code = code;
    }

    @Override
    public void accept(Object dispatcher) {
        ((DrmSessionEventListener.EventDispatcher) dispatcher).drmKeysRestored();
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Ignores all five arguments and returns false, so the predicate declines every frame it
        // is asked about.
        return false;
    }

    @Override
    public void configure(SentryOptions options) {
        // Turns off external configuration on the options object that Sentry passes in during
        // initialisation.
        options.setEnableExternalConfiguration(false);
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }
}
