package c.b.e.e0.m;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the remote-config server: publishes the flat JSON object (key to value) in the
 * file named by the system property remoteconfig.file; nothing when unset or missing.
 */
final class ConfigServer {
    static JSONObject published() throws IOException, JSONException {
        String name = System.getProperty("remoteconfig.file");
        if (name == null || !Files.isRegularFile(Path.of(name))) {
            return null;
        }
        return new JSONObject(Files.readString(Path.of(name)));
    }
}
