// Stand-in for firebase-common's Component and Component.Builder (com.google.firebase.components), under the name the copied code uses.
package components;

import java.util.ArrayList;
import java.util.List;

public final class ComponentSpec<T> {
    public final Class<T> type;
    public final List<Dependency> dependencies;
    public final int kind;
    public final InstanceFactory factory;

    ComponentSpec(Class<T> type, List<Dependency> dependencies, int kind, InstanceFactory factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.kind = kind;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        public final Class<T> publishedType;
        public final List<Dependency> dependencies = new ArrayList<>();
        public int type;
        public InstanceFactory factory;

        Builder(Class<T> publishedType) {
            this.publishedType = publishedType;
        }

        /**
         * This stub does not check the dependency, whereas the library's add rejects a dependency
         * on a type the component itself provides.
         */
        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public ComponentSpec<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new ComponentSpec<>(publishedType, dependencies, type, factory);
        }
    }
}
