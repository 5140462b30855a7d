package standin;

import java.util.Map;

final class MockArea extends Area {

    MockArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
    }
}
