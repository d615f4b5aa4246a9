package app.main;

/**
 * Aggregates activity-level entry point interfaces under one abstract type. It declares no
 * members.
 */
public abstract class BaseActivityEntryPoint implements l7.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3,
        p7.a_2 {

}
