package c.b.i;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class y extends
    GeneratedMessageLite<y, y.Builder> implements
    MessageLiteOrBuilder {
  public static final int VALUE_FIELD_NUMBER = 1;
  private int value_;
  /**
   * @return The value.
   */
  public int getValue() {
    return value_;
  }
  /**
   * @param message The message to update.
   * @param value The value to set.
   */
  public static void setValue(y message, int value) {
    message.value_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Builder for {@link y}.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          y, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(y.D());
    }
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new y();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "value_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<y> parser = PARSER;
        if (parser == null) {
          synchronized (y.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<y>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final y DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new y();
    GeneratedMessageLite.registerDefaultInstance(y.class, DEFAULT_INSTANCE);
  }

  public static y D() {
    return DEFAULT_INSTANCE;
  }

  public static y getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<y> PARSER;

}
