// Stand-in for the Firebase job dispatcher's GooglePlayDriver. There is no Play services app to
// hold the schedule: a scheduled job's service is started at once with the
// com.firebase.jobdispatcher.ACTION_EXECUTE action and the job's tag, as the dispatcher's host
// would start it.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

public final class GooglePlayDriver {

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    void schedule(Job job) {
        Intent intent = new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE");
        intent.setClass(context, job.service);
        intent.putExtra("tag", job.tag);
        context.startService(intent);
    }
}
