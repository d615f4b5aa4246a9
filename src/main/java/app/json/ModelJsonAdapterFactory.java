/*
 * Supplies Moshi with a JSON adapter for ParcelEvents through one shared instance; create returns
 * null for every other type, which tells Moshi to ask its other factories.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

import app.data.parcel.ParcelEvents;
import kotlin.jvm.internal.Intrinsics;

public final class ModelJsonAdapterFactory implements JsonAdapter.Factory {

    public static final ModelJsonAdapterFactory instance = new ModelJsonAdapterFactory();

    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi) {
        if (Intrinsics.areEqual(type, ParcelEvents.class)) {
            return new ParcelEvents.ParcelEventsJsonAdapter(moshi);
        }
        return null;
    }
}
