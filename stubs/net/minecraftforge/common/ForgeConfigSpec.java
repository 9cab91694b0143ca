// Stand-in for Forge's ForgeConfigSpec, not Forge's code: it reads the file and never writes it.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** TOML ファイルを読む（無ければ全て既定値）。欠けた値・型違い・範囲外の値は既定値に直す。 */
    public void load(Path file) throws IOException {
        Config config = Config.inMemory();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                config = new TomlParser().parse(reader);
            }
        }
        for (ConfigValue<?> value : values) {
            value.correct(config.get(value.path));
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The text is dropped; Forge writes it above the next value in the file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            currentPath.add(name);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue(path(name), defaultValue, min, max);
            values.add(value);
            return value;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            IntValue value = new IntValue(path(name), defaultValue, min, max);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return path;
        }
    }

    public static class ConfigValue<T extends Comparable<T>> {
        private final List<String> path;
        private final T defaultValue;
        private final T min;
        private final T max;
        private T value;

        ConfigValue(List<String> path, T defaultValue, T min, T max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public T get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        private void correct(Object raw) {
            boolean valid = defaultValue.getClass().isInstance(raw)
                    && min.compareTo((T) raw) <= 0 && max.compareTo((T) raw) >= 0;
            value = valid ? (T) raw : defaultValue;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, min, max);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue, min, max);
        }
    }
}
