package standin;

import com.google.gson.JsonObject;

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

    static JsonObject ok(Object data) {
        return J.ok(data);
    }

    static JsonObject fail(String message) {
        return J.fail(message);
    }
}
