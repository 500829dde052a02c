// Stand-in for the Flutter embedding. No Dart VM here: this messenger logs what Dart would get.
package io.flutter.embedding.engine.dart;

import android.util.Log;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    public BinaryMessenger getBinaryMessenger() { return this; }

    @Override
    public void send(String channel, ByteBuffer message) {
        Log.i("Dart", channel + ": " + (message == null ? null : StandardCharsets.UTF_8.decode(message)));
    }
}
