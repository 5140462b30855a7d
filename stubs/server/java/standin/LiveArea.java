package standin;

import java.util.Map;

final class LiveArea extends Area {

    LiveArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
    }
}
