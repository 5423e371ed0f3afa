// Stand-in for Firebase Storage (not served here): references to a bucket that cannot be reached.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    @NonNull
    public static FirebaseStorage getInstance() {
        return instance;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
