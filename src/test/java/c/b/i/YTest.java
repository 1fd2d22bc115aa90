package c.b.i;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class YTest {
    @Test
    public void parsesValueAndSkipsUnknownField() {
        y0<y> parser = (y0<y>) y.D().t(x.f_2.values()[6], null, null);
        // field 1 = 150, then field 2 (length-delimited) holding bytes that read as field 1 = 7
        byte[] bytes = {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 0x08, 0x07};
        assertEquals(150, parser.a(new ByteArrayInputStream(bytes)).G());
    }

    @Test
    public void newBuilderIsYsBuilder() {
        assertEquals(y.b_2.class, y.H().getClass());
    }
}
