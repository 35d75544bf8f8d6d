// Stand-in for NeoForge: a config's sections and values, written to and read from a TOML file.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.tomlj.Toml;
import org.tomlj.TomlParseResult;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    /**
     * NeoForge's spec has no such method and is filled by its config tracker, which also corrects
     * an existing file and saves it. Here a missing file is written from the defaults, but an
     * existing one is never rewritten. Entries it lacks, or holds with the wrong type, get their
     * default only in memory.
     */
    public void load(Path file) throws IOException {
        if (!Files.exists(file)) {
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.writeString(file, defaultText());
        }
        TomlParseResult toml = Toml.parse(file);
        if (toml.hasErrors()) throw new IOException("Unreadable config " + file + ": " + toml.errors());
        for (ConfigValue<?> value : values) value.load(toml.get(value.path));
    }

    private String defaultText() {
        StringBuilder out = new StringBuilder();
        List<String> section = List.of();
        for (ConfigValue<?> value : values) {
            List<String> parent = value.path.subList(0, value.path.size() - 1);
            if (!parent.equals(section)) {
                section = parent;
                out.append(out.length() == 0 ? "" : "\n").append('[').append(String.join(".", parent)).append("]\n");
            }
            value.comment.forEach(line -> out.append("# ").append(line).append('\n'));
            if (value.range != null) out.append("# Range: ").append(value.range).append('\n');
            out.append(value.path.get(value.path.size() - 1)).append(" = ").append(value.defaultValue).append('\n');
        }
        return out.toString();
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private List<String> comment = List.of();

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = List.of(lines);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(pathOf(name), comment, defaultValue));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(pathOf(name), comment, defaultValue, min, max));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(pathOf(name), comment, defaultValue, min, max));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }

        private List<String> pathOf(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            return List.copyOf(full);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = List.of();
            return value;
        }
    }

    public abstract static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final List<String> comment;
        final T defaultValue;
        final String range;
        private T value;

        ConfigValue(List<String> path, List<String> comment, T defaultValue, String range) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.range = range;
        }

        abstract T accept(Object raw);

        void load(Object raw) {
            T read = raw == null ? null : accept(raw);
            value = read == null ? defaultValue : read;
        }

        @Override
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, List<String> comment, boolean defaultValue) {
            super(path, comment, defaultValue, null);
        }

        @Override
        Boolean accept(Object raw) {
            return raw instanceof Boolean b ? b : null;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, List<String> comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue, min + " ~ " + max);
            this.min = min;
            this.max = max;
        }

        @Override
        Integer accept(Object raw) {
            return raw instanceof Long l ? (int) Math.max(min, Math.min(max, l)) : null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(List<String> path, List<String> comment, double defaultValue, double min, double max) {
            super(path, comment, defaultValue, min + " ~ " + max);
            this.min = min;
            this.max = max;
        }

        @Override
        Double accept(Object raw) {
            return raw instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : null;
        }
    }
}
