// Stand-in for Forge's registry object: an entry made when registration runs.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class RegistryObject<T> {
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public T get() {
        return Objects.requireNonNull(value, "not registered yet");
    }

    T create() {
        return value = supplier.get();
    }
}
