package c.b.i;

import java.io.InputStream;

public interface y0<MessageType> {
    MessageType a(InputStream input);

    MessageType b(j source, p context);

}
