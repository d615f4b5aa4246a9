package app.work.constraints;

import android.content.Context;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

import work.Logger;

public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback listener;
    public final ConstraintController[] constraintControllers;

    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
        // Controllers get the application context, so they never keep the caller's context alive.
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        this.constraintControllers = new ConstraintController[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        this.lock = new Object();
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        // Controllers are checked in array order, and the first one that constrains the work is
        // the one logged. An id that no controller tracks passes.
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                // A controller holds the work back when its current value is constraining and it tracks the work spec.
                Object currentValue = controller.currentValue;
                // A null current value counts as not constraining.
                if (currentValue != null && controller.isConstrained(currentValue)
                        && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
        }
        return true;
    }


    public void replaceAll(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // Callbacks are cleared before the tracked sets are replaced and set again afterwards.
            // While only some controllers hold the new specs, none of them reports to this
            // tracker.
            for (ConstraintController controller : constraintControllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            for (ConstraintController controller : constraintControllers) {
                controller.replace(workSpecs);
            }
            // Reattaching passes each controller's current value along with the new callback.
            for (ConstraintController controller : constraintControllers) {
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public void reset() {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                // Only controllers that tracked some work are cleared and removed from their
                // tracker's listeners.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
