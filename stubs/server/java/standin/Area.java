package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

/**
 * One group of endpoints. Subclasses add their paths in {@link #register}.
 */
abstract class Area {

    /** Answers one request with a JSON value (or {@link Raw}). */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer. */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    protected final Store store;
    protected final Seed seed;

    Area(Store store, Seed seed) {
        this.store = store;
        this.seed = seed;
    }

    abstract void register(Map<String, Handler> routes);

    /** Wraps a handler that needs a logged-in user; without one it answers code 2. */
    static Handler login(Handler handler) {
        return r -> r.user == null ? J.unlogged() : handler.handle(r);
    }

    /** Keeps an upload's bytes in the shared object named kept; answers the path dir + its new name. */
    String keep(String kept, String dir, Req.Upload upload, String extension) {
        String name = store.nextId() + extension;
        store.sharedObject(kept).addProperty(name, Base64.getEncoder().encodeToString(upload.bytes));
        store.save();
        return dir + name;
    }

    /** Serves the files kept in the shared object named kept at dir + their names. */
    Handler files(String kept, String dir, String missing) {
        return r -> {
            JsonElement data = store.sharedObject(kept).get(r.path.substring(dir.length()));
            if (data == null) {
                return fail(missing);
            }
            return new Raw(r.path.endsWith(".png") ? "image/png" : "audio/mpeg", Base64.getDecoder().decode(data.getAsString()));
        };
    }

    static JsonObject ok(Object data) {
        return J.ok(data);
    }

    static JsonObject fail(String message) {
        return J.fail(message);
    }
}
