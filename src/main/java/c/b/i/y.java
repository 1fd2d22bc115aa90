package c.b.i;

public final class y extends
    x<y, y.b_2> implements
    r0 {
  public static final int VALUE_FIELD_NUMBER = 1;
  private int value_;
  /**
   * @return The value.
   */
  public int G() {
    return value_;
  }
  /**
   * @param message The message to update.
   * @param value The value to set.
   */
  public static void E(y message, int value) {
    message.value_ = value;
  }

  public static b_2 H() {
    return (b_2) DEFAULT_INSTANCE.r();
  }

  /**
   * Builder for {@link y}.
   */
  public static final class b_2 extends
      x.a_2<
          y, b_2> implements
      r0 {
    public b_2() {
      super(y.D());
    }
  }
  @Override
  public final Object t(
      x.f_2 method,
      Object arg0, Object arg1) {
    // Operations are selected by their position in x.f_2.
    switch (method.ordinal()) {
      case 3: {
        return new y();
      }
      case 4: {
        return new b_2();
      }
      case 2: {
          Object[] objects = new Object[] {
            "value_",
          };
          String info = "";
          return new d1(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        y0<y> parser = PARSER;
        if (parser == null) {
          synchronized (y.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new x.b_2<y>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    case 0: {
      return (byte) 1;
    }
    case 1: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final y DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new y();
    x.B(y.class, DEFAULT_INSTANCE);
  }

  public static y D() {
    return DEFAULT_INSTANCE;
  }

  public static y F() {
    return DEFAULT_INSTANCE;
  }

  private static volatile y0<y> PARSER;

}
