/*
 * Injects a BaseMainActivity, which must be a MainActivity, through its activity component when
 * the activity's context becomes available.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import me.lannelor.MainActivity;

@SuppressWarnings("unused")
public class MainActivityStartListener implements OnContextAvailableListener {

    public final BaseMainActivity activity;

    public MainActivityStartListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injects the activity only the first time a context becomes available.
        if (!activity.injected) {
            activity.injected = true;
            // generatedComponent() creates the component manager on first use, so this is also
            // where the activity component is first built.
            MainActivityInjector injector = (MainActivityInjector) activity.generatedComponent();
            injector.inject((MainActivity) activity);
        }
    }
}
