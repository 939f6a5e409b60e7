/*
 * Empty abstract base for AsyncTask subclasses; adds no behavior of its own.
 */
package app.core;

import android.os.AsyncTask;

public abstract class BaseAsyncTask<Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result> {
}
