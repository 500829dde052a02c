// Stand-in for the Flutter embedding: strings only.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;
    private final StringCodec codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, StringCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Strings only: the message is cast to String, whereas Flutter's channel encodes any type
     * through its codec.
     */
    public void send(T message) { messenger.send(name, codec.encodeMessage((String) message)); }
}
