package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The made-up seed data in stubs/server/data, one JSON file per area, read once.
 */
final class Seed {

    private final File dir;
    private final Map<String, JsonElement> cache = new HashMap<>();

    Seed(File dir) {
        this.dir = dir;
    }

    /**
     * The data folder: the system property standin.data, else stubs/server/data found from the
     * working directory upwards.
     */
    static File locate() {
        String configured = System.getProperty("standin.data");
        if (configured != null) {
            return new File(configured);
        }
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, "stubs/server/data");
            if (candidate.isDirectory()) {
                return candidate;
            }
            dir = dir.getParentFile();
        }
        return new File("stubs/server/data");
    }

    synchronized JsonElement file(String name) {
        return cache.computeIfAbsent(name, n -> {
            File f = new File(dir, n + ".json");
            try {
                return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in seed file missing: " + f, e);
            }
        });
    }

    /** A top-level member of a seed file as an object (a copy, so callers may change it). */
    JsonObject object(String name, String key) {
        JsonElement e = file(name).getAsJsonObject().get(key);
        return e == null || !e.isJsonObject() ? new JsonObject() : e.getAsJsonObject().deepCopy();
    }

    /** A top-level member of a seed file as an array (a copy). */
    JsonArray array(String name, String key) {
        JsonElement e = file(name).getAsJsonObject().get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray().deepCopy();
    }
}
