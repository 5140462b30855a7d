package standin;

import java.util.Map;

final class CommunityArea extends Area {

    CommunityArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
    }
}
