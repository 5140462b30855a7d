package standin;

import java.util.Map;

final class CorrectArea extends Area {

    CorrectArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
    }
}
