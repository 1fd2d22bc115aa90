package c.b.i;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;

public interface y0<MessageType> {
    MessageType a(InputStream input);

    MessageType b(CodedInputStream source, ExtensionRegistryLite context);

}
