package standin;

import java.util.Map;

final class CourseArea extends Area {

    CourseArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
    }
}
