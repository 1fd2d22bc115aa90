// Stand-in for the message runtime's base class of generated messages.
package c.b.i;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class x<M extends x<M, B>, B extends x.a_2<M, B>> {
    private static final Map<Class<?>, x<?, ?>> DEFAULTS = new ConcurrentHashMap<>();

    // Operations a message answers through t; y's switch reads them by position.
    public enum f_2 {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }

    public abstract Object t(f_2 method, Object arg0, Object arg1);

    public static <T extends x<?, ?>> void B(Class<T> type, T defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public B r() {
        return (B) t(f_2.NEW_BUILDER, null, null);
    }

    public abstract static class a_2<M extends x<M, B>, B extends a_2<M, B>> {
        protected final M defaultInstance;
        protected M instance;

        protected a_2(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            instance = (M) defaultInstance.t(f_2.NEW_MUTABLE_INSTANCE, null, null);
        }

        public M build() {
            return instance;
        }
    }

    public static class b_2<T extends x<T, ?>> implements y0<T> {
        private final T defaultInstance;

        public b_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T a(java.io.InputStream input) {
            return b(new j(input), new p());
        }

        // Varint fields go into the field d1 names for their number; anything else is skipped.
        @Override
        public T b(j in, p context) {
            T m = (T) defaultInstance.t(f_2.NEW_MUTABLE_INSTANCE, null, null);
            Object[] names = ((d1) defaultInstance.t(f_2.BUILD_MESSAGE_INFO, null, null)).fieldNames;
            try {
                for (int tag; (tag = in.a()) != 0; ) {
                    int n = tag >>> 3;
                    if ((tag & 7) == 0 && n >= 1 && n <= names.length) {
                        Field f = m.getClass().getDeclaredField((String) names[n - 1]);
                        f.setAccessible(true);
                        f.setInt(m, (int) in.b());
                    } else {
                        in.c(tag);
                    }
                }
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalArgumentException("Unreadable message", e);
            }
            return m;
        }
    }
}
