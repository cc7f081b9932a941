/*
 * Starts a background task for an activity: the task's background step checks network
 * availability, and its completion step tells the shared MainActivity instance to refresh its
 * counters and finish setup. Whatever the check finds, the completion step makes the same two
 * calls, in the same order.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.boost;

import android.app.Activity;
import android.content.Context;

import com.ixrilix.one.touch.speed.optimizer.gamebooster.common.BackgroundTask;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.common.NetworkUtils;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.common.StatusCodes;
import com.ixrilix.one.touch.speed.optimizer.gamebooster.controller.activity.MainActivity;

public class BoostLauncher {
    private Context context = null;

    /**
     * Stores the activity as the context before starting the task. Each call builds a new
     * BoostTask, so repeated calls run separate tasks.
     */
    public void startBoost(Activity activity) {
        context = activity;
        new BoostTask(activity).execute();
    }

    private class ProcessListAdapter extends StatusCodes {
    }

    private class BoostTask extends BackgroundTask<String, Void, Boolean> {
        private Context context = null;

        public BoostTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute2() {
        }

        @Override
        protected Boolean doInBackground2(String... args) {
            // doInBackground2 returns false whether or not the network check passes, so
            // onPostExecute2 always receives false.
            if (NetworkUtils.isNetworkAvailable(context)) {
                // The instance is created but not used any further.
                ProcessListAdapter adapter = new ProcessListAdapter();
            }
            return false;
        }

        @Override
        protected void onPostExecute2(Boolean gotData) {
            // Needs MainActivity.instance to be set. The gotData flag is not read, so both calls
            // run on every completion, with counters refreshed before setup is finished.
            MainActivity.instance.touchCounters();
            MainActivity.instance.onSetupDone();
        }
    }
}
