package c.b.e.v;

import com.google.firebase.firestore.FirebaseFirestoreException;

/** Stand-in for the document database's snapshot listener. */
public interface l {
    void a(Object value, FirebaseFirestoreException error);
}
