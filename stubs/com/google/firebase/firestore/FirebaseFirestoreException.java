package com.google.firebase.firestore;

/** Stand-in for the document database's error: a failed write or listen. */
public class FirebaseFirestoreException extends Exception {
    /**
     * Takes no error code, unlike the real class.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
