// A stand-in for the native side that receives report payloads, which is not in this repo: it
// logs each call and passes it nowhere.
package bridge;

import android.util.Log;

public class NativeBridge {
    public static final NativeBridge instance = new NativeBridge();

    public void callNative(String path, String method, String payload) {
        Log.i("NativeBridge", path + " " + method + " " + payload);
    }
}
