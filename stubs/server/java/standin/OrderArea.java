package standin;

import java.util.Map;

final class OrderArea extends Area {

    OrderArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
    }
}
