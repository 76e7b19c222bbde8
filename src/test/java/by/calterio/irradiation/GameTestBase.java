package by.calterio.irradiation;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;

/** Each test class runs in its own JVM (the mod loads once per JVM) with a fresh game directory; each test gets a fresh world. */
abstract class GameTestBase {
    static final Path GAME_DIR = Path.of("target", "test-run");
    protected Main game;

    static {
        try (Stream<Path> files = Files.exists(GAME_DIR) ? Files.walk(GAME_DIR) : Stream.empty()) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @BeforeEach
    void startWorld() {
        game = Main.start(GAME_DIR, line -> {});
    }

    /** Runs the console lines; returns what they printed. */
    protected String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines)
            out.append(game.run(line));
        return out.toString();
    }
}
