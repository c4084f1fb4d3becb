// Stands in for protobuf-lite's com.google.protobuf.Parser (R8 name lg.x0_2); the copy only holds it.
package lg;

public interface x0_2<MessageType> {
}
