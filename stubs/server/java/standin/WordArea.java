package standin;

import java.util.Map;

final class WordArea extends Area {

    WordArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
    }
}
