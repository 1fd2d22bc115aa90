package c.b.e.v.k0.p;

import c.b.e.v.k0.f_2;
import c.b.e.v.k0.j;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the document database's mutation of the document at path a: an overwrite (no
 * mask), a write of the masked fields only, or a delete (no data).
 */
public class e_2 {
    public final String a;
    public final k b;
    private final Map<String, Object> data;
    private final Set<j> mask;

    public e_2(String a, k b, Map<String, Object> data, Set<j> mask) {
        this.a = a;
        this.b = b;
        this.data = data;
        this.mask = mask;
    }

    /** The document after this mutation (null: deleted); fails when the precondition does not hold. */
    public f_2 apply(f_2 old) throws FirebaseFirestoreException {
        if (b.a != null && b.a != (old != null)) {
            throw new FirebaseFirestoreException((old == null ? "No document to update: " : "Document already exists: ") + a);
        }
        if (data == null) return null;
        if (mask == null) return new f_2(a, data);
        Map<String, Object> fields = old == null ? new HashMap<>() : new HashMap<>(old.data);
        // A masked field absent from data is stored as null, where the real patch removes the
        // field.
        for (j field : mask) field.put(fields, field.get(data));
        return new f_2(a, fields);
    }
}
