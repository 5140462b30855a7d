package standin;

import java.util.Map;

final class MeasureArea extends Area {

    MeasureArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
    }
}
