/*
 * Wraps AsyncTask so that subclasses implement doInBackground2 and optional hooks instead of the
 * framework callbacks. Each call from the framework is passed straight to the matching method on
 * the owning BackgroundTask. Each instance owns one inner task, and an AsyncTask may run only
 * once, so execute must be called at most once per BackgroundTask.
 */
package com.ixrilix.one.touch.speed.optimizer.gamebooster.common;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

public abstract class BackgroundTask<Params, Progress, Result> {
    private BackgroundTaskImpl<Params, Progress, Result> task =
            new BackgroundTaskImpl<Params, Progress, Result>(BackgroundTask.this);

    public BackgroundTask() {
    }

    /**
     * Runs on a worker thread; its return value reaches onPostExecute2 on the main thread.
     */
    protected abstract Result doInBackground2(Params... params);

    protected void onCancel() {
    }

    protected void onCancelResult(Result result) {
    }

    @TargetApi(11)
    public BackgroundTask<Params, Progress, Result> execute(Params... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // On API 11 and above, plain execute runs tasks one after another; the thread pool
            // executor lets tasks run in parallel, as they did before API 11.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }

        return this;
    }

    protected void onPreExecute2() {
    }

    protected void onPostExecute2(Result result) {
    }

    protected void onProgressUpdate2(Progress... params) {
    }

    /**
     * Static nested class, so it keeps only the explicit owner reference and not a hidden outer
     * one.
     */
    private static class BackgroundTaskImpl<Params, Progress, Result>
            extends AsyncTask<Params, Progress, Result> {
        private BackgroundTask<Params, Progress, Result> owner = null;

        BackgroundTaskImpl(BackgroundTask<Params, Progress, Result> owner) {
            this.owner = owner;
        }

        @Override
        protected Result doInBackground(Params... params) {
            return owner.doInBackground2(params);
        }

        @Override
        protected void onCancelled() {
            owner.onCancel();
        }

        @Override
        protected void onCancelled(Result result) {
            owner.onCancelResult(result);
        }

        @Override
        protected void onPostExecute(Result result) {
            owner.onPostExecute2(result);
        }

        @Override
        protected void onPreExecute() {
            owner.onPreExecute2();
        }

        @Override
        protected void onProgressUpdate(Progress... params) {
            owner.onProgressUpdate2(params);
        }
    }
}
