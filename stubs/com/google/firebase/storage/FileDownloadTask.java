// Stand-in for Firebase Storage (not served here): a download task that has already ended.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(Exception failure) {
        complete(null, failure);
    }

    public class TaskSnapshot {
    }
}
