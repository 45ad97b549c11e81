// Stand-in for the Firebase job dispatcher's JobParameters: the job a JobService is asked to run.
// The code reads nothing from it.
package com.firebase.jobdispatcher;

public final class JobParameters {

    JobParameters() {
    }
}
