/*
 * Two checks on y. Its parser, reached through the default instance, must read getValue() 150 from
 * a stream that also holds a field it has to skip. newBuilder() must return exactly the nested
 * y.Builder class, not a subclass.
 */
package c.b.i;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class YTest {
    @Test
    public void parsesValueAndSkipsUnknownField() throws Exception {
        // field 1 = 150, then field 2 (length-delimited) holding bytes that read as field 1 = 7
        byte[] bytes = {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 0x08, 0x07};
        assertEquals(150, y.getDefaultInstance().getParserForType().parseFrom(new ByteArrayInputStream(bytes)).getValue());
    }

    @Test
    public void newBuilderIsYsBuilder() {
        assertEquals(y.Builder.class, y.newBuilder().getClass());
    }
}
