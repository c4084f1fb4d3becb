// Stand-in for com.google.protobuf.GeneratedMessageLite.Builder as the copied code names it
// (ab.MessageBuilder; protobuf-lite internals under other names): the message being built
// (instance), and needsCopy, set once build() has handed the instance out, after which
// copyOnWrite() must replace it by a copy before the next change.
package ab;

public abstract class MessageBuilder {
    public Object instance;
    public boolean needsCopy;

    protected MessageBuilder(Object instance) {
        this.instance = instance;
        this.needsCopy = false;
    }

    /** Replaces instance by a copy of itself, so a built message is never changed. */
    public abstract void copyOnWrite();

    public Object build() {
        needsCopy = true;
        return instance;
    }
}
