// Stand-in for the message runtime's coded input: reads wire-format bytes from a stream.
package c.b.i;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class j {
    private final InputStream in;

    public j(InputStream in) {
        this.in = in;
    }

    // Next tag (field number << 3 | wire type), or 0 at the end of the input.
    public int a() throws IOException {
        int first = in.read();
        return first < 0 ? 0 : (int) varint(first);
    }

    public long b() throws IOException {
        return varint(next());
    }

    // Skips the field whose tag was just read.
    public void c(int tag) throws IOException {
        switch (tag & 7) {
            case 0 -> b();
            case 1 -> skip(8);
            case 2 -> skip(b());
            case 3 -> {
                for (int t; (t = a()) != tag + 1; ) {
                    c(t);
                }
            }
            case 5 -> skip(4);
            default -> throw new IOException("Bad wire type in tag " + tag);
        }
    }

    private long varint(int b) throws IOException {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            v |= (long) (b & 0x7f) << shift;
            if (b < 0x80) {
                return v;
            }
            b = next();
        }
    }

    private void skip(long n) throws IOException {
        for (; n > 0; n--) {
            next();
        }
    }

    private int next() throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }
}
