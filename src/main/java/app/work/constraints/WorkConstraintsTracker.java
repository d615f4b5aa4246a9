/*
 * Combines seven WorkManager constraint controllers into one verdict per work spec. replaceAll
 * hands every controller the current work specs, and each controller reports changes back through
 * the met and not-met callbacks. A met report is filtered again against all controllers before it
 * reaches the listener, while a not-met report is passed on as it is. A single lock serializes
 * tracking changes, checks and callbacks.
 */
package app.work.constraints;

import android.content.Context;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;

import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.List;

public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback listener;
    /**
     * The array order is the check order, and the first controller that constrains a work spec is
     * the one logged.
     */
    public final ConstraintController[] constraintControllers;

    /**
     * Held by every method. onConstraintMet calls areAllConstraintsMet while holding it, which
     * works because Java monitors are reentrant.
     */
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
        // Controllers get the application context, so they do not hold on to a shorter-lived
        // context passed in.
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

    /**
     * If work needs charging and the device is unplugged, BatteryChargingController constrains it
     * and the result is false. An id that no controller constrains, including one no controller
     * tracks, gives true.
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                // A controller holds the work back when its current value is constraining and it tracks the work spec.
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Callbacks are detached before replacing, so no report reaches this tracker while some
     * controllers hold the new specs and others the old. They are reattached only after all
     * controllers are updated.
     */
    public void replaceAll(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                controller.setCallback(null);
            }
            for (ConstraintController controller : constraintControllers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController controller : constraintControllers) {
                controller.setCallback(this);
            }
        }
    }

    @SuppressWarnings("unused")
    public void reset() {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                controller.reset();
            }
        }
    }

    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        // Only the work that every controller lets through is reported as met.
        synchronized (lock) {
            // Given ids [a, b] with b still waiting on the network, the listener receives [a]. If
            // none pass, an empty list is still delivered.
            List<String> unconstrainedIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areAllConstraintsMet(workSpecId)) {
                    unconstrainedIds.add(workSpecId);
                }
            }
            // With no listener, the filtered result is computed and then dropped.
            if (listener != null) {
                listener.onAllConstraintsMet(unconstrainedIds);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            if (listener != null) {
                // The ids are forwarded unfiltered, since one constraining controller is enough to
                // hold work back.
                listener.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }
}
