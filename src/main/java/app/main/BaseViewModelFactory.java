package app.main;

import app.viewmodel.ViewModelFactoryEntryPoint;

/**
 * Combines ViewModelFactoryEntryPoint with p7.a_2 under one abstract type. It adds no members.
 */
public abstract class BaseViewModelFactory implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, ViewModelFactoryEntryPoint {
}
