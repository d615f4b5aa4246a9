/*
 * Pairs Hilt's view-model component with the entry point for view-model factories.
 */
package app.main;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
