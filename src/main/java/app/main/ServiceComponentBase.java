package app.main;

import app.viewmodel.ViewModelFactoryEntryPoint;

/**
 * Combines ViewModelFactoryEntryPoint with Hilt's ServiceComponent under one abstract type. It adds no
 * members.
 */
public abstract class ServiceComponentBase implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, ViewModelFactoryEntryPoint {
}
